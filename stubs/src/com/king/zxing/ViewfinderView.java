// Stand-in for zxing-lite 1.x ViewfinderView (com.king.zxing): the scan frame over the preview.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Dims all but a centred square and outlines it. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike zxing-lite's view, this stub draws no moving laser line, corner marks or result
        // points, only the static mask and frame.
        int w = getWidth(), h = getHeight(), size = Math.min(w, h) * 5 / 8;
        int l = (w - size) / 2, t = (h - size) / 2, r = l + size, b = t + size;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, t, mPaint);
        canvas.drawRect(0, b, w, h, mPaint);
        canvas.drawRect(0, t, l, b, mPaint);
        canvas.drawRect(r, t, w, b, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(0xFF1FB3E2);
        canvas.drawRect(l, t, r, b, mPaint);
    }
}
