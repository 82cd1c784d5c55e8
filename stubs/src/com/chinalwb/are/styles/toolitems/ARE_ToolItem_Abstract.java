// Stand-in for the ARE rich-text editor's ARE_ToolItem_Abstract (com.chinalwb.are.styles.toolitems).
package com.chinalwb.are.styles.toolitems;

import android.content.Intent;
import android.view.View;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

public abstract class ARE_ToolItem_Abstract implements IARE_ToolItem {
    protected IARE_Style mStyle;
    protected View mToolItemView;
    protected IARE_ToolItem_Updater mToolItemUpdater;
    private ARE_ToolbarDefault mToolbar;

    @Override
    public void setToolbar(ARE_ToolbarDefault toolbar) {
        mToolbar = toolbar;
    }

    public AREditText getEditText() {
        return mToolbar == null ? null : mToolbar.getEditText();
    }

    public void setToolItemUpdater(IARE_ToolItem_Updater toolItemUpdater) {
        mToolItemUpdater = toolItemUpdater;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
