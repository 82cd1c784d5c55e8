/*
 * Shows a video discussion section with three lists that share one activity-scoped HomeViewModel:
 * a paged vertical video list, a horizontal strip of the user's plates, and a list of recommended
 * plates with subscribe toggles. initView builds the adapters and LiveData observers, and
 * initClick then attaches listeners to those adapters. User actions and pull gestures call request
 * methods on the view model. The observers copy each result into the backing mutable lists and
 * notify the matching adapter. Loading usually begins in changeUi, which runs when the view model
 * emits a refresh signal and a saved login flag is true.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BankuaiSPPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Adapter.SPSectionHeadPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiShiPingBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 *视频研讨板块
 */
class SPSectionPageFragment : Fragment() {

    /**
     * Time in milliseconds of the last refresh that getRefresh accepted. It starts at 0, so the
     * first refresh always passes the one-second throttle.
     */
    private var lastClick = 0L
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * Page number of the video list that was last requested. getRefresh resets it to 1, and
     * getMore increments it before each request.
     */
    private var page = 1
    /**
     * Total page count as text, set by the spspages observer. It falls back to "1" when the
     * observer gets null, and getMore parses it with toInt, so it must hold integer text.
     */
    private var pageCount="1"
    var banKuaiShiPingListAdapter: BankuaiSPPageListAdapter? = null
    /**
     * Backing list for the video adapter. The adapter holds this same instance, so the list is
     * changed in place and never reassigned.
     */
    var shiPingBean: MutableList<BanKuaiShiPingBean.DataData.RecordsData> = ArrayList()

    var sectionHeadPageListAdapter: SPSectionHeadPageListAdapter? = null
    /**
     * Backing list for the horizontal plate strip. Position 0 is treated as the entry that opens
     * the all-plates screen.
     */
    var sectionHeadBeans: MutableList<PlateGetMyPlateBean.DataData> = ArrayList()


    var banKuaiListPageListAdapter: BanKuaiListPageListAdapter? = null
    var plateDataBeans: MutableList<PlateGetAllPlateByPageBean.DataData> = ArrayList()

