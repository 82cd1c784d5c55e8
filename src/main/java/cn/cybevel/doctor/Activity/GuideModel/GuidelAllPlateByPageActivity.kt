/*
 * Runs an onboarding screen where the user picks plates to follow before moving on to
 * LaunchPageActivity. initView asks BanKuaiViewModel for all plates and for plate types. Each
 * LiveData observer refills its own list and calls setLayoutData, which, once both lists are
 * non-empty, prepends a "全部" type holding every plate, builds one PlateTypeGuideFragment per type
 * and attaches them to the pager. Follow toggles arrive as sticky EventBus strings; onMoonEvent
 * keeps the followed ids in stringid and updates the count label. The start button saves those ids
 * through SPUtil under "bkidall", while the other exit leaves without saving.
 */
package cn.cybevel.doctor.Activity.GuideModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiTypeListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel.BanKuaiViewModel
import cn.cybevel.doctor.Activity.LaunchModel.LaunchPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.BaseBanKuaiTypeListDateBean
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.NoScrollViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuidelAllPlateByPageActivity : BaseActivity() {
    /**
     * Type rows for the left-hand list; the adapter is built on this same list instance, so the
     * code changes it in place rather than replacing it.
     */
    var platetypedataBean: MutableList<AllPlateTypeByPage.DataData> = ArrayList()
    var banKuaiTypeListPageListAdapter : BanKuaiTypeListPageListAdapter?=null
    var baseBanKuaiTypeListDateBean: MutableList<BaseBanKuaiTypeListDateBean> = ArrayList()
    /**
     * Holds one page per type, in the same order as platetypedataBean, so a row position doubles
     * as a pager index.
     */
    var fragments = ArrayList<Fragment>()
    var banKuaiViewModel: BanKuaiViewModel? = null
    var nums = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_plate_by_bankuai)
        // The guard keeps a repeated call from registering twice; once registered, sticky events
        // posted before this screen opened are delivered.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        try {
            // remove returns true when the id was present, so each event toggles membership: with
            // stringid = ["a"], event "a" leaves [], and then event "b" gives ["b"].
            if (!stringid.remove(messageEvent)) stringid.add(messageEvent)
            // drop duplicate ids
            var hs: HashSet<String> = HashSet<String>(
                stringid
            )
            stringid.clear()
            // Rebuilding through the HashSet drops duplicates but does not keep insertion order.
            stringid.addAll(hs)
            findViewById<TextView>(R.id.tv_guanzhu).text="已关注 ${stringid.size}"
            // Clearing the sticky event stops the same toggle from being delivered again on a
            // later registration, which would flip it back.
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (ex: Exception) {
            Log.e("baoc","onMoonEvent: $ex")
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }


    var plateList = ArrayList<AllPlateTypeByPage.DataData.PlateListData>()
    var stringid: MutableList<String> = mutableListOf<String>() //加入的所有子分类的对应的id号列表

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        banKuaiViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BanKuaiViewModel::class.java
        )
        banKuaiViewModel!!.BanKuaiViewModel(this@GuidelAllPlateByPageActivity,this)
        // Two requests whose results come back through plateByPageBean and platetypeByPageBean,
        // observed below.
        banKuaiViewModel!!.getAllPlateByPage()
        banKuaiViewModel!!.getAllPalate()
        findViewById<RecyclerView>(R.id.recycler_plate_type).layoutManager=LinearLayoutManager(this@GuidelAllPlateByPageActivity)
        banKuaiTypeListPageListAdapter = BanKuaiTypeListPageListAdapter(
            R.layout.item_choose_plate_type_layout,
            platetypedataBean
        )
        findViewById<RecyclerView>(R.id.recycler_plate_type).adapter=banKuaiTypeListPageListAdapter
        banKuaiViewModel!!.plateByPageBean.observe(this@GuidelAllPlateByPageActivity,
            androidx.lifecycle.Observer {
                try {
                    if (it!=null){
                        plateList.clear()
                        for (i in it){
                            // Copies the id, name, url, subscribe count and subscribe status into
                            // a PlateListData.
                            plateList.add(
                                AllPlateTypeByPage.DataData.PlateListData(
                                    i.id,
                                    i.plateName,
                                    i.plateUrl,
                                    i.subscribeNum,
                                    i.subscribeStatus
                                )
                            )
                        }
                        // Either observer may finish first; setLayoutData does nothing until both
                        // lists are non-empty.
                        setLayoutData()
                    }
                } catch (ex: Exception) {
                }
            })
        banKuaiViewModel!!.platetypeByPageBean.observe(this@GuidelAllPlateByPageActivity,
            androidx.lifecycle.Observer {
                try {
                    if (it!=null){
                        platetypedataBean.clear()
                        // clear followed by addAll keeps the list the adapter was given, so its
                        // notifyDataSetChanged sees the new rows.
                        platetypedataBean.addAll(it)
                        setLayoutData()
                    }
                } catch (ex: Exception) {
                }
            })

    }

    override fun iniToolBar() {
        showToolbar(false)
    }

    override fun initClick() {
        banKuaiTypeListPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            SheZhiListPost(position)
            findViewById<NoScrollViewPager>(R.id.vp_plate).setCurrentItem(position)
            // A page kept alive beside the last one is redrawn to show follows made elsewhere.
            (fragments.getOrNull(position) as PlateTypeGuideFragment?)?.banKuaiList2PageListAdapter?.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tv_zjdl).setOnClickListener {
            val intent = Intent(
                this@GuidelAllPlateByPageActivity,
                LaunchPageActivity::class.java
            )
            startActivity(intent)
            // Leaves without writing any selection to SPUtil.
            finish()
        }

        findViewById<Button>(R.id.btn_kaishishiyong).setOnClickListener {
            var stringid1=""
            if (stringid.size!=0){
                for (i in stringid){
                    // Joins ids with a trailing comma: ["3","9"] becomes "3,9,", and no selection
                    // stores an empty string.
                    stringid1+="$i,"
                }
            }
            SPUtil.putString(this@GuidelAllPlateByPageActivity,"bkidall",stringid1)
            Log.e("用户选择的板块","引导页: $stringid1")
            val intent = Intent(
                this@GuidelAllPlateByPageActivity,
                LaunchPageActivity::class.java
            )
            startActivity(intent)
            finish()
        }
    }

    fun  setLayoutData(){
        try{
            if (plateList.size!=0 && platetypedataBean.size!=0){
                // The combined type goes in at index 0, so the first row and the first pager page
                // show every plate.
                platetypedataBean.add(0,AllPlateTypeByPage.DataData( "全部",plateList, "1"))
                // Every page holds the same object for a plate id, so a follow tapped on one page is
                // the state the others show and toggle.
                val shared = HashMap<String?, AllPlateTypeByPage.DataData.PlateListData>()
                // getOrPut keeps the first object seen for each id. The combined type is walked
                // first, so its entries become the shared ones: a plate with id 7 in another type
                // is swapped for the combined type's object.
                for (t in platetypedataBean) for (k in t.plateList.indices) t.plateList[k] = shared.getOrPut(t.plateList[k].id) { t.plateList[k] }
                for (i in platetypedataBean){
                    baseBanKuaiTypeListDateBean.add(BaseBanKuaiTypeListDateBean(i!!.plateList))
                }
                banKuaiTypeListPageListAdapter!!.notifyDataSetChanged()
                for (item in baseBanKuaiTypeListDateBean){
                    // Each page gets one type's plate list, which after the sharing step holds the
                    // common objects.
                    val fragment= PlateTypeGuideFragment.newInstance(item.lists)//新建fragment
                    fragments.add(fragment)
                }
                val contentAdapter = myFragmentPagerAdapter(getSupportFragmentManager(), fragments)
                findViewById<NoScrollViewPager>(R.id.vp_plate).adapter=contentAdapter
                // Opens on the combined type, matching the row at index 0.
                findViewById<NoScrollViewPager>(R.id.vp_plate).setCurrentItem(0) //显示第一个
            }
        }catch (ex:Exception){}
    }
    /**
     * The highlight is a single selection: every row is reset to "0" first, so the tapped row then
     * always reads "0" and the else branch sets it to "1".
     */
    fun SheZhiListPost(position: Int) {
        if (banKuaiTypeListPageListAdapter!!.data.size != 0) {
            for (item in banKuaiTypeListPageListAdapter!!.data) {
                item!!.iscilck = "0"
            }
        }
        if (banKuaiTypeListPageListAdapter!!.data.get(position)!!.iscilck == "1") {
            banKuaiTypeListPageListAdapter!!.data.get(position)!!.iscilck =
                "0"
        } else {
            banKuaiTypeListPageListAdapter!!.data.get(position)!!.iscilck =
                "1"
        }
        banKuaiTypeListPageListAdapter!!.notifyDataSetChanged()
    }

    class myFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val listfragment: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(index: Int): Fragment {
            // Returns the prebuilt fragment rather than creating one, so the pager shows the same
            // instances held in fragments.
            return listfragment[index]
        }

        override fun getCount(): Int {
            return listfragment.size
        }

        override fun getItemPosition(`object`: Any): Int {
            //这里是为了屏蔽掉默认的Adapter更新机制。

            return POSITION_NONE
            //返回NONE方便使用notifyDataSetChanged()方法，刷新。


        }
    }

}
