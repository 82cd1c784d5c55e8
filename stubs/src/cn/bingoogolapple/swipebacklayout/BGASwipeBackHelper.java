// Stands in for BGASwipeBackLayout's BGASwipeBackHelper: a swipe from the left edge slides the page away and finishes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;

public class BGASwipeBackHelper {
    private final Activity activity;
    private final Delegate delegate;
    private boolean enable = true, onlyLeftEdge = true, needShadow = true, shadowAlphaGradient = true;
    private boolean tracking, sliding;
    private float threshold = 0.3f, downX;
    private int shadowResId;
    private ImageView shadow;

    /** Every activity is handled by its own helper, so there is nothing to set up here. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        Window w = activity.getWindow();
        Window.Callback target = w.getCallback();
        // Touches are caught by wrapping the window's callback in a proxy. The library instead
        // inserts its own swipe layout between the decor view and the page.
        w.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (p, m, args) -> {
                    if (m.getName().equals("dispatchTouchEvent") && onTouch((MotionEvent) args[0], target)) return true;
                    try {
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean b) {
        enable = b;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean b) {
        onlyLeftEdge = b;
        return this;
    }

    /** The previous page is not moved along here. */
    public BGASwipeBackHelper setIsWeChatStyle(boolean b) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int resId) {
        shadowResId = resId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean b) {
        needShadow = b;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean b) {
        shadowAlphaGradient = b;
        return this;
    }

    /** The slid fraction of the width past which a released swipe finishes the activity. */
    public BGASwipeBackHelper setSwipeBackThreshold(float t) {
        threshold = t;
        return this;
    }

    /** The page is moved inside the window, so the navigation bar stays as it is. */
    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean b) {
        return this;
    }

    public boolean isSliding() {
        return sliding;
    }

    /** Closes the keyboard and finishes the activity. */
    public void backward() {
        // The library also plays its own slide-out animation after finishing. Here the activity
        // closes with whatever transition it would use by default.
        View focus = activity.getCurrentFocus();
        if (focus != null) ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        activity.finish();
    }

    /** Finishes the activity after a completed swipe, without a transition. */
    public void swipeBackward() {
        backward();
        activity.overridePendingTransition(0, 0);
    }

    private boolean onTouch(MotionEvent e, Window.Callback target) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View page = decor.getChildAt(0);
        if (page == null) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                tracking = enable && delegate.isSupportSwipeBack()
                        && (!onlyLeftEdge || downX < 24 * activity.getResources().getDisplayMetrics().density);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) return false;
                float dx = e.getX() - downX;
                if (!sliding && dx > ViewConfiguration.get(activity).getScaledTouchSlop()) {
                    sliding = true;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    target.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) slide(decor, page, Math.max(0, dx));
                return sliding;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (!sliding) return false;
                sliding = false;
                if (page.getTranslationX() > threshold * page.getWidth()) delegate.onSwipeBackLayoutExecuted();
                else {
                    slide(decor, page, 0);
                    delegate.onSwipeBackLayoutCancel();
                }
                return true;
        }
        return sliding;
    }

    private void slide(ViewGroup decor, View page, float x) {
        page.setTranslationX(x);
        float offset = x / Math.max(1, page.getWidth());
        if (needShadow && shadowResId != 0) {
            if (shadow == null) {
                shadow = new ImageView(activity);
                shadow.setImageResource(shadowResId);
                shadow.setScaleType(ImageView.ScaleType.FIT_XY);
                int w = shadow.getDrawable() == null ? 0 : shadow.getDrawable().getIntrinsicWidth();
                decor.addView(shadow, new FrameLayout.LayoutParams(w > 0 ? w : (int) (10 * activity.getResources().getDisplayMetrics().density), -1));
            }
            shadow.setTranslationX(x - shadow.getLayoutParams().width);
            shadow.setAlpha(shadowAlphaGradient ? 1 - offset : 1);
            shadow.setVisibility(x > 0 ? View.VISIBLE : View.GONE);
        }
        delegate.onSwipeBackLayoutSlide(offset);
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
