/*
 * Shows the user's points history page in the shared points-mall web view. initView builds the
 * pointsDet URL from the stored token alone, loads it, and applies the same web settings as the
 * other points screens. No bridge handlers are registered, so the page cannot call into native
 * code from here.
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

class PointsDetailsActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        var token = SPUtil.getToken(this)
        // The parameters sit after the "#", inside the URL fragment. For example, token abc gives
        // baseUrl + "/#/pointsDet?token=abc", which the page's own router reads.
        webviewjf.loadUrl("${HttpRequest.baseUrl}/#/pointsDet?token=$token")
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
        // getDir creates the folder in app-private storage if needed, with the name prefixed
        // "app_". The database path then points there.
        var cacheDirPath = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path;
        webviewjf.settings.setDatabasePath(cacheDirPath);

        // LOLLIPOP is API 21. The mode constant is taken from android.webkit but set on the
        // com.tencent.smtt settings object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 兼容模式：允许https页面加载http图片等资源
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = "积分明细"
    }

    override fun initClick() {

    }
}
