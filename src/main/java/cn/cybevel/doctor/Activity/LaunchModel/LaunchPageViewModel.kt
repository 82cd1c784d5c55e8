/*
 * Holds the splash screen's network calls and exposes their outcomes as LiveData: data carries the
 * announcement list or null, and refreshTokenBoolean carries whether a token refresh succeeded.
 * Both requests are bound to this ViewModel through life(this) and publish with postValue, so
 * results may arrive off the main thread.
 */
package cn.cybevel.doctor.Activity.LaunchModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.FindByPostRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.Bean.ResponseBean.LoginBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import rxhttp.RxHttp

class LaunchPageViewModel : ScopeViewModel(Application()) {
    private val _refreshTokenBoolean = MutableLiveData<Boolean>()
    var data: MutableLiveData<List<FindByPostBean.DataBean>> = MutableLiveData()

    val refreshTokenBoolean: LiveData<Boolean>
        get() = _refreshTokenBoolean

    fun refreshTokenBoolean(zcisBoolean: Boolean) {
        _refreshTokenBoolean.postValue(zcisBoolean)
    }
    /**
     * Sends a refresh_token grant to the login endpoint with the stored phone and refresh token.
     * On success both new tokens are saved before true is posted, so the screen opened next reads
     * the fresh token; an unsuccessful reply or a request error posts false.
     */
    fun refreshToken(context: Context) {
        RxHttp.postJson(HttpRequest.login)
            .addHeader("token", "Bearer test")
            .add("grantType", "refresh_token")
            .add("mobile", SPUtil.getUserPhone(context))
            .add("password", "")
            .add("refreshToken", SPUtil.getrefreshToken(context))
            .add("code", "")
            .asClass(LoginBean::class.java)
            .life(this)
            .subscribe({ bean ->
                if (bean.isIsSuccess) {
                    SPUtil.putString(App.getmInstance(), "token", bean.data.token + "")
                    SPUtil.putString(App.getmInstance(), "refreshToken", bean.data.refreshToken + "")
                    refreshTokenBoolean(true)
                } else {
                    refreshTokenBoolean(false)
                }

            }) {
                refreshTokenBoolean(false)
            }

    }
    fun findByPost() {
        RxHttp.postJson(HttpRequest.findByPost)
            .addHeader("token", "Bearer test")
            .addAll(Gson().toJson(FindByPostRequestBean("5")))
            .asClass(FindByPostBean::class.java)
            .life(this)
            .subscribe({ bean ->
                Log.e("查询公告信息","" + Gson().toJson(bean))
                if (bean.isIsSuccess) {
                    // An unsuccessful reply shows the server's message and posts null, as a
                    // request error does, so observers get a value in every outcome.
                    data.postValue(bean.data)
                } else {
                    ToastUtils.show(bean.msg)
                    data.postValue(null)
                }
            }, {
                data.postValue(null)
            })
    }
}
