/*
 * A RecyclerView layout manager that places items in adapter order, filling each row left to right
 * between the paddings. When the next item would pass the right edge, a new row starts below the
 * tallest item of the previous row. Each layout pass places all items at once, and the manager
 * adds no scrolling.
 */
package cn.cybevel.doctor.Views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout for the search-history tags: items run left to right and wrap to the next row.
 * With isAutoHeight a wrap_content list takes the height of its rows.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {
    private final boolean isAutoHeight;

    public MyLayoutManager(Context context, boolean isAutoHeight) {
        this.isAutoHeight = isAutoHeight;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // When true, RecyclerView measures itself by running this layout, so a wrap_content list
        // takes the height of its rows.
        return isAutoHeight;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds from scratch: every view is scrapped and each position is fetched and
        // measured again.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), top = getPaddingTop(), rowHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the row still
            // gets a row to itself. For example, with right 300, left 200 and w 150, the item
            // moves down to top + rowHeight at the left padding.
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + w - lp.rightMargin, top + h - lp.bottomMargin);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
