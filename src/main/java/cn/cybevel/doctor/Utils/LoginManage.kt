/*
 * Gates an action behind a stored login flag. checkLogin runs the caller's callback when the
 * "isLogin" preference is true; otherwise it shows a loading popup and starts the one-key login
 * SDK flow: initOneKey, then requestPermission, getPhoneInfo, openLoginAuth and finally login_One.
 * login_One sends the operator token to the server and, on success, saves the returned account
 * fields and posts a sticky "isLogin" event. Every failure except an empty token dismisses the
 * popup and opens LoginPageActivity from the saved Activity, so checkLogin must set that Activity
 * before the async steps read it.
 */
package cn.cybevel.doctor.Utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.core.app.ActivityCompat

import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.LoginBean
import cn.cybevel.doctor.Network.HttpRequest

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import pub.devrel.easypermissions.EasyPermissions

import rxhttp.RxHttp

/**
 * Singleton state: the last Activity passed to checkLogin and one loading popup are shared by
 * later calls and async callbacks until a login flow fails or is cancelled, or the popup is
 * dismissed.
 */
object LoginManage {
    /**
     * Reused only while the same Activity keeps asking; dissLoading dismisses it and sets it back
     * to null.
     */
    var loadingPopup: LoadingPopupView? = null
    /**
     * Set by checkLogin and read later inside SDK and network callbacks to own the popup and
     * launch LoginPageActivity; failure branches set it back to null.
     */
    private var context: Activity? = null

