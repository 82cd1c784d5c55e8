/*
 * Receives vivo push callbacks: a clicked notification is only logged with its message id and skip
 * content, and the registration id is saved through SPUtil under the key "VivoRegId".
 */
package cn.cybevel.doctor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.cybevel.doctor.Utils.SPUtil;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 继承OpenClientPushMessageReceiver并重写onNotificationMessageClicked函数
 */

public class IVivoPushMessageReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        if (upsNotificationMessage!=null) {
            Log.e("NPL", "获取通知内容如下:msgId = " + upsNotificationMessage.getMsgId() + ";customeContent=" + upsNotificationMessage.getSkipContent());
        }
    }
    @Override
    public void onReceiveRegId(Context context, String regId) {
        // TextUtils.isEmpty covers both null and "", so neither kind of id is ever stored.
        if (TextUtils.isEmpty(regId)) {
            Log.e("NPL", "获取RegId失败");
        } else {
            Log.e("Vivo", "获取RegId成功，regid = " + regId);
            // App.getmInstance() is set in App.onCreate, which runs before this receiver is
            // called.
            SPUtil.putString(App.getmInstance(), "VivoRegId", regId+ "");
        }

    }
}
