/*
 * Shows a pull-to-refresh, paged list of video records for the id passed in as param1, fetched
 * through an OtherPersonalCenterViewModel shared with the host activity. initView binds the
 * RecyclerView and SmartRefreshLayout, observes the view model's record list and page count, then
 * starts the first load. getRefresh asks for page 1 and getMore asks for the next page, ten
 * records per request. The shared page counter tells the observer whether to replace or append
 * rows, and pageCount tells getMore when to stop. Tapping a row opens the detail screen for that
 * record's id.
 */
package cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.ViewModel.OtherPersonalCenterViewModel
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalShiPingPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OtherPersonalShiPingPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Total page count as text, taken from spspages. Until a response arrives it stays "1", so
     * getMore treats page 1 as the last page.
     */
    private var pageCount = "1"
    /**
     * The adapter holds this same list, so changing it in place and calling notifyDataSetChanged
     * updates the rows.
     */
    var attentionBeans: MutableList<RecommendVideoBean.DataBean.RecordsBean> =
        ArrayList()
    var adapter: PersonalShiPingPageListAdapter? = null
    /**
     * Scoped to the host activity, so the instance and its LiveData outlive this fragment's view.
     */
    val viewModel: OtherPersonalCenterViewModel by activityViewModels()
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
        return inflater.inflate(R.layout.frgement_otherpersonal_shiping_page, container, false)
    }


    /**
     * Runs after onCreateView, so requireView already returns the inflated layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    /**
     * Page number of the last request. The observer reads it to choose between replacing and
     * appending rows.
     */
    private var page = 1

    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_other_sp).setLayoutManager(
            LinearLayoutManager(context)
        )
        adapter =
            PersonalShiPingPageListAdapter(R.layout.item_search_video_layout, attentionBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_other_sp).setAdapter(adapter)
        // Shown by the adapter while attentionBeans is empty.
        val view3: View = getLayoutInflater().inflate(R.layout.layout_nodata, null)
        adapter!!.setEmptyView(view3)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout -> getRefresh() })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout -> getMore() })
        // Blocks touches on the list while a load or refresh is running.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true)
        // Every emission stops both indicators, even null. On page 1 the old rows are cleared
        // first; later pages are appended. For example, after page 2 with ten records a list of
        // ten grows to twenty.
        viewModel.recommendVideoBean.observe(viewLifecycleOwner) { data: List<RecommendVideoBean.DataBean.RecordsBean>? ->
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (data != null) {
                if (page == 1) {
                    attentionBeans.clear()
                }
                attentionBeans.addAll(data)
                adapter!!.notifyDataSetChanged()
            }
        }
        viewModel.spspages.observe(viewLifecycleOwner) { data: String? ->
            if (data != null) {
                pageCount = data
            } else {
                pageCount = "1"
            }
        }
        // Makes the initial page-1 request as soon as the view is wired.
        getRefresh()
    }

    private var lastClick: Long = 0
    private fun getRefresh() {
        // Ignores a refresh within 1000 ms of the last accepted one and just stops the indicators.
        // lastClick starts at 0, so the first call always passes.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        page = 1
        param1?.let { viewModel.getAuthorVideoPage(page.toString() + "", it, "10") }
        lastClick = System.currentTimeMillis()
    }

    private fun getMore() {
        // With pageCount "3", pulls load pages 2 and 3. The next pull shows a toast and marks no
        // more data, which stops SmartRefreshLayout from offering load-more.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData()
        } else {
            // Incremented before the request so the observer sees page above 1 and appends.
            page += 1
            param1?.let { viewModel.getAuthorVideoPage(page.toString() + "", it, "10") }
        }
    }

    fun initClick() {
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
            // Position i indexes the same list the adapter shows, and its id goes to the detail
            // screen as the "id" extra.
            intent.putExtra("id", attentionBeans[i].id)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OtherPersonalShiPingPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): OtherPersonalShiPingPageFragment {
            val fragment = OtherPersonalShiPingPageFragment()
            // Values go into the arguments bundle rather than fields, so they survive fragment
            // recreation and onCreate reads them back.
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
