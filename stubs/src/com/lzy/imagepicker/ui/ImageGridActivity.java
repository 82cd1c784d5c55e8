// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): a grid of the device's images.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the images in MediaStore, newest first. A tap returns that image (single mode) or marks it
 * (multi mode, up to the select limit, returned by the done button). With EXTRAS_TAKE_PICKERS it
 * takes a photo instead. Results come back as RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_TAKE = 1001, REQUEST_PERMISSION = 1002;
    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private final ImagePicker mPicker = ImagePicker.getInstance();
    private BaseAdapter mAdapter;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            // Unlike ImagePicker, which hands the camera a file through MediaStore.EXTRA_OUTPUT
            // and keeps the full-size photo, this stub passes no output file, so the camera
            // returns only the small bitmap in the "data" extra that onActivityResult saves.
            Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (take.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(take, REQUEST_TAKE);
                return;
            }
        }
        showGrid();
    }

    /**
     * Every image lands in one grid with no camera cell and no folder switcher, where
     * ImagePicker's grid can show a camera cell first and switch between image folders.
     */
    private void showGrid() {
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setVisibility(mPicker.isMultiMode() ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(v -> finishWith(mSelected));
        root.addView(mDone);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public Object getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                iv.setLayoutParams(new GridView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageItem item = mImages.get(position);
                iv.setAlpha(mSelected.contains(item) ? 0.4f : 1f);
                if (mPicker.getImageLoader() != null) {
                    mPicker.getImageLoader().displayImage(ImageGridActivity.this, item.getUri(), iv, size, size);
                } else {
                    iv.setImageURI(item.getUri());
                }
                return iv;
            }
        };
        grid.setAdapter(mAdapter);
        // In multi mode ImagePicker opens a preview when an image is tapped and selects through a
        // check box; here the tap itself toggles the selection.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = mImages.get(position);
            if (!mPicker.isMultiMode()) {
                ArrayList<ImageItem> one = new ArrayList<>();
                one.add(item);
                finishWith(one);
            } else if (!mSelected.remove(item) && mSelected.size() < mPicker.getSelectLimit()) {
                mSelected.add(item);
            }
            updateDone();
            mAdapter.notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mPicker.getSelectLimit() + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadImages();
    }

    private void loadImages() {
        mImages.clear();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(base, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.setUri(Uri.withAppendedPath(base, String.valueOf(c.getLong(0))));
                item.setMimeType(c.getString(1));
                mImages.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE) return;
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            finish();
            return;
        }
        ArrayList<ImageItem> one = new ArrayList<>();
        one.add(save(photo));
        finishWith(one);
    }

    /** Returns the items; in single crop mode the image is first centre-cropped to the output size. */
    private void finishWith(ArrayList<ImageItem> items) {
        // ImagePicker opens its crop screen at this point, where the user moves a rectangle or
        // circle box; this stub shows no screen and never reads the box shape.
        if (mPicker.isCrop() && !mPicker.isMultiMode() && items.size() == 1) {
            try (InputStream in = getContentResolver().openInputStream(items.get(0).getUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) items.set(0, save(ThumbnailUtils.extractThumbnail(bitmap, mPicker.getOutPutX(), mPicker.getOutPutY())));
            } catch (Exception ignored) {
                // The image is returned uncropped.
            }
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items)));
        finish();
    }

    private ImageItem save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ImageItem item = new ImageItem();
        item.setUri(Uri.fromFile(file));
        item.setMimeType("image/jpeg");
        return item;
    }
}
