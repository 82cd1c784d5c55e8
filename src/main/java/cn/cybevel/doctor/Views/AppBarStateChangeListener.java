package cn.cybevel.doctor.Views;

import com.google.android.material.appbar.AppBarLayout;

/**
 * monitor the AppBarLayout expand or collapse animation
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener{

    public enum State{
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * The state starts as IDLE, so the first offset part-way through fires nothing.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i ){
        // Offsets are 0 or negative. 0 is checked first, so a bar with scroll range 0 counts as
        // expanded. Reaching the full range counts as collapsed.
        if (i == 0){//Expanded
            if (mCurrentState != State.EXPANDED){
                onStateChanged( appBarLayout , State.EXPANDED ,i);
            }
            mCurrentState = State.EXPANDED;
        }else if(Math.abs(i) >= appBarLayout.getTotalScrollRange()){
            if (mCurrentState != State.COLLAPSED){
                onStateChanged(appBarLayout , State.COLLAPSED , i);
            }
            mCurrentState = State.COLLAPSED;
        }else{
            // The callback fires only when the state changes, not on every offset.
            if (mCurrentState != State.IDLE){
                onStateChanged(appBarLayout , State.IDLE , i);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Notification of a state change. Will always be one of EXPANDED, COLLAPSED, or IDLE.
     *
     * @param appBarLayout The layout
     * @param state the state change
     * @param verticalOffset the vertical offset so we can calculate the transformation
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
