/*
 * Shows meeting search results from the activity-shared SearchViewModel in a paged list with
 * pull-to-refresh and load-more. A change to the view model's content or sort resets the list to
 * page 1 and starts a fresh fetch. Fetched records arrive through datastringhuiyi and are appended
 * to the list the adapter displays, so a reset clears that list before requesting. A separate
 * value supplies the total page count that getMore checks before asking for the next page, and
 * tapping a row opens the meeting detail screen with that record's id.
 */
package cn.cybevel.doctor.Activity.SearchMode.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchHuiYiPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.search_page.*

class SearchhuiYiPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    // Scoped to the hosting activity, so the search input and this fragment share the same query,
    // sort and result LiveData.
    private val model: SearchViewModel by activityViewModels()
    private var lastClick: kotlin.Long=0
    // Term and sort of the last refresh that was sent; used together with lastClick to drop
    // repeats.
    private var lastQuery: Pair<String, String>? = null
    private var page = 1
    // Total page count as text from the view model; it stays "1" until a value arrives, so load
    // more is refused until then.
    private var pageCount = "1"
    private var contents = ""
    private var sort = "id"
    var searchHuiYiPageListAdapter: SearchHuiYiPageListAdapter? = null
    // Backing list shared with the adapter; it is changed in place and never replaced, so the
    // adapter keeps showing the same list.
    var searchhuiyiBean: MutableList<SearchMeetingBean.DataDTO.RecordsDTO> = ArrayList()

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
        return inflater.inflate(R.layout.search_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView uses the synthetic views of search_page, so it must run after onCreateView has
        // inflated them.
        initView()
    }

    fun initView() {
        recycler_xk.layoutManager = LinearLayoutManager(context)
        searchHuiYiPageListAdapter = SearchHuiYiPageListAdapter(R.layout.item_search_video_layout, searchhuiyiBean)
        recycler_xk.adapter = searchHuiYiPageListAdapter
        val view = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchHuiYiPageListAdapter!!.setEmptyView(view)
        refreshLayout.setOnRefreshListener {
            getRefresh()
        }
        refreshLayout!!.setOnLoadMoreListener {
            getMore()
        }

        //这里内容会在上拉加载的时候 禁止点击
        refreshLayout!!.setDisableContentWhenLoading(true)
        //这里内容会在下拉刷新的时候 禁止点击
        refreshLayout.setDisableContentWhenRefresh(true)
        model.content.observe(viewLifecycleOwner, Observer {
            if (it.toString().isNotEmpty()) {
                contents = it.toString()
                // Read the current sort first so the first fetch for a new term uses it instead of
                // the default "id".
                val currentSort = model.sort.value?.toString()
                if (!currentSort.isNullOrEmpty()) sort = currentSort
                getRefresh()
            }
        })
        model.pageSizehuiyiSearch.observe(viewLifecycleOwner, Observer {
            if(it!= null && it.isNotEmpty())
            pageCount = it.toString()
        })
        // Refresh and load-more results both land here and are appended; clearing for a new search
        // happens in getRefresh before the request.
        model.datastringhuiyi.observe(viewLifecycleOwner, Observer {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it != null) {
                searchhuiyiBean.addAll(it)
                searchHuiYiPageListAdapter!!.notifyDataSetChanged()
            }
        })
        model.sort.observe(viewLifecycleOwner, Observer {
            if (it.toString().isNotEmpty()) {
                sort = it.toString()
                // A sort change alone does not search until a term has been entered. If content
                // has just triggered a refresh with the same term and sort, this second call is
                // dropped by the check in getRefresh.
                if (contents != "") {
                    getRefresh()
                }
            }
        })
        searchHuiYiPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(requireContext(), HuiYiDetailPageNewsPageActivity::class.java)
            // position indexes searchhuiyiBean directly, since the adapter renders that same list.
            intent.putExtra("id", searchhuiyiBean[position].id)
            startActivity(intent)
        }
    }

    private fun getMore() {
        // For example, with pageCount "3": on page 2 this asks for page 3; on page 3 it only stops
        // the spinners and shows the no-more-data toast.
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            model.getsearchMeeting(page,  contents,sort)
        }
    }

    private fun getRefresh() {
        // Taps within 1000 ms of the last accepted refresh of the same term and sort are dropped,
        // but the header and footer are still finished so the spinner does not hang.
        if (lastQuery == Pair(contents, sort) && System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        // Reset before fetching so the next results start a new list and load more restarts from
        // page 1.
        page = 1
        searchhuiyiBean.clear()
        searchHuiYiPageListAdapter!!.notifyDataSetChanged()
        model.getsearchMeeting(page,  contents,sort)
        lastClick = System.currentTimeMillis()
        lastQuery = Pair(contents, sort)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchhuiYiPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
