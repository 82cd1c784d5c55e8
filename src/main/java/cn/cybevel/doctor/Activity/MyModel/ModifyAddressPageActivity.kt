/*
 * Shows the same address page as the add screen, but loads it with the token and the address from
 * the `data` extra, which has `&`, `#` and spaces escaped. DOM storage and the app cache are
 * turned off, and the cache, history and form data are cleared. A `WebChromeClient` drives the
 * `progress` bar while the page loads. The page reports back through the `close_address` handler,
 * which ends the activity two seconds after an `ok` message.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.MessageData
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class ModifyAddressPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        var token = SPUtil.getToken(this)
        var data=intent.getStringExtra("data")
        Log.e("修改收货地址", HttpRequest.baseUrl+"/#/addressAdd?data="+data)
        // Only `&`, `#` and space are escaped, in that order, and `%` is left as is. For example,
        // `Room 3&4` becomes `Room%203%264`. A missing extra turns into the text `null` through
        // `toString`.
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/addressAdd?token="+token+"&data="+data.toString().replace("&", "%26").replace("#", "%23").replace(" ", "%20"))



        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //允许从网络上获取图片
        webviewjf.settings.setLoadsImagesAutomatically(true)
        webviewjf.settings.setBlockNetworkImage(false)

        //关闭DOM存储
        webviewjf.settings.setDomStorageEnabled(false)
        //添加javaScript支持
        webviewjf.settings.setJavaScriptEnabled(true)
        //取消滚动条
        webviewjf.setVerticalScrollBarEnabled(false);
        webviewjf.setHorizontalScrollBarEnabled(false);
        //缓存模式
        webviewjf.settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webviewjf.getSettings().setDomStorageEnabled(false); //关闭 DOM storage API 功能
        webviewjf.getSettings().setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        webviewjf.getSettings().setAppCacheEnabled(false); //关闭 Application Caches 功能

        webviewjf.clearCache(true) //清除 缓存
        webviewjf.clearHistory() // 清除 操作历史
        webviewjf.clearFormData()



        // 为了让低版本的hybrid app能访问http资源，但是 Android 5.0 将不再默认允许加载http与https混合内容。
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        //进度条
        webviewjf.setWebChromeClient(object : WebChromeClient() { //获取Web页加载进度
            // At 100 the bar is hidden. Any other value, for example 40, shows the bar and sets it
            // to 40. Exceptions thrown while updating the bar are swallowed.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                try {
                    if (newProgress == 100) { //隐藏进度条
                        progress.setVisibility(View.GONE)
                    } else { //显示进度条
                        progress.setVisibility(View.VISIBLE)
                        progress.setProgress(newProgress)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        })




    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text ="修改收货地址"
    }

    override fun initClick() {
        // `s` is parsed as `MessageData`; only `ok` finishes the activity, after 2000 ms, and
        // other messages leave it open.
        webviewjf.registerHandler("close_address") { s, bridgeHandler ->
            var bean:MessageData= Gson().fromJson(s, MessageData::class.java)
            if (bean.message.equals("ok")){
                Handler().postDelayed({
                    finish()
                },2000)

            }
        }
    }
}
