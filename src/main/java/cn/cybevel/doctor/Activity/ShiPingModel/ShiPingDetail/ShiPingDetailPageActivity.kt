/*
 * Shows one video's detail screen: a player on top and a two-page pager (details and comments)
 * kept in step with a tab bar, plus a bottom share popup. The video id comes from the intent, and
 * ShiPingDetailViewModel's LiveData drives the screen: spId triggers a fetch, videoInfoAppBean
 * sets up the player, favourite state and share data and rebuilds the popup, plnums relabels the
 * comment tab, isType updates the favourite icon and delspetag closes the screen. onResume
 * refetches the info each time, and orientation callbacks move the player between normal and
 * fullscreen. The popup exists only after the first info load calls initPop, so shareClick does
 * nothing before then.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd
import cn.cybevel.doctor.Activity.FaBuModel.FaBuShiPingPageActivity
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.ShiPingDetailViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.ShiPingCommentPageFragment
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail.ShiPingDetailPageFragment
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.ScreenRotateUtils
import cn.cybevel.doctor.Utils.WeChatShareUtil
import cn.cybevel.doctor.Views.JZMediaExo
import cn.cybevel.doctor.Views.MyJzvd

import com.androidkun.xtablayout.XTabLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils

import kotlinx.android.synthetic.main.activity_sp_detail_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShiPingDetailPageActivity : BaseActivity(), MyJzvd.JzVideoListener,
    ScreenRotateUtils.OrientationChangeListener {

    /**
     * Pager pages in a fixed order, details at index 0 and comments at index 1; the two
     * page-change listeners assume this order matches the tab positions.
     */
    private var listfragment: ArrayList<Fragment>? = null
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null

    /**
     * Set in initView; the observers, click handlers and onResume all dereference it with !!, so
     * it must exist before the first onResume.
     */
    var shiPingDetailViewModel: ShiPingDetailViewModel? = null
    /**
     * Current video id, replaced by every spId emission and used for the info fetch, favourite,
     * delete, edit and share link.
     */
    var id = ""
    /**
     * When this is "my", the popup can offer delete and edit; it stays empty if the intent has no
     * "tag" extra.
     */
    var tag = ""

    /**
     * String mirror of the favourite state, "0" or "1"; it is sent to favor() and flipped by the
     * isType observer.
     */
    var isFavor = "0"

    /**
     * Window and its attributes are cached so the popup can dim the background to 0.7 and restore
     * it to 1.
     */
    private var mWindow: Window? = null
    private var params: WindowManager.LayoutParams? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Publish status from the latest info load; a value of 1 keeps delete and edit hidden in the
     * popup.
     */
    var publishStatus1 = 0

    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title = ""
    /**
     * title, content and imageUrl hold the latest info's share text and cover; bitmap is the share
     * thumbnail loaded in shareClick.
     */
    var content = ""
    var bitmap: Bitmap? = null
    var imageUrl = ""
    var weChatShareUtil: WeChatShareUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sp_detail_page)
        // The guard skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(this)
        mPlayer.setJzVideoListener(this)
        ///  设置tablayout 数据
        listfragment = ArrayList()
        listfragment?.add(ShiPingDetailPageFragment.newInstance("", ""))
        listfragment?.add(ShiPingCommentPageFragment.newInstance("", ""))
        val adapter =
            myFragmentPagerAdapter(supportFragmentManager, listfragment as List<Fragment>)
        vp_sp_detail.adapter = adapter
        vp_sp_detail.currentItem = 0
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        vp_sp_detail.offscreenPageLimit = 2
        adapter.notifyDataSetChanged()

        tab1 = tablayout_sp.newTab()
        tab2 = tablayout_sp.newTab()
        tab1?.text = "详情"
        tab2?.text = "评论"
        tablayout_sp.addTab(tab1!!)
        tablayout_sp.addTab(tab2!!)
        // The posted block only creates the Runnable; it is never run
        tablayout_sp.post { Runnable { tablayout_sp.setupWithViewPager(vp_sp_detail) } }

        shiPingDetailViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                ShiPingDetailViewModel::class.java
            )

        shiPingDetailViewModel!!.ShiPingDetailViewModel(this, this)

        // getStringExtra returns null when the extra is missing, and toString then turns id into
        // the text "null".
        id = intent.getStringExtra("id").toString()
        try {
            // A missing extra makes !! throw, the catch swallows it, and tag keeps its empty
            // default.
            tag = intent.getStringExtra("tag")!!
        } catch (e: Exception) {

        }

        //    获取参数 请求实体信息
        shiPingDetailViewModel!!.spId.observe(this, Observer {
            // Each new id replaces the stored one and fetches that video's info.
            it?.let { it1 -> id = it1; shiPingDetailViewModel!!.getVideoInfo4App(it1) }
        })
        shiPingDetailViewModel!!.videoInfoAppBean.observe(this, Observer {
            it?.let {
                try {
                    // Releasing every player first leaves only this video playing after setUp.
                    Jzvd.releaseAllVideos()
                    if (it.videoLink != null && it.videoLink.isNotEmpty()) {
                        mPlayer.setUp(it.videoLink, it.title, 0, JZMediaExo::class.java)
                    } else {
                        ToastUtils.show("视频链接异常")
                    }
                    Jzvd.setVideoImageDisplayType(0)
                    Glide.with(this).load(it.imageUrl).into(mPlayer.posterImageView)
                    mPlayer.startVideo()
                    // A favor value other than 0 or 1 leaves isFavor and the icon unchanged.
                    if (it.favor == 0) {
                        isFavor = "0"
                        mPlayer.setIfFavor(false)
                    } else if (it.favor == 1) {
                        isFavor = "1"
                        mPlayer.setIfFavor(true)
                    }
                    title = it.title
                    content = it.content
                    imageUrl = it.imageUrl

                    publishStatus1 = it.publishStatus
                    // The popup is rebuilt on each load, so delete and edit visibility follows the
                    // newest publishStatus1 and tag.
                    initPop()
                } catch (e: Exception) {

                }

            }
        })

        shiPingDetailViewModel!!.plnums.observe(this, Observer {
            it?.let {
                // Tab index 1 shows the count; for example, 12 gives the label "评论 12".
                tablayout_sp.getTabAt(1)?.text =
                    "评论 ${it}"
            }
        })

        shiPingDetailViewModel!!.isType.observe(this, Observer {
            // True flips the local favourite state and icon; false only redraws the icon from the
            // unchanged isFavor.
            if (it) {
                if (isFavor == "0") {
                    isFavor = "1"
                    mPlayer.setIfFavor(true)
                } else {
                    isFavor = "0"
                    mPlayer.setIfFavor(false)
                }
            } else {  //1就是点赞 0是取消点赞
                if (isFavor == "0") {
                    mPlayer.setIfFavor(false)
                } else {
                    mPlayer.setIfFavor(true)
                }

            }
        })


        shiPingDetailViewModel!!.delspetag.observe(this, Observer {
            // "1" closes the screen, which follows a delVideo request.
            if (it == "1") {
                finish()
            }
        })

        mWindow = window
        params = mWindow!!.attributes

        weChatShareUtil = WeChatShareUtil.getInstance(this)
    }


    override fun iniToolBar() {
        showToolbar(false)
    }

    override fun initClick() {

        // Pager to tabs: swiping a page selects the tab at the same index.
        vp_sp_detail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tablayout_sp.getTabAt(0)?.select()
                    }
                    1 -> {
                        tablayout_sp.getTabAt(1)?.select()
                    }
                }
            }


        })

        // Tabs to pager: tapping a tab moves the pager to the same index.
        tablayout_sp.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Assumes the callback always gets a tab; a null tab would throw here.
                val position = tab!!.position
                when (position) {
                    0 -> {
                        vp_sp_detail.currentItem = 0
                    }
                    1 -> {
                        vp_sp_detail.currentItem = 1
                    }
                }
            }

        })

    }


    /**
     * Serves the fragments already held in the list instead of creating new ones, so getItem
     * returns the same instance for a position each time.
     */
    class myFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val listfragment: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return listfragment[position]
        }


        override fun getCount(): Int {
            return listfragment.size
        }
    }

    override fun onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // Stops the rotation sensor and releases playback while hidden; onResume restarts both.
        ScreenRotateUtils.getInstance(this).stop()
        Jzvd.releaseAllVideos()
    }

    override fun backClick() {
        // 1: fullscreen
        if (mPlayer.screen == 1) {
            MyJzvd.backPress()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        // Clears this activity from the ScreenRotateUtils singleton so it no longer gets
        // orientation callbacks after it is destroyed.
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Starts an asynchronous thumbnail load and then toggles the popup; until the load finishes
     * bitmap may be null, and the WeChat buttons then only dismiss the popup without sharing.
     */
    override fun shareClick() {
        try {
            Log.e("----------分享", "----------")
            // Without a cover URL the app logo is used as the thumbnail.
            if (imageUrl.isEmpty()) {
                Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.logo_f)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // Only images larger than 100 on both sides are scaled to 100x100; for
                            // example, 400x300 becomes 100x100, while 400x80 is kept as it is.
                            if (resource.height > 100 && resource.width > 100) {
                                bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true)
                            } else {
                                bitmap = resource
                            }
                        }
                    })
            } else {
                Glide.with(this).asBitmap().load(imageUrl)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            if (resource.height > 100 && resource.width > 100) {
                                bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true)
                            } else {
                                bitmap = resource
                            }
                        }
                    })
            }
            // If initPop has not run yet, popupWindow!! throws, the catch swallows it and nothing
            // is shown.
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    //恢复之前的透明度
                    mWindow!!.attributes.alpha = 1f
                    mWindow!!.setAttributes(mWindow!!.attributes)
                    popupWindow!!.dismiss()
                }

            } else {
                //设置透明度
                params!!.alpha = 0.7f
                mWindow!!.attributes = params
                popupWindow!!.showAtLocation(
                    findViewById<View>(R.id.vp_sp_detail),
                    Gravity.BOTTOM, 0, 0
                )
            }
        } catch (e: Exception) {

        }
    }

    override fun favoritesClick() {
        // Favouriting needs login; the current isFavor is sent, and the result comes back through
        // the isType observer.
        LoginManage.checkLogin(this, object : LoginManage.goToCheck {
            override fun toDo() {
                shiPingDetailViewModel!!.favor(id, isFavor)
            }

        })
    }

    /**
     * 底部弹出分享框
     */
    private fun initPop() {
        val v: View =
            LayoutInflater.from(this).inflate(R.layout.pop_share_wz_sp_down, null)

        // Passing true makes the popup focusable at first, but the setting is overridden just
        // below.
        popupWindow = PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // The background drawable and outside-touchable flag let outside touches reach the popup,
        // and turning focus off lets them arrive as ACTION_OUTSIDE to the interceptor below.
        popupWindow!!.isOutsideTouchable = true

        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isFocusable = false

        popupWindow!!.contentView = v

        // Outside touches go through disspopupWindow so the dimmed window alpha is restored and
        // not just the popup closed.
        popupWindow!!.setTouchInterceptor { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow!!.isFocusable) {
                disspopupWindow();
                true
            } else
                false
        }


        val sharequxiao =
            v!!.findViewById<RelativeLayout>(R.id.rl_quxiao_share)//取消
        val tvsharewx =
            v.findViewById<TextView>(R.id.tv_wechat)//微信
        val tvsharewxfriend =
            v.findViewById<TextView>(R.id.tv_wechatfriend)//朋友圈

        val tvsc =
            v.findViewById<TextView>(R.id.tv_sc)//收藏

        // The favourite entry is always offered and runs the same login-checked request as
        // favoritesClick.
        tvsc.visibility = View.VISIBLE
        tvsc.setOnClickListener {
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    shiPingDetailViewModel!!.favor(id, isFavor)
                }

            })
            disspopupWindow()
        }

        val tvdel =
            v.findViewById<TextView>(R.id.tv_del)//删除
        tvdel.visibility = View.GONE

        val tvedit =
            v.findViewById<TextView>(R.id.tv_bj)//编辑
        tvedit.visibility = View.GONE

        // For example, tag "my" with status 0 shows delete and edit, status 1 keeps them hidden,
        // and any other tag hides them whatever the status.
        if (tag == "my") {
            if (publishStatus1 != 1) {
                tvdel.visibility = View.VISIBLE
                tvedit.visibility = View.VISIBLE
            }

        }

        tvdel.setOnClickListener {
            // Deletion closes the screen only when delspetag later emits "1".
            shiPingDetailViewModel!!.delVideo(id)
            disspopupWindow()
        }

        tvedit.setOnClickListener {
            // Opens the publish screen with this id for editing.
            var intent = Intent(this, FaBuShiPingPageActivity::class.java)
            intent.putExtra("id", id)
            this.startActivity(intent)
            disspopupWindow()
        }

        val tvjb =
            v.findViewById<TextView>(R.id.tv_jb)//举报
        tvjb.setOnClickListener {
            // Reporting reads the login flag straight from shared preferences rather than going
            // through LoginManage.
            var islogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false);
            if (islogin) {
                var intent = Intent(this, FeedbackPageActivity::class.java)
                startActivity(intent)
                disspopupWindow()
            } else {
                ToastUtils.show("请登录之后，进行举报")
            }
        }

        val tvfz =
            v.findViewById<TextView>(R.id.tv_fz)//复制链接
        tvfz.setOnClickListener {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied link is HttpRequest.baseUrl followed by the video-share path and this id,
            // the same link the WeChat buttons share.
            cm.text = HttpRequest.baseUrl + "/#/videoShare?id=" + id
            ToastUtils.show("复制成功")
            disspopupWindow()
        }


        sharequxiao.setOnClickListener {
            disspopupWindow()
        }
        // Shares to a WeChat chat with scene 0; the moments button below makes the same call with
        // scene 1.
        tvsharewx.setOnClickListener {
            if (weChatShareUtil!!.isSupportWX()) {
                if (bitmap != null) {
                    weChatShareUtil!!.shareUrl(
                        HttpRequest.baseUrl + "/#/videoShare?id=" + id,
                        title,
                        bitmap,
                        content,
                        0,
                        id,
                        "2"
                    )
                }
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
        tvsharewxfriend.setOnClickListener {
            if (weChatShareUtil!!.isSupportWX()) {
                if (bitmap != null) {
                    weChatShareUtil!!.shareUrl(
                        HttpRequest.baseUrl + "/#/videoShare?id=" + id,
                        title,
                        bitmap,
                        content,
                        1,
                        id,
                        "2"
                    )
                }
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback and the rotation sensor, and refetches the info so changes made
        // elsewhere, such as an edit, appear on return.
        Jzvd.goOnPlayOnResume()
        ScreenRotateUtils.getInstance(this).start(this)
        shiPingDetailViewModel!!.getVideoInfo4App(id)
    }

    /**
     * Sticky delivery means a login message posted before this activity registered still reaches
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(message: String) {
        // After login the screen restarts with the same id but no "tag" extra; removing the sticky
        // event keeps it from being delivered again.
        if (message == "isLogin") {
            try {
                var intent = Intent(
                    this,
                    ShiPingDetailPageActivity::class.java
                )
                intent.putExtra("id", id)
                startActivity(intent)
                EventBus.getDefault().removeStickyEvent(message);
                finish()
            } catch (e: Exception) {
            }
        }
    }


    override fun orientationChange(orientation: Int) {
        // state 5/6: playing or paused; screen 0: normal, 1: fullscreen, 2: tiny
        if (Jzvd.CURRENT_JZVD != null && (mPlayer.state == 5 || mPlayer.state == 6) && mPlayer.screen != 2) {
            // Example: 90 goes to fullscreen only from normal screen, and 10 or 330 goes back only
            // from fullscreen. 180 changes nothing.
            if ((orientation >= 45 && orientation <= 135 || orientation >= 225 && orientation <= 315) && mPlayer.screen == 0) {
                //横屏
                changeScreenFullLandscape(ScreenRotateUtils.orientationDirection)
            } else if ((orientation >= 0 && orientation < 45 || orientation > 315) && mPlayer.screen == 1) {
                //竖屏
                changeScrenNormal()
            }
        }
    }

    //退出全屏
    private fun changeScrenNormal() {
        if (mPlayer != null) {
            if (mPlayer.screen == 1) {
                mPlayer.autoQuitFullscreen()
            }
        }
    }

    //展示全屏
    private fun changeScreenFullLandscape(rotateDegreeFloat: Float) {
        if (mPlayer != null) {
            if (mPlayer.screen != 1) {
                // Allows at most one auto-fullscreen every 2000 ms; for example, after one at
                // 10000 ms a request at 11500 is ignored and one at 12100 goes ahead.
                if (System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
                    mPlayer.autoFullscreen(rotateDegreeFloat)
                    Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Restores the window alpha and dismisses the popup, but only while the popup is showing and
     * the window is cached; the catch repeats the restore if the first attempt throws.
     */
    private fun disspopupWindow() {
        try {
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    //恢复之前的透明度

                    mWindow!!.attributes.alpha = 1f
                    mWindow!!.setAttributes(mWindow!!.attributes)
                    popupWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            if (mWindow != null) {
                //恢复之前的透明度

                mWindow!!.attributes.alpha = 1f
                mWindow!!.setAttributes(mWindow!!.attributes)
                popupWindow!!.dismiss()
            }
        }
    }
}
