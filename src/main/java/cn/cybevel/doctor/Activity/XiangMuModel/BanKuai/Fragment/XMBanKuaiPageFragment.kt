/*
 * Shows a paged project list, a horizontal strip of plates and a list of recommended plates, all
 * fed by the shared HomeViewModel. Refreshing, loading more and follow or subscribe clicks call
 * view model methods. Results come back through LiveData observers set up in initView. Those
 * observers clear and refill the fragment's mutable lists in place and notify the adapters that
 * hold them. The fields page and pageCount are shared by getRefresh, getMore and the project
 * observer, and together they decide whether a result replaces or extends the list.
 * onActivityCreated must run initView before initClick.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.BanKuai.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Adapter.SPSectionHeadPageListAdapter
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity
import cn.cybevel.doctor.Activity.XiangMuModel.BanKuai.Adapter.XMBanKuaiPageListAdapter
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils

import kotlinx.android.synthetic.main.fragment_xsq_bk_recycleviewer_page.*

/**
 * 版块分类 -- 项目列表
 */
class XMBanKuaiPageFragment : Fragment() {
    // These keys are instance properties, so newInstance reads them from the new instance it is
    // building, and onCreate reads the same strings back.
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    private var param1: String? = null
    private var param2: String? = null
    // The inflated view is cached, so onCreateView inflates only the first time and returns the
    // same view on later calls.
    var rootView: View? = null
    var xmBanKuaiPageListAdapter: XMBanKuaiPageListAdapter? = null
    var banKuaiListPageListAdapter: BanKuaiListPageListAdapter? = null
    var sectionHeadPageListAdapter: SPSectionHeadPageListAdapter? = null
    // The project adapter holds this exact list, so the observer changes it in place and click
    // handlers index it by adapter position.
    var bankuaiBean = mutableListOf<ProjectFindAllBean.DataBean.RecordsBean>()
    // This list backs the horizontal strip, and the click handler treats position 0 as the entry
    // that opens the full plate list.
    var sectionHeadBeans = mutableListOf<PlateGetMyPlateBean.DataData>()
    // activityViewModels shares one HomeViewModel with the host activity, so requests made
    // elsewhere can also reach the observers here.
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
            XMBanKuaiPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (null == rootView){
            rootView = inflater!!.inflate(R.layout.fragment_xsq_bk_recycleviewer_page, container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun changeUi() {
        // The login flag is read from SPUtil under the key "isLogin" and defaults to false when it
        // is absent.
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin){
            nologin_layout.visibility = View.GONE
            // Data is requested only when the user is logged in; the logged-out branch shows the
            // prompt and leaves the lists as they are.
            getRefresh()
        }else{
            nologin_layout.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initClick dereferences the adapters with !!, and they are created in initView, so
        // swapping these two calls would throw a NullPointerException.
        initView()
        initClick()
    }

    fun initClick(){
        btn_login_rigister.setOnClickListener {
            try {
                // The callback is empty, and if checkLogin throws, the catch block opens
                // LoginPageActivity directly.
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck{
                    override fun toDo() {

                    }
                })
            }catch (e1:Exception){
                startActivity(Intent(context, LoginPageActivity::class.java))
            }
        }
        ll_huanyipi_bk.setOnClickListener {
            // The new batch arrives through the plateByPageBean observer, which replaces the
            // contents of plateDataBeans.
            homeViewModel.getRecommendPlateByPage()
        }
        // Tapping position 0 opens the all-plates screen. Any other position passes that item's
        // fields on with subscribeStatus fixed at "1", and an exception such as a stale index is
        // swallowed.
        sectionHeadPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (position == 0){
                startActivity(Intent(context, AllPlateByPage2Activity::class.java))
            }else{
                try {
                    val intent = Intent(context, BanKuaiListPageActivity::class.java)
                    intent.putExtra("nums", "3")
                    intent.putExtra("id",sectionHeadBeans[position].id)
                    intent.putExtra("plateName",sectionHeadBeans[position].plateName)
                    intent.putExtra("plateUrl",sectionHeadBeans[position].plateUrl)
                    intent.putExtra("subscribeStatus","1")
                    intent.putExtra("subscribeNum",sectionHeadBeans[position].subscribeNum)
                    startActivity(intent)
                }catch (e1:Exception){

                }
            }
        }

        // Child views are told apart by id, and any exception, for example an out-of-range
        // position, is silently ignored.
        xmBanKuaiPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when(view.id){
                    R.id.ll_xm -> {//项目详情
                        var intent = Intent(context, XiangMuDetailPageActivity::class.java)
                        intent.putExtra("id",bankuaiBean[position].id)
                        startActivity(intent)
                    }
                    R.id.tv_follow->{//关注项目
                        var isgz = bankuaiBean[position].attentionStatus
                        // Only attentionStatus equal to 1 counts as followed; null or any other
                        // value takes the follow branch. Either call's result reaches the
                        // projectisfocus_gz observer, which reloads page 1.
                        if (null != isgz && isgz == 1){//已关注，点击取消
                            homeViewModel.projectAttentionunAttention_gz(bankuaiBean[position].id)
                        }else{//未关注，点击关注
                            homeViewModel.projectAttentionattention_gz(bankuaiBean[position].id)
                        }
                    }
                }
            }catch (e1:Exception){

            }
        }



        banKuaiListPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when(view.id){
                    R.id.rl_bk_list->{//进入版块详情
                        val intent = Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "3")
                        intent.putExtra("id",plateDataBeans[position].id)
                        intent.putExtra("plateName",plateDataBeans[position].plateName)
                        intent.putExtra("plateUrl",plateDataBeans[position].plateUrl)
                        intent.putExtra("subscribeStatus",plateDataBeans[position].subscribeStatus)
                        intent.putExtra("subscribeNum",plateDataBeans[position].subscribeNum)
                        startActivity(intent)
                    }
                    R.id.tv_gz_type->{//关注 取消关注 版块
                        // The status is flipped locally and redrawn before the request, and the
                        // request passes the previous status. For example, "0" becomes "1" and
                        // then plateSubscribe(id, "0") is called. Null or any value other than "1"
                        // counts as not subscribed.
                        if (plateDataBeans[position].subscribeStatus != "1"){//关注版块
                            plateDataBeans[position].subscribeStatus = "1"
                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            homeViewModel.plateSubscribe(plateDataBeans[position].id,"0")
                        }else{//取消关注版块
                            plateDataBeans[position].subscribeStatus = "0"
                            banKuaiListPageListAdapter!!.notifyDataSetChanged()
                            homeViewModel.plateSubscribe(plateDataBeans[position].id,"1")
                        }
                    }
                }
            }catch (e1:Exception){

            }
        }
    }


    fun initView(){
        recycler_bk.layoutManager = LinearLayoutManager(context)
        // The adapter keeps a reference to bankuaiBean, so reassigning that field instead of
        // mutating it would disconnect the list from the screen.
        xmBanKuaiPageListAdapter = XMBanKuaiPageListAdapter(R.layout.item_xiangmu_page,bankuaiBean)
        recycler_bk.adapter = xmBanKuaiPageListAdapter
        val view3 = layoutInflater.inflate(R.layout.layout_nodata, null)
        // This placeholder shows whenever bankuaiBean is empty, for example after an empty first
        // page clears it.
        xmBanKuaiPageListAdapter!!.setEmptyView(view3)


        var manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recycler_attention_bk.layoutManager = manager
        sectionHeadPageListAdapter = SPSectionHeadPageListAdapter(R.layout.item_section_head_page,sectionHeadBeans)
        recycler_attention_bk.adapter = sectionHeadPageListAdapter


        recycler_tj_bk.layoutManager = LinearLayoutManager(context)
        // plateDataBeans is shared with the observer below, which clears and refills the same list
        // instead of replacing it, so the adapter keeps its reference.
        banKuaiListPageListAdapter = BanKuaiListPageListAdapter(R.layout.item_all_bankuai_layout,plateDataBeans)
        // With nested scrolling off, this list does not dispatch nested scroll events to its
        // parent.
        recycler_tj_bk.setNestedScrollingEnabled(false)
        recycler_tj_bk.adapter = banKuaiListPageListAdapter

        // 下拉刷新 上拉加载
        refreshLayout!!.setOnRefreshListener { refreshLayout ->
            getRefresh()
        }
        // 加载更多
        refreshLayout!!.setOnLoadMoreListener { refreshLayout ->
            getMore()
        }
        refreshLayout!!.setDisableContentWhenLoading(true) //在刷新或者加载的时候禁止内容的一切手势事件
        refreshLayout!!.setDisableContentWhenRefresh(true) //在刷新或者加载的时候禁止内容的一切手势




        // 登录状态变化后刷新界面
        var isfresh = homeViewModel.isfresh
        // Any non-null value re-checks the login flag. The observers are bound to this fragment's
        // view lifecycle.
        isfresh.observe(viewLifecycleOwner, Observer<String> {
            if (null != it){
                changeUi()
            }
        })


        // 竖向表单 - 版块列表
        var plateByPageBean = homeViewModel.plateByPageBean
        plateByPageBean.observe(viewLifecycleOwner, Observer<List<PlateGetAllPlateByPageBean.DataData>> {
            if (it != null) {
                plateDataBeans.clear()
                plateDataBeans.addAll(it)
                banKuaiListPageListAdapter!!.notifyDataSetChanged()
            }
        })

        // 顶部版块列表
        var headDataListSection = homeViewModel.headDataListSection
        headDataListSection.observe(viewLifecycleOwner, Observer<List<PlateGetMyPlateBean.DataData>> {
            // The list is cleared first. A null emission then leaves a single placeholder with id
            // "0" at position 0, which the click handler maps to the all-plates screen.
            sectionHeadBeans.clear()
            if(null != it){
                sectionHeadBeans.addAll(it)
            }else{
                var bean = PlateGetMyPlateBean.DataData()
                bean.id = "0"
                bean.plateName = "全部版块"
                sectionHeadBeans.add(bean)
            }
            sectionHeadPageListAdapter!!.notifyDataSetChanged()
        })


        var banKuaiXmBean = homeViewModel.banKuaiXmBean
        banKuaiXmBean.observe(viewLifecycleOwner, Observer<List<ProjectFindAllBean.DataBean.RecordsBean>> {
            // Both indicators are finished on every emission, since either a refresh or a
            // load-more may have started the request.
            refreshLayout!!.finishRefresh()
            refreshLayout!!.finishLoadMore()
            if(null != it){
                try {
                    // An empty result turns off load-more and shows cv_xsq_bk. On page 1 it also
                    // clears the old items so the empty view appears, while an empty later page
                    // keeps what is already shown.
                    if (it.isEmpty()){
                        refreshLayout.setEnableLoadMore(false)
                        ll_section_head_page.visibility = View.VISIBLE
                        cv_xsq_bk.visibility = View.VISIBLE
                        if (page == 1){
                            bankuaiBean.clear()
                        }
                        xmBanKuaiPageListAdapter!!.notifyDataSetChanged()
                    }else{
                        refreshLayout.setEnableLoadMore(true)

                        ll_section_head_page.visibility = View.VISIBLE
                        cv_xsq_bk.visibility = View.GONE
                        // page still holds the value set before the request. Page 1 from
                        // getRefresh replaces the list, and page 2 or higher from getMore appends
                        // to it.
                        if (page == 1){
                            bankuaiBean.clear()
                        }
                        bankuaiBean.addAll(it)
                        xmBanKuaiPageListAdapter!!.notifyDataSetChanged()
                    }

                }catch (e1:Exception){

                }
            }
        })



        // 项目列表总页数
        var xmspages = homeViewModel.xmspages
        xmspages.observe(viewLifecycleOwner, Observer<String> {
            if (null != it){
                // pageCount is kept as text and parsed with toInt in getMore, so a non-numeric
                // value would throw NumberFormatException there. A null emission resets it to "1",
                // which stops further loading.
                pageCount = it!!
            }else{
                pageCount = "1"
            }
        })

        // 关注的项目
        var projectisfocus_gz = homeViewModel.projectisfocus_gz
        projectisfocus_gz.observe(viewLifecycleOwner, Observer<String> {
            if (null != it){
                // Any follow result triggers a reload of page 1, which still goes through the
                // one-second throttle in getRefresh.
                getRefresh()
            }
        })
    }


    override fun onResume() {
        super.onResume()
    }




    // page starts at 1, is reset by getRefresh and is incremented only by getMore before it
    // requests the next page.
    private var page = 1
    private var pageCount = "1"
    var plateDataBeans = mutableListOf<PlateGetAllPlateByPageBean.DataData>()

    /**
     * 获取数据
     */
    private fun getMore() {
        // For example, with pageCount "3": at page 3 loading stops and the layout is marked as
        // having no more data, while at page 2 page becomes 3 and page "3" is requested with size
        // "10".
        if (page>=pageCount.toInt()) {
            refreshLayout!!.finishRefresh()
            refreshLayout!!.finishLoadMore()
            refreshLayout!!.finishLoadMoreWithNoMoreData() //完成加载并标记没有更多数据
            ToastUtils.show("没有更多数据了！")
            return
        }
        page++
        homeViewModel.getProjectByPlate(page.toString(),null, "10")
    }


    private var lastClick: Long = 0
    // Calls within 1000 ms of the last accepted refresh are dropped, but the indicators are still
    // finished so the layout is not left spinning. Because lastClick starts at 0, the first call
    // always passes.
    private fun getRefresh() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick <= 1000) {
            refreshLayout!!.finishRefresh()
            refreshLayout!!.finishLoadMore()
            return
        }
        // page is reset before the request so the project observer clears the list, and the strip
        // and recommended plates are reloaded in the same call.
        page = 1
        homeViewModel.getProjectByPlate(page.toString(),null,"10")
        homeViewModel.getHeadSection()
        homeViewModel.getRecommendPlateByPage()
        // The timestamp is taken after the three requests are issued, and only on the accepted
        // path, so dropped calls do not extend the window.
        lastClick = System.currentTimeMillis()
    }
}
