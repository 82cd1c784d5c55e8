/*
 * Shows the full plate list as a web page inside a BridgeWebView and titles the toolbar "全部版块".
 * The web page is loaded from the platePage route under HttpRequest.baseUrl. initClick adds no
 * handlers.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel

import android.os.Bundle
import android.widget.TextView

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R

import com.github.lzyzsd.jsbridge.BridgeWebView

//全部版块界面
class AllBanKuaiPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }


    override fun initView() {
        // Each line looks the view up again by id, so every setting lands on the same webviewjf
        // BridgeWebView.
        findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(HttpRequest.baseUrl + "/#/platePage")
        findViewById<BridgeWebView>(R.id.webviewjf).settings.loadsImagesAutomatically = true
        findViewById<BridgeWebView>(R.id.webviewjf).settings.blockNetworkImage = false // 允许加载网络图片


        // JavaScript is switched on so the page's scripts can run in the view.
        findViewById<BridgeWebView>(R.id.webviewjf).settings.javaScriptEnabled = true
        findViewById<BridgeWebView>(R.id.webviewjf).isVerticalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webviewjf).isHorizontalScrollBarEnabled = false
    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text = "全部版块"
    }

    override fun initClick() {

    }
}
