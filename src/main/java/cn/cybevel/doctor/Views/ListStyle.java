package cn.cybevel.doctor.Views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

/**
 * Bulleted or numbered list for ListBullet / ListNumber: the button turns the selected paragraphs
 * into list items or back; Enter inside an item starts the next item.
 */
class ListStyle implements IARE_Style {

    /** The toolbar button of a list: ListBullet or ListNumber. */
    abstract static class ToolItem extends ARE_ToolItem_Abstract {
        private final boolean numbered;
        private final int icon;

        ToolItem(boolean numbered, int icon) {
            this.numbered = numbered;
            this.icon = icon;
        }

        @Override
        public IARE_Style getStyle() {
            // getView must have built the button first.
            if (mStyle == null) mStyle = new ListStyle(getEditText(), (ImageView) mToolItemView, numbered);
            return mStyle;
        }

        @Override
        public View getView(Context context) {
            if (context == null || mToolItemView != null) return mToolItemView;
            ImageView iv = new ImageView(context);
            iv.setImageResource(icon);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(20, 0, 20, 0);
            iv.setLayoutParams(lp);
            mToolItemView = iv;
            return iv;
        }

        @Override
        public IARE_ToolItem_Updater getToolItemUpdater() {
            return null;
        }

        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
        }
    }

    private final AREditText editText;
    private final ImageView imageView;
    private final boolean numbered;
    private final int margin;

    ListStyle(AREditText editText, ImageView imageView, boolean numbered) {
        this.editText = editText;
        this.imageView = imageView;
        this.numbered = numbered;
        margin = Math.round(24 * imageView.getResources().getDisplayMetrics().density);
        imageView.setOnClickListener(v ->
                applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd()));
        editText.addTextChangedListener(new TextWatcher() {
            int from, to;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                from = start;
                to = start + count;
            }

            @Override
            public void afterTextChanged(Editable ed) {
                if (TextUtils.indexOf(ed, '\n', from, to) < 0) return;
                for (Object span : ed.getSpans(from, to, spanClass())) {
                    int s = ed.getSpanStart(span), e = ed.getSpanEnd(span);
                    ed.removeSpan(span);
                    mark(ed, s, e);
                }
            }
        });
    }

    private Class<?> spanClass() {
        return numbered ? NumberSpan.class : BulletSpan.class;
    }

    /** One list span per paragraph from s (a paragraph start) up to e. */
    private void mark(Editable ed, int s, int e) {
        int nl;
        do {
            nl = TextUtils.indexOf(ed, '\n', s);
            int end = nl < 0 ? ed.length() : nl + 1;
            ed.setSpan(numbered ? new NumberSpan(margin) : new BulletSpan(margin / 2), s, end,
                    nl < 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s = end;
        } while (nl >= 0 && (s < e || s == ed.length()));
    }

    /** Toggles the list on the paragraphs that hold start..end. */
    @Override
    public void applyStyle(Editable ed, int start, int end) {
        int s = Math.max(0, Math.min(start, end)), t = Math.min(ed.length(), Math.max(start, end));
        while (s > 0 && ed.charAt(s - 1) != '\n') s--;
        while (t < ed.length() && ed.charAt(t) != '\n') t++;
        Object[] spans = ed.getSpans(s, t, spanClass());
        for (Object span : spans) ed.removeSpan(span);
        if (spans.length == 0) mark(ed, s, t);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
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
        return editText;
    }

    /** Draws "n." before its paragraph, n counting the numbered paragraphs just above it. */
    static class NumberSpan implements LeadingMarginSpan {
        private final int margin;

        NumberSpan(int margin) {
            this.margin = margin;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return margin;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            Spanned sp = (Spanned) text;
            if (!first || sp.getSpanStart(this) != start) return;
            int n = 1;
            for (int at = start; at > 0; n++) {
                int prev = TextUtils.lastIndexOf(sp, '\n', at - 2) + 1;
                boolean listed = false;
                for (NumberSpan span : sp.getSpans(prev, prev, NumberSpan.class)) listed |= sp.getSpanStart(span) == prev;
                if (!listed) break;
                at = prev;
            }
            c.drawText(n + ".", x + (dir < 0 ? -margin : 0), baseline, p);
        }
    }
}
