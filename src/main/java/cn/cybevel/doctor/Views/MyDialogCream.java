/*
 * A dialog that inflates the layout it is given and stretches its window across the screen at the
 * bottom edge. Clicks on the listed views go to one OnCenterItemClickListener, together with the
 * dialog itself, and the dialog does not close on those clicks by itself.
 */
package cn.cybevel.doctor.Views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cybevel.doctor.R;

/**
 * Bottom sheet dialog (camera / album, call / cancel) at full width; a click on a listened view
 * goes to the listener, which dismisses the dialog itself.
 */
public class MyDialogCream extends Dialog implements View.OnClickListener {
    private final int layoutResID;
    /**
     * These ids are looked up in onCreate after setContentView. An id that the layout lacks is
     * skipped, but the array itself must not be null.
     */
    private final int[] listenedItem;
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialogCream dialog, View view);
    }

    public MyDialogCream(Context context, int layoutResID, int[] listenedItem) {
        super(context, R.style.common_dialog_style);
        this.layoutResID = layoutResID;
        this.listenedItem = listenedItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Copies the window attributes, edits them and applies them again. A match-parent width
        // with bottom gravity pins the dialog along the lower edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        for (int id : listenedItem) {
            View v = findViewById(id);
            if (v != null) v.setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click on a listened view does nothing and the dialog stays open.
        if (listener != null) listener.OnCenterItemClick(this, v);
    }
}
