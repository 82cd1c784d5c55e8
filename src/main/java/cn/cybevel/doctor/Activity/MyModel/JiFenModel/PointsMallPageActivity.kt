/*
 * Shows the points mall page in a bridge-enabled web view and turns named calls from the page into
 * native screen launches. initView loads a hash route on the server base address, with the stored
 * token as a query parameter, then sets up script, DOM storage, caching and image loading.
 * initClick wires the toolbar search icon and registers one bridge handler for each page action.
 * Each handler starts its own activity, and only goodsDet forwards the data the page sends.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.BankCardManagementActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.GoodsDetActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsOrderActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.SearchGoodsPageActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.WithdrawalActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.WithdrawalsRecordActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.activity_points_mall_page.*

/**
 * @Description: 积分商城
 */
class PointsMallPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        val token = SPUtil.getToken(this)
        // The token is joined into the address without encoding: a token "abc" gives baseUrl +
        // "/#/pointsMall?token=abc". Because the query sits after the "#", it is part of the
        // fragment and is not sent in the HTTP request.
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/pointsMall?token=" + token)
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true
        webviewjf.settings.blockNetworkImage = false
        // The bridge handlers registered in initClick can only be reached from page script, so
        // JavaScript and DOM storage must both be on.
        webviewjf.settings.domStorageEnabled = true
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled = false
        webviewjf.isHorizontalScrollBarEnabled = false
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf.settings.loadWithOverviewMode = true
        webviewjf.settings.setAppCacheEnabled(true)
        webviewjf.settings.databaseEnabled = true
        // getDir returns, and creates if absent, a private app directory for the name "cache". Its
        // path becomes the web database location.
        val cacheDirPath = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(cacheDirPath)
        // mixedContentMode exists only from API 21, so older devices skip it. The constant comes
        // from the platform WebSettings class, but it is applied to the Tencent settings object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content only, no insecure scripts
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun iniToolBar() {
        toolbar_center_tv.text = "积分商城"
        // The right toolbar image is hidden unless made visible here. Its click is wired in
        // initClick.
        toolbar_right_img.visibility = View.VISIBLE
        toolbar_right_img.background = resources.getDrawable(R.mipmap.search)
    }

    override fun initClick() {
        //跳转搜索界面
        toolbar_right_img.setOnClickListener {
            startActivity(Intent(this, SearchGoodsPageActivity::class.java))
        }

        // Each handler name must match the string the page uses when it calls the native side.
        // Both callback arguments are ignored, so any payload the page sends has no effect.
        webviewjf.registerHandler(
            "pointsDet"
        ) { _, _ ->
            startActivity(Intent(this, PointsDetailsActivity::class.java))
        }

        webviewjf.registerHandler(
            "withdrawalRecord"
        ) { _, _ ->
            startActivity(Intent(this, WithdrawalsRecordActivity::class.java))
        }

        webviewjf.registerHandler(
            "pointsOrder"
        ) { _, _ ->
            startActivity(Intent(this, PointsOrderActivity::class.java))
        }

        // bankList and addBank both open the same bank card management screen.
        webviewjf.registerHandler(
            "bankList"
        ) { _, _ ->
            startActivity(Intent(this, BankCardManagementActivity::class.java))
        }

        webviewjf.registerHandler(
            "withdrawal"
        ) { _, _ ->
            startActivity(Intent(this, WithdrawalActivity::class.java))
        }

        // The page's data is passed unchanged as the "id" extra. Any exception while building or
        // starting the intent is caught and dropped, so a failed jump leaves the user on the mall
        // page.
        webviewjf.registerHandler(
            "goodsDet"
        ) { data, _ ->
            try {
                val intent = Intent(
                    this,
                    GoodsDetActivity::class.java
                )
                intent.putExtra("id", data)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

        webviewjf.registerHandler(
            "addBank"
        ) { _, _ ->
            startActivity(Intent(this, BankCardManagementActivity::class.java))
        }
    }


}
