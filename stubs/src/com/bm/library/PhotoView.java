// Stands in for PhotoView (com.bm.library): an ImageView that, once enabled, zooms with two fingers and pans.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private ScaleGestureDetector scaler;
    private float lastX, lastY;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        // The library also zooms on a double tap and limits how far the image scales and pans.
        // Here the pinch scale is unbounded and there is no double-tap zoom.
        scaler = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                Matrix m = matrix();
                m.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(m);
                return true;
            }
        });
    }

    /** The current image matrix, switching the view to matrix scaling first. */
    private Matrix matrix() {
        Matrix m = new Matrix(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (scaler == null) return super.onTouchEvent(e);
        scaler.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && getScaleType() == ScaleType.MATRIX) {
            Matrix m = matrix();
            m.postTranslate(e.getX() - lastX, e.getY() - lastY);
            setImageMatrix(m);
        }
        lastX = e.getX();
        lastY = e.getY();
        super.onTouchEvent(e);
        return true;
    }
}
