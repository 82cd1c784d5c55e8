/*
 * Shows video search results in a paged, pull-to-refresh list that is driven by a SearchViewModel
 * shared with the host activity. The fragment watches the view model's search text and sort. Once
 * both are non-empty, a change to either one resets to page 1 and asks the view model for results.
 * Results that arrive on datastringvideo are added to the list the adapter holds, and the page
 * total from pageSizeVideoSearch limits how far load-more can go. Tapping an item opens the video
 * detail screen with that record's id.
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
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchVideoPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.search_page.*

class SearchVideoPageFragment : Fragment() {
    private val ARG_PARAM1= "param1"
    private val ARG_PARAM2= "param2"

    // activityViewModels shares one SearchViewModel with the host activity and any sibling
    // fragments, so search text and sort set elsewhere reach this fragment.
    private val model by activityViewModels<SearchViewModel>()
    private var param1: String? = null
    private var param2: String? = null

    var searchVideoPageListAdapter:SearchVideoPageListAdapter? = null
    private var page = 1
    // Kept as a string and parsed with toInt in getMore; it starts at "1", so load-more is refused
    // until a page count arrives.
    private var pageCount = "1"
    private var contents = ""
    private var sort = ""
    // The adapter is built on this same list, so clearing or adding here and then notifying the
    // adapter changes what is shown.
    var videoSearchBeans:MutableList<RecommendVideoBean.DataBean.RecordsBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =inflater.inflate(R.layout.search_page, container, false)


    // initView uses synthetic view references and viewLifecycleOwner, which both need the inflated
    // view, so it runs after onCreateView.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }



    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchVideoPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    fun initView() {

        recycler_xk.layoutManager = LinearLayoutManager(context)
        searchVideoPageListAdapter = SearchVideoPageListAdapter(R.layout.item_search_video_layout, videoSearchBeans,contents)
        recycler_xk.adapter = searchVideoPageListAdapter

        val view3 = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchVideoPageListAdapter!!.setEmptyView(view3)
        refreshLayout.setOnRefreshListener { getRefresh() }
        refreshLayout.setOnLoadMoreListener { getMore() }
        refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止内容的滚动
        refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止内容的滚动


        // Refresh and load-more are both finished, whichever one started the request, and null
        // data leaves the list unchanged. Results are appended, so a refresh relies on getRefresh
        // having cleared the list first.
        model.datastringvideo.observe(viewLifecycleOwner) {data->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (data != null) {
                videoSearchBeans.addAll(data)
                searchVideoPageListAdapter!!.notifyDataSetChanged()
            }

        }



        //视平视频搜索监听
        model.content.observe(viewLifecycleOwner) {
            if (it.toString().isNotEmpty()) {
                contents = it.toString()
                // A search needs both text and sort, so whichever of the two arrives second starts
                // the first refresh.
                if (sort !="") getRefresh()
            }
        }

        model.pageSizeVideoSearch.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                pageCount = it.toString()
            }
        }

        // Any exception from building the intent or starting the activity is caught and ignored.
        searchVideoPageListAdapter!!.setOnItemClickListener { adapter, view12, position ->
            try {
                startActivity(Intent(activity, ShiPingDetailPageActivity::class.java).putExtra("id",videoSearchBeans[position].id))
            } catch (e: java.lang.Exception) {
            }
        }

        model.sort.observe(viewLifecycleOwner) {
            if (it.toString().isNotEmpty()) {
                sort = it.toString()
                if (contents !="") getRefresh()
            }
        }
    }

    private var lastClick: Long = 0
    /**
     * 上拉加载说明
     */
    private fun getMore() {
        // Example: with pageCount "3", pages 2 and 3 are requested in turn, and the next pull at
        // page 3 shows the toast instead.
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {

            page++
            model.getVideoSearch(page,contents,sort)
        }
    }

    /**
     * 下拉刷新监听
     */
    private fun getRefresh() {
        // A refresh within 1000 ms of the last accepted one is dropped, but the indicators are
        // still finished so they do not stay showing. For example, text and sort changing within
        // one second cause only one request.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            // Resetting the page and clearing the list before the request keeps the appended
            // results from mixing with those of an earlier search.
            page = 1
            videoSearchBeans.clear()
            searchVideoPageListAdapter!!.notifyDataSetChanged()
            model.getVideoSearch(page,contents,sort)
            lastClick = System.currentTimeMillis()
        }
    }
}
