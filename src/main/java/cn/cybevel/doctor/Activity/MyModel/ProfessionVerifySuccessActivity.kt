/*
 * Shows the certification success page with the stored token and lets the page close the screen.
 * JavaScript stays on for the bridge, while DOM storage and app cache are turned off. Cache,
 * history and form data are cleared after the load is issued. The closePage handler finishes the
 * activity two seconds after the page asks.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_user_agreement.*

class ProfessionVerifySuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
    }

    override fun initView() {
        val token = SPUtil.getToken(this!!)

        // Same token-in-fragment URL as the certification page, but on the success route.
        webview.loadUrl("${HttpRequest.baseUrl}/#/success?token=$token")

        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        webview.getSettings().setLoadsImagesAutomatically(true)
        webview.getSettings().setBlockNetworkImage(false)

        webview.getSettings().setDomStorageEnabled(false)
        webview.getSettings().setJavaScriptEnabled(true)

        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        webview.getSettings().setDomStorageEnabled(false)
        webview.getSettings().setLoadWithOverviewMode(true)
        webview.getSettings().setAppCacheEnabled(false)
        // Passing true also deletes the cached files on disk, not just the in-memory cache.
        webview.clearCache(true)
        webview.clearHistory()
        webview.clearFormData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    override fun iniToolBar() {
        toolbar_center_tv.text = "职业认证"
        toolbar_center_img1.visibility = View.INVISIBLE
        toolbar_right_img.visibility = View.GONE
    }

    override fun initClick() {
        webview.registerHandler("closePage", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // The 2000 ms delay keeps the page on screen for two seconds before the activity
                // finishes. Each closePage call posts its own delayed finish.
                Handler().postDelayed(Runnable {
                    finish()
                }, 2000)
            }
        })
    }
}
