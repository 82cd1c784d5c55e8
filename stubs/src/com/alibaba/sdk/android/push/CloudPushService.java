// Stand-in for Aliyun push (closed remote service): registration answers success; no message arrives unless handed in.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);
}
