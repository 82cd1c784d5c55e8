/*
 * Shows a paged list of meetings under a header that holds an image banner and a horizontal strip
 * of the user's signed-up meetings. Refresh and load-more callbacks ask the activity-scoped
 * LiveHomeViewModel for data, and the LiveData observers registered in initData copy each result
 * into the lists passed to the adapters and notify them. The fields page and pageCount are shared
 * between getRefresh, getMore and the list observer: page 1 replaces the list and higher pages
 * append to it. initData must run before initClick, because initClick dereferences the adapters
 * and headView that initData creates.
 */
package cn.cybevel.doctor.Activity.LiveModel.NewFragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Bean.DataBean
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveHuiYiListPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveHuiYiWDYYPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.LiveModel.LiveHuiYiAllPageActivity
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.LiveHomeViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.Bean.Data.YuYueKechengBean
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.BannerImageAdapters
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.databinding.FragmentLiveKeChengPageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Meeting tab fragment. Its view state lives in binding and headView, while its data lives in the
 * activity-scoped ViewModel.
 */
class LiveHuiyiPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentLiveKeChengPageBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so code that can run after the view is gone
     * uses _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the same ViewModel instance and its LiveData outlive this
     * fragment's view.
     */
    val liveHomeViewModel: LiveHomeViewModel by activityViewModels()
    /**
     * Rows of the main list; the list observer clears it only when page is 1.
     */
    var huiyilist:MutableList<TuiJieLiveDataBeam.DataData.RecordsData> = mutableListOf()
    var liveHuiYiListPageAdapter:LiveHuiYiListPageAdapter? = null
    /**
     * Last page requested; reset to 1 by getRefresh and increased by getMore.
     */
    private var page = 1
    /**
     * Total page count taken as a string from the response's pages field; getMore parses it with
     * toInt, so a non-numeric value throws there.
     */
    private var pageCount = "1"
    /**
     * Banner items, rebuilt on every non-null datahy emission.
     */
    var dataBean:MutableList<DataBean> = mutableListOf()
    /**
     * Time of the last accepted refresh, used by getRefresh to drop refreshes that come within
     * 1000 ms.
     */
    private var lastClick = 0L
    var headView:View? = null
    var liveHuiYiWDYYPageAdapter:LiveHuiYiWDYYPageAdapter? = null
    /**
     * Signed-up meetings shown in the header strip.
     */
    var wdyyhuiyi:MutableList<YuYueKechengBean.DataData> = mutableListOf()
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
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentLiveKeChengPageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initClick uses adapters and headView created in initData.
        initData()
        initClick()

    }
    override fun onResume() {
        super.onResume()
        // Each resume runs the refresh listener, which calls getRefresh, so returning to the
        // screen reloads page 1 unless the 1000 ms throttle blocks it.
        binding.refreshLayout.autoRefresh()
    }
    fun initData(){
        // Requested once per view creation; unlike the list, getRefresh does not repeat it.
        liveHomeViewModel.findByPosthy("3")
        binding.recyclerLiveKecheng.layoutManager = LinearLayoutManager(context)
        liveHuiYiListPageAdapter = LiveHuiYiListPageAdapter(R.layout.item_live_kecheng_layout,huiyilist)
        binding.recyclerLiveKecheng.adapter = liveHuiYiListPageAdapter
        // Inflated without a parent and added as the adapter's header, so the banner and the strip
        // scroll together with the meeting rows.
        headView = layoutInflater.inflate(R.layout.live_huiyi_head_page, null)
        liveHuiYiListPageAdapter!!.addHeaderView(headView)
        // Starts empty and is filled by the datahy observer. Each image gets 10-pixel rounded
        // corners and comes from imageRes when imageUrl is null, otherwise from imageUrl.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner)!!.setAdapter(object : BannerImageAdapters<DataBean>(dataBean) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: DataBean?,
                position: Int,
                size: Int
            ) {
                //通过图片加载器实现圆角
                if (data!!.imageUrl == null){
                    Glide.with(holder!!.itemView)
                        .load(data.imageRes)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                }
                else{
                    Glide.with(holder!!.itemView)
                        .load(data.imageUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                }

            }
        })
        // Ties the banner to this fragment's lifecycle.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner)!!.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setIndicator(CircleIndicator(activity))
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false)
        liveHuiYiWDYYPageAdapter = LiveHuiYiWDYYPageAdapter(R.layout.item_live_wdyy_huiyi_layout,wdyyhuiyi)
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.adapter = liveHuiYiWDYYPageAdapter

        // Strip and its image stay hidden until mySignUpMeetingBean delivers a bean with non-null
        // data.
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.visibility = View.GONE
        headView!!.findViewById<ImageView>(R.id.iv_wdbm)!!.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener {
            getRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getMore()
        }
        // Blocks touches on the content while a refresh or load is running, so rows cannot be
        // tapped while the list is being replaced.
        binding.refreshLayout.setDisableContentWhenLoading(true)
        binding.refreshLayout.setDisableContentWhenRefresh(true)
        // Example: pages "3" and page 1 clears the list and fills it. After two getMore calls page
        // is 3 and records are appended. A third getMore stops with no more data. Both finish
        // calls run even when data is null.
        liveHomeViewModel.huiyiLiveDataBeam.observe(viewLifecycleOwner,object:Observer<TuiJieLiveDataBeam.DataData>{
            override fun onChanged(data: TuiJieLiveDataBeam.DataData?) {
                try {
                    if (data != null){
                        pageCount = data!!.pages
                        if (page == 1){
                            huiyilist.clear()
                        }
                        huiyilist.addAll(data!!.records)
                        liveHuiYiListPageAdapter!!.notifyDataSetChanged()
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }catch (e:Exception){
                    Log.e("会议列表错误", "initData: $e", )
                    _binding?.refreshLayout?.finishRefresh()
                    _binding?.refreshLayout?.finishLoadMore()
                }

            }
        })
        // Null emissions are ignored. An empty list clears the banner, and any other list replaces
        // its items one for one.
        liveHomeViewModel.datahy.observe(viewLifecycleOwner,object :Observer<List<FindByPostBean.DataBean>>{
            override fun onChanged(data: List<FindByPostBean.DataBean>?) {
                if (data != null){
                    dataBean.clear()
                    if (data!!.size != 0){
                        for (i in data!!){
                            dataBean!!.add(DataBean(i.picUrl,i.noticeLink, 1))
                        }
                    }
                    headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner)!!.adapter.setDatas(dataBean)
                    headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner)!!.adapter.notifyDataSetChanged()
                }
            }
        })
        // Any non-null value, which follows signUpMeeting, reloads the list and the strip so the
        // sign-up flags match the server.
        liveHomeViewModel.isSignUps.observe(viewLifecycleOwner,object:Observer<Int>{
            override fun onChanged(data: Int?) {
                if (data != null){
                    binding.refreshLayout.autoRefresh()
                }
            }
        })
        // The strip is shown only when both the bean and its data are non-null. Otherwise the list
        // is cleared and hidden. Exceptions are only logged.
        liveHomeViewModel.mySignUpMeetingBean.observe(viewLifecycleOwner,object:Observer<YuYueKechengBean>{
            override fun onChanged(data: YuYueKechengBean?) {
                try {
                    if (data != null){
                        if (data!!.data != null){
                            wdyyhuiyi.clear()
                            wdyyhuiyi.addAll(data!!.data)
                            liveHuiYiWDYYPageAdapter!!.notifyDataSetChanged()
                            headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.visibility = View.VISIBLE
                            headView!!.findViewById<ImageView>(R.id.iv_wdbm)!!.visibility = View.VISIBLE
                        }
                        else{
                            wdyyhuiyi.clear()
                            liveHuiYiWDYYPageAdapter!!.notifyDataSetChanged()
                            headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.visibility = View.GONE
                            headView!!.findViewById<ImageView>(R.id.iv_wdbm)!!.visibility = View.GONE
                        }

                    }
                    else{
                        wdyyhuiyi.clear()
                        liveHuiYiWDYYPageAdapter!!.notifyDataSetChanged()
                        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdbm)!!.visibility = View.GONE
                        headView!!.findViewById<ImageView>(R.id.iv_wdbm)!!.visibility = View.GONE
                    }
                }catch (e:Exception){
                    Log.e("我的预约课程错误", "initData: $e", )
                }
            }
        })
    }
    fun initClick(){
        // Opens meeting detail with the item's meetingId. Any exception, such as a stale position,
        // is caught and ignored.
        liveHuiYiWDYYPageAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                val intent = Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                intent.putExtra("id",wdyyhuiyi[position].meetingId)
                startActivity(intent)
            }catch (e:Exception){

            }
        }
        // Handles taps on child views of a row. tv_yuyue signs up after a login check, and
        // fl_content opens the meeting detail by id.
        liveHuiYiListPageAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when(view.id){
                    R.id.tv_yuyue ->{
                        LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck{
                            override fun toDo() {
                                // Skips the request when isSignUp is already "1", so a tap on an
                                // already signed-up row sends nothing.
                                if (!(huiyilist[position].isSignUp =="1")){
                                    val id = huiyilist[position].id
                                    val userId =  SPUtil.getUserId(context)
                                    liveHomeViewModel.signUpMeeting(id,"1",userId)
                                }
                            }
                        })
                    }
                    R.id.fl_content->{
                        val intent = Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",huiyilist!![position].id)
                        startActivity(intent)
                    }

                }
            }catch (e:Exception){

            }
        }
        // Opens the full meeting list screen.
        headView!!.findViewById<TextView>(R.id.tv_all_hy).setOnClickListener {
            startActivity(Intent(context,LiveHuiYiAllPageActivity::class.java))
        }
        // Reads the item from dataBean by position rather than from the data argument.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner)!!.setOnBannerListener(object : OnBannerListener<DataBean> {
            override fun OnBannerClick(data: DataBean?, position: Int) {
                try {
                    LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck{
                        override fun toDo() {
                            // The title is parsed as a link. Its second "/" segment picks the
                            // screen, and the text after its first "=" is the id. Example:
                            // "page/article?id=42" gives the segment "article?id=42" and the id
                            // "42". The four checks are separate ifs, not else-if.
                            if (dataBean[position].title.isNotEmpty()){
                                if (dataBean[position].title.split("/")[1].contains("article")){
                                    val intent = Intent(context,ArticleDetailActivity::class.java)
                                    intent.putExtra("id",dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles","")
                                    startActivity(intent)
                                }
                                if (dataBean[position].title.split("/")[1].contains("liveDet")){
                                    val intent = Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                                    intent.putExtra("id",dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles","")
                                    startActivity(intent)
                                }
                                if (dataBean[position].title.split("/")[1].contains("course")){
                                    val intent = Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                                    intent.putExtra("id",dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                if (dataBean[position].title.split("/")[1].contains("video")){
                                    val intent = Intent(context,ShiPingDetailPageActivity::class.java)
                                    intent.putExtra("id",dataBean[position].title.split("=")[1])
                                    startActivity(intent)
                                }
                            }
                        }
                    })
                }catch (e:Exception){
                    Log.e("错误", "OnBannerClick: "+e, )
                }
            }
        })
    }
    /**
     * Example: with pageCount "2" and page 1, page becomes 2 and is requested. The next call finds
     * 2 >= 2 and marks the list as having no more data. On the request path, the list observer
     * ends the load.
     */
    private fun getMore() {
        if (page >=pageCount.toInt()){
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        }
        else{
            page++
            liveHomeViewModel.getfindFeaturedMeeting(page.toString(),"0","10")
        }
    }

    /**
     * Example: a refresh at 4500 ms followed by another at 5000 ms is within 1000 ms, so the
     * second only stops the spinner and sends nothing.
     */
    private fun getRefresh() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        page = 1
        // Arguments are page, "0" and page size "10". The signed-up list is reloaded with it, and
        // its observer shows or hides the strip.
        liveHomeViewModel.getfindFeaturedMeeting(page.toString(),"0","10")
        liveHomeViewModel.mySignUpMeeting()
        // Stops the spinner at once instead of waiting for the response; the list observer calls
        // finish again when data arrives.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Set only after a refresh has been accepted, so refreshes that were dropped do not extend
        // the throttle window.
        lastClick = System.currentTimeMillis()
    }
    /**
     * Factory that passes both parameters through the fragment's arguments.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LiveHuiyiPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LiveHuiyiPageFragment().apply {
                // Stored as arguments so Android can restore them when the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
