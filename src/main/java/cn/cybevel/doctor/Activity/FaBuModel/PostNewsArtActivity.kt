/*
 * Lets a user write a new article, or edit an existing one, in a rich-text editor and then publish
 * it through FaBuViewModel. initView wires LiveData observers that load an existing article,
 * insert uploaded images, and drive document uploads. For a picked document, a worker thread
 * splits the file into chunks and handler message 1 uploads them. Chunk events are counted until a
 * merge is requested, and the returned upload id then makes message 2 poll for preview images,
 * which go into the editor. Publishing checks the title, the content and the chosen section, opens
 * a popup, and only a choice with id "4" saves or edits the article; success then opens
 * PostEndActivity.
 */
package cn.cybevel.doctor.Activity.FaBuModel

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.FaBuModel.ViewModel.FaBuViewModel
import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.SpFileBusData
import cn.cybevel.doctor.Bean.Data.UploadType
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.ArticleInfo4ShareBean
import cn.cybevel.doctor.Bean.ResponseBean.DocPreviewInfoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.FileAccessI
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.UriUtils
import cn.cybevel.doctor.Views.ColorPickerView
import cn.cybevel.doctor.Views.CustomAttachPopup2
import cn.cybevel.doctor.Views.MyDialogCream
import cn.cybevel.doctor.Views.RichEditor
import cn.cybevel.doctor.Views.SectionPop
import cn.cybevel.doctor.Xpopup.FaBuWenZhangBanQuanXpopup

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_post_art.*

import pub.devrel.easypermissions.EasyPermissions

class PostNewsArtActivity : BaseActivity() {

    /**
     * These flags only choose which icon a toolbar button shows; the formatting itself is toggled
     * by the editor call in each click listener.
     */
    var isClickBold = false
    var isUnderline = false
    var isListOl = false
    var isListUL = false
    var isAlignLeft = false
    var isAlignRight = false
    /**
     * Stops a second open or close of the colour panel from starting while one is still running;
     * onAnimationEnd clears it.
     */
    var isAnimating = false

    var faBuViewModel: FaBuViewModel? = null
    var myDialog1: MyDialogCream? = null
    /**
     * Set from a loaded article or from the section popup, and must be non-null when fabuwenzhang
     * runs. The publish check looks at the section label text, not at this field.
     */
    var plateId: String? = null
    /**
     * Replaced by the name picked in the publish popup just before fabuwenzhang is called.
     */
    var disclaimer: String? = "0"
    /**
     * Read from the intent's "id" extra; null means a new article, non-null means edit mode, which
     * changes the toolbar title and whether saveArticle or editArticle is called.
     */
    var id: String? = null
    var articleViewModel: ArticleViewModel? = null
    /**
     * Set once at the start of each chunk upload round, so every chunk of one file carries the
     * same timestamp in its upload call and its encoded key.
     */
    var lastModifiedDate: String? = ""
    /**
     * Chunk descriptors for the current document. The worker thread replaces the list, message 1
     * uploads from it, and the merge step takes the folder id from element 0.
     */
    var splist2: ArrayList<SpFileBusData> = ArrayList()
    /**
     * Extension of the last accepted document, for example "pdf". It is sent with every chunk
     * upload and twice in the merge call.
     */
    var type: String = ""
    /**
     * Id returned after a merge; message 2 asks for preview info for this id.
     */
    var uploadId: String = ""
    private var images: ArrayList<ImageItem> = ArrayList()

