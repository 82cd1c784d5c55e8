/*
 * Shows one points-mall product in a web view and passes the page's order requests on to native
 * screens. Each time the activity resumes, it rebuilds the goodsDet URL from the "id" extra and
 * the stored token, loads it, and reapplies the web settings. A failure in that step only shows a
 * toast. The page calls back through two registered bridge handlers. Each one parses an order
 * payload and opens a confirm-order screen, passing the payload's id as "orderNo".
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.OrderNoData
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class GoodsDetActivity: BaseActivity() {
    // Product id from the launching intent. If the extra is missing, the string template in
    // onResume turns it into the text "null".
    var id = ""
    var token = ""
    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Read again on every resume, so coming back from a confirm screen reloads the page
            // with the current token.
            id = "${intent.getStringExtra("id")}"
            token = SPUtil.getToken(this)
            webviewjf.loadUrl(HttpRequest.baseUrl + "/#/goodsDet?token="+token+"&id="+id)
            initwebview()
        }catch (e: Exception){
            ToastUtils.show("链接异常，无法显示内容！")
        }
    }

    fun initwebview(){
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
        webviewjf.settings.setDatabaseEnabled(true)
        val cacheDirPath = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.databasePath = cacheDirPath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式：允许https页面加载http图片等资源
    }
    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "商品详情"
    }

    override fun initClick() {
        // Both handlers expect JSON that Gson maps to OrderNoData, and both forward its id. They
        // differ only in the activity they start; this one opens ConfirmOrder1Activity. The second
        // callback argument is never used.
        webviewjf.registerHandler("confirmOrder1") { s, function ->
            Log.e("返回数据1","initClick: $s")
            // A payload that is not valid JSON makes fromJson throw, and this handler does not
            // catch it.
            var data = Gson().fromJson(s, OrderNoData::class.java)
            var intent= Intent(this,ConfirmOrder1Activity::class.java)
            intent.putExtra("orderNo",data.id)
            startActivity(intent)
        }
        webviewjf.registerHandler("confirmOrder") { s, function ->
            Log.e("返回数据","initClick: $s")
            var data = Gson().fromJson(s, OrderNoData::class.java)
            var intent= Intent(this,ConfirmOrderActivity::class.java)
            intent.putExtra("orderNo",data.id)
            startActivity(intent)
        }
    }
}
