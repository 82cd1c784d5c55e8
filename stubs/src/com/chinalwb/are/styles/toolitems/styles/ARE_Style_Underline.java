// Stand-in for the ARE rich-text editor's underline style (com.chinalwb.are.styles.toolitems.styles).
package com.chinalwb.are.styles.toolitems.styles;

import android.text.style.UnderlineSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreUnderlineSpan;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_Style_Underline extends ARE_ABS_Style_Character {
    public ARE_Style_Underline(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater) {
        super(editText, imageView, updater);
    }

    @Override
    protected Object newSpan() {
        return new AreUnderlineSpan();
    }

    @Override
    protected boolean isSpan(Object span) {
        return span instanceof UnderlineSpan;
    }
}
