/*
 * Provides the right-align toolbar button. getView builds the icon with 20 px side margins, and
 * getStyle wraps it in the library's alignment style fixed to Layout.Alignment.ALIGN_OPPOSITE. No
 * checked state is tracked here, so the updater is null and selection changes are ignored.
 */
package cn.cybevel.doctor.Views;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Alignment;

public class AlignmentRight extends ARE_ToolItem_Abstract {

    @Override
    public IARE_Style getStyle() {
        // Created once from the stored icon. ALIGN_OPPOSITE is the trailing edge, which is the
        // right side in left-to-right text.
        if (this.mStyle == null) {
            AREditText editText = this.getEditText();
            this.mStyle = new ARE_Style_Alignment(editText, (ImageView) mToolItemView, Layout.Alignment.ALIGN_OPPOSITE);
        }
        return this.mStyle;
    }

    @Override
    public View getView(Context context) {
        // A null context returns the cached view unchanged, which is null before the first call
        // with a real context.
        if (context == null) {
            return mToolItemView;
        }
        // item 样式
        if (mToolItemView == null) {
            ImageView inputImageView = new ImageView(context);
            inputImageView.setBackgroundResource(R.mipmap.icon_ydq);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputImageView.setLayoutParams(layoutParams);
            layoutParams.setMargins(20, 0, 20, 0);//4个参数按顺序分别是左上右下
            inputImageView.bringToFront();
            mToolItemView =  inputImageView;
        }

        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }
}
