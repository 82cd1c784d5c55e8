package cn.cybevel.doctor.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Horizontal colour bar (black, the hues, white) with a thumb; dragging picks the text colour. */
public class ColorPickerView extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float fraction;
    private OnColorPickerChangeListener listener;

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setStyle(Paint.Style.STROKE);
        thumb.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        thumb.setColor(Color.GRAY);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a fraction (0..1) of the bar. */
    static int colorAt(float f) {
        float p = Math.max(0, Math.min(1, f)) * (COLORS.length - 1);
        int i = Math.min((int) p, COLORS.length - 2);
        float t = p - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(r, getHeight() / 4f, getWidth() - r, getHeight() * 3 / 4f);
        bar.setShader(new LinearGradient(rect.left, 0, rect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, r / 2, r / 2, bar);
        canvas.drawCircle(rect.left + fraction * rect.width(), r, r - thumb.getStrokeWidth(), thumb);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f;
        fraction = Math.max(0, Math.min(1, (event.getX() - r) / Math.max(1, getWidth() - 2 * r)));
        int action = event.getActionMasked();
        if (listener != null && action == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this);
        if (listener != null) listener.onColorChanged(this, colorAt(fraction));
        if (listener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            listener.onStopTrackingTouch(this);
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
        invalidate();
        return true;
    }
}
