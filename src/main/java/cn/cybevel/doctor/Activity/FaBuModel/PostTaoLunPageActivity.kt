/*
 * Screen for writing and publishing a discussion post: a rich-text body, a chosen section and a
 * grid of attached images. Picked images arrive in onActivityResult and are kept in images, with
 * AddImage appending an "add" placeholder tile. On publish, a popup supplies the disclaimer.
 * fabuTaolun then uploads each real image through faBuViewModel, and the uploadSuccessUrl observer
 * inserts every returned URL into the editor. Once all uploads are counted, a delayed message on
 * handlers saves the article from the editor's HTML. When fbwzBoolean turns true, the loading
 * indicator is hidden and the screen closes.
 */
package cn.cybevel.doctor.Activity.FaBuModel

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.FaBuModel.Adapter.GridListAdapter
import cn.cybevel.doctor.Activity.FaBuModel.ViewModel.FaBuViewModel
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.UploadType
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CreamSelectUtils
import cn.cybevel.doctor.Utils.PickUtil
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

import pub.devrel.easypermissions.EasyPermissions

class PostTaoLunPageActivity : BaseActivity() {

    /**
     * Set only by the section popup's onSelect. fabuTaolun and handlers dereference it with !!, so
     * publishing relies on the label check against "请选择" to make sure a section was chosen first.
     */
    var plateId: String? = null
    /**
     * Starts as "0" and is replaced by the name passed from the disclaimer popup, but only for the
     * entry whose id is "4".
     */
    var disclaimer: String? = "0"
    /**
     * fabuTaolun does nothing at all unless this is null.
     */
    var id: String? = null
    /**
     * Shared by reference with gridListAdapter, so changes here only show after
     * notifyDataSetChanged. Holds the picked ImageItems plus a placeholder item whose mimeType is
     * "add".
     */
    private var images = ArrayList<ImageItem>()
    var gridListAdapter: GridListAdapter? = null
    var faBuViewModel: FaBuViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_tao_lun_page)
    }

    override fun initView() {
        findViewById<RichEditor>(R.id.mEditor).setEditorFontSize(16);
        findViewById<RichEditor>(R.id.mEditor).setEditorFontColor(Color.BLACK);
        findViewById<RichEditor>(R.id.mEditor).setEditorBackgroundColor(Color.WHITE);
        findViewById<RichEditor>(R.id.mEditor).setPadding(2, 2, 2, 2);
        findViewById<RichEditor>(R.id.mEditor).setPlaceholder("请输入内容");
        findViewById<RichEditor>(R.id.mEditor).setInputEnabled(true);
        findViewById<RichEditor>(R.id.mEditor).setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                Log.d("mEditor", "html文本：" + text);
            }
        })

        // Shows the downward arrow on the publish button; setUp and setDown toggle it while the
        // disclaimer popup is open.
        setDown()
        faBuViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            FaBuViewModel::class.java)
        // Hands the activity to the view model before anything below uses it for loading, uploads
        // or saving.
        faBuViewModel?.FaBuViewModel(this)
        // Only warns here; the permission request itself is made in getimage when the add tile is
        // tapped.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val requestPermissions =
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            val toast =
                Toast.makeText(this, "请打开权限，否则部分功能无法使用", Toast.LENGTH_LONG)
            toast.show()
        }

        // Three-column grid for the attached-image tiles.
        findViewById<RecyclerView>(R.id.recyclerView_xiangce).setLayoutManager(GridLayoutManager(this, 3))
        gridListAdapter = GridListAdapter(R.layout.item_taolun_image, images)
        findViewById<RecyclerView>(R.id.recyclerView_xiangce).setAdapter(gridListAdapter)
        // With images still empty, this adds the placeholder so the grid starts with a single add
        // tile.
        AddImage()

        var uploadSuccessUrl = faBuViewModel!!.uploadSuccessUrl

        // Each successful upload emits one URL, which is inserted into the editor as an image and
        // counted. With three real images plus the placeholder, the non-"add" count is 3, so the
        // third emission schedules the save.
        uploadSuccessUrl.observe(this, Observer<UploadType> {
            if (it != null) {
                Log.e("上传图片", "上传图片: " + it!!.getUrl())
                val richEditor: RichEditor = findViewById(R.id.mEditor)
                richEditor.insertImage(it!!.getUrl(), "上传图");
                // counts is reset in fabuTaolun at the start of each publish.
                counts++
                if (counts >= images.count { it.mimeType != "add" }) {
                    // The save runs in handlers one second later and reads the editor's HTML at
                    // that moment, so it includes the inserted images.
                    handlers.sendEmptyMessageDelayed(1, 1000)
                }
            }
        })
        var fbwzBoolean = faBuViewModel!!.fbwzBoolean

        // A true value means the article was saved: hide loading, show the success toast and
        // finish. Any exception here is swallowed.
        fbwzBoolean.observe(this, Observer {

            if (it == true) {
                try {
                    val fa: FaBuViewModel = faBuViewModel as FaBuViewModel
                    fa.dissLoading()
                    ToastUtils.show("发布成功")
                    finish()
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * The right-hand text view "发布" acts as the publish button; its click handler is set in
     * initClick.
     */
    override fun iniToolBar() {
        setBarTitle("发布讨论")
        findViewById<ImageView>(R.id.toolbar_left_img).setVisibility(View.GONE)
        findViewById<TextView>(R.id.toolbar_left_tv).setText("返回")
        findViewById<TextView>(R.id.toolbar_left_tv).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.toolbar_right_tv4).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.toolbar_right_tv4).setText("发布")
    }

    override fun initClick() {
        // Opens the section picker. Choosing a section stores its id in plateId and shows its name
        // on the label, which replaces the "请选择" text.
        findViewById<TextView>(R.id.tv_xzbk).setOnClickListener {
            SectionPop.showPopWindow(this, this,
                findViewById(R.id.ll_parent), faBuViewModel, object : SectionPop.OnSelectListener {
                    override fun onSelect(allPlateBean: AllPlateBean.DataBean) {
                        plateId = allPlateBean.getId()
                        findViewById<TextView>(R.id.tv_xzbk).setText(allPlateBean.getPlateName())
                    }
                })

        }

        // Validates that the editor is non-empty and a section is chosen, then anchors the
        // disclaimer popup to the button. Any exception in this block is reported to the user as
        // "请输入内容".
        findViewById<TextView>(R.id.toolbar_right_tv4).setOnClickListener {
            try {
                if (findViewById<RichEditor>(R.id.mEditor).html.toString().length == 0) {
                    ToastUtils.show("请输入内容")
                    return@setOnClickListener
                }
                // The label keeps its initial "请选择" text until onSelect replaces it, so this
                // detects a missing section.
                if (findViewById<TextView>(R.id.tv_xzbk).text.equals("请选择")) {
                    ToastUtils.show("请选择发布版块")
                    return@setOnClickListener
                }
                // The popup callback flips the button arrow up on show and down on dismiss; back
                // presses are not consumed.
                XPopup.Builder(this)
                    .atView(it)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onShow(popupView: BasePopupView) {
                            setUp()
                        }

                        override fun onDismiss(popupView: BasePopupView) {
                            setDown()
                        }

                        override fun onBackPressed(popupView: BasePopupView): Boolean {
                            return false
                        }

                        override fun onCreated(popupView: BasePopupView) {
                        }

                        override fun beforeShow(popupView: BasePopupView) {
                        }

                        override fun beforeDismiss(popupView: BasePopupView) {
                        }

                        override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft:Boolean) {
                        }

                        override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
                        }
                    })
                    .hasShadowBg(false)
                    .asCustom(FaBuWenZhangBanQuanXpopup(this, object : FaBuWenZhangBanQuanXpopup.PopupRv {
                        override fun popupRv(name: String, id: String) {
                            // Only the entry with id "4" publishes; picking any other entry just
                            // closes the popup without action.
                            if (id.equals("4")) {
                                disclaimer = name
                                fabuTaolun()

                            }
                        }
                    }))
                    .show()
            } catch (e: java.lang.Exception) {
                ToastUtils.show("请输入内容")
            }
        }

        // Child clicks on a tile either delete that image or open it. The list index is used
        // directly, so positions must match images exactly.
        gridListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    // 点击删除
                    R.id.iv_del_image_tl -> {
                        // After removal, AddImage re-appends a placeholder if the last entry is
                        // now a real image. For example, nine real images with no tile become
                        // eight plus the add tile.
                        images.removeAt(position)
                        AddImage()
                    }
                    // 点击图片
                    R.id.iv_image_tl -> {
                        if (images[position].mimeType == "add") {
                            // images.size includes the placeholder. With three real images plus
                            // the tile, size is 4, so the picker is told 10 - 4 = 6.
                            CreamSelectUtils.Select_Question_Img(this, 10 - images.size)
                            getimage()
                        } else {
                            // Builds a copy without the placeholder for the viewer. The position
                            // passed as "pos" is still the index in images.
                            val list = ArrayList<ImageItem>()
                            list.addAll(images)
                            if (list.size == 0) {
                                return@setOnItemChildClickListener
                            }

                            if (list[0].mimeType.equals("add")) {
                                list.removeAt(0)
                            } else if (list[list.size - 1].mimeType.equals("add")) {
                                list.removeAt(images.size - 1)
                            }
                            val intent = Intent(this, PhotoViewListPageActivity::class.java)
                            intent.putExtra("pos", position.toString())
                            intent.putExtra("imageursurl", list)
                            startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Resets counts, then uploads every non-placeholder image; the save is left to the upload
     * observer. When there are no real images (empty list or only the placeholder), it saves the
     * article straight away with the editor HTML.
     */
    fun fabuTaolun() {
        if (id == null) {
            faBuViewModel!!.showLoading("")
            counts = 0
            // Several entries: each real image is uploaded, and the placeholder is skipped.
            if (images.size > 1) {
                for (uri in images) {
                    if (uri.mimeType != "add") {
                        faBuViewModel!!.upload(uri.uri)
                    }
                }
            } else if (images.size == 1) {
                if (images[0].mimeType != "add") {
                    faBuViewModel!!.upload(images[0].uri)
                } else {
                    faBuViewModel!!.saveArticle(
                        "",
                        findViewById<RichEditor>(R.id.mEditor).html.toString(),
                        plateId!!,
                        disclaimer!!, "1"
                    )
                }
            } else {
                faBuViewModel!!.saveArticle(
                    "",
                    findViewById<RichEditor>(R.id.mEditor).html.toString(),
                    plateId!!,
                    disclaimer!!, "1"
                )
            }

        }
    }


    /**
     * Appends the placeholder when the list is empty, or when it holds one to eight items and the
     * last one is not a placeholder. A list of nine gets no add tile. Exceptions are swallowed,
     * and the adapter is refreshed either way.
     */
    fun AddImage() {
        try {
            if (images.size > 0 && images.size < 9) {
                if (images[images.size - 1].mimeType != "add") {
                    additem()
                }
            }
            if (images.size == 0) {
                additem()
            }
            gridListAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * A bare ImageItem marked with mimeType "add" marks the add tile; the rest of the file tells
     * it apart from real images only by that value.
     */
    fun additem() {
        val item = ImageItem()
        item.mimeType = "add"
        images.add(item)
    }

    fun setUp() {
        var drawable: Drawable = getResources().getDrawable(R.mipmap.icon_sanjiao_shang)
        // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set first
        // or the icon will not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        findViewById<TextView>(R.id.toolbar_right_tv4).setCompoundDrawables(null, null, drawable, null)
    }

    fun setDown() {
        var drawable: Drawable = getResources().getDrawable(R.mipmap.icon_sanjiao_xia)
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        findViewById<TextView>(R.id.toolbar_right_tv4).setCompoundDrawables(null, null, drawable, null)
    }

    var myDialog1: MyDialogCream? = null
    /**
     * When all three permissions are granted, hides the keyboard and opens the camera/gallery
     * dialog. Otherwise it requests them with code 123 and shows a toast, and the dialog is not
     * opened on this tap.
     */
    fun getimage() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            PickUtil.KeyBoardCancle(this)
            showDialogCream()
        } else {
            val requestPermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            ActivityCompat.requestPermissions(this, requestPermissions, 123)
            val toast =
                Toast.makeText(this, "请打开相机权限，否则上传头像功能无法使用", Toast.LENGTH_LONG)
            toast.show()
        }
    }

    /**
     * Creates the chooser dialog once and reuses it afterwards, toggling it when it already
     * exists. Both buttons start ImageGridActivity with request code 100; the camera button also
     * sets "TAKE".
     */
    private fun showDialogCream() {
        if (myDialog1 != null) {
            if (myDialog1!!.isShowing()) {
                myDialog1!!.dismiss()
            } else {
                myDialog1!!.show()
            }
        } else {
            myDialog1 = MyDialogCream(
                this,
                R.layout.dialog_cream_select, intArrayOf(R.id.btn_cream, R.id.btn_xiangce)
            )
            // Uses keylistener so the first back-key press is consumed rather than closing the
            // dialog.
            myDialog1!!.setOnKeyListener(keylistener)
            myDialog1!!.show()
            myDialog1!!.setOnCenterItemClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_cream -> {
                        val intent = Intent(baseContext, ImageGridActivity::class.java)
                        intent.putExtra("TAKE", true) // 设置开启摄像头
                        startActivityForResult(intent, 100)
                        myDialog1!!.dismiss()
                    }
                    R.id.btn_xiangce -> {
                        startActivityForResult(
                            Intent(baseContext, ImageGridActivity::class.java),
                            100
                        )
                        myDialog1!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Message 1 is posted by the upload observer once every image has uploaded. It saves the
     * article using the editor HTML as it is when the message runs, along with plateId and
     * disclaimer.
     */
    val handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                faBuViewModel!!.saveArticle(
                    "",
                    findViewById<RichEditor>(R.id.mEditor).html.toString(),
                    plateId!!,
                    disclaimer!!, "1"
                )
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Number of upload URLs received during the current publish; fabuTaolun sets it to 0 before
     * starting uploads.
     */
    var counts=0

    private val keylistener: DialogInterface.OnKeyListener = object : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Returning true only for the initial back press (repeatCount 0) consumes it, so back
            // does not close the dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                return true
            }
            return false
        }
    }

    /**
     * Handles only picker results (request 100) returned with result code 1004 and non-null data.
     * The placeholder is removed before the picked items are appended, and AddImage then puts it
     * back at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1004) {
            if (data != null) {
                if (requestCode == 100) {
                    if (images.size != 0) {
                        // The placeholder may sit first or last. When the first item is not "add",
                        // the last item is removed on the assumption that it is the tile.
                        if (images[0].mimeType.equals("add")) {
                            images.removeAt(0)
                        } else {
                            images.removeAt(images.size - 1)
                        }
                        // Since AddImage keeps the placeholder in the list, images is normally
                        // non-empty here.
                        images.addAll(data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>)
                    }
                    AddImage()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending save message so saveArticle is not called after the activity is
        // destroyed.
        handlers.removeMessages(1)
    }
}
