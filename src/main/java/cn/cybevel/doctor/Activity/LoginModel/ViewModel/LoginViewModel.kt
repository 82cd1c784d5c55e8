/*
 * Holds the login form state as LiveData, checks it, and sends the login, SMS code and WeChat
 * requests through RxHttp. Each request is tied to this view model's lifetime by life(this). The
 * screen must call LoginViewModel(context, activity) first, because Daojishi and login later
 * force-unwrap the context and activity stored there. Input arrives through the setter methods;
 * isTextNull checks it and calls login. On success the response fields are saved with SPUtil, a
 * sticky "isLogin" event is posted on EventBus, and the activity finishes. A countdown timer feeds
 * the button text in djsNumber and is cancelled in onCleared.
 */
package cn.cybevel.doctor.Activity.LoginModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.Button

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.CaptChaBean
import cn.cybevel.doctor.Bean.ResponseBean.LoginBean
import cn.cybevel.doctor.Bean.ResponseBean.WxDataBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttp

/**
 * 派生于ScopeViewModel；负责登录相关的数据与网络请求
 */
class LoginViewModel : ScopeViewModel {
    /**
     * mContext and ac stay null until LoginViewModel(context, acs) runs.
     */
    private var mContext: Context? = null
    private var timer: CountDownTimer? = null
    private var ac: Activity? = null
    /**
     * The no-argument constructor hands a newly created Application to ScopeViewModel.
     */
    constructor() : super(Application())
    /**
     * This is an ordinary method, not a constructor. It stores the context and activity, then
     * seeds the code-button text and the agreement text.
     */
    fun LoginViewModel(   context: Context, acs: Activity ) {
        this.mContext = context
        this.ac = acs
        yyzmdjsNumber("获取验证码")
        xytexttoString("同意<font color ='#69A5FD'>医师圈用户协议</font>")
    }

    //协议描述
    private val _xytext: MutableLiveData<String> = MutableLiveData("")
    val xytext: LiveData<String> = _xytext
    /**
     * The agreement string can carry HTML font markup, as the seed value shows. It is sent with
     * postValue, so any thread may call this.
     */
    fun xytexttoString(xy: String) {
        _xytext.postValue("")
        _xytext.postValue(xy)
    }

