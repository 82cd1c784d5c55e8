// Stand-in for the ARE rich-text editor's IARE_ToolItem_Updater (com.chinalwb.are.styles.toolitems).
package com.chinalwb.are.styles.toolitems;

public interface IARE_ToolItem_Updater {
    void onCheckStatusUpdate(boolean checked);
}
