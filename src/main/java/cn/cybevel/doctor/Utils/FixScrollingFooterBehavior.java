/*
 * A scrolling-view behavior that, besides the usual offset below an AppBarLayout, pads the child's
 * bottom by the app bar's remaining visible scroll range, so the end of the content stays
 * reachable on screen.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
                                          View dependency) {
        // The first dependency is cast to AppBarLayout and cached; later calls keep using it.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        // Example: a range of 200 px with top 0 (expanded) gives 200; fully collapsed, with top
        // -200, gives 0.
        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean updateLayout = newBottomPadding != child.getPaddingBottom();
        if (updateLayout) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), newBottomPadding);
            child.requestLayout();
        }
        // Reports a change if the superclass moved the child or the padding changed, so the layout
        // is redone.
        return updateLayout || result;
    }

    private int calculateBottomPadding(AppBarLayout dependency) {
        return dependency.getTotalScrollRange() + dependency.getTop();
    }

}
