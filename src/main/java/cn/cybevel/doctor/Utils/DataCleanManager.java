/*
 * Measures and empties the app's internal cache folder, and its external cache folder when
 * external storage is mounted. Both walk the folders recursively; the size is summed in bytes and
 * formatted as a short string.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of the app's internal and external cache folders. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir());
        if (externalReady()) size += size(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        if (externalReady()) clear(context.getExternalCacheDir());
    }

    private static boolean externalReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        File[] list = f.listFiles();
        // listFiles returns null on an I/O error, and that folder then counts as 0 bytes.
        if (list != null) for (File c : list) n += size(c);
        return n;
    }

    /** Deletes what the folder holds and keeps the folder. */
    private static void clear(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File c : list) {
            // Clears the children first, because a folder is deleted only once it is empty.
            if (c.isDirectory()) clear(c);
            c.delete();
        }
    }

    /** e.g. 0K, 12.5KB, 3.27MB, 1.02GB */
    static String format(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) return "0K";
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // For example, 3,430,000 bytes is 3349.6 KB, then 3.27 MB after rounding, printed as
        // 3.27MB. 2048 bytes prints as 2KB once trailing zeros are stripped.
        while (kb >= 1024 && i < units.length - 1) { kb /= 1024; i++; }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }
}
