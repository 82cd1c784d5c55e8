/*
 * Shows the privacy-policy page of the app's web front end in a BridgeWebView by loading the
 * "/#/clausePrivacy" route under HttpRequest.baseUrl. initView starts the load and then sets up
 * JavaScript, DOM storage, images, caching and a database folder for the view. iniToolBar sets the
 * title and hides the extra toolbar icons, and initClick registers nothing. The activity reuses
 * the activity_user_agreement layout, so that layout must hold the webview and toolbar ids used
 * here.
 */
package cn.cybevel.doctor.Activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings

class ClausePrivacyActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
    }

    override fun initView() {
        // Each line below looks the view up again with findViewById, and the load starts before
        // any of the settings that follow are applied.
        findViewById<BridgeWebView>(R.id.webview).loadUrl(HttpRequest.baseUrl+"/#/clausePrivacy")

        findViewById<BridgeWebView>(R.id.webview)!!.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadsImagesAutomatically(true);    // 支持自动加载图片
        findViewById<BridgeWebView>(R.id.webview).getSettings().setBlockNetworkImage(false);// 允许显示网络图像
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDomStorageEnabled(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setJavaScriptEnabled(true);

        findViewById<BridgeWebView>(R.id.webview).isVerticalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).isHorizontalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadWithOverviewMode(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setAppCacheEnabled(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDatabaseEnabled(true)

        // getDir creates the private app_cache folder on first use and returns it, and its path
        // becomes the place where the WebView keeps its web databases.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDatabasePath(dir)
        // setMixedContentMode only exists from API 21, so the guard keeps older devices from
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<BridgeWebView>(R.id.webview).getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }

    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).setText("隐私政策")
        findViewById<ImageView>(R.id.toolbar_center_img1).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.toolbar_right_img).setVisibility(View.GONE)
    }

    override fun initClick() {
    }
}
