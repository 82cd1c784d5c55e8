/*
 * Shows knowledge search results in a paged, pull-to-refresh list, fed by a SearchViewModel shared
 * with the host activity. The search text and sort arrive as LiveData, and once both are non-empty
 * a refresh resets to page 1, clears the list and asks the model for results. Those results come
 * back through datastringknowledge and are appended. Load-more asks for the next page until it
 * reaches the page count the model publishes. initView needs the inflated view, so it runs from
 * onActivityCreated.
 */
package cn.cybevel.doctor.Activity.SearchMode.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchKnowledgePageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.ZSKBean
import cn.cybevel.doctor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.search_page.*
import kotlin.jvm.JvmStatic

class SearchKnowledgePageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var searchKnowledgePageListAdapter: SearchKnowledgePageListAdapter? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Scoped to the activity, so every fragment of the same activity sees the same search text,
     * sort and results.
     */
    private val model: SearchViewModel by activityViewModels()
    private var page = 1
    /**
     * Kept as a string and parsed in getMore. It stays "1" until the model publishes a page size,
     * so load-more asks for nothing past page 1 before then.
     */
    private var pageCount = "1"
    private var contents = ""
    private var sort = ""
    /**
     * Time of the last refresh that was accepted, used by getRefresh for its one-second throttle.
     */
    private var lastClick: Long = 0
    /**
     * The adapter holds this same list, so it is changed in place and then redrawn with
     * notifyDataSetChanged.
     */
    var knowledgeSearchBeans: MutableList<ZSKBean.DataBean.RecordsBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): SearchKnowledgePageFragment {
            val fragment = SearchKnowledgePageFragment()
            val args = Bundle()
            args.putString(fragment.ARG_PARAM1, param1)
            args.putString(fragment.ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    fun initView() {
        recycler_xk.layoutManager = LinearLayoutManager(context)
        searchKnowledgePageListAdapter = SearchKnowledgePageListAdapter(R.layout.item_search_article_layout, knowledgeSearchBeans)
        recycler_xk.adapter = searchKnowledgePageListAdapter
        // 添加空布局
        val view3 = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchKnowledgePageListAdapter!!.setEmptyView(view3)
        //刷新事件监听
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> getRefresh() }
        //加载更多事件监听
        refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout -> getMore() }
        refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
        // Both the refresh and load-more spinners stop on every emission. A null list only stops
        // them, and a non-null one is appended, whether it came from a refresh or from load-more.
        model.datastringknowledge.observe(viewLifecycleOwner) { list: MutableList<ZSKBean.DataBean.RecordsBean>? ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (list != null) {
                knowledgeSearchBeans.addAll(list)
                searchKnowledgePageListAdapter!!.notifyDataSetChanged()
            }
        }
        // Empty text is ignored and the previous text kept. A refresh starts only once a sort is
        // also known, so whichever of content and sort arrives second triggers the first search.
        model.content.observe(viewLifecycleOwner) { s: CharSequence ->
            if (s.toString().isNotEmpty()) {
                contents = s.toString()
                if (sort!="") {
                    getRefresh()
                }
            }
        }
        // An empty page size is ignored, so the last known count stays in force.
        model.pageSizeKnowledgeSearch.observe(viewLifecycleOwner) { s: CharSequence? ->
            if (!s.isNullOrEmpty()) {
                pageCount = s.toString()
            }
        }

        model.sort.observe(viewLifecycleOwner) { s: CharSequence ->
            if (s.toString().isNotEmpty()) {
                sort = s.toString()
                if (contents!="") {
                    getRefresh()
                }
            }
        }
        searchKnowledgePageListAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            try {
                val intent = Intent(context, YaoPingDetailPageActivity::class.java)
                // The position indexes knowledgeSearchBeans, the same list the adapter shows.
                intent.putExtra("id", knowledgeSearchBeans[position].id)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    private fun getMore() {
        //还有下一页时请求下一页
        if (page < pageCount.toInt()) {
            page++
            //请求网络
            model.getKnowledgeSearch(page, contents)
        } else {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        }
    }

    private fun getRefresh() {
        // Calls within a second of the last accepted refresh only stop the spinners. For example,
        // with lastClick at 5000 and now at 5800 the gap is 800, so the call is dropped.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            // Resetting page here makes later load-more calls count again from page 1.
            page = 1
            knowledgeSearchBeans.clear()
            //刷新第一页数据
            searchKnowledgePageListAdapter!!.notifyDataSetChanged()
            //请求网络
            model.getKnowledgeSearch(page, contents)
            // Only accepted refreshes move the throttle window forward.
            lastClick = System.currentTimeMillis()
        }
    }

}
