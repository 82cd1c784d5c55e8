/*
 * Hosts the live section's home screen: a ViewPager of three fragments (recommend, course,
 * meeting) paired with an XTabLayout, plus a back button. initView creates the ViewModel, the
 * fragment list and its adapter, and adds the three tabs. initClick then keeps tabs and pages in
 * step: choosing a tab moves to the page at the same index, and settling on a page selects the tab
 * at that index. The activity is registered on the default EventBus from onCreate to onDestroy.
 * While registered, a sticky "isLogin" string makes it replace itself with a fresh instance.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveHuiyiPageFragment
import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveKeChengPageFragment
import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveTuiJiePageFragment
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.LiveHomeViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R

import com.androidkun.xtablayout.XTabLayout

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_live_home_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveHomePageActivity : BaseActivity() {
    /**
     * Set in initView from a NewInstanceFactory, which needs LiveHomeViewModel to have a
     * no-argument constructor; it is scoped to this activity.
     */
    var liveHomeViewModel: LiveHomeViewModel? = null
    /**
     * Holds the fragments in page order, so list index, page index and tab position all match.
     */
    private var listfragment: ArrayList<Fragment>? = null
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null

    private var offsetY = 0f
    private var startY = 0f
    private var offsetX = 0f
    private var startX = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_home_page)
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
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
     * Because the subscription is sticky, an event posted before this activity registered is
     * delivered during register, on the calling thread, as POSTING requires.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        try {
            // Every String event arrives here; only "isLogin" starts a new LiveHomePageActivity
            // and finishes this one.
            if (messageEvent == "isLogin") {
                var it = Intent(this, LiveHomePageActivity::class.java)
                startActivity(it)
                finish()
            }
            // The sticky event is removed during this call, before the new instance registers in
            // its own onCreate, so it does not receive "isLogin" again and restart in a loop.
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (e: java.lang.Exception) {
            // Removal is repeated on failure so a failing event is not left sticky for the next
            // registration.
            EventBus.getDefault().removeStickyEvent(messageEvent)
            Log.e("项目详情", "onMoonEvent: " + e)
        }
    }


    override fun initView() {
        liveHomeViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LiveHomeViewModel::class.java)
        listfragment = ArrayList()
        // This order fixes positions 0, 1 and 2, which both listeners in initClick depend on.
        listfragment!!.add(LiveTuiJiePageFragment())  //推介
        listfragment!!.add(LiveKeChengPageFragment())  //课程
        listfragment!!.add(LiveHuiyiPageFragment())  //会议
        val adapter = myFragmentPagerAdapter(supportFragmentManager, listfragment!!)
        vp_live.adapter = adapter
        vp_live.currentItem = 0
        // With three pages and a limit of 3, no page is ever far enough from the current one to be
        // destroyed, so all three fragments stay alive.
        vp_live.offscreenPageLimit = 3  //监禁页面个数
        // Tabs are added by hand, in the same order as the fragments, with labels matching them.
        tab1 = tablayout_live.newTab()
        tab2 = tablayout_live.newTab()
        tab3 = tablayout_live.newTab()
        tab1!!.text = "推荐"
        tab2!!.text = "课程"
        tab3!!.text = "会议"
        tablayout_live.addTab(tab1!!)
        tablayout_live.addTab(tab2!!)
        tablayout_live.addTab(tab3!!)
        tablayout_live.post {
            val runnable = Runnable {
                tablayout_live.setupWithViewPager(vp_live)
            }
        }

    }

    override fun iniToolBar() {
        // The shared toolbar is hidden; rl_jt serves as the back control instead.
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }


    override fun initClick() {
        tablayout_live.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            // The tab's position picks the page with the same index; the `!!` assumes the library
            // never passes a null tab.
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> {
                        vp_live.currentItem = 0
                    }
                    1 -> {
                        vp_live.currentItem = 1
                    }
                    2 -> {
                        vp_live.currentItem = 2
                    }

                }
            }
        })
        vp_live.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting the tab here fires onTabSelected, which asks for the page already shown,
            // so the two listeners settle instead of bouncing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        val tabAt: XTabLayout.Tab? = tablayout_live.getTabAt(0)
                        if (tabAt != null) {
                            tabAt.select()
                        }
                    }
                    1 -> {
                        val tabAt: XTabLayout.Tab? = tablayout_live.getTabAt(1)
                        if (tabAt != null) {
                            tabAt.select()
                        }
                    }

                    2 -> {
                        val tabAt: XTabLayout.Tab? = tablayout_live.getTabAt(2)
                        if (tabAt != null) {
                            tabAt.select()
                        }
                    }

                }
            }
        })
        rl_jt.setOnClickListener {
            finish()
        }

    }

    override fun isSupportSwipeBack(): Boolean {
        return false
    }

    /**
     * Serves fragments straight from the supplied list. FragmentPagerAdapter calls getItem only
     * when its FragmentManager holds no fragment for that position yet.
     */
    class myFragmentPagerAdapter(
        fm: FragmentManager,
        private val listfragment: List<Fragment>
    ) : FragmentPagerAdapter(fm) {
        private val fragmentManager: FragmentManager
        override fun getItem(position: Int): Fragment {
            return listfragment[position]
        }

        override fun getCount(): Int {
            return listfragment.size
        }

        init {
            fragmentManager = fm
        }

        /**
         * POSITION_NONE marks every page as changed on a data-set change. FragmentPagerAdapter
         * then detaches each fragment and reattaches the same one found by its tag.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