    /**
     * 跳转拦截
     *
     * @param context
     */
    fun checkLogin(context: Activity?, check: goToCheck) {
        LoginManage.context = context
        // Only the stored boolean is checked, defaulting to false; login_One writes it as true
        // after a successful login.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            check.toDo()
        } else {
            onNoLoginedClick()
        }
    }

    private fun onNoLoginedClick() {
        if (loadingPopup == null || loadingPopup!!.context !== context) {
            // The popup is built with the Activity current at that moment and reused while that
            // Activity asks again before it is dismissed; a popup of an earlier (maybe finished)
            // Activity can't be shown.
            loadingPopup = XPopup.Builder(context).dismissOnBackPressed(false).asLoading("请稍等")
                .show() as LoadingPopupView
        } else {
            loadingPopup!!.show()
        }
        // The SDK flow starts both when a new popup was built and when an existing one was shown
        // again.
        initOneKey()
    }

    /**
     * Clearing the field makes the next onNoLoginedClick build a fresh popup; when there is no
     * popup, this does nothing.
     */
    fun dissLoading() {
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
            loadingPopup = null
        }
    }

    /**
     * 初始化SDK
     */
    fun initOneKey() {
        // The auth page theme is set again on each attempt, before the permission check decides
        // whether the SDK is used at all.
        OneKeyLoginManager.getInstance()
            .setAuthThemeConfig(ConfigUtils.getAConfig(App.getmInstance()), null)
        requestPermission()
    }

    /**
     * 一键登陆请求权限
     */
    fun requestPermission() {
        // Without READ_PHONE_STATE the SDK is never queried, and the else branch sends the user to
        // the login page.
        if (EasyPermissions.hasPermissions(App.getmInstance(), Manifest.permission.READ_PHONE_STATE)) {
            val startTime = System.currentTimeMillis()
            OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                Log.e("一键登录", "预取号： code==" + code + "   result==" + result)
                // Only code 1022 leads to the SDK authorization page; any other code falls back to
                // LoginPageActivity.
                if (code == 1022) {
                    dissLoading()
                    // The first listener only logs; the second receives the result string that is
                    // parsed as JSON below.
                    OneKeyLoginManager.getInstance().openLoginAuth(true,
                        { code, result ->
                            Log.e("一键登录", "授权1： code==" + code + "   result==" + result)
                        }) { code, result ->
                        Log.e("一键登录", "授权2： code==" + code)
                        try {
                            // A result that is not valid JSON throws here and ends in the catch
                            // branch, which opens the login page.
                            val jsonObject = JSONObject(result)
                            val token = jsonObject.optString("token")
                            // optString gives "" when the key is absent, so a missing token takes
                            // the else branch, which only clears the saved Activity.
                            if (token.length != 0) {
                                // The one-click path fills only grantType, the operator token and
                                // the app id and key; the other fields are empty strings.
                                login_One(
                                    "", "", "one_click",
                                    "", "", "", token, "YOUR_APP_ID", "YOUR_APP_KEY"
                                )
                            } else {
                                context = null
                            }
                        } catch (e: java.lang.Exception) {
                            dissLoading()
                            val intent = Intent(context, LoginPageActivity::class.java)
                            context!!.startActivity(intent)
                            context = null
                        }
                    }
                } else {
                    dissLoading()
                    val intent = Intent(context, LoginPageActivity::class.java)
                    context!!.startActivity(intent)
                    context = null
                }
            }
        } else {
            // The permission request is only started here; this branch does not wait for the
            // answer and goes straight to the login page.
            val perms = arrayOf(Manifest.permission.READ_PHONE_STATE)
            if (context != null) ActivityCompat.requestPermissions(context!!, perms, 123)
            ToastUtils.show("获取电话权限失败")
            dissLoading()
            val intent = Intent(context, LoginPageActivity::class.java)
            context!!.startActivity(intent)
            context = null
        }
    }

    /**
     * 登录请求
     */
    fun login_One(
        password: String, code: String, grantType: String, mobile: String, refreshToken: String,
        wxCode: String, operatorToken: String, appId: String, appKey: String
    ) {
        ToastUtils.show("请稍等,正在登录")
        // Every parameter is sent in the JSON body, empty ones included, and the response is
        // mapped to LoginBean.
        RxHttp.postJson(HttpRequest.register)
            .addHeader("token", "Bearer test")
            .add("grantType", grantType)
            .add("mobile", mobile)
            .add("password", password)
            .add("refreshToken", refreshToken)
            .add("wxCode", wxCode)
            .add("operatorToken", operatorToken)
            .add("appId", appId)
            .add("appKey", appKey)
            .add("code", code)
            .asClass(LoginBean::class.java)
            .subscribe({ loginBean ->
                Log.e("一键登录", "login: " + loginBean.isIsSuccess)
                // isIsSuccess alone decides between storing the session and falling back to the
                // login page.
                if (loginBean.isIsSuccess) {

                    //登录成功
                    ToastUtils.show("登录成功")
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                    // On the one-click path mobile is "", so an empty phone number is stored.
                    SPUtil.putString(App.getmInstance(), "userPhone", mobile.toString() + "")
                    SPUtil.putString(App.getmInstance(), "account", loginBean.data.account.toString() + "")
                    SPUtil.putString(App.getmInstance(), "token", loginBean.data.token.toString() + "")
                    SPUtil.putString(App.getmInstance(), "refreshToken", loginBean.data.refreshToken.toString() + "")
                    SPUtil.putString(App.getmInstance(), "tokenType", loginBean.data.tokenType.toString() + "")
                    SPUtil.putString(App.getmInstance(), "userId", loginBean.data.userId.toString() + "")
                    SPUtil.putString(App.getmInstance(), "name", loginBean.data.name.toString() + "")
                    SPUtil.putString(App.getmInstance(), "avatar", loginBean.data.avatar.toString() + "");

                    // Sticky, so subscribers that register later still receive it. This branch
                    // neither dismisses the popup nor clears the saved Activity.
                    EventBus.getDefault().postSticky("isLogin")
                } else {
                    Log.e("一键登录", "login: " + Gson().toJson(loginBean))
                    dissLoading()
                    val intent = Intent(context, LoginPageActivity::class.java)
                    context!!.startActivity(intent)
                    context = null
                }
            }) { throwable: Throwable? ->
                dissLoading()
                // A network or parsing error takes the same fallback as a rejected login.
                val intent = Intent(context, LoginPageActivity::class.java)
                context!!.startActivity(intent)
                context = null
            }
    }

    /**
     * The callback that checkLogin runs only when the stored login flag is true.
     */
    interface goToCheck {
        fun toDo()
    }
}
