/*
 * Logs, under the VivoRegId tag, whether the report succeeded; a failure also logs its code and
 * message, and nothing else happens.
 */
package cn.cybevel.doctor.Activity.ViewModel

import android.util.Log

import com.tencent.imsdk.v2.V2TIMCallback

internal class HomeViewModelSetLixianTuisong2() : V2TIMCallback {
    override fun onSuccess() {
        Log.e("VivoRegId", "onSuccess: 上报成功")
    }

    override fun onError(p0: Int, p1: String?) {
        Log.e("VivoRegId", "onSuccess: 上报不成功"+p0+p1)
    }

}
