package cn.cybevel.doctor.Utils;

import android.content.Context;

/** dp to px for the one-key login page layout. */
public class AbScreenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
