// Stand-in for the ARE rich-text editor's character-style base (com.chinalwb.are.styles).
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

/**
 * A toggled character style: its button flips the checked state and restyles the selection;
 * text typed while checked gets the style, text typed while unchecked loses it.
 */
public abstract class ARE_ABS_Style_Character implements IARE_Style {
    private final AREditText mEditText;
    private final ImageView mImageView;
    private boolean mChecked;

    protected ARE_ABS_Style_Character(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater) {
        mEditText = editText;
        mImageView = imageView;
        if (imageView != null) imageView.setOnClickListener(v -> {
            mChecked = !mChecked;
            if (updater != null) updater.onCheckStatusUpdate(mChecked);
            int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
            if (start < end) applyStyle(editText.getEditableText(), start, end);
        });
    }

    protected abstract Object newSpan();

    protected abstract boolean isSpan(Object span);

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (start >= end) return;
        int from = start, to = end;
        for (Object span : editable.getSpans(Math.max(0, start - 1), Math.min(editable.length(), end + 1), Object.class)) {
            if (!isSpan(span)) continue;
            int s = editable.getSpanStart(span), e = editable.getSpanEnd(span);
            if (mChecked ? (e < start || s > end) : (e <= start || s >= end)) continue;
            editable.removeSpan(span);
            if (mChecked) {
                from = Math.min(from, s);
                to = Math.max(to, e);
            } else {
                if (s < start) editable.setSpan(newSpan(), s, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (e > end) editable.setSpan(newSpan(), end, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (mChecked) editable.setSpan(newSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public void setChecked(boolean isChecked) {
        mChecked = isChecked;
    }

    @Override
    public boolean getIsChecked() {
        return mChecked;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
