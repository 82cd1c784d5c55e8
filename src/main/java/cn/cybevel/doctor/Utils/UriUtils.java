package cn.cybevel.doctor.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.cybevel.doctor.App;

/**
 * Local file paths for picked content: a file or bare path as is, a media row by its data column,
 * else a copy in the cache folder.
 */
public class UriUtils {

    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        String path = null;
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                path = c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception ignored) {
        }
        if (path != null && new File(path).canRead()) return path;
        File copy = copy(context, uri);
        return copy == null ? null : copy.getAbsolutePath();
    }

    public static String getImagePath(Context context, Uri uri) {
        return getFilePathByUri(context, uri);
    }

    public static String getVideoPath(Context context, Uri uri) {
        return getFilePathByUri(context, uri);
    }

    /** Copies the content into the app's cache folder (scoped storage), under its display name. */
    public static File uriToFileApiQ(Uri uri) {
        return copy(App.getmInstance(), uri);
    }

    private static File copy(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        String name = System.currentTimeMillis() + "";
        try (Cursor c = cr.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                String base = new File(c.getString(0)).getName();
                if (!base.isEmpty() && !".".equals(base) && !"..".equals(base)) name = base;
            }
        } catch (Exception ignored) {
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
