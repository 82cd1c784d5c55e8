/*
 * Shows recommended live sessions as a two-column paged grid under a banner header, using data
 * from a view model shared with the host activity. A pull-to-refresh resets `page` to 1 and
 * requests that page. A load-more raises `page` until it reaches the page count from the last
 * response. One observer replaces the list on page 1 and appends to it on later pages, then stops
 * the spinners; a second observer rebuilds the banner items from the ad data. A grid click opens a
 * detail screen by record id, and a banner click routes by the path segment of the item's `title`.
 */
package cn.cybevel.doctor.Activity.LiveModel.NewFragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Bean.DataBean
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveTuiJieListPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.LiveHomeViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.BannerImageAdapters
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.databinding.FragmentLiveTuiJiePageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class LiveTuiJiePageFragment : Fragment() {

    var headView: View? = null
    var liveTuiJieListPageAdapter: LiveTuiJieListPageAdapter? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * observing a LiveData delivers its latest value at once.
     */
    val liveHomeViewModel by activityViewModels<LiveHomeViewModel>()
    private var lastClick: Long = 0
    /**
     * The adapter is built on this very list object, so clearing or adding to it and then calling
     * `notifyDataSetChanged` updates the grid; assigning a new list here would detach the adapter.
     */
    var tuijielist: MutableList<TuiJieLiveDataBeam.DataData.RecordsData> = ArrayList()  //推荐直播列表

    //定义页码数
    private var page: Int = 1 //请求接口需要用到
    /**
     * Total page count from the last response's `pages`, parsed with `toInt` in `getMore`;
     * starting at "1" means no load-more beyond page 1 happens before a response arrives.
     */
    private var pageCount: String = "1"
    /**
     * The same list backs the banner adapter and is indexed by position in the banner click
     * handler, so the observer refills it in place.
     */
    var dataBean = mutableListOf<DataBean>()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentLiveTuiJiePageBinding? = null
    /**
     * Throws if used before `onCreateView` or after `onDestroyView` has cleared `_binding`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveTuiJiePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initClick()
    }

    fun initData() {
        // Called before the observers below are attached; because LiveData hands its current value
        // to a new observer, a result that is already set is still delivered.
        liveHomeViewModel.findByPost("2")
        binding.recyclerLiveTj.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        liveTuiJieListPageAdapter =
            LiveTuiJieListPageAdapter(R.layout.item_tuijie_huiyi_video_layout, tuijielist)
        //设置适配器
        binding.recyclerLiveTj.adapter = liveTuiJieListPageAdapter
        //添加头部
        headView = layoutInflater.inflate(R.layout.live_tuijie_head_page, null)
        liveTuiJieListPageAdapter!!.addHeaderView(headView)
        //拿到recyclerview中头部的banner
        val banner: Banner<DataBean, BannerImageAdapters<DataBean>> = headView!!.findViewById(R.id.banner)
        banner.setAdapter(object : BannerImageAdapters<DataBean>(dataBean) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: DataBean?,
                position: Int,
                size: Int
            ) {
                // Items without an `imageUrl` fall back to `imageRes`; both paths round the
                // corners by 10 pixels.
                if (data!!.imageUrl == null) {
                    Glide.with(holder!!.itemView)
                        .load(data.imageRes).apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                } else {
                    //图片加载自己实现
                    Glide.with(holder!!.itemView)
                        .load(data.imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                }
            }
        })
        // Ties the banner's auto-play to this fragment's lifecycle.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).addBannerLifecycleObserver(this)
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setIndicator(CircleIndicator(activity))
        //监听
        //刷新和加载更多
        binding.refreshLayout.setOnRefreshListener {
            getRefresh()
            // 刷新接口
        }//下拉刷新
        binding.refreshLayout.setOnLoadMoreListener {
            //上拉加载
            getMore()
        }//加载更多
        // Both flags stop the content from scrolling while a request is in flight, so the list is
        // not moved while it is being replaced.
        binding.refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止内容的再滑动
        binding.refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止内容的再滑动

        // Fires the refresh listener, so `getRefresh` requests page 1 as soon as the view is
        // shown.
        binding.refreshLayout.autoRefresh()


        // This observer is bound to the view's lifecycle. The refresh
        // and load-more spinners are stopped even when the value is null, so the list never stays
        // stuck loading.
        liveHomeViewModel.tuiJieLiveDataBeam.observe(viewLifecycleOwner, Observer {
            try {
                if (it!=null){
                pageCount = it.pages
                // On page 1 the old rows are dropped, so a refresh replaces the list; on later
                // pages records are appended. For example, 10 records on page 1 plus 10 on page 2
                // give 20 rows.
                if (page == 1) {
                    tuijielist.clear()
                }
                tuijielist.addAll(it.records)
                liveTuiJieListPageAdapter!!.notifyDataSetChanged()
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } catch (e: Exception) {
                // Safe calls are used here because the binding may already be null when an
                // exception reaches this point.
                _binding?.refreshLayout?.finishRefresh()
                _binding?.refreshLayout?.finishLoadMore()
            }
        })
        //直播广告
        liveHomeViewModel.data.observe(viewLifecycleOwner,Observer{
            if (it!=null){
                // Clears the list before refilling it, so an empty or zero-size response leaves
                // the banner with no items. Each ad becomes a `DataBean` built from `picUrl`,
                // `noticeLink` and 1.
                dataBean.clear()
                if (it.size!=0){
                    for (it in it){
                        dataBean.add(DataBean(it.picUrl,it.noticeLink,1))
                    }
                }
                headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.setDatas(dataBean)
                headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.notifyDataSetChanged()
            }
        })
    }

    fun initClick(){
        liveTuiJieListPageAdapter!!.setOnItemClickListener{_,_,position->
            try {
                val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                // `position` indexes `tuijielist` directly; any exception raised here, such as an
                // index out of range, is swallowed without a message.
                intent.putExtra("id", tuijielist[position].id)
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
        headView!!.findViewById<TextView>(R.id.tv_kaibo).setOnClickListener{
            LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck{
                override fun toDo() {
                    ToastUtils.show("敬请期待")
                }
            })
        }
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setOnBannerListener(object : OnBannerListener<DataBean> {
            override fun OnBannerClick(data: DataBean?, position: Int) {
                try {
                    LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck{
                        override fun toDo() {
                            // The target comes from `title`. Its second "/" segment selects the
                            // screen, and the text after the first "=" is the id. For example,
                            // "x/article?id=12" gives the segment "article?id=12", which opens the
                            // article screen with id "12".
                            if (dataBean[position].title.length != 0) {
                                if (dataBean[position].title.split("/")[1].contains("article")) {
                                    //跳转到文章详情
                                    val intent = Intent(context, ArticleDetailActivity::class.java)
                                    intent.putExtra(
                                        "id",
                                        dataBean[position].title.split("=")[1]
                                    )
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                // These checks are separate `if` statements, not `else` branches,
                                // so a segment that contains more than one keyword starts more
                                // than one activity.
                                if (dataBean[position].title.split("/")[1].contains("liveDet")) {
                                    //跳转到直播详情
                                    val intent = Intent(
                                        context,
                                        HuiYiDetailPageNewsPageActivity::class.java
                                    )
                                    intent.putExtra(
                                        "id",
                                        dataBean[position].title.split("=")[1]
                                    )
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                // Course links open the same activity as "liveDet" links, and both
                                // set an empty "titles" extra.
                                if (dataBean[position].title.split("/")[1].contains("course")) {
                                    //跳转到课程详情
                                    val intent = Intent(
                                        context,
                                        HuiYiDetailPageNewsPageActivity::class.java
                                    )
                                    intent.putExtra(
                                        "id",
                                        dataBean[position].title.split("=")[1]
                                    )
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                if (dataBean[position].title.split("/")[1].contains("video")) {
                                    //跳转到短视频详情
                                    val intent = Intent(context, ShiPingDetailPageActivity::class.java)
                                    intent.putExtra(
                                        "id",
                                        dataBean[position].title.split("=")[1]
                                    )
                                    startActivity(intent)
                                }
                            }
                        }
                    } )
                }catch (e:Exception){
                    Log.e("错误", "OnBannerClick: $e", )
                }
            }
        })
    }

    private fun getMore() {
        // Once the current page reaches the count, both spinners stop and further load-more is
        // disabled. For example, with `pageCount` "3", page 3 stops here, while page 2 moves on to
        // request page 3 with arguments "2" and "10".
        if (page >= pageCount.toInt()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishLoadMoreWithNoMoreData() //完成加载并标记没有更多数据
            ToastUtils.show("没有更多数据了！")
        } else {
            // The counter is raised before the response arrives, so the observer sees `page` > 1
            // and appends the new records.
            page++
            liveHomeViewModel.getfindRecommendedMeeting((page).toString(), "2", "10")
        }
    }

    private fun getRefresh() {
        //防止重复点击
        if (System.currentTimeMillis() - lastClick <= 1000) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        } else {
            // Resetting to 1 makes the observer clear the list when this response arrives.
            page = 1
            liveHomeViewModel.getfindRecommendedMeeting((page.toString()), "2", "10")
            lastClick = System.currentTimeMillis()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed, after which `binding` must not be used.
        _binding = null
    }
}
