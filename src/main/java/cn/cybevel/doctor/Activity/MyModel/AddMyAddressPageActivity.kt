/*
 * Shows the web page for adding an address in a web view, with the saved login token passed as the
 * `token` parameter after the `#/addressAdd` route. It then sets up that web view: images on, DOM
 * storage on, JavaScript on, database cache on. The page reports back through the `close_address`
 * bridge handler, which ends the activity.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.MessageData
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class AddMyAddressPageActivity : BaseActivity() {


    // The layout is the points mall page layout, shared with the modify address screen;
    // `webviewjf` comes from the synthetic import of this layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // The token is appended as is, with no URL encoding, so it is sent exactly as `SPUtil`
        // stores it.
        var token = SPUtil.getToken(this)
        Log.e("添加","initView: "+ HttpRequest.baseUrl+"/#/addressAdd")
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/addressAdd?token="+token)
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //允许从网络上获取图片
        webviewjf.settings.setLoadsImagesAutomatically(true)
        webviewjf.settings.setBlockNetworkImage(false)

        //开启DOM存储
        webviewjf.settings.setDomStorageEnabled(true)
        //添加javaScript支持
        webviewjf.settings.setJavaScriptEnabled(true)
        //取消滚动条
        webviewjf.setVerticalScrollBarEnabled(false);
        webviewjf.setHorizontalScrollBarEnabled(false);

        //缓存模式
        webviewjf.settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webviewjf.getSettings().setLoadWithOverviewMode(true)


        webviewjf.getSettings().setAppCacheEnabled(true) //开启 Application Caches 功能

        webviewjf.getSettings().setDatabaseEnabled(true) //开启数据库缓存

        // `getDir` creates the private directory if it is missing and returns it, so the database
        // path passed below always exists.
        val cacheDirPath: String = applicationContext.getDir("cache", Context.MODE_PRIVATE).getPath()
        webviewjf.getSettings().setDatabasePath(cacheDirPath) //设置数据库缓存路径

    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text ="添加地址"
    }

    override fun initClick() {
        // `s` is the JSON text sent by the page and is parsed into `MessageData`. Only a message
        // equal to `ok` closes the screen, and it does so after a 2000 ms delay. Any other message
        // leaves the activity open, and malformed JSON makes Gson throw inside this handler.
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
