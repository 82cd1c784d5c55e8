/*
 * Shows the add-bank-card web page in the shared points-mall layout, passing the stored login
 * token in the page URL. initView starts the load and sets up the web view, iniToolBar gives a
 * white bar titled "添加银行卡", and initClick listens for the page's "success" call to hand control
 * back to the card list.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class BankAddActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // The token is read from SPUtil each time the view is built and appended to the hash
        // route, e.g. baseUrl + "/#/addBank?token=abc".
        var token= SPUtil.getToken(this);
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/addBank?token="+token);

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
        // mixedContentMode exists only from API 21, so older devices keep their default handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf!!.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

    }

    override fun iniToolBar() {

        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "添加银行卡"


    }

    override fun initClick() {
        // On "success" a new list screen starts and this one closes; the list screen finished
        // itself before opening this one, so only the new list remains.
        webviewjf.registerHandler("success") { data, function ->
            startActivity(Intent(this, BankCardManagementActivity::class.java))
            finish()
        }
    }

}
