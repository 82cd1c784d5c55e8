// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
