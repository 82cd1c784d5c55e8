/*
 * Shows the paged list of recommended videos. The fragment owns one mutable list that it shares
 * with SPRecommendPageListAdapter, and it requests pages from the activity-scoped HomeViewModel.
 * Each dataListRecommend emission either replaces or extends that list, depending on the current
 * page. Pull-to-refresh and the isfresh and isfreshlogin signals reload page 1, while load-more
 * steps page until it reaches the count from recordspspages_sp. Tapping a row clears its
 * requireRead flag and opens ShiPingDetailPageActivity with the item's id.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Recommend.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.ShiPingModel.Recommend.Adapter.SPRecommendPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R

import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * These keys have the same values as the literal keys that newInstance writes and onCreate reads.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SPRecommendPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SPRecommendPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds the index of the last tapped row. isfresh reloads only while this is 0, that is,
     * before any tap or after tapping the first row.
     */
    var positions = 0
    var recommendPageListAdapter: SPRecommendPageListAdapter? = null
    /**
     * The page counter is 1-based, and page 1 means the next emission replaces the list rather
     * than appending to it.
     */
    private var page = 1
    /**
     * Kept as the string from recordspspages_sp and parsed in getMore. The default "1" stops
     * load-more after the first page until a count arrives.
     */
    private var pageCount = "1" // 总页数
    /**
     * This same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var recommendBeans: MutableList<RecommendVideoBean.DataBean.RecordsBean> =
        mutableListOf()
    /**
     * Scoped to the host activity, so refresh signals and paging results set there reach this
     * fragment.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.recycleviewer_page, container, false)
    }

    /**
     * initView calls requireView(), which needs the view from onCreateView to already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager =
            LinearLayoutManager(context)
        recommendPageListAdapter =
            SPRecommendPageListAdapter(R.layout.item_search_video_layout, recommendBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter = recommendPageListAdapter
        val inflate = layoutInflater.inflate(R.layout.layout_nodata, null)
        recommendPageListAdapter!!.emptyView = inflate
        // These observers use the view lifecycle owner, so they stay registered for the
        // view's lifetime, not the activity's.
        homeViewModel.isfreshlogin.observe(viewLifecycleOwner, Observer {
            // Any non-null value triggers a reload, and the value itself is ignored.
            if (it != null) {
                getRefresh()
            }
        })
        //首页是否刷新
        homeViewModel.isfresh.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (positions == 0) {
                    getRefresh()
                }
            }
        })
        //SP记录的总页数
        homeViewModel.recordspspages_sp.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        })
        homeViewModel.dataListRecommend.observe(viewLifecycleOwner, Observer {
            // Both finish calls run on every emission, including null, so whichever indicator
            // started the request stops.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                // For example, after getMore sets page to 2, the ten new records are appended to
                // the existing ones instead of replacing them.
                if (page == 1) {
                    recommendBeans.clear()
                }
                recommendBeans.addAll(it)
                recommendPageListAdapter!!.notifyDataSetChanged()
            }
        })
        recommendPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            positions = position
            // Setting requireRead to 0 hides the required-reading badge on this row. If qa is not
            // 1, it also brings back the time and view count.
            recommendBeans[position].requireRead = 0
            recommendPageListAdapter!!.notifyDataSetChanged()
            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
            intent.putExtra("id", recommendBeans[position].id)
            startActivity(intent)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(OnRefreshListener { refreshLayout -> //刷新回调
                getRefresh()
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(OnLoadMoreListener { refreshLayout -> //加载回调
                getMore()
            })
        // Touches on the content are blocked while loading or refreshing, so the list cannot be
        // tapped mid-update.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true) //在加载或刷新时是否禁止内容
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true) //在加载或刷新时是否禁止内容
    }

    //加载更多
    private fun getMore() {
        // With pageCount "3" and page 3, no request is sent and load-more is marked as having no
        // more data. With page 2, page becomes 3 and that page is requested.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
            ToastUtils.show("没有更多数据了！")
        } else {
            // Incremented before the request, so the observer sees page above 1 and appends the
            // results.
            page = page + 1
            //推荐
            homeViewModel.getRecommendVideoPage(page.toString() + "", "0", "10")
        }
    }

    /**
     * lastClick starts at 0, so the first refresh always passes the throttle.
     */
    private var lastClick: Long = 0
    private fun getRefresh() {
        //这里限制只能够每1秒点击一次
        if (System.currentTimeMillis() - lastClick <= 1000) {
            // A throttled call within 1000 ms only stops the indicators and leaves page unchanged.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // Reset to 1 so the observer replaces the list instead of appending to it.
        page = 1
        homeViewModel.getRecommendVideoPage(page.toString(), "0", "10")
        lastClick = System.currentTimeMillis()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SPRecommendPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SPRecommendPageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
