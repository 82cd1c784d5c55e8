// Stand-in for Aliyun push (closed remote service): registration answers success; no message arrives unless handed in.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
