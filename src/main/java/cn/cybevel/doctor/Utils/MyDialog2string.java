/*
 * Shows a dialog built from a given layout, sized to four fifths of the screen width, which
 * touches outside it do not close. Besides wiring click handlers on the ids in listenedItem, it
 * can write two strings into two TextViews of the layout, chosen by viewId1 and viewId2, when
 * onCreate runs. A click on any wired view dismisses the dialog first and then passes the dialog
 * and that view to the listener set through setOnCenterItemClickListener; a click before a
 * listener is set fails with a null reference.
 */
package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cybevel.doctor.R;

public class MyDialog2string extends Dialog implements View.OnClickListener{


        private Context context;
        private int layoutResID;
        private int[] listenedItem;
        private String text1,text2;
        private int viewId1,viewId2;
        private MyDialog2string.OnCenterItemClickListener listener;

        /**
         * viewId1 and viewId2 stay 0 here, so onCreate skips the text lookups.
         */
        public MyDialog2string(Context context, int layoutResID, int[] listenedItem) {
            super(context, R.style.common_dialog_style);
            this.context = context;
            this.layoutResID = layoutResID;
            this.listenedItem = listenedItem;
        }

        /**
         * Passing zero for either view id skips that text, so one string can be shown alone.
         */
        public MyDialog2string(Context context, int layoutResID, int[] listenedItem, int viewId1, int viewId2, String s1, String s2) {
            super(context, R.style.common_dialog_style);
            this.context = context;
            this.layoutResID = layoutResID;
            this.listenedItem = listenedItem;
            this.viewId1 = viewId1;
            this.viewId2 = viewId2;
            this.text1 = s1;
            this.text2 = s2;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow();
            // The constructor's context is cast to Activity below, so the dialog must be created
            // from an Activity.
            setContentView(layoutResID);
            //获取当前Activity所在的屏幕
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            //获取对话框当前的参数值
            WindowManager.LayoutParams p = getWindow().getAttributes();
            //宽度为屏幕宽度的4/5
            p.width = display.getWidth() * 4 / 5;
            // E.g. a 720 px wide display gives 720*4/5 = 576 px; the integer arithmetic drops any
            // fraction.
            getWindow().setAttributes(p);
            setCanceledOnTouchOutside(false);
            // Each listened id, and a nonzero viewId1 or viewId2, must exist in the layout. The two text
            // ids must be TextViews.
            for(int i : listenedItem) {
                findViewById(i).setOnClickListener(this);
            }
            if (viewId1 != 0) {
                ((TextView)findViewById(viewId1)).setText(text1);
            }
            if (viewId2 != 0) {
                ((TextView)findViewById(viewId2)).setText(text2);
            }
        }

        public void setOnCenterItemClickListener(MyDialog2string.OnCenterItemClickListener listener ){
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback, so the listener runs after the dialog has
            // already been asked to close.
            this.dismiss();
            listener.OnCenterItemClick(this,v);

        }
        public interface OnCenterItemClickListener{
            void OnCenterItemClick(MyDialog2string dialog, View view);
        }
}
