/*
 * A JzvdStd player with its own layout. It sends back, share and favourite clicks to an optional
 * JzVideoListener and adds a second play/pause button whose icon follows the player state. It also
 * swaps the stock loading spinner for a custom loading view. Each extra view is looked up once in
 * init and null-checked wherever it is used, so a layout without one still works.
 */
package cn.cybevel.doctor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.cybevel.doctor.R;
import cn.jzvd.JzvdStd;

/**
 * Video page player (layout_my_jzstd): back, share and favourite buttons go to the page's
 * JzVideoListener, a play/pause button sits in the bottom bar and a LoadingView shows while loading.
 */
public class MyJzvd extends JzvdStd {
    /**
     * Stays null until setJzVideoListener is called, and it is checked before every call.
     */
    protected JzVideoListener jzVideoListener;
    protected ImageView startBottom, favorite;
    protected View newLoading;

    public interface JzVideoListener {
        void backClick();

        void shareClick();

        void favoritesClick();
    }

    public MyJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_jzstd;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        startBottom = findViewById(R.id.start_bottom);
        favorite = findViewById(R.id.screen);
        newLoading = findViewById(R.id.player_newLoading);
        // Wires the bottom play button, the favourite view (id screen) and share to this onClick.
        // A view missing from the layout is skipped.
        for (View v : new View[]{startBottom, favorite, findViewById(R.id.share)}) {
            if (v != null) v.setOnClickListener(this);
        }
    }

    public void setJzVideoListener(JzVideoListener listener) {
        jzVideoListener = listener;
    }

    /** Shows the favourite button as selected (favoured) or not. */
    public void setIfFavor(boolean favor) {
        if (favorite != null) favorite.setSelected(favor);
    }

    @Override
    public void onClick(View v) {
        // The bottom play button always goes to clickStart, even with no listener set. Back, share
        // and favourite reach the listener only when one is set. Otherwise these clicks fall to
        // super.onClick and get whatever JzvdStd does for those ids.
        int id = v.getId();
        if (id == R.id.start_bottom) {
            clickStart();
        } else if (jzVideoListener != null && id == R.id.back) {
            jzVideoListener.backClick();
        } else if (jzVideoListener != null && id == R.id.share) {
            jzVideoListener.shareClick();
        } else if (jzVideoListener != null && id == R.id.screen) {
            jzVideoListener.favoritesClick();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void updateStartImage() {
        // Runs after the stock start-button update so that the bottom button mirrors it. It shows
        // the pause icon only in STATE_PLAYING and the play icon in every other state.
        super.updateStartImage();
        if (startBottom != null) {
            startBottom.setImageResource(state == STATE_PLAYING ? R.drawable.jz_click_pause_selector : R.drawable.jz_click_play_selector);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Lets the stock logic set every control first. It then gives the custom loading view the
        // visibility meant for the spinner and keeps the spinner hidden, so only the custom view
        // ever shows.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        if (newLoading != null) newLoading.setVisibility(loadingPro);
        if (loadingProgressBar != null) loadingProgressBar.setVisibility(View.GONE);
    }
}
