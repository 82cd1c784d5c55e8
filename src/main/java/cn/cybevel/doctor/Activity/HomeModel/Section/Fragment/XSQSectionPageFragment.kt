/*
 * Shows three lists on one screen: a vertical feed of recommended articles, a horizontal strip of
 * followed sections, and a vertical list of recommended sections. All three are filled from
 * LiveData on a HomeViewModel that is shared with the host activity. initView builds the adapters
 * over the fragment's own mutable lists and registers the observers. initClick then attaches click
 * handlers to those adapters, so it must run after initView. Loading starts when the login refresh
 * signals emit: changeUi reads the stored login flag and either requests data through getRefresh
 * and getBanSearch, or shows the login prompt. The page and pageCount fields drive pull-up paging,
 * and positions remembers the last tapped feed row.
 */
package cn.cybevel.doctor.Activity.HomeModel.Section.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity
import cn.cybevel.doctor.Activity.HomeModel.Section.Adapter.XSQSectionHeadPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Section.Adapter.XSQSectionPageListAdapter
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class XSQSectionPageFragment : Fragment() {
    //param
    private var param1: String? = null
    private var param2: String? = null
    /**
     * These keys are instance properties, so newInstance reads them through the new fragment
     * inside apply; writer and reader therefore use the same strings.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Cached layout; onCreateView inflates it only once and returns the same View when the
     * fragment's view is recreated.
     */
    var rootView: View? = null


    //Adapte
    var banKuaiListPageListAdapter: BanKuaiListPageListAdapter? = null
    /**
     * Created in initView; initClick and the observers dereference these adapters with !!, so they
     * must exist before either runs.
     */
    var sectionPageListAdapter: XSQSectionPageListAdapter? = null
    var sectionHeadPageListAdapter: XSQSectionHeadPageListAdapter? = null

    //beans
    var plateDataList: MutableList<RecommendArticleBean.DataBean.RecordsBean> = ArrayList()
    /**
     * Backing list of the horizontal strip; the click handler treats index 0 as the entry that
     * opens the full section list.
     */
    var sectionHeadBeans: MutableList<PlateGetMyPlateBean.DataData> = ArrayList()


    /**
     * One-based page of the feed; getRefresh resets it to 1 and getMore increments it.
     */
    private var page = 1
    /**
     * Total page count as a string from platepages; getMore parses it with toInt.
     */
    private var pageCount: String = "1"
    /**
     * Time in milliseconds of the last refresh request that was actually sent, used by the
     * one-second throttle in getRefresh.
     */
    private var lastClick: Long = 0

    //public
    var images = ArrayList<String>()
    /**
     * Index of the last tapped feed row; the plateisfocus observer reads it to find the author,
     * and the isfresh observer only reloads while it is 0.
     */
    var positions: Int = 0
    /**
     * Backing list of the recommended-section adapter; its contents are replaced from
     * plateByPageBean.
     */
    var plateDataBeans: MutableList<PlateGetAllPlateByPageBean.DataData> = mutableListOf<PlateGetAllPlateByPageBean.DataData>()


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XSQSectionPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only on the first call; later calls return the stored view
        // unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xsq_bk_recycleviewer_page, container, false)//view为fragment的布局
        }
        // rootView 已存在时不重复加载布局，直接返回原来存储的View。
        return rootView
    }
    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * When the stored "isLogin" flag (default false) is true, this hides the login prompt and
     * starts loading. Otherwise it only shows the prompt and requests nothing.
     */
    private fun changeUi() {
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.GONE
            getRefresh()
            getBanSearch()
        } else {
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.VISIBLE
        }
    }

    /**
     * initView must run before initClick, because initClick attaches listeners to adapters that
     * initView creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //初始化页面UI
        initView()
        //初始化页面UI点击事件
        initClick()
    }

    fun initClick() {
        //登录按钮
        requireView().findViewById<Button>(R.id.btn_login_rigister).setOnClickListener {
            try {
                // The login check is given an empty callback; if it throws, the fragment opens
                // LoginPageActivity directly instead.
                LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                    override fun toDo() {
                    }
                })
            } catch (e: java.lang.Exception) {
                startActivity(Intent(context, LoginPageActivity::class.java))
            }
        }
        //刷新按钮
        requireView().findViewById<LinearLayout>(R.id.ll_huanyipi_bk).setOnClickListener {
            // The new recommended-section list arrives through the plateByPageBean observer, not
            // here.
            homeViewModel.getRecommendPlateByPage()
        }

        // Position 0 opens the full section list. Any other position opens that section with
        // subscribeStatus and nums fixed to "1". Exceptions are swallowed, so a stale index does
        // nothing.
        sectionHeadPageListAdapter!!.setOnItemClickListener { adapter, view, i ->
            try {
                if (i == 0) {
                    startActivity(Intent(context, AllPlateByPage2Activity::class.java))
                } else {
                    val intent = Intent(context, BanKuaiListPageActivity::class.java)
                    intent.putExtra("id", sectionHeadBeans[i].id)
                    intent.putExtra("plateName", sectionHeadBeans[i].plateName)
                    intent.putExtra("plateUrl", sectionHeadBeans[i].plateUrl)
                    intent.putExtra("subscribeStatus", "1")
                    intent.putExtra("subscribeNum", sectionHeadBeans[i].subscribeNum)
                    intent.putExtra("nums", "1")
                    startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }

        // Each branch stores the tapped row in positions before acting, so later observers can
        // find the row.
        sectionPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            try {
                when (view.id) {
                    R.id.ll_xuexiquan -> {
                        positions = i
                        // The row is marked as read and redrawn before the detail screen opens.
                        plateDataList[i].requireRead = 0
                        sectionPageListAdapter!!.notifyDataSetChanged()
                        val intent = Intent(context, ArticleDetailActivity::class.java)
                        intent.putExtra("id", plateDataList[i].id)
                        intent.putExtra("titles", plateDataList[i].title)
                        startActivity(intent)
                    }
                    //点击用户头像
                    R.id.img_photo -> {
                        positions = i
                        val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", plateDataList[i].authorId)
                        val isgz = plateDataList[i].isFocus
                        // A null follow state is sent as "0".
                        if (isgz != null) {
                            intent.putExtra("isgz", isgz)
                        } else {
                            intent.putExtra("isgz", "0")
                        }
                        startActivity(intent)
                    }
                    //点击关注
                    R.id.section_button_guanzhu -> {
                        positions = i
                        // Sends "1" when the author is not followed (isFocus 0 or null) and "0"
                        // otherwise. The local isFocus is not changed here; the plateisfocus
                        // observer updates it when the result arrives.
                        if (plateDataList[i].isFocus != null) {
                            if (plateDataList[i].isFocus!! == 0) {
                                homeViewModel.userInfofocusAuthor_pla(
                                    plateDataList[i].authorId,
                                    "1", ""
                                )
                            } else {
                                homeViewModel.userInfofocusAuthor_pla(
                                    plateDataList[i].authorId,
                                    "0", ""
                                )
                            }
                        } else {
                            //未关注
                            homeViewModel.userInfofocusAuthor_pla(
                                plateDataList[i].authorId,
                                "1", ""
                            )
                        }
                    }
                    //点击图片1
                    R.id.iv1 -> {
                        positions = i
                        // The four image branches differ only in "pos", which is the starting
                        // index as a string: "0", "1" and "2" for the three thumbnails and "3" for
                        // the more-images tile.
                        if (images.size > 0) {
                            images.clear()
                        }
                        // The buffer is refilled with every URL of the tapped row, not only the
                        // tapped image.
                        for (url in plateDataList[i].imageList) {
                            images.add(url)
                        }
                        val intent = Intent(context, PhotoViewListPageActivity::class.java)
                        intent.putExtra("pos", "0")
                        intent.putStringArrayListExtra("imageurs", images)
                        startActivity(intent)
                    }
                    //点击图片2
                    R.id.iv2 -> {
                        positions = i
                        if (images.size > 0) {
                            images.clear()
                        }
                        for (url in plateDataList[i].imageList) {
                            images.add(url)
                        }
                        val intent = Intent(context, PhotoViewListPageActivity::class.java)
                        intent.putExtra("pos", "1")
                        intent.putStringArrayListExtra("imageurs", images)
                        startActivity(intent)
                    }
                    //点击图片3
                    R.id.iv3 -> {
                        positions = i
                        if (images.size > 0) {
                            images.clear()
                        }
                        for (url in plateDataList[i].imageList) {
                            images.add(url)
                        }
                        val intent = Intent(context, PhotoViewListPageActivity::class.java)
                        intent.putExtra("pos", "2")
                        intent.putStringArrayListExtra("imageurs", images)
                        startActivity(intent)
                    }
                    //点击更多图片
                    R.id.rl_img_more -> {
                        positions = i
                        if (images.size > 0) {
                            images.clear()
                        }
                        for (url in plateDataList[i].imageList) {
                            images.add(url)
                        }
                        val intent = Intent(context, PhotoViewListPageActivity::class.java)
                        intent.putExtra("pos", "3")
                        intent.putStringArrayListExtra("imageurs", images)
                        startActivity(intent)
                    }
                }
            } catch (e: java.lang.Exception) {
            }

        }
        //板块列表
        banKuaiListPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            try {
                // Plate-list clicks either toggle the subscription or open the section. Exceptions
                // are swallowed like the other handlers.
                when (view.id) {
                    R.id.tv_gz_type -> {
                        // The local status is flipped and redrawn before the request is sent, and
                        // the second argument is the previous state. For example, status "0"
                        // becomes "1" locally and plateSubscribe is called with "0".
                        if (plateDataBeans[i].subscribeStatus != "1") {
                            plateDataBeans[i].subscribeStatus = "1"
                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            homeViewModel.plateSubscribe(plateDataBeans[i].id, "0")
                        } else {
                            plateDataBeans[i].subscribeStatus = "0"
                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            homeViewModel.plateSubscribe(plateDataBeans[i].id, "1")
                        }
                    }
                    R.id.rl_bk_list -> {
                        val intent = Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "1")
                        intent.putExtra("id", plateDataBeans[i].id)
                        intent.putExtra("plateName", plateDataBeans[i].plateName)
                        intent.putExtra("plateUrl", plateDataBeans[i].plateUrl)
                        // Unlike the header strip, this passes the row's current subscription
                        // status.
                        intent.putExtra("subscribeStatus", plateDataBeans[i].subscribeStatus)
                        intent.putExtra("subscribeNum", plateDataBeans[i].subscribeNum)
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Sets up the three RecyclerViews, the refresh and load-more callbacks, and every ViewModel
     * observer, all scoped to viewLifecycleOwner.
     */
    fun initView() {
        /**************学习圈**************/
        requireView().findViewById<RecyclerView>(R.id.recycler_bk).layoutManager =
            LinearLayoutManager(context)
        // The adapter wraps plateDataList itself, so the observers' clear and addAll calls show up
        // after a notify.
        sectionPageListAdapter =
            XSQSectionPageListAdapter(R.layout.item_xuexiquan_page, plateDataList)
        requireView().findViewById<RecyclerView>(R.id.recycler_bk).adapter = sectionPageListAdapter
        //无数据
        var view = layoutInflater.inflate(R.layout.layout_nodata, null)
        // Shown by the adapter while plateDataList is empty.
        sectionPageListAdapter!!.setEmptyView(view)

        /*************版块****************/
        val linearLayoutManager = LinearLayoutManager(context)
        // The followed-section strip scrolls sideways.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_attention_bk).layoutManager =
            linearLayoutManager
        sectionHeadPageListAdapter = XSQSectionHeadPageListAdapter(
            R.layout.item_section_head_page,
            sectionHeadBeans
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_attention_bk).adapter =
            sectionHeadPageListAdapter

        /*************板块列表*************/
        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).layoutManager =
            LinearLayoutManager(context)
        banKuaiListPageListAdapter =
            BanKuaiListPageListAdapter(R.layout.item_all_bankuai_layout, plateDataBeans)
        // Nested scrolling is turned off, so this list scrolls together with its parent instead of
        // on its own.
        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.recycler_tj_bk).adapter =
            banKuaiListPageListAdapter



        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Pull-down goes through getRefresh, so a second pull within one second only closes
            // the indicator.
            getRefresh()
        }
        //加载
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        // Touches on the content are blocked while a load or refresh is running.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true)

        //刷新推荐登录
        homeViewModel.isfreshlogin.observe(viewLifecycleOwner, Observer { freshbean ->
            if (freshbean != null) {
                // Any non-null emission triggers a login-dependent reload.
                changeUi()
            }
        })
        //刷新登录
        homeViewModel.isfresh.observe(viewLifecycleOwner, Observer { freshbean ->
            if (freshbean != null) {
                // This signal only reloads while the last tapped feed row is index 0.
                if (positions == 0) {
                    changeUi()
                }
            }
        })
        //数据
        homeViewModel.plateByPageBean.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Contents are replaced, not appended, on each emission.
                plateDataBeans.clear()
                plateDataBeans.addAll(it)
                banKuaiListPageListAdapter!!.notifyDataSetChanged()
            }
        })


        homeViewModel.headDataListSection.observe(viewLifecycleOwner, Observer {
            try {
                // The list is cleared before branching. A null result leaves one placeholder entry
                // with id "0" and stores the follow flag as "0". A non-null result, even an empty
                // one, stores "1".
                sectionHeadBeans.clear()
                if (it != null) {
                    sectionHeadBeans.addAll(it)
                    SPUtil.putString(context, "isFowllowBanKuai", "1")
                } else {
                    val data = PlateGetMyPlateBean.DataData()
                    data.id = "0"
                    data.plateName = "全部版块"
                    sectionHeadBeans.add(data)
                    SPUtil.putString(context, "isFowllowBanKuai", "0")
                }
                sectionHeadPageListAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                // Failures are only logged, so the strip keeps whatever state the clear left it
                // in.
                Log.e("推荐版块", "initView: $e")
            }
        })

        homeViewModel.plateDataList.observe(viewLifecycleOwner, Observer {
            // Both indicators are closed on every emission, including null, so a failed load does
            // not leave the spinner running.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                // An empty page turns off load-more and shows cv_xsq_bk. Rows are cleared only on
                // page 1, so an empty later page keeps the rows already loaded.
                if (it.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(false)
                    requireView().findViewById<View>(R.id.ll_section_head_page).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.cv_xsq_bk).visibility = View.VISIBLE
                    if (page == 1) plateDataList.clear()
                    sectionPageListAdapter!!.notifyDataSetChanged()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .setEnableLoadMore(true)
                    requireView().findViewById<View>(R.id.ll_section_head_page).visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.cv_xsq_bk).visibility = View.GONE
                    // Page 1 replaces the list and later pages append to it. For example, a second
                    // page of 10 rows grows the list from 10 to 20.
                    if (page == 1) plateDataList.clear()
                    plateDataList.addAll(it)
                    sectionPageListAdapter!!.notifyDataSetChanged()
                }
            }
        })
        // A null page count becomes "1", which makes getMore stop after the first page.
        homeViewModel.platepages.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        })
        //关注
        homeViewModel.plateisfocus.observe(viewLifecycleOwner, Observer {
            // Every row whose authorId matches the row at positions gets the new follow state: 0
            // when the result is "0", 1 otherwise. The counter i runs alongside the loop to index
            // the same row.
            if (it != null) {
                if (it == "0") {
                    var i = 0
                    for (isgz in plateDataList) {
                        if (isgz.authorId == plateDataList[positions].authorId) {
                            plateDataList[i].isFocus = 0
                        }
                        i++
                    }
                } else {
                    var i = 0
                    for (isgz in plateDataList) {
                        if (isgz.authorId == plateDataList[positions].authorId) {
                            plateDataList[i].isFocus = 1
                        }
                        i++
                    }
                }
                sectionPageListAdapter!!.notifyDataSetChanged()
            }
        })

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Scoped to the host activity, so this fragment shares the instance, and its LiveData, with
     * the activity and any other fragment using activityViewModels.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Section ids read from storage and waiting to be sent by getBanSearch.
     */
    var datastringlist = mutableListOf<String>()
    /*版块ID*/
    fun getBanSearch() {
        try {
            // The stored "bkidall" value is a comma-separated id list. It is read and then reset
            // to empty, so each id is sent only once.
            if (SPUtil.getbkidall(context).length != 0) {
                datastringlist = SPUtil.getbkidall(context).split(",").toMutableList()
                SPUtil.putString(context, "bkidall", "")
            }
            //全部板块
            if (datastringlist.size != 0) {
                for (id in datastringlist) {
                    Log.e("用户选择的板块", "initClick: $id")
                    // Empty pieces from the split are skipped. For example, "3,,7" yields two
                    // calls, for "3" and "7".
                    if (id.length != 0)
                        homeViewModel.plateSubscribelishi(id)
                }
                // Cleared after sending, so a later call with nothing stored sends nothing.
                datastringlist.clear()
            }

        } catch (e: Exception) {
        }
    }

    //上拉加载
    private fun getMore() {
        // Stops when the current page has reached the total. For example, with pageCount "3" and
        // page 3, it closes the indicators, marks no more data and shows a toast instead of
        // requesting.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // The page is incremented before the request, so the observer sees page > 1 and
            // appends instead of replacing.
            page++
            homeViewModel.getPlateRecommendArticlePage(page.toString(), "1", "10")
        }
    }

    /*下拉刷新*/
    private fun getRefresh() {
        // Refreshes closer than 1000 ms are dropped. For example, with lastClick at 5000 and the
        // clock at 5600, the gap is 600, so only the indicators are closed.
        if (System.currentTimeMillis() - lastClick > 1000) { // 重复点击检测
            // The page is reset before the request, so the plateDataList observer replaces the
            // feed instead of appending.
            page = 1
            homeViewModel.getPlateRecommendArticlePage(page.toString(), "1", "10")
            //获取通用关注
            homeViewModel.getHeadSection()
            //板块列表
            homeViewModel.getRecommendPlateByPage()
            // The timestamp is updated only when requests are actually sent, so dropped calls do
            // not extend the throttle window.
            lastClick = System.currentTimeMillis()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }
}
