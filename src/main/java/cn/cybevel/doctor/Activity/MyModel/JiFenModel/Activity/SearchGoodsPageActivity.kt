/*
 * Hosts the product search page in its own layout, which has a progress bar and no visible
 * toolbar. initView loads the searchGoods URL with the stored token, applies the shared web
 * settings, and installs a chrome client that drives the bar from the load progress. Two bridge
 * handlers leave the screen. back closes it, and goodsDet opens GoodsDetActivity with the payload
 * as the product id. Both call PickUtil.KeyBoardCancle first.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_search_goods_page.*

class SearchGoodsPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_goods_page)
    }

    override fun initView() {
        var token = SPUtil.getToken(this)
        webviewjf.loadUrl("${HttpRequest.baseUrl}/#/searchGoods?token=$token")
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true
        webviewjf.settings.blockNetworkImage = false
        webviewjf.settings.domStorageEnabled = true
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.setVerticalScrollBarEnabled(false)
        webviewjf.setHorizontalScrollBarEnabled(false)
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf.settings.setLoadWithOverviewMode(true)
        webviewjf.settings.setAppCacheEnabled(true)//开启H5(APPCache)缓存功能

        //开启 database storage API 功能
        webviewjf.settings.setDatabaseEnabled(true);
        var cacheDirPath = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path;
        webviewjf.settings.setDatabasePath(cacheDirPath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式：允许https页面加载http图片等资源
        val WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                try {
                    // At 100 the bar is hidden. Any other value shows the bar and sets it, so 40
                    // sets progress to 40. Exceptions from these view updates are swallowed, so
                    // they never break out of the callback.
                    if (newProgress == 100) {
                        progress.visibility = View.GONE
                    } else {
                        progress.visibility = View.VISIBLE
                        progress.progress = newProgress
                    }
                } catch (e: Exception) {
                }
            }
        }
        webviewjf.setWebChromeClient(WebChromeClient)
    }

    override fun iniToolBar() {
        // With the toolbar gone, the page's "back" bridge handler is the only exit shown in this
        // file.
        toolbar.visibility = View.GONE
    }

    override fun initClick() {
        webviewjf.registerHandler("back") { s, function ->
            PickUtil.KeyBoardCancle(this)
            finish()
        }
        webviewjf.registerHandler("goodsDet") { s, function ->
            try {
                PickUtil.KeyBoardCancle(this)
                var intent = Intent(this, GoodsDetActivity::class.java)
                // The raw bridge string is passed unparsed as "id", and GoodsDetActivity puts it
                // directly into its goodsDet URL. Any exception here is swallowed, and the screen
                // stays open.
                intent.putExtra("id", s)
                startActivity(intent)
            } catch (e: Exception) {

            }

        }
    }
}
