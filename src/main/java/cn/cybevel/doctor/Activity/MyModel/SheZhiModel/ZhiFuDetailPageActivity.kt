/*
 * Shows the web page named by the "url" intent extra and appends the login token only when that
 * URL points at the same scheme, host and port as HttpRequest.baseUrl. Three bridge handlers open
 * a new instance of this activity on a password page of baseUrl and finish the current one, so
 * only one instance stays open. backCenter simply closes the page.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeHandler

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_zhi_fu_detail_page.*

class ZhiFuDetailPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zhi_fu_detail_page)
    }
    var token=""
    override fun initView() {
        // Callers end the URL with "?" or "&", so the token is added as a query parameter; baseUrl
        // + "#/setPassword?" becomes "...#/setPassword?token=abc". A missing extra is loaded as
        // the text "null".
        var stringExtra = intent.getStringExtra("url")
        token=SPUtil.getToken(this)
        Log.e("链接", "initView: "+stringExtra)
        if (isAppPage(stringExtra)) {
            webview_zf.loadUrl("${stringExtra}token=${token}")
        } else {
            webview_zf.loadUrl("${stringExtra}")
        }

        webview_zf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_zf.settings.setLoadsImagesAutomatically(true);
        webview_zf.settings.setBlockNetworkImage(false);
        webview_zf.settings.setDomStorageEnabled(true);
        webview_zf.settings.setJavaScriptEnabled(true);
        webview_zf.isVerticalScrollBarEnabled=false
        webview_zf.setHorizontalScrollBarEnabled(false)
        webview_zf.settings.cacheMode= WebSettings.LOAD_DEFAULT;
        webview_zf.settings.setLoadWithOverviewMode(true)                   //设置WebView是否使用预览模式加载界面。
        webview_zf.settings.setAppCacheEnabled(true);                   //设置H5的缓存打开,默认关闭

        webview_zf.settings.setDatabaseEnabled(true);                      //开启数据库存储.
        val cacheDirPath: String = this.getApplicationContext().getDir("cache", MODE_PRIVATE).getPath();
        webview_zf.settings.setDatabasePath(cacheDirPath)//DatabasePath:设置数据库存储路径
        if (Build.VERSION.SDK_INT >= 21){
            webview_zf.settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Log.e("", "initView: "  +stringExtra)

    }

    private fun isAppPage(url: String?): Boolean {
        if (url == null) return false
        val target = Uri.parse(url)
        val base = Uri.parse(HttpRequest.baseUrl.toString())
        return base.host != null &&
                target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text=""
    }

    override fun initClick() {
        // Logs the bridge data and opens the setPassword page with type=forget; the "&" lets the
        // token follow.
        webview_zf.registerHandler("updatePwd", BridgeHandler { s, function ->
            Log.e("ddddddddd1",s)
            val intent = Intent(this, ZhiFuDetailPageActivity::class.java)
            intent.putExtra("url",HttpRequest.baseUrl + "#/setPassword?type=forget&")
            startActivity(intent)
            finish()
        })
        webview_zf.registerHandler("setPwd", BridgeHandler { s, function ->
            val intent = Intent(this, ZhiFuDetailPageActivity::class.java)
            intent.putExtra("url",HttpRequest.baseUrl + "#/setPassword?")
            startActivity(intent)
            finish()
        })
        webview_zf.registerHandler("pwdForget", BridgeHandler { s, function ->
            val intent = Intent(this, ZhiFuDetailPageActivity::class.java)
            // This path starts with "/#" while the other two start with "#". isAppPage compares
            // only scheme, host and port, so the token is still added.
            intent.putExtra("url",HttpRequest.baseUrl + "/#/forget?")
            startActivity(intent)
            finish()
        })
        // Closes the page without opening another one.
        webview_zf.registerHandler("backCenter", BridgeHandler { s, function ->
            finish()
        })
    }
}
