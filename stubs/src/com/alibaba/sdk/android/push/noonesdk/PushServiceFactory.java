// Stand-in for Aliyun push (closed remote service): nothing works before init and register (which reads the app key and secret from the manifest); no message arrives unless handed in.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {
    /** Set by init; register needs it. */
    private static boolean initialized;
    /** Set by a register that found the app key and secret; binding and the channel switches need it. */
    private static boolean registered;

    private static final CloudPushService SERVICE = new CloudPushService() {
        public void register(Context context, CommonCallback callback) {
            if (!initialized) {
                callback.onFailed("not_init", "PushServiceFactory.init was not called");
                return;
            }
            Bundle meta;
            try {
                meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                meta = null;
            }
            if (meta == null || isEmpty(meta.get("com.alibaba.app.appkey")) || isEmpty(meta.get("com.alibaba.app.appsecret"))) {
                callback.onFailed("no_appkey", "com.alibaba.app.appkey / com.alibaba.app.appsecret missing from the manifest");
                return;
            }
            registered = true;
            callback.onSuccess("success");
        }

        public void turnOnPushChannel(CommonCallback callback) {
            if (refused(callback)) return;
            callback.onSuccess("success");
        }

        public void turnOffPushChannel(CommonCallback callback) {
            if (refused(callback)) return;
            callback.onSuccess("success");
        }

        public void bindAccount(String account, CommonCallback callback) {
            if (refused(callback)) return;
            callback.onSuccess("success");
        }

        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (refused(callback)) return;
            callback.onSuccess("success");
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static boolean refused(CommonCallback callback) {
        if (!registered) callback.onFailed("not_registered", "init and register first");
        return !registered;
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
