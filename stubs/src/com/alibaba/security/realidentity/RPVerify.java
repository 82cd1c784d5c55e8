// Stand-in for Alibaba RPVerify face check (camera + closed service): a non-empty token passes, an empty one fails.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {
    private RPVerify() {
    }

    public static void init(Context context) throws RPVerifyCheckEnvException {
    }

    /** Finishes on the main looper: AUDIT_PASS for a non-empty token, AUDIT_FAIL (code 3001) otherwise. */
    public static void start(Context context, String verifyToken, RPEventListener listener) {
        boolean ok = verifyToken != null && !verifyToken.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(ok ? RPResult.AUDIT_PASS : RPResult.AUDIT_FAIL,
                ok ? "1" : "3001", ok ? "success" : "verifyToken is empty"));
    }
}
