// Stand-in for ShanYan one-click login (carrier service): no carrier number here, so getPhoneInfo reports 1023.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
