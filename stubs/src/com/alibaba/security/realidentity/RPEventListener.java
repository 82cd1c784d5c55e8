// Stand-in for Alibaba RPVerify face check (camera + closed service): a non-empty token passes, an empty one fails.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult auditResult, String code, String msg);
}
