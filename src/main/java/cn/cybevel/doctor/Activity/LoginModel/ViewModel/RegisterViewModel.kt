/*
 * Holds the input state of a phone-number registration screen and runs its two server calls. The
 * screen pushes field text into the setter methods and observes the LiveData fields for the
 * countdown label, the agreement text and the registration result. Daojishi starts a 60-second
 * countdown and requests an SMS code. isTextNull validates the fields and then calls register,
 * which saves the returned account data and reports the outcome through zcisBoolean.
 */
package cn.cybevel.doctor.Activity.LoginModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.widget.Button

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.CaptChaBean
import cn.cybevel.doctor.Bean.ResponseBean.RegisterBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttp

class RegisterViewModel : ScopeViewModel(Application()) {
    // MutableLiveData用于更新数据
    private val _phoneNumber = MutableLiveData("") // 初始化为空字符串
    val phoneNumber: LiveData<String> get() = _phoneNumber
    /**
     * Each setter posts an empty value and then the new one. postValue delivers on the main
     * thread, so reading the getter's value right after a call can still return the old text.
     */
    fun phoneNumber(phoneNumber: String) {
        _phoneNumber.postValue("")
        _phoneNumber.postValue(phoneNumber)
    }

    private val _yzmNumber = MutableLiveData("")
    val yzmNumber: LiveData<String> get() = _yzmNumber
    fun yzmNumber(yzmNumber: String) {
        _yzmNumber.postValue("")
        _yzmNumber.postValue(yzmNumber)
    }

    private val _pwdNumber = MutableLiveData("")
    val pwdNumber: LiveData<String> get() = _pwdNumber
    fun pwdNumber(pwdNumber: String) {
        _pwdNumber.postValue("")
        _pwdNumber.postValue(pwdNumber)
    }

    private val _pwdNumberAgain = MutableLiveData("")
    val pwdNumberAgain: LiveData<String> get() = _pwdNumberAgain
    fun pwdNumberAgain(pwdNumberAgain: String) {
        _pwdNumberAgain.postValue("")
        _pwdNumberAgain.postValue(pwdNumberAgain)
    }

    private val _yzmisBoolean = MutableLiveData(false)
    val yzmisBoolean: LiveData<Boolean> get() = _yzmisBoolean
    fun _yzmBoolean(yzmNumber: Boolean) {
        _yzmisBoolean.postValue(false)
        _yzmisBoolean.postValue(yzmNumber)
    }

    /**
     * Only one countdown exists at a time: Daojishi cancels the previous timer before replacing
     * it, and onCleared cancels it when the ViewModel ends.
     */
    private var timer: CountDownTimer? = null
    private val _djsNumber = MutableLiveData("")
    val djsNumber: LiveData<String> get() = _djsNumber
    fun yyzmdjsNumber(yzmNumber: String) {
        _djsNumber.postValue("")
        _djsNumber.postValue(yzmNumber)
    }

    private val _zcisBoolean = MutableLiveData(false)
    val zcisBoolean: LiveData<Boolean> get() = _zcisBoolean
    fun zcisBoolean(zcisBoolean: Boolean) {
        _zcisBoolean.postValue(false)
        _zcisBoolean.postValue(zcisBoolean)
    }

    private val _xytext = MutableLiveData("")
    val xytext: LiveData<String> get() = _xytext
    fun xytexttoString(xy: String) {
        _xytext.postValue("")
        _xytext.postValue(xy)
    }

    private var mApplication: Application? = null
    private var mContext: Context? = null
    /**
     * This is an ordinary method, not a constructor, and it must run before Daojishi, which
     * dereferences mContext with !!. It also fills the agreement text, which contains an HTML font
     * tag, and sets the starting label of the code button.
     */
    fun RegisterViewModel(application: Application, context: Context) {
        this.mApplication = application
        this.mContext = context
        xytexttoString("同意<font color ='#69A5FD'>医师圈用户协议</font>")
        yyzmdjsNumber("获取验证码")
    }

    //验证码获取
    fun Daojishi(view: Button) {
        // The field starts as an empty string, so an untouched phone field stops here with a
        // toast, before any timer or request starts.
        if (phoneNumber.value.toString().isEmpty()) {
            ToastUtils.show("请输入手机号!")
            return
        }
        view.background =
            mContext!!.resources.getDrawable(R.drawable.btn_yzm_bg_shape18_s) // btn原生成bg
        timer?.cancel()
        // Counts down 60000 ms in 1000 ms ticks, writing the whole seconds left on each tick. For
        // example, 59999 ms gives 59999 / 1000 = 59, so the label reads "59s". onFinish then
        // replaces the label with the retry text.
        timer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val s: String = (millisUntilFinished / 1000).toString() + "s"
                yyzmdjsNumber(s)
            }

