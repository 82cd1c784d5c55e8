/*
 * Scans QR codes and barcodes, either live through the camera or from one picture picked in the
 * gallery. initView builds a CaptureHelper over the surface, viewfinder and torch views, and the
 * activity then forwards its resume, pause, destroy and touch events to it. A gallery pick comes
 * back through onActivityResult and is decoded on a background thread. The decoded text is then
 * routed on the UI thread: web links open through ACTION_VIEW, and any other text goes to
 * ErWeiMaPageActivity.
 */
package cn.cybevel.doctor.Activity.HomeModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Activity.ErWeiMaModel.ErWeiMaPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.GlideCacheEngine
import cn.cybevel.doctor.Utils.GlideEngine
import cn.cybevel.doctor.Utils.UriUtils

import com.hjq.toast.ToastUtils
import com.king.zxing.CaptureHelper
import com.king.zxing.OnCaptureCallback
import com.king.zxing.ViewfinderView
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils

class MyCaptureActivity : BaseActivity(), OnCaptureCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_capture)
    }

    override fun initView() {
        (findViewById<TextView>(R.id.toolbar_center_tv)).text = "扫一扫"
        (findViewById<TextView>(R.id.toolbar_right_tv4)).visibility = View.VISIBLE
        (findViewById<TextView>(R.id.toolbar_right_tv4)).text = "相册"
        (findViewById<TextView>(R.id.toolbar_right_tv4)).setTextColor(
            resources.getColor(
                R.color.text_one
            )
        )

        // The helper is stored in mCaptureHelper, and every lifecycle forward below dereferences
        // it with !!. So initView must have run before onResume, onPause, onDestroy or any touch
        // event reaches this activity.
        mCaptureHelper = CaptureHelper(
            this, findViewById<SurfaceView>(R.id.surfaceView), findViewById<ViewfinderView>(R.id.viewfinderView),
            findViewById<ImageView>(R.id.ivTorch)
        )
        mCaptureHelper!!.setOnCaptureCallback(this)
        mCaptureHelper!!.onCreate()
        // The scan options are chained on after the helper's own onCreate call, and continuous
        // scanning is switched off here.
        mCaptureHelper!!.vibrate(true)
            .fullScreenScan(true)//全屏扫码
            .supportLuminanceInvert(true)
            .continuousScan(false)

    }

    override fun iniToolBar() {
        (findViewById<ImageView>(R.id.toolbar_left_img)).setOnClickListener{
            finish()
        }
    }

    /**
     * Stays null until initView assigns it.
     */
    private var mCaptureHelper: CaptureHelper? = null
    override fun onResume() {
        super.onResume()
        mCaptureHelper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCaptureHelper!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureHelper!!.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go to the helper first, but the value returned is still the default handling's
        // result.
        mCaptureHelper!!.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onResultCallback(result: String?): Boolean {
        // Always returns false, so the live camera result is not handled in this activity and what
        // follows is left to CaptureHelper.
        return false
    }

    override fun initClick() {
        (findViewById<TextView>(R.id.toolbar_right_tv4)).setOnClickListener{
            // Opens the picker for images only, one picture at a time and with no camera entry.
            // The pick comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1) // 图片或视频最少选择张数
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen on resultCode alone; requestCode is not compared.
        if (resultCode == RESULT_OK) {
            try {
                val selectList: MutableList<LocalMedia> =
                    PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used. An empty selection makes get(0) throw,
                // which lands in the outer catch with a log line and a toast.
                val value = Uri.parse(selectList.get(0).path)
                // The picker's path string is parsed back into a Uri and resolved to a file path
                // for CodeUtils. If that path comes back empty, the flow stops with a toast.
                var s = UriUtils.getImagePath(this, value)

                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show("二维码为空，请重新选择")
                } else {
                    // Decoding the image happens off the main thread, and starting activities or
                    // showing toasts is posted back with runOnUiThread.
                    asyncThread {
                        // 解析二维码/条码
                        var result = CodeUtils.parseCode(s)
                        runOnUiThread {
                            try {
                                if (result != null) {

                                    //处理自己app扫描二维码跳转
                                    if (result.startsWith("http://") || result.startsWith("https://")){
                                        val uri = Uri.parse(result)
                                        val intent = Intent(Intent.ACTION_VIEW, uri)
                                        startActivity(intent)
                                    } else {
                                        //处理其他扫描二维码
                                        var intent = Intent(
                                            this,
                                            ErWeiMaPageActivity::class.java
                                        )
                                        intent.putExtra("string", result)
                                        startActivity(intent)
                                    }
                                    finish();

                                } else {
                                    // A null result means no code could be read from the picture.
                                    ToastUtils.show("无法识别二维码")
                                }
                            } catch (e: Exception) {
                                // Failures while routing, such as no activity answering
                                // ACTION_VIEW, show the same toast.
                                ToastUtils.show("无法识别二维码")
                            }
                        }

                    }
                }


            } catch (e: Exception) {
                Log.e("二维码", "onActivityResult: ${e}")
                ToastUtils.show("二维码错误，请重新选择")
            }
        }
    }

    private fun asyncThread(runnable: Runnable) {
        // Each call starts a new thread with no pooling and keeps no reference to it.
        Thread(runnable).start()
    }
}
