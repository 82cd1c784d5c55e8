/*
 * Shows the server's specialist web page inside a BridgeWebView and lets page script open a user's
 * profile screen. BaseActivity.setContentView drives the setup: the layout set in onCreate
 * triggers initView, then initClick, then iniToolBar. initView loads the page with the saved token
 * appended as a query parameter and configures the WebView. initClick registers a "goPerson"
 * bridge handler that opens OtherPersonalCenterActivity after a login check.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel.ZJTModel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.github.lzyzsd.jsbridge.BridgeWebView

class  ZJTPageActivity : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zjt)
    }

    override fun initView() {
        var token =SPUtil.getToken(this)

        // The token comes from SPUtil on each initView call and is added raw to the query string,
        // giving baseUrl + "/#/specialist?token=" + token.
        findViewById<BridgeWebView>(R.id.webview).loadUrl(HttpRequest.baseUrl+"/#/specialist?token="+token)
        findViewById<BridgeWebView>(R.id.webview).settings.loadsImagesAutomatically = true //支持自动加载图片

        findViewById<BridgeWebView>(R.id.webview).settings.blockNetworkImage = false
        findViewById<BridgeWebView>(R.id.webview).settings.domStorageEnabled = true
        findViewById<BridgeWebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<BridgeWebView>(R.id.webview).isVerticalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).isHorizontalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存模式
        // 开启 DOM storage API 功能
        findViewById<BridgeWebView>(R.id.webview).settings.domStorageEnabled = true
        findViewById<BridgeWebView>(R.id.webview).settings.setLoadWithOverviewMode(true)
        findViewById<BridgeWebView>(R.id.webview).settings.setAppCacheEnabled(true) //开启缓存功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0才用得了
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            findViewById<BridgeWebView>(R.id.webview).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun iniToolBar() {

        // This runs after the base toolbar setup, so these settings override its defaults.
        // INVISIBLE keeps the center image's space in the layout, while GONE removes the right
        // image from it.
        findViewById<TextView>(R.id.toolbar_center_tv).setText("专家团")
        findViewById<ImageView>(R.id.toolbar_center_img1).setVisibility(View.INVISIBLE)

        findViewById<ImageView>(R.id.toolbar_right_img).setVisibility(View.GONE)
    }

    override fun initClick() {

        val activity = this
        // Page script calls "goPerson" with a string that is passed on as the person id.
        findViewById<BridgeWebView>(R.id.webview).registerHandler("goPerson") { s, function ->
            Log.e("ddddddddd1",s)
            try {
                // Any exception thrown while starting the login check is caught and ignored, so
                // the page gets no error.
                LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                    override fun toDo() {
                        // 已经登录

                        if (s.length!= 0) {
                            // An empty string opens nothing; "123" is sent as the extra "id" =
                            // "123".
                            val intent = Intent(activity, OtherPersonalCenterActivity::class.java)
                            intent.putExtra("id",s.toString())
                            activity.startActivity(intent)
                        }
                    }
                })
            } catch (e: Exception) {
            }


        }
    }


}
