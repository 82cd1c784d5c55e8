/*
 * Hosts the app's five main tabs in a pager driven by a bottom navigation bar, and routes scanned
 * QR results to screens. initView must run first: it registers with EventBus, creates the
 * HomeViewModel, then builds the bar and the pager. The ViewModel reloads home data on every
 * resume and refreshes user data one second after an "isLogin" event. onActivityResult reads a
 * scan result. Web links that carry meetId, courseId, videoId or articleId open a detail screen
 * with the digits after that key. Other links open in a viewer, and plain text opens a text
 * screen.
 */
package cn.cybevel.doctor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.ErWeiMaModel.ErWeiMaPageActivity
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.XueShuQuanFragment
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.MyFragment
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingFragment
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Activity.XiangMuModel.Fragment.XiangMuFragment
import cn.cybevel.doctor.Activity.ZhiShiModel.ZhiShiKuFragment
import cn.cybevel.doctor.Utils.SoftKeyBoardListener
import cn.cybevel.doctor.Utils.StatusBarUtils
import cn.cybevel.doctor.Views.NoScrollViewPager

import com.androidlove.myapplication.Util.ActivityUtil
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.hjq.toast.ToastUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the bar's tab listener, so every selection, including the initial
 * selectTab(0), arrives in onTabSelected.
 */
