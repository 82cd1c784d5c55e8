/*
 * Hosts the user-info web page in a bridged web view and runs the native half of changing the head
 * image. When the page calls changeHeadImg, getimage checks permissions and opens a
 * camera-or-album dialog. The chosen image comes back through onActivityResult under request code
 * 100, is compressed with Luban, and its path is handed to PictureUploadViewModel.uploads. Each
 * value the view model then posts to isUpload is passed to the stored bridge callback, so the
 * reply reaches the page call that asked. The close_userinfo handler finishes the activity two
 * seconds later.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ViewModel.PictureUploadViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.MessageData
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.MyDialogCream

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.tencent.smtt.sdk.WebSettings

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import pub.devrel.easypermissions.EasyPermissions

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UserinfoPageActivity: BaseActivity() {
    /**
     * Set only by the changeHeadImg handler. The upload observer reads it, and skips an upload
     * result that arrives before the page has called changeHeadImg.
     */
    lateinit var callBackFunction: CallBackFunction
    /**
     * Built on the first showDialogCream call and reused afterwards, so its key and item listeners
     * are attached only once.
     */
    var myDialog1: MyDialogCream?=null
    var viewModel: PictureUploadViewModel?=null
    /**
     * Holds the items from the last pick; only the first one is compressed and uploaded.
     */
    private var imageshead= arrayListOf<ImageItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }
    /**
     * initView declares a local token that shadows this property, so the code here leaves this
     * property empty.
     */
    var token=""
    override fun initView() {
        // NewInstanceFactory builds the view model through its no-argument constructor, so the
        // activity is passed in by the separate call below.
        viewModel=ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            PictureUploadViewModel::class.java)
        viewModel!!.PictureUploadViewModel(this)
        val token= SPUtil.getToken(this)
        // The route and token go after '#', in the page's hash part; for example token abc gives
        // baseUrl + "#/userinfo?token=abc".
        webviewjf.loadUrl(HttpRequest.baseUrl+"#/userinfo?token=${token}")
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true
        webviewjf.settings.blockNetworkImage = false
        webviewjf.settings.domStorageEnabled = true
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled=false
        webviewjf.setHorizontalScrollBarEnabled(false)
        webviewjf.settings.cacheMode= WebSettings.LOAD_DEFAULT;
        webviewjf.settings.setLoadWithOverviewMode(true)
        //设置WebView是否使用预览模式加载界面。
        webviewjf.settings.setAppCacheEnabled(true) //设置H5的缓存打开,默认关闭

        webviewjf.settings.setDatabaseEnabled(true) //开启数据库存储.
        // getDir creates the app-private "cache" directory if it is missing and returns it, and
        // its path becomes the web database location.
        val cacheDirPath: String = this.getApplicationContext().getDir("cache", MODE_PRIVATE).getPath()
        webviewjf.settings.setDatabasePath(cacheDirPath) //DatabasePath:设置数据库存储路径
        // The mixed-content setting exists only from API 21. An https page may load http
        // images and media, but no http scripts.
        if (Build.VERSION.SDK_INT >= 21){
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        CreamSelectUtils.Select_HeadImg(this)
        // Bound to this activity's lifecycle, so values are delivered only while it is at least
        // started and the observer is removed on destroy.
        viewModel!!.isUpload.observe(this, Observer {
            if (::callBackFunction.isInitialized) {
                callBackFunction.onCallBack(it)
            }
        })

    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text="个人信息"
    }

    override fun initClick() {
        // A later changeHeadImg call replaces the stored callback, so only the newest page call
        // gets the upload result. The callback is stored after getimage returns, so if getimage
        // throws, the catch logs it and nothing is stored.
        webviewjf.registerHandler("changeHeadImg", BridgeHandler { data, function ->
            try {
                getimage()
                callBackFunction=function
            }catch (e:Exception){
                Log.e("点击图片", "handler: $e", )
            }

        })
        // A message of "ok" closes the page after 2000 ms. An exception inside the try also closes
        // it after 2000 ms, for example when Gson returns null for empty input and reading message
        // throws. Any other message leaves the page open.
        webviewjf.registerHandler("close_userinfo", BridgeHandler { data, function ->
            var fromjson = Gson().fromJson<MessageData>(data, MessageData::class.java)
           try {
               if (fromjson.message.equals("ok")){
                   var handler = Handler()
                   //延迟2s后关闭
                   handler.postDelayed(Runnable {
                       finish()
                   }, 2000)
               }
           }catch (e:Exception){
               var handler = Handler()
               //延迟2s后关闭
               handler.postDelayed(Runnable {
                   finish()
               }, 2000)
           }
        })

    }
    /**
     * Only CAMERA and WRITE_EXTERNAL_STORAGE are checked, but the request also asks for
     * READ_EXTERNAL_STORAGE, under code 123. In that branch the dialog is not opened, so the page
     * has to call changeHeadImg again after access is granted.
     */
    fun getimage(){
        var permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this,permissions.get(0),permissions.get(1))) {
            showDialogCream()
        } else {
            var strings = arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(this,strings, 123);
            Toast.makeText(
                this,
                "请打开相机权限，否则上传头像功能无法使用",
                Toast.LENGTH_LONG
            ).show()
        }
    }
    /**
     * Toggles an existing dialog: if it is showing it is dismissed, otherwise it is shown.
     */
    private fun showDialogCream() {
        if (myDialog1 != null) {
            if (myDialog1!!.isShowing) {
                myDialog1!!.dismiss()
            } else {
                myDialog1!!.show()
            }
        }else {
            myDialog1 = MyDialogCream(this, R.layout.dialog_cream_select, intArrayOf(R.id.btn_cream,R.id.btn_xiangce))
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()
            //弹窗的点击
            myDialog1!!.setOnCenterItemClickListener(MyDialogCream.OnCenterItemClickListener { dialog, view ->
                when (view.getId()) {
                    // Both buttons open ImageGridActivity under request code 100, and only the
                    // camera one adds the "TAKE" extra. Both results come back to
                    // onActivityResult.
                    R.id.btn_cream -> {// 进入相机界面

                        val intent = Intent(baseContext, ImageGridActivity::class.java)
                        intent.putExtra("TAKE", true)
                        startActivityForResult(intent,100)
                        myDialog1!!.dismiss()
                    }
                    R.id.btn_xiangce -> {
                        val intent = Intent(baseContext, ImageGridActivity::class.java)
                        startActivityForResult(intent,100)
                        myDialog1!!.dismiss()
                    }
                    else -> {}
                }
            })
        }
    }
    // DialogInterface是AlertDialog等类的父类，事件监听处理对象，在处理【包括继承关系】的监听中要注意分辨。
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            //拦截，不让其自动退出dialog
            return@OnKeyListener true
        }
        // Only the first back press (repeatCount 0) is consumed, so back does not close the
        // dialog. Other keys and repeated presses are left to the dialog's default handling.
        false
    }
    /**
     * 结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择图片的请求处理
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            // This runs only for request 100 with RESULT_CODE_ITEMS and non-null data, and the
            // extra is cast to a list of ImageItem.
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            imageshead=images
            // ignoreBy(70) leaves images of 70 KB or less uncompressed. The filter compares in
            // lowercase, so empty paths and names such as "A.GIF" are not compressed.
            Luban.with(this)
                //传入要压缩的图片
                .load(imageshead.get(0).uri)
                .ignoreBy(70)
                //压缩开启条件，返回false表示不压缩
                .filter { path: String? -> !(TextUtils.isEmpty(path) || path!!.lowercase(
                    Locale.getDefault()
                ).endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI

                    }
                    // The compressed file's path starts the upload. The result comes back through
                    // the isUpload observer, and only an exception thrown synchronously by uploads
                    // shows this toast.
                    override fun onSuccess(file: File) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件
                        try {
                            var absolutePath = file.path
                            viewModel!!.uploads(absolutePath)
                        }catch (e:Exception){
                            ToastUtils.show("图片异常，上传失败，请联系管理员")
                        }
                    }
                    // The failure is only logged and toasted, so the page's changeHeadImg call
                    // gets no callback reply.
                    override fun onError(e: Throwable) {
                        // TODO 当压缩过程出现问题时调用
                        Log.e("反馈", "onError: 图片压缩错误$e")
                        Toast.makeText(this@UserinfoPageActivity,"图片压缩错误！$e",Toast.LENGTH_LONG).show()
                    }
                }).launch()    //启动压缩
        }
    }
}
