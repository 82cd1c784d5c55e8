// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return;
        callback.onSuccess();
    }
}
