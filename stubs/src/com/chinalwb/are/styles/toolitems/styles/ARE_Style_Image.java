// Stand-in for the ARE rich-text editor's image style (com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image).
package com.chinalwb.are.styles.toolitems.styles;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Image;
import com.chinalwb.are.styles.IARE_Style;

/** Its button picks an image; the subclass inserts it (insertImage) when the result comes back. */
public abstract class ARE_Style_Image implements IARE_Style, IARE_Image {
    public static int REQUEST_CODE = 1000;
    private final AREditText mEditText;
    private final ImageView mImageView;

    public ARE_Style_Image(AREditText editText, ImageView imageView) {
        mEditText = editText;
        mImageView = imageView;
        setListenerForImageView(imageView);
    }

    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(v -> ((Activity) v.getContext()).startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE));
    }

    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
