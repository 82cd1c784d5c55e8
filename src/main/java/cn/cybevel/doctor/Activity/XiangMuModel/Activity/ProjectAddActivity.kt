/*
 * Shows the project add, edit or detail web page in a JS-bridge WebView and serves the page's
 * image uploads. initView reads the intent extras, loads the page with the stored token and
 * configures the WebView. iniToolBar takes its title from the type that initView stored, so
 * initView must run first. When the page asks for a file, the chrome client keeps the page's
 * callback, and onActivityResult later hands the picked URIs back and clears it.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.core.app.ActivityCompat

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import pub.devrel.easypermissions.EasyPermissions

class ProjectAddActivity : BaseActivity() {

    /**
     * Holds the callback from the openFileChooser entry points, which is answered with one URI or
     * null; null here means no such request is pending.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the callback from onShowFileChooser, which is answered with an array of URIs or null.
     * It is then cleared, so a later result finds nothing pending and is ignored.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    var id: String? = null
    var name: String? = null
    var type: String? = null
    val FILE_CHOOSER_RESULT_CODE = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        // Missing extras stay null and are concatenated as the text null; for example, no id extra
        // yields &id=null in the URL.
        id =intent.getStringExtra("id")
        name =intent.getStringExtra("name")
        val dataId =intent.getStringExtra("dataId")
        type=intent.getStringExtra("type")
        val token = SPUtil.getToken(this)
        // Only edit sends dataId; add and every other type send id, so the first and last branches
        // build the same URL.
        if(type=="add"){
            webviewjf.loadUrl(HttpRequest.baseUrl+"/#/projectAdd?token="+ token+"&id="+id+"&type=" +type)
        }else if(type=="edit"){
            webviewjf.loadUrl(HttpRequest.baseUrl+"/#/projectAdd?token="+ token+"&dataId="+dataId+"&type=" +type)
        }else{
            webviewjf.loadUrl(HttpRequest.baseUrl+"/#/projectAdd?token="+ token+"&id="+id+"&type=" +type)
        }
        CreamSelectUtils.Select_HeadImg(this)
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
        val path = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.databasePath = path
        // Mixed-content mode exists only from API 21, which is why this version check is needed.
        // Compatibility mode lets a secure page load some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Every file-chooser entry point stores the page's callback and calls getimage. The result
        // arrives later in onActivityResult, or getimage cancels it at once.
        webviewjf.webChromeClient = object : WebChromeClient() {
            fun openFileChooser(valueCallback: ValueCallback<Uri>?) {
                uploadMessage = valueCallback
                getimage()
            }

            fun openFileChooser(valueCallback: ValueCallback<Uri>?, acceptType: String?) {
                uploadMessage = valueCallback
                getimage()
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                uploadMessage = valueCallback
                getimage()
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                uploadMessageAboveL = filePathCallback
                getimage()
                return true
            }
        }
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // Edit and any unmatched type use fixed titles, while add shows the name extra. Type is
        // still null here if initView has not run, which gives the fallback title.
        if(type=="edit"){
            toolbar_center_tv.text="查看记录详情"

        }else if(type=="add"){
            toolbar_center_tv.text=name

        }else{
            toolbar_center_tv.text="项目详情"
        }
    }

    override fun initClick() {
        // The page calls the projectDet handler to close this screen.
        webviewjf.registerHandler("projectDet", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                finish()
            }
        })
    }

    /**
     * Without write permission, it requests both storage permissions under code 123 and answers
     * each pending callback with null so the page is not left waiting. The picker does not open
     * after the grant, so the page has to ask again.
     */
    fun getimage() {
        val perms = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openImageChooserActivity()
        } else {
            ActivityCompat.requestPermissions(this,perms,123)
            Toast.makeText(this, "请打开相机权限，否则上传头像功能无法使用", Toast.LENGTH_LONG).show()
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }

    }

    fun openImageChooserActivity() {
        // Since EXTRA_ALLOW_MULTIPLE is not set, the picker is asked for a single openable image
        // of any type.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(
            Intent.createChooser(i, "Image Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return
            // A cancelled pick or a missing intent gives null, which the single-URI callback
            // receives as a cancel.
            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            // When both callbacks are pending, only the array callback is answered.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * Builds the URI array for onShowFileChooser. Clip items are read first, and then a data URI,
     * if present, replaces them. For example, clip data with three items and no data URI yields
     * three URIs, any data URI yields just that one, and a cancel yields null.
     */
    private fun onActivityResultAboveL(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        val item = clipData.getItemAt(it)
                        item.uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // The guard at the top keeps this assertion from failing, and clearing afterwards lets the
        // next chooser request start fresh.
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }
}
