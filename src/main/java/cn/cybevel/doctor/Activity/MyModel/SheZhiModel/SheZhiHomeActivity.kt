/*
 * Drives the settings screen: it shows or hides the account rows based on the stored login flag,
 * fills in the cache size and push status, and wires each row to a screen, a dialog or an action.
 * Login state reaches the screen two ways: initView reads it directly through changeUi, and a
 * sticky "isLogin" string on the event bus triggers changeUi again and is then consumed. Logging
 * out clears stored credentials and caches, refreshes the rows, then signs out of the IM SDK
 * asynchronously. The push row toggles the push channel and mirrors the outcome into the stored
 * "pushService" string, "0" for off and "1" for on.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.DataCleanManager
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog1
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.MyDialogCream

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.smtt.sdk.CacheManager

import kotlinx.android.synthetic.main.activity_she_zhi_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SheZhiHomeActivity : BaseActivity() {
    /**
     * Rebuilt on every clear-cache click; the field only keeps the current dialog reachable from
     * its button callback.
     */
    var myDialog1: MyDialog1? = null
    /**
     * Created on the first contact click and reused afterwards, so its button listener is attached
     * only once.
     */
    var myDialog2: MyDialogCream? = null
    /**
     * Obtained at construction and used only by the push-row toggle.
     */
    val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_she_zhi_home)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because registration happens in initView, so unregister is only attempted when
        // that registration has taken place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, registration in initView delivers the most recently posted "isLogin" string at
     * once, even if it was posted before this screen existed; POSTING runs it on the poster's
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isLogin") {
            try {
                changeUi()
                // Removing the sticky event after the refresh stops it being redelivered on later
                // registrations; if changeUi throws, removal is skipped and the exception is
                // swallowed, so the event stays pending.
                EventBus.getDefault().removeStickyEvent(messageEvent)
            } catch (e: Exception) {
            }
        }
    }

    private fun changeUi() {
        // Defaults to false, so with no stored flag the logged-out layout is shown and all four
        // account rows are hidden.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            rl_message.setVisibility(View.VISIBLE)
            rl_renzheng.setVisibility(View.VISIBLE)
            rl_exit.setVisibility(View.VISIBLE)
            rl_zhifushishezhi.setVisibility(View.VISIBLE)
            tv_nicheng.setText(SPUtil.getName(this))
            // Avatar is drawn with a corner radius of 50 and falls back to the default head image
            // when loading fails.
            Glide.with(this)
                .load(SPUtil.getAvatar(this))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(iv_head)
        } else {
            rl_message.setVisibility(View.GONE)
            rl_renzheng.setVisibility(View.GONE)
            rl_exit.setVisibility(View.GONE)
            rl_zhifushishezhi.setVisibility(View.GONE)
        }
    }

    override fun initView() {
        // Registering here delivers any pending sticky "isLogin" event, which already calls
        // changeUi; the direct call below covers the case where none is pending.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        changeUi()
        tv_hckb.setText(DataCleanManager.getTotalCacheSize(this))
        // Only the exact string "0" shows the closed label; any other stored value is shown as
        // open.
        if (SPUtil.getpushService(this).toString() == "0") {
            tv_xiaoxituisong.text = "已关闭"
        } else {
            tv_xiaoxituisong.text = "已开启"
        }
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.white))
        toolbar_center_tv.text = "设置"
    }

    override fun initClick() {
        //个人信息
        rl_message.setOnClickListener {
            val intent = Intent(this, UserinfoPageActivity::class.java)
            startActivity(intent)
        }
        //认证信息
        rl_renzheng.setOnClickListener {
            val intent = Intent(this, RenZhengMessagePageActivity::class.java)
            startActivity(intent)
        }
        //意见反馈
        rl_yijianfankui.setOnClickListener {
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(this@SheZhiHomeActivity, FeedbackPageActivity::class.java)
                    startActivity(intent)
                }

            })
        }
        rl_guanyuwomeng.setOnClickListener {
            val intent = Intent(this, AboutusPageActivity::class.java)
            startActivity(intent)
        }
        rl_yinshishezhi.setOnClickListener {
            val intent = Intent(this, YinhShiSheZhiPageActivity::class.java)
            startActivity(intent)
        }
        rl_exit.setOnClickListener {
            // Local sign-out happens first and unconditionally: phone, description, token and
            // userId are blanked and the flag set to false, so changeUi below hides the account
            // rows even if the IM logout later fails.
            SPUtil.clearuserPhone(this)
            SPUtil.clearworkDescribe(this)
            SPUtil.putString(App.getmInstance(), "token", "")
            SPUtil.putString(App.getmInstance(), "userId", "")
            SPUtil.putBoolean(App.getmInstance(), "isLogin", false)
            DataCleanManager.clearAllCache(this)
            changeUi()
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {
                    Log.e("IM", "IM登录退出登录成功")

                    LoginManage.checkLogin(this@SheZhiHomeActivity, object : LoginManage.goToCheck {
                        override fun toDo() {

                        }

                    })
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.e("IM", "IM登录退出登录失败" + errorCode + "/" + errorMsg)
                    ToastUtils.show("退出登录失败，请重新点击尝试退出登录")
                }

            })
            // Runs right after logout is requested, without waiting for its callback; deleting the
            // web view databases and the browser cache directory is best-effort, with any
            // exception printed and ignored.
            try {
                // 清除数据库
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                val file = CacheManager.getCacheFileBaseDir();
                // The children and their contents are deleted before the directory itself.
                if (file.exists() && file.isDirectory()) {
                    for (item in file.listFiles()) {
                        item.deleteRecursively();
                    }
                    file.delete();
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
        }
        rl_xiaoxituisong.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts(
                "package",
                packageName, null
            )
            intent.data = uri
            startActivity(intent)
        }
        //清理缓存
        rl_qinglihuanc.setOnClickListener {
            // A fresh dialog is built on each click, with btn_p and btn_n registered as its
            // clickable items.
            myDialog1 = MyDialog1(
                this, R.layout.dialog_clean,
                intArrayOf(R.id.btn_p, R.id.btn_n)
            )
            // Shares keylistener, so the first back press does not close the dialog and the user
            // must pick a button.
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()
            myDialog1!!.setOnCenterItemClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_p -> {
                        myDialog1!!.dismiss()
                    }
                    R.id.btn_n -> {
                        // After clearing, the size label is recomputed rather than set to zero, so
                        // it reflects whatever the clear left behind.
                        DataCleanManager.clearAllCache(this@SheZhiHomeActivity)
                        findViewById<TextView>(R.id.tv_hckb).text =
                            DataCleanManager.getTotalCacheSize(
                                this@SheZhiHomeActivity
                            )
                        myDialog1!!.dismiss()
                    }
                }
            }
        }
        rl_zhifushishezhi.setOnClickListener {
            val intent = Intent(this, ZhiFuSheZhiPageActivity::class.java)
            startActivity(intent)
        }
        rl_lianxiwomeng.setOnClickListener {
            DialogCream()
        }
        // The stored value decides the direction: "0" means off, so a click tries to open the
        // channel, and any other value tries to close it; the stored value and label change only
        // inside the callbacks.
        rl_xiaoxituisong.setOnClickListener {
            if (SPUtil.getpushService(this).toString() == "0") {
                pushService.turnOnPushChannel(object : CommonCallback {
                    override fun onSuccess(response: String) {
                        Log.e("推送", "打开推送通道" + response)
                        SPUtil.putString(this@SheZhiHomeActivity, "pushService", "1");
                        tv_xiaoxituisong.text = "已开启"
                        ToastUtils.show("已开启")
                    }

                    override fun onFailed(
                        errorCode: String,
                        errorMessage: String
                    ) {
                        Log.e(
                            "推送", "打开推送通道" + errorCode
                                    + ", errorMsg:"
                                    + errorMessage
                        )
                        // On a failed open the stored value stays "0", so the next click retries
                        // opening.
                        SPUtil.putString(this@SheZhiHomeActivity, "pushService", "0");
                        tv_xiaoxituisong.text = "开启失败"
                        ToastUtils.show("开启失败")
                    }
                })
            } else {
                pushService.turnOffPushChannel(object : CommonCallback {
                    override fun onSuccess(response: String) {
                        Log.e("推送", "关闭推送通道" + response)
                        SPUtil.putString(this@SheZhiHomeActivity, "pushService", "0");
                        tv_xiaoxituisong.text = "已关闭"
                        ToastUtils.show("已关闭")
                    }

                    override fun onFailed(
                        errorCode: String,
                        errorMessage: String
                    ) {
                        Log.e(
                            "推送", "关闭推送通道 : " + errorCode
                                    + ", errorMsg:"
                                    + errorMessage
                        )
                        // On a failed close the stored value is left unchanged, so the next click
                        // tries closing again.
                        tv_xiaoxituisong.text = "关闭失败"
                        ToastUtils.show("关闭失败")
                    }
                })
            }

        }
    }

    /**
     * Builds the contact dialog on first use; later calls dismiss it if it is showing and show it
     * again otherwise.
     */
    private fun DialogCream() {
        if (myDialog2 != null) {
            if (myDialog2!!.isShowing()) {
                myDialog2!!.dismiss()
            } else {
                myDialog2!!.show()
            }
        } else {
            myDialog2 = MyDialogCream(
                this,
                R.layout.dialog_phone_lianx,
                intArrayOf(R.id.btn_phone, R.id.btn_quxiao)
            )
            myDialog2!!.setOnKeyListener(keylistener)
            myDialog2!!.show()
            myDialog2!!.setOnCenterItemClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_phone -> {
                        // ACTION_DIAL opens the dialer with the number filled in but leaves
                        // placing the call to the user.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:13000000000")
                        intent.data = data
                        startActivity(intent)
                        myDialog2!!.dismiss()
                    }
                    R.id.btn_quxiao -> {
                        myDialog2!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Consumes only the first back-key event (repeatCount 0) so dialogs using it are not dismissed
     * by back; repeats of a held key and all other keys return false and get default handling.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return@OnKeyListener true
        } else {
            return@OnKeyListener false
        }
    }
}
