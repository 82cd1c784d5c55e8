/*
 * Supplies the bold button of the rich-text editor toolbar. getView builds the icon, getStyle
 * wraps that icon in the library's bold style, and getToolItemUpdater colours the icon by checked
 * state. onSelectionChanged reads the spans under the caret or selection and pushes the bold state
 * to the updater. getView must run before getStyle, because the style receives the view already
 * stored.
 */
package cn.cybevel.doctor.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_UpdaterDefault;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Bold;

public class ARE_Bold extends ARE_ToolItem_Abstract {

    @Override
    public IARE_Style getStyle() {
        // The style is created once, on first request, from whatever view getView has stored;
        // calling this first would hand it a null view.
        if (this.mStyle == null) {
            AREditText editText = this.getEditText();
            IARE_ToolItem_Updater toolItemUpdater = this.getToolItemUpdater();
            this.mStyle = new ARE_Style_Bold(editText, (ImageView) mToolItemView, toolItemUpdater);
        }
        return this.mStyle;
    }

    @Override
    public View getView(Context context) {
        // A null context asks only for the existing view, which is still null if no context was
        // ever passed.
        if (context == null) {
            return mToolItemView;
        }

        if (this.mToolItemView == null) {
            ImageView inputImageView = new ImageView(context);
            inputImageView.setBackgroundResource(R.mipmap.icon_jc);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputImageView.setLayoutParams(layoutParams);
            // The margins go onto the params object the view already holds, giving 20 px of space
            // on the left and right.
            layoutParams.setMargins(20, 0, 20, 0);//4个参数按顺序分别是左上右下
            inputImageView.bringToFront();
            this.mToolItemView = inputImageView;
        }

        return this.mToolItemView;
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        if (this.mToolItemUpdater == null) {
            // checked color 0xFFFF4081, unchecked color 0
            this.mToolItemUpdater = new ARE_ToolItem_UpdaterDefault(this, -49023, 0);
            this.setToolItemUpdater(this.mToolItemUpdater);
        }
        return this.mToolItemUpdater;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        boolean isBold;
        Editable editable = this.getEditText().getEditableText();
        // A collapsed caret past the start checks the character just before it, so typing after
        // bold text shows as bold. Only a StyleSpan of exactly Typeface.BOLD counts here.
        if (selStart > 0 && selStart == selEnd) {
            CharacterStyle[] beforeStyleSpans = editable.getSpans(selStart - 1, selStart, CharacterStyle.class);
            isBold = false;
            for (int i = 0; i < beforeStyleSpans.length; i++) {
                if (beforeStyleSpans[i] instanceof StyleSpan) {
                    StyleSpan styleSpan = (StyleSpan) beforeStyleSpans[i];
                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        isBold = true;
                    }
                }
            }
        } else {
            // For a real selection, or a caret at 0, a bold or bold-italic span counts only if it
            // covers the whole range. Example: with a bold span 1..4, selection 2..3 gives true,
            // while 2..5 gives false because the span ends at 4.
            CharacterStyle[] styleSpans = editable.getSpans(selStart, selEnd, CharacterStyle.class);
            isBold = false;
            for (int i = 0; i < styleSpans.length; i++) {
                if (styleSpans[i] instanceof StyleSpan) {
                    StyleSpan styleSpan = (StyleSpan) styleSpans[i];

                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        int spanStart = editable.getSpanStart(styleSpans[i]);
                        int spanEnd = editable.getSpanEnd(styleSpans[i]);
                        if (spanStart <= selStart && spanEnd >= selEnd) {
                            isBold = true;
                        }
                    } else if (styleSpan.getStyle() == Typeface.BOLD_ITALIC) {
                        int spanStart = editable.getSpanStart(styleSpans[i]);
                        int spanEnd = editable.getSpanEnd(styleSpans[i]);
                        if (spanStart <= selStart && spanEnd >= selEnd) {
                            isBold = true;
                        }
                    }
                }
            }
        }
        // This reads the field directly, so getToolItemUpdater must have been called before any
        // selection change arrives.
        this.mToolItemUpdater.onCheckStatusUpdate(isBold);
    }
}
