package cn.cybevel.doctor;

import android.app.Application;
import android.util.Log;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.toast.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * Application singleton that also holds the most recent BaseResp for other screens to read.
 */
public class App extends Application {

    /** Placeholder for the SDKAppID of the app's Tencent IM application. */
    private static final int IM_SDK_APP_ID = 0;
    private static App mInstance;
    public BaseResp resp;

    @Override
    public void onCreate() {
        super.onCreate();
        // getmInstance returns null until this line has run in onCreate.
        mInstance = this;
        ToastUtils.init(this);
        initBackActivity();
        initIM();
        initCloudChannel();
        initVivoPush();
    }


    public static App getmInstance() {
        return mInstance;
    }

    private void initBackActivity() {
        BGASwipeBackHelper.init(this, null);
    }

    /**
     * IM login, conversations and messages are refused until the SDK is initialised.
     */
    private void initIM() {
        V2TIMManager.getInstance().initSDK(this, IM_SDK_APP_ID, new V2TIMSDKConfig());
    }

    /**
     * Aliyun push: the app key and secret are read from the manifest's meta-data. Account and tag
     * binding and the channel switches work only after register has succeeded.
     */
    private void initCloudChannel() {
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("推送", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("推送", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * vivo push: IVivoPushMessageReceiver gets the reg id only once the client is initialised and
     * push is turned on.
     */
    private void initVivoPush() {
        PushClient.getInstance(this).initialize();
        PushClient.getInstance(this).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.e("Vivo", "turnOnPush state: " + state);
            }
        });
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
