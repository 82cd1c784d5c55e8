/*
 * Shows one meeting or live event: a video player at the top, four tabbed pages below it, a bottom
 * bar that holds either action buttons or a chat input, and a share popup. Each onResume calls
 * getMeetingDetail, and the meetingDetBean observer uses the result to set the shared state
 * fields, redraw the views and build the websocket URI. A handler message then opens that socket
 * one second later. Socket messages carry viewer counts, which return to the main thread through
 * handlers, and chat batches, which are posted into the ViewModel. Other LiveData observers update
 * the same fields after follow, sign-up, reservation and paging requests, and showllbtnlayou
 * redraws the bottom bar from them.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Activity.LiveModel.Fragment.HuiYIComment2PageFragment
import cn.cybevel.doctor.Activity.LiveModel.Fragment.HuiYiDetailPageFragment
import cn.cybevel.doctor.Activity.LiveModel.Fragment.HuiYiDetailVideoPageFragment
import cn.cybevel.doctor.Activity.LiveModel.Fragment.HuiYiDetailZiLiaoPageFragment
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.LiaoTianShiData
import cn.cybevel.doctor.Bean.Data.RenShuData
import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.ScreenRotateUtils
import cn.cybevel.doctor.Utils.ScreenRotateUtils.OrientationChangeListener
import cn.cybevel.doctor.Utils.WeChatShareUtil
import cn.cybevel.doctor.Views.JZMediaExo
import cn.cybevel.doctor.Views.MyLiveJzvd.JzVideoListener

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException
import com.androidkun.xtablayout.XTabLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jaeger.library.StatusBarUtil

import java.net.URI
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_huiyi_detail_new_page.*

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements JzVideoListener so the player reports its events here, and OrientationChangeListener
 * so ScreenRotateUtils can call orientationChange. Most fields are written by LiveData observers
 * or socket callbacks and read by showllbtnlayou, the share code and the player setup.
 */
class HuiYiDetailPageNewsPageActivity : BaseActivity(), JzVideoListener, OrientationChangeListener {
    /**
     * Cover URL from the latest meeting detail. shareFun loads it as the share thumbnail and falls
     * back to the app logo when it is empty.
     */
    var imageUrl: String = ""
    /**
     * The JVM getter is renamed so that this String property does not produce a method with the
     * same signature as Activity.getTitle(), which returns CharSequence.
     */
    @get:JvmName("getTitle_2")
    @set:JvmName("setTitle")
    var meetingTitle: String = "会议详情"
    /**
     * Created once in initPop and reused. shareFun toggles it and disspopupWindow closes it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Attribute object of the activity window. shareFun lowers its alpha to dim the page behind
     * the popup, and the dismiss paths set alpha back to 1.
     */
    private var params: WindowManager.LayoutParams? = null
    private var mWindow: Window? = null
    /**
     * Must be assigned before setdialog2 runs, because setdialog2 dereferences it with !!.
     */
    var myDialog2: MyDialog2string? = null
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null
    var tab4: XTabLayout.Tab? = null
    /**
     * Description text passed to the WeChat share. The detail observer replaces it with the
     * publisher or sponsor name, or with a fallback text when that name is empty.
     */
    var content: String = "邀请你看会议"
    /**
     * Holds the four page fragments in the same order as the four tabs.
     */
    private var listfragment: ArrayList<Fragment>? = null

