/*
 * Publishes a new article or edits an existing one, using a rich-text editor whose toolbar gets
 * alignment, bold, underline, list, image and file tools. `initView` wires ViewModel LiveData
 * observers: editing loads the article by the intent's "id", images go to an upload whose returned
 * URL is inserted into the editor, and publish success opens `PostEndActivity`. A file attachment
 * arrives as a sticky "wjurl" event; a worker thread splits it into chunks, handler message 1
 * uploads them, and the chunk observer merges them once every chunk is acknowledged. A returned
 * upload id then schedules handler message 2, which requests preview info shown by the `wjphot`
 * observer.
 */
package cn.cybevel.doctor.Activity.FaBuModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.FaBuModel.ViewModel.FaBuViewModel
import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.SpFileBusData
import cn.cybevel.doctor.Bean.Data.UploadType
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.ArticleInfo4ShareBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.FileAccessI
import cn.cybevel.doctor.Views.ARE_Bold
import cn.cybevel.doctor.Views.ARE_ToolItem_Image
import cn.cybevel.doctor.Views.ARE_ToolItem_WenJian
import cn.cybevel.doctor.Views.AlignmentLeft
import cn.cybevel.doctor.Views.AlignmentRight
import cn.cybevel.doctor.Views.CustomAttachPopup2
import cn.cybevel.doctor.Views.ListBullet
import cn.cybevel.doctor.Views.ListNumber
import cn.cybevel.doctor.Views.SectionPop
import cn.cybevel.doctor.Views.Underline

import com.chinalwb.are.AREditText
import com.chinalwb.are.spans.AreImageSpan
import com.chinalwb.are.strategies.ImageStrategy
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault
import com.chinalwb.are.styles.toolitems.IARE_ToolItem
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发布文章
 */
class PosteArticlsActivity : BaseActivity() {
    /**
     * Created in `initView`; the observers and both handler messages dereference it with `!!`, so
     * they depend on `initView` having run.
     */
    var faBuViewModel: FaBuViewModel? = null
    /**
     * Remembers the image style from the latest pick, so the `uploadSuccessUrl` observer can
     * insert the uploaded URL through the same style.
     */
    var areStyleImage: ARE_Style_Image? = null
    /**
     * Set by the toolbar scroll listener and the arrow click; picks which way the next arrow click
     * scrolls.
     */
    private var scrollerAtEnd = false
    var articleViewModel: ArticleViewModel? = null
    /**
     * Read from the intent in `initView`; null selects publish mode, and any value selects edit
     * mode in both the toolbar title and the publish click.
     */
    var id: String? = null
    /**
     * Filled either from the loaded article or from the section popup; the publish click unwraps
     * it with `!!`.
     */
    var plateId: String? = null
    /**
     * Handed to the editor in `initHtml`; its listener is attached later in `initView`, and
     * `uploadAndInsertImage` needs that listener to be present.
     */
    var imageStrategy = UploadImageStrategy()
    /**
     * Delivered by the ViewModel's `md5` LiveData and required non-null when the chunks are
     * merged.
     */
    var md5: String? = null

