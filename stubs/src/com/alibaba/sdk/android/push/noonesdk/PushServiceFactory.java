// Stand-in for Aliyun push (closed remote service): registration answers success; no message arrives unless handed in.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        public void turnOnPushChannel(CommonCallback callback) {
            callback.onSuccess("success");
        }

        public void turnOffPushChannel(CommonCallback callback) {
            callback.onSuccess("success");
        }

        public void bindAccount(String account, CommonCallback callback) {
            callback.onSuccess("success");
        }

        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            callback.onSuccess("success");
        }
    };

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
