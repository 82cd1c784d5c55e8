/*
 * Backs the attachment button of the editor. Tapping its icon opens the system content picker for
 * any MIME type under request code 1002. ARE_ToolItem_WenJian handles the result and posts the
 * file path on the event bus; it does not call back into this class. The class also carries the
 * image style's insertImage and insertSpan logic: URI or URL sources are loaded through Glide and
 * placed as a centred bitmap paragraph at the caret. The check-state methods do nothing, as this
 * button is not a toggle.
 */
package cn.cybevel.doctor.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.Util;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.styles.IARE_Style;

public class ARE_Style_Wenjian extends com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image implements IARE_Style {

    public static int REQUEST_CODE = 1002;
    private AREditText mEditText;
    private ImageView mInsertImageView;
    private Context mContext;

    /**
     * sWidth is static and shared, so each construction overwrites it for every instance.
     */
    private RequestManager sGlideRequests;

    /**
     * Screen width in pixels taken from the most recent construction. It is the target width when
     * loaded bitmaps are scaled.
     */
    private static int sWidth;

    public ARE_Style_Wenjian(AREditText editText, ImageView imageView) {
        super(editText, imageView);
        this.mEditText = editText;
        this.mInsertImageView = imageView;
        mContext = this.mInsertImageView.getContext();

        sGlideRequests = Glide.with(this.mContext);

        sWidth = Util.getScreenWidthAndHeight(this.mContext)[0];

        // This runs after super(), so the new listener replaces any click listener set earlier on
        // the same icon.
        this.setListenerForWenjian(this.mInsertImageView);
    }



    public void setListenerForWenjian(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWenJianPicker();
            }
        });
    }

    private void openWenJianPicker() {
        Intent intent = new Intent();
        // The wildcard type lets the picker offer files of any kind, not only images.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT); //也可修改为ACTION_PICK
        Activity activity = (Activity) mContext;
        // The icon's context must be an Activity; the pick result returns to it under REQUEST_CODE
        // 1002.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void applyStyle(Editable editable, int selectionStart, int selectionEnd) {

    }

    @Override
    public boolean getIsChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean value) {

    }

    @Override
    public void insertImage(Object src, AreImageSpan.ImageType type) {
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (bitmap == null) {
                    return;
                }
                // Scaling and insertion happen only after Glide delivers the bitmap, so the span
                // uses whatever selection exists at that later moment.
                bitmap = Util.scaleBitmapToFitWidth(bitmap, sWidth);

                AreImageSpan imageSpan = null;
                if (type == AreImageSpan.ImageType.URI) {
                    imageSpan = new AreImageSpan(mContext, bitmap, (Uri) src);
                } else if (type == AreImageSpan.ImageType.URL) {
                    imageSpan = new AreImageSpan(ARE_Style_Wenjian.this.mContext, bitmap, (String) src);
                }
                if (imageSpan == null) {
                    return;
                }
                insertSpan(imageSpan);
            }
        };
        // Using Glide to handle Images
        if (type == AreImageSpan.ImageType.URI) {
            sGlideRequests.asBitmap().load((Uri) src).centerCrop().into(simpleTarget);
        } else if (type == AreImageSpan.ImageType.URL) {
            sGlideRequests.asBitmap().load((String) src).centerCrop().into(simpleTarget);
        } else if (type == AreImageSpan.ImageType.RES) {
            // Resource images are inserted synchronously; any other type is ignored.
            AreImageSpan imageSpan = new AreImageSpan(mContext, (Integer) src);
            insertSpan(imageSpan);
        }
    }

    private void insertSpan(ImageSpan imageSpan) {
        Editable editable = this.mEditText.getEditableText();
        int start = this.mEditText.getSelectionStart();
        int end = this.mEditText.getSelectionEnd();
        //  start = end, for default (without text selected) position

        Layout.Alignment mAlignment = Layout.Alignment.ALIGN_CENTER;
        AlignmentSpan.Standard span1 = new AlignmentSpan.Standard(mAlignment);
        AlignmentSpan.Standard span2 = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);

        int newStart = 1 ;
        int newEnd = 2;
        // "\n" + image placeholder + "\n" + placeholder for left-aligned text after the image
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Builds a four-character block: a newline, the image slot at index 1, another newline,
        // and a trailing slot at index 3 for left-aligned text.
        ssb.append('\n');
        ssb.append('\u200B');
        ssb.append('\n');
        ssb.append('\u200B');

        // Exclusive bounds keep the image and its centring confined to the single slot character.
        ssb.setSpan(imageSpan, newStart, newEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span1,newStart, newEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Inclusive bounds let the left alignment spread over text typed after the image.
        ssb.setSpan(span2,3, 4,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // With nothing selected the block is inserted at the caret. Example: with the caret at 0,
        // the image slot ends up at index 1.
        editable.replace(start, end, ssb);

    }

    @Override
    public ImageView getImageView() {
        return mInsertImageView;
    }


    @Override
    public EditText getEditText() {
        return mEditText;
    }
}
