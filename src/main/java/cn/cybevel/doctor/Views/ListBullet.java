package cn.cybevel.doctor.Views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

/** Toolbar item that turns the selected paragraphs into a bulleted list (or back). */
public class ListBullet extends ARE_ToolItem_Abstract {

    @Override
    public IARE_Style getStyle() {
        // getView must have built the button first.
        if (mStyle == null) mStyle = new ListStyle(getEditText(), (ImageView) mToolItemView, false);
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (context == null || mToolItemView != null) return mToolItemView;
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.mipmap.list_ul_);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(20, 0, 20, 0);
        iv.setLayoutParams(lp);
        mToolItemView = iv;
        return iv;
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }
}
