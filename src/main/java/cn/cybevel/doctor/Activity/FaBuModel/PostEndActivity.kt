/*
 * Shows the web page at the "/#/successfully" route, with the saved login token as a query
 * parameter, and lets that page close the activity. initView loads the URL and enables JavaScript,
 * which the bridge needs. initClick registers the "closePage" handler, which finishes the activity
 * one second after the page calls it.
 */
package cn.cybevel.doctor.Activity.FaBuModel

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView

class PostEndActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_end)
    }

    override fun initView() {
        val token = SPUtil.getToken(this)
        findViewById<BridgeWebView>(R.id.webview).loadUrl(
            HttpRequest.baseUrl + "/#/successfully?token=" + token
        )
        // 设置和js交互的权限
        findViewById<BridgeWebView>(R.id.webview).getSettings().setJavaScriptEnabled(true)
        findViewById<BridgeWebView>(R.id.webview).isVerticalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).isHorizontalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadsImagesAutomatically(true);    // 支持自动加载图片
        findViewById<BridgeWebView>(R.id.webview).getSettings().setBlockNetworkImage(false);// 允许显示网络图像

    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.toolbar_left_img).setVisibility(View.VISIBLE)
    }

    override fun initClick() {
        // The handler ignores the data sent by the page and never calls the response function, so
        // the page gets no reply.
        findViewById<BridgeWebView>(R.id.webview).registerHandler(
            "closePage",
            BridgeHandler { data, function ->
                //关闭页面
                val handler = Handler()
                handler.postDelayed(Runnable { finish() }, 1000)
            })
    }
}
