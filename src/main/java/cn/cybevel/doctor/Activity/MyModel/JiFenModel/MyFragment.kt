/*
 * Shows the signed-in user's profile area: name, sex icon, avatar, follow and points counts, and
 * verification status. It also wires each entry on the page to the screen it opens, and offers a
 * WeChat share popup. Data comes from a HomeViewModel shared with the host activity. LiveData
 * observers registered in initView write that data into the views. Click handlers set up in
 * initClick read the resulting view state back, together with values persisted in SPUtil.
 * onActivityCreated must run initView before initClick. initView creates mWindow, params,
 * weChatShareUtil and popupWindow, and the click handlers dereference all of these with !!.
 * EventBus registration happens in initView and is undone in onDestroy.
 */
package cn.cybevel.doctor.Activity.MyModel.JiFenModel

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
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
import androidx.fragment.app.activityViewModels

import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.MyModel.MyProjectPageActivity
import cn.cybevel.doctor.Activity.MyModel.MyReleasePageActivity
import cn.cybevel.doctor.Activity.MyModel.MyCollectionPageActivity
import cn.cybevel.doctor.Activity.MyModel.MyAddressPageActivity
import cn.cybevel.doctor.Activity.MyModel.PersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.SheZhiHomeActivity
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.UserinfoPageActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.DataCleanManager
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Utils.WeChatShareUtil

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.toast.ToastUtils

