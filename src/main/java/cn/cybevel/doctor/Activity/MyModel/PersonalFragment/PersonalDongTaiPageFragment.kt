/*
 * Shows a paged list of dynamic records with pull-to-refresh and load-more, and opens a detail or
 * profile screen when part of a row is tapped. Refresh and load-more gestures call getRefresh or
 * getMore, which ask the activity-scoped PersonalCenterViewModel for a page. Its dongTaibean
 * LiveData delivers records that are merged into dongtailist, stamped with the name and avatar
 * from SPUtil, and redrawn through the adapter. Its dtages LiveData supplies the page count that
 * stops load-more. The page, pageCount and dongtailist fields are shared by these paths, and
 * initView must run before initClick because initClick uses the adapter initView creates.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalDongtaiPageListAdapter
import cn.cybevel.doctor.Activity.MyModel.ViewModel.PersonalCenterViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.frgement_otherpersonal_shiping_page.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PersonalDongTaiPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PersonalDongTaiPageFragment : Fragment() {
    /**
     * Filled from the fragment arguments in onCreate; null when no arguments were set.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created in initView; the listeners below dereference it with !!, so it must be set before
     * initClick or SetNameOrUrl run.
     */
    var adapter:PersonalDongtaiPageListAdapter?=null

    /**
     * Scoped to the host activity's ViewModelStore and factory, so the fragment shares the same
     * PersonalCenterViewModel instance with the activity; it is created on first access to
     * viewModel.
     */
    private val viewModelLazy: Lazy<PersonalCenterViewModel> = createViewModelLazy(
        PersonalCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    val viewModel: PersonalCenterViewModel
        get() = viewModelLazy.value
    /**
     * One-based index of the last requested page; reset to 1 by getRefresh and advanced by
     * getMore.
     */
    private var page=1
    /**
     * Total page count as a string, updated from dtages; a null value falls back to "1".
     */
    private var pageCount="1"
    /**
     * Backing list handed to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var dongtailist : MutableList<DongTasiBean.DataDTO.RecordsDTO> = ArrayList()
    var name:String=""
    var url:String=""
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
        return inflater.inflate(R.layout.frgement_otherpersonal_shiping_page, container, false)
    }

    /**
     * initView runs before initClick because initClick attaches a listener to the adapter that
     * initView creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initClick() {
        // Routes taps by the clicked child view and the record's type; a type that matches no
        // branch under a view does nothing, and any Exception raised while building or starting
        // the intent is caught and reported with a toast.
        adapter!!.setOnItemChildClickListener{
            adapter, view, position ->
            try {
                when(view.id){
                    R.id.ll_type12->{
                        // Types 1, 2 and 6 are handled under ll_type12; for example, a type 2
                        // record opens the video screen with its videoId.
                        if(dongtailist[position].type==1){
                            //文章
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.articleId)
                            startActivity(intent)
                        }
                        if(dongtailist[position].type==2){
                            //视频
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.videoId)
                            startActivity(intent)
                        }
                        if(dongtailist[position].type==6){
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.articleId)
                            startActivity(intent)
                        }
                    }
                    R.id.ll_type3->{
                        // Type 6 is handled here as well as under ll_type12, opening the article
                        // screen in both cases.
                        if(dongtailist[position].type==3){
                            //文章
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.articleId)
                            startActivity(intent)
                        }
                        if(dongtailist[position].type==6){
                            val intent = Intent(context, ArticleDetailActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.articleId)
                            startActivity(intent)
                        }
                    }
                    R.id.ll_type45->{
                        // Type 4 opens the video screen with videoId and type 5 opens the meeting
                        // screen with meetingId.
                        if(dongtailist[position].type==4){
                            //视频
                            val intent = Intent(activity, ShiPingDetailPageActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.videoId)
                            startActivity(intent)
                        }
                        if(dongtailist[position].type==5){
                            val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                            intent.putExtra("id",dongtailist[position].metaMap.meetingId)
                            startActivity(intent)
                        }
                    }
                    R.id.tv_zuozei_wz_sp->{
                        // Opens the author's profile using the record's authorId, whatever the
                        // record type.
                        val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id",dongtailist[position].metaMap.authorId)
                        startActivity(intent)
                    }
                }
            }catch (e:java.lang.Exception){
                e.printStackTrace()
                ToastUtils.show("打开失败")
            }
        }

    }

    fun initView() {
        recycler_other_sp.layoutManager= LinearLayoutManager(context)
        adapter= PersonalDongtaiPageListAdapter(R.layout.item_dongtai_list,dongtailist)
        recycler_other_sp.adapter=adapter
        // Inflated without a parent and set as the adapter's empty view.
        val view3 = layoutInflater.inflate(R.layout.layout_nodata, null)
        adapter!!.setEmptyView(view3)

        refreshLayout.setOnRefreshListener {
            getRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            getMore()

        }
        // Blocks touches on the list while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)

        // Observed with the fragment's view as owner, so this observer is removed when the view
        // is destroyed. When page is 1 the list is replaced, otherwise the new records are
        // appended.
        viewModel.dongTaibean.observe(
            viewLifecycleOwner,{
                // Both indicators are finished because the response may answer either a refresh or
                // a load-more.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                if(it!=null){
                    if(page==1){
                        dongtailist.clear()
                    }
                    dongtailist.addAll(it)
                    // Called after each delivery so newly added records get the stored name and
                    // avatar before redraw.
                    SetNameOrUrl()
                }
            }
        )
        viewModel.dtages.observe(
            requireActivity()as LifecycleOwner,{
                pageCount=it ?: "1"
            }
        )
        // Loads the first page once the view is set up.
        getRefresh()
    }

    fun SetNameOrUrl(){
        if(dongtailist.size==0&&name==null) {
            adapter!!.notifyDataSetChanged()
        }else{
            // Overwrites name and urlimg on every record with the values stored through SPUtil,
            // then redraws the whole list.
            var i=0
            dongtailist.forEach {
                dongtailist[i].name= SPUtil.getName(context)
                dongtailist[i].urlimg= SPUtil.getAvatar(context)
                i++
            }
            adapter!!.notifyDataSetChanged()
        }
    }
    /**
     * Time in milliseconds of the last accepted refresh; 0 lets the first refresh pass.
     */
    private var lastClick = 0L
    private fun getRefresh() {
        // Ignore refreshes requested within a second of the previous one
        if ((System.currentTimeMillis() - lastClick <= 1000)) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        page = 1
        // Requests page 1 with the same other arguments getMore uses; the observer then clears the
        // list because page is 1.
        viewModel.getUserDynamic(page.toString(),"","10")
        lastClick = System.currentTimeMillis()
    }
    private fun getMore() {
        // Example: with pageCount "3", load-more requests pages 2 and 3, then the next attempt
        // shows the no-more-data toast and disables further load-more.
        if(page>=pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
            refreshLayout.finishLoadMoreWithNoMoreData()
        }else {
            // page is advanced before the request so the observer sees a value other than 1 and
            // appends instead of replacing.
            page++
            viewModel.getUserDynamic(page.toString(),"","10")
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PersonalDongTaiPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PersonalDongTaiPageFragment().apply {
                // Passed through the arguments Bundle, which the framework keeps when the fragment
                // is recreated, and read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
