/*
 * Opens a web preview page for one file inside a `BridgeWebView`. It builds the page address from
 * the base URL, a hash route, the stored token and the file id taken from the intent, then sets up
 * the view's web settings. There are no click handlers.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import com.github.lzyzsd.jsbridge.BridgeWebView

class WenJianYulanPageActivity : BaseActivity() {
    var id :String=""
    var token :String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wen_jian_yulan_page)
    }

    override fun initView() {
        // If the extra is missing, `getStringExtra` returns null and Kotlin's `toString` turns it
        // into the text "null".
        id=intent.getStringExtra("id").toString()
        token= SPUtil.getToken(this)
        // The token and file id are joined into the query string exactly as stored.
        findViewById<BridgeWebView>(R.id.webviewyl).loadUrl(HttpRequest.baseUrl+"/#/imgPreview?token="+token+"&fileId="+id);
        // The mixed content mode exists from API 21. Compatibility mode lets some plain-HTTP
        // content load inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<BridgeWebView>(R.id.webviewyl).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        findViewById<BridgeWebView>(R.id.webviewyl).settings.setLoadsImagesAutomatically(true)
        findViewById<BridgeWebView>(R.id.webviewyl).settings.setBlockNetworkImage(false)
        // Needed because the preview is a script-driven hash route.
        findViewById<BridgeWebView>(R.id.webviewyl).settings.setJavaScriptEnabled(true)
        findViewById<BridgeWebView>(R.id.webviewyl).setVerticalScrollBarEnabled(false)
        findViewById<BridgeWebView>(R.id.webviewyl).setHorizontalScrollBarEnabled(false)
        // Passing `true` clears the disk cache as well as the memory cache.
        findViewById<BridgeWebView>(R.id.webviewyl).clearCache(true)
        findViewById<BridgeWebView>(R.id.webviewyl).clearFormData()
    }

    override fun iniToolBar() {
        setBarTitle("预览")
    }

    override fun initClick() {
    }
}