import kotlinx.android.synthetic.main.fragment_my.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [MyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyFragment : Fragment() {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Filled from the arguments in onCreate. They stay null when the fragment was constructed
     * without a Bundle.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for HomeViewModel
     * gets this same instance and its LiveData.
     */
    val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Starts at 0 and becomes 1 the first time changeUi runs in the logged-out state. The cache is
     * therefore cleared at most once per fragment instance.
     */
    var clean = 0
    /**
     * Rebuilt on every tv_jfsc click that hits an unverified case, then shown by setdialog2, which
     * requires it to be non-null.
     */
    var myDialog2: MyDialog2string? = null
    var weChatShareUtil: WeChatShareUtil? =  null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is created directly instead of through newInstance.
        // In that case both params keep their null defaults.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    /**
     * Runs after onCreateView, so the synthetic view references already resolve here. initView
     * must come first because handlers registered in initClick use the window, params and popup
     * that initView creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration check in initView, so only a registered instance is
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Receives String events posted to the default bus. Because sticky = true, the last sticky
     * String posted before registration is delivered as soon as initView registers. POSTING runs
     * it on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isLogin") {
        }
    }

    /**
     * Reads the persisted isLogin flag. When logged in it only relabels tv_grzx and leaves the
     * other fields to the LiveData observers. When logged out it resets every field to its
     * placeholder and shows the default head image.
     */
    private fun changeUi() {
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            tv_grzx.text = "个人主页"
        } else {
            iv_sex.visibility = View.GONE
            tv_nickname.text = "未登录"
            tv_gz_num.text = "-"
            tv_jf_num.text = "-"
            tv_grzx.text = "点击注册/登录"
            tv_smrz.text = "你还没有进行实名认证"
            btn_smrz.text = "去认证"
            // RoundedCorners(50) rounds the image with a 50-pixel corner radius. The error image
            // is the same default, so a failed load looks the same as a successful one.
            Glide.with(this)
                .load(R.mipmap.head_moren)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(iv_headview)
            // Example: on the first logged-out refresh clean goes from 0 to 1 and the cache is
            // cleared. Later logged-out refreshes skip this block.
            if (clean == 0) {
                clean = 1
                DataCleanManager.clearAllCache(context)
            }
        }
    }

    fun initView() {
        // initView runs each time the view is created, while the registration belongs to the
        // fragment instance. EventBus throws if the same subscriber is registered twice, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Initialises the RPVerify SDK. An environment-check failure is only printed, so the rest
        // of the screen still sets up.
        try {
            RPVerify.init(App.getmInstance());
        } catch (e: RPVerifyCheckEnvException) {
            e.printStackTrace()
        }
        // The fragment's view is the lifecycle owner, so every observer below follows this
        // fragment's view lifecycle, not the activity's.
        homeViewModel.isfresh.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // isfresh acts purely as a trigger: any non-null value reruns changeUi, whatever the
            // value is.
            if (it!=null) {
                changeUi()
            }
        })
        homeViewModel.personCenterData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                // The branch order matters. isRealName "0" is tested first, so isCertification is
                // ignored until real-name verification is done. Example: isRealName "1" with
                // isCertification "0" gives the second state. Any other combination gives the
                // third state, where the button shows professionalTitle if present and otherwise
                // keeps its previous text.
                if (it.isRealName == "0") {
                    tv_smrz.text = "你还没有进行实名认证"
                    btn_smrz.text = "去认证"
                } else if (it.isCertification == "0") {
                    tv_smrz.text = "已完成实名认证"
                    btn_smrz.text = "去职业认证"
                } else {
                    tv_smrz.text = "已完成职业认证"
                    if (it.professionalTitle != null) {
                        btn_smrz.text = it.professionalTitle
                    }
                }
                Log.e("粉丝数1", "initView: followNum"+it.followNum )
                Log.e("粉丝数2", "initView: integral"+it.integral )
                try {
                    // A value of "0", null or empty shows "-". Example: followNum "12" shows 12,
                    // and "0" shows "-". Any exception also falls back to "-".
                    if (it.followNum == "0"||it.followNum==null||it.followNum!!.isEmpty()){
                        tv_gz_num.text = "-"
                    }else{
                        tv_gz_num.text = it.followNum
                    }
                }catch (e:Exception){
                    tv_gz_num.text = "-"
                }

                try {
                    // Same rule as the follow count: "0", null or empty integral shows "-".
                    // Example: "350" is shown as is.
                    if (it.integral == "0"||it.integral==null||it.integral!!.isEmpty()){
                        tv_jf_num.text = "-"
                    }else{
                        tv_jf_num.text = it.integral
                    }
                }catch (e:Exception){
                    tv_jf_num.text = "-"
                }
            }
        })
        homeViewModel.tijiao.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A true value switches to the same texts as the isCertification "0" branch above. A
            // false value leaves the views unchanged.
            if (it) {
                tv_smrz.text = "已完成实名认证"
                btn_smrz.text = "去职业认证"
            }
        })
        homeViewModel.name.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                // The emitted value only acts as a trigger. The displayed name is read from
                // SPUtil, so the stored name must already be updated when this fires.
                tv_nickname.text = SPUtil.getName(context)
            }
        })
        homeViewModel.sex.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // "1" and "2" each select an icon. Any other value, including null, hides the sex
            // icon.
            if (it == "1") {
                iv_sex.visibility = View.VISIBLE
                iv_sex.background = resources.getDrawable(R.mipmap.icon_boys)
            } else if (it == "2") {
                iv_sex.visibility = View.VISIBLE
                iv_sex.background = resources.getDrawable(R.mipmap.icon_grils)
            } else {
                iv_sex.visibility = View.GONE
            }
        })
        homeViewModel.imageurl.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A null value is ignored, so the previously loaded avatar stays on screen.
            if (it != null) {
                Glide.with(this)
                    .load(it)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                    .error(R.mipmap.head_moren)
                    .into(iv_headview)
            }
        })
        // Keeps the host window and its attributes so the share toggle can dim the page through
        // params.alpha. The !! throws if the fragment is not attached to an activity.
        mWindow = activity?.window
        params = mWindow!!.attributes
        weChatShareUtil = WeChatShareUtil.getInstance(context)
        // Builds the share popup once for each view creation. The rl_share handler and
        // disspopupWindow rely on popupWindow being non-null from here on.
        initPop()
    }

    fun initClick() {
        //积分商城
        tv_jfsc.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // The flags are compared as strings. isRealName "1" with isCertification "1"
                    // or "2" opens the points mall with tag "home". isRealName "1" with any other
                    // certification value shows dialog type "2". Any other isRealName shows dialog
                    // type "1".
                    if (SPUtil.getisRealName(context).toString() == "1") {
                        //已进行职业认证的情况下
                        if (SPUtil.getisCertification(context).toString() == "1" || SPUtil.getisCertification(context).toString() == "2") {
                            val intent = Intent(context, PointsMallPageActivity::class.java)
                            intent.putExtra("tag", "home")
                            startActivity(intent)
                        } else {
                            myDialog2 = MyDialog2string(
                                context,
                                R.layout.dialog_renzheng,
                                intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1,
                                R.id.tishi2,
                                "认证提醒",
                                "为了维护社区的专业氛围，您需要通\n过职业认证才可以发布内容和交流。"
                            )
                            // Type "2" makes the dialog's btn_n open ProfessionVerifyActivity.
                            setdialog2("2")
                        }
                    } else {
                        //没有进行实名认证的情况下
                        myDialog2 = MyDialog2string(
                            context,
                            R.layout.dialog_renzheng,
                            intArrayOf(R.id.btn_p, R.id.btn_n),
                            R.id.tishi1,
                            R.id.tishi2,
                            "认证提醒",
                            "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                        )
                        // Type "1" makes the dialog's btn_n call homeViewModel.userinfotoken.
                        setdialog2("1")
                    }
                }
            })
        })
        //我的项目
        ll_my_xm.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, MyProjectPageActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //我的发布
        tv_wdfb.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, MyReleasePageActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //我的收藏
        tv_wdsc.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, MyCollectionPageActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //我的地址
        rl_address.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, MyAddressPageActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //设置
        rl_sz.setOnClickListener(View.OnClickListener {
            // Settings is the one entry here that opens without going through
            // LoginManage.checkLogin.
            startActivity(Intent(context, SheZhiHomeActivity::class.java))
        })
        //个人主页
        tv_grzx.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, PersonalCenterActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //个人信息
        iv_wode.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, UserinfoPageActivity::class.java)
                    startActivity(intent)

                }
            })
        })
        //头像
        iv_headview.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, UserinfoPageActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        //实名认证
        btn_smrz.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // Dispatches on the button's current text, so it depends on the exact strings
                    // set by changeUi and the personCenterData and tijiao observers. The
                    // not-yet-verified text starts userinfotoken. The career-verification text
                    // opens ProfessionVerifyActivity. Any other text, such as a professional
                    // title, opens RefreshRenZhengPageActivity.
                    if (btn_smrz.text == "去认证") {
                        homeViewModel.userinfotoken()
                    } else if (btn_smrz.text == "去职业认证") {
                        val intent = Intent(context, ProfessionVerifyActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, RefreshRenZhengPageActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        })
        rl_share.setOnClickListener {
            // The logo loads asynchronously and may finish after the popup is already showing.
            // Until bitmap is set, the share buttons skip sharing. Example: a 512x512 logo is
            // scaled to 100x100, while an 80x200 one is kept as is, because both sides must exceed
            // 100 to be scaled.
            Glide.with(this).asBitmap().load(R.mipmap.logo_f)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (resource.height > 100 && resource.width > 100) {
                            bitmap = Bitmap.createScaledBitmap(resource, 100, 100, true);
                        } else {
                            bitmap = resource
                        }
                    }
                })
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // Toggles the popup. If it is showing, alpha is restored to 1 and it is
                    // dismissed. Otherwise the window is dimmed to 0.7 and the popup is shown at
                    // the bottom, anchored through rl_sz.
                    if (popupWindow!!.isShowing) {
                        if (mWindow != null) {
                            val attributes = mWindow!!.getAttributes()
                            attributes.alpha = 1f
                            mWindow!!.setAttributes(attributes)
                            popupWindow!!.dismiss()
                        }
                    } else {
                        params!!.alpha = 0.7f
                        mWindow!!.setAttributes(params)
                        popupWindow!!.showAtLocation(
                            rl_sz, Gravity.BOTTOM, 0, 0
                        )
                    }
                }
            })
        }
        tv_gz.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, AllAttentionPageActivity::class.java)
                    // Passes id "0" to AllAttentionPageActivity. tv_gz_num below sends the same
                    // extra, so the label and the count open the same screen.
                    intent.putExtra("id", "0")
                    startActivity(intent)
                }
            })
        })
        tv_gz_num.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, AllAttentionPageActivity::class.java)
                    intent.putExtra("id", "0")
                    startActivity(intent)
                }
            })
        })
        tv_jf.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // tv_jf and tv_jf_num both open the points details screen without extras.
                    val intent = Intent(context, PointsDetailsActivity::class.java)
                    startActivity(intent)
                }
            })
        })
        tv_jf_num.setOnClickListener(View.OnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(context, PointsDetailsActivity::class.java)
                    startActivity(intent)
                }
            })
        })
    }

    /**
     * Set in initView from the host activity's window. Read by the share toggle and by
     * disspopupWindow.
     */
    private var mWindow: Window? = null
    /**
     * The same attributes object is changed in place and written back by setAttributes when
     * dimming.
     */
    private var params: WindowManager.LayoutParams? = null
    /**
     * Precondition: myDialog2 has just been built. btn_p only dismisses. btn_n runs the action
     * chosen by type and then dismisses. An unknown type just dismisses.
     */
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener(
            MyDialog2string.OnCenterItemClickListener { dialog2string, view ->
                when (view.id) {
                    R.id.btn_p ->myDialog2!!.dismiss()
                    R.id.btn_n -> {
                        if (type == "1") {
                            homeViewModel.userinfotoken()
                        } else if (type == "2") {
                                val intent = Intent(context, ProfessionVerifyActivity::class.java)
                                startActivity(intent)
                        }
                        myDialog2!!.dismiss()
                    }
                }
            })
    }

    var bitmap : Bitmap? = null
    /**
     * Returns true for back-key events with repeatCount 0, consuming them so a single back press
     * does not cancel the dialog. Repeated events from holding back, and every other key, return
     * false.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (event.repeatCount == 0) {
                true
            } else false
        } else false
    }
    private var popupWindow: PopupWindow? = null
    private fun initPop() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.pop_share_down, null)
        // The popup spans the full width and wraps its content height. It is created focusable,
        // but isFocusable is set to false just below, and that is what lets the touch interceptor
        // see ACTION_OUTSIDE.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setOutsideTouchable(true);
        popupWindow!!.setBackgroundDrawable(BitmapDrawable());
        popupWindow!!.isFocusable = false;
        popupWindow!!.setContentView(view);
        popupWindow!!.setTouchInterceptor(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // With the popup non-focusable, an outside touch goes through disspopupWindow, so
                // the dimmed alpha is restored together with the dismissal.
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow!!.isFocusable()) {
                        disspopupWindow()
                        return true
                    }
                }
                return false
            }
        })
        val rl_btnback = view.findViewById<RelativeLayout>(R.id.rl_quxiao_share)
        val btn_wechat = view.findViewById<TextView>(R.id.tv_wechat)
        val btn_pyq = view.findViewById<TextView>(R.id.tv_wechatfriend)
        val tv_shuomingshow = view.findViewById<TextView>(R.id.tv_shuoming_share)
        tv_shuomingshow.visibility = View.VISIBLE
        rl_btnback.setOnClickListener {
            disspopupWindow()
        }
        btn_wechat.setOnClickListener {
            // When isSupportWX is false, only a toast is shown and the popup stays open. When
            // bitmap is still null, nothing is shared but the popup is still closed.
            if (weChatShareUtil!!.isSupportWX) {
                if (bitmap!=null){
                    // The shared link is baseUrl_share + "?code=" + the stored invitation code.
                    // This button and btn_pyq differ only in the description text and the fifth
                    // argument, 0 here and 1 there.
                    val content = HttpRequest.baseUrl_share + "?code=" + SPUtil.getinvitationCode(
                        activity
                    )
                    weChatShareUtil!!.shareUrl(content, "医师圈APP", bitmap, "分享APP", 0, "", "0")
                }
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
        btn_pyq.setOnClickListener {
            if (weChatShareUtil!!.isSupportWX) {
                if (bitmap!=null){
                    val content = HttpRequest.baseUrl_share + "?code=" + SPUtil.getinvitationCode(
                        activity
                    )
                    weChatShareUtil!!.shareUrl(
                        content,
                        "医师圈APP",
                        bitmap,
                        "专业的医师社群交流和医师综合服务平台",
                        1,
                        "",
                        "0"
                    )
                }
                disspopupWindow()
            } else {
                ToastUtils.show("手机微信版本不支持分享到朋友圈")
            }
        }
    }

    //关闭PopupWindow并恢复窗口透明度
    private fun disspopupWindow() {
        // Alpha is restored and the popup dismissed only while it is showing and mWindow is set.
        // Otherwise nothing changes.
        try {
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    val attributes = mWindow!!.getAttributes()
                    attributes.alpha = 1f
                    mWindow!!.setAttributes(attributes)
                    popupWindow!!.dismiss()
                }
            }
        } catch (ex: Exception) {
            // If the normal path throws, the catch repeats the same restore-and-dismiss steps.
            if (mWindow != null) {
                val attributes = mWindow!!.getAttributes()
                attributes.alpha = 1f
                mWindow!!.setAttributes(attributes)
                popupWindow!!.dismiss()
            }
        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyFragment().apply {
                // Stores both values under the same keys that onCreate reads. The framework keeps
                // the arguments Bundle when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
