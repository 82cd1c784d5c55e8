/*
 * Shows a feed of videos from followed accounts, with a horizontal strip of followed users as the
 * list header, and loads both lists through an activity-scoped HomeViewModel. initView builds the
 * adapters and LiveData observers, and the observers copy each result into attentionBeans or
 * userFocusBean before redrawing. A refresh resets page to 1 and requests both lists. Load-more
 * advances page until it reaches the page count the view model reports. A login flag kept in
 * SPUtil decides whether the not-logged-in panel is shown and whether any data is fetched.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Attention.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.ShiPingModel.Attention.Adapter.SPAttentionHeadPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.Attention.Adapter.SPAttentionPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class SPAttentionPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both adapters are created in initView, and every later !! on them relies on initView having
     * run first.
     */
    var attentionHeadPageListAdapter: SPAttentionHeadPageListAdapter? = null
    var attentionPageListAdapter: SPAttentionPageListAdapter? = null
    /**
     * Time in milliseconds of the last accepted refresh, used by getRefresh to drop repeats within
     * one second.
     */
    private var lastClick: Long = 0
    /**
     * Index of the last tapped feed item. An isfresh emission only triggers changeUi while this is
     * 0.
     */
    var positions: Int = 0
    /**
     * One-based page of the feed. The dataListAttention observer replaces the list when this is 1
     * and appends otherwise.
     */
    private var page: Int = 1
    /**
     * Total page count as text. getMore parses it with toInt, which throws NumberFormatException
     * if the text is not a number.
     */
    private var pageCount: String = "1"
    private var contents: String = ""
    private var type = true
    /**
     * These lists are handed to the adapters by reference, so they are changed in place and then
     * followed by notifyDataSetChanged.
     */
    var attentionBeans: MutableList<RecommendVideoBean.DataBean.RecordsBean> = ArrayList()
    var userFocusBean: MutableList<UserFocusBean.DataData.RecordsData> = ArrayList()
    /**
     * activityViewModels gives this fragment the same HomeViewModel instance as its host activity.
     */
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
        // The view can be recreated while the fragment lives on, and unregistering happens only in
        // onDestroy. The check avoids the exception EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.recycleviewer_page, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, this also receives the last sticky String posted before registration,
     * delivered during register on the registering thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isLogin") {
        }
    }

    private fun changeUi() {
        // The flag defaults to false, so a missing entry counts as logged out and leaves the panel
        // visible without fetching anything.
        val isLogin = SPUtil.getBoolean(
            App.getmInstance(),
            "isLogin", false
        )
        if (isLogin) {
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.GONE
            // This refresh is still subject to the one-second throttle in getRefresh.
            getRefresh()
        } else {
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView needs the inflated view because it calls requireView throughout.
        initView()
    }

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager =
            LinearLayoutManager(context)
        attentionPageListAdapter =
            SPAttentionPageListAdapter(R.layout.item_search_video_layout, attentionBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter =
            attentionPageListAdapter
        // The adapter shows this view in place of rows while attentionBeans is empty.
        val nullView: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        attentionPageListAdapter!!.setEmptyView(nullView)

        var head: View = layoutInflater.inflate(R.layout.attention_head_page, null)
        attentionPageListAdapter!!.addHeaderView(head)

        var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        // Horizontal orientation turns the header into a sideways-scrolling strip of followed
        // users.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        head.findViewById<RecyclerView>(R.id.recycler_attention).layoutManager = linearLayoutManager
        attentionHeadPageListAdapter =
            SPAttentionHeadPageListAdapter(R.layout.item_attention_head_page, userFocusBean)
        head.findViewById<RecyclerView>(R.id.recycler_attention).adapter =
            attentionHeadPageListAdapter
        head.findViewById<TextView>(R.id.tv_all_guanzhu).setOnClickListener {
            val intent = Intent(context, AllAttentionPageActivity::class.java)
            intent.putExtra("id", "0")
            startActivity(intent)
        }

        // These observers are tied to the fragment view's lifecycle.
        homeViewModel.isfreshlogin.observe(viewLifecycleOwner, {
            // Any non-null emission re-checks the login flag, showing or hiding the panel and
            // refreshing when logged in.
            if (it != null) {
                changeUi()
            }
        })
        homeViewModel.isfresh.observe(viewLifecycleOwner, {
            if (it != null && positions == 0) {
                changeUi()
            }
        })
        homeViewModel.recordspspages_spgz.observe(viewLifecycleOwner, {
            if (it != null) {
                // When no count arrives it falls back to "1", which makes getMore treat the feed
                // as a single page.
                pageCount = it
            } else {
                pageCount = "1"
            }
        })
        homeViewModel.dataListAttention.observe(viewLifecycleOwner, {
            // Both spinners are stopped on every emission, including a null one, so a failed load
            // does not leave them running.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                // For example, a refresh emitting 10 records leaves 10 rows, and the page-2
                // load-more that follows appends 10 more for 20 rows.
                if (page == 1) {
                    attentionBeans.clear()
                }
                attentionBeans.addAll(it)
                attentionPageListAdapter!!.notifyDataSetChanged()
            }
        })
        homeViewModel.recordsDataList_spgz.observe(viewLifecycleOwner, {
            if (it != null) {
                // The followed-user strip is replaced wholesale each time and is never paged.
                userFocusBean.clear()
                userFocusBean.addAll(it)
                attentionHeadPageListAdapter!!.notifyDataSetChanged()
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(OnRefreshListener {
                getRefresh()
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(OnLoadMoreListener {
                getMore()
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
        requireView().findViewById<Button>(R.id.btn_login_rigister).setOnClickListener {
            try {
                // The callback is empty. If the check throws, the login screen is opened directly
                // instead.
                LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                    override fun toDo() {
                    }
                })
            } catch (e: Exception) {
                startActivity(Intent(context, LoginPageActivity::class.java))
            }
        }
        attentionHeadPageListAdapter!!.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, OtherPersonalCenterActivity::class.java)
            // i indexes userFocusBean directly, so it must match the adapter's positions.
            intent.putExtra("id", userFocusBean[i].id)
            intent.putExtra("isgz", "1")
            startActivity(intent)
        }
        attentionPageListAdapter!!.setOnItemClickListener { adapter, view, i ->
            positions = i
            // Setting requireRead to 0 and redrawing marks the item as read before the detail
            // screen opens.
            attentionBeans[i].requireRead = 0
            attentionPageListAdapter!!.notifyDataSetChanged()
            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
            intent.putExtra("id", attentionBeans[i].id)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getMore() {
        // For example, with pageCount "3", page 3 stops with the no-more-data state and a toast,
        // while page 2 requests page 3 in pages of 10.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // page is advanced before the request, so the data observer appends the result instead
            // of replacing the list.
            page++
            homeViewModel.getAttentionVideoPage(page.toString(), "0", "10")
        }
    }

    private fun getRefresh() {
        // Ignore refreshes requested within a second of the last one
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        page = 1
        // The feed is requested in pages of 10, and the followed-user strip asks for 7 entries on
        // the same page number.
        homeViewModel.getAttentionVideoPage(page.toString(), "0", "10")
        homeViewModel.getuserFocus(page.toString(), "0", "7")
        // The timestamp is recorded only for accepted refreshes, so rejected ones do not extend
        // the one-second window.
        lastClick = System.currentTimeMillis()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SPAttentionPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SPAttentionPageFragment().apply {
                // These arguments are read back in onCreate when the fragment is created or
                // recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
