// Stand-in for SmartRefreshLayout 1.1 (not served here): holds a header and its content; pulling down past the header refreshes, pulling up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, noMoreData;
    private boolean disableContentWhenRefresh, disableContentWhenLoading;
    private int headerHeight, spinner;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header is the child that is a RefreshHeader (a ClassicsHeader if there is none); the other children are content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findHeader();
    }

    private void findHeader() {
        for (int i = 0; i < getChildCount() && header == null; i++)
            if (getChildAt(i) instanceof RefreshHeader) header = (RefreshHeader) getChildAt(i);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findHeader();
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean isHeader(View v) { return header != null && v == header.getView(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            measureChildWithMargins(c, widthSpec, 0, heightSpec, 0);
            if (isHeader(c)) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            w = Math.max(w, c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            h = Math.max(h, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    /** Children lie at rest (the header just above the top); pulling moves them all by translationY. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            if (isHeader(c)) top = getPaddingTop() - c.getMeasuredHeight();
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
        if (header != null && header.getView().getMeasuredHeight() != headerHeight) {
            headerHeight = header.getView().getMeasuredHeight();
            // The header gets an empty RefreshKernel here, so unlike in the library it has no
            // handle for moving the spinner or asking the layout to redraw.
            header.onInitialized(new RefreshKernel() { }, headerHeight, maxDrag());
        }
    }

    private int threshold() { return headerHeight > 0 ? headerHeight : (int) (60 * getResources().getDisplayMetrics().density); }

    private int maxDrag() { return threshold() * 5 / 2; }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (!isHeader(getChildAt(i))) return getChildAt(i);
        return null;
    }

    private boolean canLoadMore() { return enableLoadMore && !noMoreData && state == RefreshState.None; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (state == RefreshState.Refreshing && disableContentWhenRefresh || state == RefreshState.Loading && disableContentWhenLoading)
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            View c = content();
            dragging = dy > touchSlop && enableRefresh && state == RefreshState.None && (c == null || !c.canScrollVertically(-1))
                    || dy < -touchSlop && canLoadMore() && (c == null || !c.canScrollVertically(1));
            if (dragging) downY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state.ordinal() > RefreshState.ReleaseToLoad.ordinal()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int s = (int) Math.max(-maxDrag(), Math.min(maxDrag(), (ev.getY() - downY) / 2));
                if (s > 0 && !enableRefresh || s < 0 && !canLoadMore()) s = 0;
                moveSpinner(s, true);
                if (s > 0) setState(s >= threshold() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                else if (s < 0) setState(-s >= threshold() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) refresh();
                else if (state == RefreshState.ReleaseToLoad) loadMore();
                else reset();
                return true;
        }
        return false;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
    }

    /**
     * Children jump straight to the offset here; the library animates the spinner when it springs
     * back or opens for a refresh.
     */
    private void moveSpinner(int s, boolean isDragging) {
        spinner = s;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(s);
        if (header != null && s >= 0) header.onMoving(isDragging, s / (float) threshold(), s, threshold(), maxDrag());
    }

    private void reset() {
        if (spinner != 0) moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void refresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(threshold(), false);
        if (header != null) {
            header.onReleased(this, threshold(), maxDrag());
            header.onStartAnimator(this, threshold(), maxDrag());
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void loadMore() {
        setState(RefreshState.Loading);
        moveSpinner(0, false);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** Runs the refresh listener now, as a pull past the header would. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        refresh();
        return true;
    }

    /** Runs the load-more listener now, as a pull past the footer would. */
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        loadMore();
        return true;
    }

    /** Closes the header; a finished refresh also clears "no more data". */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The duration that onFinish returns is ignored and the header closes at once; the
            // library keeps the finished header shown for that many milliseconds first.
            if (header != null) header.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            noMoreData = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            reset();
        }
        return this;
    }

    /** Further pulls up load nothing until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** No footer is drawn here, so there is nothing to follow the content. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) { return this; }

    /** While refreshing, touches don't reach the content. */
    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof MarginLayoutParams; }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new MarginLayoutParams(p); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }
}
