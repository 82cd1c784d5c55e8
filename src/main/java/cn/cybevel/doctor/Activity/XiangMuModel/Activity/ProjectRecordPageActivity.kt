/*
 * Shows the user's project submission records as a web page in webviewjf and passes edit requests
 * from that page to ProjectAddActivity. initView puts the stored token into the projectRecords
 * route and applies the WebView options. iniToolBar sets the title. initClick registers the
 * projectAdd handler, which turns the page's JSON payload into intent extras.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import org.json.JSONObject

class ProjectRecordPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // The token is read each time initView runs and goes in the query after the hash, so it
        // reaches the page's router rather than the server path, e.g. baseUrl +
        // "/#/projectRecords?token=abc".
        val token = SPUtil.getToken(this)
        //加载url
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/projectRecords?token="+token)
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true //开启加载图片支持

        webviewjf.settings.blockNetworkImage = false//不阻止加载网络图片
        webviewjf.settings.domStorageEnabled = true//开启本地DOM存储
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled = false// 取消竖直滚动条
 
        webviewjf.isHorizontalScrollBarEnabled = false// 取消横向滚动条
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf.settings.setLoadWithOverviewMode(true)
        webviewjf.settings.setAppCacheEnabled(true)  // 允许加载缓存
        webviewjf.settings.setDatabaseEnabled(true)
        // getDir creates the private "app_cache" directory if it does not exist yet, and its path
        // becomes the WebView database location.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(dir)
        //以兼容模式加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).setText("我的提交记录")
    }

    override fun initClick() {
        // The page calls projectAdd with a JSON string. JSONObject throws on malformed text, and
        // optString turns a missing key into an empty string, so ProjectAddActivity may receive
        // empty dataId, type or id extras.
        webviewjf.registerHandler("projectAdd") { data, function ->
            Log.e("xxxxxxxsssssss", data)
            val jsonObj = JSONObject(data)
            val dataId = jsonObj.optString("dataId")
            val type = jsonObj.optString("type")
            val id = jsonObj.optString("id")
            val intent = Intent(this@ProjectRecordPageActivity, ProjectAddActivity::class.java)
            intent.putExtra("dataId", dataId)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }
}
