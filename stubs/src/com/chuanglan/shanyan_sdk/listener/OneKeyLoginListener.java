// Stand-in for ShanYan one-click login (carrier service): no carrier number here, so getPhoneInfo reports 1023.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
