/*
 * Underline button for an AREditText toolbar. It lazily builds its icon view, its status updater
 * and an ARE_Style_Underline that ties both to the editor. On each selection change it reports
 * whether underline covers the caret or the selection. getStyle pulls in the updater through
 * getToolItemUpdater and casts the view made by getView, so the view should exist before the style
 * is first requested.
 */
package cn.cybevel.doctor.Views;

import android.content.Context;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreUnderlineSpan;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_UpdaterDefault;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Underline;

public class Underline extends ARE_ToolItem_Abstract {

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        // The updater is created once and cached; setToolItemUpdater also registers it on the base
        // class, so later calls return the same instance.
        if (mToolItemUpdater == null) {
            mToolItemUpdater = new ARE_ToolItem_UpdaterDefault(this,
                    0xFFFF4081, 0);
            this.setToolItemUpdater(mToolItemUpdater);
        }
        return mToolItemUpdater;
    }

    @Override
    public IARE_Style getStyle() {
        if (mStyle == null) {
            AREditText areEditText = getEditText();
            IARE_ToolItem_Updater updater = getToolItemUpdater();
            // mToolItemView is cast to ImageView, so getView must keep producing an ImageView.
            mStyle = new ARE_Style_Underline(areEditText, (ImageView) mToolItemView,
                    updater);
        }
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        // With no context nothing can be built, so the cached view is returned as is, which may be
        // null.
        if (context == null) {
            return this.mToolItemView;
        }
        if (this.mToolItemView == null) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(R.mipmap.icon_xhx);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(llp);
            // llp is the same object the view now holds, so setting margins after setLayoutParams
            // still takes effect; the values are in pixels.
            llp.setMargins(20,0,20,0);
            iv.bringToFront();

            this.mToolItemView = iv;
        }
        return this.mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

        Editable editable = getEditText().getEditableText();
        boolean isApplied = false;

        // For a caret at 3 only the character at 2..3 is inspected; a caret at 0 has no character
        // to its left and falls through to the range branch with the empty range 0..0.
        if (selStart > 0 && selStart == selEnd) {
            // There is not selection, we judge the style immediate left of selEnd
            CharacterStyle[] spans = editable.getSpans(selStart-1, selStart,
                    CharacterStyle.class);

            int len = spans.length;
            for (int i = 0; i < len; ++i) {
                if (spans[i] instanceof AreUnderlineSpan) {
                    isApplied = true;
                }
            }
        } else {
            CharacterStyle[] spans = editable.getSpans(selStart, selEnd,
                    CharacterStyle.class);

            int len = spans.length;
            for (int i = 0; i < len; ++i) {
                if (spans[i] instanceof AreUnderlineSpan) {
                    int spanStart = editable.getSpanStart(spans[i]);
                    int spanEnd = editable.getSpanEnd(spans[i]);
                    // A span counts only when it covers the whole selection: with underline over
                    // 2..5, a selection of 3..6 gives false and a selection of 3..4 gives true.
                    if (spanStart <= selStart && spanEnd >= selEnd) {
                        isApplied = true;
                    }
                }
            }
        }

        // The field is read directly, so getToolItemUpdater must have run before the first
        // selection change.
        this.mToolItemUpdater.onCheckStatusUpdate(isApplied);

    }
}
