/*
 * Shows the payment page for the order passed in the "orderNo" extra, using the confirmOrder route
 * and offering no address step. initView stores the order id and token and sets up the web view;
 * onResume loads the page from those fields, so it reloads whenever the screen returns, such as
 * after the password page closes. initClick handles the page's request to close and its request to
 * open the password page.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler

import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ZhiFuDetailPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class ConfirmOrderActivity : BaseActivity() {


    // Filled by initView and read by onResume, which builds the page URL from them.
    var orderNo = ""
    var token =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {

        // A missing extra becomes the text "null" through Kotlin's toString on a null value, not
        // an exception.
        orderNo = intent.getStringExtra("orderNo").toString()
        token= SPUtil.getToken(this);

        webviewjf?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf?.settings?.setLoadsImagesAutomatically(true)
        webviewjf?.settings?.blockNetworkImage = false
        webviewjf?.settings?.domStorageEnabled = true

        webviewjf?.settings?.javaScriptEnabled = true
        //设置WebView是否显示滚动条
        webviewjf!!.isVerticalScrollBarEnabled = false
        webviewjf!!.isHorizontalScrollBarEnabled = false
        webviewjf!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf!!.settings.setLoadWithOverviewMode(true)
        webviewjf!!.settings.setAppCacheEnabled(true)
        webviewjf!!.settings.setDatabaseEnabled(true)
        val dir = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf!!.settings.setDatabasePath(dir)
        // The API 21 check guards the mixedContentMode setter, which older platforms lack.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf!!.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


    }

    override fun onResume() {
        super.onResume()
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/confirmOrder?token="+token+"&id="+orderNo);
    }

    override fun iniToolBar() {

        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "支付订单"

    }

    override fun initClick() {
        // On the page's "pointsMall" call the screen closes after 2000 ms instead of at once.
        webviewjf.registerHandler("pointsMall") { data, function ->

            Handler().postDelayed(Runnable {
                finish()
            }, 2000);
        }

        //设置支付密码
        webviewjf.registerHandler("setPwd") { data, function ->

            var intent = Intent(this, ZhiFuDetailPageActivity::class.java);
            // Opened as a separate activity, so when it closes onResume reloads this payment page.
            intent.putExtra("url", HttpRequest.baseUrl + "#/setPassword?type=forget&");
            this.startActivity(intent)
        }



    }

}
