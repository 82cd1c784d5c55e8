/*
 * Shows a paged, pull-to-refresh list of project records whose data comes from an activity-scoped
 * HomeViewModel. initView builds the RecyclerView and its adapter over recommendBeans, sets up the
 * refresh layout, and observes the view model's page count, page data, follow-status and reload
 * LiveData. getRefresh and getMore request pages through getProjectfindAll, and the results come
 * back through dataListProject, where page 1 replaces the list and later pages are appended.
 * initClick must run after initView, because it dereferences the adapter that initView creates.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Recommend.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity
import cn.cybevel.doctor.Activity.XiangMuModel.Recommend.Adapter.XMRecommendPageListAdapter
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 推荐fragment
 */
class XMRecommendPageFragment : Fragment() {

    /**
     * Filled in onCreate from the arguments bundle that newInstance builds.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * These keys must match the literal strings that newInstance writes into the bundle.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    var mList: List<Int> =
        listOf(R.mipmap.pic111)
    var recommendPageListAdapter: XMRecommendPageListAdapter? = null
    /**
     * This is the 1-based page last requested: getRefresh resets it to 1 and getMore increments
     * it. The data observer reads it to choose between replacing and appending.
     */
    private var page = 1
    /**
     * Holds the total page count as text from projectpages. getMore parses it with toInt, so it
     * must hold a decimal integer.
     */
    private var pageCount = "1"

    /**
     * Holds the index of the most recently tapped row. The projectisfocus observer writes the
     * returned follow status onto this row.
     */
    var positions = 0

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
        return inflater.inflate(R.layout.recycleviewer_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView creates the adapter, so it has to run before initClick uses that adapter with
        // !!.
        initView()
        initClick()
    }

    /**
     * The adapter is given this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    var recommendBeans: MutableList<ProjectFindAllBean.DataBean.RecordsBean> =
        ArrayList()
    /**
     * activityViewModels shares one instance with the host activity, so its other screens can also
     * send the reload events observed below.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    fun initClick() {
        recommendPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            try {
                // This is recorded before any follow request goes out, so the status that comes
                // back lands on this row.
                positions = i
                when (view.id) {
                    R.id.ll_xm -> {
                        var intent = Intent(context, XiangMuDetailPageActivity::class.java)
                        intent.putExtra("id", recommendBeans.get(i).id)
                        startActivity(intent)
                    }

                    R.id.tv_attention_followed -> {
                    // The follow toggle is passed to LoginManage.checkLogin as a callback and is
                    // not run directly.
                    LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                        override fun toDo() {
                            // A null status or any value other than 1 counts as not followed, so
                            // the tap follows; for example, 0 leads to projectAttentionattention,
                            // while 1 leads to unAttention.
                            if (recommendBeans.get(i).attentionStatus == null || recommendBeans.get(
                                    i
                                ).attentionStatus != 1
                            ) {
                                homeViewModel.projectAttentionattention(
                                    recommendBeans.get(
                                        i
                                    ).id
                                )
                            } else {
                                homeViewModel.projectAttentionunAttention(
                                    recommendBeans.get(
                                        i
                                    ).id
                                )
                            }
                        }
                    })
                }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager =
            LinearLayoutManager(context)
        recommendPageListAdapter =
            XMRecommendPageListAdapter(R.layout.item_xiangmu_page, recommendBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter =
            recommendPageListAdapter

        // The adapter shows this view while recommendBeans has no rows.
        val view3: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        recommendPageListAdapter!!.setEmptyView(view3)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        // Content stays non-interactive during both load-more and refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true);
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true);

        // These observers use the fragment view's lifecycle, so they are removed when the view
        // is destroyed.
        homeViewModel.projectpages.observe(viewLifecycleOwner){
            // A null count falls back to "1", and getMore then treats the first page as the last
            // one.
            if (it != null){
                pageCount = it!!
            }else{
                pageCount ="1"
            }
        }
        homeViewModel.dataListProject.observe(viewLifecycleOwner) {
            // Both spinners close on every emission, even a null one, whichever gesture started
            // the request.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                try {
                    // For example, getRefresh sets page to 1, so the list is cleared and refilled,
                    // while getMore setting page to 3 makes this emission append to the list.
                    if (page == 1) {
                        recommendBeans.clear()
                    }
                    recommendBeans.addAll(it)
                    recommendPageListAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {

                }
            }
        }
        homeViewModel.projectisfocus.observe(viewLifecycleOwner) {
            if (it != null) {
                try {
                    // "0" maps to 0, and every other non-null string maps to 1.
                    if (it == "0") {
                        recommendBeans.get(positions).attentionStatus = 0
                    } else {
                        recommendBeans.get(positions).attentionStatus = 1
                    }
                    recommendPageListAdapter!!.notifyDataSetChanged()
                } catch (e: Exception) {

                }
            }
        }
        // Any non-null emission reloads from page 1, subject to the one-second guard in
        // getRefresh.
        homeViewModel.isfresh.observe(viewLifecycleOwner) {
            if (it != null) {
                getRefresh()
            }
        }
        homeViewModel.projectisfocus_gz.observe(viewLifecycleOwner) {
            if (it != null) {
                getRefresh()
            }
        }
    }

    private fun getMore() {
        // For example, with pageCount "3", page 3 stops here with a toast, while page 2 becomes 3
        // and requests page 3.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
            return
        }
        page++
        homeViewModel.getProjectfindAll(page, 0)
    }

    private var lastClick: Long = 0

    private fun getRefresh() {
        // lastClick starts at 0, so the first refresh always goes through. A refresh within 1000
        // ms of the last accepted one is dropped, but its spinners are still closed. lastClick is
        // updated only when a request is actually sent.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        page = 1
        homeViewModel.getProjectfindAll(page, 0)
        lastClick = System.currentTimeMillis()
    }

    companion object {
        /**
         * Stores both strings under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): XMRecommendPageFragment {
            val fragment =
                XMRecommendPageFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
