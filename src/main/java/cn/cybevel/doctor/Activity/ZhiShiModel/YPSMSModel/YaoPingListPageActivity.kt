/*
 * Lists the drugs under one category in a web page and hands off to the detail screen. initView
 * reads the "id" and "name" extras and loads the drugsList route from HttpRequest.baseUrl, adding
 * the token only for a logged-in user. It then configures the web view like the sibling pages and
 * shows the search bar. initClick opens the search screen from that bar and registers a drugsList
 * bridge handler: the page sends JSON with an id, and the handler starts YaoPingDetailPageActivity
 * with it.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class YaoPingListPageActivity: BaseActivity() {
    // Filled from the intent in initView, so the toolbar title shows whatever this holds when
    // iniToolBar runs, and it is empty before then.
    var name:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun iniToolBar() {
        toolbar_center_tv.text=name
    }

    override fun initView() {
        val id=intent.getStringExtra("id")
        // toString turns a missing extra into the text "null", so name never holds null.
        name=intent.getStringExtra("name").toString()
        val token =  SPUtil.getToken(this)
        if(SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            // The token goes only into the loaded URL; the logged line leaves it out in both
            // branches.
            webviewjf.loadUrl("${HttpRequest.baseUrl}/#/drugsList?token=${token}&id=${id}")
            Log.e("知识库","${HttpRequest.baseUrl}/#/drugsList?id=${id}")
        }else{
            webviewjf.loadUrl("${HttpRequest.baseUrl}/#/drugsList?id=${id}")
            Log.e("知识库","${HttpRequest.baseUrl}/#/drugsList?id=${id}")
        }
        webviewjf.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webviewjf.getSettings().setLoadsImagesAutomatically(true);
        webviewjf.getSettings().setBlockNetworkImage(false);
        webviewjf.getSettings().setDomStorageEnabled(true)
        webviewjf.getSettings().setJavaScriptEnabled(true)
        webviewjf.setVerticalScrollBarEnabled(false);
        webviewjf.setHorizontalScrollBarEnabled(false);
        webviewjf.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webviewjf.getSettings().setLoadWithOverviewMode(true);
        webviewjf.getSettings().setAppCacheEnabled(true)

        webviewjf.getSettings().setDatabaseEnabled(true)
        var  catepath =applicationContext.getDir("cache",Context.MODE_PRIVATE).getPath()
        webviewjf.getSettings().setDatabasePath(catepath )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode, insecure scripts are never loaded
            webviewjf.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // The classify page hides this bar, but this page shows it, so the search click set in
        // initClick is reachable here.
        rl_search_zsk.visibility=View.VISIBLE
    }

    override fun initClick() {
        rl_search_zsk.setOnClickListener {
            startActivity(Intent(this, SearchPageActivity::class.java))
        }
        // The page's script calls this through the bridge. data must be JSON object text, or the
        // JSONObject constructor throws. optString returns an empty string when id is absent, so
        // the detail page would then load with id= and no value.
        webviewjf.registerHandler("drugsList", BridgeHandler { data, function ->
            Log.e("ddddddddd1",data)
            var j1 = org.json.JSONObject(data)
            var id=j1.optString("id")
            var intent=Intent(this,YaoPingDetailPageActivity::class.java)
            intent.putExtra("id",id)
            startActivity(intent)
        })
    }
}