    var shareviewmodel: ShareMessageViewModel? = null
    /**
     * Compared with 1 in showllbtnlayou to choose the reserve or cancel label.
     */
    var isReservation = 0                  //是否预约
    /**
     * Set from the detail bean. In showllbtnlayou it decides whether the offline sign-up button is
     * shown.
     */
    var type = 0                             //直播/会议类型是0-线上/会议 1-线下活动
    var isSignUp = 0                          // 是否报名（1-已报名）
    var isguanzhus = false                    //是否关注用户
    /**
     * Meeting id from the launching intent. It is used in detail and chat requests, in the
     * websocket path and in the share link.
     */
    var id: String = ""
    /**
     * Replaced on every call to setwebSocketClient, which closes the old client first. onDestroy
     * closes it as well.
     */
    private var webSocketClient: WebSocketClient? = null
    var token: String = ""
    /**
     * Assigned by the detail observer just before message 1 is queued, so setwebSocketClient
     * always reads the newest URI.
     */
    var serverURI: URI? = null
    @get:JvmName("getUserId_2")
    var userId: String = ""
    /**
     * Viewer count kept as text. It starts at "0", is replaced by refreshRealNum socket messages,
     * and is shown with the watching suffix.
     */
    var renshu: String = "0"
    /**
     * Forced to 0 when the meeting has no live info. showllbtnlayou hides the bottom bar while it
     * is 1, and the replay observer shows the back-to-live button only while it is 1.
     */
    var liveStatus = 0                        // 直播状态（1-直播中）
    /**
     * Only set while the meeting is live, so iv_huidaozhibo can restart the live stream after a
     * replay has taken over the player.
     */
    var liveurl: String = ""
    var liveid: String = ""
    /**
     * Share thumbnail, filled asynchronously by shareFun. A share tapped before the Glide load
     * finishes sends the previous value, or null on the first share.
     */
    var bitmap: Bitmap? = null
    var weChatShareUtil: WeChatShareUtil? = null
    /**
     * Reset to 1 on each detail load and raised by one for each older chat page that is requested.
     */
    var page: Int = 1                          //分页，默认第1页
    /**
     * Only sets the layout and a black status bar. The views, observers and listeners are wired in
     * the initView and initClick overrides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_huiyi_detail_new_page)
        StatusBarUtil.setColor(this, resources.getColor(R.color.black))
    }

    override fun initView() {
        // If the extra is missing, calling toString on the null result gives the text "null", not
        // an empty string.
        id = intent.getStringExtra("id").toString()
        token = SPUtil.getToken(this)
        shareviewmodel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ShareMessageViewModel::class.java!!)
        shareviewmodel!!.ShareMessageViewModel(this, this)
        mWindow = window
        // The same attribute object is changed later through params, so the window must be set
        // before initPop and shareFun use it.
        params = mWindow!!.attributes
        weChatShareUtil = WeChatShareUtil.getInstance(this)
        initPop()
        // The listener is registered on a singleton built from the application context. onDestroy
        // clears it so the singleton no longer holds this activity. onResume starts the sensor and
        // onPause stops it.
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(this)  //屏幕方向监听
        mPlayer_huiyi.setJzVideoListener(this)                                         //点击事件监听

        tab1 = tablayout_huiyi.newTab()
        tab2 = tablayout_huiyi.newTab()
        tab3 = tablayout_huiyi.newTab()
        tab4 = tablayout_huiyi.newTab()
        listfragment = ArrayList()                                                     //创建fragment
        listfragment!!.add(HuiYiDetailPageFragment.newInstance("", ""))
        listfragment!!.add(HuiYiDetailVideoPageFragment.newInstance("", ""))
        listfragment!!.add(HuiYIComment2PageFragment.newInstance("", ""))
        listfragment!!.add(HuiYiDetailZiLiaoPageFragment.newInstance("", ""))

        // Uses the pager adapter nested in ShiPingDetailPageActivity, not the
        // myFragmentPagerAdapter declared at the end of this file.
        var adapter = ShiPingDetailPageActivity.myFragmentPagerAdapter(supportFragmentManager, listfragment!!)
        vp_sp_detail_huiyi.adapter = adapter
        vp_sp_detail_huiyi.setCurrentItem(0)
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild the chat or materials pages.
        vp_sp_detail_huiyi.offscreenPageLimit = 4
        adapter.notifyDataSetChanged()

        tab1!!.setText("详情")
        tab2!!.setText("视频")
        tab3!!.setText("讨论区")                                       //直播讨论区
        tab4!!.setText("资料")
        tablayout_huiyi.addTab(tab1!!)
        tablayout_huiyi.addTab(tab2!!)
        tablayout_huiyi.addTab(tab3!!)
        tablayout_huiyi.addTab(tab4!!)
        tablayout_huiyi.post { Runnable { tablayout_huiyi.setupWithViewPager(vp_sp_detail_huiyi) } }
        //会议信息回调
        shareviewmodel!!.meetingDetBean.observe(this, Observer<MeetingDetBean.DataBean>() { bean ->
            if (bean != null) {
                // An exception from any missing field stops the rest of this update and is only
                // logged. Views after the failing step then keep their earlier state, and the
                // socket may not be rescheduled.
                try {
                    imageUrl = bean.meetingInfo.cover                                           //图片
                    meetingTitle = bean.meetingInfo.title                                             //标题
                    if (bean.meetingInfo.userId != null) {
                        userId = bean.meetingInfo.userId                                              //用户id
                    }
                    isguanzhus = bean.isIsFocusUser       // 是否关注用户
                    showguanzhutext(isguanzhus)
                    // Type 0 shows the publisher's name, avatar and follow button, with the avatar
                    // opening their profile. Every other type shows the sponsor instead and never
                    // shows the follow button.
                    if (bean.meetingInfo.type == 0) {                                          //线上：展示发布用户信息
                        if (userId == SPUtil.getUserId(this)) {
                            tv_yonghuguanzhu.visibility = View.GONE
                        } else {
                            tv_yonghuguanzhu.visibility = View.VISIBLE
                        }
                        tv_yonghunicheng.text = bean.meetingInfo.userName
                        Glide.with(this)                                                      //头像
                            .load(bean.meetingInfo.userAvatar)
                            .error(R.mipmap.head_moren)
                            .into(iv_yonghutoux)

                        if (bean.meetingInfo.userName.length > 0) {
                            content = bean.meetingInfo.userName
                        } else {
                            content = "邀请你看课程"
                        }
                        iv_yonghutoux.setOnClickListener(                                                   //头像点击
                            OpenUserProfileClick(
                                this@HuiYiDetailPageNewsPageActivity, bean.meetingInfo.userId
                            )
                        )
                    } else {
                        if (bean.meetingInfo.sponsorName.length > 0) {
                            content = bean.meetingInfo.sponsorName
                        } else {
                            content = "邀请你看会议"
                        }
                        tv_yonghuguanzhu.visibility = View.GONE
                        tv_yonghunicheng.text = bean.meetingInfo.sponsorName
                        Glide.with(this)                                                      //头像
                            .load(bean.meetingInfo.sponsorAvatar)
                            .error(R.mipmap.head_moren)
                            .into(iv_yonghutoux)
                    }

                    // The cover is loaded twice: once as the player's poster and once into the
                    // still image shown when there is no live info.
                    Glide.with(this)
                        .load(bean.meetingInfo.cover)
                        .into(mPlayer_huiyi.posterImageView)                   //封面图
                    Glide.with(this)
                        .load(bean.meetingInfo.cover)
                        .error(R.mipmap.bg_search_nodata)
                        .into(iv_mPlayer_huiyi)
                    // With live info present, the player and viewer count are shown and the share
                    // icon is hidden. Without it, the still cover image and the share icon are
                    // shown instead.
                    if (bean.onLiveInfoDTO != null) {                                          //判断有直播信息
                        liveStatus = bean.onLiveInfoDTO.liveStatus
                        liveid = bean.onLiveInfoDTO.id
                        if (liveStatus == 1) {
                            // replace changes every ".m3u8" in the link. For example, "room.m3u8"
                            // becomes "room.flv".
                            liveurl = bean.onLiveInfoDTO.playLink.replace(".m3u8", ".flv")   //替换m3u8的方式为flv方式
                            Log.e("视频播放地址", "url:" + liveurl)
                            shareviewmodel!!.set_liveurls(liveurl!!)
                        }
                        mPlayer_huiyi.visibility = View.VISIBLE
                        iv_mPlayer_huiyi.visibility = View.GONE
                        mPlayer_huiyi.setliveRenshu(liveStatus, renshu)
                        tv_renshuguankan.text = renshu + "观看"
                        tv_renshuguankan.visibility = View.VISIBLE
                        iv_fengxianq.visibility = View.GONE
                        // The path is weburl + "/ws/liveRoom/" + meeting id + "/" + token, with
                        // liveId as a query. For example, id "12" and liveid "7" give
                        // ".../ws/liveRoom/12/<token>?liveId=7". The no-live branch below leaves
                        // out the query.
                        serverURI = URI.create(HttpRequest.weburl + "/ws/liveRoom/" + id + "/" + SPUtil.getToken(this) + "?liveId=${liveid}")
                        // Message 1 makes handlers call setwebSocketClient on the main thread one
                        // second later. Because onResume reloads the detail each time, every
                        // resume reconnects the socket.
                        handlers.sendEmptyMessageDelayed(1, 1000)
                    } else {
                        liveStatus = 0
                        mPlayer_huiyi.setlive_stuta(0)
                        iv_mPlayer_huiyi.visibility = View.VISIBLE
                        mPlayer_huiyi.visibility = View.INVISIBLE
                        tv_renshuguankan.visibility = View.GONE
                        iv_fengxianq.visibility = View.VISIBLE
                        serverURI = URI.create(HttpRequest.weburl + "/ws/liveRoom/" + id + "/" + SPUtil.getToken(this))
                        handlers.sendEmptyMessageDelayed(1, 1000)
                    }
                    // The logged URI leaves out the token and the liveId.
                    Log.e("webSocketClient", "serverURI: " + HttpRequest.weburl + "/ws/liveRoom/" + id)
                    isSignUp = bean.isSignUp
                    isReservation = bean.isReservation
                    type = bean.meetingInfo.type
                    // Chat history starts again with cursor "0" at page 1, 10 messages per
                    // page. liveid stays empty when the meeting has no live info.
                    page = 1
                    shareviewmodel!!.currentLiveRoomChats("0", liveid, id, page.toString(), "10")
                    showllbtnlayou()
                } catch (e: Exception) {
                    Log.e("报错", "initView: $e")
                }
            }
        })

        //认证token回调
        shareviewmodel!!.verifyToken.observe(this, Observer() {
            // Only a non-empty token starts verification. RPVerify.init runs before each toVerify
            // call, and an unsupported device raises RPVerifyCheckEnvException, which shows a
            // toast.
            if (it != null && it.length!=0) {
                try {
                    RPVerify.init(App.getmInstance())  //初始化实名认证
                    shareviewmodel!!.toVerify(it) //开始认证
                } catch (e: RPVerifyCheckEnvException) {
                    e.printStackTrace()
                    ToastUtils.show("当前设备环境不支持实名认证")
                }
            }
        })
        //开播回调
        shareviewmodel!!.liveurl.observe(this, Observer() {
            if(it!=null&&it.length!=0) {
                // Any playing replay is released before the live stream is set up. The seek bar is
                // hidden, status 1 is set and the back-to-live button is hidden because live is
                // now playing.
                Jzvd.releaseAllVideos()
                mPlayer_huiyi.setUp(it, meetingTitle!!, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)   //exo播放器
                mPlayer_huiyi.startVideoAfterPreloading();
                mPlayer_huiyi.setShowSeek(false)//直播不展示进度
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                mPlayer_huiyi.setlive_stuta(1)
                iv_huidaozhibo.visibility = View.GONE
                iv_mPlayer_huiyi.visibility = View.GONE
                mPlayer_huiyi.visibility = View.VISIBLE
                tv_renshuguankan.text = renshu + "观看"
                tv_renshuguankan.visibility = View.VISIBLE
            }
        })
        //视频回调
        shareviewmodel!!.eventBusData.observe(this, Observer() {
            if (it != null) {
                Jzvd.releaseAllVideos()
                // The event's id and ids fill the same argument positions as the live URL and
                // title above. Its tag is the view count, shown in place of the live viewer count.
                mPlayer_huiyi.setUp(it.id, it.ids, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                mPlayer_huiyi.startVideo();
                mPlayer_huiyi.setShowSeek(true)
                // Status 4 is used for a replay, with seeking enabled.
                mPlayer_huiyi.setlive_stuta(4)
                mPlayer_huiyi.setliveRenshu(4, it.tag)
                tv_renshuguankan.text = it.tag + "观看"
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
                iv_mPlayer_huiyi.visibility = View.GONE
                mPlayer_huiyi.visibility = View.VISIBLE
                // The back-to-live button is offered only while the meeting is live, so the user
                // can leave the replay.
                if (liveStatus == 1) {
                    iv_huidaozhibo.visibility = View.VISIBLE
                } else {
                    iv_huidaozhibo.visibility = View.GONE
                }
                tv_renshuguankan.visibility = View.VISIBLE
                iv_fengxianq.visibility = View.GONE
            }
        })
        //关注回调
        shareviewmodel!!.isfocus.observe(this, Observer<Boolean>() {
            isguanzhus = it
            showguanzhutext(isguanzhus)
        })

        //报名回调
        shareviewmodel!!.isSignUps.observe(this, Observer() {
            if (it != null) {
                // The sign-up and reservation results only update the flags and redraw the bar
                // through showllbtnlayou. A null value is ignored.
                isSignUp = it
                showllbtnlayou()
            }
        })

        //预约回调
        shareviewmodel!!.isReservations.observe(this, Observer() {
            if (it != null) {
                isReservation = it
                showllbtnlayou()
            }
        })
        //发送聊天消息回调
        shareviewmodel!!.liaotianneirong.observe(this, Observer() {
            if (it != null) {
              try{
                    // Sends the chat text over the socket. Before message 1 has created the
                    // client, the !! throws, and the catch shows the send-failed toast.
                    webSocketClient!!.send(it)
              }catch (e:Exception){
                    ToastUtils.show("消息发送失败，请稍后重试")
              }
            }
        })
        //刷新接口
        shareviewmodel!!.isfresh.observe(this, Observer() {
              try{
                    // Only the exact text "fresh" triggers a detail reload, which also resets the
                    // chat page and reconnects the socket.
                    if (it != null&&it=="fresh") {
                        shareviewmodel!!.getMeetingDetail(id)
                    }
              }catch (e:Exception){

              }
        })
        //分页加载当前直播间消息回调
        shareviewmodel!!.anchorSizes.observe(this, Observer() {
            if (it != null) {
                try {
                    // it.tag is the total page count as text and it.id is the cursor for the next
                    // request. For example, with page 1 and tag "3", page becomes 2 and page "2"
                    // is requested. Once page reaches 3, only the no-more-data toast appears. A
                    // non-numeric tag throws and is ignored.
                    if(page>=it.tag.toInt()){
                        ToastUtils.show("没有更多数据了！")
                    }else{
                        page++
                        var indexs = page.toString()
                        shareviewmodel!!.currentLiveRoomChats(it.id, liveid, id, indexs, "10")
                    }
                }catch (e:Exception){

                }
            }
        })
        // Runs after all observers are registered, so a permission dialog does not delay them.
        requestPermission()
    }

    /**
     * Created while the activity is being constructed on the main thread, so it handles messages
     * on the main looper. What 1 opens the socket and what 2 redraws the viewer count from renshu.
     */
    val handlers = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> setwebSocketClient()
                2 -> {
                    mPlayer_huiyi?.setliveRenshu(liveStatus, renshu)
                    tv_renshuguankan.text = "$renshu" + "观看"
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * The WebSocketClient callbacks run on the client's own thread. For that reason, count updates
     * return to the views through handlers and chat batches through postValue, and neither touches
     * the views directly.
     */
    fun setwebSocketClient() {
        try {
            webSocketClient?.close()
            webSocketClient = object : WebSocketClient(serverURI) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    Log.e("webSocketClient", "是否连接: " + handshakedata.httpStatusMessage)
                }

                override fun onMessage(message: String?) {
                    try {
                        Log.e("webSocketClient", "message $message")
                        // Each message is parsed twice, once as RenShuData and once as
                        // LiaoTianShiData, and its opt field decides which result is used. A
                        // failed parse in one block does not stop the other.
                        val data = Gson().fromJson(message, RenShuData::class.java)
                        if(data.opt=="refreshRealNum") {                                     //人数更新
                            renshu = "${data.data}"
                            // A count of 0 or less is stored but not redrawn. A non-numeric count
                            // throws and is only logged.
                            if (Integer.parseInt(renshu) > 0) {
                                // sendEmptyMessageAtTime takes an absolute uptime, and 1000 ms of
                                // uptime has already passed, so the message is handled as soon as
                                // the main looper reaches it.
                                handlers.sendEmptyMessageAtTime(2, 1000)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("renshu", "onMessage: $e")
                    }
                    try {
                        val data = Gson().fromJson(message, LiaoTianShiData::class.java)
                        if(data.opt=="newMsgs") {                                                 //聊天数据更新
                            Log.e("聊天1", "initView: " + data.data)
                            // postValue is needed here because this runs off the main thread.
                            shareviewmodel!!.liaoTianShiData.postValue(data)
                        }
                    } catch (e: Exception) {
                        Log.e("聊天1", "initView: $e")
                    }
                }

                // Closing and errors are only logged. A new connection is made only when the
                // detail observer queues message 1 again.
                override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    Log.e("webSocketClient", "关闭:错误码 $code/原因$reason/Boolean$remote")
                }

                override fun onError(ex: Exception?) {
                    Log.e("webSocketClient", "关闭:错误码 $ex")
                }
            }
            // connect returns at once and the handshake runs on the client's own thread. Any
            // exception it throws is dropped by the empty catch.
            webSocketClient!!.connect()
        } catch (e: Exception) {
        }
    }


