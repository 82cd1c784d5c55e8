/*
 * Provides the toolbar button that inserts pictures. getView builds a 40 dp icon, getStyle wraps
 * it in ARE_Style_Image, whose click opens the picker, and onActivityResult receives the picked
 * image. No checked state is tracked, so the updater is null and selection changes are ignored.
 */
package cn.cybevel.doctor.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.Util;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.strategies.ImageStrategy;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_ToolItem_Image extends ARE_ToolItem_Abstract {


    /*当你的item被点击时，该对象作用*/
    @Override
    public IARE_Style getStyle() {
        // Created lazily from the stored view, so getView must already have produced the icon.
        if (this.mStyle == null) {
            AREditText editText = this.getEditText();
            this.mStyle = new ARE_Style_Image(editText, (ImageView) mToolItemView);
        }

        return this.mStyle;
    }

    @Override
    public View getView(Context context) {
        if (context == null) {
            return mToolItemView;
        }

        if (mToolItemView == null) {
            ImageView toolImageView = new ImageView(context);
            // 40 dp converted to pixels for the screen density, used for both width and height.
            int pixels = Util.getPixelByDp(context, 40);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixels, pixels);
            toolImageView.setLayoutParams(layoutParams);

            toolImageView.setImageResource(R.drawable.image);
            toolImageView.bringToFront();

            mToolItemView = toolImageView;
        }

        return mToolItemView;
    }

    //当你的item为单选时,此是更新对象,否则为null
    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick carrying ARE_Style_Image.REQUEST_CODE is handled; cancelled picks
        // and other codes fall through.
        if (resultCode == Activity.RESULT_OK) {
            if (ARE_Style_Image.REQUEST_CODE == requestCode) {
                ARE_Style_Image imageStyle = (ARE_Style_Image) this.getStyle();
                Uri uri = data.getData();

                ImageStrategy imageStrategy = this.getEditText().getImageStrategy();
                // If the editor has an ImageStrategy, that strategy uploads the picture and
                // inserts it. Otherwise the local URI is inserted directly through the Glide path.
                if (imageStrategy != null) {
                    imageStrategy.uploadAndInsertImage(uri, imageStyle);
                } else {
                    imageStyle.insertImage(uri, AreImageSpan.ImageType.URI);
                }
            }
        }
    }

}
