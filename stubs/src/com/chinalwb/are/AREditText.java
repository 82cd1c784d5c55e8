// Stand-in for the ARE rich-text editor's AREditText (com.chinalwb.are).
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.spans.AreUnderlineSpan;
import com.chinalwb.are.strategies.ImageStrategy;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;
import com.chinalwb.are.styles.toolitems.styles.ARE_ABS_Style_Character;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText whose toolbar items style its text with spans; getHtml()/fromHtml() write and read
 * that text as HTML.
 */
public class AREditText extends EditText {
    private final List<IARE_Style> mStyles = new ArrayList<>();
    private ARE_ToolbarDefault mToolbar;
    private ImageStrategy mImageStrategy;
    private boolean mLoading;
    private int mChangeStart, mChangeEnd;

    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChangeStart = start;
                mChangeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mLoading || mChangeEnd <= mChangeStart) return;
                // Typed text takes the checked character styles.
                for (IARE_Style style : mStyles)
                    if (style instanceof ARE_ABS_Style_Character) style.applyStyle(s, mChangeStart, mChangeEnd);
            }
        });
    }

    public void setToolbar(ARE_ToolbarDefault toolbar) {
        mToolbar = toolbar;
        toolbar.setEditText(this);
        mStyles.clear();
        for (IARE_ToolItem item : toolbar.getToolItems()) {
            IARE_Style style = item.getStyle();
            if (style != null) mStyles.add(style);
        }
    }

    public void setImageStrategy(ImageStrategy imageStrategy) {
        mImageStrategy = imageStrategy;
    }

    public ImageStrategy getImageStrategy() {
        return mImageStrategy;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mToolbar != null && !mLoading)
            for (IARE_ToolItem item : mToolbar.getToolItems()) item.onSelectionChanged(selStart, selEnd);
    }

    /** The text as HTML: bold as b, underline as u, alignment as div align, images as img src. */
    public String getHtml() {
        String body = Html.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        return "<html><body>" + body.replace("&#8203;", "") + "</body></html>";
    }

    /** Replaces the text with the given HTML; remote images load into their places. */
    public void fromHtml(String html) {
        String src = html == null ? "" : html.replace("align=\"center\"", "style=\"text-align:center\"")
                .replace("align=\"right\"", "style=\"text-align:end\"").replace("align=\"left\"", "style=\"text-align:start\"");
        int width = Util.getScreenWidthAndHeight(getContext())[0];
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(src, Html.FROM_HTML_MODE_COMPACT, source -> {
            Drawable d = new ColorDrawable(0xFFEEEEEE);
            d.setBounds(0, 0, width, width / 2);
            return d;
        }, null));
        // A closing block tag leaves a line break that is not part of the text.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') text.delete(text.length() - 1, text.length());
        for (UnderlineSpan span : text.getSpans(0, text.length(), UnderlineSpan.class)) {
            int s = text.getSpanStart(span), e = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new AreUnderlineSpan(), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mLoading = true;
        setText(text);
        mLoading = false;
        Editable editable = getEditableText();
        for (ImageSpan span : editable.getSpans(0, editable.length(), ImageSpan.class)) {
            if (span.getSource() == null) continue;
            Glide.with(getContext()).asBitmap().load(span.getSource()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Editable now = getEditableText();
                    int s = now.getSpanStart(span), e = now.getSpanEnd(span);
                    if (s < 0) return;
                    now.removeSpan(span);
                    now.setSpan(new AreImageSpan(getContext(), Util.scaleBitmapToFitWidth(bitmap, width), span.getSource()),
                            s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });
        }
    }
}
