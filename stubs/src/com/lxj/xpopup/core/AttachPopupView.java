// Stands in for XPopup's AttachPopupView: content below (or above) the atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams lp) {
        // No atView centres the content in this stub, unlike XPopup, which throws
        // IllegalArgumentException.
        lp.gravity = popupInfo.atView == null ? Gravity.CENTER : Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Rect a = anchorRect();
        View c = getChildAt(0);
        if (a == null || c == null) return;
        boolean below = a.bottom + c.getHeight() <= getHeight() || a.top < c.getHeight();
        c.setTranslationX(Math.max(0, Math.min(a.left, getWidth() - c.getWidth())));
        c.setTranslationY(below ? a.bottom : a.top - c.getHeight());
    }
}
