/*
 * Draws an image span centred vertically on the line's text box rather than resting on the
 * baseline, by shifting the canvas before drawing the span's drawable.
 */
package cn.cybevel.doctor.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {

        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {

        super(b);

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,

                     Paint paint) {

        Drawable drawable = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Takes the midpoint between the descent line (y plus descent) and the ascent line (y plus
        // ascent, which is negative) and subtracts half the drawable height; e.g. y=100,
        // ascent=-30, descent=10 and a bottom of 20 give 90-10=80.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);

        // Saving and restoring confines the translation to this span, so later drawing on the
        // shared canvas is not shifted.
        canvas.save();

        canvas.translate(x, transY);

        drawable.draw(canvas);

        canvas.restore();

    }

}
