// Stand-in for Aliyun push (closed remote service): nothing works before init and register (which reads the app key and secret from the manifest); no message arrives unless handed in.
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stand-in only: hands in a message, as the push channel would. */
    public void deliverMessage(Context context, CPushMessage message) {
        onMessage(context, message);
    }

    /** Stand-in only: hands in a tap on a notification, as the push channel would. */
    public void deliverNotificationOpened(Context context, String title, String summary, String extraMap) {
        onNotificationOpened(context, title, summary, extraMap);
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);
}
