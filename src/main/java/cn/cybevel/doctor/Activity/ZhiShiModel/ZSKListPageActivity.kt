/*
 * Shows a knowledge-base category list as a web page and hands control back to native screens from
 * it. initView builds the list URL from the "id" extra, adding the token when "isLogin" is set,
 * applies the same web view settings as the detail screen and reveals the search bar. iniToolBar
 * titles the toolbar with the "name" extra that initView saved, so the name appears only if
 * initView has already run. initClick sends the search bar to SearchPageActivity and registers a
 * "KnowledgeList" bridge handler. Through that handler the page passes an entry id, which opens
 * ZSKDetailPageActivity.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings

/**
 * 知识库列表
 */
class ZSKListPageActivity : BaseActivity(){
    /**
     * Written by initView and read by iniToolBar; until initView runs it stays empty, which leaves
     * a blank title.
     */
    var name=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val id = intent.getStringExtra("id")
        // The string template turns a missing extra into the text "null", so in that case the
        // title reads "null" rather than staying empty.
        name = "${intent.getStringExtra("name")}"
        var token = SPUtil.getToken(this)
        // Example: token "abc" and id "3" load baseUrl + "/#/KnowledgeList?token=abc&id=3".
        // Without a login flag only the id is passed.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(  HttpRequest.baseUrl+"/#/KnowledgeList?token="+token+"&id=" + id)
        }else{
            findViewById<BridgeWebView>(R.id.webviewjf).loadUrl(  HttpRequest.baseUrl+"/#/KnowledgeList?id=" + id)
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
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path //设置数据库缓存路径
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setDatabasePath(dir)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // The layout is shared with the detail screen, and only this screen makes its search bar
        // visible; the detail screen leaves it as the layout defines it.
        findViewById<RelativeLayout>(R.id.rl_search_zsk).visibility=View.VISIBLE
    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text=name

    }

    override fun initClick() {
        findViewById<RelativeLayout>(R.id.rl_search_zsk).setOnClickListener {
            startActivity(Intent(this,SearchPageActivity::class.java))
        }

        // The handler name must match the one the page calls through the bridge. The data string
        // is passed on unchanged as the detail screen's "id", so "12" from the page opens the
        // detail page for id 12.
        findViewById<BridgeWebView>(R.id.webviewjf).registerHandler("KnowledgeList") { data, function -> //网页传回条目id，打开详情页
            Log.e("ddddddddd1",data)
           val intent = Intent(this, ZSKDetailPageActivity::class.java)
            intent.putExtra("id", data)
            startActivity(intent)
        }


    }



}