            override fun onFinish() {
                yyzmdjsNumber("重新获取")
            }
        }.start()
        Getcaptcha(phoneNumber.value.toString())
    }

    //验证是否能登录
    fun isTextNull(type: Boolean) {
        // The checks run in order: phone, then code, then the agreement flag passed in as type.
        // The first failure shows a toast and returns. Only when all three pass is register
        // called, with grant type "captcha" and an empty refresh token.
        if (phoneNumber.value.toString().isEmpty()) {
            ToastUtils.show("请输入手机号!")
            return
        }
        if (yzmNumber.value.toString().isEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (!type) {
            ToastUtils.show("请先勾选同意用户协议")
            return
        } else {
            register(
                pwdNumber.value.toString().trim(),
                yzmNumber.value.toString(),
                "captcha",
                phoneNumber.value.toString(),
                ""
            )
        }

    }

    fun intentUserAgreementActivity() {
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any pending ticks so the countdown does not keep posting to djsNumber after the
        // ViewModel is cleared.
        timer?.cancel()
        timer = null
    }

    //返回按钮
    fun finishPage(ac: Activity) {
        ac.finish()
    }

    /**
     * 获取验证码
     */
    fun Getcaptcha(mobile: String) {
        // life(this) ties the request to this ViewModel's scope, so its callbacks are disposed
        // once the ViewModel is cleared. The result only shows a toast and changes no state.
        RxHttp.get(HttpRequest.captcha)
            .addHeader("token", "Bearer test")
            .addQuery("mobile", mobile)
            .addQuery("type", "REGISTER_APP_USER")
            .asClass(CaptChaBean::class.java)
            .life(this)
            .subscribe({
                when (it.isIsSuccess) {
                    true -> ToastUtils.show("短信发送成功!请等待")
                    false -> ToastUtils.show("短信发送失败!请等待")
                }
            }, {
                ToastUtils.show(it.message)
            })
    }

    /**
     * 注册
     */
    fun register(
        password: String,
        code: String,
        grantType: String,
        mobile: String,
        refreshToken: String
    ) {
        RxHttp.postJson(HttpRequest.register)
            .addHeader("token", "Bearer test")
            .add("grantType", grantType)
            .add("mobile", mobile)
            .add("invitationCode", password)
            .add("password", "")
            .add("refreshToken", refreshToken)
            .add("code", code)
            .asClass(RegisterBean::class.java)
            .life(this)
            .subscribe({
                // On success, the returned user fields are written to SPUtil storage. The + ""
                // concatenations turn a null field into the text "null"; for example, a missing
                // avatar is stored as "null".
                when (it.isIsSuccess) {
                    true -> {
                        ToastUtils.show("登录成功")
                        //存储token
                        SPUtil.putBoolean(App.getmInstance(),"isLogin",true)
                        SPUtil.putString(App.getmInstance(), "userPhone", "${mobile}")
                        SPUtil.putString(App.getmInstance(),"account","${it.data.account}")
                        SPUtil.putString(App.getmInstance(), "token", it.data.token+"")
                        SPUtil.putString(App.getmInstance(), "refreshToken", it.data.refreshToken + "")
                        SPUtil.putString(App.getmInstance(), "tokenType", it.data.tokenType + "")
                        SPUtil.putString(App.getmInstance(), "userId", it.data.userId + "")
                        SPUtil.putString(App.getmInstance(), "name", it.data.name + "")
                        SPUtil.putString(App.getmInstance(), "avatar", it.data.avatar + "")
                        // 登陆成功
                        SPUtil.putBoolean(App.getmInstance(),"isLogin",true)
                        // Posted as sticky so that subscribers registering after this point still
                        // receive the login event.
                        EventBus.getDefault().postSticky("isLogin")
                        zcisBoolean(true)
                    }

                    false -> {
                        // Any failure shows the server message and posts false, whatever the code.
                        ToastUtils.show(it.msg)
                        if (it.code == "-10") {
                            zcisBoolean(false)
                        } else {
                            zcisBoolean(false)
                        }
                    }
                }
            }, {
                // Network or parsing errors never touch zcisBoolean, so observers see no result
                // change.
                ErrorInfo(it).show()
            })

    }

}
