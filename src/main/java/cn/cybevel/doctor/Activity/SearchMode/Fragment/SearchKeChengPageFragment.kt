/*
 * Shows a paged, pull-to-refresh list of course search results, driven by a ViewModel shared with
 * the host activity. The search text and sort key arrive through LiveData observers, and each one
 * restarts the list at page one through getRefresh. getMore asks for the next page until the page
 * count published by the ViewModel is reached. Results arrive through another observer, which ends
 * the refresh or load-more animation and appends the records to the list the adapter was built on,
 * so clearing and appending that one list is how the screen changes. Tapping a row opens a detail
 * activity with that record's id.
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
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchKeChengPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchKeChengPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * activityViewModels scopes this instance to the activity, so a search or sort set by the
     * activity or a sibling fragment reaches these observers.
     */
    private val model: SearchViewModel by activityViewModels()

    var searchKeChengPageListAdapter: SearchKeChengPageListAdapter? = null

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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.search_page, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    fun initView(){
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager=
            LinearLayoutManager(context)
        // The adapter is given searchhuiyiBean itself, so the later clear and addAll calls on that
        // list change what it shows, each followed by notifyDataSetChanged.
        searchKeChengPageListAdapter=
            SearchKeChengPageListAdapter(R.layout.item_search_video_layout,searchhuiyiBean)
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter= searchKeChengPageListAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchKeChengPageListAdapter!!.setEmptyView(emptyView)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }

        // Touches on the list content are disabled while a load-more or refresh is running.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)

        model.content.observe(viewLifecycleOwner){
            if (it.toString().isNotEmpty()){
                contents=it.toString()
                // The current sort is read here so a new search uses it; a null or empty sort
                // keeps the previous value, which starts as "id".
                val currentSort = model.sort.value?.toString()
                if (!currentSort.isNullOrEmpty()) sort = currentSort
                getRefresh()
            }
        }

        model.pageSizeCourseSearch.observe(viewLifecycleOwner){
            if (it!=null){
                if (it.isNotEmpty()){
                    // pageCount is kept as a String and turned into an Int only in getMore.
                    pageCount=it.toString()
                }

            }
        }
        model.datastringhCourse.observe(viewLifecycleOwner){
            // Both finish calls are made because this one observer serves replies to both refresh
            // and load-more requests.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it!=null){
                searchhuiyiBean.addAll(it)
                searchKeChengPageListAdapter!!.notifyDataSetChanged()
            }
        }
        model.sort.observe(viewLifecycleOwner){
            if (it.toString().isNotEmpty()){
                sort=it.toString()
                // A sort change alone sends no request until some search text has been set.
                if (contents!=""){
                    getRefresh()
                }
            }
        }
        searchKeChengPageListAdapter!!.setOnItemClickListener { _, _, i ->
            val intent =Intent(requireContext(), HuiYiDetailPageNewsPageActivity::class.java)
            // i indexes searchhuiyiBean, the same list the adapter displays.
            intent.putExtra("id",searchhuiyiBean[i].id)
            startActivity(intent)
        }

    }
    private var page = 1
    private var pageCount: String = "1"
    private var contents: String = ""
    private var sort: String = "id"
    var searchhuiyiBean: MutableList<SearchMeetingBean.DataDTO.RecordsDTO> =ArrayList()

    private fun getMore() {

        // With pageCount "3": at page 3 the animations end and a toast is shown; at page 2, page
        // becomes 3 and that page is requested.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            model.getsearchCourse(page, contents, sort)
        }

    }

    private var lastClick: Long = 0

    //刷新
    private fun getRefresh() {

        // Calls within 1000 ms of the last accepted refresh only end the animations. lastClick
        // starts at 0, so the first call always passes, and it is updated only when a request is
        // actually sent.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            //频繁处理
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } else {
            page=1
            // The list is cleared before page one is requested so that the new results replace the
            // old ones instead of being appended.
            searchhuiyiBean.clear()
            searchKeChengPageListAdapter!!.notifyDataSetChanged()
            model.getsearchCourse(page, contents, sort)
            lastClick = System.currentTimeMillis()
        }
    }
    companion object {

        /**
         * The two strings are stored in the arguments Bundle and read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchKeChengPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
