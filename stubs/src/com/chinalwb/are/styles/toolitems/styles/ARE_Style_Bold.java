// Stand-in for the ARE rich-text editor's bold style (com.chinalwb.are.styles.toolitems.styles).
package com.chinalwb.are.styles.toolitems.styles;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_Style_Bold extends ARE_ABS_Style_Character {
    public ARE_Style_Bold(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater) {
        super(editText, imageView, updater);
    }

    @Override
    protected Object newSpan() {
        return new StyleSpan(Typeface.BOLD);
    }

    @Override
    protected boolean isSpan(Object span) {
        return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
    }
}
