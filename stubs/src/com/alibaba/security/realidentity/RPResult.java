// Stand-in for Alibaba RPVerify face check (camera + closed service): a non-empty token passes, an empty one fails.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