    override fun favoritesClick() {

    }

    /**
     * Hides the base toolbar. This page uses left_img as its own back button.
     */
    override fun iniToolBar() {
        showToolbar(false)                                                   //去掉头部
    }

    /**
     * Keeps the pager and tabs in step in both directions. Each position also chooses the bottom
     * bar: action buttons on page 0, chat input on page 2, and neither on pages 1 and 3.
     */
    override fun initClick() {
        vp_sp_detail_huiyi.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.VISIBLE
                        tablayout_huiyi.getTabAt(0)?.select()
                        // Page 0 redraws the buttons because showllbtnlayou may hide them again
                        // while the meeting is live.
                        showllbtnlayou()
                    }
                    1 -> {
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.INVISIBLE
                        tablayout_huiyi.getTabAt(1)?.select()
                    }
                    2 -> {
                        tablayout_huiyi.getTabAt(2)?.select()
                        ll_btn_huiyi.visibility = View.INVISIBLE
                        ll_et_liaot.visibility = View.VISIBLE
                    }
                    3 -> {
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.GONE
                        tablayout_huiyi.getTabAt(3)?.select()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        tablayout_huiyi.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        vp_sp_detail_huiyi.setCurrentItem(0)
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.VISIBLE
                        showllbtnlayou()
                    }
                    1 -> {
                        vp_sp_detail_huiyi.setCurrentItem(1)
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.GONE
                    }
                    2 -> {
                        vp_sp_detail_huiyi.setCurrentItem(2)
                        ll_btn_huiyi.visibility = View.INVISIBLE
                        ll_et_liaot.visibility = View.VISIBLE
                    }
                    3 -> {
                        vp_sp_detail_huiyi.setCurrentItem(3)
                        ll_et_liaot.visibility = View.INVISIBLE
                        ll_btn_huiyi.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {}
            override fun onTabUnselected(tab: XTabLayout.Tab) {}
        })
        // The follow, reserve, sign-up and send actions each go through LoginManage.checkLogin
        // with their own callback object for the action.
        tv_yonghuguanzhu.setOnClickListener {                                           //关注
            LoginManage.checkLogin(
                this,
                FollowAuthorCheck(this)
            )
        }
        left_img.setOnClickListener { finish() }
        // Any exception from the reservation check is swallowed without a message. The sign-up
        // button below does the same.
        tv_yuyuezhibo.setOnClickListener {                                              //预约直播
            try {
                LoginManage.checkLogin(
                    this,
                    ReservationCheck(this)
                )
            } catch (e: Exception) {
            }
        }
        tv_isbaoming.setOnClickListener {                                               //报名
            try {
                LoginManage.checkLogin(
                    this,
                    SignUpCheck(this)
                )
            } catch (e: Exception) {
            }
        }
        tv_fabu.setOnClickListener {                                                 //发送
            LoginManage.checkLogin(
                this,
                SendChatCheck(this)
            )
        }
        et_liaotians.setOnEditorActionListener(object : TextView.OnEditorActionListener {                //回车
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The hardware Enter key reports action id 0 (IME_ACTION_UNSPECIFIED) and the
                // keyboard's done key reports IME_ACTION_DONE, so both send. Returning false
                // leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                    LoginManage.checkLogin(
                        this@HuiYiDetailPageNewsPageActivity,
                        SendChatAgainCheck(this@HuiYiDetailPageNewsPageActivity)
                    )
                }

                return false
            }
        })

        iv_huidaozhibo.setOnClickListener(View.OnClickListener {                               //回到直播
            Log.e("视频播放地址", "url:" + liveurl)
            // liveurl stays empty unless this page has seen the meeting live, so the button does
            // nothing before that.
            if (liveurl.length != 0) {
                shareviewmodel!!.set_liveurls(liveurl!!)
                iv_huidaozhibo.visibility = View.VISIBLE
            }
        })

        iv_fengxianq.setOnClickListener(View.OnClickListener {                                  //展示分享界面
            shareFun()
        })

        // Tapping the root view hides the soft keyboard.
        huiyi_toot.setOnClickListener(View.OnClickListener {                                    //收起键盘
            PickUtil.KeyBoardCancle(this)
        })
    }

    /**
     * While live (liveStatus 1) the whole bar is hidden. Otherwise type 0 shows only the reserve
     * button. Any other type also shows sign-up, and the four flag combinations choose the two
     * labels. For example, type 1 with isSignUp 1 and isReservation 0 gives the signed-up label
     * and the reserve-live label.
     */
    fun showllbtnlayou() {                                     //展示布局
        if (liveStatus == 1) {
            ll_btn_huiyi.visibility = View.INVISIBLE
        } else {
            ll_btn_huiyi.visibility = View.VISIBLE
            if (type == 0) {                                 //type-会议/直播类型 0-线上/会议 1-线下活动
                tv_isbaoming.visibility = View.GONE
                view_line.visibility = View.GONE
                if (isReservation == 1) {
                    tv_yuyuezhibo.text = "取消预约"
                } else {
                    //预约直播
                    tv_yuyuezhibo.text = "预约直播"
                }
            } else {
                tv_isbaoming.visibility = View.VISIBLE
                view_line.visibility = View.INVISIBLE
                if (isSignUp == 1 && isReservation == 1) {
                    tv_yuyuezhibo.text = "取消预约"
                    tv_isbaoming.text = "已报名"
                } else if (isSignUp != 1 && isReservation == 1) {
                    tv_isbaoming.text = "线下报名"
                    tv_yuyuezhibo.text = "取消预约"
                } else if (isSignUp == 1 && isReservation != 1) {
                    tv_isbaoming.text = "已报名"
                    tv_yuyuezhibo.text = "预约直播"

                } else if (isSignUp != 1 && isReservation != 1) {
                    tv_yuyuezhibo.text = "预约直播"
                    tv_isbaoming.text = "线下报名"
                }
            }
        }
    }

    /**
     * The popup is built once. It is created focusable and then set to not focusable, so the
     * interceptor below sees ACTION_OUTSIDE. The background drawable is set for outside-touch
     * handling. The collect, delete and edit entries are hidden, leaving report, copy and the two
     * WeChat shares.
     */
    private fun initPop() {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_share_wz_sp_down, null)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isFocusable = false
        popupWindow!!.contentView = view
        popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    // isFocusable was set to false above, so an outside tap always dismisses the
                    // popup and restores the window alpha.
                    if (!popupWindow!!.isFocusable) {
                        disspopupWindow()
                        return true
                    }
                }
                return false
            }
        })
        val rl_quxiao_share = view.findViewById<RelativeLayout>(R.id.rl_quxiao_share)
        val tv_wechat = view.findViewById<TextView>(R.id.tv_wechat)
        val tv_wechatfriend = view.findViewById<TextView>(R.id.tv_wechatfriend)
        val tv_sc = view.findViewById<TextView>(R.id.tv_sc)                                    //收藏
        val tv_fz = view.findViewById<TextView>(R.id.tv_fz)
        val tv_del = view.findViewById<TextView>(R.id.tv_del)                                  //删除
        val tv_bj = view.findViewById<TextView>(R.id.tv_bj)                                    //编辑
        val tv_jb = view.findViewById<TextView>(R.id.tv_jb)                                    //举报

        tv_sc.visibility = View.GONE
        tv_del.visibility = View.GONE
        tv_bj.visibility = View.GONE
        tv_jb.setOnClickListener(View.OnClickListener {                                         //举报
            // Screen 1 is fullscreen, the same value orientationChange tests, so the player leaves
            // fullscreen before another page opens.
            if (mPlayer_huiyi.screen == 1) {
                changeScrenNormal()
            }
            // Login is read straight from the "isLogin" preference, not through LoginManage.
            // Without it, only a toast appears and the popup stays open.
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false) == true) {
                startActivity(Intent(this, FeedbackPageActivity::class.java)) //反馈页
                disspopupWindow()
            } else {
                ToastUtils.show("请登录之后，进行举报")
            }
        })
        tv_fz.visibility = View.VISIBLE
        tv_fz.setOnClickListener {                                                          //登录验证
            LoginManage.checkLogin(
                this,
                CopyShareLinkCheck(this)
            )
        }
        rl_quxiao_share.setOnClickListener { disspopupWindow() }
        tv_wechat.setOnClickListener {
            if (weChatShareUtil!!.isSupportWX()) {
                if (mPlayer_huiyi.screen == 1) {
                    changeScrenNormal()
                }
                // The link is baseUrl + "/#/meetShare?meetId=" + id. The two WeChat buttons pass
                // the same values except the fifth argument, 0 here and 1 below.
                weChatShareUtil!!.shareUrl(HttpRequest.baseUrl + "/#/meetShare?meetId=" + id, meetingTitle, bitmap, content,
                    0, id, "4")
                disspopupWindow()
            } else
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
        }
        tv_wechatfriend.setOnClickListener {
            if (weChatShareUtil!!.isSupportWX()) {
                if (mPlayer_huiyi.screen == 1) {
                    changeScrenNormal()
                }
                weChatShareUtil!!.shareUrl(HttpRequest.baseUrl + "/#/meetShare?meetId=" + id, meetingTitle, bitmap, content,
                    1, id, "4")
                disspopupWindow()
            } else
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
        }
    }

    /**
     * Restores the window alpha to 1 and dismisses the popup. Both steps are skipped while mWindow
     * is null. The catch path repeats them if isShowing throws.
     */
    fun disspopupWindow() {
        try {
            if (popupWindow!!.isShowing()) {
                if (mWindow != null) {
                    val lp = mWindow!!.getAttributes()
                    lp.alpha = 1f
                    mWindow!!.setAttributes(lp)
                    popupWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            if (mWindow != null) {
                val lp = mWindow!!.getAttributes()
                lp.alpha = 1f
                mWindow!!.setAttributes(lp)
                popupWindow!!.dismiss()
            }
        }
    }

    fun requestPermission() {
        // Asks for both storage permissions with request code 123 if either one is missing. The
        // toast appears right away, whatever the user answers.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 123)
            ToastUtils.show("请打开文件权限，否则无法查看文件")
        }
    }

    /**
     * Type "1" asks for real-name verification: userinfotoken is expected to fill verifyToken,
     * whose observer in initView starts RPVerify. Type "2" only dismisses. The back key is
     * consumed by keylistener, so only the two buttons close the dialog.
     */
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener { confirmDialog, view ->
            when (view.id) {
                R.id.btn_n -> {
                    if (type == "1") {
                        ToastUtils.show("请等待，即将进行实名认证")
                        shareviewmodel!!.userinfotoken()
                    } else if (type == "2") {

                    }
                    myDialog2!!.dismiss()
                }
                R.id.btn_p -> myDialog2!!.dismiss()
            }
        }
    }

    /**
     * Returns true, consuming the event, for the first back key event. Repeated events have
     * repeatCount above 0 and are not consumed.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }

    /**
     * Switches the follow button between its followed style (grey) and its follow style (blue). It
     * is called from both the detail and follow observers.
     */
    fun showguanzhutext(isguanzhus: Boolean) {
        if (isguanzhus) {
            tv_yonghuguanzhu.text = "已关注"
            tv_yonghuguanzhu.setTextColor(resources.getColor(R.color.text_six))
            tv_yonghuguanzhu.background = resources.getDrawable(R.drawable.btn_grey_shape25)
        } else {
            tv_yonghuguanzhu.text = "+关注"
            tv_yonghuguanzhu.setTextColor(resources.getColor(R.color.white))
            tv_yonghuguanzhu.background = resources.getDrawable(R.drawable.btn_blue_shape25)
        }
    }

    /**
     * Reloading the detail on every resume refreshes the flags after returning from login or other
     * pages. It also reconnects the socket and reloads chat from page 1.
     */
    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
        ScreenRotateUtils.getInstance(this).start(this)
        //获取详情
        shareviewmodel!!.getMeetingDetail(id)
    }

    override fun onPause() {
        super.onPause()
        ScreenRotateUtils.getInstance(this).stop()
        // Leaving the page pauses playback. onResume calls goOnPlayOnResume to resume.
        Jzvd.goOnPlayOnPause()
    }

    /**
     * Clears the orientation listener from the singleton and drops pending handler messages, so
     * neither can reach this activity's views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(null)
        try {
            webSocketClient?.close()
            handlers.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }

    /**
     * Jzvd.backPress returns true when the player handled the back press itself, for example by
     * leaving fullscreen. Only otherwise is the activity closed.
     */
    override fun backClick() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun shareClick() {
        shareFun()
    }

    /**
     * Starts an asynchronous thumbnail load on every call and opens or closes the popup without
     * waiting for it. An image is scaled to 100x100 only when both sides exceed 100, so 640x360
     * becomes 100x100 with its aspect ratio changed, while 80x300 is kept as it is.
     */
    fun shareFun() {
        //屏幕透明分享
        if (imageUrl.length == 0) {
            Glide.with(this).asBitmap().load(R.mipmap.logo_f).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.height > 100 && resource.width > 100) {
                        bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true)
                    } else {
                        bitmap = resource
                    }
                }
            })
        } else {
            Glide.with(this).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.height > 100 && resource.width > 100) {
                        bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true)
                    } else {
                        bitmap = resource
                    }
                }
            })
        }

        if (popupWindow!!.isShowing()) {
            if (mWindow != null) {
                val lp = mWindow!!.getAttributes()
                lp.alpha = 1f
                mWindow!!.setAttributes(lp)
                popupWindow!!.dismiss()
            }
        } else {
            // Dims the page to 70% alpha behind the popup. Both dismiss paths reset it to 1.
            params!!.alpha = 0.7f
            mWindow!!.setAttributes(params)
            popupWindow!!.showAtLocation(vp_sp_detail_huiyi, Gravity.BOTTOM, 0, 0)
        }
    }

    override fun orientationChange(orientation: Int) {
        // Only a playing or paused player that is not in tiny mode reacts to rotation.
        if (Jzvd.CURRENT_JZVD != null && (mPlayer_huiyi?.state == Jzvd.STATE_PLAYING || mPlayer_huiyi.state == Jzvd.STATE_PAUSE)) {
            if (mPlayer_huiyi.screen != Jzvd.SCREEN_TINY) {
                // Sensor angles from 45 to 135 and 225 to 315 switch a normal-screen player (0) to
                // landscape fullscreen. Angles from 0 to 44 or above 315 switch a fullscreen player
                // (1) back to normal.
                if ((orientation >= 45 && orientation <= 135 || orientation >= 225 && orientation <= 315) && mPlayer_huiyi.screen == 0) {
                    changeScreenFullLandscape(ScreenRotateUtils.orientationDirection.toFloat())
                } else if ((orientation in 0..44 || orientation > 315) && mPlayer_huiyi.screen == 1) {
                    changeScrenNormal()
                }
            }
        }
    }

    private fun changeScrenNormal() {
        if (mPlayer_huiyi != null && mPlayer_huiyi.screen == 1) {
            mPlayer_huiyi!!.autoQuitFullscreen()
        }
        PickUtil.KeyBoardCancle(this)
    }

    private fun changeScreenFullLandscape(x: Float) {
        // The 2000 ms gap uses Jzvd.lastAutoFullscreenTime, which is shared by all players, so
        // fast sensor changes cannot toggle fullscreen again and again.
        if (mPlayer_huiyi != null && mPlayer_huiyi.screen != 1 && System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000) {
            mPlayer_huiyi!!.autoFullscreen(x)
            Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
        }
        PickUtil.KeyBoardCancle(this)
    }

    /**
     * Returns the fragments of the given list by position. The list is stored by the init block
     * and never changed, so the page count is fixed at construction.
     */
    class myFragmentPagerAdapter(private val fragmentManager: FragmentManager, listfragment: List<Fragment>)
        : FragmentPagerAdapter(fragmentManager) {
        private val listfragment: List<Fragment>

        override fun getItem(arg0: Int): Fragment {                                 //视图显示
            return listfragment[arg0]
        }

        override fun getCount(): Int {                                               //ViewPager显示的视图的个数
            return listfragment.size
        }

        init {
            this.listfragment = listfragment
        }
    }
}
