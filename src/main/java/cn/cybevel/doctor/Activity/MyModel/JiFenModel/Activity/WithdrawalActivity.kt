/*
 * Hosts the points withdrawal web page inside a bridge WebView and connects it to native screens.
 * onCreate inflates the shared points-mall layout. iniToolBar gives the toolbar a white background
 * and a title. initView loads the page with the stored token and configures the view, and
 * initClick registers two JavaScript bridge handlers. Every view lookup depends on setContentView
 * having already run in onCreate, because findViewById finds nothing before a layout is set.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebSettings

class WithdrawalActivity:BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The withdrawal record screen uses this same layout, and the lookups in the other hooks
        // expect its toolbar, toolbar_center_tv and webviewjf ids.
        setContentView(R.layout.activity_points_mall_page)
    }
    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).text = "积分提现"


    }
    override fun initView() {
        var token=SPUtil.getToken(this)
        // The token is appended to the query part of the hash route, so the web page receives it
        // through its own URL.
        findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(HttpRequest.baseUrl + "/#/withdrawal?token="+token)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setLoadsImagesAutomatically(true)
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
        // getDir creates this private directory if it is missing, which gives the WebView database
        // a fixed path inside the app's own data.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setDatabasePath(dir)
        //android5.0 以上默认不支持混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images, while other mixed content stays blocked.
            findViewById<BridgeWebView>(R.id.webviewjf).settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    override fun initClick() {
        // The page calls addBank to open the native bank-card form; the data and callback are
        // ignored, so no reply goes back to the page.
        findViewById<BridgeWebView>(R.id.webviewjf).registerHandler("addBank",object :BridgeHandler{
            override fun handler(data: String?, function: CallBackFunction?) {
                startActivity(Intent(this@WithdrawalActivity,BankAddActivity::class.java))
            }
        })
        findViewById<BridgeWebView>(R.id.webviewjf).registerHandler("pointsMall",object :BridgeHandler{
            override fun handler(data: String?, function: CallBackFunction?) {
                // The activity finishes 2000 ms after the page sends pointsMall and stays visible
                // until then; the data and callback are unused.
                Handler().postDelayed({
                    finish()
                },2000)

            }
        })
    }

}
