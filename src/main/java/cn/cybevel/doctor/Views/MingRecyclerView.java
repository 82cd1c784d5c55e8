package cn.cybevel.doctor.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The board page's list under a collapsing app bar: when a downward fling reaches the top, the rest
 * of the fling goes to the app bar so it opens too.
 */
public class MingRecyclerView extends RecyclerView {
    private int flingVelocityY;

    public MingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE && flingVelocityY < 0 && !canScrollVertically(-1)) {
                    dispatchNestedFling(0, flingVelocityY, false);
                }
                if (newState != SCROLL_STATE_SETTLING) flingVelocityY = 0;
            }
        });
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        flingVelocityY = velocityY;
        return super.fling(velocityX, velocityY);
    }
}
