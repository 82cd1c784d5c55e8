// Stand-in for Alibaba RPVerify face check (camera + closed service): a non-empty token passes, an empty one fails.
package com.alibaba.security.realidentity;

public class RPVerifyCheckEnvException extends Exception {
}
