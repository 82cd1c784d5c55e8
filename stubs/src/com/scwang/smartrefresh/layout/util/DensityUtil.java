// Stand-in for SmartRefreshLayout 1.1's DensityUtil (not served here): dp to pixels on the screen's density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int dip2px(int dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
