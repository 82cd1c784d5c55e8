/*
 * A profile page: header text comes from values read through SPUtil, while the avatar, counts and
 * department come from LiveData on PersonalCenterViewModel, and three swipeable pages sit under a
 * tab strip. initView must run before onResume, because onResume calls personCenter() on the model
 * that initView creates. initView fills the header, builds the pager and tabs, and attaches the
 * observers. initClick keeps the pager and tab strip on the same index and opens the fans,
 * following and user info screens. Tab positions 0–2 follow the fragment list order, and the count
 * observers find their tabs by those positions.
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

import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalDongTaiPageFragment
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalShiPingPageFragment
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalWenZhangPageFragment
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.UserinfoPageActivity
import cn.cybevel.doctor.Activity.MyModel.ViewModel.PersonalCenterViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.androidkun.xtablayout.XTabLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_personal_center.*

class PersonalCenterActivity : BaseActivity() {
    // Pages in pager order: index 0 PersonalDongTaiPageFragment, 1 PersonalWenZhangPageFragment, 2
    // PersonalShiPingPageFragment; the tab add order in initView has to line up with it.
    private var listfragment: ArrayList<Fragment>? = null
    // Null until initView assigns it; onResume and every observer registration use !! on it, so
    // they throw NullPointerException if they run before initView.
    private var personalviewmodel: PersonalCenterViewModel? = null
    // Hold the tabs built in initView; the count observers below look tabs up by index rather than
    // through these fields.
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_center)
    }

    // Runs each time the activity returns to the foreground, for example after
    // UserinfoPageActivity closes, so personCenter() is called again every time.
    override fun onResume() {
        super.onResume()
        personalviewmodel!!.personCenter()
    }

    override fun initView() {
        tv_gz_sx.setVisibility(View.GONE)
        //tablayout
        listfragment = ArrayList()
        listfragment!!.add(PersonalDongTaiPageFragment())
        listfragment!!.add(PersonalWenZhangPageFragment())
        listfragment!!.add(PersonalShiPingPageFragment())
        val fragmentManager = supportFragmentManager

        //为ViewPager设置适配器
        val myFragmentPagerAdapter = myFragmentPagerAdapter(fragmentManager, listfragment!!)
        vp_grzx.setAdapter(myFragmentPagerAdapter)
        vp_grzx.setCurrentItem(0)
        // With three pages, a limit of 3 keeps every page loaded, so swiping never tears down a
        // fragment's view.
        vp_grzx.setOffscreenPageLimit(3)
        // 通知FragmentPageAdapter更新数据
        myFragmentPagerAdapter.notifyDataSetChanged()

        //tablayout
        tab1 = tablayout.newTab();
        tab2 = tablayout.newTab();
        tab3 = tablayout.newTab();
        tab1!!.setText("文章(0)");
        tab2!!.setText("视频(0)");
        tab3!!.setText("最近动态");

        // Added as tab3, tab1, tab2 so that index 0 is 最近动态, 1 is 文章 and 2 is 视频, in line with
        // listfragment's order; reordering these calls puts labels over the wrong pages and makes
        // the count observers rename the wrong tab.
        tablayout.addTab(tab3!!)
        tablayout.addTab(tab1!!)
        tablayout.addTab(tab2!!)

        // The posted block only creates this Runnable; it is never run
        tablayout.post {
            Runnable {
                tablayout.setupWithViewPager(vp_grzx);
            }
        }


        //创建ViewModel对象
        personalviewmodel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                PersonalCenterViewModel::class.java
            )
        // Called once, before any observer below is attached and before onResume calls
        // personCenter(); both arguments are this activity.
        personalviewmodel!!.PersonalCenterViewModel(this,this)
        tv_gz_gr.setVisibility(View.GONE)

        // The result goes through toString(), so a null value becomes the text "null" and is
        // caught by contains("null"); the same test also replaces any real value containing "null"
        // with the placeholder. Work unit and introduce below follow the same rule.
        if (SPUtil.getName(this).toString().length == 0 || SPUtil.getName(this).toString().contains(
                "null"
            )
        ) {
            tv_nickname.setText("暂无昵称")
        } else {
            tv_nickname.setText(SPUtil.getName(this))
        }

        if (SPUtil.getworkUnit(this).toString().length == 0 || SPUtil.getworkUnit(this).toString().contains(
                "null"
            )
        ) {
            tv_zhiyerenzhengname.setText("暂无地址")
        } else {
            tv_zhiyerenzhengname.setText(SPUtil.getworkUnit(this))
        }

        if (SPUtil.getintroduce(this).toString().length == 0 || SPUtil.getintroduce(this).toString().contains(
                "null"
            )
        ) {
            tv_sign.setText("他什么都没有说")
        } else {
            tv_sign.setText(SPUtil.getintroduce(this))
        }

        //获取认证
        val certification = SPUtil.getisCertification(this)
        // "1" and "2" pick different badge drawables; any other value hides the badge.
        if (certification.equals("1")) {
            iv_zyrz.setVisibility(View.VISIBLE);
            iv_zyrz.setBackground(
                resources.getDrawable(
                    R.mipmap.icon_zhiyerenzheng
                )
            )
        } else if (certification.equals("2")) {
            iv_zyrz.setVisibility(View.VISIBLE);
            iv_zyrz.setBackground(
                resources.getDrawable(
                    R.mipmap.icon_shimingrenzheng
                )
            )
        } else {
            iv_zyrz.setVisibility(View.GONE)
        }

        // A non-null URL loads with 50 px rounded corners and falls back to head_moren only if
        // loading fails; null loads head_moren directly with the same corners, so an empty-string
        // URL goes through the error path.
        personalviewmodel!!.photoUrl.observe(this, Observer {
            if (it != null) {
                Glide.with(this)
                    .load(it)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(50)
                        )
                    )
                    .error(R.mipmap.head_moren)
                    .into(iv_head_gr);
            } else {
                Glide.with(this)
                    .load(R.mipmap.head_moren)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(50)
                        )
                    ) //图片圆角角度
                    .into(iv_head_gr);
            }
        })

        // A null, empty or "null"-containing count shows as "0"; fansNum below uses the same rule.
        personalviewmodel!!.followNum.observe(this, Observer {
            if (it == null || it.length == 0 || it.contains("null")) {
                tv_nums.setText("0")
            } else {
                tv_nums.setText(it)
            }
        })

        // This observer writes a non-empty department into the same label as the work-unit block
        // above. The certification icon stays as the block above set it from the stored
        // certification.
        personalviewmodel!!.departMent.observe(this, Observer {
            if (it == null || it.length == 0 || it.contains("null")) {
                // An empty department leaves the label and the icon unchanged.
            } else {
                tv_zhiyerenzhengname.setText(it)
            }
        })

        personalviewmodel!!.fansNum.observe(this, Observer {
            if (it == null || it.length == 0 || it.contains("null")) {
                tv_fans_nums.setText("0")
            } else {
                tv_fans_nums.setText(it)
            }
        })
        /*-------------------文章-------------------*/
        personalviewmodel!!.wznums.observe(this, Observer {
            if (it != null) {
                // Index 1 is the 文章 tab because of the add order in initView; this local tab1
                // shadows the field of the same name. A count of 12 gives "文章(12)".
                val tab1 = tablayout.getTabAt(1)
                if (tab1 != null) {
                    tab1.setText("文章(" + it + ")")
                }
            }
        })

        /*-------------------视频-------------------*/
        personalviewmodel!!.spnums.observe(this, Observer {
            if (it != null) {
                // Index 2 is the 视频 tab; a count of 3 gives "视频(3)".
                val tab2 = tablayout.getTabAt(2)
                if (tab2 != null) {
                    tab2.setText("视频(" + it + ")")
                }
            }
        })
    }

    override fun iniToolBar() {
        // Hides the centered toolbar title and paints the toolbar white.
        toolbar_center_tv.setVisibility(View.GONE)
        toolbar.setBackground(resources.getDrawable(R.color.white))
    }

    override fun initClick() {
        // These two listeners keep pager and tabs on the same index by hand: a swipe selects the
        // tab at the page's index, and a tab tap moves the pager to that tab's index. Positions
        // outside 0..2 are ignored.
        vp_grzx.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tablayout.getTabAt(0)?.select();
                    }
                    1 -> {
                        tablayout.getTabAt(1)?.select();
                    }
                    2 -> {
                        tablayout.getTabAt(2)?.select();
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        //tablayout
        tablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // tab!! throws if the library ever passes a null tab.
                when (tab!!.getPosition()) {
                    0 -> {
                        vp_grzx.currentItem = 0;
                    }
                    1 -> {
                        vp_grzx.currentItem = 1;
                    }
                    2 -> {
                        vp_grzx.currentItem = 2;
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })


        rl_fans.setOnClickListener { //粉丝
            val intent = Intent(this, FansNumPageActivity::class.java)
            // The fans screen gets the stored user id under "id", while the following screen below
            // always gets "0".
            intent.putExtra("id", SPUtil.getUserId(this))
            startActivity(intent)
        }

        rl_guanzhu.setOnClickListener { //关注
            val intent = Intent(this, AllAttentionPageActivity::class.java)
            intent.putExtra("id", "0")
            startActivity(intent)
        }


        // When the user info screen closes, onResume calls personCenter() again, but the header
        // text from SPUtil is read only in initView and is not refreshed then.
        iv_head_gr.setOnClickListener {
            startActivity(Intent(this, UserinfoPageActivity::class.java))
        }
    }


    // Serves the fixed list passed in: getItem returns the prebuilt instance at each position, and
    // getCount is the list size (3 here). FragmentPagerAdapter calls getItem only when no fragment
    // for that position is already attached.
    class myFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        listfragment: List<androidx.fragment.app.Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {
        private val listfragment: List<androidx.fragment.app.Fragment>

        init {
            this.listfragment = listfragment
        }

        override fun getItem(position: Int): Fragment {
            return listfragment.get(position)
        }

        override fun getCount(): Int {
            return listfragment.size
        }
    }
}
