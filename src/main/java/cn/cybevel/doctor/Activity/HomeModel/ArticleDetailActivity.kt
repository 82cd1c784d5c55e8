/*
 * Shows one article in a bridged web view and, through an ArticleViewModel, fetches its share data
 * to drive the toolbar title, the share thumbnail and the delete and edit buttons. initView reads
 * the intent extras, builds the view model, loads the page and builds the share popup, and only
 * then attaches its observers. initClick wires the toolbar button and the bridge handlers the page
 * calls, and most actions first pass through LoginManage.checkLogin. Sticky EventBus events,
 * registered in onCreate and unregistered in onDestroy, let a comment deletion or a login from
 * another screen reach this one. The fields id, tag, title, imageurl, bitmap, isQa and
 * callBackFunction hold the state these paths share.
 */
package cn.cybevel.doctor.Activity.HomeModel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity
import cn.cybevel.doctor.Activity.FaBuModel.PostNewsArtActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.EventSPCommentData
import cn.cybevel.doctor.Bean.ResponseBean.ArticleInfo4ShareBean
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.WeChatShareUtil
import cn.cybevel.doctor.Views.BottomSpPopup2
import cn.cybevel.doctor.Views.YouJiangWenTiPop1

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_wenzhang.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleDetailActivity : BaseActivity() {
    var articleViewModel: ArticleViewModel? = null
    private var mWindow: Window? = null
    private var params: WindowManager.LayoutParams? = null
    private var popupWindow: PopupWindow? = null
    var bitmap: Bitmap? = null
    /**
     * Stays 0 until articleBean delivers the real status. A value of 1 keeps the delete and edit
     * buttons hidden even for tag "my".
     */
    var publishStatus1 = 0
    /**
     * Filled from the required "id" extra; initView force-unwraps it, so a missing extra throws
     * before anything loads.
     */
    var id = ""
    /**
     * Only the value "my" makes delete and edit available; if the extra is missing it stays empty.
     */
    var tag = ""
    var titles = ""
    /**
     * Activity already has getTitle() returning CharSequence, so a String property named title
     * needs a different JVM getter name to avoid a platform declaration clash.
     */
    @get:JvmName("getTitle_2")
    var title = ""
    var weChatShareUtil: WeChatShareUtil? = null
    /**
     * Share description; each articleBean delivery resets it to this same text.
     */
    var content = "点击查看详情"
    /**
     * Author avatar URL used as the share thumbnail; when it is empty the toolbar tap loads the
     * bundled logo instead.
     */
    var imageurl = ""
    var myDialog2: MyDialog2string? = null
    /**
     * Set from articleBean for non-discussion posts and by the questionnaire popup; once true,
     * answerQues shows a toast instead of the popup.
     */
    var isQa=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wenzhang)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Because the event is sticky, it is delivered even if it was posted before this screen
     * registered. Removing it on both the normal and the failure path stops it from being
     * delivered again to a later registration.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: EventSPCommentData) {
        try {
            if (messageEvent.tag == "spcomment") {
                // Deletes the comment, tells the page through the callback saved by the last
                // handleComment call, then reloads so the list reflects the deletion.
                articleViewModel!!.articledeleteComment(messageEvent.ids)
                callBackFunction.onCallBack("1")
                webview_wz.reload()
            }
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (e: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent)
            Log.e("文章详情", "onMoonEvent: " + e)

        }

    }
    /**
     * Assigned in the handleComment bridge handler, before the login check, so the spcomment event
     * can answer that same page request later.
     */
    lateinit var callBackFunction:CallBackFunction
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: String) {
        try {

            // The activity relaunches with the id, tag and titles.
            if (messageEvent == "isLogin") {
                val intent = Intent(this@ArticleDetailActivity, ArticleDetailActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("tag", tag)
                intent.putExtra("titles", titles)
                startActivity(intent)
                // Finishing after starting the new instance leaves one copy of the screen, which
                // loads its page again with the logged-in token.
                this.finish()
            }
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (e: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent)
            Log.e("文章详情", "onMoonEvent: " + e)
        }
    }

    override fun initView() {
        id = intent.getStringExtra("id")!!
        try {
            // tag and titles are optional: a missing extra makes !! throw, the catch swallows it,
            // and the field keeps its empty default.
            tag = intent.getStringExtra("tag")!!
            Log.e("", "文章id$id")
        } catch (e: Exception) {
        }
        try {
            titles = intent.getStringExtra("titles")!!
            // An empty titles keeps the default title; in either case articleBean overwrites title
            // once the share data arrives.
            if (titles.isNotEmpty()) {
                title = titles
            }
        } catch (e: Exception) {
        }
        articleViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel::class.java)
        // Called on the view model before any request is made through it.
        articleViewModel!!.ArticleViewModel(this, this)
        // The order matters: seturl starts the share-data request, initPop must build popupWindow
        // before the articleBean observer force-unwraps it, and mWindow and params must be set
        // before the toolbar tap dims the window.
        seturl()
        initPop()
        mWindow = window
        params = mWindow!!.attributes
        weChatShareUtil = WeChatShareUtil.getInstance(this@ArticleDetailActivity)
        // Each delivery refreshes the share fields and button visibility. For example, with tag
        // "my" and publishStatus 0 both buttons show, but status 1 hides them. Type "1" sets the
        // discussion heading; any other type sets the article heading and copies isQa. Any
        // exception here is swallowed, which leaves the remaining fields unchanged.
        articleViewModel!!.articleBean.observe(this@ArticleDetailActivity,
            Observer { dataData: ArticleInfo4ShareBean.DataData? ->
                if (dataData != null) {
                    try {
                        title = dataData.title
                        content = "点击查看详情"
                        publishStatus1 = dataData.publishStatus
                        val delBjVisibility = if (tag == "my" && publishStatus1 != 1) View.VISIBLE else View.GONE
                        popupWindow!!.contentView.findViewById<TextView>(R.id.tv_del).visibility = delBjVisibility
                        popupWindow!!.contentView.findViewById<TextView>(R.id.tv_bj).visibility = delBjVisibility

                        if (dataData.authorAvatar != null) {
                            imageurl = dataData.authorAvatar
                        } else {
                            imageurl = ""
                        }
                        if (dataData.type == "1") {
                            findViewById<TextView>(R.id.toolbar_center_tv).text = "讨论详情"

                        } else {
                            findViewById<TextView>(R.id.toolbar_center_tv).text = "文章详情"
                            isQa=dataData.isQa
                        }
                    } catch (e: Exception) {
                    }
                }
            })

        // The lambda parameter shadows the tag field. The value "1" means the delete succeeded,
        // and the screen closes.
        articleViewModel!!.delArticletag.observe(this, Observer { tag ->
            if (tag != null) {
                if (tag == "1") {
                    this@ArticleDetailActivity.finish()
                }
            }
        })
        // Only a non-empty token starts identity verification.
        articleViewModel!!.verifyToken.observe(this, Observer { metaInfo ->
            if (metaInfo != null && metaInfo.isNotEmpty()) {
                try {
                    // RPVerify must be initialised before toVerify. If init throws
                    // RPVerifyCheckEnvException, the user is told and verification is skipped.
                    RPVerify.init(App.getmInstance())
                    articleViewModel!!.toVerify(metaInfo)
                } catch (e: RPVerifyCheckEnvException) {
                    e.printStackTrace()
                    ToastUtils.show("当前设备环境不支持实名认证")
                }

            }
        })
        // A true value reloads the page and requests the share data again through seturl.
        articleViewModel!!.tijiao.observe(this, Observer { sh ->
            if (sh) {
                seturl()
            }
        })
    }

    /**
     * Builds the page address from HttpRequest.baseUrl. For a logged-in user with id "42" it
     * becomes baseUrl + "/#/articleDet?token=<encoded token>&id=42&userId=<encoded user id>", and
     * when logged out it becomes "...?id=42&userId=" with an empty userId. Uri.encode escapes
     * characters such as & and = so a value cannot split the query. It also calls
     * getArticleInfo4Share each time, so reloads refresh the share data too.
     */
    fun seturl() {
        articleViewModel!!.getArticleInfo4Share(id)
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            val mtoken = SPUtil.getToken(this@ArticleDetailActivity)
            // The logged URL leaves out the token and is not encoded, so it can differ from the
            // one actually loaded.
            Log.e(
                "文章登录",
                "initView: " + HttpRequest.baseUrl + "/#/articleDet?id=" + id + "&userId=" + SPUtil.getUserId(
                    this@ArticleDetailActivity
                )
            )
            webview_wz.loadUrl(
                HttpRequest.baseUrl + "/#/articleDet?token=" + Uri.encode(mtoken) + "&id=" + Uri.encode(id) + "&userId=" + Uri.encode(SPUtil.getUserId(
                    this@ArticleDetailActivity
                ))
            )

        } else {
            Log.e("文章没登录", "initView: " + HttpRequest.baseUrl + "/#/articleDet?id=" + id + "&userId=")
            webview_wz.loadUrl(HttpRequest.baseUrl + "/#/articleDet?id=" + Uri.encode(id) + "&userId=")
        }
        // These settings are applied on every call, including reloads; JavaScript and DOM storage
        // are needed for the bridged page and its handlers.
        webview_wz.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webview_wz.settings.loadsImagesAutomatically = true
        webview_wz.settings.blockNetworkImage = false
        webview_wz.settings.domStorageEnabled = true
        webview_wz.settings.javaScriptEnabled=true
        webview_wz.isVerticalScrollBarEnabled=false
        webview_wz.isHorizontalScrollBarEnabled = false
        webview_wz.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview_wz.getSettings().setLoadWithOverviewMode(true);
        webview_wz.getSettings().setAppCacheEnabled(true);
        webview_wz.getSettings().setDatabaseEnabled(true);
        // Web database files go in the app-private "cache" directory.
        val dir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webview_wz.getSettings().setDatabasePath(dir);
        // From API 21 on, the page may load some insecure-origin content inside a secure page,
        // using the platform WebSettings constant.
        if (Build.VERSION.SDK_INT >= 21) {
            webview_wz.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun iniToolBar() {
        // Shows the three-dot icon that opens the share popup set up in initClick.
        findViewById<ImageView>(R.id.toolbar_right_img).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.toolbar_right_img).background =
            resources.getDrawable(R.mipmap.icon_san_dian)
    }



    override fun initClick() {
        // Each tap reloads the thumbnail and toggles the popup. A loaded image larger than 100 on
        // both sides is scaled to exactly 100x100, so a 300x150 image becomes 100x100 and its
        // shape changes. A 80x300 image is kept as is, because both sides must exceed 100.
        findViewById<ImageView>(R.id.toolbar_right_img).setOnClickListener { view ->
            val that = this
            Log.e("----------分享","----------")

            if (imageurl.isEmpty() || imageurl.length==0) {
                // The bitmap loads asynchronously. If a share button is tapped before
                // onResourceReady runs, bitmap is still null (or holds the previous image), and
                // a null bitmap is replaced by the bundled logo at the share buttons.
                Glide.with(that).asBitmap().load(R.mipmap.logo_f).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (resource.height > 100 && resource.width > 100) {
                            bitmap = Bitmap.createScaledBitmap(
                                resource, 100, 100, true
                            )
                        } else {
                            bitmap = resource
                        }
                    }
                })
            } else {
                Glide.with(that).asBitmap().load(imageurl).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (resource.height > 100 && resource.width > 100) {
                            bitmap = Bitmap.createScaledBitmap(
                                resource, 100, 100, true
                            )
                        } else {
                            bitmap = resource
                        }
                    }
                })
            }

            // When the popup is already open, a tap restores full opacity and closes it; otherwise
            // it dims the activity window to 0.7 and shows the popup at the bottom, anchored to
            // the web view.
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    val lp: WindowManager.LayoutParams = mWindow!!.attributes
                    lp.alpha = 1.0f
                    mWindow!!.attributes = lp
                    popupWindow!!.dismiss()
                }
            } else {
                // params is the attributes object captured in initView, so it must be assigned
                // back to the window for the new alpha to take effect.
                params!!.alpha = 0.7f
                mWindow!!.attributes = params
                popupWindow!!.showAtLocation(findViewById<View>(R.id.webview_wz), Gravity.BOTTOM, 0, 0)
            }
        }
        // The page passes a user id as s; after the login check, that user's profile opens. Any
        // exception is swallowed.
        webview_wz.registerHandler("userHome") { s, function ->
            try {
                LoginManage.checkLogin(this@ArticleDetailActivity,object: LoginManage.goToCheck{
                    override fun toDo() {
                        val intent = Intent(this@ArticleDetailActivity, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", s)
                        startActivity(intent)
                    }
                })

            } catch (e: Exception) {
            }
        }
        // After the login check, shows the verification prompt dialog; setdialog2("1") selects the
        // branch that starts verification.
        webview_wz.registerHandler("goAuth"){ s, function ->
            Log.e("urlxxxxxxgoAuth",s)
            LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                override fun toDo() {
                    try {
                        myDialog2 = MyDialog2string(
                            this@ArticleDetailActivity,
                            R.layout.dialog_renzheng,
                            intArrayOf(R.id.btn_p, R.id.btn_n),
                            R.id.tishi1,
                            R.id.tishi2,
                            "认证提醒",
                            "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                        )
                        setdialog2("1")
                    } catch (e: Exception) {
                    }
                }

            })
        }
        // The callback is empty, so this handler's only effect is whatever LoginManage.checkLogin
        // itself does.
        webview_wz.registerHandler("goLogin"){ s, function ->
            Log.e("urlxxxxxxgoLogin",s)
            try {
                LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                    override fun toDo() {

                    }

                })
            } catch (e: Exception) {
            }
        }
        // Shows the questionnaire popup only while isQa is false; its listener stores the returned
        // flag in isQa, so a second request gets the toast instead.
        webview_wz.registerHandler("answerQues"){ s, function ->
            try {
                LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                    override fun toDo() {
                        if(!isQa){
                            YouJiangWenTiPop1.showPopWindow(this@ArticleDetailActivity, this@ArticleDetailActivity,webview_wz,articleViewModel, id, object : YouJiangWenTiPop1.OnSelectListener {
                                override fun onSelect(allPlateBean: Boolean) {
                                    isQa=allPlateBean
                                }
                            })
                        }else{
                            ToastUtils.show("您已填写过问卷")
                        }
                    }

                })
            } catch (e: Exception) {
            }
        }
        // data is one comment record in JSON, which Gson maps to RecordsData. Its userId and id go
        // to BottomSpPopup2, whose actions can lead back here through the spcomment event. With
        // isDestroyOnDismiss(false), XPopup keeps the popup's content after it is dismissed.
        webview_wz.registerHandler("handleComment", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                try {
                    callBackFunction=function!!
                LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                    override fun toDo() {
                        val commentBeans: VideoComentBean.DataData.RecordsData = Gson().fromJson(
                            data,
                            VideoComentBean.DataData.RecordsData::class.java
                        )
                        XPopup.Builder(this@ArticleDetailActivity)
                            .moveUpToKeyboard(false)
                            .enableDrag(true)
                            .isDestroyOnDismiss(false)
                            .asCustom(
                                BottomSpPopup2(
                                    this@ArticleDetailActivity,
                                    commentBeans.userId,
                                    commentBeans.id
                                )
                            ).show()
                    }
                })

                }catch (e:Exception){
                    Log.e("评论","handler: "+e)
                }
            }
        })
    }


    private fun initPop() {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_share_wz_sp_down, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width and wraps its
        // height.
        popupWindow = PopupWindow(view, -1, -2, true)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isFocusable = false
        popupWindow!!.contentView = view
        // While the popup is not focusable, an outside touch arrives as ACTION_OUTSIDE and is
        // routed to disspopupWindow, which also restores window opacity; a plain dismiss would
        // leave the screen dimmed.
        popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow!!.isFocusable) {
                    disspopupWindow()
                    true
                } else false
            }
        })
        val rl_quxiao_share = view.findViewById<RelativeLayout>(R.id.rl_quxiao_share)
        val tv_wechat = view.findViewById<TextView>(R.id.tv_wechat)
        val tv_wechatfriend = view.findViewById<TextView>(R.id.tv_wechatfriend)
        val tv_sc = view.findViewById<TextView>(R.id.tv_sc)
        // The favourite entry is always hidden on this screen.
        tv_sc.visibility=View.GONE
        val tv_jb = view.findViewById<TextView>(R.id.tv_jb)
        val tv_fz = view.findViewById<TextView>(R.id.tv_fz)
        val tv_del = view.findViewById<TextView>(R.id.tv_del)
        tv_del.visibility=View.GONE
        val tv_bj = view.findViewById<TextView>(R.id.tv_bj)
        tv_bj.visibility=View.GONE
        // This runs once, when the popup is built, and that happens before the articleBean
        // observer is attached. So publishStatus1 is still 0 here, and the delete and edit buttons
        // depend only on tag. The articleBean observer updates them once the real status arrives.
        if (tag == "my" && publishStatus1 != 1) {
            tv_del.visibility=View.VISIBLE
            tv_bj.visibility=View.VISIBLE
        }
        tv_del.setOnClickListener { view ->
            LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                override fun toDo() {
                    // After a successful delete, the delArticletag observer closes the screen.
                    articleViewModel!!.delArticle(id)
                    disspopupWindow()
                }

            })

        }

        tv_bj.setOnClickListener { view ->
            LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                override fun toDo() {
                    // Opens the post editor for this article id.
                    val intent = Intent(this@ArticleDetailActivity, PostNewsArtActivity::class.java)
                    intent.putExtra("id", id)
                    startActivity(intent)
                    disspopupWindow()
                }
            })
        }
        tv_jb.setOnClickListener { view ->
            LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                override fun toDo() {
                    // Opens the feedback page; the article id is not passed.
                    val intent = Intent(this@ArticleDetailActivity, FeedbackPageActivity::class.java)
                    startActivity(intent)
                    disspopupWindow()
                }
            })
        }
        tv_fz.setOnClickListener { view ->
            LoginManage.checkLogin(this@ArticleDetailActivity,object : LoginManage.goToCheck{
                override fun toDo() {
                    // Copies the share link, for example baseUrl + "/#/articleShare?id=42", using
                    // the android.text clipboard API.
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text =HttpRequest.baseUrl + "/#/articleShare?id=" + id
                    ToastUtils.show("复制成功")
                    disspopupWindow()
                }

            })

        }
        rl_quxiao_share.setOnClickListener { view -> disspopupWindow() }
        tv_wechat.setOnClickListener { view ->
            if (weChatShareUtil!!.isSupportWX) {
                if (bitmap == null) {
                    // The logo is scaled to the same 100x100 size as the downloaded thumbnails.
                    bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.mipmap.logo_f), 100, 100, true)
                }
                if (bitmap != null) {
                    // Shares the article link with the current title, bitmap and content, passing
                    // 0 in this slot; the other share button passes 1.
                    weChatShareUtil!!.shareUrl(
                        HttpRequest.baseUrl + "/#/articleShare?id=" + id,
                        title,
                        bitmap,
                        content,
                        0,
                        id,
                        "1"
                    )
                }
                // The popup closes after the share; a thumbnail not yet loaded falls back to the logo.
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
        tv_wechatfriend.setOnClickListener { view ->

            if (weChatShareUtil!!.isSupportWX) {
                // Same fallback and call as the previous button, except it passes 1 in place of 0.
                if (bitmap == null) {
                    bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.mipmap.logo_f), 100, 100, true)
                }
                if (bitmap != null) {
                    weChatShareUtil!!.shareUrl(
                        HttpRequest.baseUrl + "/#/articleShare?id=" + id,
                        title,
                        bitmap,
                        content,
                        1,
                        id,
                        "1"
                    )
                }
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
    }

    /**
     * Restores full opacity before dismissing, and only when mWindow is set. The catch branch
     * repeats the same steps, so a failed first attempt gets a second try.
     */
    fun disspopupWindow() {
        try {
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    val lp: WindowManager.LayoutParams = mWindow!!.attributes
                    lp.alpha = 1.0f
                    mWindow!!.attributes = lp
                    popupWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            if (mWindow != null) {
                val lp: WindowManager.LayoutParams = mWindow!!.attributes
                lp.alpha = 1.0f
                mWindow!!.attributes = lp
                popupWindow!!.dismiss()
            }
        }
    }

    /**
     * Consumes back-key events whose repeat count is 0, which covers both the press and the
     * release of a normal tap, so the back key does not close the dialog.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
    /**
     * Builds on myDialog2, which must be created first. With type "1", the btn_n button shows a
     * waiting toast and calls userinfotoken; the verifyToken observer in initView then runs
     * RPVerify when a non-empty token arrives. Type "2" takes no action, and either way the dialog
     * closes.
     */
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener { baseDialog, v ->
            when (v.id) {
                R.id.btn_n -> {
                    if (type == "1") {
                        ToastUtils.show("请等待，即将进行实名认证")
                        articleViewModel!!.userinfotoken()
                    } else if (type == "2") {
                    }
                    myDialog2!!.dismiss()
                }
                // btn_p only closes the dialog without starting verification.
                R.id.btn_p -> myDialog2!!.dismiss()
            }
        }
    }

}
