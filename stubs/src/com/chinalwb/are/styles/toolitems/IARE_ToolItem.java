// Stand-in for the ARE rich-text editor's IARE_ToolItem (com.chinalwb.are.styles.toolitems).
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

public interface IARE_ToolItem {
    IARE_Style getStyle();

    View getView(Context context);

    void onSelectionChanged(int selStart, int selEnd);

    IARE_ToolItem_Updater getToolItemUpdater();

    void setToolbar(ARE_ToolbarDefault toolbar);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
