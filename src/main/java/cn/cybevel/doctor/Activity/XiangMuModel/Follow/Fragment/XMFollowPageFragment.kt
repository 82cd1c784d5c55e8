/*
 * Shows the user's followed projects as a paged, pull-to-refresh list backed by the
 * activity-scoped HomeViewModel. initView builds the list and refresh layout, registers the
 * LiveData observers and starts the first load; initClick then wires the clicks. Requests go out
 * through getRefresh or getMore, and the dataListProject_gz and projectpages_gz observers write
 * the results into recommendBeans and pageCount. A follow or unfollow tap calls the view model,
 * and the projectisfocus_gz result triggers a reload from page 1.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Follow.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity
import cn.cybevel.doctor.Activity.XiangMuModel.Follow.Adapter.XMFollowPageListAdapter
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmStatic

class XMFollowPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Current 1-based page. getRefresh resets it to 1 and getMore increments it; the list observer
     * replaces the list only when it is 1 and appends otherwise.
     */
    private var page = 1
    /**
     * Total page count kept as a string; a null projectpages_gz value becomes "1". getMore parses
     * it with toInt, so a non-numeric value would throw there.
     */
    private  var pageCount = "1"
    /**
     * The adapter holds this same list, so the observers change it in place and then call
     * notifyDataSetChanged.
     */
    var recommendBeans: MutableList<ProjectFindAllBean.DataBean.RecordsBean> = ArrayList()
    var recommendPageListAdapter: XMFollowPageListAdapter? = null
    /**
     * Scoped to the host activity, so the LiveData changes caused from other screens of that
     * activity also reach this fragment.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XMFollowPageFragment().apply {
                // ARG_PARAM1 and ARG_PARAM2 are instance properties, so inside apply they resolve
                // on the new fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.recycleviewer_page, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: initClick dereferences recommendPageListAdapter with !!, and that adapter
        // is only created in initView.
        initView()
        initClick()
    }

    fun initClick(){

        requireView().findViewById<Button>(R.id.btn_login_rigister).setOnClickListener(View.OnClickListener {
            try {
                LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                    override fun toDo() {

                    }
                })
            } catch (e: Exception) {
                startActivity(Intent(context, LoginPageActivity::class.java))
            }
        })

        recommendPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    // The extra carries the tapped row's id, which may be null.
                    R.id.ll_xm -> {
                        startActivity(Intent(context, XiangMuDetailPageActivity::class.java).also {
                            it.putExtra("id", recommendBeans[position].id)
                        })
                    }
                    R.id.tv_follow -> {


                        // 点击关注网络请求
                        if (recommendBeans[position].attentionStatus == null || recommendBeans[position].attentionStatus != 1) {
                            recommendBeans[position].id
                                ?.let { homeViewModel.projectAttentionattention_gz(it) }
                        } else {
                            recommendBeans[position].id
                                ?.let { homeViewModel.projectAttentionunAttention_gz(it) }
                        }

                    }
                }
            } catch (e: Exception) {
            }
        }

    }

    private fun changeUi() {
        // When logged in, the no-login overlay is hidden and the list reloads. When logged out,
        // the overlay is shown but the current list stays.
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.GONE
            getRefresh()
        }else{

            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.VISIBLE
        }

    }

    fun initView() {

        requireView().findViewById<RecyclerView>(R.id.recycler_xk).layoutManager =
            LinearLayoutManager(context)


        recommendPageListAdapter = XMFollowPageListAdapter(R.layout.item_xiangmu_page, recommendBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_xk).adapter =
            recommendPageListAdapter
        // The adapter shows this layout whenever recommendBeans is empty.
        var view = layoutInflater.inflate(R.layout.layout_nodata, null)
        recommendPageListAdapter!!.setEmptyView(view)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        // The list is not touchable while a refresh or load-more is running, until the matching
        // finish call.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)
        // Any non-null value makes changeUi check the login flag again.
        homeViewModel.isfresh.observe(viewLifecycleOwner) {
            if (it != null) {
                changeUi()
            }
        }
        homeViewModel.projectpages_gz.observe(viewLifecycleOwner){
            if (it!=null) {
                pageCount = it
            } else {
                pageCount = "1"

            }

        }
        homeViewModel.dataListProject_gz.observe(viewLifecycleOwner){
            try {
                // Both indicators are stopped whether refresh or load-more started the request,
                // even when the data is null. For example, with page 1 the list is cleared and
                // refilled; with page 3 the rows are appended.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                if (it != null) {
                    if (page == 1) recommendBeans.clear()
                    recommendBeans.addAll(it)
                    recommendPageListAdapter!!.notifyDataSetChanged()
                }
            } catch (_: Exception) {

            }
        }

        homeViewModel.projectisfocus_gz.observe(viewLifecycleOwner){
            if (it != null) {
               // Reloading from page 1 picks up the changed attentionStatus.
               getRefresh()
            }
        }

        // Initial load. It also sets lastClick, so any refresh asked for within the next 1000 ms
        // is dropped.
        getRefresh()
    }

    private fun getMore() {
        // For example, with pageCount "3" and page 3 a toast is shown and nothing is requested;
        // with page 2, page 3 is requested.
        if (page >= pageCount!!.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            homeViewModel.getprojectAttention(page,0)
        }
    }

    private fun getRefresh() {
        // Refresh requests within a second of the last one are ignored
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // The page is reset before the request, so the response replaces the list. The list is not
        // cleared here; it only changes when data arrives.
        page = 1
        recommendPageListAdapter!!.notifyDataSetChanged()
        homeViewModel.getprojectAttention(page,0)
        lastClick = System.currentTimeMillis()
    }

   /**
    * Starts at 0, so the first getRefresh always passes the 1000 ms check.
    */
   private var lastClick = 0L


}
