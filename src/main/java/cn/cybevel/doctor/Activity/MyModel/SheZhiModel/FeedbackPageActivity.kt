/*
 * Hosts a web feedback page in a com.tencent.smtt WebView and connects the page's file inputs to
 * the system image picker. The page is loaded from HttpRequest.baseUrl with the stored token. When
 * the page asks for a file, the chrome client stores its callback in uploadMessage (one Uri) or
 * uploadMessageAboveL (a Uri array), and getimage opens the picker or first requests storage
 * permission. The permission result or the picker result then answers the stored callback and
 * clears it, so each request is answered once, with null when permission is denied or picking is
 * cancelled. A bridge handler lets the page close the activity once feedback is sent.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ViewModel.PictureUploadViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.MessageData
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import pub.devrel.easypermissions.EasyPermissions

class FeedbackPageActivity : BaseActivity() {
    /**
     * Request code for the picker; onActivityResult only handles results that carry it.
     */
    val FILE_CHOOSER_RESULT_CODE = 101
    /**
     * Set by the openFileChooser overloads and kept until a permission or picker result answers
     * it; null means no single-Uri request is waiting.
     */
    var uploadMessage //旧版 openFileChooser 的回调
            : ValueCallback<Uri>? = null
    /**
     * When both callbacks are set, this one is answered first in onActivityResult.
     */
    var uploadMessageAboveL //安卓五及以上 onShowFileChooser 的回调
            : ValueCallback<Array<Uri>>? = null
    var viewModel: PictureUploadViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PictureUploadViewModel::class.java)
        viewModel!!.PictureUploadViewModel(this@FeedbackPageActivity)
        val token = SPUtil.getToken(this@FeedbackPageActivity)
        // The token is added as a query parameter after the hash route, so the URL has the form
        // baseUrl + "/#/feedback?token=" + token.
        webviewjf.loadUrl(HttpRequest.baseUrl + "/#/feedback?token=" + token)
        //打开增强的优先级,设置图片优先加载
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //支持自动加载图片
        webviewjf.settings.loadsImagesAutomatically = true
        //不阻塞网络图片
        webviewjf.settings.blockNetworkImage = false
        // 打开js支持
        webviewjf.settings.domStorageEnabled = true
        webviewjf!!.settings.javaScriptEnabled = true
        //隐藏webview滚动条
        webviewjf.isVerticalScrollBarEnabled = false
        webviewjf.isHorizontalScrollBarEnabled = false
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT //设置 缓存模式
        webviewjf.settings.setLoadWithOverviewMode(true) // 以概览模式加载页面
        webviewjf.settings.setAppCacheEnabled(true) //开启 Application Caches 功能
        webviewjf.settings.databaseEnabled = true
        // getDir returns the app-private "cache" directory and creates it if it does not exist
        // yet.
        val dir = this.applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(dir)
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setting exists only from API 21. Compatibility mode lets an HTTPS
            // page load some HTTP content.
            webviewjf.settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        //处理网页中的文件选择
        webviewjf!!.setWebChromeClient(object : WebChromeClient() {

            // Each of these overloads keeps the single-Uri callback and goes through the same
            // permission check before the picker opens.
            fun openFileChooser(valueCallback: ValueCallback<Uri>?) {
                this@FeedbackPageActivity.uploadMessage = valueCallback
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

            // Returning true tells the WebView that the app will answer filePathCallback later.
            // That happens in onActivityResultAboveL or in the permission-denied branch.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                //处理选择文件回调
                uploadMessageAboveL = filePathCallback
                getimage()
                return true
            }
        })
        CreamSelectUtils.Select_HeadImg(this@FeedbackPageActivity)
    }

    override fun iniToolBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).text = "意见反馈"
    }

    override fun initClick() {
        //网页通知反馈完成后，两秒后关闭页面
        webviewjf.registerHandler("close_feedback") { data, function ->
            val bean = Gson().fromJson(data, MessageData::class.java)
            if (bean.message == "ok") {
                // Only an exact "ok" message schedules the close. The Handler posts to the looper
                // of the thread that runs this handler.
                Handler().postDelayed({ this@FeedbackPageActivity.finish() }, 2000)
            }
        }
    }

    //文件上传
    fun getimage() {
        // Only write access is checked. Without it, read and write are requested with code 123 and
        // the stored callback is answered from onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Permission is already granted, so the picker opens at once and no callback is
            // answered here.
            openImageChooserActivity()
        } else {
            val perms = arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(this, perms, 123)
            // The toast is shown at once, alongside the system permission dialog, and not after
            // the user answers it.
            Toast.makeText(this, "请打开相机权限，否则上传头像功能无法使用", Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A 123 result with no waiting callback is ignored, so a permission grant alone never
        // opens the picker.
        if (requestCode == 123 && (uploadMessage != null || uploadMessageAboveL != null)) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openImageChooserActivity()
            } else {
                // Both callbacks are answered with null and cleared, so the page's file input is
                // released and an old callback is never reused.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
        }
    }

    //启动Activity
    fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A picker result that arrives with no waiting callback is dropped.
            if (null == uploadMessage && uploadMessageAboveL == null) return
            // Pressing back gives RESULT_CANCELED, so result is null and the page receives null.
            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Repeats the caller's check so this method does nothing if it is called on its own.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK && intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            if (clipData != null) {
                // With multi-select, each ClipData item becomes one entry. For example, three
                // picked images give an array of three Uris.
                results = Array(clipData.itemCount) { i ->
                    val item = clipData.getItemAt(i)
                    item.uri
                }
            }
            // When dataString is set, it replaces any clipData array. A pick that fills both
            // fields yields a one-element array.
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        // results stays null on cancel or a missing intent, and the page receives that null.
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }
}
