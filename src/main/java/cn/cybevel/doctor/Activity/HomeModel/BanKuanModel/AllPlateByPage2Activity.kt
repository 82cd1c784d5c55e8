/*
 * Shows all plates grouped by type. A RecyclerView of types picks which page of a
 * NoScrollViewPager is shown, and each page is a PlateTypeFragment listing that type's plates.
 * BanKuaiViewModel fetches two lists, all plates and plates grouped by type. Each observer stores
 * its list and calls setLayoutData, which waits until both have arrived, adds a leading "全部" type
 * that holds every plate, and rebuilds the pages. A sticky "isLogin" EventBus string, received
 * between register in onCreate and unregister in onDestroy, fetches both lists again.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiTypeListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Fragment.PlateTypeFragment
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel.BanKuaiViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.BaseBanKuaiTypeListDateBean
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.NoScrollViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllPlateByPage2Activity : BaseActivity() {
    /**
     * Created in initView; calls made before that throw NullPointerException, which the callers
     * here catch.
     */
    var banKuaiViewModel: BanKuaiViewModel? = null
    var banKuaiTypeListPageListAdapter: BanKuaiTypeListPageListAdapter? = null

    var nums = 0
    /**
     * The same list instance is handed to the type adapter, so clear, addAll and add on it change
     * what the adapter shows.
     */
    var platetypedataBean = mutableListOf<AllPlateTypeByPage.DataData>()
    /**
     * One entry per type wrapping that type's plate list, in the same order as platetypedataBean
     * and so as fragments.
     */
    var baseBanKuaiTypeListDateBean = mutableListOf<BaseBanKuaiTypeListDateBean>()
    var fragments = ArrayList<Fragment>()
    /**
     * Cleared and refilled in place, so the "全部" entry built from it keeps the same instance
     * between rebuilds.
     */
    var plateList: ArrayList<AllPlateTypeByPage.DataData.PlateListData> =
        ArrayList<AllPlateTypeByPage.DataData.PlateListData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_plate_by_page2)
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Being sticky, an "isLogin" posted before registration is still delivered on register. It is
     * removed only after both fetches start, so a throw leaves it sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public fun onMoonEvent(messageEvent: String) {
        if (messageEvent.equals("isLogin")) {
            try {
                banKuaiViewModel!!.getAllPlateByPage()
                banKuaiViewModel!!.getAllPalate()
                EventBus.getDefault().removeStickyEvent(messageEvent)
            } catch (e: Exception) {
            }
        }
    }

    override fun initView() {
        banKuaiViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BanKuaiViewModel::class.java)
        Log.e("token", "hasToken=" + (SPUtil.getToken(this) != null))

        banKuaiViewModel!!.BanKuaiViewModel(this, this)
        banKuaiViewModel!!.getAllPlateByPage()
        banKuaiViewModel!!.getAllPalate()
        findViewById<RecyclerView>(R.id.recycler_plate_type).layoutManager = LinearLayoutManager(this)
        banKuaiTypeListPageListAdapter = BanKuaiTypeListPageListAdapter(R.layout.item_choose_plate_type_layout, platetypedataBean)
        findViewById<RecyclerView>(R.id.recycler_plate_type).adapter = banKuaiTypeListPageListAdapter


        // Copies each received plate into a new PlateListData with its id, name, url, subscribe
        // count and status.
        banKuaiViewModel!!.plateByPageBean.observe(this, Observer {
            try {
                it?.apply {
                    plateList.clear()
                    it.forEach {
                        plateList.add(AllPlateTypeByPage.DataData.PlateListData(it.id, it.plateName, it.plateUrl, it.subscribeNum, it.subscribeStatus))
                    }
                    setLayoutData()
                }

            } catch (e: Exception) {
            }


        })
        banKuaiViewModel!!.platetypeByPageBean.observe(this, Observer {
            try {
                it?.apply {
                    platetypedataBean.clear()
                    platetypedataBean.addAll(it)
                    setLayoutData()
                }

            } catch (e: Exception) {
            }

        })
    }

    override fun iniToolBar() {
        setBarTitle("全部版块")
    }

    override fun initClick() {
        // Marks the tapped type and shows the page at the same index; index 0 is "全部".
        banKuaiTypeListPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            SheZhiListPost(position)
            findViewById<NoScrollViewPager>(R.id.vp_plate).currentItem = position
            // A page kept alive beside the last one is redrawn to show follows made elsewhere.
            (fragments.getOrNull(position) as PlateTypeFragment?)?.banKuaiList2PageListAdapter?.notifyDataSetChanged()
        }
    }

    class myFragmentPagerAdapter(private val fragmentManager: FragmentManager, private val listfragment: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager) {


        override fun getItem(arg0: Int): Fragment {
            return listfragment[arg0]
        }

        override fun getCount(): Int {
            return listfragment.size
        }


        /**
         * Reports every page as no longer in place, so the pager asks for its pages again whenever
         * the data set changes.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    fun setLayoutData() {
        try {
            // Returns until both lists are non-empty, so the result does not depend on which
            // response arrives first.
            if (this.plateList.size == 0) {
                return
            }
            if (this.platetypedataBean.size == 0) {
                return
            }

            // Drops a "全部" entry left by an earlier run, found by identity with plateList. With
            // types [A, B], repeated calls keep [全部, A, B] rather than stacking entries.
            platetypedataBean.removeAll { it.plateList === plateList }
            platetypedataBean.add(0, AllPlateTypeByPage.DataData("全部", plateList, "1"))
            // Every page holds the same object for a plate id, so a follow tapped on one page is
            // the state the others show and toggle.
            val shared = HashMap<String?, AllPlateTypeByPage.DataData.PlateListData>()
            // The first object seen for an id is kept in every slot. "全部" is at index 0, so its
            // objects win: plate id 7 in type B is replaced by the 全部 copy.
            for (t in platetypedataBean) for (k in t.plateList.indices) t.plateList[k] = shared.getOrPut(t.plateList[k].id) { t.plateList[k] }




            baseBanKuaiTypeListDateBean.clear()
            platetypedataBean.forEach {

                baseBanKuaiTypeListDateBean.add(BaseBanKuaiTypeListDateBean(it.plateList))

            }




            banKuaiTypeListPageListAdapter!!.notifyDataSetChanged()
            // Builds new fragments and a new adapter on each rebuild, one page per type entry.
            fragments.clear()
            baseBanKuaiTypeListDateBean.forEach {
                val fragment = PlateTypeFragment.newInstance(it.lists)
                fragments.add(fragment)


            }
            val adapter = myFragmentPagerAdapter(supportFragmentManager, fragments)


            findViewById<NoScrollViewPager>(R.id.vp_plate).adapter = adapter
            // Returns to the "全部" page; the iscilck marks in the type list are not changed here.
            findViewById<NoScrollViewPager>(R.id.vp_plate).currentItem = 0

        } catch (e: Exception) {
        }
    }

    /**
     * Sets every type's iscilck to "0", then flips the tapped one. Since it was just reset, the
     * tapped row always ends up "1", and the others stay "0".
     */
    fun SheZhiListPost(position: Int) {

        if (banKuaiTypeListPageListAdapter!!.data.size != 0) {
            for (shuju in banKuaiTypeListPageListAdapter!!.data) {
                shuju.iscilck = "0"
            }
        }
        if (banKuaiTypeListPageListAdapter!!.data[position].iscilck == "1") {
            banKuaiTypeListPageListAdapter!!.data[position].iscilck = "0"
        } else {
            banKuaiTypeListPageListAdapter!!.data[position].iscilck = "1"

        }
        banKuaiTypeListPageListAdapter!!.notifyDataSetChanged()


    }


}
