/*
 * Shows a paged list of published videos, fed by a view model shared with the host activity.
 * initView hooks up the list, the refresh layout and two LiveData observers, then requests page 1.
 * getRefresh and getMore ask the view model for a page, and the video observer either replaces or
 * appends rows depending on the current page. The total page count arrives on a separate LiveData
 * as a string and stops loading more once it is reached. Tapping a row opens the detail screen
 * with that row's id.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalShiPingPageListAdapter
import cn.cybevel.doctor.Activity.MyModel.ViewModel.PersonalCenterViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PersonalShiPingPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PersonalShiPingPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var adapter: PersonalShiPingPageListAdapter?=null
    /**
     * activityViewModels returns the same PersonalCenterViewModel instance that the host activity
     * and its other fragments use, so its LiveData may already hold a value when it is observed.
     */
    val personalWenZhangViewModel by activityViewModels<PersonalCenterViewModel>()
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
        return inflater.inflate(R.layout.frgement_personal_shiping_page, container, false)
    }

    /**
     * Views are found with requireView, so this must run after onCreateView has returned the
     * layout; initView must come before initClick, because initClick dereferences adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    /**
     * page is the last requested page, and lastClick is when the last accepted refresh ran; it
     * starts at 0, so the first refresh always passes.
     */
    private var page=1
    private var lastClick: Long = 0
    private var pageCount="1"
    fun initView() {
        // The adapter keeps this very list, so clear and addAll on attentionBeans followed by
        // notifyDataSetChanged change the shown rows.
        adapter= PersonalShiPingPageListAdapter(R.layout.item_search_video_layout, attentionBeans)
        val view=layoutInflater.inflate(R.layout.layout_nodata,null)
        requireView().findViewById<RecyclerView>(R.id.recycler_sp).layoutManager=LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_sp).adapter=adapter
        adapter!!.setEmptyView(view)
        requireView().findViewById<RecyclerView>(R.id.recycler_sp).isNestedScrollingEnabled=true
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true);
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableFooterFollowWhenLoadFinished(true)

        // Both spinners stop on every emission, and a null value leaves the rows as they are. On
        // page 1 the list is replaced; otherwise the new rows are appended, so after getMore moves
        // page to 2, ten more rows follow the first ten.
        personalWenZhangViewModel.recommendVideoBean.observe(viewLifecycleOwner) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                if (page==1){
                    attentionBeans.clear()
                }
                attentionBeans.addAll(it)
                adapter!!.notifyDataSetChanged()
            }
        }

        // A null count falls back to "1", which makes getMore stop after the first page.
        personalWenZhangViewModel.spspages.observe(viewLifecycleOwner){
            if (it!=null){
                pageCount=it
            }else{
                pageCount="1"
            }
        }

        // The pull gesture is switched off, so the direct call below is the normal way into
        // getRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        getRefresh()
    }
    fun initClick(){
        adapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
            var intent= Intent(activity, ShiPingDetailPageActivity::class.java)
            // i is the adapter position and indexes attentionBeans directly.
            intent.putExtra("id",attentionBeans.get(i).id)
            startActivity(intent)
        }
    }

    private fun getMore() {
        // Example: with pageCount "3", page 3 ends loading with the no-more-data state, while page
        // 2 becomes 3 and page 3 is requested.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            personalWenZhangViewModel.getPublishVideoPage(page.toString(), "0", "10")
        }
    }
    private fun getRefresh() {
        // A call within 1000 ms of the last accepted refresh only stops the spinners and does not
        // request again.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // Resetting to 1 makes the observer clear the list before it adds the new results.
        page=1
        personalWenZhangViewModel.getPublishVideoPage(page.toString(), "0", "10")
        lastClick = System.currentTimeMillis()
    }
    /**
     * Set when the fragment is constructed, so it exists before initView hands it to the adapter.
     */
    var attentionBeans: MutableList<RecommendVideoBean.DataBean.RecordsBean> = ArrayList()


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PersonalShiPingPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PersonalShiPingPageFragment().apply {
                // The arguments bundle is kept when the fragment is re-created, and onCreate reads
                // it back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
