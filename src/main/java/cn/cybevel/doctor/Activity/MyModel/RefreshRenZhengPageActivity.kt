/*
 * Shows professional certification info in a web view that reuses the points mall layout, with its
 * webviewjf, toolbar and progress bar. initView logs the route, loads authInfo with the stored
 * token, applies the shared web settings and installs a chrome client that drives the progress
 * bar. initClick registers an "occupation" handler that opens the verification screen and closes
 * this one.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import kotlinx.android.synthetic.main.activity_points_mall_page.*

class RefreshRenZhengPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout is shared with PointsMallPageActivity. The synthetic import for that same
        // layout is what lets webviewjf, toolbar and toolbar_center_tv resolve here.
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val token = SPUtil.getToken(this)

        // The logged address leaves out the token and shows only the base and the route.
        Log.e("添加", "initView: " + HttpRequest.baseUrl + "/#/authInfo")
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/authInfo?token=" + token)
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
        webviewjf.settings.databaseEnabled = true
        val cacheDirPath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(cacheDirPath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content only, no insecure scripts
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // 使用自定义的WebChromeClient显示加载进度
        webviewjf.webChromeClient = object : WebChromeClient() {
            // For newProgress 40 the bar is shown at 40, and at 100 it is hidden. The bar is
            // looked up by id on every callback, and any exception from the lookup or update is
            // swallowed.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                try {
                    if (newProgress == 100) {
                        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    } else {
                        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.progress).progress = newProgress
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun iniToolBar() {
        // The toolbar background is set to white here, while the mall screen sets none.
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "职业认证信息"
    }

    override fun initClick() {
        webviewjf.registerHandler(
            "occupation"
        ) { _, _ ->
            startActivity(Intent(this, ProfessionVerifyActivity::class.java))
            // finish() removes this page from the back stack, so pressing back on the verification
            // screen does not return here.
            finish()
        }
    }

}
