/*
 * Shows the bank-card list page in a web view and routes the page's bridge calls to native
 * actions. The URL and web settings are applied in onResume and initView is left empty, so the
 * list reloads every time the screen returns to the foreground. initClick wires two page calls:
 * one swaps this screen for BankAddActivity, the other starts WeChat login through the shared
 * ConfigUtils.weChatShareUtil.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.ConfigUtils
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.WeChatShareUtil

import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class BankCardManagementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {


    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in initView fetches the list again after any return, using
        // whatever token SPUtil holds at that moment.
        var token= SPUtil.getToken(this);
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/bankList?token="+token);

        webviewjf?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf?.settings?.setLoadsImagesAutomatically(true)
        webviewjf?.settings?.blockNetworkImage = false
        webviewjf?.settings?.domStorageEnabled = true

        webviewjf?.settings?.javaScriptEnabled = true
        //设置WebView是否显示滚动条
        webviewjf!!.isVerticalScrollBarEnabled = false
        webviewjf!!.isHorizontalScrollBarEnabled = false
        webviewjf!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf!!.settings.setLoadWithOverviewMode(true)
        webviewjf!!.settings.setAppCacheEnabled(true)
        webviewjf!!.settings.setDatabaseEnabled(true)
        val dir = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf!!.settings.setDatabasePath(dir)
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf!!.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The logged URL leaves out the token query, so only the route reaches the log.
        Log.e("银行卡管理", "onResume: "+HttpRequest.baseUrl+"/#/bankList" );


    }

    override fun iniToolBar() {

        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "银行卡管理"


    }

    override fun initClick() {

        // This screen finishes before the add screen opens; BankAddActivity starts a fresh list
        // screen on success.
        webviewjf.registerHandler("addBank") { data, function ->
            startActivity(Intent(this, BankAddActivity::class.java))
            finish()
        }

        webviewjf.registerHandler("addWechat") { data, function ->
            ConfigUtils.weChatShareUtil = WeChatShareUtil.getInstance(this)
            if (ConfigUtils.weChatShareUtil.isSupportWX()) {
                ConfigUtils.weChatShareUtil.LoginToWx()
                // The screen closes only when login is started; without WeChat support it stays
                // open and shows a toast.
                finish()
            } else
                ToastUtils.show("手机微信版本不支持微信登录")
        }
    }

}
