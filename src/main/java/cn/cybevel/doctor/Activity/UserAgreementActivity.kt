/*
 * Shows the user agreement by loading the "/#/agreementUser" route under HttpRequest.baseUrl into
 * a BridgeWebView. It uses the same settings and the same activity_user_agreement layout as
 * ClausePrivacyActivity; only the route, the logged URL and the toolbar title differ. initView
 * logs the full URL at error level under the tag 用户协议, starts the load and then sets up the view.
 * iniToolBar sets the title and hides the extra toolbar icons, and initClick registers nothing.
 */
package cn.cybevel.doctor.Activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings

class UserAgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
    }

    override fun initView() {
        // The log entry shows the exact address that is loaded, which changes with baseUrl.
        Log.e("用户协议",HttpRequest.baseUrl+"/#/agreementUser")
        findViewById<BridgeWebView>(R.id.webview).loadUrl(HttpRequest.baseUrl+"/#/agreementUser")
        findViewById<BridgeWebView>(R.id.webview)!!.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级

        findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadsImagesAutomatically(true);    // 支持自动加载图片
        findViewById<BridgeWebView>(R.id.webview).getSettings().setBlockNetworkImage(false);// 允许显示网络图像
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDomStorageEnabled(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setJavaScriptEnabled(true);


        findViewById<BridgeWebView>(R.id.webview).isVerticalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).isHorizontalScrollBarEnabled = false
        // LOAD_DEFAULT follows normal HTTP cache rules and uses a cached copy while it is still
        // valid.
        findViewById<BridgeWebView>(R.id.webview).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadWithOverviewMode(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setAppCacheEnabled(true)
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDatabaseEnabled(true)

        // getDir creates the private app_cache folder if needed, and its path is where the web
        // databases are kept.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        findViewById<BridgeWebView>(R.id.webview).getSettings().setDatabasePath(dir)
        // Mixed-content control only exists from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<BridgeWebView>(R.id.webview).getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }

    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).setText("用户协议")
        findViewById<ImageView>(R.id.toolbar_center_img1).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.toolbar_right_img).setVisibility(View.GONE)
    }

    override fun initClick() {
    }
}
