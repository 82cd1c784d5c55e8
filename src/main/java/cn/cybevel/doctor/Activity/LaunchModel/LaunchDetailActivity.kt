/*
 * Opens a page of the app's web front end in a WebView, using the route passed in the "url" extra.
 * When the stored login flag is set, the saved token is added as a query parameter so the page can
 * act for the signed-in user; otherwise the route is loaded without it.
 */
package cn.cybevel.doctor.Activity.LaunchModel

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings

import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import kotlinx.android.synthetic.main.activity_user_agreement.*

class LaunchDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
    }

    override fun iniToolBar() {
        setBarTitle("详情")
    }

    override fun initView() {
        val url = intent.getStringExtra("url")
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            val token = SPUtil.getToken(this)
            // For a route "/news" and token "abc" this loads baseUrl + "/#/news?token=abc", so the
            // route and token both sit after the "#" fragment marker.
            webview.loadUrl("${HttpRequest.baseUrl}/#${url}?token=${token}")
        } else {
            webview.loadUrl("${HttpRequest.baseUrl}/#${url}")
        }
        webview.settings.loadsImagesAutomatically = true
        webview.settings.blockNetworkImage = false
        webview.settings.domStorageEnabled = true
        webview.settings.javaScriptEnabled = true
        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)
        webview.clearCache(true)
        webview.clearFormData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }
    }

    override fun initClick() {
    }
}
