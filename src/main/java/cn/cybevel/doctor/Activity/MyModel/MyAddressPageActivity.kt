/*
 * Shows the delivery-address list from the web front end's addressList route inside webviewjf,
 * with the stored token appended as a query parameter. The toolbar's right text view opens
 * AddMyAddressPageActivity. A bridge handler named addressAdd lets the page open
 * ModifyAddressPageActivity with whatever string it sends. All views come from the
 * activity_points_mall_page layout, so setContentView in onCreate must have run before any other
 * method touches them.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

//我的地址
class MyAddressPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val data = SPUtil.getToken(this)

        // Only the route without the token is logged.
        Log.e("收货地址", HttpRequest.baseUrl+"/#/addressList")
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/addressList?token=${data}")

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
        toolbar_center_tv.text = "收货地址"
        // Only this screen's toolbar shows the right-hand text view; it is made visible here and
        // labelled for adding.
        toolbar_right_tv4.visibility = View.VISIBLE
        toolbar_right_tv4.text = "添加"
    }


    override fun initClick() {

        toolbar_right_tv4.setOnClickListener {

            startActivity(Intent(this,AddMyAddressPageActivity::class.java))

        }

        // The page's JavaScript calls addressAdd with a string payload, which is forwarded
        // unchanged under the data extra; the second lambda argument is left unused.
        webviewjf.registerHandler("addressAdd") { data, _ ->
            val intent = Intent(this, ModifyAddressPageActivity::class.java)
            intent.putExtra("data",data)
            startActivity(intent)
        }
    }
}
