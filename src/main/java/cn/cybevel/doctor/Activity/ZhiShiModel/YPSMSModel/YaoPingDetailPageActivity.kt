/*
 * Shows one drug's detail as a web page. initView builds a drugsDet route on HttpRequest.baseUrl
 * from the "id" extra and adds the stored token only when the saved isLogin flag is true. It loads
 * that URL into webviewjf and then sets up the web view. The toolbar gets a white background and
 * an empty title, and no clicks or bridge handlers are registered.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel

import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class YaoPingDetailPageActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(this.resources.getColor(R.color.white))
        toolbar_center_tv.text=""

    }

    override fun initView() {
        // A missing "id" extra is null, and the template writes it into the URL as the text null.
        val id=intent.getStringExtra("id")
        val token =  SPUtil.getToken(this)
        if(SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            webviewjf.loadUrl("${HttpRequest.baseUrl}/#/drugsDet?token=${token}&id=${id}")
        }else{
            webviewjf.loadUrl("${HttpRequest.baseUrl}/#/drugsDet?id=${id}")
        }
        // JavaScript and DOM storage are switched on because the route after the # is run by the
        // page's own scripts.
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
        // getDir creates this private directory if it does not exist yet, with an app_ prefix on
        // its name. Its path becomes the web view's database location.
        var  catepath =applicationContext.getDir("cache",Context.MODE_PRIVATE).getPath()
        webviewjf.getSettings().setDatabasePath(catepath )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode, insecure scripts are never loaded
            webviewjf.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
    }

    override fun initClick() {

    }
}