    //验证码获取
    fun Daojishi(type: String, view: Button) {
        // _phoneNumber starts as "", so a field the user never touched reads as empty here.
        if (phoneNumber.value.toString().length == 0) {
            ToastUtils.show("请输入手机号!")
            return
        } else {
            view.background =
                this.mContext!!.resources.getDrawable(R.drawable.btn_yzm_bg_shape18_s)
            // Cancelling the previous timer stops repeated taps from running two countdowns that
            // both write djsNumber.
            timer?.cancel()
            // The total is 60 000 ms with a tick every 1000 ms, which gives about sixty updates.
            timer = object : CountDownTimer(1 * 60 * 1000.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the remainder: 59 999 ms left gives 59, so the text
                    // is "59s".
                    yyzmdjsNumber((millisUntilFinished / 1000).toString() + "s")
                }
                override fun onFinish() {
                    yyzmdjsNumber("重新获取")
                }
            }
            //倒计时开始
            timer!!.start()
        }
        // The SMS request is sent after the countdown starts, and the type argument is passed
        // through unchanged as a query parameter.
        getYZMNumber(phoneNumber.value.toString(), type)
    }

    /**
     * Cancelling here stops the timer from posting countdown text after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer = null
    }

    private val _loginType = MutableLiveData<String>()

    /**
     * 登录类型
     */
    val loginType: LiveData<String>
        get() = _loginType

    /**
     * This uses postValue, so the login type can be set from any thread.
     */
    fun loginType(loginType: String) {
        this._loginType.postValue(loginType)
    }

    private val _phoneNumber = MutableLiveData<String>("")

    /**
     * 手机号
     */
    val phoneNumber: LiveData<String>
        get() = _phoneNumber

    /**
     * Clearing to "" and then appending the argument leaves exactly the argument, because
     * "".plus(x) is x. setValue must run on the main thread.
     */
    fun phoneNumber(phoneNumber: String) {
        _phoneNumber.setValue("")
        _phoneNumber.setValue(_phoneNumber.getValue()?.plus(phoneNumber))
    }

    private val _yzmNumber = MutableLiveData<String>()

    /**
     * 验证码
     */
    val yzmNumber: LiveData<String>
        get() = _yzmNumber

    /**
     * setValue must run on the main thread.
     */
    fun yzmNumber(yzmNumber: String) {
        _yzmNumber.setValue(yzmNumber)
    }

    private val _pwdNumber = MutableLiveData<String>()

    /**
     * 密码
     */
    val pwdNumber: LiveData<String>
        get() = _pwdNumber

    fun pwdNumber(yzmNumber: String) {
        _pwdNumber.setValue(yzmNumber)
    }

    private val _djsNumber = MutableLiveData<String>("")

    /**
     * 验证码倒计时文字
     */
    val djsNumber: LiveData<String>
        get() = _djsNumber

    /**
     * This uses postValue, so the CountDownTimer callbacks and LoginViewModel can both call it.
     */
    fun yyzmdjsNumber(yzmNumber: String) {
        _djsNumber.postValue("")
        _djsNumber.postValue(yzmNumber)
    }

    // 登录操作，
    fun isTextNull(loginType: String, type: Boolean) {
        if (phoneNumber.value.toString().length == 0) {
            ToastUtils.show("请输入手机号")
            return
        } else {
            // A login type of "0" selects code login; any other string selects password login.
            if (loginType == "0") {
                // 验证码登录
                if (yzmNumber.value.toString().length == 0) {
                    ToastUtils.show("请输入验证码")
                    return
                } else {
                    // type is the agreement-checkbox state. It is checked after the field checks,
                    // so a missing field is reported before the agreement prompt.
                    if (!type) {
                        ToastUtils.show("请先勾选同意用户协议")
                        return
                    } else {
                        //业务操作
                        login("", yzmNumber.value.toString(), "captcha", phoneNumber.value.toString(), "", "", "", "", "")
                    }
                }
            } else {
                //密码登录
                if (pwdNumber.value.toString().length == 0) {
                    ToastUtils.show("请输入密码")
                    return
                } else {
                    //业务操作
                    if (!type) {
                        ToastUtils.show("请先勾选同意用户协议")
                        return
                    } else {
                        login(pwdNumber.value.toString(), "", "password", phoneNumber.value.toString(), "", "", "", "", "")
                    }
                }
            }
        }
    }
    /**
     * 1.验证码登录
     * 2.密码登录
     */
    fun login(password: String, code: String, grantType: String, mobile: String, refreshToken: String, wxCode: String, operatorToken: String, appId: String, appKey: String) {
        // All nine fields go into the JSON body; isTextNull passes empty strings for the ones the
        // chosen grantType does not use.
        RxHttp.postJson(HttpRequest.login)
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
            .life(this)
            .subscribe({ bean ->
                if (bean.isIsSuccess) { //保存用户信息
                    // A null response field becomes the text "null" when it is appended to "", so
                    // every key always receives a string.
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                    SPUtil.putString(App.getmInstance(), "userPhone", mobile + "")
                    SPUtil.putString(App.getmInstance(), "account", bean.data!!.account + "")
                    SPUtil.putString(App.getmInstance(), "token", bean.data!!.token + "")
                    SPUtil.putString(App.getmInstance(), "refreshToken", bean.data!!.refreshToken + "")
                    SPUtil.putString(App.getmInstance(), "tokenType", bean.data!!.tokenType + "")
                    SPUtil.putString(App.getmInstance(), "userId", bean.data!!.userId.toString() + "")
                    SPUtil.putString(App.getmInstance(), "name", bean.data!!.name.toString() + "")
                    SPUtil.putString(App.getmInstance(), "avatar", bean.data!!.avatar.toString() + "")
                    //登录成功
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                    // 使用粘性事件通知账号登录成功
                    EventBus.getDefault().postSticky("isLogin")
                    // The event is sticky, so a screen that subscribes after this finish still
                    // receives "isLogin".
                    ac!!.finish()
                } else {
                    // Server-side failures show the message the server sent. Transport or parsing
                    // errors reach the lambda below, which shows a fixed message instead.
                    ToastUtils.show(bean.msg)
                }
            }) { e -> ToastUtils.show("登录失败，请确定该账号是否注册") }
    }

    /**
     * 1.获取验证码
     */
    fun getYZMNumber(mobile: String, type: String) {
        // The type given to Daojishi is forwarded here as a query parameter next to the mobile
        // number.
        RxHttp.get(HttpRequest.captcha)
            .addHeader("token", "Bearer test")
            .addQuery("mobile", mobile)
            .addQuery("type", type)
            .asClass(CaptChaBean::class.java)
            .life(this)
            .subscribe({ bean ->
                if (bean.isIsSuccess) {
                    ToastUtils.show("短信发送成功!请等待")
                } else {
                    ToastUtils.show("短信发送失败!请等待")
                }
            }) { e ->
                val errorInfo = ErrorInfo(e)
                // ErrorInfo is built from the throwable, and its show() call presents the error.
                errorInfo.show()
            }
    }

    /**
     * 2.微信登录
     */
    private val _wxMsg = MutableLiveData<String>()

    /**
     * 微信错误信息
     */
    val wxMsg: LiveData<String>
        get() = _wxMsg
    private val _wxtag = MutableLiveData<String>()

    /**
     * 微信登录
     */
    val wxtag: LiveData<String>
        get() = _wxtag

    /**
     * This sends the same body as login plus openId, but posts it to HttpRequest.register instead
     * of HttpRequest.login.
     */
    fun loginWX(
        password: String,
        code: String,
        grantType: String,
        mobile: String,
        refreshToken: String,
        wxCode: String,
        openIds: String,
        operatorToken: String,
        appId: String,
        appKey: String
    ) {
        // The grant type, mobile and openId are logged before the request is sent.
        Log.e("微信登录", "loginWX grantType: $grantType")
        Log.e("微信登录", "loginWX mobile: $mobile")
        Log.e("微信登录", "loginWX openIds: $openIds")
        RxHttp.postJson(HttpRequest.register)
            .addHeader("token", "Bearer test")
            .add("grantType", grantType)
            .add("mobile", mobile)
            .add("password", password)
            .add("refreshToken", refreshToken)
            .add("wxCode", wxCode)
            .add("openId", openIds)
            .add("operatorToken", operatorToken)
            .add("appId", appId)
            .add("appKey", appKey)
            .add("code", code)
            .asClass(LoginBean::class.java)
            .life(this)
            .subscribe({ bean ->
                if (bean.isIsSuccess) {
                    //登录成功||||||||||||||||
                    try { //登录成功
                        ToastUtils.show("登录成功")
                        // The session is saved, and observers are notified, only when userId
                        // converts to a non-empty string.
                        if (bean.data!!.userId.toString().length != 0) { //保存用户信息
                            SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                            SPUtil.putString(App.getmInstance(), "userPhone", mobile + "")
                            SPUtil.putString(App.getmInstance(), "account", bean.data!!.account + "")
                            SPUtil.putString(App.getmInstance(), "token", bean.data!!.token + "")
                            SPUtil.putString(App.getmInstance(), "refreshToken", bean.data!!.refreshToken + "")
                            SPUtil.putString(App.getmInstance(), "tokenType", bean.data!!.tokenType + "")
                            SPUtil.putString(App.getmInstance(), "userId", bean.data!!.userId.toString() + "")
                            SPUtil.putString(App.getmInstance(), "name", bean.data!!.name.toString() + "")
                            SPUtil.putString(App.getmInstance(), "avatar", bean.data!!.avatar.toString() + "")
                            //登录成功
                            SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                            // The value "1" on wxtag tells observers that the WeChat login
                            // finished. This activity is not finished here, unlike in login.
                            _wxtag.postValue("1")
                            // 使用粘性事件通知账号登录成功
                            EventBus.getDefault().postSticky("isLogin")
                        }
                        //登录成功||||||||||||||||
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    // On failure, the server's msg is parsed as JSON into WxDataBean.
                    try { //微信登录的一些列响应数据字典！
                        Log.e("", "loginWX: " + Gson().toJson(bean))
                        val bean2: WxDataBean = Gson().fromJson<WxDataBean>(bean.msg, WxDataBean::class.java)
                        // When the parsed openId is non-empty, the raw msg string is forwarded
                        // through wxMsg for the screen to act on.
                        if (bean2.openId.length != 0) {
                            _wxMsg.postValue(bean.msg)
                        }
                    } catch (e: Exception) { //错误登录
                        // A msg that does not parse as WxDataBean lands here and is shown as an
                        // ordinary failure.
                        ToastUtils.show("登录失败," + bean.msg)
                    }
                }
            }) { e ->
                ToastUtils.show("登录失败")
                // Transport errors show a fixed toast first, then the details from ErrorInfo.
                val errorInfo = ErrorInfo(e)
                errorInfo.show()
            }
    }
}
