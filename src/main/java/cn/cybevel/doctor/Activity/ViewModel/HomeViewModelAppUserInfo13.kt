/*
 * Handles the IM login result. On success it copies the username, photo URL and gender from the
 * bean into the IM profile through the model, then calls setLixianTuisong; on failure it only logs
 * the code and message.
 */
package cn.cybevel.doctor.Activity.ViewModel

import android.util.Log

import cn.cybevel.doctor.Bean.ResponseBean.AppUserInfoBean

import com.tencent.imsdk.v2.V2TIMCallback

internal class HomeViewModelAppUserInfo13(private val model: HomeViewModel, private val bean:AppUserInfoBean) : V2TIMCallback {
    override fun onSuccess() {
        Log.e("IM", "IM登录成功")
        model.IMuserInfo(bean.data.username + "", bean.data.photoUrl + "", bean.data.gender + "") //设置用户信息

        model.setLixianTuisong()
    }

    override fun onError(p0: Int, p1: String?) {
        Log.e("IM", "IM登录失败"+p0+"/"+p1)
    }

}
