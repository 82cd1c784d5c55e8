/*
 * Lets the editor insert pictures. Tapping the toolbar icon opens the system content picker for
 * images, and insertImage turns the chosen source into an AreImageSpan at the caret. URI and URL
 * sources are decoded by Glide and inserted from its callback, while resource ids are inserted at
 * once. insertSpan puts each picture in its own centred paragraph, followed by a left-aligned
 * placeholder line. The toggle methods do nothing, since inserting a picture has no on/off state.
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
import com.chinalwb.are.styles.IARE_Image;
import com.chinalwb.are.styles.IARE_Style;

public class ARE_Style_Image extends com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image implements IARE_Style, IARE_Image {

    public static int REQUEST_CODE = 1001;
    private AREditText mEditText;
    private ImageView mInsertImageView;
    private Context mContext;

    /**
     * The width is static, so each new instance overwrites the width used by all instances.
     */
    private RequestManager sGlideRequests;

    /**
     * Screen width in pixels. Every loaded bitmap is scaled to it so the image fits the editor
     * width.
     */
    private static int sWidth;

    public ARE_Style_Image(AREditText editText, ImageView imageView) {
        super(editText, imageView);
        this.mEditText = editText;
        this.mInsertImageView = imageView;
        // The icon's context serves both Glide and the picker launch, so the icon must belong to
        // an Activity.
        mContext = this.mInsertImageView.getContext();

        sGlideRequests = Glide.with(this.mContext);

        sWidth = Util.getScreenWidthAndHeight(this.mContext)[0];

        this.setListenerForImageView(this.mInsertImageView);
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT); //也可修改为ACTION_PICK
        // The pick result returns to the Activity under REQUEST_CODE 1001, which
        // ARE_ToolItem_Image.onActivityResult matches before inserting the image.
        Activity activity = (Activity) mContext;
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
                bitmap = Util.scaleBitmapToFitWidth(bitmap, sWidth);

                AreImageSpan imageSpan = null;
                if (type == AreImageSpan.ImageType.URI) {
                    imageSpan = new AreImageSpan(mContext, bitmap, (Uri) src);
                } else if (type == AreImageSpan.ImageType.URL) {
                    imageSpan = new AreImageSpan(ARE_Style_Image.this.mContext, bitmap, (String) src);
                }
                if (imageSpan == null) {
                    return;
                }
                insertSpan(imageSpan);
            }
        };
        // Using Glide to handle Images
        if (type == AreImageSpan.ImageType.URI) {
            // The span is inserted only when Glide delivers the bitmap. It therefore lands at the
            // selection current at that moment, not where the caret was when the picker closed.
            sGlideRequests.asBitmap().load((Uri) src).centerCrop().into(simpleTarget);
        } else if (type == AreImageSpan.ImageType.URL) {
            sGlideRequests.asBitmap().load((String) src).centerCrop().into(simpleTarget);
        } else if (type == AreImageSpan.ImageType.RES) {
            // Resource images skip Glide and are inserted immediately. A type other than URI, URL
            // or RES inserts nothing.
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
        // Block layout: index 0 is a newline, 1 is a zero-width space carrying the image, 2 is a
        // newline, and 3 is a zero-width space for the text that follows.
        ssb.append('\n');
        ssb.append('\u200B');
        ssb.append('\n');
        ssb.append('\u200B');

        // The image and its centring share the range 1..2 with exclusive bounds, so characters
        // typed right beside the image stay outside both spans.
        ssb.setSpan(imageSpan, newStart, newEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span1,newStart, newEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The inclusive left alignment on 3..4 grows as the user types after the image, keeping
        // that new text left-aligned rather than centred.
        ssb.setSpan(span2,3, 4,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The block replaces the selected range. Example: with the caret at 5 in "hello world",
        // the image character ends up at index 6.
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