class MainActivity : AppCompatActivity(), BottomNavigationBar.OnTabSelectedListener {
    private lateinit var mWindow: Window
    private lateinit var params:WindowManager.LayoutParams
    lateinit var homeviewmodel: HomeViewModel
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press always shows the toast.
     */
    private var firstTime: Long = 0
    private  var popupWindow: PopupWindow?=null
    private lateinit var textBadgeItem: TextBadgeItem
    private lateinit var listfragment:ArrayList<Fragment>
    /**
     * Created on the main thread, so its messages run there. Message 1 is only posted by
     * onMoonEvent, with a 1000 ms delay, and onDestroy removes it.
     */
    val handlers=object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    homeviewmodel.appUserInfo()
                    homeviewmodel.personCenter()
                    homeviewmodel.setisfreshogin("1")
                }
                super.handleMessage(msg)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarUtils.transparencyBar(this)
        StatusBarUtils.StatusBarLightMode(this)
        ActivityUtil.getInstance()!!.addActivity(this)

        initView()
    }
    /**
     * Because the subscription is sticky, registering also delivers the last posted String. A
     * login posted before this activity existed still triggers a refresh. Only "isLogin" is acted
     * on. Each such event queues its own delayed message, so repeated events give repeated
     * refreshes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        when(messageEvent){
            "isLogin"->{
                try{
                    // The delay also means the message runs after onCreate has assigned
                    // homeviewmodel, even though the sticky event arrives during register, before
                    // the assignment.
                    handlers.sendEmptyMessageDelayed(1,1000)
                }catch (e:Exception){

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // 在home页面显示的时候重新拿一次数据
        //请求数据
        homeviewmodel.HomeViewModel(this, this)
    }
    fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // NewInstanceFactory builds HomeViewModel with its no-argument constructor. The instance
        // is scoped to this activity and survives configuration changes.
        homeviewmodel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        // Hides the bottom bar while the soft keyboard is up and shows it again when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar_homepage).visibility =View.GONE
            }
            override fun keyBoardHide(height: Int) {
                findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar_homepage).visibility =View.VISIBLE
            }
        })
        initData()
        initVp()

        mWindow=window
        params = mWindow.attributes

    }
    fun initData(){
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar_homepage).setTabSelectedListener(this)//设置管理器
            .setMode(BottomNavigationBar.MODE_FIXED)//设置显示模式
            .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)//设置背景切换效果
            .setActiveColor("#69A5FD")//设置选中时的颜色
            .setInActiveColor("#ADB0C6")//设置未选中时的颜色
            .setBarBackgroundColor("#FFFFFF")//设置导航栏背景颜色
        textBadgeItem=TextBadgeItem()
        textBadgeItem.setHideOnSelect(false)
        textBadgeItem.setText("0")//设置显示数字类型
        textBadgeItem.setBackgroundColor("#00000000")
        textBadgeItem.setTextColor("#00000000")


        // The order of the items fixes tab positions 0 to 4. These must match the order of
        // listfragment in initVp, because onTabSelected uses a position directly as the page
        // index.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar_homepage).addItem(
            BottomNavigationItem(R.mipmap.icon_xxq_yes, "学术圈")
                .setInactiveIconResource(R.mipmap.icon_xxq)
            ).addItem(
        BottomNavigationItem(R.mipmap.icon_xm_yes, "项目")
            .setInactiveIconResource(R.mipmap.icon_xm)
        ).addItem(
        BottomNavigationItem(R.mipmap.icon_sp_yes, "视频")
            .setInactiveIconResource(R.mipmap.icon_sp)
        ).addItem(
        BottomNavigationItem(R.mipmap.icon_zsk_yes, "知识库")
            .setInactiveIconResource(R.mipmap.icon_zsk)
        ).addItem(
        BottomNavigationItem(R.mipmap.icon_wode_yes, "我的")
            .setInactiveIconResource(R.mipmap.icon_wode)
            ).setFirstSelectedPosition(0)
            .initialise()
        // This fires onTabSelected(0) before initVp has set the pager adapter, and initVp then
        // sets page 0 itself.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar_homepage).selectTab(0)
    }
    fun initVp(){
        listfragment=ArrayList()


        listfragment.add(XueShuQuanFragment())//学术圈首页
        listfragment.add(XiangMuFragment())//项目
        listfragment.add(ShiPingFragment())//视频
        listfragment.add(ZhiShiKuFragment())//知识库
        listfragment.add(MyFragment())//我的
        val adapter = myFragmentPagerAdapter(supportFragmentManager, listfragment)
        findViewById<NoScrollViewPager>(R.id.viewpager_homepage).adapter = adapter
        findViewById<NoScrollViewPager>(R.id.viewpager_homepage).currentItem = 0
        findViewById<NoScrollViewPager>(R.id.viewpager_homepage).requestDisallowInterceptTouchEvent(true)
        findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setNoScroll(true)
        // A limit of at least 4 with five pages keeps every fragment alive, so switching tabs does
        // not rebuild their views.
        findViewById<NoScrollViewPager>(R.id.viewpager_homepage).offscreenPageLimit = 5
    }

    /**
     * Hands out the prebuilt fragment instances. FragmentPagerAdapter tags each fragment by
     * position in the manager, so after recreation it reuses the restored fragment rather than
     * calling getItem.
     */
    class myFragmentPagerAdapter(    private val fragmentManager: FragmentManager,
                        private val listfragment: List<Fragment>):FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return listfragment[position]
        }

        override fun getCount(): Int {
            return listfragment.size
        }
    }

    override fun onTabSelected(position: Int) {
        // Positions outside 0 to 4 change nothing.
        when (position) {
            0 -> {
                findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setCurrentItem(0)
            }
            1 -> {
                findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setCurrentItem(1)
            }
            2 -> {
                findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setCurrentItem(2)
            }
            3 -> {
                findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setCurrentItem(3)
            }
            4 -> {
                findViewById<NoScrollViewPager>(R.id.viewpager_homepage).setCurrentItem(4)
            }
        }
    }

    override fun onTabUnselected(position: Int) {

    }

    override fun onTabReselected(position: Int) {

    }

    /**
     * Two back presses within 2000 ms end the process. For presses at 10000 and 11500 the
     * difference is 1500, so the app exits. For presses at 10000 and 12500 it shows the toast
     * again and sets firstTime to 12500. Returning true consumes the back key, so the activity is
     * not finished by default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val currentTime = System.currentTimeMillis()

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTime - firstTime < 2000) {
                System.exit(0)
            } else {
                Toast.makeText(applicationContext, "再按一次返回键退出", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data is read; the text comes from the "SCAN_RESULT" extra.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    val content: String? = data.getStringExtra("SCAN_RESULT")
                    Log.e("二维码", "onActivityResult: "+content )
                    if(content != null){
                        // Only a string that starts with a web link takes this branch.
                        if (content.startsWith("http://") || content.startsWith("https://")) {
                            // The checks run in this order. A link that contains both meetId and
                            // videoId opens the meeting screen. courseId opens the same screen as
                            // meetId.
                            if (content.contains("meetId")){
                                var id : String = idAfter(content, "meetId")
                                id = id.trim().toString()
                                val intent = Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                                intent.putExtra("id",id)
                                startActivity(intent)
                            }else if (content.contains("courseId")){
                                var id : String = idAfter(content, "courseId")
                                id = id.trim().toString()
                                val intent = Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                                intent.putExtra("id",id)
                                startActivity(intent)
                            }else if (content.contains("videoId")){
                                var id : String = idAfter(content, "videoId")
                                id = id.trim().toString()
                                val intent = Intent(this, ShiPingDetailPageActivity::class.java)
                                intent.putExtra("id",id)
                                // Only the video branch adds FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent)
                            }else  if (content.contains("articleId")){
                                var id : String = idAfter(content, "articleId")
                                id = id.trim().toString()
                                val intent = Intent(this, ArticleDetailActivity::class.java)
                                intent.putExtra("id",id)
                                startActivity(intent)
                            } else {
                                // If no installed app can view the URI, startActivity throws
                                // ActivityNotFoundException. The catch below turns that into the
                                // invalid-code toast.
                                val uri = Uri.parse(content)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }

                        } else {
                            // Any text that is not an http or https link is passed whole under the
                            // "string" key.
                            val intent = Intent(this, ErWeiMaPageActivity::class.java)
                            intent.putExtra("string", content)
                            startActivity(intent)
                        }
                    }else{
                        ToastUtils.show("无效二维码")
                    }
                }catch (e:Exception){
                    ToastUtils.show("无效二维码")
                }
            }
        }
    }
    /**
     * Returns the first run of digits after a literal occurrence of key. The pattern skips
     * non-word characters such as "=", ":" and quotes between them. For "videoId\":\"45\"" it
     * returns "45". For "videoIdx=5" the first occurrence fails because "x" is a word character,
     * and find moves on to any later occurrence. If none matches, it returns "".
     */
    private fun idAfter(content: String, key: String): String {
        val km: Matcher = Pattern.compile(Pattern.quote(key) + "\\W*(\\d+)").matcher(content)
        return if (km.find()) km.group(1) ?: "" else ""
    }
    override fun onDestroy() {
        super.onDestroy()

        // Dropping a pending refresh and unregistering keep the handler and EventBus from reaching
        // this activity after it is destroyed.
        handlers.removeMessages(1)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
