/*
 * Shows the user's published posts from the myrelease route in webviewjf and opens an article or
 * video detail screen when the page asks for one. Unlike the sibling pages, initView is empty and
 * loading happens in onResume. The page is therefore requested again, with a freshly read token,
 * each time the activity returns to the foreground, for example after coming back from a detail
 * screen. Both bridge handlers add a tag extra of "my" alongside the id, which the favourites page
 * does not send.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

//我的发布
class MyReleasePageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    // Left empty because the load and the settings live in onResume, which runs after onCreate on
    // every start.
    override fun initView() {
    }


    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "我的发布"
    }

    override fun onResume() {
        super.onResume()


        // Reading the token here rather than once means a token saved while away from this screen
        // is used on the next resume.
        val data = SPUtil.getToken(this)

        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/myrelease?token=${data}")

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


    override fun initClick() {

        // Both handlers pass the page's string unchanged as id, plus tag set to "my".
        webviewjf.registerHandler("articleDet") { data, _ ->
            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.putExtra("id",data)
            intent.putExtra("tag","my")
            startActivity(intent)



        }

        webviewjf.registerHandler("videoDet") { data, _ ->
            val intent = Intent(this, ShiPingDetailPageActivity::class.java)
            intent.putExtra("id",data)
            intent.putExtra("tag","my")
            startActivity(intent)
        }
    }
}
