/*
 * Keeps an activity's content view sized to the visible window area, and separately scrolls a root
 * view so a given view stays above the soft keyboard. assistActivity builds an instance that
 * listens for global layout on the content's first child. The registered listener holds the
 * instance, so callers keep no reference.
 */
package cn.cybevel.doctor.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class FullScreenModelUtil {
    /**
     * To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
     */

    public static void assistActivity(Activity activity) {
        new FullScreenModelUtil(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private FullScreenModelUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * Sets the child's height to the visible frame height whenever it differs from the last value
     * seen. usableHeightPrevious starts at 0, so the first layout always applies a height.
     */
    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = (r.bottom - r.top);
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 监听键盘
     *
     * @param rootRl
     * @param bottomView
     */
    public static void controlKeyboardLayout(final View rootRl, final View bottomView) {
        // Each call registers another listener on rootRl.
        rootRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                rootRl.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = rootRl.getRootView().getHeight();

                //此处就是用来获取键盘的高度的，
                // 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int keyboardHeight = screenHeight - r.bottom;
                Log.i("tag", "最外层的高度" + rootRl.getRootView().getHeight());
                // A gap of more than 100 px between the root height and the visible bottom is
                // taken as an open keyboard.
                if (keyboardHeight > 100) {

                    //获取scrollView在窗口的位置
                    int[] location = new int[2];
                    //这里获取的是在整个屏幕内的绝对坐标，若要获取在父控件中的坐标，需逐级向上遍历父控件，不断减去父控件的坐标
                    bottomView.getLocationInWindow(location);
                    //计算root滚动高度，使bottomView在可见区域,求bottomView 距离底部的距离 再减去键盘的高度 再加上bottomView的高度
                    int srollHeight = rootRl.getScrollY() + (location[1] + bottomView.getHeight()) - r.bottom;
                    rootRl.scrollTo(0, srollHeight);
                } else {
                    //软键盘没有弹出来的时候不滚动
                    rootRl.scrollTo(0, 0);
                }
            }
        });
    }
}