    var rootView: View? = null
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so the same rootView is returned if the view is created
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xsq_bk_recycleviewer_page, container, false)
        }
        return rootView
    }


    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SPSectionPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun changeUi() {
        // The login state comes from a saved boolean under "isLogin". When it is true, the
        // placeholder is hidden and all three lists are reloaded. When it is false, only the
        // placeholder is shown and no request is made.
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            requireView().findViewById<View>(R.id.nologin_layout).setVisibility(View.GONE)
            getRefresh()
        } else {
            requireView().findViewById<View>(R.id.nologin_layout).setVisibility(View.VISIBLE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because initClick dereferences the three adapters with !! and
        // they are created in initView.
        initView()
        initClick()
    }

    /**
     * @description 点击事件
     */
    fun initClick() {
        requireView().findViewById<Button>(R.id.btn_login_rigister).setOnClickListener {

            try {
                // The callback is empty, so this call only performs whatever checkLogin does. If
                // it throws, the login screen is opened directly instead.
                LoginManage.checkLogin(requireActivity(),object: LoginManage.goToCheck {
                    override fun toDo() {

                    }
                })
            }catch (e:Exception){
                startActivity(android.content.Intent(context, LoginPageActivity::class.java))
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_huanyipi_bk).setOnClickListener {
            // Asks for another batch of recommended plates. The result arrives through the
            // plateByPageBean observer, which replaces plateDataBeans.
            homeViewModel.getRecommendPlateByPage()
        }

        // Position 0 opens the all-plates screen. Any other position sends that plate's id, name,
        // image URL and subscriber count, with subscribeStatus fixed to "1" and nums to "2". Any
        // exception while building or starting the intent is ignored.
        sectionHeadPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                startActivity(android.content.Intent(context, AllPlateByPage2Activity::class.java))
            } else {
                try {
                    val intent = android.content.Intent(context, BanKuaiListPageActivity::class.java)
                    intent.putExtra("nums", "2")
                    intent.putExtra("id", sectionHeadBeans[position].id)
                    intent.putExtra("plateName", sectionHeadBeans[position].plateName)
                    intent.putExtra("plateUrl", sectionHeadBeans[position].plateUrl)
                    intent.putExtra("subscribeStatus", "1")
                    intent.putExtra(
                        "subscribeNum",
                        sectionHeadBeans[position].subscribeNum
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }

        // Records the tapped position and clears requireRead on that item before opening the
        // detail screen, so the adapter redraws it as read. The isfresh observer only reloads
        // while positions is 0.
        banKuaiShiPingListAdapter!!.setOnItemClickListener { adapter, view, position ->
            positions = position

            shiPingBean[position].requireRead = 0
            banKuaiShiPingListAdapter!!.notifyDataSetChanged()
            val intent = android.content.Intent(activity, ShiPingDetailPageActivity::class.java)
            intent.putExtra("id", shiPingBean[position].id)
            startActivity(intent)
        }


        // Child clicks are split by view id. rl_bk_list opens the plate's list screen with the
        // plate's own subscribeStatus, and tv_gz_type toggles the subscription.
        banKuaiListPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            // 子控件id
            try {
                when (view.id) {
                    R.id.rl_bk_list -> {
                        val intent =
                            android.content.Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "2")
                        intent.putExtra("id", plateDataBeans[position].id)
                        intent.putExtra("plateName", plateDataBeans[position].plateName)
                        intent.putExtra(
                            "plateUrl",
                            plateDataBeans[position].plateUrl
                        )
                        intent.putExtra(
                            "subscribeStatus",
                            plateDataBeans[position].subscribeStatus
                        )
                        intent.putExtra(
                            "subscribeNum",
                            plateDataBeans[position].subscribeNum
                        )

                        startActivity(intent)

                    }
                    R.id.tv_gz_type -> {
                        // The local status is flipped and redrawn before the request is sent. A
                        // status other than "1" becomes "1" and calls plateSubscribe with "0". A
                        // status of "1" becomes "0" and calls it with "1".
                        if (plateDataBeans[position].subscribeStatus != "1") {
                            plateDataBeans[position].subscribeStatus = "1"
                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            val id: String = plateDataBeans[position].id
                            homeViewModel.plateSubscribe(id, "0")
                        } else {
                            plateDataBeans[position].subscribeStatus = "0"

                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            val id: String = plateDataBeans[position].id
                            homeViewModel.plateSubscribe(id, "1")
                        }
                    }

                }
            } catch (e: Exception) {
            }
        }


    }

    /**
     * @description 上下拉监听
     */
    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_bk).layoutManager =
            LinearLayoutManager(context)
        banKuaiShiPingListAdapter = BankuaiSPPageListAdapter(
            R.layout.item_search_video_layout,
            shiPingBean
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_bk).adapter =
            banKuaiShiPingListAdapter
        // The adapter shows this layout when shiPingBean is empty.
        val view3: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        banKuaiShiPingListAdapter!!.setEmptyView(view3)


        val ms3 = LinearLayoutManager(context)
        ms3.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_attention_bk).layoutManager =
            ms3
        sectionHeadPageListAdapter = SPSectionHeadPageListAdapter(
            R.layout.item_section_head_page,
            sectionHeadBeans
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_attention_bk).adapter =
            sectionHeadPageListAdapter

        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).layoutManager =
            LinearLayoutManager(context)
        banKuaiListPageListAdapter = BanKuaiListPageListAdapter(
            R.layout.item_all_bankuai_layout,
            plateDataBeans
        )
        // Nested scrolling is turned off for this list, and the SmartRefreshLayout handles the
        // pull gestures.
        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).adapter =
            banKuaiListPageListAdapter


        // 刷新上下拉
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                getRefresh()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                getMore()
            }
        // Content touches are blocked while a refresh or load-more is running, so list clicks
        // cannot change the backing lists mid-request.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)

        // These observers are bound to the fragment view's lifecycle, so they are removed when the
        // view is destroyed.
        homeViewModel.isfreshlogin.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Any non-null emission re-checks the login flag. This lets a login elsewhere hide
                // the placeholder and start loading.
                changeUi()
            }
        })
        homeViewModel.isfresh.observe(viewLifecycleOwner, Observer {
            if (it != null) {
               // Reloads only when positions is still 0. After a video at a later position has
               // been opened, this signal no longer refreshes the screen.
               if (positions==0){
                   changeUi()
               }
            }
        })

        // 全部版块
        homeViewModel.plateByPageBean.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The recommended-plates list is replaced as a whole on every non-null result, and
                // null results are ignored.
                plateDataBeans.clear()
                plateDataBeans.addAll(it)
                banKuaiListPageListAdapter!!.notifyDataSetChanged()
            }
        })

        // 我的版块
        homeViewModel.headDataListSection.observe(viewLifecycleOwner, Observer {
            // The strip is always cleared. A null result leaves a single placeholder entry with id
            // "0" and the all-plates name, which the click handler at position 0 opens as the
            // all-plates screen.
            sectionHeadBeans.clear()
            if (it != null) {
                sectionHeadBeans.addAll(it)
            } else {
                val p = PlateGetMyPlateBean.DataData()
                p.id = "0"
                p.plateName = "全部版块"
                sectionHeadBeans.add(p)
            }
            sectionHeadPageListAdapter!!.notifyDataSetChanged()
        })

        // 视屏List
        homeViewModel.banKuaiShiPingBean.observe(viewLifecycleOwner, Observer { dataData ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (dataData != null) {
                // An empty page disables load-more and shows cv_xsq_bk. The list is cleared only
                // when page is 1. For example, an empty result for page 3 keeps the items from
                // pages 1 and 2.
                if (dataData.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    requireView().findViewById<View>(R.id.ll_section_head_page).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.cv_xsq_bk).visibility = View.VISIBLE
                    if (page == 1) {
                        shiPingBean.clear()
                    }
                    banKuaiShiPingListAdapter!!.notifyDataSetChanged()
                } else {
                    // A non-empty page re-enables load-more and hides cv_xsq_bk. Page 1 replaces
                    // the list, and later pages append, so page 2 adds its ten items after page
                    // 1's ten.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                    requireView().findViewById<View>(R.id.ll_section_head_page).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.cv_xsq_bk).visibility = View.GONE
                    if (page == 1) {
                        shiPingBean.clear()
                    }
                    shiPingBean.addAll(dataData)
                    banKuaiShiPingListAdapter!!.notifyDataSetChanged()
                }
            }
        })

        homeViewModel.spspages.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getMore() {
        // Example: with pageCount "3" and page 3, the layout is marked as having no more data and
        // a toast is shown. With page 2, page becomes 3 and that page is requested with a size of
        // 10.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            page += 1
            homeViewModel.getPlateRecommendVideoPage(page.toString(), "1", "10")
        }
    }

    /**
     * Position of the video last tapped. It gates the isfresh observer.
     */
    var positions = 0
    private fun getRefresh() {
        // Throttle: a refresh within 1000 ms of the last accepted one only stops the indicators.
        // For example, if a refresh was accepted at 5000 ms, a call at 5800 ms is ignored because
        // the gap of 800 is not more than 1000.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // A refresh always restarts at page 1 and also reloads the plate strip and the recommended
        // plates. lastClick is stamped only after all three requests have been issued.
        page = 1
        homeViewModel.getPlateRecommendVideoPage(page.toString(), "1", "10")
        homeViewModel.getHeadSection()
        homeViewModel.getRecommendPlateByPage()
        lastClick = System.currentTimeMillis()
    }
}
