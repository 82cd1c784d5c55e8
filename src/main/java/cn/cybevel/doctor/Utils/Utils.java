package cn.cybevel.doctor.Utils;

import android.util.Patterns;

import java.util.regex.Matcher;

/** Text helpers for chat messages. */
public class Utils {
    /** The first web address in the text, or "" when there is none. */
    public static String findUrlByStr(String text) {
        if (text == null) return "";
        Matcher m = Patterns.WEB_URL.matcher(text);
        return m.find() ? m.group() : "";
    }
}
