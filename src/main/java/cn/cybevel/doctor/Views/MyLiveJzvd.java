package cn.cybevel.doctor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.cybevel.doctor.R;

/**
 * Meeting page player (layout_my_zhibojzstd): MyJzvd plus the live status, the viewer count, and
 * no seeking while a live stream plays.
 */
public class MyLiveJzvd extends MyJzvd {
    private boolean showSeek = true;
    private TextView liveStatus, viewers;
    private View liveIcon;

    public interface JzVideoListener extends MyJzvd.JzVideoListener {
    }

    public MyLiveJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_zhibojzstd;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        liveStatus = findViewById(R.id.tv_live_stuta);
        viewers = findViewById(R.id.tv_people_guankanrenshu);
        liveIcon = findViewById(R.id.iv_live_stuta);
    }

    /** Viewer count, shown while live (1) or for a replay (4). */
    public void setliveRenshu(int status, String renshu) {
        if (viewers == null) return;
        viewers.setText(renshu + "观看");
        viewers.setVisibility(status == 1 || status == 4 ? View.VISIBLE : View.GONE);
    }

    /** 0 not started, 1 live, 4 replay, else ended. */
    public void setlive_stuta(int status) {
        if (liveIcon != null) liveIcon.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        if (liveStatus != null) {
            liveStatus.setText(status == 0 ? "未开始" : status == 1 ? "直播中" : status == 4 ? "回放" : "已结束");
        }
    }

    /** Live streams have no progress: hides the seek bar, times and bottom progress. */
    public void setShowSeek(boolean show) {
        showSeek = show;
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        progressBar.setVisibility(vis);
        currentTimeTextView.setVisibility(vis);
        totalTimeTextView.setVisibility(vis);
        if (!show) bottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg,
                showSeek ? bottomPro : View.GONE, retryLayout);
    }
}
