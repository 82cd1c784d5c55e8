/*
 * Toolbar item that only supplies a close icon and a click action. The click shows a toast and
 * passes the activity given at construction to PickUtil.KeyBoardCancle. It reports no updater and
 * does nothing on selection changes.
 */
package cn.cybevel.doctor.Views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Utils.PickUtil;

import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.hjq.toast.ToastUtils;

/**
 * Toolbar item with an icon but no style or updater; tapping the icon shows a toast and
 * calls PickUtil.KeyBoardCancle on the held activity.
 */
public class UpKeWord extends ARE_ToolItem_Abstract {
    /**
     * Held from construction so the click listener can reach it.
     */
    Activity activitys;

    @Override
    public IARE_Style getStyle() {
        return mStyle;
    }

    public UpKeWord(Activity activitys) {
        this.activitys=activitys;
    }

    @Override
    public View getView(Context context) {
        if (context == null) {
            return this.mToolItemView;
        }
        if (this.mToolItemView == null) {
            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(R.mipmap.icon_guanbi);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(llp);
            // llp is the object the view already holds, so these pixel margins still apply after
            // setLayoutParams.
            llp.setMargins(15,0,15,0);
            iv.bringToFront();
            // The listener is attached only once, because this block runs only while mToolItemView
            // is null.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show("你点击了");
                    PickUtil.KeyBoardCancle(activitys);
                }
            });
            this.mToolItemView = iv;
        }
        return this.mToolItemView;
    }

    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        // Returns null, so callers must not assume an updater exists for this item.
        return null;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd)  {
        // selStart and selEnd are ignored; selection changes need no action here.

    }
}
