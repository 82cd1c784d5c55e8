/*
 * Shows one knowledge-base entry by loading a web page into the BridgeWebView of the shared layout
 * and letting that page render it. initView builds the page URL from the "id" extra, and adds the
 * stored token only when the "isLogin" preference is true. It then sets up the web view's
 * rendering, image, storage, cache and JavaScript settings. iniToolBar gives the toolbar a white
 * background and an empty title, and no click handlers are attached.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings

/**
 * 知识库详情
 */
class ZSKDetailPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // A missing "id" extra is null, and string concatenation then writes the literal text null
        // into the URL, giving baseUrl + "/#/KnowledgeDet?id=null".
        val id = intent.getStringExtra("id")
        var token = SPUtil.getToken(this)
        // Logged-in example: token "abc" and id "7" give baseUrl +
        // "/#/KnowledgeDet?token=abc&id=7". Because the route sits after "#", the query is part of
        // the URL fragment and is not sent in the HTTP request.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(  HttpRequest.baseUrl+"/#/KnowledgeDet?token="+token+"&id=" + id)
        }else{
            findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(  HttpRequest.baseUrl+"/#/KnowledgeDet?id=" + id)
        }
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setLoadsImagesAutomatically(true)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setBlockNetworkImage(false)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setDomStorageEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setJavaScriptEnabled(true)  //支持js
        findViewById<BridgeWebView>(R.id.webviewjf).setVerticalScrollBarEnabled(false) //垂直不显示
        findViewById<BridgeWebView>(R.id.webviewjf).setHorizontalScrollBarEnabled(false) //水平不显示
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)

        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setLoadWithOverviewMode(true)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setAppCacheEnabled(true) //设置是否使用缓存
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setDatabaseEnabled(true) //开启数据库存储
        // getDir creates the directory if it is absent and prefixes its name with "app_", so the
        // web database files land in the app's private app_cache folder.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path //设置数据库缓存路径
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setDatabasePath(dir)
        // The mixed-content constant comes from android.webkit and exists only from API 21, so
        // older devices keep the web view's default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).text=""

    }

    override fun initClick() {

    }

}
