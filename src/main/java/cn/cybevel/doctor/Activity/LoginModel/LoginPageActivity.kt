/*
 * Runs the login screen and switches among a phone-and-code form, a phone-and-password form, a
 * variant with a back action and a guest view, all through LoginViewModel. onCreate sets up the
 * status bar and EventBus, registers with ActivityUtil, creates the ViewModel and hands it this
 * activity, then calls initView and initClick. initView sets the starting mode, binds the
 * agreement text, mode and countdown LiveData to the views, and either restores the stored consent
 * or shows the consent popup. initClick pushes typed input into the ViewModel and has it validate
 * when the login button is pressed; the mode string logintype lives here and is mirrored through
 * loginType.
 */
package cn.cybevel.doctor.Activity.LoginModel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.LoginModel.ViewModel.LoginViewModel
import cn.cybevel.doctor.Activity.UserAgreementActivity
import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.ConfigUtils
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.StatusBarUtils
import cn.cybevel.doctor.Utils.WeChatShareUtil
import cn.cybevel.doctor.Views.YingShiXieyiPopup

import com.androidlove.myapplication.Util.ActivityUtil
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPageActivity : AppCompatActivity() {


    /**
     * Created in onCreate; every later call uses !!, so each one relies on onCreate having run
     * first.
     */
    var loginViewModel: LoginViewModel? = null

    /**
     * Whether the agreement box is ticked. The checkbox listener and the stored consent set it,
     * and it is handed to isTextNull on login.
     */
    var type = false//协议是否同意

    /**
     * Mode string: "0" shows the phone-and-code form, "1" the phone-and-password form, "3" the
     * code form with a back label on close, and "5" a guest view with no form.
     */
    var logintype = "0"//默认登录方式

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_page)

        //状态栏
        StatusBarUtils.transparencyBar(this)
        StatusBarUtils.StatusBarLightMode(this)

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard keeps the activity from being registered twice, which EventBus rejects
            // with an exception.
            EventBus.getDefault().register(this)
        }

        //activitylist
        ActivityUtil.getInstance()!!.addActivity(this)

        //ViewModel
        loginViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        // Hands the activity to the ViewModel before any LiveData is observed or any input is
        // pushed.
        loginViewModel!!.LoginViewModel(this, this)

        initView()
        initClick()

    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            // Clears every sticky event on the default bus, not only this screen's, so a leftover
            // "isZcLogin" cannot close the next login screen as soon as it registers.
            EventBus.getDefault().removeAllStickyEvents()
        } catch (e: Exception) {
        }
    }

    /**
     * Because delivery is sticky, an "isZcLogin" posted before this screen registered still
     * arrives at registration and closes it at once; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isZcLogin") {
            try {
                finish()
            } catch (e: java.lang.Exception) {
            }
        }
    }


    //加载
    fun initView() {

        // Pushes the starting mode so that the loginType observer below lays out the matching
        // form.
        loginViewModel!!.loginType(logintype)

        loginViewModel!!.xytext.observe(this) { s ->
            findViewById<TextView>(R.id.tv_user_agreement).text =
                Html.fromHtml(s.toString())
        }

        // Null or empty modes are skipped, and values other than the four handled ones leave the
        // layout unchanged.
        loginViewModel!!.loginType.observe(this) { s ->
            if (s.isNullOrEmpty()) return@observe

            when (s) {
                "0"->{
                    findViewById<LinearLayout>(R.id.ll_phoneyzm).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_phonepassword).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_login_type).text =
                        resources.getString(R.string.yzhmmdl)
                    findViewById<Button>(R.id.sl_btn_login).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_wx_login).visibility=View.VISIBLE
                }
                "1"->{
                    findViewById<LinearLayout>(R.id.ll_phoneyzm).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_phonepassword).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_login_type).text =
                        resources.getString(R.string.ysjyzmdl)
                    findViewById<Button>(R.id.sl_btn_login).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_wx_login).visibility=View.GONE
                }

                "3"->{
                    // Same form as "0", but the close link gets a back label; the WeChat entry
                    // keeps its current visibility.
                    findViewById<LinearLayout>(R.id.ll_phoneyzm).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_phonepassword).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_login_type).text =
                        resources.getString(R.string.yzhmmdl)
                    findViewById<TextView>(R.id.tv_close).text =
                        "返回"
                    findViewById<Button>(R.id.sl_btn_login).visibility=View.VISIBLE
                }

                "5"->{//游客登录
                    // The guest view hides both forms and the login button, and the close link
                    // then leads to MainActivity.
                    findViewById<Button>(R.id.sl_btn_login).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_phoneyzm).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_phonepassword).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_close).text =
                        "游客登录"
                }

            }
        }

        // The countdown text also sets the button state: the button is enabled only when the text
        // equals one of the two idle labels, so any countdown value in between disables it. The
        // background is reset only when the button is enabled.
        loginViewModel!!.djsNumber.observe(this) { s ->
            findViewById<Button>(R.id.btn_hqyzm).text = s.toString()
            // 未开始或倒计时结束时可点击
            findViewById<Button>(R.id.btn_hqyzm).isEnabled =
                s.toString() == "获取验证码" || s.toString() == "重新获取"
            if ( findViewById<Button>(R.id.btn_hqyzm).isEnabled == true ) {
                findViewById<Button>(R.id.btn_hqyzm).background =
                    resources.getDrawable(R.drawable.btn_yzm_bg_shape18)
            }
        }

        // Stored consent "1" ticks the box. Otherwise the agreement popup is shown, and it cannot
        // be closed by an outside tap or a drag; when it is dismissed, the stored flag is read
        // again to decide whether to tick the box.
        if (SPUtil.getisyhxy(this).toString() == "1") {
            type = true
            findViewById<CheckBox>(R.id.checkbox).isChecked = true
        } else {
            XPopup.Builder(this).moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .setPopupCallback(object : XPopupCallback {
                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onShow(popupView: BasePopupView?) {
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        if (SPUtil.getisyhxy(this@LoginPageActivity).toString() == "1") {
                            type = true
                            findViewById<CheckBox>(R.id.checkbox).isChecked = true
                        }

                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onBackPressed(popupView: BasePopupView?): Boolean {
                        return false
                    }

                    override fun onDrag(
                        popupView: BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                    }
                }).asCustom(YingShiXieyiPopup(this)).show()
        }
    }


    //点击事件
    fun initClick() {

        //协议 选择
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            type = isChecked
        }
        findViewById<TextView>(R.id.tv_user_agreement)
            .setOnClickListener {
                val intent = Intent(this, UserAgreementActivity::class.java)
                startActivity(intent)
            }


        //手机号监听
        findViewById<EditText>(R.id.et_phone)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Only an 11-character entry or a cleared field reaches the ViewModel.
                    // Example: the tenth character sends nothing, the eleventh sends the full
                    // number, and deleting one character sends nothing, so the ViewModel keeps the
                    // 11-character value until the field is emptied.
                    if (p0.toString().length == 11) {
                        loginViewModel!!
                            .phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim())
                    }

                    // 当手机号为空时，通知ViewModel
                    if (p0.toString().isEmpty()) {
                        loginViewModel!!
                            .phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim())
                    }
                }

            })


        //手机号监听
        findViewById<EditText>(R.id.et_phone2)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Same rule for the password form's phone field; both phone fields feed the
                    // same phoneNumber call.
                    if (p0.toString().length == 11) {
                        loginViewModel!!
                            .phoneNumber(findViewById<EditText>(R.id.et_phone2).text.toString().trim())
                    }

                    // 当手机号为空时，通知ViewModel
                    if (p0.toString().isEmpty()) {
                        loginViewModel!!
                            .phoneNumber(findViewById<EditText>(R.id.et_phone2).text.toString().trim())
                    }
                }

            })


        //验证码 监听
        findViewById<EditText>(R.id.et_yzm)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // The code is forwarded only at exactly 6 characters or when the field is
                    // emptied.
                    if (p0.toString().length == 6) {
                        loginViewModel!!
                            .yzmNumber(findViewById<EditText>(R.id.et_yzm).text.toString().trim())
                    }

                    // 当验证码为空时，通知ViewModel
                    if (p0.toString().isEmpty()) {
                        loginViewModel!!
                            .yzmNumber(findViewById<EditText>(R.id.et_yzm).text.toString().trim())
                    }
                }

            })


        //密码登录 密码框监听
        findViewById<EditText>(R.id.et_password2)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    if (p0.toString().length == 6) {
                        loginViewModel!!
                            .yzmNumber(findViewById<EditText>(R.id.et_password2).text.toString().trim())
                    }

                    // 当(密码)为空时，通知ViewModel
                    if (p0.toString().isEmpty()) {
                        loginViewModel!!
                            .yzmNumber(findViewById<EditText>(R.id.et_password2).text.toString().trim())
                    }
                }

            })


        findViewById<TextView>(R.id.tv_login_type)
            .setOnClickListener {
                // Toggles only between "1" and "0", so a tap from "3" or "5" goes to "1".
                logintype = if (logintype == "1") "0" else "1"; loginViewModel!!.loginType(logintype)
            }

        //获取验证码
        findViewById<Button>(R.id.btn_hqyzm)
            .setOnClickListener {
                // The code form's phone is pushed right before Daojishi, so the ViewModel holds
                // the current field value even when it is not 11 characters long, which the
                // watcher would not have sent.
                loginViewModel!!
                    .phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim())
                loginViewModel!!
                    .Daojishi("LOGIN_APP_USER", findViewById(R.id.btn_hqyzm))
            }

        //注册账号
        findViewById<TextView>(R.id.tv_zhuce)
            .setOnClickListener {
                startActivity(Intent(this, RegisterPageActivity::class.java))
            }

        //登录
        findViewById<Button>(R.id.sl_btn_login)
            .setOnClickListener {
                // Mode "3" is submitted as "0", and the change stays, so a later close no longer
                // switches to the guest view.
                if(logintype == "3"){
                    logintype = "0"
                }
                //账号
                if( logintype == "0"){
                    // The phone comes from the form that matches the mode. The code and the
                    // password are both pushed every time, and isTextNull then receives the mode
                    // and the consent flag.
                    loginViewModel!!
                        .phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim())
                }else{
                    loginViewModel!!
                        .phoneNumber(findViewById<EditText>(R.id.et_phone2).text.toString().trim())
                }
                //验证码
                loginViewModel!!
                    .yzmNumber(findViewById<EditText>(R.id.et_yzm).text.toString().trim())

                //密码
                loginViewModel!!
                    .pwdNumber(findViewById<EditText>(R.id.et_password2).text.toString().trim())

                //非空判断
                loginViewModel!!
                    .isTextNull(logintype, type)

                // Hides the soft keyboard after submitting.
                PickUtil.KeyBoardCancle(this)

            }


        findViewById<LinearLayout>(R.id.close)
            .setOnClickListener {
                // In mode "3", close switches to the guest view instead of leaving; in any other
                // mode it opens MainActivity and finishes.
                if(logintype == "3"){
                    logintype = "5"
                    loginViewModel!!.loginType(logintype)
                    return@setOnClickListener
                }

                startActivity(Intent(this, MainActivity::class.java))
                PickUtil.KeyBoardCancle(this)
                finish()
            }

        findViewById<TextView>(R.id.tv_wx_login).setOnClickListener {
            // The WeChatShareUtil instance is stored in ConfigUtils before use; when WeChat login
            // is supported, this screen finishes right after starting it.
            ConfigUtils.weChatShareUtil = WeChatShareUtil.getInstance(this)
            if (!ConfigUtils.weChatShareUtil.isSupportWX) {
                ToastUtils.show("手机微信版本不支持微信登录")
            } else {
                ConfigUtils.weChatShareUtil.LoginToWx()
                finish()

            }
        }

    }

}
