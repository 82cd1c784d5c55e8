/*
 * Shows another user's activity feed as a paged, pull-to-refresh list backed by the
 * activity-scoped OtherPersonalCenterViewModel. getRefresh and getMore request pages through
 * getUserDynamic with param1 as the user id, and three LiveData observers feed the results back:
 * dongTaibean adds records to dongtailist, dtages sets the total page count, and data supplies the
 * nickname and avatar. SetNameOrUrl stamps that nickname and avatar onto every record and redraws
 * the list. Child-view clicks open article, video or meeting detail screens based on each record's
 * type. initView must run before initClick, because initClick dereferences the adapter that
 * initView creates.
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
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.ViewModel.OtherPersonalCenterViewModel
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalDongtaiPageListAdapter
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean
import cn.cybevel.doctor.Bean.ResponseBean.OtherPersonCenterBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 个人主页 动态页面
 */


private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class OtherPersonalDongTaiPageFragment : Fragment() {
    /**
     * Passed as the user id to every getUserDynamic call; when it is null, no request is ever
     * sent.
     */
    private var param1: String? = null
    private var param2: String? = null

    var adapter: PersonalDongtaiPageListAdapter?=null

    val viewModel: OtherPersonalCenterViewModel  by activityViewModels()
    /**
     * One-based current page: getRefresh resets it to 1 and getMore increments it. The dongTaibean
     * observer reads it to choose between replacing and appending.
     */
    private var page=1

    /**
     * Stored as a String from the dtages LiveData and parsed with toInt only when getMore compares
     * it with page.
     */
    private var pageCount="1"//总页数
    /**
     * This is the same list passed to the adapter constructor; the observers change it in place
     * and then call notifyDataSetChanged.
     */
    var dongtailist:MutableList<DongTasiBean.DataDTO.RecordsDTO> = mutableListOf()
    /**
     * Holds the profile nickname and avatar, copied onto each feed record. Both stay empty strings
     * until the data observer first fires.
     */
    var name=""
    var url=""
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
        return inflater.inflate(R.layout.frgement_otherpersonal_shiping_page, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() is safe inside initView and initClick.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView(){
        requireView().findViewById<RecyclerView>(R.id.recycler_other_sp)
            .layoutManager = LinearLayoutManager(context)

        adapter = PersonalDongtaiPageListAdapter(R.layout.item_dongtai_list,dongtailist)
        requireView().findViewById<RecyclerView>(R.id.recycler_other_sp)
            .adapter = adapter
        // Shown by the adapter when dongtailist has no records.
        val view3 = layoutInflater.inflate(R.layout.layout_nodata, null)
        adapter!!.emptyView = view3

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener{
            getMore()
        }
        // Blocks touches on the list while a refresh or load-more is in progress.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)
        //个人中心-动态的数据
        viewModel.dongTaibean.observe(viewLifecycleOwner) {
            // One observer serves both refresh and load-more, so both animations are closed,
            // whichever one started the request.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                // A page-1 result replaces the old records, while later pages are appended. For
                // example, a refresh gives 10 records and page 2 adds 10 more, for 20 in total.
                if (page==1){
                    dongtailist.clear()
                }
                dongtailist.addAll(it)
                // Stamps the current name and url onto the new records. If the profile has not
                // arrived yet, they get empty values until the data observer calls this again.
                SetNameOrUrl()
            }
        }
        //个人信息
        viewModel.data.observe(viewLifecycleOwner) {
            try {
                if (it != null) {
                    // Any username containing the text "null", such as "null", falls back to the
                    // placeholder 暂无昵称.
                    name = if (it.username != null) {
                        if (!it.username.contains("null")){
                            it.username
                        }else{
                            "暂无昵称"
                        }
                    } else {
                        "暂无昵称"
                    }
                    // A null photoUrl keeps the previous url instead of clearing it.
                    if (it.photoUrl != null) {
                        url = it.photoUrl
                    }
                    SetNameOrUrl()
                }
            }catch (e:Exception){

            }

        }

        //动态加载总页数
        viewModel.dtages.observe(viewLifecycleOwner) {
            // A null count falls back to "1", so the next getMore treats page 1 as the last page.
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        }

        getRefresh()
    }

    fun SetNameOrUrl(){
        if (dongtailist.size!=0 && name!=null){
            // Every record gets the same name and avatar, because the whole feed belongs to one
            // user.
            dongtailist.forEachIndexed { index, recordsDTO ->
                dongtailist[index].name=name
                dongtailist[index].urlimg=url
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Time in milliseconds of the last refresh that reached the request path, used by getRefresh
     * to throttle repeats. It starts at 0, so the first refresh always passes the check.
     */
    private var lastClick: Long = 0

    //setOnItemChildClickListener
    fun initClick(){
        // Dispatch goes first by the clicked child view id and then by the record's type. Each
        // target activity receives its id under the "id" extra.
        adapter!!.setOnItemChildClickListener { adapter3, view, position ->
            try {
                when(view.id){
                    R.id.tv_zuozei_wz_sp->{
                        val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                        // Opens the author's profile screen, passing authorId.
                        intent.putExtra("id", dongtailist[position].metaMap.authorId)
                        startActivity(intent)
                    }
                    // Handles type 1 (article), type 2 (video) and type 6 (video).
                    R.id.ll_type12->{

                        val type: Int? = dongtailist[position].type
                        if (type != null && type == 1) {
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.articleId
                            )
                            startActivity(intent)
                        }
                        if (type != null && type == 2) {
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.videoId
                            )
                            startActivity(intent)
                        }
                        if (type != null && type == 6) {
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.videoId
                            )
                            startActivity(intent)
                        }
                    }
                    // Handles type 4 (video) and type 5 (meeting, opened with meetingId). Any
                    // other type does nothing.
                    R.id.ll_type45->{
                        val type: Int? = dongtailist[position].type
                        if (type != null && type == 4) {
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.videoId
                            )
                            startActivity(intent)
                        } else if (type != null && type == 5) {
                            val intent =
                                Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.meetingId
                            )
                            startActivity(intent)
                        }
                    }
                    // Handles type 3 (article) and type 6 (video).
                    R.id.ll_type3->{
                        val type: Int? = dongtailist[position].type
                        if (type != null && type == 3) {
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.articleId
                            )
                            startActivity(intent)
                        }
                        if (type != null && type == 6) {
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra(
                                "id",
                                dongtailist[position].metaMap.videoId
                            )
                            startActivity(intent)
                        }
                    }
                }
            }catch (e:Exception){
                // Any exception while reading the record or starting the activity ends in a 打开失败
                // toast instead of propagating.
                e.printStackTrace()
                ToastUtils.show("打开失败")
                 
            }
        }
    }


    //加载更多
    private fun getMore() {
        // Example with pageCount "3": at page 3 the list stops with the no-more message, while at
        // page 2 page becomes 3 and page 3 is requested.
        if (page>=pageCount.toInt()) {
            //最后一页
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            ToastUtils.show("没有更多数据了！")
            // Switches the footer to its no-more-data state.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        } else {
            // page is raised before the request, so the observer sees a page other than 1 and
            // appends.
            page++
            if (param1!=null){
                // 个人中心-动态
                viewModel.getUserDynamic(page.toString(), param1!!, "10")
            }
        }
    }

    private fun getRefresh(){
        // A refresh within 1000 ms of the last one only closes the animations. For example, a
        // refresh at t=0 followed by a pull at t=800 sends no request.
        if (System.currentTimeMillis() - lastClick <=1000){
            //一秒内重复刷新，直接结束不发网络请求
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }

        // Resetting to 1 makes the dongTaibean observer clear the old list when the result
        // arrives.
        page = 1
        if (param1!=null){
            // 个人中心-动态
            viewModel.getUserDynamic(page.toString(), param1!!, "10")
        }
        // Updated even when param1 is null and no request was sent, so the throttle still applies.
        lastClick=System.currentTimeMillis()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OtherPersonalDongTaiPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OtherPersonalDongTaiPageFragment().apply {
                // Read back in onCreate into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
