/*
 * Shows the meeting sign-up web page in the shared web view layout, with 会议报名 as the toolbar
 * title. initView builds the URL from the server base URL, the stored token and the "id" extra as
 * page type. It enables JavaScript and images, hides scroll bars, and clears cache and form data
 * each time the screen opens. initClick adds no handlers.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import kotlinx.android.synthetic.main.activity_points_mall_page.*

//会议报名
class HuiYiSignPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val id = intent.getStringExtra("id")
        val token = SPUtil.getToken(this)
        // Example: id "5" gives the base URL followed by "/#/signup?token=<token>&pagetype=5".
        webviewjf!!.loadUrl(HttpRequest.baseUrl + "/#/signup?token=" + token + "&pagetype=" + id)
        // The mixed content setting is available only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webviewjf!!.settings.loadsImagesAutomatically = true
        //java调用方法时，必须开启JS支持settings.setJavaScriptEnabled(true);
        webviewjf!!.settings.blockNetworkImage = false
        webviewjf!!.settings.javaScriptEnabled = true //允许JS的运行
        webviewjf!!.isVerticalScrollBarEnabled = false //取消WebView中滚动条
        webviewjf!!.isHorizontalScrollBarEnabled = false //取消WebView中滚动条
        webviewjf!!.clearCache(true)
        webviewjf!!.clearFormData()
    }

    override fun initClick() {
    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        (findViewById<View>(R.id.toolbar_center_tv) as TextView).text = "会议报名"
    }
}
