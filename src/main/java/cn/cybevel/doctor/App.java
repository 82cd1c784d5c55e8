package cn.cybevel.doctor;

import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Application singleton that also holds the most recent BaseResp for other screens to read.
 */
public class App extends Application {

    private static App mInstance;
    public BaseResp resp;

    @Override
    public void onCreate() {
        super.onCreate();
        // getmInstance returns null until this line has run in onCreate.
        mInstance = this;
        ToastUtils.init(this);
        initBackActivity();
    }


    public static App getmInstance() {
        return mInstance;
    }

    private void initBackActivity() {
        BGASwipeBackHelper.init(this, null);
    }


    /**
     * Keeps only the latest response; each call replaces the previous one.
     */
    public void setResp(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
