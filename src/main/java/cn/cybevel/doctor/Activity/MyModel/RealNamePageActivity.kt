/*
 * Shows real-name verification info in a web view. initView loads the realInfo route with the
 * stored token appended and applies the same script, storage, cache and mixed-content settings as
 * the other web pages. iniToolBar sets the title through the base class helper. initClick
 * registers nothing, so this page has no native bridge handlers.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.activity_real_name_page.*

class RealNamePageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_page)
    }

    override fun initView() {
        val token = SPUtil.getToken(this)
        // A token "abc" gives baseUrl + "/#/realInfo?token=abc", with the token left unencoded.
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/realInfo?token=" + token)
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true
        webviewjf.settings.blockNetworkImage = false
        webviewjf.settings.domStorageEnabled = true
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled = false
        webviewjf.isHorizontalScrollBarEnabled = false
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf.settings.loadWithOverviewMode = true
        webviewjf.settings.setAppCacheEnabled(true)
        // Web databases are enabled and then pointed at the private directory that getDir returns
        // for the name "cache".
        webviewjf.settings.databaseEnabled = true
        val cacheDirPath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(cacheDirPath)
        // The setter is missing before API 21, so this block runs only on newer devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content only, no insecure scripts
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun iniToolBar() {
        setBarTitle("实名认证信息")
    }

    override fun initClick() {

    }

}
