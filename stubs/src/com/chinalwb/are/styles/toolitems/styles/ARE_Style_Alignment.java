// Stand-in for the ARE rich-text editor's alignment style (com.chinalwb.are.styles.toolitems.styles).
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;

/** Its button aligns the paragraphs that hold the selection. */
public class ARE_Style_Alignment implements IARE_Style {
    private final AREditText mEditText;
    private final ImageView mImageView;
    private final Layout.Alignment mAlignment;

    public ARE_Style_Alignment(AREditText editText, ImageView imageView, Layout.Alignment alignment) {
        mEditText = editText;
        mImageView = imageView;
        mAlignment = alignment;
        if (imageView != null) imageView.setOnClickListener(v ->
                applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        int len = editable.length(), s = Math.max(0, Math.min(start, end)), t = Math.min(len, Math.max(start, end));
        while (s > 0 && editable.charAt(s - 1) != '\n') s--;
        while (t < len && editable.charAt(t) != '\n') t++;
        // The span takes the paragraph's own line break, so the next paragraph keeps its alignment.
        int e = t < len ? t + 1 : t;
        for (AlignmentSpan span : editable.getSpans(s, t, AlignmentSpan.class)) {
            int a = editable.getSpanStart(span), b = editable.getSpanEnd(span), flags = editable.getSpanFlags(span);
            if (b <= s && a < s) continue;
            editable.removeSpan(span);
            if (a < s) editable.setSpan(new AlignmentSpan.Standard(span.getAlignment()), a, s, flags);
            if (b > e) editable.setSpan(new AlignmentSpan.Standard(span.getAlignment()), e, b, flags);
        }
        editable.setSpan(new AlignmentSpan.Standard(mAlignment), s, e,
                e > t ? Spanned.SPAN_INCLUSIVE_EXCLUSIVE : Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public void setChecked(boolean isChecked) {
    }

    @Override
    public boolean getIsChecked() {
        return false;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
