/*
 * Lists the user's points orders in the shared points-mall web view and opens a native detail
 * screen for each order. onResume reloads the pointsOrder URL with the current token and then
 * applies the web settings. Because of this, the list refreshes whenever the user returns, for
 * example after OrderDetActivity finishes through its returnList handler. The orderDet bridge
 * handler reads orderNo from the page's JSON and starts OrderDetActivity with it.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import org.json.JSONObject

class PointsOrderActivity : BaseActivity() {

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "积分订单"
    }

    override fun initClick() {
        webviewjf.registerHandler("orderDet") { s, function ->
            var orderNo = JSONObject(s).optString("orderNo")
            var intent = Intent(this, OrderDetActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        var token = SPUtil.getToken(this)
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/pointsOrder?token=" + token)
        // Settings are applied after loadUrl has been issued, and they are applied again on every
        // resume.
        initWebview()
    }

    fun initWebview() {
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
}
