/*
 * Supplies a custom pull-down header for the SmartRefresh layout: it inflates a layout holding one
 * icon into itself, and the refresh layout drives it through callbacks. While the user drags,
 * onMoving scales the icon by the pull fraction; onStateChanged sets the icon image and, on
 * entering Refreshing, starts an endless spin; onFinish cancels that spin. The spin animation is
 * the only state passed between those callbacks, and the remaining callbacks do nothing.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    private Animation mAnimRefresh;

    public MRefreshHeader(Context context) {
        this(context,null);
    }

    public MRefreshHeader(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views inside the header itself, so
        // the returned view is the header and the icon is found among its own children.
        View inflate = View.inflate(context, R.layout.m_refresh_header,this);
        mImage = inflate.findViewById(R.id.iv_refresh_header);

    }
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the pulled content instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    /*状态转变时调用*/
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
                //释放刷新
                mImage.setImageResource(R.drawable.reload);
                break;
            case Refreshing:
                //刷新中
                mImage.setImageResource(R.drawable.reload);
                // A new rotation is built on each entry to Refreshing, pivoting on the icon's
                // centre and turning one full circle every 500 ms, repeating until onFinish
                // cancels it.
                mAnimRefresh = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mAnimRefresh.setFillAfter(!mAnimRefresh.getFillAfter());
                mAnimRefresh.setDuration(500);
                mAnimRefresh.setRepeatCount(Animation.INFINITE);
                mImage.startAnimation(mAnimRefresh);
                break;
        }
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        /*缩放view*/
        if (percent < 1) {
            // Scale follows the pull fraction only below 1, e.g. percent 0.5 draws the icon at
            // half size; once the pull reaches or passes 1, the last scale applied is kept.
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
        }
    }
    /*
       刷新结束时停止旋转动画
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The null check covers a finish that arrives before any Refreshing state, when no
        // animation has been built yet.
        if(mAnimRefresh!=null&&mAnimRefresh.hasStarted()) {
            mAnimRefresh.cancel();
        }
        // Zero asks the refresh layout to retract the header with no added delay after finishing.
        return 0;
    }



    //header的根layout
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) { }
    //不支持水平拖动
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }
}
