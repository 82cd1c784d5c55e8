// Stands in for XPopup's PartShadowPopupView: full-width content under the atView, shadow only below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams lp) {
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Rect a = anchorRect();
        View c = getChildAt(0);
        // Without an atView nothing is placed here, whereas XPopup throws.
        if (a == null || c == null) return;
        shadowTop = a.bottom;
        c.setTranslationY(a.bottom);
    }
}
