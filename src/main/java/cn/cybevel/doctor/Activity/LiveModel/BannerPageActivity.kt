/*
 * Shows a full-screen web page whose address arrives in the intent's "id" extra, with the toolbar
 * white and its title hidden. initView reads webviewjf from the layout set in onCreate, so
 * setContentView has to run before it.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import kotlinx.android.synthetic.main.activity_points_mall_page.*

//广告轮播
class BannerPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        SPUtil.getToken(this)
        val id = intent.getStringExtra("id")
        // The "id" extra is passed as the whole URL, not as an identifier, and loading starts
        // before the settings below are changed.
        webviewjf!!.loadUrl(id)
        webviewjf!!.settings.loadsImagesAutomatically = true
        webviewjf!!.settings.blockNetworkImage = false
        webviewjf!!.settings.javaScriptEnabled = true
        webviewjf!!.isVerticalScrollBarEnabled = false
        webviewjf!!.isHorizontalScrollBarEnabled = false
        // Cache and form data are cleared each time this screen is set up.
        webviewjf!!.clearCache(true)
        webviewjf!!.clearFormData()
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webviewjf!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun initClick() {
    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        (findViewById<View>(R.id.toolbar_center_tv) as TextView).visibility = View.GONE
    }
}
