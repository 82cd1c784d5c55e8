// Stands in for XPopup's BottomPopupView: content at the bottom, dragged down to close when enableDrag.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class BottomPopupView extends BasePopupView {
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = getChildAt(0);
        if (c == null || !popupInfo.enableDrag) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hit(c, e);
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) break;
                int dy = (int) Math.max(0, e.getY() - downY);
                c.setTranslationY(dy);
                if (popupInfo.xPopupCallback != null)
                    popupInfo.xPopupCallback.onDrag(this, dy, dy / (float) Math.max(1, c.getHeight()), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                // Release closes or snaps back at once here, whereas XPopup's drag layout scrolls
                // the content with animation.
                if (c.getTranslationY() > c.getHeight() / 3f) dismiss();
                else c.setTranslationY(0);
                return true;
        }
        return dragging || super.onTouchEvent(e);
    }
}
