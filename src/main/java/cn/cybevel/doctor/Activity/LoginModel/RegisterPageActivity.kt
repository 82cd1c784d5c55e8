/*
 * Runs the registration screen on top of RegisterViewModel. The screen observes three LiveData
 * values from the view model: the agreement text, the code-button label and the registration
 * result. It pushes the trimmed phone, code and password text into the view model. The agreement
 * state in `type` comes from SPUtil.getisyhxy, the checkbox or the YingShiXieyiPopup dismissal,
 * and isTextNull receives it on register. initView must run before initClick, because every
 * handler dereferences registervm with !!.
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
import androidx.lifecycle.ViewModelProvider
import cn.cybevel.doctor.Activity.LoginModel.ViewModel.RegisterViewModel
import cn.cybevel.doctor.Activity.UserAgreementActivity
import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.StatusBarUtils
import cn.cybevel.doctor.Views.YingShiXieyiPopup
import com.androidlove.myapplication.Util.ActivityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import org.greenrobot.eventbus.EventBus

class RegisterPageActivity : AppCompatActivity() {
    /**
     * Mirrors the agreement checkbox and is the value passed to isTextNull when the user taps
     * register.
     */
    var type: Boolean = false
    /**
     * Holds the last value emitted by zcisBoolean.
     */
    var zcBoolean: Boolean = false
    var registervm: RegisterViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_page)
        StatusBarUtils.transparencyBar(this)
        StatusBarUtils.StatusBarLightMode(this)

        // Registers this activity with the ActivityUtil singleton; the !! throws if getInstance
        // returns null.
        ActivityUtil.getInstance()!!.addActivity(this)

        initView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so the box becomes ticked once the flag reads "1", for
        // example after returning from UserAgreementActivity. It only ever sets true and never
        // clears the box.
        if (SPUtil.getisyhxy(this).toString().equals("1")) {
            type = true
            findViewById<CheckBox>(R.id.checkbox).isChecked = true;
        }
    }

    /**
     * 初始化资源
     */
    private fun initView() {
        // NewInstanceFactory builds the view model through its no-argument constructor. The view
        // model then gets the application and this activity through its RegisterViewModel method,
        // before any observer or handler touches it.
        registervm = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel::class.java)
        registervm!!.RegisterViewModel(getApplication(), this)

        registervm!!.xytext.observe(this) {
            // Renders the agreement text as HTML, so links and styling in the string show as
            // formatted spans.
            findViewById<TextView>(R.id.tv_user_agreement).setText(Html.fromHtml(it.toString()))
        }
        registervm!!.djsNumber.observe(this) {
            findViewById<Button>(R.id.btn_hqyzm).setText(it.toString())
            // The button is enabled only when its label equals one of the two idle captions. Any
            // other text, such as a countdown value, disables it.
            findViewById<Button>(R.id.btn_hqyzm).setEnabled(
                it.toString().equals("获取验证码") || it.toString().equals("重新获取")
            )

            if (findViewById<Button>(R.id.btn_hqyzm).isEnabled) {
                // The background is reset only when the button becomes enabled. While disabled, it
                // keeps whatever background was last set.
                findViewById<Button>(R.id.btn_hqyzm).setBackground(resources.getDrawable(R.drawable.btn_yzm_bg_shape18))
            }
        }

        registervm!!.zcisBoolean.observe(this) {
            try {
                zcBoolean = it
                if (zcBoolean) {
                    // Posted as sticky, so a subscriber that registers after this activity
                    // finishes still receives "isZcLogin".
                    EventBus.getDefault().postSticky("isZcLogin")

                    this.finish()
                }
            } catch (e: Exception) {
            }
        }

        if (SPUtil.getisyhxy(this).toString().equals("1")) {
            type = true
            findViewById<CheckBox>(R.id.checkbox).isChecked = true;
        } else {
            // Shown only when the flag is not "1". Touching outside and dragging cannot close it,
            // and it is not destroyed on dismiss.
            XPopup.Builder(this)
                .moveUpToKeyboard(false) //弹窗不随键盘上移
                .enableDrag(false) //禁用弹窗拖拽效果
                .dismissOnTouchOutside(false)  // 触摸外边是否关闭
                .isDestroyOnDismiss(false) //关闭后不销毁
                .setPopupCallback(object : XPopupCallback {
                    override fun beforeShow(popupView: BasePopupView?) {
                    }

                    override fun onCreated(popupView: BasePopupView?) {
                    }

                    override fun onShow(popupView: BasePopupView?) {
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        // Re-reads the flag after the popup closes and ticks the box only if it
                        // now reads "1".
                        if (SPUtil.getisyhxy(this@RegisterPageActivity).toString().equals("1")) {
                            type = true
                            findViewById<CheckBox>(R.id.checkbox).isChecked = true;
                        }
                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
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

                })

                .asCustom(YingShiXieyiPopup(this))
                .show()
        }


    }

    fun initClick() {
        //协议选择
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { box, ischeck ->
            type = ischeck
        }
        //协议
        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            startActivity(Intent(this, UserAgreementActivity::class.java))
        }
        //立即登录
        findViewById<TextView>(R.id.tv_denglu).setOnClickListener {
            this.finish()
        }
        //获取验证码
        findViewById<Button>(R.id.btn_hqyzm).setOnClickListener {
            // Copies all three fields before Daojishi. The text watchers forward values only at
            // certain lengths, so the view model could otherwise hold stale input.
            registervm!!.phoneNumber(findViewById<EditText>(R.id.et_rg_phone).text.toString().trim())
            registervm!!.yzmNumber(findViewById<EditText>(R.id.et_rg_yzm).text.toString().trim())
            registervm!!.pwdNumber(findViewById<EditText>(R.id.et_rg_password).text.toString().trim())
            // Daojishi receives the button itself; its label then changes through the djsNumber
            // observer.
            registervm!!.Daojishi(findViewById<Button>(R.id.btn_hqyzm))
        }

        //点击注册
        findViewById<Button>(R.id.btn_zc).setOnClickListener {
            registervm!!.phoneNumber(findViewById<EditText>(R.id.et_rg_phone).text.toString().trim())
            registervm!!.yzmNumber(findViewById<EditText>(R.id.et_rg_yzm).text.toString().trim())
            registervm!!.pwdNumber(findViewById<EditText>(R.id.et_rg_password).text.toString().trim())
            // Validation runs on freshly pushed values plus the current agreement state.
            registervm!!.isTextNull(type)
        }

        /***输入框数字改变***/
        //对手机号进行编辑，开启后 进行实质 操作
        findViewById<EditText>(R.id.et_rg_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The phone is forwarded only at exactly 11 characters or when cleared. With 10
                // digits typed, the view model keeps its previous value until a button tap
                // re-pushes it.
                if (s.toString().length == 11) {
                    //将输入的数字更新到操作后的数据
                    registervm!!.phoneNumber(findViewById<EditText>(R.id.et_rg_phone).text.toString().trim())
                }
                if (s.toString().length == 0) {
                    registervm!!.phoneNumber(findViewById<EditText>(R.id.et_rg_phone).text.toString().trim())

                }
            }

        })

        findViewById<EditText>(R.id.et_rg_yzm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The code is forwarded only at exactly 6 characters or when emptied.
                if (s.toString().length == 6) {
                    registervm!!.yzmNumber(findViewById<EditText>(R.id.et_rg_yzm).text.toString().trim())
                }
                if (s.toString().length == 0) {
                    registervm!!.yzmNumber(findViewById<EditText>(R.id.et_rg_yzm).text.toString().trim())
                }
            }

        })
        findViewById<EditText>(R.id.et_rg_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The password is forwarded only at 6 characters or 0. If 8 characters are typed,
                // the view model keeps the 6-character prefix until a tap re-pushes the field.
                if (s.toString().length == 6) {
                    registervm!!.pwdNumber(findViewById<EditText>(R.id.et_rg_password).text.toString().trim())
                }
                if (s.toString().length == 0) {
                    registervm!!.pwdNumber(findViewById<EditText>(R.id.et_rg_password).text.toString().trim())
                }
            }

        })


        //返回
        findViewById<LinearLayout>(R.id.close).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

}
