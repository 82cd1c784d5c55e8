/*
 * Shows a paged list of users found by the search held in the activity-scoped SearchViewModel,
 * with pull-to-refresh and load-more. When the shared search text changes, getRefresh goes back to
 * page 1, clears the list and asks the model for results. getMore then requests later pages until
 * the page count published by the model is reached. Each new result list from the model is
 * appended to searchUserBean, which the adapter displays. Tapping a row opens that user's profile;
 * tapping the follow control, after a login check, sends a follow change through the model, and
 * the model's reply triggers a reload.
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
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.SearchMode.Adapter.SearchYonghuPageListAdapter
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.SearchViewModel
import cn.cybevel.doctor.Bean.ResponseBean.SearchUserBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchYonghuPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    var searchyonghuadapter: SearchYonghuPageListAdapter? = null
    private val model: SearchViewModel by activityViewModels()
    private var page = 1
    /**
     * Kept as the string the model publishes and parsed with toInt only in getMore.
     */
    private var pageCount: String = "1"
    private var contents = ""
    private var sort = "id"
    /**
     * Time of the last accepted refresh, used by getRefresh to drop repeated calls.
     */
    private var lastClick: Long = 0
    /**
     * The adapter receives this same list instance, so it is only changed in place and never
     * reassigned.
     */
    var searchUserBean: MutableList<SearchUserBean.DataDTO.RecordsDTO> = ArrayList()
    /**
     * Holds the last list appended, compared by reference, so a LiveData re-delivering the same
     * object, for example when the view is recreated, is not appended twice.
     */
    private var lastUserResult: Any? = null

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
        // initView calls requireView, so it must run after onCreateView has produced the view.
        initView()
    }

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager =
            LinearLayoutManager(context)
        searchyonghuadapter = SearchYonghuPageListAdapter(
            R.layout.item_all_guanzhu_layout,
            searchUserBean
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter = searchyonghuadapter

        // The adapter shows this layout whenever searchUserBean is empty.
        val view3: View = layoutInflater.inflate(R.layout.layout_nodata_search, null)
        searchyonghuadapter!!.setEmptyView(view3)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { getRefresh() } //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener { getMore() } //加载更多

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作

        model.content.observe(
            viewLifecycleOwner,
            Observer {
                // Blank search text is ignored, which leaves the current results on screen.
                if (it.toString().isNotEmpty()) {
                    contents = it.toString()
                    getRefresh()
                }
            })

        model.pageSizeuserSearch.observe(viewLifecycleOwner, Observer {
            if (it != null && it.isNotEmpty()) {
                pageCount = it.toString()
            }
        })


        model.datastringuser.observe(viewLifecycleOwner, Observer {
            // Both spinners are closed because either a refresh or a load-more may have started
            // this request.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null && it !== lastUserResult) {
                lastUserResult = it
                searchUserBean.addAll(it)
                searchyonghuadapter!!.notifyDataSetChanged()
            }
        })

        // Any non-null follow reply reloads from page 1, so the rows show the updated follow
        // state.
        model.attentionisfocus.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                getRefresh()
            }
        })

        searchyonghuadapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.rl_bk_list -> {
                    val intent = Intent(requireContext(), OtherPersonalCenterActivity::class.java)
                    intent.putExtra("id", searchUserBean[position].id)
                    startActivity(intent)
                }

                R.id.tv_gz_type -> {
                    LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                        override fun toDo() {
                            // No follow request is sent for the logged-in user's own row.
                            if (SPUtil.getUserId(requireContext()) != searchUserBean[position].id) {
                                // An isFocus of 1 sends "0"; null or any other value sends "1".
                                if (searchUserBean[position].isFocus != null && searchUserBean[position].isFocus == 1) {
                                    val id = searchUserBean[position].id
                                    model.userInfofocusAuthor(id, "0", "")
                                } else {
                                    val id = searchUserBean[position].id
                                    model.userInfofocusAuthor(id, "1", "")
                                }
                            }
                        }

                    })
                }
            }
        }
    }

    private fun getMore() {
        // With page 3 and pageCount "3", no request is made and only the spinners are closed with
        // a toast; with page 2, page becomes 3 and is requested.
        if (page >= (pageCount.toInt())) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            model.getsearchUsers(page, contents, sort)
        }
    }

    private fun getRefresh() {
        // Calls within 1000 ms of the last accepted refresh only close the spinners; with
        // lastClick at 10000 ms, a call at 10800 is dropped and one at 11001 goes through.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        page = 1
        // The list is cleared before the request because the datastringuser observer only appends.
        searchUserBean.clear()
        searchyonghuadapter!!.notifyDataSetChanged()
        model.getsearchUsers(page, contents, sort)
        // The timestamp is taken only when a refresh is actually sent, so dropped calls do not
        // extend the window.
        lastClick = System.currentTimeMillis()
    }

    companion object {
        /**
         * The two strings are stored in the arguments bundle, which onCreate reads back into
         * param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SearchYonghuPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
