// Stand-in for Aliyun push (closed remote service): nothing works before init and register (which reads the app key and secret from the manifest); no message arrives unless handed in.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);
}
