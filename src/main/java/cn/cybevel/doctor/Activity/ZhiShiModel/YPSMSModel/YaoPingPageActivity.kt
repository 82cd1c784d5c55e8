/*
 * Shows a knowledge-classification web page and lets the user drill down through it. initView
 * picks the query from the extras: a non-empty "id" wins, and otherwise "pageCode" is used. The
 * token is added only when the isLogin flag is set. Two bridge handlers steer navigation from the
 * page. "classify" opens another instance of this activity for a sub-category, passing id and
 * name, and "goDrugs" opens YaoPingListPageActivity, which in turn opens the detail screen. The
 * search bar is hidden here, though its click listener is still set.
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

class YaoPingPageActivity: BaseActivity() {
    // Nullable here, unlike the list page: it is set straight from the "name" extra in initView
    // and stays null when that extra is absent.
    var name: String? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun iniToolBar() {
       toolbar_center_tv.text=name
    }

    override fun initView() {
        val id=intent.getStringExtra("pageCode")
        val id2=intent.getStringExtra("id")
        name=intent.getStringExtra("name")
        val token =  SPUtil.getToken(this)
        // Example: a launch from the classify handler with id "12" loads knowledgeClassify?id=12,
        // plus the token when logged in. A launch carrying only pageCode "A" loads ?pageCode=A. If
        // the page sent no id, optString gave "" and this falls back to pageCode, which that
        // intent does not carry, so the URL ends in pageCode=null.
        if(id2.isNullOrEmpty()){
            if(SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
                webviewjf.loadUrl("${HttpRequest.baseUrl}/#/knowledgeClassify?token=${token}&pageCode=${id}")
                Log.e("知识库","${HttpRequest.baseUrl}/#/knowledgeClassify?pageCode=${id}")
            }else{
                webviewjf.loadUrl("${HttpRequest.baseUrl}/#/knowledgeClassify?pageCode=${id}")
                Log.e("知识库","${HttpRequest.baseUrl}/#/knowledgeClassify?pageCode=${id}")
            }
        }else{
            if(SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
                webviewjf.loadUrl("${HttpRequest.baseUrl}/#/knowledgeClassify?token=${token}&id=${id2}")
                Log.e("知识库","${HttpRequest.baseUrl}/#/knowledgeClassify?id=${id2}")
            }else{
                webviewjf.loadUrl("${HttpRequest.baseUrl}/#/knowledgeClassify?id=${id2}")
                Log.e("知识库","${HttpRequest.baseUrl}/#/knowledgeClassify?id=${id2}")
            }
        }

        // These web view settings repeat the list and detail pages one for one, so a change meant
        // for all three has to be made in each file.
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
        var  catepath =applicationContext.getDir("cache", Context.MODE_PRIVATE).getPath()
        webviewjf.getSettings().setDatabasePath(catepath )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode, insecure scripts are never loaded
            webviewjf.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // Hidden here, so the listener set in initClick has no visible bar to receive taps on this
        // page.
        rl_search_zsk.visibility=View.GONE
    }

    override fun initClick() {
        rl_search_zsk.setOnClickListener {
            startActivity(Intent(this, SearchPageActivity::class.java))
        }
        // Each call starts a new YaoPingPageActivity whose initView takes the id branch above for
        // the chosen sub-category. Malformed data makes the JSONObject constructor throw, and
        // missing keys come back as empty strings.
        webviewjf.registerHandler("classify", BridgeHandler { data, function ->
            Log.e("dddddddddddclassify",data)
            var j1 = org.json.JSONObject(data)
            var id=j1.optString("id")
            var name=j1.optString("name")
            var intent=Intent(this,YaoPingPageActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("name",name)
            startActivity(intent)
        })
        // Reads the same JSON shape as classify. The id becomes the list page's query, and the
        // name becomes its toolbar title.
        webviewjf.registerHandler("goDrugs", BridgeHandler { data, function ->
            Log.e("dddddddddddgoDrugs",data)
            var j1 = org.json.JSONObject(data)
            var id=j1.optString("id")
            var name=j1.optString("name")
            var intent=Intent(this,YaoPingListPageActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("name",name)
            startActivity(intent)
        })
    }
}
