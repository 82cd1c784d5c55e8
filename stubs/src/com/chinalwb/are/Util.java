// Stand-in for the ARE rich-text editor's Util (com.chinalwb.are).
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class Util {
    public static int getPixelByDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int[] getScreenWidthAndHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static Bitmap scaleBitmapToFitWidth(Bitmap bitmap, int maxWidth) {
        int w = bitmap.getWidth();
        if (w <= 0 || maxWidth <= 0 || w == maxWidth) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, bitmap.getHeight() * maxWidth / w), true);
    }
}
