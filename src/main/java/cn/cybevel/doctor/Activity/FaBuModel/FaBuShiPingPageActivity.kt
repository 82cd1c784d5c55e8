package cn.cybevel.doctor.Activity.FaBuModel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.jzvd.Jzvd
import cn.cybevel.doctor.Activity.FaBuModel.ViewModel.FaBuViewModel
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.ShiPingDetailViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.SpFileBusData
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.FileAccessI
import cn.cybevel.doctor.Utils.GlideCacheEngine
import cn.cybevel.doctor.Utils.GlideEngine
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.UriUtils
import cn.cybevel.doctor.Views.CustomAttachPopup2
import cn.cybevel.doctor.Views.JZMediaExo
import cn.cybevel.doctor.Views.JzvdStdRound
import cn.cybevel.doctor.Views.SectionPop
import cn.cybevel.doctor.Xpopup.FaBuWenZhangBanQuanXSPpopup

import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_fa_bu_shi_ping_page.*

import pub.devrel.easypermissions.EasyPermissions

class FaBuShiPingPageActivity : BaseActivity() {
    /**
     * Refreshed from FileAccessI.getTime() at the start of each upload pass and sent with every
     * chunk, both as its own argument and inside the encoded value.
     */
    var lastModifiedDate: String? = ""

    /**
     * Only created when the activity is opened with an "id" extra; it stays null when publishing a
     * new video.
     */
    var shiPingDetailViewModel: ShiPingDetailViewModel? = null
    var id: String? = null
    var faBuViewModel: FaBuViewModel? = null
    /**
     * Counts up on each chunk reply. It is reset to 0 when it reaches the chunk total, and again
     * when the merged "VIDEO" URL arrives.
     */
    var counts = 0 // 已返回成功的分片数
    /**
     * Filled from the edit details or from the "VIDEO" upload reply. Publishing is refused while
     * it is null, and onKeyDown reads it to decide whether leaving is allowed.
     */
    var uploadVideoSuccessUrl: String? = null
    /**
     * Filled from the edit details or from any non-"VIDEO" upload reply. Publishing is refused
     * while it is null.
     */
    var uploadImgSuccessUrl: String? = null
    /**
     * Set only by the plate chooser. Publish validation checks the plate label instead, so the
     * plateId!! in saveVideo and editVideo relies on the two staying in step.
     */
    var plateId: String? = null
    /**
     * Whole seconds, stored as a string and read from the selected video's metadata. saveVideo
     * requires it with !!, while editVideo does not use it.
     */
    var dur: String? = null
    /**
     * Filled by the md5 observer. The merge request reads it with !!, so it has to arrive before
     * the last chunk reply does.
     */
    var md5: String? = null

