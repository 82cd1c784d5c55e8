// Stands in for XPopup's BasePopupView: a FrameLayout holding the popup content, shown in a full-screen dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The shadow covers the view from this y down. */
    protected int shadowTop;
    private Dialog dialog;
    private boolean created;
    private int keyboard;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Places the content child in the window. */
    protected void place(LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            View c = getChildAt(0);
            if (c != null) {
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                place(lp);
                c.setLayoutParams(lp);
            }
            getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
            if (cb != null) cb.onCreated(this);
        }
        if (dialog != null && dialog.isShowing()) return this;
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
            dialog.setCancelable(false);
            dialog.setOnKeyListener((d, code, e) -> {
                if (code != KeyEvent.KEYCODE_BACK) return false;
                XPopupCallback k = popupInfo.xPopupCallback;
                if (e.getAction() == KeyEvent.ACTION_UP && !(k != null && k.onBackPressed(this))
                        && popupInfo.dismissOnBackPressed) dismiss();
                return true;
            });
        }
        dialog.getWindow().setSoftInputMode(popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Shows at once with no entry animation, unlike XPopup, which animates the content in.
        setAlpha(1f);
        if (getChildCount() > 0) getChildAt(0).setTranslationY(0);
        if (cb != null) cb.beforeShow(this);
        dialog.show();
        if (cb != null) cb.onShow(this);
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) cb.beforeDismiss(this);
        // Closes at once without doDismissAnimation, unlike XPopup, whose dismiss animates the
        // popup out before onDismiss runs.
        dialog.dismiss();
        if (popupInfo.isDestroyOnDismiss) dialog = null;
        if (cb != null) cb.onDismiss(this);
    }

    /** Fades the popup out without closing its window. */
    protected void doDismissAnimation() {
        animate().alpha(0f).setDuration(200).start();
    }

    protected int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The atView's bounds in this view's coordinates, or null. */
    protected Rect anchorRect() {
        View a = popupInfo.atView;
        if (a == null) return null;
        int[] p = new int[2], q = new int[2];
        a.getLocationOnScreen(p);
        getLocationOnScreen(q);
        return new Rect(p[0] - q[0], p[1] - q[1], p[0] - q[0] + a.getWidth(), p[1] - q[1] + a.getHeight());
    }

    protected boolean hit(View v, MotionEvent e) {
        Rect r = new Rect();
        v.getHitRect(r);
        return r.contains((int) e.getX(), (int) e.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = getChildAt(0);
        if (e.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && (c == null || !hit(c, e))) dismiss();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), getHeight());
            canvas.drawColor(0x7F000000);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    private void checkKeyboard() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int root = getRootView().getHeight(), h = root - r.bottom;
        if (h < root / 5) h = 0;
        if (h != keyboard) {
            keyboard = h;
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onKeyBoardStateChanged(this, h);
        }
    }
}
