/*
 * Shows the full course list as a web page inside a BridgeWebView and turns calls from that page
 * into native detail screens. initView builds the page address from the base URL, the stored token
 * and the "id" extra, then configures the web view. initClick registers two JavaScript handlers,
 * goCourse and goMeetDet, that both open HuiYiDetailPageNewsPageActivity. Every lookup of
 * webviewjf relies on the layout set in onCreate already being in place.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeWebView

class KeChengListAllPageActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // If the "id" extra is absent this is null, and the string template then writes the
        // literal text "null" into pagetype.
        var type=intent.getStringExtra("id")
        var token=SPUtil.getToken(this)
     // The route sits after the hash, so allCourse and its query are read by the page's
     // client-side router; for example, token abc and id 2 give
     // baseUrl/#/allCourse?token=abc&pagetype=2.
     findViewById<BridgeWebView>(R.id.webviewjf).loadUrl("${HttpRequest.baseUrl}/#/allCourse?token=${token}&pagetype=${type}")
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an https page still load some http content.
        if ( Build.VERSION.SDK_INT >= 21) {
            findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().setLoadsImagesAutomatically( true)
        findViewById<BridgeWebView>(R.id.webviewjf).getSettings().blockNetworkImage = false;
        // JavaScript is required both by the page itself and by the bridge handlers registered in
        // initClick.
        findViewById<BridgeWebView>(R.id.webviewjf).settings.javaScriptEnabled = true
        findViewById<BridgeWebView>(R.id.webviewjf).isVerticalScrollBarEnabled = false //取消滚动条
        findViewById<BridgeWebView>(R.id.webviewjf).isHorizontalScrollBarEnabled = false
        findViewById<BridgeWebView>(R.id.webviewjf).settings.cacheMode=WebSettings.LOAD_DEFAULT
        findViewById<BridgeWebView>(R.id.webviewjf).settings.loadWithOverviewMode=true
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setAppCacheEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewjf).settings.useWideViewPort = true
        findViewById<BridgeWebView>(R.id.webviewjf).settings.allowFileAccess = true
        findViewById<BridgeWebView>(R.id.webviewjf).settings.setSupportZoom(true)
    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).setText("全部课程")
    }

    override fun initClick() {
        // The bridge hands over the page's data string as the detail id; the reply callback is not
        // invoked, so the page gets no answer back.
        findViewById<BridgeWebView>(R.id.webviewjf).registerHandler("goCourse") { data, function ->
            try {
                Log.e("ddddddddd1",   data)
                var it = Intent(this@KeChengListAllPageActivity, HuiYiDetailPageNewsPageActivity::class.java)
                it.putExtra("id", data)
                startActivity(it)
            }catch (e:Exception){

            }
        }
        // goMeetDet behaves exactly like goCourse, opening the same detail screen with data as the
        // "id" extra.
        findViewById<BridgeWebView>(R.id.webviewjf).registerHandler("goMeetDet") { data, function ->
            try {
                Log.e("ddddddddd1",   data)
                var it = Intent(this@KeChengListAllPageActivity, HuiYiDetailPageNewsPageActivity::class.java)
                it.putExtra("id", data)
                startActivity(it)
            }catch (e:Exception){

            }
        }
    }
}