    // 是否显示免责申明
    var disclaimer: String? = "0"
    /**
     * One timestamp is taken per upload batch in message 1 and shared by every chunk of that
     * batch, including inside its encoded key.
     */
    var lastModifiedDate: String? = ""
    /**
     * Chunk descriptors produced by `fenpian`; written on the worker thread and read by handler
     * message 1, which retries while the list is empty.
     */
    var splist2 = ArrayList<SpFileBusData>()
    /**
     * Taken from the event's `ids` and passed to every chunk upload, the key and both type
     * arguments of the merge.
     */
    var type = ""
    /**
     * Counts chunk acknowledgements from `eventBusData`; reset to 0 after each merge so the next
     * file starts fresh.
     */
    var counts = 0
    /**
     * Replaced by a non-empty value from the `uploadId` LiveData before message 2 uses it.
     */
    var uploadId = "96519313984323670"
    /**
     * Registration is guarded because registering the same subscriber twice makes EventBus throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_articles)
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages 1 and 2, so neither the 4-second retry loop nor the preview
        // request runs after the activity is gone.
        handlers.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sticky delivery hands over the last posted `EventBusData` even if it was posted before this
     * activity registered; POSTING runs the method on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: EventBusData) {
        // Only "wjurl" events start chunking; `tag` goes to `fenpian` together with the current
        // list, and `ids` becomes the upload type.
        if (messageEvent.id == "wjurl") {

            try {
                val thread =
                    Thread(Runnable {
                        try {
                            type = messageEvent.ids
                            splist2 = FileAccessI()
                                .fenpian(messageEvent.tag, this@PosteArticlsActivity.splist2)
                            // Message 1 is handled on the handler's thread, so the uploads are
                            // issued there rather than on this worker.
                            handlers.sendMessageDelayed(
                                handlers.obtainMessage(1),
                                1000
                            )
                        } catch (e: Exception) {
                            Log.e("文件分片", "fenpian failed", e)
                            // The failure occurs on the worker thread, so the toast is posted to
                            // the UI thread.
                            runOnUiThread { ToastUtils.show("文件处理失败") }
                        }
                    })
                // The Runnable runs on a worker thread and assigns splist2 and type before the
                // delayed message 1 is queued.
                thread.start()
            } catch (e: Exception) {
                // Reached only if creating or starting the thread fails; failures inside the
                // Runnable are handled by the inner catch.
                ToastUtils.show("文件处理失败")
            }
        }
    }

    override fun initView() {

        // The toolbar and image strategy are set up before any loaded article HTML is placed into
        // the editor.
        initHtml()
        id = intent.getStringExtra("id")
        if (id != null) {
            articleViewModel = ViewModelProvider(
                this,
                ViewModelProvider.NewInstanceFactory()
            ).get(ArticleViewModel::class.java)
            // This initializer call precedes the fetch so the ViewModel has its owner before it
            // posts `articleBean`.
            articleViewModel!!.ArticleViewModel(this, this)
            articleViewModel!!.getArticleInfo4Share(id!!)
            articleViewModel!!.articleBean.observe(this, object : Observer<Any> {
                override fun onChanged(o: Any?) {
                    o?.let {
                        // A non-null value is cast to `ArticleInfo4ShareBean.DataData`; any
                        // exception while filling the fields is caught and ignored, leaving the
                        // fields unchanged.
                        o as ArticleInfo4ShareBean.DataData
                        try {
                            findViewById<EditText>(R.id.et_title).setText(o.title)
                            findViewById<AREditText>(R.id.arEditText).fromHtml(o.content)

                            val tv = findViewById<TextView>(R.id.tv_xzbk)
                            tv.text = o.plateName
                            // Setting `plateId` here lets an edit be published without choosing
                            // the section again.
                            plateId = o.plateId
                        } catch (e: Exception) {

                        }

                    }
                }

            })
        }

        faBuViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                FaBuViewModel::class.java
            )
        // Initializes the ViewModel with this activity before the observers below are registered.
        faBuViewModel!!.FaBuViewModel(this)

        imageStrategy.getOnSelectImgListener(object :
            PosteArticlsActivity.UploadImageStrategy.OnSelectImgListener {
            // Saves the style first, then uploads; the URL result comes back through
            // `uploadSuccessUrl`.
            override fun onSelect(uri: Uri, are_style_image: ARE_Style_Image) {
                areStyleImage = are_style_image
                faBuViewModel!!.upload(uri)
            }
        })

        faBuViewModel!!.md5.observe(this, object : Observer<Any> {
            override fun onChanged(o: Any?) {
                o?.let {
                    md5 = o as String
                }
            }

        })

        faBuViewModel!!.eventBusData.observe(this, object : Observer<EventBusData> {
            override fun onChanged(o: EventBusData?) {
                o?.let {
                    // Each emission marks one finished chunk, and `tag` carries the total.
                    // Example: with tag "3", the third emission makes `counts` 3, so the merge
                    // runs with 3 chunks, `type` twice, the first chunk's `folderId` and `md5`.
                    counts++
                    // 所有分片上传完成后合并
                    if (counts == o.tag.toInt()) {
                        faBuViewModel!!.chunkmergewj(
                            o.tag.toInt(), type, type,
                            splist2[0].folderId, "md5", md5!!
                        )
                        counts = 0
                    }
                }
            }
        })

        faBuViewModel!!.fbwzBoolean.observe(this, object : Observer<Boolean> {
            override fun onChanged(o: Boolean?) {
                // Only a true value acts: it opens the end screen and closes this editor.
                if (o!!) {
                    startActivity(Intent(this@PosteArticlsActivity, PostEndActivity::class.java))
                    finish()
                }
            }
        })

        faBuViewModel!!.uploadSuccessUrl.observe(this, object : Observer<UploadType> {
            override fun onChanged(o: UploadType?) {
                // Inserts the returned URL as an image through the style remembered in `onSelect`.
                areStyleImage!!.insertImage(o!!.url, AreImageSpan.ImageType.URL)
            }

        })

        faBuViewModel!!.uploadId.observe(this, Observer { data ->
            data?.let {
                // Empty ids are ignored; a non-empty id is stored and message 2 is scheduled for 2
                // seconds later.
                if (it.isNotEmpty()) {
                    uploadId = data
                    // 获取预览图片
                    handlers.sendMessageDelayed(
                        handlers.obtainMessage(2),
                        2000
                    )
                    Log.e("上传文件的id", "上传文件的id: $uploadId")
                }
            }
        })
        faBuViewModel!!.wjphot.observe(this, Observer { data ->
            data?.let { list ->
                if (list.isNotEmpty()) {
                    // Each preview entry's `tgtUri` is both logged and shown as a toast.
                    for (i in list) {
                        Log.e("图片", "initView: ${i.tgtUri}")
                        ToastUtils.show(i.tgtUri)
                    }
                }
            }
        })
    }

    fun initHtml() {
        // The toolbar shows the items in the order in which they are added below.
        val at_left: IARE_ToolItem = AlignmentLeft()
        val at_right: IARE_ToolItem = AlignmentRight()
        val at_bold: IARE_ToolItem = ARE_Bold()
        val at_underline: IARE_ToolItem = Underline()
        val at_ordered: IARE_ToolItem = ListNumber()
        val at_unordered: IARE_ToolItem = ListBullet()
        val at_image :IARE_ToolItem = ARE_ToolItem_Image()
        val at_wenjian:IARE_ToolItem = ARE_ToolItem_WenJian()

        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_left)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_right)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_bold)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_underline)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_ordered)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_unordered)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_image)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(at_wenjian)

        // Binding the editor to the toolbar lets the tool items style the editor's text, and the
        // strategy routes image picks to `onSelect`.
        findViewById<AREditText>(R.id.arEditText).setToolbar(findViewById<ARE_ToolbarDefault>(R.id.areToolbar))
        findViewById<AREditText>(R.id.arEditText).setImageStrategy(imageStrategy)


        initToolbarArrow()
    }

    /**
     * Reads `id`, which `initView` assigns from the intent, to choose between the publish and edit
     * titles.
     */
    override fun iniToolBar() {
        if (id == null) {
            findViewById<TextView>(R.id.toolbar_center_tv).text = "发布文章"
        } else {
            findViewById<TextView>(R.id.toolbar_center_tv).text = "编辑文章"
        }
        findViewById<ImageView>(R.id.toolbar_left_img).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_left_tv).text = "返回"
        findViewById<TextView>(R.id.toolbar_left_tv).visibility = View.VISIBLE
        // 右边按钮
        findViewById<TextView>(R.id.toolbar_right_tv4).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right_tv4).text = "发布"
    }

    override fun initClick() {

        // The checks run in order (title, content, section), and the first one that fails shows
        // its toast and stops the click.
        findViewById<TextView>(R.id.toolbar_right_tv4).setOnClickListener {
            // 标题不能为空
            if (findViewById<EditText>(R.id.et_title).text.toString().isEmpty()) {
                ToastUtils.show("请输入文章标题")
                return@setOnClickListener
            }
            // 内容不能为空
            if (findViewById<AREditText>(R.id.arEditText).html.toString()
                == "<html><body></body></html>"
            ) {
                ToastUtils.show("请输入文章内容")
                return@setOnClickListener
            }

            // The label still reading "请选择" means no section was chosen or loaded, which guards
            // the `plateId!!` below.
            if (findViewById<TextView>(R.id.tv_xzbk).text == "请选择") {
                ToastUtils.show("请选择发布版块")
                return@setOnClickListener
            }

            // Without an id a new article is saved; otherwise `editArticle` also receives the id.
            // Both calls pass the same trailing "0".
            if (id == null) {

                Log.e("xxxxxxx", "wwwwwwwwww")
                // 发布文章
                faBuViewModel!!.saveArticle(
                    findViewById<EditText>(R.id.et_title).text.toString(),
                    findViewById<AREditText>(R.id.arEditText).html.toString(),
                    plateId!!, disclaimer!!, "0"
                )
            } else {
                Log.e("xxxxxxx", "wwwww111wwwww $id  $plateId  $id")
                // 编辑文章
                faBuViewModel!!.editArticle(
                    findViewById<EditText>(R.id.et_title).text.toString(),
                    findViewById<AREditText>(R.id.arEditText).html.toString(),
                    plateId!!, id!!, disclaimer!!, "0"
                )
            }
        }

        findViewById<TextView>(R.id.tv_xzbk).setOnClickListener {
            SectionPop.showPopWindow(
                this,
                this,
                findViewById(R.id.ll_parent),
                faBuViewModel,
                object : SectionPop.OnSelectListener {
                    override fun onSelect(allPlateBean: AllPlateBean.DataBean) {
                        // Updating the label also clears the "请选择" check in the publish click.
                        plateId = allPlateBean.id
                        findViewById<TextView>(R.id.tv_xzbk).text = allPlateBean.plateName
                    }
                })
        }

        findViewById<TextView>(R.id.tv_mzsm).setOnClickListener {
            // Shows the disclaimer popup anchored to the tapped text, without a shadow, and
            // destroys it on dismiss.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(findViewById<TextView>(R.id.tv_mzsm)) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(CustomAttachPopup2(this) as BasePopupView)
                .show()
        }


        findViewById<Switch>(R.id.switcher_wz).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Maps the switch to the string flag sent as `disclaimer` with the publish or edit
                // call.
                if (findViewById<Switch>(R.id.switcher_wz).isChecked) {
                    disclaimer = "1"
                } else {
                    disclaimer = "0"
                }
            }
        })
    }


    /**
     * Toggles the arrow by comparing the visible right edge with the first child's width. Example:
     * with width 400, child 900 and scrollX 300, 700 < 900 shows the right arrow; at scrollX 500,
     * 900 is not < 900, so it shows the left arrow and marks the end.
     */
    private fun initToolbarArrow() {
        val arrowImageView = findViewById<ImageView>(R.id.arrow)
        if (findViewById<ARE_ToolbarDefault>(R.id.areToolbar) is ARE_ToolbarDefault) {
            val toolbar = findViewById<ARE_ToolbarDefault>(R.id.areToolbar)
            toolbar.viewTreeObserver
                .addOnScrollChangedListener {
                    if (toolbar.scrollX + toolbar.width < toolbar.getChildAt(0).width) {
                        arrowImageView.setImageResource(R.mipmap.arrow_right)
                        scrollerAtEnd = false
                    } else {
                        arrowImageView.setImageResource(R.mipmap.arrow_left)
                        scrollerAtEnd = true
                    }
                }
        }
        arrowImageView.setOnClickListener {
            if (scrollerAtEnd) {
                // Scrolling by `-Int.MAX_VALUE` is clamped by the scroll view, so it lands at the
                // start.
                findViewById<ARE_ToolbarDefault>(R.id.areToolbar)
                    .smoothScrollBy(-Int.MAX_VALUE, 0)
                scrollerAtEnd = false
            } else {
                val toolbar = findViewById<ARE_ToolbarDefault>(R.id.areToolbar)
                val childWidth = toolbar.getChildAt(0).width
                val arToolbarDefault = findViewById<ARE_ToolbarDefault>(R.id.areToolbar)
                // Scrolling by the full child width is clamped at the far end.
                arToolbarDefault.smoothScrollBy(childWidth, 0)
                scrollerAtEnd = true
            }
        }
    }


    /**
     * Forwards picker results to the toolbar so that its tool items receive the chosen content.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<ARE_ToolbarDefault>(R.id.areToolbar)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The editor calls `uploadAndInsertImage`, and the call is relayed to the listener stored by
     * `getOnSelectImgListener`.
     */
    class UploadImageStrategy : ImageStrategy {

        interface OnSelectImgListener {
            fun onSelect(uri: Uri, are_style_image: ARE_Style_Image)
        }

        private var selectImgListener: OnSelectImgListener? = null

        fun getOnSelectImgListener(selectImgListener: OnSelectImgListener) {
            this.selectImgListener = selectImgListener
        }


        override fun uploadAndInsertImage(uri: Uri, are_style_image: ARE_Style_Image) {
            // Requires the listener to have been stored; `initView` stores it.
            selectImgListener!!.onSelect(uri, are_style_image)
        }

    }

    /**
     * The no-argument `Handler` binds to the looper of the thread that creates the activity, so
     * both messages are handled on that thread.
     */
    val handlers = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> try {
                    // Once chunks exist, each chunk whose file is on disk is uploaded; otherwise
                    // message 1 is re-posted every 4 seconds until the list fills or `onDestroy`
                    // clears it.
                    if (splist2.size != 0) {
                        lastModifiedDate = FileAccessI.getTime()

                        for (data in splist2) {
                            val file = File(data.file)

                            if (file.exists()) {
                                // The encoded key joins the file name, type, batch timestamp and
                                // chunk total, so every chunk of one file gets the same key.
                                faBuViewModel!!.uploadwjchunk(
                                    File(data.file),
                                    data.chunk,
                                    data.chunks,
                                    data.folderId!!,
                                    lastModifiedDate!!,
                                    FileAccessI.encode(data.fileName + type + "" + lastModifiedDate!! + data.chunks),
                                    type
                                )
                            }
                        }
                    } else {
                        // 分片尚未准备好，4秒后重试
                        val message = Message()
                        message.what = 1
                        sendMessageDelayed(message, 4000)
                    }
                } catch (e: Exception) {
                    Log.e("分片上传", "uploadwjchunk failed", e)
                    ToastUtils.show("文件上传失败")
                }
                // Requests preview info for the current `uploadId`; results arrive through the
                // `wjphot` observer.
                2 -> faBuViewModel!!.getDocPreviewInfo(uploadId)
            }
        }
    }

}
