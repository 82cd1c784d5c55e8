/*
 * Shows a paged feed of articles from followed authors, a horizontal row of followed users and a
 * card of recommended authors, all fed by LiveData on a HomeViewModel shared with the host
 * activity. initView builds the three RecyclerViews and registers every observer, then initClick
 * attaches click handlers to the adapters initView created, so that order must hold. A refresh
 * resets page to 1 and requests articles, followed users and recommendations, while load-more
 * raises page until it reaches the pageCount reported by the view model. A login flag read from
 * SPUtil decides whether the login prompt shows and whether data is loaded at all. positions
 * remembers the last tapped article row so that a later follow/unfollow result can be applied to
 * every article by that row's author.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter.XSQAttentionHeadPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter.XSQAttentionPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter.XSQTuiJianListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendBean
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * 学习圈Fragment
 */
class XSQAttentionPageFragment1  : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Adapter over attentionBeans; it is created in initView and dereferenced with !! in observers
     * and in initClick, so neither may run before initView.
     */
    var attentionPageListAdapter: XSQAttentionPageListAdapter? = null

    var HeadPageListAdapter: XSQAttentionHeadPageListAdapter? = null
    /**
     * Time in milliseconds of the last refresh that actually sent requests; getRefresh uses it to
     * drop requests arriving within one second.
     */
    private var lastClick : Long = 0
    /**
     * Index of the article row last tapped; the attentionisfocus observer reads its author, and
     * the isfresh observer only acts while it is 0.
     */
    var positions = 0

    var tuijianadapter: XSQTuiJianListAdapter? = null

    /**
     * Scoped to the activity, so values posted by the activity or sibling fragments through the
     * same view model reach these observers.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * These keys are instance properties, yet newInstance reaches them because its apply block
     * runs with the new fragment as receiver.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_xsq_gz_recycleviewer_page1, container, false)
    }

    override fun onDestroy() {

        super.onDestroy()
    }
    /**
     * Reads the "isLogin" flag, defaulting to false when absent; when logged in it hides the
     * prompt and asks getRefresh to load, which may still be skipped by the one-second throttle;
     * when logged out it only shows the prompt and loads nothing.
     */
    private fun changeUi(){
        val isLogin = SPUtil.getBoolean(
            App.getmInstance(),
            "isLogin",
            false
        )
        if (isLogin){
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.GONE
            getRefresh()
        }else{
            requireView().findViewById<View>(R.id.nologin_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Runs after onCreateView, so requireView already returns the inflated layout that initView
     * and initClick look up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化基础数据
        initView()
        // 初始点击事件
        initClick()
    }

    /**
     * Shared by reference with attentionPageListAdapter: observers and click handlers mutate this
     * list in place and then call notifyDataSetChanged for the change to appear.
     */
    var attentionBeans: MutableList<RecommendArticleBean.DataBean.RecordsBean> = ArrayList()
    //初始化基础数据
    fun initView() {
        //关注页面
        requireView().findViewById<RecyclerView>(R.id.recycler_gz).setLayoutManager(LinearLayoutManager(this.context))
        attentionPageListAdapter = XSQAttentionPageListAdapter(R.layout.item_xuexiquan_page, attentionBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_gz).setAdapter(attentionPageListAdapter)
        // The adapter shows this view in place of rows whenever attentionBeans is empty.
        val view: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        attentionPageListAdapter!!.setEmptyView(view)

        //头部效果View
        val linearLayoutManager = LinearLayoutManager(this.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycler_attention)
            .setLayoutManager(linearLayoutManager)
        // attentionHeadBeans is declared further down, but property initializers run at
        // construction, so it is already a list by the time initView runs.
        HeadPageListAdapter =
            XSQAttentionHeadPageListAdapter(R.layout.item_attention_head_page, attentionHeadBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_attention).setAdapter(HeadPageListAdapter)

        //推荐关注列表
        requireView().findViewById<RecyclerView>(R.id.rl_xsq_gz).setLayoutManager(LinearLayoutManager(context))
        tuijianadapter = XSQTuiJianListAdapter(R.layout.item_all_guanzhu_layout, userFocusBean)
        // With nested scrolling off, this list does not take part in nested scroll handling and
        // leaves scrolling to the layout that contains it.
        requireView().findViewById<RecyclerView>(R.id.rl_xsq_gz).setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.rl_xsq_gz).setAdapter(tuijianadapter)


        //监听
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true) //是否在加载时禁止内容的滚动 (默认false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true) //是否在刷新时禁止内容的滚动(默认false)

        //首页跳转登录监听
        homeViewModel.isfreshlogin.observe(viewLifecycleOwner, Observer {
            // Any non-null emission re-checks the login flag, which reloads data once the user is
            // logged in.
            if (it != null) {
                changeUi()
            }
        })
        //首页跳转登录监听
        homeViewModel.isfresh.observe(viewLifecycleOwner, Observer {
            // Unlike the observer above, this signal re-checks login only while positions is still
            // 0.
            if (it != null&&positions == 0) {
                changeUi()
            }
        })


        // Each non-null emission replaces the whole followed-users row; an empty list leaves the
        // row empty.
        homeViewModel.recordsDataList_atten.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isEmpty()){
                    attentionHeadBeans.clear()
                    HeadPageListAdapter!!.notifyDataSetChanged()
                }else{
                    attentionHeadBeans.clear()
                    attentionHeadBeans.addAll(it)
                    HeadPageListAdapter!!.notifyDataSetChanged()
                }
            }
        })

        //数据监听
        homeViewModel.attentionDataList.observe(viewLifecycleOwner, Observer {
            //关闭刷新
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            // Both indicators are stopped first on every emission, null included, because the same
            // LiveData answers both pull-to-refresh and load-more.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                // An empty result clears the whole article list whatever the current page, turns
                // off load-more and shows the recommendation card.
                if (it.isEmpty()){
                    attentionBeans.clear()
                    attentionPageListAdapter!!.notifyDataSetChanged()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    requireView().findViewById<View>(R.id.ll_attention_head_page).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.cv_xsq_gz).visibility = View.VISIBLE
                }else{
                    // Page 1 replaces the list and later pages append: with 10 rows shown, a page
                    // 2 result of 10 rows leaves 20 rows.
                    if (page == 1) {
                        attentionBeans.clear()
                    }
                    attentionBeans.addAll(it)
                    attentionPageListAdapter!!.notifyDataSetChanged()
                    if (attentionBeans.size == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableLoadMore(false)
                        requireView().findViewById<View>(R.id.ll_attention_head_page).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.cv_xsq_gz).visibility =
                            View.VISIBLE
                    } else {
                        // With articles present, load-more is enabled and the recommendation card
                        // hidden; the followed-users row stays visible in every branch.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .setEnableLoadMore(true)
                        requireView().findViewById<View>(R.id.ll_attention_head_page).visibility =
                            View.VISIBLE
                        requireView().findViewById<View>(R.id.cv_xsq_gz).visibility =
                            View.GONE
                    }
                }
            }
        })

        //页数监听
        homeViewModel.attentionpages.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Kept as a string because getMore parses it with toInt; a null emission resets it
                // to "1", which stops further load-more.
                pageCount =it.toString()
            } else {
                pageCount = "1"
            }
        })

        //是否关注作监听
        homeViewModel.attentionisfocus.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // "0" clears isFocus and any other value sets it to 1 on every article whose
                // author matches the row at positions; i tracks the index because the loop walks
                // elements. Example: rows 0 and 3 share an author, row 3 is tapped, result "1":
                // both rows get isFocus 1.
                if (it.toString().equals("0")) {
                    var i = 0
                    for (all in attentionBeans) {
                        if (all.authorId.equals(attentionBeans[positions].authorId)) {
                            attentionBeans[i].isFocus =0
                        }
                        i++
                    }
                } else {
                    var i = 0
                    for (all in attentionBeans) {
                        if (all.authorId.equals(attentionBeans[positions].authorId)) {
                            attentionBeans[i].isFocus =1
                        }
                        i++
                    }
                }
                attentionPageListAdapter!!.notifyDataSetChanged()
            }
        })

        //列表推荐关注数据监听
        homeViewModel.RecommendAuthorDataList.observe(viewLifecycleOwner, Observer {
            // The recommendation list is replaced wholesale on each non-null emission.
            if (it != null) {
                userFocusBean.clear()
                userFocusBean.addAll(it)
                // The recommendation card is visible only while the article list is empty, but the
                // adapter is refreshed every time so it always matches the stored data.
                tuijianadapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * One buffer reused for every photo-viewer launch: it is cleared and refilled from the tapped
     * article's imageList before being put in the intent.
     */
    var images: ArrayList<String> = ArrayList()

    //初始点击事件
    fun initClick() {


        // checkLogin is given an empty callback; if it throws, the login screen is started
        // directly instead.
        requireView().findViewById<Button>(R.id.btn_login_rigister).setOnClickListener {
            try {
                LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck{
                    override fun toDo() {

                    }
                })
            }catch (es:Exception){
                startActivity(Intent(this.context, LoginPageActivity::class.java))
            }
        }

        requireView().findViewById<TextView>(R.id.tv_all_guanzhu).setOnClickListener {
            val intent = Intent(context, AllAttentionPageActivity::class.java)
            // The all-follows screen is opened with "id" set to "0".
            intent.putExtra("id", "0")
            startActivity(intent)
        }


        //关注点击事件
        attentionPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
            // Every branch runs inside the try, so an exception thrown by any of them is caught
            // and ignored and the tap has no further effect.
            when (view.id) {
                //跳转个人中心
                R.id.img_photo -> {
                    positions = position
                    val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                    intent.putExtra("id", attentionBeans[position].authorId)
                    // "isgz" is put as an Int when isFocus is set but as the String "0" when it is
                    // null, so the extra's type depends on the branch.
                    if (attentionBeans[position].isFocus !=null){
                        intent.putExtra("isgz", attentionBeans[position].isFocus!!.toInt())
                    }else{
                        intent.putExtra("isgz",  "0")
                    }
                    startActivity(intent)
                }
                //查看图片
                R.id.iv1 -> {
                    positions = position
                    if (images.size>0){
                        images.clear()
                    }
                    // iv1, iv2 and iv3 send "pos" values "0", "1" and "2", rl_img_more sends "3",
                    // and ll_img sends no "pos" at all; all send the full image list.
                    for (all in attentionBeans[position].imageList){
                        images.add(all)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "0")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }

                R.id.iv2 -> {
                    positions = position
                    if (images.size>0){
                        images.clear()
                    }
                    for (all in attentionBeans[position].imageList){
                        images.add(all)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "1")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }

                R.id.iv3 -> {
                    positions = position
                    if (images.size>0){
                        images.clear()
                    }
                    for (all in attentionBeans[position].imageList){
                        images.add(all)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "2")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }

                R.id.ll_img -> {
                    positions = position
                    if (images.size>0){
                        images.clear()
                    }
                    for (all in attentionBeans[position].imageList){
                        images.add(all)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.ll_xuexiquan -> {
                    positions = position
                    //阅读状态
                    attentionBeans[position].requireRead =0
                    attentionPageListAdapter!!.notifyDataSetChanged()
                    val intent = Intent(context, ArticleDetailActivity::class.java)
                    intent.putExtra("id",  attentionBeans[position].id)
                    intent.putExtra("titles",  attentionBeans[position].title)
                    startActivity(intent)
                }
                R.id.rl_img_more -> {
                    positions = position
                    if (images.size>0){
                        images.clear()
                    }
                    for (all in attentionBeans[position].imageList){
                        images.add(all)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "3")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                //关注
                R.id.tv_attention -> {
                    positions = position
                    // isFocus 0 or null sends "1", any other value sends "0"; the list itself is
                    // not changed here but when attentionisfocus later emits a result. The empty
                    // third argument distinguishes this call from the recommendation card's
                    // "tuijian".
                    if (attentionBeans[position].isFocus!=null){
                        if (attentionBeans[position].isFocus==0){
                            val id = attentionBeans[position].authorId
                            homeViewModel.userInfofocusAuthor_attentions(id, "1","")
                        }else{
                            val id = attentionBeans[position].authorId
                            homeViewModel.userInfofocusAuthor_attentions(id, "0","")
                        }
                    }else{
                        val id = attentionBeans[position].authorId
                        homeViewModel.userInfofocusAuthor_attentions(id, "1","")
                    }
                }
            }
            }catch (ex:Exception){

            }
        }

        //头部点击个人页面跳转事件
        HeadPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // Head-row users come from the followed-users request, so "isgz" is always sent as
                // "1".
                val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                intent.putExtra("id", attentionHeadBeans[position].id)
                intent.putExtra("isgz", "1")
                startActivity(intent)
            }catch (es:Exception){
            }
        }

        //推荐关注点击事件
        tuijianadapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.rl_bk_list -> {
                        val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", userFocusBean[position].id)
                        intent.putExtra("isgz", "1")
                        startActivity(intent)
                    }

                    R.id.tv_gz_type -> {
                        // The tag is flipped and redrawn before the request is sent: null or "0"
                        // becomes "1" and sends "1", anything else becomes "0" and sends "0".
                        if (userFocusBean[position].tag == null || userFocusBean[position].tag == "0"){
                                userFocusBean[position].tag ="1"
                                tuijianadapter!!.notifyDataSetChanged()
                                val id = userFocusBean[position].id
                                homeViewModel.userInfofocusAuthor_attentions(
                                    id,
                                    "1",
                                    "tuijian"
                                )
                        }else{
                            userFocusBean[position].tag ="0"
                            tuijianadapter!!.notifyDataSetChanged()
                            val id = userFocusBean[position].id
                            homeViewModel.userInfofocusAuthor_attentions(
                                id,
                                "0",
                                "tuijian"
                            )
                        }
                    }
                }
            }catch (e:Exception){

            }
        }

        //刷新
        requireView().findViewById<LinearLayout>(R.id.ll_refresh).setOnClickListener {
            // Reloads only the recommendation card; the article feed and followed-users row are
            // untouched.
            homeViewModel.appGetRecommendAuthor()
        }

    }

    //数据
    var attentionHeadBeans: MutableList<UserFocusBean.DataData.RecordsData> = ArrayList()
    /**
     * Backs tuijianadapter; replaced by the RecommendAuthorDataList observer and edited in place
     * by the tag toggle.
     */
    var userFocusBean: MutableList<RecommendBean.DataData> = ArrayList()


    //加载更多
    private fun getMore() {
        // Example with pageCount "3": at page 3 the indicators stop and a no-more-data toast
        // shows; at page 2 page becomes 3 and that page is requested.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // page is raised before the response arrives, so the observer sees the new page number
            // and appends rather than replaces.
            page++
            homeViewModel.getFocusArticlePage(page.toString(), "1", "10")
        }
    }

    //刷新
    private fun getRefresh() {
        // Example: a call 500 ms after the last accepted refresh only stops the indicators;
        // lastClick is updated only when requests are actually sent.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        } else {
            // Resetting to 1 makes the attentionDataList observer replace the list instead of
            // appending.
            page = 1
            homeViewModel.getFocusArticlePage(page.toString(), "1", "10")
            // Loads the first page of followed users, requested with size "7", for the horizontal
            // head row.
            homeViewModel.getuserFocus(page.toString(), "0", "7","")
            homeViewModel.appGetRecommendAuthor()
            lastClick = System.currentTimeMillis()
        }
    }

    /**
     * Creates the fragment with both strings stored in its arguments bundle, which onCreate reads
     * back into param1 and param2.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XSQAttentionPageFragment1().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    //数据：关注学生圈
    private var page = 1
    private var pageCount = "1"

}