    /**
     * Counts chunk events. When it equals the number in the event's tag it is reset to 0; a
     * successful image upload also resets it.
     */
    var counts = 0
    /**
     * Full height of the colour panel, measured once in initView and used as the target of the
     * open animation.
     */
    private var mFoldedViewMeasureHeight = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_art)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed messages: message 1 can re-post itself every 2 s and message 2 can
        // repeat every 3 s, and neither should run once the activity is gone.
        handlers.removeCallbacksAndMessages(null)
    }

    /**
     * Sets up the editor, measures the colour panel before it can be opened, then registers every
     * observer before any upload or load result can arrive.
     */
    override fun initView() {
        mEditor.setEditorFontSize(16)
        mEditor.setEditorFontColor(Color.BLACK)
        mEditor.setEditorBackgroundColor(Color.WHITE)
        mEditor.setPadding(2, 2, 2, 2)
        mEditor.setPlaceholder("请输入编辑内容")
        mEditor.setInputEnabled(true)

        mEditor.setOnTextChangeListener { text -> Log.d("mEditor", "html文本：$text") }

        getViewMeasureHeight()
        initColorPicker()

        // A non-null id switches to edit mode, and the article is fetched to pre-fill the form.
        id = intent.getStringExtra("id")
        if (id != null) {
            articleViewModel = ViewModelProvider(
                this, ViewModelProvider
                    .NewInstanceFactory()
            )[ArticleViewModel::class.java]
            articleViewModel!!.ArticleViewModel(this, this)
            articleViewModel!!.getArticleInfo4Share(id!!)
            // Fills the title, the editor HTML, the section label and plateId. Any exception is
            // swallowed, so fields set before the failure keep their values.
            articleViewModel!!.articleBean.observe(this) { info4ShareBean: ArticleInfo4ShareBean.DataData? ->
                if (info4ShareBean != null) {
                    try {
                        findViewById<EditText>(R.id.et_title).setText(info4ShareBean.title)
                        mEditor.setHtml(info4ShareBean.content)
                        tv_xzbk.text = info4ShareBean.plateName
                        plateId = info4ShareBean.plateId
                    } catch (e: Exception) {
                    }
                }
            }
        }
        faBuViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                FaBuViewModel::class.java
            )
        faBuViewModel!!.FaBuViewModel(this)
        // Each uploaded image URL is inserted at the cursor, followed by extra HTML text, and the
        // chunk counter is reset.
        faBuViewModel!!.uploadSuccessUrl.observe(
            this
        ) { uploadTypes: UploadType? ->
            if (uploadTypes != null) {
                Log.e("上传图片", "上传图片: " + uploadTypes.url)
                mEditor.insertImage(uploadTypes.url, "上传图")
                mEditor.insertHTML("\"\r\n    \"")
                counts = 0
            }
        }
        // One event arrives per uploaded chunk. With tag "3", the third event calls chunkmergewj
        // with 3, the file type twice, the first chunk's folder id, the literal "md5" and the
        // event ids, and counts goes back to 0. A non-numeric tag makes parseInt throw.
        faBuViewModel!!.eventBusData.observe(this) { eventBusData: EventBusData? ->
            if (eventBusData != null) {
                counts++
                if (counts == Integer.parseInt(eventBusData.tag)) {
                    faBuViewModel!!.chunkmergewj(
                        Integer.parseInt(eventBusData.tag),
                        type,
                        type,
                        splist2[0].folderId.toLong(),
                        "md5",
                        eventBusData.ids
                    )
                    counts = 0
                }
            }
        }
        // A non-empty id is stored, and message 2 is posted 3 s later to request the preview
        // pages.
        faBuViewModel!!.uploadId.observe(this) { id: String? ->
            if (id != null && id.isNotEmpty()) {
                uploadId = id
                handlers.sendMessageDelayed(handlers.obtainMessage(2), 3000)
                Log.e("上传文件的id", "上传文件的id: $uploadId")
            }
        }
        // A non-null list ends loading and inserts each tgtUri, using its position (0, 1, 2…) as
        // alt text. A null value posts message 2 again after 3 s, so polling continues until a
        // list arrives. An empty list stops polling and inserts nothing.
        faBuViewModel!!.wjphot.observe(this) { docPreviewInfoBeans: List<DocPreviewInfoBean.DataData>? ->
            if (docPreviewInfoBeans != null) {
                faBuViewModel!!.dissLoading()
                if (docPreviewInfoBeans.isNotEmpty()) {
                    var i = 0
                    for (docPreviewInfoBean in docPreviewInfoBeans) {
                        Log.e("图片", "initView: " + docPreviewInfoBean.tgtUri)
                        mEditor.insertImage(docPreviewInfoBean.tgtUri, "" + i)
                        i++
                    }
                }
            } else {
                handlers.sendMessageDelayed(handlers.obtainMessage(2), 3000)
            }
        }
        // Only a true value leaves the screen; the publish screen replaces this one.
        faBuViewModel!!.fbwzBoolean.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                faBuViewModel!!.dissLoading()
                startActivity(Intent(this, PostEndActivity::class.java))
                finish()
            }
        }

        // Here a missing permission only causes a long toast; the actual request is made in
        // getimage when the image button is used.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            Toast.makeText(this, "请打开权限，否则部分功能无法使用", Toast.LENGTH_LONG).show()
        }

        // Starts the publish button with the down arrow; the publish popup switches it to up and
        // back.
        setDown()
    }

    /**
     * Consumes only the first back-key press (repeatCount 0), so the image-source dialog is not
     * closed by back; every other key event passes through.
     */
    private val keylistener =
        DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                return@OnKeyListener true
            } else {
                return@OnKeyListener false
            }
        }


    /**
     * The title depends only on whether id is null.
     */
    override fun iniToolBar() {
        if (id == null) {
            setBarTitle("发布文章")
        } else {
            setBarTitle("编辑文章")
        }
        toolbar_left_img.visibility = View.GONE
        toolbar_left_tv.text = "返回"
        toolbar_left_tv.visibility = View.VISIBLE
        toolbar_right_tv4.visibility = View.VISIBLE
        toolbar_right_tv4.text = "发布"
    }

    override fun initClick() {
        // Each toggle uses the same pattern: choose the icon from the flag's value before the
        // click, flip the flag, then let the editor toggle the style.
        button_bold.setOnClickListener {
            if (isClickBold) {
                button_bold.setImageResource(R.mipmap.icon_jc)
            } else {
                button_bold.setImageResource(R.mipmap.bold_)
            }
            isClickBold = !isClickBold
            mEditor.setBold()
        }
        // The colour button is hidden, but its listener still opens the panel when it is GONE and
        // closes it otherwise, ignoring clicks during an animation.
        button_text_color.visibility = View.GONE
        button_text_color.setOnClickListener {
            if (isAnimating) return@setOnClickListener
            isAnimating = true
            if (ll_main_color.visibility == View.GONE) {
                animateOpen(ll_main_color)
            } else {
                animateClose(ll_main_color)
            }
        }

        button_list_ol.setOnClickListener {
            if (isListOl) {
                button_list_ol.setImageResource(R.mipmap.icon_numpx)
            } else {
                button_list_ol.setImageResource(R.mipmap.list_ol_)
            }
            isListOl = !isListOl
            mEditor.setNumbers()
        }
        button_list_ul.setOnClickListener {
            if (isListUL) {
                button_list_ul.setImageResource(R.mipmap.icon_dianpaixu)
            } else {
                button_list_ul.setImageResource(R.mipmap.list_ul_)
            }
            isListUL = !isListUL
            mEditor.setBullets()
        }
        button_underline.setOnClickListener {
            if (isUnderline) {
                button_underline.setImageResource(R.mipmap.icon_xhx)
            } else {
                button_underline.setImageResource(R.mipmap.underline_)
            }
            isUnderline = !isUnderline
            mEditor.setUnderline()
        }
        button_align_left.setOnClickListener {
            if (isAlignRight) {
                button_align_left.setImageResource(R.mipmap.icon_zdq)
            } else {
                button_align_left.setImageResource(R.mipmap.align_left_)
            }
            isAlignRight = !isAlignRight
            mEditor.setAlignLeft()
        }
        button_align_right.setOnClickListener {
            if (isAlignLeft) {
                button_align_right.setImageResource(R.mipmap.icon_ydq)
            } else {
                button_align_right.setImageResource(R.mipmap.align_right_)
            }
            isAlignLeft = !isAlignLeft
            mEditor.setAlignRight()
        }
        button_image.setOnClickListener {
            // getimage runs right after the selection helper and decides between showing the
            // source dialog and requesting permissions.
            CreamSelectUtils.Select_Question_Img(this, 1)
            getimage()
        }
        // Opens a picker for any openable content of any type; the choice comes back through
        // onActivityResult with request code 101.
        button_wenjian.setOnClickListener {
            ToastUtils.show("上传文件时,请选中文本编辑框，否则上传成功后，文件无法显示！")
            PickUtil.KeyBoardCancle(this)
            //打开系统的文件管理器
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*" //无类型限制

            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 101)
        }
        // Checks run in this order: title, editor HTML, then the section label still reading the
        // placeholder. Any exception shows the missing-content prompt.
        toolbar_right_tv4.setOnClickListener {
            try {
                if (findViewById<EditText>(R.id.et_title).text.toString().isEmpty()) {
                    ToastUtils.show("请输入文章标题")
                } else if (findViewById<RichEditor>(R.id.mEditor).html.toString().isEmpty()) {
                    ToastUtils.show("请输入文章内容")
                } else {
                    if (tv_xzbk.text == "请选择") {
                        ToastUtils.show("请选择发布版块")
                    } else {
                        // The popup's onShow and onDismiss switch the arrow on the publish button
                        // through setUp and setDown.
                        XPopup.Builder(this).atView(toolbar_right_tv4)
                            .setPopupCallback(object : XPopupCallback {
                                override fun onShow(popupView: BasePopupView) {
                                    setUp()
                                }

                                override fun onDismiss(popupView: BasePopupView) {
                                    setDown()
                                }

                                override fun beforeShow(popupView: BasePopupView?) {
                                }

                                override fun beforeDismiss(popupView: BasePopupView?) {
                                }

                                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                    return false
                                }

                                override fun onKeyBoardStateChanged(
                                    popupView: BasePopupView?,
                                    height: Int
                                ) {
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

                            })
                            .hasShadowBg(false)
                            .asCustom(FaBuWenZhangBanQuanXpopup(this,
                                object : FaBuWenZhangBanQuanXpopup.PopupRv {
                                    // Only the entry with id "4" publishes, after storing its name
                                    // as the disclaimer; other entries do nothing.
                                    override fun popupRv(name: String, id: String) {
                                        if ("4" == id) {
                                            disclaimer = name
                                            fabuwenzhang()
                                        }
                                    }
                                })
                            ).show()
                    }
                }
            } catch (e: Exception) {
                ToastUtils.show("请输入文章内容")
            }
        }
        tv_xzbk.setOnClickListener {
            // The chosen section updates both the id sent when publishing and the label that the
            // publish check reads.
            SectionPop.showPopWindow(
                this, this, ll_parent, faBuViewModel,
                object : SectionPop.OnSelectListener {
                    override fun onSelect(dataBean: AllPlateBean.DataBean) {
                        plateId = dataBean.id
                        tv_xzbk.text = dataBean.plateName
                    }
                })
        }
        tv_mzsm.setOnClickListener {
            // The popup is kept after dismissal instead of being destroyed.
            val popup = XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .atView(tv_mzsm)
                .hasShadowBg(false)
                .asCustom(CustomAttachPopup2(this))
            popup.show()
        }
        switcher_wz.setOnCheckedChangeListener { buttonView, isChecked ->
            switcher_wz.isChecked
        }
    }

    /**
     * Sends the current title and editor HTML. A null id creates a new article and a non-null id
     * edits that article. plateId and disclaimer must be non-null here, and the last argument is
     * always "0".
     */
    fun fabuwenzhang() {
        if (id == null) {
            Log.e("xxxxxxx", "wwwwwwwwww")
            faBuViewModel!!.showLoading("")
            faBuViewModel!!.saveArticle(
                findViewById<EditText>(R.id.et_title).text.toString(),
                findViewById<RichEditor>(R.id.mEditor).html.toString(),
                plateId!!,
                disclaimer!!,
                "0"
            )
        } else {
            Log.e("xxxxxxx", "wwwww111wwwww " + id + "  " + plateId + "  " + id)
            faBuViewModel!!.showLoading("")
            faBuViewModel!!.editArticle(
                findViewById<EditText>(R.id.et_title).text.toString(),
                findViewById<RichEditor>(R.id.mEditor).html.toString(),
                plateId!!,
                id!!,
                disclaimer!!,
                "0"
            )
        }
    }

    fun setUp() {
        // setCompoundDrawables draws the drawable at its bounds as given, so the bounds are set to
        // its minimum size first; without them it would have zero size.
        val drawable = resources.getDrawable(R.mipmap.icon_sanjiao_shang)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        toolbar_right_tv4.setCompoundDrawables(null, null, drawable, null)
    }

    fun setDown() {
        // Same bounds setup as setUp, with the down arrow.
        val drawable = resources.getDrawable(R.mipmap.icon_sanjiao_xia)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        toolbar_right_tv4.setCompoundDrawables(null, null, drawable, null)
    }


    /**
     * With all three permissions granted, it hides the keyboard and shows the camera/album dialog.
     * Otherwise it requests them with code 123 and shows a toast; the dialog is not opened in that
     * case.
     */
    fun getimage() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
        ) {
            PickUtil.KeyBoardCancle(this)
            showDialogCream()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                ),
                123
            )
            Toast.makeText(
                this,
                "请打开相机权限，否则上传头像功能无法使用",
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * Created with the main looper, so both messages run on the UI thread. Message 1 uploads
     * chunks, and message 2 polls for previews.
     */
    val handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> try {
                    // While the worker has not yet filled splist2, the message re-posts itself
                    // every 2 s. After that, every chunk whose file exists is uploaded, with a key
                    // encoded from file name + type + timestamp + chunk count.
                    if (splist2.size != 0) { //全部分片完成
                        lastModifiedDate = FileAccessI.getTime()
                        for (data in splist2) {
                            val file = File(data.file)
                            if (file.exists()) { //需要全量分片上传
                                faBuViewModel!!.uploadwjchunk(
                                    File(data.file),
                                    data.chunk,
                                    data.chunks,
                                    data.folderId.toLong(),
                                    lastModifiedDate!!,
                                    FileAccessI.encode(data.fileName + type + lastModifiedDate!! + data.chunks),
                                    type
                                )
                            }
                        }
                    } else {
                        val message = Message()
                        message.what = 1
                        sendMessageDelayed(message, 2000L)
                    }
                } catch (e: Exception) {
                    Log.e("分片上传", "uploadwjchunk failed", e)
                    ToastUtils.show("文件上传失败")
                }

                // Requests preview info for the merged upload and shows a loading message that the
                // wjphot observer dismisses.
                2 -> {
                    faBuViewModel!!.getDocPreviewInfo(uploadId)
                    faBuViewModel!!.showLoading("正在加载图片，请等待")
                }
            }
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the panel's natural height even while it is GONE. The
     * result is multiplied by density and rounded, for example 120 × 2.0 + 0.5 → 240.
     */
    private fun getViewMeasureHeight() {
        val density = resources.displayMetrics.density
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        ll_main_color.measure(widthMeasureSpec, heightMeasureSpec)
        mFoldedViewMeasureHeight = (density * ll_main_color.measuredHeight + 0.5).toInt()
    }

    private fun animateOpen(view: LinearLayout) {
        // The panel is made visible first so the height changes are drawn; it grows from 0 to the
        // measured height.
        view.visibility = View.VISIBLE
        val animator = createDropAnimator(view, 0, mFoldedViewMeasureHeight)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }
        })
        animator.start()
    }

    private fun animateClose(view: LinearLayout) {
        // Shrinks from the current on-screen height to 0, and only sets the panel to GONE once the
        // animation ends.
        val origHeight = view.height
        val animator = createDropAnimator(view, origHeight, 0)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                isAnimating = false
            }
        })
        animator.start()
    }

    private fun createDropAnimator(view: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        // On each frame the animated value is written to layoutParams.height, and the params are
        // assigned again so the view is laid out anew.
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        })
        return animator
    }

    private fun initColorPicker() {
        cpv_main_color.setOnColorPickerChangeListener(object :
            ColorPickerView.OnColorPickerChangeListener {
            // Every colour change updates the button background and the editor's text colour at
            // once.
            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                button_text_color.setBackgroundColor(color)
                mEditor.setTextColor(color)
            }

            override fun onStartTrackingTouch(picker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {
            }
        })
    }


    /**
     * The dialog is built on first use. Later calls toggle it: dismiss if showing, show otherwise.
     * Both buttons open the image grid with request code 100, and the camera button also passes
     * TAKE = true.
     */
    private fun showDialogCream() {
        if (myDialog1 != null) {
            if (myDialog1!!.isShowing) {
                myDialog1!!.dismiss()
            } else myDialog1!!.show()
        } else {
            myDialog1 = MyDialogCream(
                this,
                R.layout.dialog_cream_select,
                intArrayOf(
                    R.id.btn_cream,
                    R.id.btn_xiangce,
                )
            )
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()
            myDialog1!!.setOnCenterItemClickListener(object : MyDialogCream.OnCenterItemClickListener {
                override fun OnCenterItemClick(bdia: MyDialogCream, view: View) {
                    when (view.id) {
                        R.id.btn_cream -> {
                            val intent = Intent(baseContext, ImageGridActivity::class.java)
                            intent.putExtra("TAKE", true) // 是否是直接打开相机
                            startActivityForResult(intent, 100)
                            myDialog1!!.dismiss()
                        }
                        R.id.btn_xiangce -> {
                            val intents = Intent(baseContext, ImageGridActivity::class.java)
                            startActivityForResult(intents, 100)
                            myDialog1!!.dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image grid returns result code 1004. Only the first selected image's uri is
        // uploaded, and its URL comes back through uploadSuccessUrl.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                faBuViewModel!!.upload(images[0].uri)
            }
        }
        if (requestCode == 101) {
            if (data != null) {
                try {
                    val uri = data.data
                    Log.e("文件", "uri: $uri")

                    var file: File? = null
                    try {
                        // Uses a real file path when one can be resolved, otherwise copies through
                        // uriToFileApiQ. If both fail, file stays null and the outer catch shows
                        // the error toast.
                        val path = UriUtils.getFilePathByUri(this, uri)
                        file = if (path != null && path.isNotEmpty()) {
                            File(path)
                        } else {
                            UriUtils.uriToFileApiQ(uri)
                        }
                    } catch (e: Exception) {
                        try {
                            file = UriUtils.uriToFileApiQ(uri)
                        } catch (e: Exception) {
                        }
                    }
                    if (!file!!.exists()) {
                        ToastUtils.show("文件存在异常，无法上传")
                    } else {
                        // Takes the text after the last dot, for example "report.v2.pdf" → "pdf".
                        // A name with no dot gives the whole name, because lastIndexOf returns -1
                        // and -1 + 1 = 0.
                        type = file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length)
                        // The checks use substring matching, so "pptx" passes through "ppt" and
                        // "docx" through "doc".
                        if (type.contains("pdf") || type.contains("ppt") || type.contains("doc") || type.contains(
                                "docx"
                            ) || type.contains("txt") || type.contains("text")
                        ) {
                            // Cleared before the worker starts, so message 1 keeps waiting until
                            // the new chunk list replaces it.
                            splist2.clear()
                            val path = file.path
                            // Splitting runs off the UI thread, and message 1 is posted 1 s after
                            // the list is ready; failures report back on the UI thread.
                            Thread {
                              try {
                                splist2 = FileAccessI().fenpianDoc(path, splist2, type)
                                handlers.sendMessageDelayed(
                                    handlers.obtainMessage(1),
                                    1000
                                )
                              } catch (e: Exception) {
                                runOnUiThread { ToastUtils.show("文件异常，请确保文件完整性") }
                              }
                            }.start()
                        } else {
                            ToastUtils.show("只有文本文件才可以上传，请选择正确的格式")
                        }
                    }
                } catch (e: Exception) {
                    Log.e("文件异常错误", "onActivityResult: $e")
                    ToastUtils.show("文件异常，请确保文件完整性")
                }
            }
        }
    }
}
