/*
 * Completes a WeChat sign-in by binding a phone number. On creation it sends the WeChat
 * authorization code from the launching intent through LoginViewModel.loginWX, then fills the
 * greeting and avatar from the returned WeChat profile and keeps its openid. The phone and
 * verification-code fields pass their text to the view model, the code button starts a countdown,
 * and the login button sends phone, code and openid back through loginWX. LiveData observers drive
 * the agreement text, the countdown label and closing the screen, while type records whether the
 * user agreement is accepted and login is refused until it is.
 */
package cn.cybevel.doctor.Activity.LoginModel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.cybevel.doctor.Activity.LoginModel.ViewModel.LoginViewModel
import cn.cybevel.doctor.Activity.UserAgreementActivity
import cn.cybevel.doctor.Bean.ResponseBean.WxDataBean
import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.StatusBarUtils
import cn.cybevel.doctor.Views.YingShiXieyiPopup
import com.androidlove.myapplication.Util.ActivityUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import de.hdodenhof.circleimageview.CircleImageView

class WXLoginPageActivity : AppCompatActivity() {
    var loginViewModel: LoginViewModel? = null
    /**
     * True once the agreement is accepted, either through the checkbox or because SPUtil.getisyhxy
     * returns "1"; the login click stops while it is false.
     */
    var type:Boolean = false
    /**
     * In this class only the close handler changes it; from its initial "0" the close button opens
     * MainActivity.
     */
    var logintype = "0"
    /**
     * Holds the "code" intent extra; a missing extra becomes the string "null" through toString.
     */
    var code = "";
    /**
     * Set only when the profile JSON parses, otherwise it stays empty and that empty value is what
     * the login click sends.
     */
    var openid = "";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_wx_page)
        StatusBarUtils.transparencyBar(this)
        StatusBarUtils.StatusBarLightMode(this)
        ActivityUtil.getInstance()!!.addActivity(this@WXLoginPageActivity)
        loginViewModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(LoginViewModel::class.java)
        // Runs before initView, so the view model already has the activity when the first loginWX
        // call is made.
        loginViewModel!!.LoginViewModel(this,this)

        initView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        if(SPUtil.getisyhxy(this).toString()=="1"){
            type = true
            findViewById<CheckBox>(R.id.checkbox).isChecked=true
        }
    }
    fun initView(){
        code = intent.getStringExtra("code").toString()

        // First call passes only the authorization code, in the sixth argument, with the other
        // fields empty; the observers registered below react to what the view model then posts.
        loginViewModel!!.loginWX("","","wechat","","",code,"","","","")

        /**
         * 服务协议
         */
        loginViewModel!!.xytext.observe(this, Observer {
            findViewById<TextView>(R.id.tv_user_agreement).setText(Html.fromHtml(it.toString()))
        })
        /**
         * 获取微信用户信息
         */
        loginViewModel!!.wxMsg.observe(this,Observer{
            if(it != null){
                try{
                    // A parse failure is swallowed by the empty catch, leaving the greeting,
                    // avatar and openid unchanged.
                    var wxdatabean = Gson().fromJson(it,WxDataBean::class.java)
                    findViewById<TextView>(R.id.tv_wx).setText(Html.fromHtml("微信号<font color ='#FF962A'>"+wxdatabean.nickname+"</font>快速登录"))
                    // Falls back to head_moren when the headimgurl image fails to load.
                    Glide.with(this)
                            .load(wxdatabean.headimgurl)
                            .error(R.mipmap.head_moren)
                            .into(findViewById<CircleImageView>(R.id.iv_head_wx))
                    openid = wxdatabean.openId
                }catch (e: Exception){

                }

            }
        })
        loginViewModel!!.wxtag.observe(this,Observer{
            // The comparison is written constant-first, so null and any value other than "1" keep
            // the screen open.
            if(it != null && "1" == it){
                finish()
            }
        })

        loginViewModel!!.djsNumber.observe(this, Observer {
            findViewById<Button>(R.id.btn_hqyzm).setText(it.toString())
            // Enabled only when the label is exactly one of the two idle texts, so any countdown
            // value disables it; the background is reset only on enable.
            findViewById<Button>(R.id.btn_hqyzm).setEnabled(it.toString()=="获取验证码" || it.toString()=="重新获取")
            if(findViewById<Button>(R.id.btn_hqyzm).isEnabled){
                findViewById<Button>(R.id.btn_hqyzm).setBackground(resources.getDrawable(R.drawable.btn_yzm_bg_shape18))
            }
        })
        // Same check as onResume; if the agreement is not yet accepted, a popup is shown that
        // cannot be dragged away or closed by an outside touch.
        if(SPUtil.getisyhxy(this).toString()=="1"){
            type = true
            findViewById<CheckBox>(R.id.checkbox).isChecked=true
        }else{
            XPopup.Builder(this)
                    .moveUpToKeyboard(false)  //弹窗不随软键盘上移
                    .enableDrag(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onDismiss(popupView: BasePopupView?) {
                            // Re-reads the stored flag after the popup closes; if it is still not
                            // "1", type stays false and the box stays unticked.
                            if(SPUtil.getisyhxy(this@WXLoginPageActivity).toString()=="1"){
                                type = true
                                findViewById<CheckBox>(R.id.checkbox).isChecked=true
                            }

                        }
                        override fun beforeShow(popupView: BasePopupView?) {}
                        override fun beforeDismiss(popupView: BasePopupView?) {}
                        override fun onShow(popupView: BasePopupView?) {}
                        override fun onCreated(popupView: BasePopupView?) {}
                        override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
                        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
                        override fun onBackPressed(popupView: BasePopupView?): Boolean  =false
                    })
                    .asCustom(YingShiXieyiPopup(this))
                    .show()
        }
    }
    fun initClick(){
        // Keeps type in step with the box, so unticking withdraws acceptance even after the stored
        // flag set it.
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            type = isChecked
        }
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener{v ->
            startActivity(Intent(this,UserAgreementActivity::class.java))
        }
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the phone only at exactly 11 characters or when cleared. For example,
                // typing 13800000000 sends it on the 11th digit, but deleting one digit sends
                // nothing, so the view model keeps the full number.
                if (s.toString().length == 11) {
                    loginViewModel!!.phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim().toString())
                }
                if (s.toString().length == 0) {
                    loginViewModel!!.phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim().toString())
                }
            }
        })
        findViewById<EditText>(R.id.et_yzm).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule for the code at exactly 6 characters or empty; other lengths are not
                // sent.
                if (s.toString().length == 6) {
                    loginViewModel!!.yzmNumber(findViewById<EditText>(R.id.et_yzm).text.toString().trim().toString())
                }
                if (s.toString().length == 0) {
                    loginViewModel!!.yzmNumber(findViewById<EditText>(R.id.et_yzm).text.toString().trim().toString())
                }
            }
        })
        findViewById<Button>(R.id.btn_hqyzm).setOnClickListener{v ->
            loginViewModel!!.phoneNumber(findViewById<EditText>(R.id.et_phone).text.toString().trim().toString())
            loginViewModel!!.Daojishi("BIND_MOBILE",findViewById<Button>(R.id.btn_hqyzm))
        }
        findViewById<TextView>(R.id.tv_zhuce).setOnClickListener{v ->
            startActivity(Intent(this,RegisterPageActivity::class.java))
        }
        findViewById<Button>(R.id.sl_btn_login).setOnClickListener{v ->
            if(findViewById<EditText>(R.id.et_phone).text.toString().length==0){
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if(findViewById<EditText>(R.id.et_yzm).text.toString().length==0){
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            if(!type){
                ToastUtils.show("请先勾选同意用户协议")
                return@setOnClickListener
            }
            // Second call puts the code second, the trimmed phone fourth and openid seventh, and
            // leaves the authorization-code slot empty.
            loginViewModel!!.loginWX("",findViewById<EditText>(R.id.et_yzm).text.toString(),"wechat",findViewById<EditText>(R.id.et_phone).text.toString().trim().toString(),"","",openid,"","","")
        }

        findViewById<LinearLayout>(R.id.close).setOnClickListener{v ->
            if(logintype == "3"){
                logintype = "5"
                loginViewModel!!.loginType(logintype)
            }else{
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            }
        }
    }
}
