// Stand-in for the ARE rich-text editor's image span (com.chinalwb.are.spans.AreImageSpan).
package com.chinalwb.are.spans;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

public class AreImageSpan extends ImageSpan {
    public enum ImageType { URI, URL, RES }

    private final String mSource;

    public AreImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(context, bitmap);
        mSource = String.valueOf(uri);
    }

    public AreImageSpan(Context context, Bitmap bitmap, String url) {
        super(context, bitmap);
        mSource = url;
    }

    public AreImageSpan(Context context, int resId) {
        super(context, resId);
        mSource = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    /** The image's address, written as the src of its img tag. */
    @Override
    public String getSource() {
        return mSource;
    }
}
