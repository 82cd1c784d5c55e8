// Stand-in for SmartRefreshLayout 1.1's ClassicsHeader (not served here): a 60dp header whose text follows the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Shows only a line of text; the library's header also draws an arrow, a progress icon and the
 * last update time.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        title = new TextView(context);
        title.setText("下拉可以刷新");
        addView(title);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh: title.setText("下拉可以刷新"); break;
            case ReleaseToRefresh: title.setText("释放立即刷新"); break;
            case Refreshing: title.setText("正在刷新..."); break;
            case RefreshFinish: title.setText("刷新完成"); break;
            default:
        }
    }

    @Override
    public View getView() { return this; }

    @Override
    public SpinnerStyle getSpinnerStyle() { return SpinnerStyle.Translate; }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) { }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) { }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) { }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) { }

    /**
     * Returns 0 here, where the library's header returns its configured finish duration so the
     * finished text stays before closing.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) { return 0; }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { }

    @Override
    public boolean isSupportHorizontalDrag() { return false; }
}