    // 声明PopupWindow对象
    private var popupWindow: PopupWindow? = null
    /**
     * The activity window, kept so its alpha can be dropped to 0.7 while the video-source popup
     * shows and restored to 1.0 when it closes.
     */
    private var mWindow: Window? = null
    /**
     * The window attributes object captured in initView. requestPermission changes its alpha
     * before showing the popup.
     */
    private var params: WindowManager.LayoutParams? = null
    /**
     * Chunk descriptors of the selected video, produced by FileAccessI().fenpian on a worker
     * thread. The upload handler polls until this list is non-empty, and the merge takes its
     * folderId from the first entry. onKeyDown treats a non-empty list as an upload in progress.
     */
    var splist2: ArrayList<SpFileBusData> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fa_bu_shi_ping_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending poll message, so the 4-second upload loop cannot fire after the page
        // is gone.
        handlers.removeCallbacksAndMessages(null)
    }

    override fun initView() {
        // Must run before anything else, because requestPermission and disspopupWindow dereference
        // popupWindow with !!.
        initPop()
       mWindow = window
       params = window.attributes
       // The also block stores the extra in id even when it is null. Only a non-null id loads the
       // existing video.
       if (intent.getStringExtra("id").also { id = it } != null) {
            // 通过列表传入的id请求视频详情，并回填到此页面
            shiPingDetailViewModel =  ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ShiPingDetailViewModel::class.java]
            shiPingDetailViewModel!!.ShiPingDetailViewModel(this,this)
            shiPingDetailViewModel!!.getVideoInfo4App(id!!)
            // Fills the title, the intro, both URLs and the player poster, and hides the add
            // buttons just as a fresh selection does. Any exception raised while filling the views
            // is swallowed.
            shiPingDetailViewModel!!.videoInfoAppBean.observe(this) {
                if (it != null) {
                    try {
                        if (it?.content!=null){
                            findViewById<EditText>(R.id.et_sp_jiesao).setText(it?.content)}
                        findViewById<EditText>(R.id.et_sp_title).setText(it?.title)
                        uploadImgSuccessUrl = it?.imageUrl
                        uploadVideoSuccessUrl = it?.videoLink
                        findViewById<TextView>(R.id.tv_add_fm).setVisibility(View.GONE)
                        findViewById<JzvdStdRound>(R.id.mPlayer).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_add_sp).setVisibility(View.GONE)
                        findViewById<JzvdStdRound>(R.id.mPlayer).setUp(
                            uploadVideoSuccessUrl.toString(),
                            "",
                            Jzvd.SCREEN_NORMAL,
                            JZMediaExo::class.java
                        )
                        (findViewById<JzvdStdRound>(R.id.mPlayer).posterImageView).setScaleType(
                            ImageView.ScaleType.FIT_CENTER
                        )
                        Glide.with(this).load(uploadImgSuccessUrl)
                            .into((findViewById<JzvdStdRound>(R.id.mPlayer).posterImageView))
                    } catch (e: Exception) {
                    }
                }
            }
        }

        faBuViewModel =  ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[FaBuViewModel::class.java]
        faBuViewModel!!.FaBuViewModel(this)
        // A true value means the save or edit succeeded. The page then opens PostEndActivity and
        // finishes itself, so the user cannot navigate back to it.
        faBuViewModel!!.fbspBoolean.observe(this, Observer {
            if (it) {
                var intent = Intent(this, PostEndActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        // A reply typed "VIDEO" carries the merged video URL and ends the progress dialog. Any
        // other type is taken to be the cover image URL.
        faBuViewModel!!.uploadSuccessUrl.observe(this, Observer {
            if (it.type.equals("VIDEO")) {
                ToastUtils.show("上传视频成功")
                uploadVideoSuccessUrl = it.url
                faBuViewModel!!.dissLoading()
                counts = 0
            } else {
                ToastUtils.show("上传视频封面成功")
                uploadImgSuccessUrl = it.url
            }
        })
        // Each emission is one successful chunk reply: it.tag holds the chunk total and it.id the
        // chunk index. For example, with tag "5" the dialog reads 1/5 through 5/5. The fifth reply
        // calls chunkmerge(5, "video", "mp4", folderId, "md5", md5) and resets counts to 0.
        faBuViewModel!!.eventBusData.observe(this, Observer {
            if (it != null) {
                counts = counts + 1
                faBuViewModel!!.showLoading(
                    "请等待,上传进度：" + counts + "/" + it.tag.toInt()
                )
                Log.e("分片上传返回成功当前片数", "chunk: " + it.id.toInt())
                Log.e("分片上传返回成功当前总片数", "chunks: " + it.tag!!.toInt())
                //当已返回的片数=总片数，合并文件
                if (counts == it.tag.toInt()) {
                    // Only the first chunk's folderId is sent, so this relies on every chunk of
                    // the file carrying the same one.
                    faBuViewModel!!.chunkmerge(
                        it.tag.toInt(),
                        "video",
                        "mp4",
                        splist2[0].folderId,
                        "md5",
                        md5!!
                    )
                    counts = 0
                }
            }
        })

        faBuViewModel!!.md5.observe(this, Observer {
            if (it != null) {
                md5 = it
            }
        })
        setDown()
    }

    override fun iniToolBar() {
        // The title depends on id, which initView has already read from the intent.
        if (id == null){toolbar_center_tv.text = "发布视频"}else{
            toolbar_center_tv.text = "编辑视频"// 主标题
        }
        toolbar_left_img.visibility = View.GONE // 返回键
        toolbar_left_tv.text = "返回"
        toolbar_left_tv.visibility = View.VISIBLE
        toolbar_right_tv4.visibility = View.VISIBLE
        toolbar_right_tv4.text = "发布"
    }

    override fun initClick() {
        // 发表
        toolbar_right_tv4.setOnClickListener {
            try {
                if (et_sp_title.text.toString().length == 0) {
                    ToastUtils.show("请输入文章标题")
                    return@setOnClickListener
                } else if (tv_xzbk.text.equals("请选择")) {
                    ToastUtils.show("请选择发布版块")
                    return@setOnClickListener
                } else if (uploadVideoSuccessUrl == null) {
                    ToastUtils.show("请上传视频")
                    return@setOnClickListener
                } else if (uploadImgSuccessUrl == null) {
                    ToastUtils.show("请上传视频封面")
                    return@setOnClickListener
                }

                // The callback shows the up arrow when the popup opens and the down arrow when it
                // closes. Returning false from onBackPressed leaves the back press to the popup's
                // default handling.
                XPopup.Builder(this)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onShow(popupView: BasePopupView?) {
                            setUp()
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            setDown()
                        }

                        override fun onBackPressed(popupView: BasePopupView?): Boolean {
                            return false
                        }

                        override fun beforeShow(popupView: BasePopupView?) {
                        }

                        override fun onCreated(popupView: BasePopupView?) {
                        }

                        override fun onDrag(
                            popupView: BasePopupView?,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {
                        }

                        override fun onKeyBoardStateChanged(
                            popupView: BasePopupView?,
                            height: Int
                        ) {
                        }
                    })
                    .hasShadowBg(false)
                    .atView(toolbar_right_tv4)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .asCustom(FaBuWenZhangBanQuanXSPpopup(this, object :
                        FaBuWenZhangBanQuanXSPpopup.PopupRv {
                        // Only a choice whose ids equals "4" publishes anything, and its name
                        // replaces the disclaimer value set by the switch. Edit mode sends id
                        // where the new-video call sends dur.
                        override fun popupRv(names: String?, ids: String?) {
                            //版权值
                            if (ids.equals("4")) {
                                disclaimer = names
                                if (id==null){
                                    faBuViewModel!!.saveVideo(
                                        et_sp_title.text.toString(),
                                        et_sp_jiesao.text.toString(),
                                        uploadImgSuccessUrl!!,
                                        plateId!!,
                                        dur!!,
                                        uploadVideoSuccessUrl!!,
                                        disclaimer!!
                                    )
                                }else{
                                    faBuViewModel!!.editVideo(
                                        et_sp_title.text.toString(),
                                        et_sp_jiesao.text.toString(),
                                        uploadImgSuccessUrl!!,
                                        plateId!!,
                                        id!!,
                                        uploadVideoSuccessUrl!!,
                                        disclaimer!!
                                    )
                                }
                            }
                        }
                    }))
                    .show()

            } catch (e: Exception) {
                // Shown for any exception thrown during validation or publishing, including a null
                // plateId, dur or disclaimer hitting !!.
                ToastUtils.show("除视频接受可以选填其他内容为必填项")
            }
        }
        // 视频封面
        tv_add_fm.setOnClickListener {
            // Request code 67 picks a video from the media store; as with a recorded one, its first
            // frame becomes the cover.
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                ), 67
            )

        }

        // 视频
        tv_add_sp.setOnClickListener {
            // If all three permissions are held, this toggles the record-or-pick popup; otherwise
            // it only requests them.
            requestPermission()
            PickUtil.KeyBoardCancle(this)
        }
        // 选择版块
        tv_xzbk.setOnClickListener {
            // The chosen plate's id is used when publishing, and its name replaces the "请选择"
            // placeholder that the publish check looks for.
            SectionPop.showPopWindow(this,
                this, ll_parent, faBuViewModel,
                object : SectionPop.OnSelectListener {
                    override fun onSelect(allPlateBean: AllPlateBean.DataBean) {
                        plateId = allPlateBean.id
                        tv_xzbk.text = allPlateBean.plateName
                    }
                })
        }
        tv_mzsm_sp.setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(false)
                .atView(tv_mzsm_sp)
                .hasShadowBg(false)
                .asCustom(CustomAttachPopup2(this)).show()
        }
        switcher_sp.setOnCheckedChangeListener { buttonView, isChecked ->
            if (switcher_sp.isChecked) {
                disclaimer = "1"
            } else {
                disclaimer = "0"
            }
        }

    }
    /**
     * Builds the record-or-pick popup once. Any failure is only logged, which leaves popupWindow
     * null for the callers that use it with !!.
     */
    private fun initPop() {
      try {
       // 填充弹出框的布局
       val contentView = LayoutInflater.from(this)
        .inflate(R.layout.pop_sp_choose, null)
        // 创建一个PopupWindow对象，并设置宽高和可点击外部消失的方式
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.isOutsideTouchable = true
        //其他属性的配置⬇⬇
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // Turns focus off after the constructor turned it on, so the touch interceptor below
        // handles outside touches itself.
        popupWindow!!.isFocusable = false
        popupWindow!!.contentView = contentView
        // An outside touch closes the popup through disspopupWindow, which also clears the dim,
        // and is consumed. All other touches pass through.
        popupWindow!!.setTouchInterceptor(View.OnTouchListener
        { v, event ->
      if (event.action == MotionEvent.ACTION_OUTSIDE) {
       if (!popupWindow!!.isFocusable) {
         disspopupWindow()
         return@OnTouchListener true
        }
      }
      false
     })
        // 获取弹出框布局中的控件，并设置点击事件
        val rl_sp1 = contentView.findViewById<View>(R.id.rl_sp1) as RelativeLayout
        val rl_sp2 = contentView.findViewById<View>(R.id.rl_sp2) as RelativeLayout
        contentView.findViewById<RelativeLayout>(R.id.rl_exit)
      .setOnClickListener {
          disspopupWindow()
       }
        rl_sp1.setOnClickListener(View.OnClickListener

        {
            disspopupWindow()
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // 调用相机录制视频
                    intent.putExtra(
                        MediaStore.EXTRA_VIDEO_QUALITY,
                        1
                    )   //画质 0最低  1最高
                    intent.putExtra(
                        MediaStore.EXTRA_DURATION_LIMIT,
                        10 * 60
                    )  // 最大时长  秒
                    intent.putExtra(
                        MediaStore.EXTRA_SIZE_LIMIT,
                        100 * 1024 * 1024
                    )     // 最大大小  byte
                    // Request code 11 is handled together with 67 in onActivityResult.
                    startActivityForResult(intent, 11)
                })
                rl_sp2.setOnClickListener(View.OnClickListener

        {
            disspopupWindow()
            // Picks a single video from the gallery, returns right after the selection and shows
            // no camera entry. The result arrives as request code 188.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(
                    GlideEngine.createGlideEngine()
                ) // 外部传入图片加载引擎，必传项
                .minSelectNum(1) // 最小选择数量
                .closeAndroidQChangeWH(true) // 关闭在AndroidQ下获取图片或视频宽高相反自动转换
                .closeAndroidQChangeVideoWH(
                    !SdkVersionUtils.checkedAndroid_Q()
                ) // 关闭在AndroidQ下获取图片或视频宽高相反自动转换
                .selectionMode(PictureConfig.SINGLE).isSingleDirectReturn(true)
                .isCamera(false) // / 是否显示相机
                .loadCacheResourcesCallback(
                    GlideCacheEngine.createCacheEngine()
                ) // 用于处理拷贝绘制图片到自定义路径的缓存引擎
                .forResult(188) //结果回调onActivityResult code
       }
        )
     } catch (e: Exception) {
         Log.e("~~", "initPop: "+e )
      }
    }
    // 隐藏PopupWindow
    private fun disspopupWindow(

    ) {
      // Restores full window alpha, then dismisses the popup; if mWindow is null, nothing is
      // dismissed. The catch repeats these steps, so an exception while checking isShowing still
      // clears the dim.
      try {
       if ((popupWindow!!.isShowing)) {
       // 关闭popupwindow，去除背景
       if (mWindow != null) {
        val texture = mWindow!!.attributes
        texture.alpha = 1.0f
        mWindow!!.attributes = texture
        popupWindow!!.dismiss()
       }
      }
      } catch (e: Exception) {
       if (mWindow != null) {
        val texture = mWindow!!.attributes
        texture.alpha = 1.0f
        mWindow!!.attributes = texture
        popupWindow!!.dismiss()
      }
    }
  }
    var disclaimer: String? = "0"

    /**
     * Built on the main thread, so its messages run on the UI thread even though the chunking
     * threads send them. Message 1 uploads every existing chunk file in one pass. While splist2 is
     * empty it reschedules itself every 4 seconds; after a non-empty pass it stops polling.
     */
    val handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                //分片已准备好则上传各分片，否则4秒后再检查
                try {
                    // One timestamp is shared by every chunk request in this pass and by each
                    // encoded value.
                    lastModifiedDate = FileAccessI.getTime()
                    if (splist2.size != 0) {
                        for (data in splist2) {
                            // A chunk file that no longer exists is skipped without a request, so
                            // no reply is ever counted for it.
                            if (File(data.file).exists()) {
                                // For example, fileName "a.mp4", timestamp T and 3 chunks give the
                                // encoded input "a.mp4video/mp4T3". Every chunk of the same file
                                // and pass produces the same string.
                                faBuViewModel!!.uploadchunk(
                                    File(data.file),
                                    data.chunk,
                                    data.chunks,
                                    data.folderId,
                                    lastModifiedDate!!,
                                    FileAccessI.encode(
                                        data.fileName + "video/mp4" + lastModifiedDate!! + data.chunks
                                    )
                                )
                            }
                        }
                    } else {
                        //没有新的添加文件，则继续查询
                        val message: Message? = Message()
                        message!!.what = 1
                        this.sendMessageDelayed(message, 4000)
                    }
                } catch (e: Exception) {
                    Log.e("分片上传", "uploadchunk failed", e)
                    ToastUtils.show("文件上传失败")
                }
                super.handleMessage(msg)
            }
        }
    }

    fun setUp() {
        val drawable = this.resources.getDrawable(R.mipmap.icon_sanjiao_shang)
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )
        toolbar_right_tv4.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Counterpart of setUp: puts the down arrow back. initView calls it once and the popup's
     * dismiss callback calls it again.
     */
    fun setDown() {
        val drawable = this.resources.getDrawable(R.mipmap.icon_sanjiao_xia)
        drawable.setBounds(
            0, 0, drawable.minimumWidth,
            drawable.minimumHeight
        )
        toolbar_right_tv4.setCompoundDrawables(null, null, drawable, null)
    }


    fun requestPermission(){    // 权限校验，通过后切换视频选择弹窗
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            // Works as a toggle: a tap while the popup is showing closes it and restores the
            // alpha.
            if ((popupWindow!!.isShowing)) {
                // 关闭popupwindow，去除背景
                if (mWindow != null) {
                    val texture = mWindow!!.attributes
                    texture.alpha = 1.0f
                    mWindow!!.attributes = texture
                    popupWindow!!.dismiss()
                }
            } else {
                // 显示PopupWindow，设置透明度和位置
                params!!.alpha = 0.7f
                mWindow!!.attributes = params
                popupWindow!!.showAtLocation(tv_xzbk, Gravity.BOTTOM, 0, 0)
            }

        } else {
            // Asks for all three permissions under request code 123. The toast appears straight
            // away, before the user answers.
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
            ActivityCompat.requestPermissions(this, permissions, 123)
            ToastUtils.show("请打开相机权限，否则无法添加视频")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored.
        if (resultCode == RESULT_OK) {
            //视频 (11 is recorded with the camera, 67 picked through the cover button)
            if (requestCode == 11 || requestCode == 67) {
                try {
                    val uri: Uri? = data?.data
                    if (uri != null) {
                        ToastUtils.show("正在上传,请等待")
                        findViewById<TextView>(R.id.tv_add_fm).visibility = View.GONE
                        findViewById<JzvdStdRound>(R.id.mPlayer).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_add_sp).visibility = View.GONE
                        // Turns the content Uri into a path, which is used both for playback and
                        // for chunking.
                        val videoPath: String? = UriUtils.getVideoPath(this, uri)
                        findViewById<JzvdStdRound>(R.id.mPlayer).setUp(
                            videoPath,
                            "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java
                        )
                        val retriever = MediaMetadataRetriever()
                        // Chunking runs on a worker thread; the first poll is scheduled once
                        // chunking finishes, while the duration and thumbnail are read below.
                        Thread {
                          try {
                            //文件分片
                            splist2 = FileAccessI().fenpian(
                                videoPath,
                                splist2
                            )
                            //开启定时任务
                            handlers.sendMessageDelayed(
                                handlers.obtainMessage(1),
                                4000
                            )
                            runOnUiThread {
                                faBuViewModel!!.showLoading(
                                    "请等待"
                                )
                            }
                          } catch (e: Exception) {
                            runOnUiThread { ToastUtils.show("选择的文件受损，无法上传") }
                          }
                        }.start()
                        // Metadata is read on the UI thread while chunking runs. The descriptor is
                        // closed as soon as setDataSource returns.
                        val descriptor = contentResolver.openFileDescriptor(uri, "r")
                        retriever.setDataSource(descriptor!!.fileDescriptor)
                        descriptor.close()
                        // The duration metadata is in milliseconds, so integer division gives
                        // whole seconds; for example "125300" becomes "125". If the metadata is
                        // missing, !! throws and the damaged-file toast is shown.
                        dur = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            .toInt() / 1000).toString()
                        // The bitmap returned by frameAtTime becomes the cover. A null bitmap
                        // fails at the !! below and ends in the same toast.
                        val bitmap = retriever.frameAtTime
                        retriever.release()
                        // A JPEG named with the current timestamp, placed in the app's external
                        // Pictures directory because isUseExternalFilesDir is true.
                        val coverFile = createSaveFile(
                            this,
                            true,
                            "" + System.currentTimeMillis() + ".jpg",
                            ""
                        )
                        saveBitmap2SelfDirectroy(bitmap!!, coverFile)
                        // The cover upload runs separately from the chunk upload. Its reply
                        // arrives through uploadSuccessUrl with a type other than "VIDEO".
                        faBuViewModel!!.upload(coverFile)
                        Glide.with(this)
                            .load(coverFile).into((findViewById<JzvdStdRound>(R.id.mPlayer).posterImageView))
                    }
                } catch (e: Exception) {
                    ToastUtils.show("选择的文件受损，无法上传")
                }
            } else if (requestCode == 188) //视频
            {
                // PictureSelector result. On Android Q and later the path is parsed as a Uri;
                // below Q it is used as a plain file path. Both branches then chunk the video and
                // read its metadata as codes 11 and 67 do.
                try {
                    val naviList: List<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    ToastUtils.show("正在上传,请等待")
                    findViewById<TextView>(R.id.tv_add_fm).visibility = View.GONE
                    findViewById<JzvdStdRound>(R.id.mPlayer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_add_sp).visibility = View.GONE
                    val retriever = MediaMetadataRetriever()
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        // On Q and later the chunker receives the path that UriUtils resolves from
                        // this Uri, and the retriever reads the Uri's file descriptor.
                        val u = Uri.parse(naviList[0].path)
                        findViewById<JzvdStdRound>(R.id.mPlayer).setUp(
                            u.toString(), "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java
                        )
                        Thread(Runnable {
                          try {
                            //文件分片
                            splist2 = FileAccessI().fenpian(
                                UriUtils.getVideoPath(this, u),
                                splist2
                            )
                            //开启定时任务
                            handlers.sendMessageDelayed(
                                handlers.obtainMessage(1),
                                4000
                            )
                            runOnUiThread {
                                faBuViewModel!!.showLoading(
                                    "请等待"
                                )
                            }
                          } catch (e: Exception) {
                            runOnUiThread { ToastUtils.show("选择的文件受损，无法上传") }
                          }
                        }).start()


                        val descriptor = contentResolver.openFileDescriptor(u, "r")
                        retriever.setDataSource(descriptor!!.fileDescriptor)
                        descriptor.close()
                    } else {

                        val path = naviList[0].path
                        findViewById<JzvdStdRound>(R.id.mPlayer).setUp(
                            path,
                            "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java
                        )
                        Thread(Runnable {
                          try {
                            //文件分片
                            splist2 = FileAccessI().fenpian(
                                path,
                                splist2
                            )
                            //开启定时任务
                            handlers.sendMessageDelayed(
                                handlers.obtainMessage(1),
                                4000
                            )
                            runOnUiThread {
                                faBuViewModel!!.showLoading(
                                    "请等待"
                                )
                            }
                          } catch (e: Exception) {
                            runOnUiThread { ToastUtils.show("选择的文件受损，无法上传") }
                          }
                        }).start()


                        // Below Q the retriever reads the file path directly, with no descriptor.
                        retriever.setDataSource(path)
                    }





                    // The same conversion as above: the duration in milliseconds, integer-divided
                    // into whole seconds.
                    dur = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                        .toInt() / 1000).toString()
                    val bitmap = retriever.frameAtTime
                    retriever.release()
                    val coverFile = createSaveFile(
                        this,
                        true,
                        "" + System.currentTimeMillis() + ".jpg",
                        ""
                    )
                    saveBitmap2SelfDirectroy(bitmap!!, coverFile)
                    faBuViewModel!!.upload(coverFile)
                    Glide.with(this)
                        .load(coverFile).into((findViewById<JzvdStdRound>(R.id.mPlayer).posterImageView))
                } catch (e: Exception) {
                    ToastUtils.show("选择的文件受损，无法上传")
                }
            }
        }
    }

    override fun onBackPressed() {
        // A true result means the player used the back press itself, for example to leave full
        // screen.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every player whenever the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    //创建文件（创建文件和检测路径）！！必须申请WRITE_EXTERNAL_STORAGE权限
    private fun createSaveFile(
        context: Context,
        isUseExternalFilesDir: Boolean,
        fileName: String,
        folderName: String? = ""
    ): File {
        // On Q and later the base directory is always the app's external Pictures directory. Below
        // Q it is that directory or the external storage root, depending on isUseExternalFilesDir.
        // checkNotNull throws IllegalStateException when the directory is unavailable. The File is
        // only named here; nothing is written yet.
        val file: File

        //文件夹路径
        var basePath: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //如果targetSDK到了Android Q，那么无论是否手动在清单文件中给application设置了requestLegacyExternalStorage属性，都会强制作用分区存储的特征
            //此时JAVA API只能访问公有目录 && 应用私有目录
            //应用私有目录可以在根目录下
            val externalFilesDir =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (externalFilesDir != null) {
                basePath = externalFilesDir.absolutePath
            }
            checkNotNull(basePath)
        } else {
            if (isUseExternalFilesDir) {
                val externalFilesDir =
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                if (externalFilesDir != null) {
                    basePath = externalFilesDir.absolutePath
                }
                checkNotNull(basePath)
            } else {
                basePath = Environment.getExternalStorageDirectory().absolutePath
            }
        }

        // With isUseExternalFilesDir the file sits directly in the base directory and folderName
        // is ignored. Otherwise folderName must be non-null; it names a subfolder, which is
        // created if missing.
        if (isUseExternalFilesDir) {
            file = File(basePath, fileName)
        } else {
            val folder = File(basePath, folderName!!)
            if (!folder.exists()) {
                folder.mkdirs()//目录不存在则创建目录
            }
            file = File(folder, fileName)
        }
        return file
    }

    private fun saveBitmap2SelfDirectroy(bitmap: Bitmap, file: File) {
        // Writes the bitmap as a JPEG at quality 100, then flushes and closes the stream. Open and
        // write errors are only printed, and the caller still uploads the file afterwards.
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * The back key is always consumed here. The player gets the first chance to use it. If chunks
     * exist and the video URL is empty, a warning is shown and the page stays open; otherwise the
     * page finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val time = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true
            }
            try {
                // For example, with chunks prepared but no merge reply yet, the URL is still null.
                // The !! then throws, and the catch shows the same warning. With no chunks at all,
                // the page finishes straight away.
                if (splist2.size != 0 && uploadVideoSuccessUrl!!.length == 0) {
                    Toast.makeText(
                        getApplicationContext(), "文件正在上传，请勿退出",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    finish()
                }
            } catch (e: Exception) {
                Toast.makeText(getApplicationContext(), "文件正在上传，请勿退出", Toast.LENGTH_SHORT)
                    .show()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
