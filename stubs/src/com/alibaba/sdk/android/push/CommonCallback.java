// Stand-in for Aliyun push (closed remote service): nothing works before init and register (which reads the app key and secret from the manifest); no message arrives unless handed in.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
