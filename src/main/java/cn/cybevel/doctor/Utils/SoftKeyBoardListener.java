package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Reports the soft keyboard opening and closing from changes of the window's visible height. */
public class SoftKeyBoardListener {
    private int visibleHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            if (state.visibleHeight == 0) {
                state.visibleHeight = h;
            } else if (state.visibleHeight - h > 200) {
                listener.keyBoardShow(state.visibleHeight - h);
                state.visibleHeight = h;
            } else if (h - state.visibleHeight > 200) {
                listener.keyBoardHide(h - state.visibleHeight);
                state.visibleHeight = h;
            }
        });
    }
}
