/*
 * Logs the outcome of setting the IM user profile; on error, the code and message are not logged.
 */
package cn.cybevel.doctor.Activity.ViewModel

import android.util.Log

import com.tencent.imsdk.v2.V2TIMCallback

internal class HomeViewModelIMuserInfo1() : V2TIMCallback {
    override fun onSuccess() {
        Log.e("IM", "IM用户信息设置成功")
    }

    override fun onError(p0: Int, p1: String?) {
        Log.e("IM", "IM用户信息设置失败")
    }

}
