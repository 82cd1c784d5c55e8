/*
 * Shows the withdrawal history web page in the same bridge WebView layout that the withdrawal
 * screen uses. onCreate sets the layout, and iniToolBar gives the toolbar a white background and a
 * title. initView then loads the withdrawalRecord route with the stored token and applies the same
 * WebView settings as the withdrawal screen.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings

class WithdrawalsRecordActivity :BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set here, before the other hooks' findViewById calls, or they cannot
        // find the toolbar and webviewjf views.
        setContentView(R.layout.activity_points_mall_page)

    }
    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).text = "提现记录"
    }
    override fun initView() {
        var token=SPUtil.getToken(this)
        // Only the route differs from the withdrawal screen; the token is appended to the query
        // string as stored, and the page reads it from its URL.
        findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(HttpRequest.baseUrl + "/#/withdrawalRecord?token="+token)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setLoadsImagesAutomatically(true)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setBlockNetworkImage(false)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setDomStorageEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setJavaScriptEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewjf).setVerticalScrollBarEnabled(false)
        findViewById<BridgeWebView>(R.id.webviewjf).setHorizontalScrollBarEnabled(false)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setLoadWithOverviewMode(true)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setAppCacheEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setDatabaseEnabled(true)
        // getDir creates this private directory on first use, so the database path below always
        // points at an existing folder in the app's data.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setDatabasePath(dir)
        //android5.0 以上默认不支持混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode allows some insecure subresources, such as images, on a secure
            // page while other mixed content stays blocked.
            findViewById<BridgeWebView>(R.id.webviewjf).settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    /**
     * Unlike the withdrawal screen, this screen registers no bridge handlers, so calls from this
     * page have nothing here to run.
     */
    override fun initClick() {

    }
}
