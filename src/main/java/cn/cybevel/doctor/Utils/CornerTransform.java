/*
 * Rounds an image's corners for Glide after a center crop, keeping any chosen corners square. The
 * constructor turns the dp radius into pixels, setExceptCorner picks the square corners, and
 * transform draws the result. key() folds the radius and the four flags into the disk cache key,
 * equals and hashCode. Because key() reads the current flags, set the corners before the transform
 * is handed to a request.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Center-crops and rounds the corners by a dp radius, leaving the corners named by setExceptCorner square. */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exLeftTop, exRightTop, exLeftBottom, exRightBottom;

    public CornerTransform(Context context, float radiusDp) {
        // Converts to pixels. For example, 8 dp at density 3 gives 24 px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /** true = keep that corner square (left-top, right-top, left-bottom, right-bottom). */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exLeftTop = leftTop;
        exRightTop = rightTop;
        exLeftBottom = leftBottom;
        exRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap src = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = src.getWidth(), h = src.getHeight();
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Keeps the areas outside the rounded corners transparent instead of filled.
        out.setHasAlpha(true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // For each excepted corner, draws a radius-sized square over it with the same shader. The
        // shader is anchored at 0,0, so this paints the source pixels back into the rounded
        // cut-out and the corner comes out square.
        if (exLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exRightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (exLeftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (exRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return out;
    }

    private String key() {
        // For example, radius 24 with only the left-top corner square gives
        // CornerTransform24.0truefalsefalsefalse. Any new setting must join this string, or
        // transforms set up differently would share cached results.
        return "CornerTransform" + radius + exLeftTop + exRightTop + exLeftBottom + exRightBottom;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
