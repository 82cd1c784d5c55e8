/*
 * Shows one points order in the shared points-mall web view, chosen by the "orderNo" extra.
 * initView loads the orderDet URL with the stored token and then configures the web view. The page
 * can close this screen through the returnList bridge handler, which goes back to the screen that
 * started it, such as the points order list.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class OrderDetActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }
    override fun initView() {
        // PointsOrderActivity passes the page's orderNo here. If the extra is missing, the string
        // template makes it the text "null".
        var orderNo= "${intent.getStringExtra("orderNo")}"
        var token =SPUtil.getToken(this)
        // Loaded in initView rather than onResume, unlike the goods and order-list screens. The
        // token and orderNo are appended without encoding.
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/orderDet?token="+token+"&orderNo="+orderNo)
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
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "订单详情"
    }

    override fun initClick() {
        // Only finishes this activity; the payload and the callback are ignored.
        webviewjf.registerHandler("returnList") { s, function ->
            finish()
        }
    }
}
