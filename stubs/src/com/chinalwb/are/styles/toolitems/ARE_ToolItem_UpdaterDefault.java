// Stand-in for the ARE rich-text editor's ARE_ToolItem_UpdaterDefault (com.chinalwb.are.styles.toolitems).
package com.chinalwb.are.styles.toolitems;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chinalwb.are.styles.IARE_Style;

/** Puts the checked state into the item's style and shows it on the item's view. */
public class ARE_ToolItem_UpdaterDefault implements IARE_ToolItem_Updater {
    private final IARE_ToolItem mToolItem;
    private final int mCheckedColor;
    private final int mUncheckedColor;

    public ARE_ToolItem_UpdaterDefault(IARE_ToolItem toolItem, int checkedColor, int uncheckedColor) {
        mToolItem = toolItem;
        mCheckedColor = checkedColor;
        mUncheckedColor = uncheckedColor;
    }

    @Override
    public void onCheckStatusUpdate(boolean checked) {
        IARE_Style style = mToolItem.getStyle();
        if (style != null) style.setChecked(checked);
        View view = mToolItem.getView(null);
        if (view == null) return;
        view.setActivated(checked);
        Drawable bg = view.getBackground();
        // An icon set as background is tinted; a plain background takes the colour itself.
        if (bg == null || bg instanceof ColorDrawable) {
            view.setBackgroundColor(checked ? mCheckedColor : mUncheckedColor);
        } else {
            bg.setColorFilter(checked ? new PorterDuffColorFilter(mCheckedColor, PorterDuff.Mode.SRC_ATOP) : null);
        }
    }
}
