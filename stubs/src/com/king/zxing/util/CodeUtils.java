// Stand-in for zxing-lite 1.x CodeUtils (com.king.zxing.util); decoding by zxing core.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {
    /** Decodes the QR code or barcode in the image file at bitmapPath; null when none is found. */
    public static String parseCode(String bitmapPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        return bitmap == null ? null : decode(bitmap, true);
    }

    /** Decodes the code in bitmap, also as inverted light and dark when invert is set. */
    public static String decode(Bitmap bitmap, boolean invert) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (LuminanceSource s : invert ? new LuminanceSource[]{source, source.invert()} : new LuminanceSource[]{source}) {
            for (BinaryBitmap b : new BinaryBitmap[]{new BinaryBitmap(new HybridBinarizer(s)), new BinaryBitmap(new GlobalHistogramBinarizer(s))}) {
                try {
                    return reader.decodeWithState(b).getText();
                } catch (ReaderException ignored) {
                    reader.reset();
                }
            }
        }
        return null;
    }
}
