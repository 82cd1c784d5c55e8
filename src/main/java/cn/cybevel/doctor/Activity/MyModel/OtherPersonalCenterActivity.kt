/*
 * Shows another user's profile page. It reads the user id and the follow flag from the intent
 * extras. It fills a ViewPager of three fragment pages, linked to an XTabLayout. The header, the
 * follow button and the tab counts come from LiveData fields on OtherPersonalCenterViewModel that
 * initView observes. The profile is reloaded when a sticky EventBus "isLogin" string arrives. The
 * follow button flips the local isguanzhu flag and sends the new state through the view model.
 * Both onCreate and initView register with EventBus, so each registration is guarded by
 * isRegistered.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.Activity.HomeModel.OtherAllAttentionPageActivity
import cn.cybevel.doctor.Activity.HomeModel.OtherAllFansPageActivity
import cn.cybevel.doctor.Activity.IMModel.ChatDetailPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.OtherPersonalDongTaiPageFragment
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.OtherPersonalShiPingPageFragment
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.OtherPersonalWenZhangPageFragment
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.ViewModel.OtherPersonalCenterViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.androidkun.xtablayout.XTabLayout
import com.androidkun.xtablayout.XTabLayout.Tab
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_otherpersonal_center.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherPersonalCenterActivity : BaseActivity() {
    /**
     * Filled in initView with the three pages in the order dynamics, articles, videos; the adapter
     * takes list index as page position.
     */
    private var listfragment: ArrayList<Fragment>? = null
    var tab1: Tab? = null
    var tab2: Tab? = null
    var tab3: Tab? = null
    /**
     * Replaced in initView by the "id" extra; used for every request and for the own-profile
     * check.
     */
    var userId = ""
    /**
     * Holds "1" for followed and "0" for not followed. showguanzhutext tests only for "1", and the
     * follow click tests only for "0", so any other text counts as followed on click.
     */
    var isguanzhu="0"
    var personalviewmodel: OtherPersonalCenterViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otherpersonal_center)
        // EventBus refuses a second registration of the same subscriber; initView repeats this
        // guarded call.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // A String? concatenated with "" is never null, so userId and isguanzhu are always
        // non-null. A missing extra becomes the four-letter text "null".
        userId=intent.getStringExtra("id")+""
        isguanzhu=(intent.getStringExtra("isgz")+"")
        listfragment= ArrayList()
        // Each page gets the profile's user id for both of its newInstance arguments.
        listfragment!!.add(OtherPersonalDongTaiPageFragment.newInstance(userId,userId))
        listfragment!!.add(OtherPersonalWenZhangPageFragment.newInstance(userId,userId))
        listfragment!!.add(OtherPersonalShiPingPageFragment.newInstance(userId,userId))
        tab1 = tablayout_other.newTab()
        tab2 = tablayout_other.newTab()
        tab3 = tablayout_other.newTab()
        tab1!!.text = "文章(0)"
        tab2!!.text = "视频(0)"
        tab3!!.text = "最近动态"
        // The tabs are added in the order dynamics, articles, videos. Tab positions 0 to 2
        // therefore match list indexes 0 to 2, which the wznums and spnums observers rely on when
        // they target tabs 1 and 2.
        tablayout_other.addTab(tab3!!)
        tablayout_other.addTab(tab1!!)
        tablayout_other.addTab(tab2!!)
        val adapter = myFragmentPagerAdapter(supportFragmentManager, listfragment!!)
        vp_grzx_other.adapter = adapter
        vp_grzx_other.currentItem = 0
        // A limit of 3 with only 3 pages keeps every page alive while swiping, so no page is
        // rebuilt.
        vp_grzx_other.offscreenPageLimit = 3
        tablayout_other.post(object : Runnable {
            override fun run() {
                Runnable {
                    tablayout_other.setupWithViewPager(vp_grzx_other)
                }
            }
        })
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this activity.
        personalviewmodel = ViewModelProvider( this, ViewModelProvider.NewInstanceFactory()).get(OtherPersonalCenterViewModel::class.java)
        personalviewmodel!!.OtherPersonalCenterViewModel(this,this)
        personalviewmodel!!.personCenteruserId(userId)
        // Shows the button state from the "isgz" extra straight away; the isfocus observer can
        // overwrite it later.
        showguanzhutext(isguanzhu)
        // A null result resets every header field to its placeholder and loads the default head
        // image with rounded corners. A non-null result uses the default image only as Glide's
        // error image.
        personalviewmodel!!.data.observe(this, Observer { data ->
            try {
                if (data!=null){
                    Glide.with(this).load(data.photoUrl).error(R.mipmap.head_moren)
                        .into(iv_head_gr)
                    if (data.username!=null){
                        // A name that contains the text "null" anywhere counts as missing, the
                        // same as a real null, and the placeholder is shown instead.
                        if (!(data.username).contains("null")){
                            tv_nickname.text =data.username
                        }else{
                            tv_nickname.text ="暂无昵称"
                        }
                    }else{
                        tv_nickname.text ="暂无昵称"
                    }
                    if (data.workUnit!=null){
                        if (!(data.workUnit).contains("null")){
                            tv_gongzuodanwei.text = data.workUnit
                        }else{
                            tv_gongzuodanwei.text = "暂未填写工作单位"
                        }
                    }else{
                        tv_gongzuodanwei.text = "暂未填写工作单位"
                    }

                    if (data.introduce!=null){
                        if (!(data.introduce).contains("null")){
                            tv_sign.text =data.introduce
                        }else{
                            tv_sign.text ="他什么都没有说"
                        }
                    }else{
                        tv_sign.text ="他什么都没有说"
                    }
                    if (data.followNum!=0){
                        tv_nums.text = data.followNum.toString()
                    }else{
                        tv_nums.text = "0"
                    }
                    if (data.department!=null){
                        if (!(data.department).contains("null")){
                            // Only department is checked. professionalTitle is appended as is, so
                            // a null title is added as the text "null" by string concatenation.
                            tv_zhiyerenzhengname.text = data.department+data.professionalTitle
                        }else{
                            tv_zhiyerenzhengname.text = "暂无认证"
                        }
                    }else{
                        tv_zhiyerenzhengname.text = "暂无认证"
                    }
                    if (data.fansNum!=0){
                        tv_fans_nums.text = data.fansNum.toString()
                    }else{
                        tv_fans_nums.text = "0"
                    }
                    // Certification value 1 and value 2 each show their own badge drawable; any
                    // other value hides the badge entirely.
                    when (data.isCertification) {
                        1 -> {
                            iv_zyrz.visibility=View.VISIBLE
                            iv_zyrz.background=resources.getDrawable(R.mipmap.icon_zhiyerenzheng)
                        }
                        2 -> {
                            iv_zyrz.visibility=View.VISIBLE
                            iv_zyrz.background=resources.getDrawable(R.mipmap.icon_shimingrenzheng)
                        }
                        else -> {
                            iv_zyrz.visibility=View.GONE
                        }
                    }
                }else{
                    tv_nickname.text ="暂无昵称"
                    tv_sign.text ="他什么都没有说"
                    tv_gongzuodanwei.text="暂未填写工作单位"
                    Glide.with(this).load(R.mipmap.head_moren)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                        .into(iv_head_gr)
                    tv_nums.text = "0"
                    tv_zhiyerenzhengname.text = "暂无认证"
                    tv_fans_nums.text = "0"
                }
            }catch (e:Exception){

            }
        })
        // Keeps isguanzhu in step with the server, so the next follow click toggles from the
        // reported state and not from the intent extra.
        personalviewmodel!!.isfocus.observe(this, Observer {
            if (it != null) {
                isguanzhu=it
                showguanzhutext(it)
            }
        })
        // Rewrites the article tab title with the count, for example 12 becomes "文章(12)".
        personalviewmodel!!.wznums.observe(this, Observer { it2 ->
            if (it2 != null) {
                tablayout_other.getTabAt(1)?.text="文章("+it2+")"
            }
        })
        personalviewmodel!!.spnums.observe(this, Observer { it2 ->
            if (it2 != null) {
                tablayout_other.getTabAt(2)?.text="视频("+it2+")"
            }
        })
        rl_fans.setOnClickListener {
            val intent = Intent(this, OtherAllFansPageActivity::class.java)
            intent.putExtra("id", userId)
            startActivity(intent)
        }
        rl_guanzhu.setOnClickListener {
            val intent = Intent(this, OtherAllAttentionPageActivity::class.java)
            intent.putExtra("id", userId)
            startActivity(intent)
        }
        tv_gz_sx.setOnClickListener {
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(this@OtherPersonalCenterActivity, ChatDetailPageActivity::class.java)
                    intent.putExtra("id", userId)
                    // The chat screen gets the nickname as currently shown, which may be a
                    // placeholder if the profile has not loaded yet.
                    intent.putExtra("name", "" + tv_nickname.text)
                    startActivity(intent)
                }
            })
        }
        // On the user's own profile, the message and follow buttons are hidden. If SPUtil returns
        // null, equals is false and the buttons stay visible.
        if (userId.equals(SPUtil.getUserId(this))) {
            tv_gz_sx.visibility=View.GONE
            tv_gz_gr.visibility=View.GONE

        } else {
            tv_gz_sx.visibility=View.VISIBLE
            tv_gz_gr.visibility=View.VISIBLE
        }
    }

    /**
     * Because the subscription is sticky, an "isLogin" posted before registration is still
     * delivered when the activity registers. POSTING runs the handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {//EventBus接受消息
        when (messageEvent) {
            "isLogin" -> {
                try {
                    // If this runs before initView has created the view model, the !! throws. The
                    // catch then skips the removal, so the sticky event stays stored.
                    personalviewmodel!!.personCenteruserId(userId)
                    // Removing the sticky event stops later subscribers, or a later registration,
                    // from reloading again for the same login.
                    EventBus.getDefault().removeStickyEvent(messageEvent)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns the prebuilt fragments from the list instead of creating new ones; the count is the
     * list size.
     */
    class myFragmentPagerAdapter(private val fragmentManager: FragmentManager, private val listfragment: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getItem(arg0: Int): Fragment {//获取展示的Fragment
            return listfragment.get(arg0)
        }

        override fun getCount(): Int {
            return listfragment.size
        }
    }

    /**
     * A logged-out user always sees the blue "+关注" style. A logged-in user sees the grey "已关注"
     * style only when the flag equals "1".
     */
    fun showguanzhutext(isguanzhus: String) {
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            if (isguanzhus.equals("1")) {
                tv_gz_gr.setText("已关注")
                tv_gz_gr.setTextColor(resources.getColor(R.color.text_six))
                tv_gz_gr.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_grey_shape25))
            } else {
                tv_gz_gr.setText("+关注")
                tv_gz_gr.setTextColor(resources.getColor(R.color.white))
                tv_gz_gr.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_blue_shape25))
            }
        } else {
            tv_gz_gr.setText("+关注")
            tv_gz_gr.setTextColor(resources.getColor(R.color.white))
            tv_gz_gr.setBackgroundDrawable(resources.getDrawable(R.drawable.btn_blue_shape25))
        }
    }

    /**
     * Hides the centre title and gives the toolbar the profile page's background colour.
     */
    override fun iniToolBar() {
        toolbar_center_tv.visibility=View.GONE
        toolbar.background=resources.getDrawable(R.color.bg_other)
    }

    override fun initClick() {
        //页面变化
        vp_grzx_other.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Swiping to a page selects the tab at the same position, which is valid because tab
            // positions and list indexes match.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        val tab: Tab?=tablayout_other.getTabAt(0)
                        tab?.select()
                    }
                    1 -> {
                        val tab: Tab?=tablayout_other.getTabAt(1)
                        tab?.select()
                    }
                    2 -> {
                        val tab: Tab?=tablayout_other.getTabAt(2)
                        tab?.select()
                    }
                    else -> {
                    }
                }

            }
        })
        //tablayout页面点击
        tablayout_other.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener{
            // Tapping a tab moves the ViewPager to the same position, the other half of the
            // two-way sync with onPageSelected.
            override fun onTabSelected(p0: Tab?) {
                when(p0!!.position){
                    0->{
                        vp_grzx_other.currentItem=0
                    }
                    1->{
                        vp_grzx_other.currentItem=1
                    }
                    2->{
                        vp_grzx_other.currentItem=2
                    }
                }
            }
            override fun onTabUnselected(p0: Tab?) {
            }
            override fun onTabReselected(p0: Tab?) {
            }

        })

        // The click only flips isguanzhu and sends the request. It does not call showguanzhutext,
        // so the button changes only when the isfocus observer receives a value. For example, flag
        // "0" sends "1" and the flag becomes "1"; any other flag sends "0".
        tv_gz_gr.setOnClickListener {
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    if(isguanzhu.equals("0")){
                        personalviewmodel!!.userInfofocusAuthor(userId, "1", "")
                        isguanzhu="1"
                    }else{
                        isguanzhu="0"
                        personalviewmodel!!.userInfofocusAuthor(userId, "0", "")
                    }
                }
            })
        }
    }


}
