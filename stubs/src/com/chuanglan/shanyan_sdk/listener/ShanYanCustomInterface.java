// Stand-in for ShanYan one-click login (carrier service): no carrier number here, so getPhoneInfo reports 1023.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
