// Stands in for StatusBarUtil (com.jaeger.library): sets the window's status bar colour and light flag.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /** Status bar in the given colour, dimmed by the default alpha of 112. */
    public static void setColor(Activity activity, int color) {
        float f = 1 - 112 / 255f;
        setColorNoTranslucent(activity, Color.rgb((int) (Color.red(color) * f + .5f),
                (int) (Color.green(color) * f + .5f), (int) (Color.blue(color) * f + .5f)));
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }

    /** Dark status bar icons. */
    public static void setLightMode(Activity activity) {
        View d = activity.getWindow().getDecorView();
        d.setSystemUiVisibility(d.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
