/*
 * Shows paged article search results, driven by a SearchViewModel shared with the host activity.
 * The keyword and the sort order arrive as LiveData, and a search restarts at page 1 only once
 * both are non-empty. Result pages arrive through datastringarticle and are appended to the list
 * the adapter displays, while pageSizeArticleSearch supplies the total page count that ends
 * load-more. initView uses synthetic view references, so it runs from onActivityCreated, after the
 * view exists.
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

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchArticlePageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R

import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.search_page.*

class SearchArticlePageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    var searchArticlePageAdapter: SearchArticlePageListAdapter? = null
    // Scoped to the host activity, so this fragment sees the same keyword, sort and results as
    // anything else using that activity's model.
    private val model: SearchViewModel by activityViewModels()

    // page is the 1-based page last requested. pageCount is stored as text and parsed in getMore;
    // its default of "1" makes load-more stop after the first page until the model reports a
    // count.
    private var page = 1
    private var pageCount = "1"
    // Time of the last accepted refresh, used for the one-second throttle in getRefresh.
    private var lastClick: Long = 0
    private var contents = ""
    private var sort = ""

    // This same list instance is handed to the adapter and is only changed in place, so
    // notifyDataSetChanged is enough to show new items.
    var articleSearchBeans: MutableList<RecommendArticleBean.DataBean.RecordsBean> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): SearchArticlePageFragment {
            val fragment = SearchArticlePageFragment()
            val args = Bundle()
            args.putString(fragment.ARG_PARAM1, param1)
            args.putString(fragment.ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    fun initView() {
        recycler_xk.layoutManager = LinearLayoutManager(context)
        searchArticlePageAdapter =
            SearchArticlePageListAdapter(R.layout.item_search_article_layout, articleSearchBeans,contents)
        recycler_xk.adapter = searchArticlePageAdapter
        var view3 = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchArticlePageAdapter!!.emptyView = view3
        refreshLayout.setOnRefreshListener{
            getRefresh()
        }

        refreshLayout.setOnLoadMoreListener{
            getMore()
        }
        // Blocks touches on the list while a refresh or load-more request is running, since the
        // list is cleared and refilled during that time.
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)

        // A keyword triggers a search only if a sort is already known. For example, sort "x"
        // arriving with no keyword does nothing; a later keyword "abc" then calls getRefresh.
        model.content.observe(viewLifecycleOwner) {
            if (it.toString().isNotEmpty()) {
                contents = it.toString()
                if(sort!=""){
                    getRefresh()
                }
            }
        }

        model.pageSizeArticleSearch.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                pageCount = it.toString()
            }
        })
        // Every emission closes both indicators; a null emission does only that. Results are
        // appended, and a refresh clears the list first, so page 1 replaces the old results.
        model.datastringarticle.observe(viewLifecycleOwner, {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                articleSearchBeans.addAll(it)
                searchArticlePageAdapter!!.notifyDataSetChanged()
            }
        })
        model.sort.observe(viewLifecycleOwner) {
            if (it.toString().isNotEmpty()) {
                sort = it.toString()
                if(contents!=""){
                    getRefresh()
                }
            }
        }
        // position indexes articleSearchBeans directly, because it is the list the adapter
        // displays.
        searchArticlePageAdapter!!.setOnItemClickListener { adapter, view, position ->
            try{
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("id", articleSearchBeans[position].id)
                intent.putExtra("titles", articleSearchBeans[position].title)
                startActivity(intent)
            }catch (e:Exception){

            }
        }
    }




    private fun getMore() {
        // Example: with pageCount "3", page 3 shows the toast, while page 2 advances to 3 and
        // requests it.
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            model.getArticleSearch(page,contents,sort)
        }
    }

    private fun getRefresh() {
        // Calls within 1000 ms of the last accepted refresh only close the indicators. As a
        // result, if a keyword change and a sort change arrive within one second, only the first
        // one starts a request.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            page = 1
            // The list is cleared before the request, so the page-1 results appended by the
            // datastringarticle observer start from an empty list.
            articleSearchBeans.clear()
            searchArticlePageAdapter!!.notifyDataSetChanged()//更新
            model.getArticleSearch(page,contents,sort)
            lastClick = System.currentTimeMillis();
        }
    }
}
