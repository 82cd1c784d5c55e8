/*
 * Shows a dialog from a given layout at four fifths of the screen width, which touches outside it
 * do not close. The caller passes the ids of views that should react to clicks; a click on any of
 * them dismisses the dialog and then reports the dialog and the clicked view to the listener set
 * through setOnCenterItemClickListener, which must be set before the first click.
 */
package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.cybevel.doctor.R;

public class MyDialog1 extends Dialog implements View.OnClickListener{

    private Context context;
    private int layoutResID;
    private int[] listenedItem;
    private MyDialog1.OnCenterItemClickListener listener;
    private String text1,text2;

    public MyDialog1(Context context,int layoutResID,int[] listenedItem) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItem = listenedItem;
    }

    public MyDialog1(Context context,int layoutResID,int[] listenedItem,String s1,String s2) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItem = listenedItem;
        this.text1 = s1;
        this.text2 = s2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
        // The context given to the constructor must be an Activity, since it is cast below to read
        // its window manager for sizing.
        setContentView(layoutResID);
        //获取当前Activity所在的屏幕
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //宽度为屏幕宽度的4/5
        p.width = display.getWidth() * 4 / 5;
        // The width is computed multiply-first in integers, e.g. a 1080 px wide display gives
        // 1080*4/5 = 864 px.
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
        for(int i : listenedItem) {
            // Every id in listenedItem must exist in the layout, or findViewById returns null and
            // this call fails.
            findViewById(i).setOnClickListener(this);
        }

    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener ){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        listener.OnCenterItemClick(this,v);

    }
    public interface OnCenterItemClickListener{
        void OnCenterItemClick(MyDialog1 dialog, View view);
    }
}
