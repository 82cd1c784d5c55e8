/*
 * Hosts the occupation-certification web page and supplies its photos. The page calls the bridge
 * handlers registered in initClick: cerUpload and quaUpload set tag, store the page's callback and
 * open a camera-or-album dialog, and the picker's result comes back in onActivityResult. Each
 * picked image is compressed with Luban and passed to the view model's uploads1 or uploads2,
 * chosen by tag. The isUpload or isUpload2 observer set up in initView then sends each emitted
 * string back through the stored callback. The success handler opens
 * ProfessionVerifySuccessActivity and closes this screen.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ViewModel.PictureUploadViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.UriUtils
import cn.cybevel.doctor.Views.MyDialogCream

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.hjq.toast.ToastUtils
import com.lzy.imagepicker.bean.ImageItem
import com.tencent.smtt.sdk.WebSettings

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_user_agreement.*

import pub.devrel.easypermissions.EasyPermissions

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ProfessionVerifyActivity :BaseActivity() {

    /**
     * Images from the latest picker result. Its size tells the isUpload observer whether to send
     * one URL or wait for a pair.
     */
    private var imageshead:ArrayList<ImageItem> = ArrayList()
    /**
     * URL strings emitted by isUpload for the current selection, in arrival order. It is cleared
     * on each new picker result.
     */
    private val imagesurl:ArrayList<String> = ArrayList()

    /**
     * Callbacks from the last cerUpload and quaUpload bridge calls. Reading one before it is set
     * throws, and the observers catch and ignore that.
     */
    lateinit var callBackFunction1: CallBackFunction
    lateinit var callBackFunction2: CallBackFunction

    /**
     * Created on first use and reused after that, so its click listener is attached only once.
     */
    var myDialog1: MyDialogCream? = null

    var viewModel: PictureUploadViewModel? = null

    /**
     * Records which bridge call opened the picker. "1" sends compressed images to uploads1, and
     * any other value sends them to uploads2.
     */
    var tag: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
    }

    override fun initView() {
        // NewInstanceFactory builds the view model with its no-argument constructor. The activity
        // is then passed to its PictureUploadViewModel method before the observers below are
        // attached.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PictureUploadViewModel::class.java]
        viewModel!!.PictureUploadViewModel(this)

        val token = SPUtil.getToken(this!!)

        // The token query sits inside the URL fragment after '#', so it is not sent in the HTTP
        // request and only the page's script can read it.
        webview.loadUrl("${HttpRequest.baseUrl}/#/occupation?token=$token")

        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        webview.getSettings().setLoadsImagesAutomatically(true)
        webview.getSettings().setBlockNetworkImage(false)

        webview.getSettings().setDomStorageEnabled(true)
        webview.getSettings().setJavaScriptEnabled(true)

        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        webview.getSettings().setLoadWithOverviewMode(true)
        webview.getSettings().setAppCacheEnabled(true)
        webview.getSettings().setDatabaseEnabled(true)
        // getDir returns a private app folder, creating it if needed, and its path becomes the web
        // database location.
        val dir: String = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath()
        webview.getSettings().setDatabasePath(dir)
        // The mixed-content setting exists only from Lollipop on. Compatibility mode lets some
        // plain-HTTP resources load on a secure page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        // Each emitted URL is added before the counts are checked. For a pair, the first URL
        // leaves imagesurl at size 1 against imageshead at size 2, so nothing is sent. The second
        // URL makes both sizes 2, and the page gets "url1,url2". Exceptions are dropped, including
        // an unset callback.
        viewModel!!.isUpload.observe(this, Observer<String?>{
            if (it!=null){
                try {
                    imagesurl.add(it)
                    if (imagesurl.size==imageshead.size && imageshead.size==2){
                        Log.e("cerUpload", "initView: ${imagesurl[0]},${imagesurl[1]}")

                        callBackFunction1.onCallBack(imagesurl[0] + "," + imagesurl[1])
                    }else if (imageshead.size==1){
                        Log.e("cerUpload", "initView: $it")

                        callBackFunction1.onCallBack(it)
                    }
                } catch (e: Exception) {

                }
            }
        })

        // quaUpload results go straight to the page one by one, without any counting against the
        // selection.
        viewModel!!.isUpload2.observe(this) {
            try {
                Log.e("quaUpload", "initView: $it")
                callBackFunction2.onCallBack(it)
            } catch (e: Exception) {

            }
        }
    }

    override fun iniToolBar() {
        toolbar_center_tv.text = "职业认证"
        toolbar_center_img1.visibility = View.INVISIBLE
        toolbar_right_img.visibility = View.GONE
    }

    override fun initClick() {
        webview.registerHandler("cerUpload", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    tag = "1"
                    // tag is set before the picker opens because onActivityResult reads it to
                    // choose the upload method. This call passes 2, while quaUpload passes 1.
                    CreamSelectUtils.Select_Question_Img(this@ProfessionVerifyActivity, 2)

                    getimage()
                    // Stored after getimage, which only shows a dialog or requests permissions, so
                    // it is in place before any upload result arrives. A null callback makes !!
                    // throw, and the catch logs it.
                    callBackFunction1 = function!!

                } catch (e: Exception) {
                    Log.e("点击图片", "handler: $e")
                }
            }
        })

        webview.registerHandler("quaUpload", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    tag = "2"
                    CreamSelectUtils.Select_Question_Img(this@ProfessionVerifyActivity, 1)

                    getimage()
                    callBackFunction2 = function!!

                } catch (e: Exception) {
                    Log.e("点击图片", "handler: $e")
                }
            }
        })

        // Leaves the certification flow: opens the success screen and finishes this activity, so
        // going back from there does not return here.
        webview.registerHandler("success", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                startActivity(Intent(this@ProfessionVerifyActivity, ProfessionVerifySuccessActivity::class.java))
                finish()
            }
        })
    }

    /**
     * Shows the picker dialog only if camera and write-storage permissions are both granted.
     * Otherwise it requests read, write and camera with code 123 and shows a toast, and the dialog
     * is not opened on this call.
     */
    fun getimage() {
        if (EasyPermissions.hasPermissions(this!!, android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //权限打开执行的方法
            showDialogCream()
        } else {
            //权限拒绝，申请权限
            val perms = arrayOf<String>(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(this, perms, 123);
            Toast.makeText(this, "请打开相机权限，否则上传头像功能无法使用", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An existing dialog is toggled: dismissed if it is showing, shown if not.
     */
    private fun showDialogCream() {
        if (myDialog1 != null) {
            if (myDialog1!!.isShowing) {
                myDialog1!!.dismiss()
            } else {
                myDialog1!!.show()
            }
        } else {
            myDialog1 = MyDialogCream(this, R.layout.dialog_cream_select, intArrayOf(R.id.btn_cream, R.id.btn_xiangce));
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()

            // Both buttons open ImageGridActivity with request code 100, which onActivityResult
            // matches. Only the camera button adds EXTRAS_TAKE_PICKERS set to true.
            myDialog1!!.setOnCenterItemClickListener { myDialog, view ->
                when (view.id) {
                    R.id.btn_cream -> {
                        val intent1 = Intent(
                                baseContext,
                                com.lzy.imagepicker.ui.ImageGridActivity::class.java
                        )
                        intent1.putExtra(com.lzy.imagepicker.ui.ImageGridActivity.EXTRAS_TAKE_PICKERS, true)
                        startActivityForResult(intent1, 100);

                        myDialog1!!.dismiss()
                    }

                    R.id.btn_xiangce -> {
                        val intent = Intent(
                                baseContext,
                                com.lzy.imagepicker.ui.ImageGridActivity::class.java
                        )
                        startActivityForResult(intent, 100);

                        myDialog1!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Returns true for back-key events with repeat count 0. This consumes them, so the back key
     * does not reach the dialog's own key handling.
     */
    private val keylistener =  DialogInterface.OnKeyListener { dialog, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    /**
     * Acts only on request 100 with result code 1004 and non-null data. Every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //图片选择器返回的结果
        if (resultCode == 1004 && data != null && requestCode == 100) {

            try {
                // Replaces the selection and starts a new URL list. Its size decides when the
                // isUpload observer sends URLs, so both must belong to the current upload.
                imageshead = data.getSerializableExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                imagesurl.clear()

            } catch (e: Exception){
                try {
                    ToastUtils.show("图片异常")
                } catch (e: Exception){
                    return
                }
            }

            try {

                // Each selected image gets its own compression job, so an empty selection starts
                // none and sends nothing back to the page.
                if (imageshead!!.size != 0) {

                    for (item in imageshead.withIndex()) {
                        if (tag == "1") {
                            // Images under 70 KB are not compressed. The filter marks empty paths
                            // and .gif files as not to compress.
                            Luban.with(this)
                                    .load(
                                            UriUtils.getImagePath(this, imageshead!!.get(item.index).uri)
                                    )
                                    .ignoreBy(70) //忽略低于70kb的图片
                                    .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
                                    .setCompressListener(object : OnCompressListener {
                                        override fun onStart() {
                                        }

                                        override fun onSuccess(file: File) { //压缩成功
                                            try {

                                                val photo: String = file.path.toString()

                                                // If the upload call throws, for example on a null
                                                // view model, the user sees a toast and nothing is
                                                // sent to the page.
                                                viewModel!!.uploads1(photo)
                                            } catch (e: Exception) {
                                                Log.e("", "onSuccess: $e")

                                                ToastUtils.show("图片异常，上传失败，请联系管理员")

                                            }
                                        }

                                        // A compression error is only shown to the user and no
                                        // callback reaches the page. For a pair, the isUpload
                                        // observer therefore never gets its second URL.
                                        override fun onError(e: Throwable) { //压缩失败
                                            Log.e("反馈", "onError: 图片压缩错误$e")

                                            Toast.makeText(this@ProfessionVerifyActivity, "图片压缩错误！$e", Toast.LENGTH_LONG).show()
                                        }
                                    }).launch()
                        } else {
                            // Same pipeline as the cerUpload branch, except that it calls
                            // uploads2.
                            Luban.with(this)
                                    .load(
                                            UriUtils.getImagePath(this, imageshead!!.get(item.index).uri)
                                    )
                                    .ignoreBy(70) //忽略低于70kb的图片
                                    .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
                                    .setCompressListener(object : OnCompressListener {
                                        override fun onStart() {
                                        }

                                        override fun onSuccess(file: File) { //压缩成功
                                            try {

                                                val photo: String = file.path.toString()

                                                viewModel!!.uploads2(photo)
                                            } catch (e: Exception) {
                                                Log.e("", "onSuccess: $e")

                                                ToastUtils.show("图片异常，上传失败，请联系管理员")

                                            }
                                        }

                                        override fun onError(e: Throwable) { //压缩失败
                                            Log.e("反馈", "onError: 图片压缩错误$e")

                                            Toast.makeText(this@ProfessionVerifyActivity, "图片压缩错误！$e", Toast.LENGTH_LONG).show()
                                        }
                                    }).launch()
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
