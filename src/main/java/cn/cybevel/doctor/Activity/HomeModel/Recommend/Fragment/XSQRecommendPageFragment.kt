/*
 * Shows a feed of recommended articles with a banner header, fed by LiveData from an
 * activity-scoped HomeViewModel. onActivityCreated calls initView, which wires the RecyclerView,
 * banner, refresh layout, popup and observers, and then calls initClick, which attaches row click
 * handlers; this order matters because initClick dereferences the adapter that initView creates.
 * getRefresh, getMore and the recordsDataList observer share the paging state in page and
 * pageCount. positions remembers the last tapped row, and the focus observer and the unfollow
 * popup read it later. The fragment stays registered with EventBus from onCreateView until
 * onDestroy.
 */
package cn.cybevel.doctor.Activity.HomeModel.Recommend.Fragment

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Adapter.XSQRecommendPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Bean.DataBean
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.BannerImageAdapters
import cn.cybevel.doctor.Utils.LoginManage

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XSQRecommendPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Index into recommendBeans of the row acted on most recently. Every click branch sets it, and
     * later focus results and the popup's confirm button apply to that row's author.
     */
    var positions:Int = 0
    var recommendPageListAdapter: XSQRecommendPageListAdapter?=null
    /**
     * The adapter is built over this same list, so changing it and then calling
     * notifyDataSetChanged is how rows are updated.
     */
    var recommendBeans= mutableListOf<RecommendArticleBean.DataBean.RecordsBean>()
    /**
     * Banner items, rebuilt from homeViewModel.data. Banner clicks index into this list by
     * position.
     */
    var dataBean= mutableListOf<DataBean>()
    var popupWindow: PopupWindow? = null
    var mWindow: Window?=null
    /**
     * 1-based number of the page last requested. getRefresh resets it to 1 and getMore increments
     * it.
     */
    private var page:Int=1
    var params: android.view.WindowManager.LayoutParams? = null
    /**
     * Total page count kept as text. It must hold an integer string, because getMore parses it
     * with Integer.parseInt.
     */
    private  var pageCount="1"
    /**
     * A single list reused for every photo-viewer launch. It is cleared and refilled from the
     * tapped row before each Intent.
     */
    var images=ArrayList<String>()

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * events.
     */
    val  homeViewModel:HomeViewModel by activityViewModels()
    /**
     * Time in milliseconds of the last refresh that was accepted. getRefresh uses it for a 1000 ms
     * throttle.
     */
    private var lastClick = 0L

    companion object  {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XSQRecommendPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // arguments is null when the fragment is built without newInstance, and then param1 and
        // param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView can run again while the instance is still registered, for example on return
        // from the back stack. EventBus throws on a duplicate register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_xsq_tui_recycleviewer_page, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A sticky subscription, so the latest sticky String posted before registration is also
     * delivered. It runs on the poster's thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent.equals("attention")) {


        }
        if (messageEvent.equals("bankuai")) {

        }
    }

    /**
     * This runs after onCreateView, so requireView() inside initView and initClick already has a
     * view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }
     fun  initView(){
         // The host window is kept so that its alpha can be changed while the unfollow popup is
         // shown.
         mWindow=activity?.window
         params = mWindow!!.attributes
         initPop()
         // The request starts before the observers below are attached. LiveData hands its latest
         // value to an observer when it is attached, so a result that arrives early is still
         // received.
         homeViewModel.findByPost("1")
         requireView().findViewById<RecyclerView>(R.id.recycler_tj).layoutManager= LinearLayoutManager(context)
         recommendPageListAdapter =XSQRecommendPageListAdapter(R.layout.item_xuexiquan_page,recommendBeans)
         requireView().findViewById<RecyclerView>(R.id.recycler_tj).adapter=recommendPageListAdapter
         // The adapter shows this view while recommendBeans is empty.
         val emptyView=layoutInflater.inflate(R.layout.layout_nodata,null)
         recommendPageListAdapter!!.setEmptyView(emptyView)
         // The header holds the banner and scrolls with the list as its first item.
         val headView=layoutInflater.inflate(R.layout.recommend_head_page,null)
         recommendPageListAdapter!!.addHeaderView(headView)
          // The banner adapter is built over dataBean, the same list that the data observer
          // refills.
          headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setAdapter(object : BannerImageAdapters<DataBean>(dataBean) {
             override fun onBindView(holder: BannerImageHolder?, data: DataBean?, position: Int, size: Int) {
                 //图片加载自己实现
                 if (data!!.imageUrl==null){
                     Glide.with(holder!!.itemView)
                         .load(data.imageRes)
                         .apply(
                             RequestOptions.bitmapTransform(
                                 RoundedCorners(
                                    30
                                 )
                             )
                         )
                         .into(holder.imageView)
                 }else{
                     Glide.with(holder!!.itemView)
                         .load(data.imageUrl)
                         .apply(
                             RequestOptions.bitmapTransform(
                                 RoundedCorners(
                                     30
                                 )
                             )
                         )
                         .into(holder.imageView)
                 }
             }
         })
         // Ties the banner to this fragment's lifecycle events.
         headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).addBannerLifecycleObserver(this)//添加生命周期观察者
         headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setIndicator(CircleIndicator(activity))
         // Pull-down goes through the getRefresh throttle, and pull-up goes through the page check
         // in getMore.
         requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
             getRefresh()
         }
         requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
             getMore()
         }
         // Touches on the content are blocked during a load or refresh, so rows can't be tapped
         // while the list is being replaced.
         requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
         requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)
         // These observers are bound to this fragment's view lifecycle.
         homeViewModel.isfreshlogin.observe(viewLifecycleOwner){
             if (it!=null){
                 getRefresh()
             }
         }
        // This refresh only happens while positions is 0, that is, before any row other than index
        // 0 has been tapped.
        homeViewModel.isfresh.observe(viewLifecycleOwner){
             if (it!=null){
                 Log.e("推荐文章列表", "initView: 推荐文章列表更新" )
                 if (positions==0){
                     getRefresh()
                 }
             }
         }
        // One observer serves both refresh and load-more results, so it stops both indicators.
        // page 1 replaces the list and any higher page appends to it. For example, after getMore
        // sets page 2, 10 new records are added to the 10 rows already shown, for 20 rows.
        homeViewModel.recordsDataList.observe(viewLifecycleOwner){
             requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
             requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
             if (it!=null){
                 if (page==1){
                     recommendBeans.clear()
                 }
                 recommendBeans.addAll(it)
                 recommendPageListAdapter!!.notifyDataSetChanged()
             }
         }
           // A null value resets the count to "1", and getMore then reports no more data from page
           // 1.
           homeViewModel.recordspspages.observe(viewLifecycleOwner){
              if (it!=null){
                  pageCount=it
              }else{
                  pageCount="1"
              }
           }
            // "0" marks the author as unfollowed and any other non-null value marks them as
            // followed. The change goes to every row whose authorId matches the row at positions.
            // For example, if rows 2 and 5 share an author and row 5 was tapped, both rows change.
            homeViewModel.isfocus.observe(viewLifecycleOwner){
                if (it!=null){
                    if (it=="0"){
                    for ((index,item) in recommendBeans.withIndex()) {
                        if (item.authorId==recommendBeans[positions].authorId){
                            recommendBeans[index].isFocus=0
                        }
                    }
                    }else{
                        for ((index,item) in recommendBeans.withIndex()) {
                            if (item.authorId==recommendBeans[positions].authorId){
                                recommendBeans[index].isFocus=1
                            }
                        }
                    }
                    recommendPageListAdapter!!.notifyDataSetChanged()
                }
            }
          // Each emission rebuilds the banner items from picUrl and noticeLink. A non-null empty
          // list still clears dataBean, which empties the banner.
          homeViewModel.data.observe(viewLifecycleOwner){
              if (it!=null){
                  dataBean.clear()
                  if (it.size!=0){
                      for (item in it) {
                          dataBean.add(DataBean(item.picUrl,item.noticeLink,1))
                      }
                  }
                  // The list passed to the adapter is dataBean itself, and notifyDataSetChanged
                  // then redraws the pages.
                  headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.setDatas(dataBean)
                  headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.notifyDataSetChanged()
              }
          }

         headView.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setOnBannerListener(object : OnBannerListener<DataBean> {
             override fun OnBannerClick(data: DataBean?, position: Int) {
                 // Failures raised while checkLogin runs are logged, and the click is then
                 // dropped.
                 try {
                     LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                         override fun toDo() {
                             // The text after the first "/" chooses the target and the text after
                             // the first "=" is passed as the id. For example, "x/article?id=42"
                             // gives the segment "article?id=42", which opens
                             // ArticleDetailActivity with id "42". Each keyword check is a
                             // separate if, so a segment that matches more than one keyword opens
                             // more than one screen.
                             val title=dataBean[position].title
                             if (title.isNotEmpty()){
                                 // Indexing [1] needs at least one "/" in the title, and the id
                                 // lookup needs at least one "=", or the index throws.
                                 if (title.split("/")[1].contains("article")){
                                     val intent=Intent(context, ArticleDetailActivity::class.java)
                                     intent.putExtra("id",title.split("=")[1])
                                     intent.putExtra("titles","")
                                     startActivity(intent)
                                 }
                                 // "liveDet" and "course" both open
                                 // HuiYiDetailPageNewsPageActivity with the same extras.
                                 if (title.split("/")[1].contains("liveDet")){
                                     val intent=Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                                     intent.putExtra("id",title.split("=")[1])
                                     intent.putExtra("titles","")
                                     startActivity(intent)
                                 }
                                 if (title.split("/")[1].contains("course")){
                                     val intent=Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                                     intent.putExtra("id",title.split("=")[1])
                                     intent.putExtra("titles","")
                                     startActivity(intent)
                                 }
                                 if (title.split("/")[1].contains("video")){
                                     val intent=Intent(context, ShiPingDetailPageActivity::class.java)
                                     intent.putExtra("id",title.split("=")[1])
                                     startActivity(intent)
                                 }
                             }
                         }
                     })
                 }catch (e:Exception){
                     Log.e("错误", "OnBannerClick: $e")
                 }
             }
         })

     }
      /**
       * This must run after initView, because it dereferences recommendPageListAdapter without a
       * null check.
       */
      fun initClick(){
         recommendPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
             when(view.id){
                 // iv1, iv2 and iv3 open the viewer at "0", "1" and "2", rl_img_more opens it at
                 // "3", and ll_img sends no "pos" extra. The index is passed as a String.
                 R.id.iv1->{
                     positions=position
                     // images is cleared and refilled so that it holds exactly the tapped row's
                     // imageList at the moment startActivity is called.
                     if (images.size>0){
                         images.clear()
                     }
                     for (item in recommendBeans[position].imageList){
                         images.add(item)
                     }
                     val intent=Intent(context, PhotoViewListPageActivity::class.java)
                     intent.putExtra("pos","0")
                     intent.putStringArrayListExtra("imageurs",images)
                     startActivity(intent)
                 }
                 R.id.iv2->{
                     positions=position
                     if (images.size>0){
                         images.clear()
                     }
                     for (item in recommendBeans[position].imageList){
                         images.add(item)
                     }
                     val intent=Intent(context, PhotoViewListPageActivity::class.java)
                     intent.putExtra("pos","1")
                     intent.putStringArrayListExtra("imageurs",images)
                     startActivity(intent)
                 }
                 R.id.iv3->{
                     positions=position
                     if (images.size>0){
                         images.clear()
                     }
                     for (item in recommendBeans[position].imageList){
                         images.add(item)
                     }
                     val intent=Intent(context, PhotoViewListPageActivity::class.java)
                     intent.putExtra("pos","2")
                     intent.putStringArrayListExtra("imageurs",images)
                     startActivity(intent)
                 }
                 R.id.ll_img->{
                     positions=position
                     if (images.size>0){
                         images.clear()
                     }
                     for (item in recommendBeans[position].imageList){
                         images.add(item)
                     }
                     val intent=Intent(context, PhotoViewListPageActivity::class.java)
                     intent.putStringArrayListExtra("imageurs",images)
                     startActivity(intent)
                 }
                 R.id.rl_img_more->{
                     positions=position
                     if (images.size>0){
                         images.clear()
                     }
                     for (item in recommendBeans[position].imageList){
                         images.add(item)
                     }
                     val intent=Intent(context, PhotoViewListPageActivity::class.java)
                     intent.putExtra("pos","3")
                     intent.putStringArrayListExtra("imageurs",images)
                     startActivity(intent)
                 }
                 // requireRead is set to 0 and the list is redrawn before the detail screen opens.
                 // Any exception in this branch is swallowed.
                 R.id.ll_xuexiquan->{
                     try {
                         positions=position
                         recommendBeans[position].requireRead=0
                         recommendPageListAdapter!!.notifyDataSetChanged()
                     val intent=Intent(context, ArticleDetailActivity::class.java)
                     intent.putExtra("id",recommendBeans[position].id)
                         // Concatenating with "" turns a null title into the text "null".
                         intent.putExtra("titles",recommendBeans[position].title+"")
                     startActivity(intent)
                     }catch (e:Exception){

                     }
                 }
                 // A row whose isFocus is 0 or null sends a follow request with "1". Otherwise the
                 // same tap toggles the unfollow confirmation, dimming the window to 0.7 while it
                 // shows and restoring 1.0 when it is dismissed.
                 R.id.tv_isfollow->{
                 LoginManage.checkLogin(activity,object : LoginManage.goToCheck {
                     override fun toDo() {
                         positions=position
                         if (recommendBeans[position].isFocus == 0 || recommendBeans[position].isFocus == null) {
                             homeViewModel.userInfofocusAuthor(recommendBeans[position].authorId, "1", "")
                         }else{
                             //取消关注弹窗
                             if (popupWindow!!.isShowing){
                                 if (mWindow != null) {
                                     val lp: WindowManager.LayoutParams = mWindow!!.attributes
                                     lp.alpha = 1.0f
                                     mWindow!!.attributes = lp
                                     popupWindow!!.dismiss()
                                 }
                             }else{
                                 // params is the attribute object captured in initView. It is
                                 // written back to the window so that the new alpha takes effect.
                                 params!!.alpha = 0.7f
                                 mWindow!!.attributes = params
                                 popupWindow!!.showAtLocation(
                                     requireView().findViewById<View>(R.id.rl_xsq), Gravity.BOTTOM, 0,
                                     0
                                 )
                             }
                         }
                     }
                 })
             }
                 // The type of "isgz" varies: it is the row's isFocus value when one is set and
                 // the String "0" otherwise, so the receiving screen sees either type.
                 R.id.img_photo->{
                     positions=position
                     val intent=Intent(context, OtherPersonalCenterActivity::class.java)
                     intent.putExtra("id",recommendBeans[position].authorId)
                     if (recommendBeans[position].isFocus!=null){
                         intent.putExtra("isgz",recommendBeans[position].isFocus)
                     }else{
                         intent.putExtra("isgz","0")
                     }
                     startActivity(intent)
                 }
             }
         }
     }
    /**
     * Loading stops once page reaches pageCount. For example, with pageCount "3", page 3 shows the
     * no-more-data state, while page 2 requests page 3 with a size of "10".
     */
    private fun  getMore(){
         if (page>=Integer.parseInt(pageCount)){
             requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
             requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
             requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
             ToastUtils.show("没有更多数据了！")
         }else{
             page++
             homeViewModel.getRecommendArticlePage(page.toString(),null,"10")
         }
    }
    /**
     * Refreshes closer together than 1000 ms only stop the indicators. Only an accepted refresh
     * updates lastClick, so with an accepted refresh at t=0, one at t=800 is dropped and one at
     * t=1200 is accepted. Resetting page to 1 makes the next list result replace the rows.
     */
    private fun  getRefresh(){
        var mNow = System.currentTimeMillis() - lastClick
        if (mNow <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }else{
            page=1
            homeViewModel.getRecommendArticlePage(page.toString(),null,"10")
            lastClick = System.currentTimeMillis()
        }
    }


    /**
     * The popup is built once from initView. It spans the full width and wraps its height, and its
     * confirm button sends an unfollow with "0" for the author at recommendBeans[positions].
     */
    private fun initPop() {
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_gz, null)
        popupWindow =
            PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        popupWindow!!.setOutsideTouchable(true)
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.setFocusable(false) //需要设置为false 不然无法监听到菜单的外点击事件
        //设置其他属性
        popupWindow!!.setContentView(contentView)
        // With the popup not focusable, a touch outside it arrives as ACTION_OUTSIDE. That touch
        // is consumed, and the popup is dismissed through disspopupWindow so that the window alpha
        // is also restored.
        popupWindow!!.setTouchInterceptor(object: View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow!!.isFocusable) {
                    disspopupWindow()
                    return true
                }
                return false
            }

        })

        // Cancel only closes the popup, while confirm sends the request and then closes it.
        val rl_quxiao = contentView.findViewById<RelativeLayout>(R.id.rl_quxiao)
        val tv_queding = contentView.findViewById<TextView>(R.id.tv_queding)
        rl_quxiao.setOnClickListener { disspopupWindow() }
        tv_queding.setOnClickListener {
            val id=recommendBeans[positions].authorId
            homeViewModel.userInfofocusAuthor(id, "0", "")
            disspopupWindow()
        }
    }

    /**
     * The alpha is always restored before dismiss so that the window doesn't stay dimmed. If the
     * first attempt throws, the catch block runs the same restore and dismiss again.
     */
    private fun disspopupWindow() {
        try { //弹窗正在显示时，恢复窗口透明度并关闭弹窗
            if (popupWindow!!.isShowing) {
                if (mWindow != null) {
                    val lp: WindowManager.LayoutParams = mWindow!!.attributes
                    lp.alpha = 1.0f
                    mWindow!!.attributes = lp
                    popupWindow!!.dismiss()
                }
            }
        } catch (e: Exception) {
            if (mWindow != null) {
                val lp: WindowManager.LayoutParams = mWindow!!.attributes
                lp.alpha = 1.0f
                mWindow!!.attributes = lp
                popupWindow!!.dismiss()
            }
        }
    }

}
