package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** Tells whether the soft keyboard is shown, each time that changes, for one activity. */
public class KeyBoardShowListener {
    private final Context context;
    private boolean shown;

    public KeyBoardShowListener(Context context) {
        this.context = context;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setKeyboardListener(OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity.findViewById(android.R.id.content);
        // 148 dp of lost height (keyboard beyond status and navigation bars) counts as shown
        final int threshold = Math.round(148 * context.getResources().getDisplayMetrics().density);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            boolean now = root.getRootView().getHeight() - r.height() > threshold;
            if (now != shown) {
                shown = now;
                listener.onVisibilityChanged(now);
            }
        });
    }
}
