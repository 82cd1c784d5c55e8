/*
 * Shows the user's project list from the web front end's myProject route in webviewjf, with the
 * stored token in the query string. The single bridge handler projectDet receives a JSON string
 * from the page, takes its id field and opens XiangMuDetailPageActivity with it. The WebView
 * settings match the other pages in this module: JavaScript and DOM storage on, images loaded,
 * scroll bars hidden and databases kept in the app-private cache directory.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import org.json.JSONObject

//我的项目
class MyProjectPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val data = SPUtil.getToken(this)

        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/myProject?token=${data}")

        webviewjf.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf!!.getSettings().setLoadsImagesAutomatically(true);
        webviewjf!!.getSettings().setBlockNetworkImage(false);
        //支持本地数据库（webView）
        webviewjf.getSettings().setDomStorageEnabled(true)
        //设置可与js交互
        webviewjf!!.getSettings().setJavaScriptEnabled(true);
        webviewjf!!.setVerticalScrollBarEnabled(false); //垂直不显示
        webviewjf!!.setHorizontalScrollBarEnabled(false);//水平不显示
        //设置缓存
        webviewjf.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webviewjf!!.getSettings().setLoadWithOverviewMode(true);
        webviewjf!!.getSettings().setAppCacheEnabled(true);
        webviewjf!!.getSettings().setDatabaseEnabled(true);
        //setDatabasePath:这个设置需要传入一个路径
        val appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).path;
        webviewjf!!.getSettings().setDatabasePath(appCachePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewjf!!.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "我的项目"
    }

    override fun initClick() {
        webviewjf.registerHandler("projectDet") { data, _ ->

            val id = JSONObject(data).optString("id")

            val intent = Intent(this, XiangMuDetailPageActivity::class.java)
            // The id is always passed as a String extra, even if the JSON value was a number,
            // since optString converts it.
            intent.putExtra("id",id)
            startActivity(intent)


        }
    }
}
