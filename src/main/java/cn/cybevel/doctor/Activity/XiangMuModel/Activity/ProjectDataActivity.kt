/*
 * Shows the project data web page for the id passed in the intent, with the stored token in the
 * URL, and uses the name extra as the toolbar title. The WebView setup matches
 * ProjectAddActivity's, but this screen registers no bridge handler or file chooser.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Activity

import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_points_mall_page.*

class ProjectDataActivity : BaseActivity() {

    var id=""
    var name=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // The !! makes both id and name required extras, so a missing one throws when initView
        // runs.
        id = intent.getStringExtra("id")!!

        name = intent.getStringExtra("name")!!
        val token = SPUtil.getToken(this)
        webviewjf.loadUrl(HttpRequest.baseUrl+"/#/projectData?token="+ token+"&id="+id)
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.setLoadsImagesAutomatically(true)
        webviewjf.settings.setBlockNetworkImage(false)
        webviewjf.settings.domStorageEnabled=true
        webviewjf.settings.javaScriptEnabled=true
        webviewjf.isVerticalScrollBarEnabled = false
        webviewjf.isHorizontalScrollBarEnabled = false
        webviewjf.settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        webviewjf.settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        webviewjf.settings.setAppCacheEnabled(true)
        webviewjf.settings.databaseEnabled = true
        val cacheDirPath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.databasePath = cacheDirPath
        // Mixed-content mode exists only from API 21, which is why this guard is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // name keeps its empty default until initView sets it, so the title is blank if this runs
        // first.
        toolbar_center_tv.text=name
    }

    override fun initClick() {
    }
}
