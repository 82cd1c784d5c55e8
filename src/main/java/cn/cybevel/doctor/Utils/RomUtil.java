package cn.cybevel.doctor.Utils;

import android.os.Build;

/** Which phone maker's system this is, for picking its offline push channel. */
public class RomUtil {
    private static boolean maker(String... names) {
        for (String n : names) {
            if (n.equalsIgnoreCase(Build.MANUFACTURER) || n.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }

    public static boolean isMiui() {
        return maker("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    public static boolean isOppo() {
        return maker("oppo", "realme", "oneplus");
    }
}
