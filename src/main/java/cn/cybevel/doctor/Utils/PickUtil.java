package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keyboard, number and date/time helpers shared by screens and list adapters. */
public class PickUtil {

    public static void KeyBoardCancle(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows (or hides) the keyboard for the field after delay ms. */
    public static void showInputMethod(EditText editText, boolean show, int delay) {
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }, delay);
    }

    /** True for a non-empty string of ASCII digits only (a room number candidate). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String YYYYMMDDHHMMSS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static long diff(String start, String end, String format) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.CHINA);
        return f.parse(end).getTime() - f.parse(start).getTime();
    }

    /** How long ago start was, seen from end: 刚刚, N分钟前, N小时前, N天前, else start's date. */
    public static String dateDiff(String start, String end, String format) {
        try {
            long s = diff(start, end, format) / 1000;
            if (s < 60) return "刚刚";
            if (s < 3600) return s / 60 + "分钟前";
            if (s < 86400) return s / 3600 + "小时前";
            if (s < 30 * 86400) return s / 86400 + "天前";
            return start.length() >= 10 ? start.substring(0, 10) : start;
        } catch (Exception e) {
            return start == null ? "" : start;
        }
    }

    /** Length from start to end as "HH:mm:ss", "" if either is missing. */
    public static String dateDiffs(String start, String end, String format) {
        try {
            long s = Math.max(0, diff(start, end, format) / 1000);
            return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        } catch (Exception e) {
            return "";
        }
    }

    /** "1" once now has reached end, else "0". */
    public static String getDatePoor2(Date end, Date now) {
        return end.getTime() - now.getTime() <= 0 ? "1" : "0";
    }

    /** Fills a countdown to end: days (with their unit, hidden at 0), hours, minutes, seconds. */
    public static void getDatePoorDjs(Date end, Date now, TextView day, TextView dayUnit,
                                      TextView hour, TextView minute, TextView second) {
        long s = Math.max(0, (end.getTime() - now.getTime()) / 1000);
        long d = s / 86400;
        int vis = d > 0 ? View.VISIBLE : View.GONE;
        if (day != null) { day.setText(String.valueOf(d)); day.setVisibility(vis); }
        if (dayUnit != null) dayUnit.setVisibility(vis);
        if (hour != null) hour.setText(String.format(Locale.CHINA, "%02d", s / 3600 % 24));
        if (minute != null) minute.setText(String.format(Locale.CHINA, "%02d", s / 60 % 60));
        if (second != null) second.setText(String.format(Locale.CHINA, "%02d", s % 60));
    }

    /** A video length in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String timeParse(long seconds) {
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
