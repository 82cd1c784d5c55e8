/*
 * Keeps a static list of open activities, with each one added only once, so finishAllActivity can
 * close every one still registered and then empty the list.
 */
package com.androidlove.myapplication.Util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open activities, so that leaving the app (or logging out) can finish them all. */
public class ActivityUtil {
    private static ActivityUtil instance;
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityUtil getInstance() {
        if (instance == null) instance = new ActivityUtil();
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        // Iterating over a copy keeps the loop valid even if removeActivity changes the list while
        // activities finish.
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) a.finish();
        }
        activities.clear();
    }
}
