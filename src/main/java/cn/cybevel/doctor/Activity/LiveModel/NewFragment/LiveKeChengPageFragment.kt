/*
 * Shows the live-course tab: a list of featured courses under a header that holds a banner, a
 * horizontal strip of reserved courses and a link to all courses. onViewCreated runs initData,
 * which builds both adapters and the header and subscribes to the activity-scoped
 * LiveHomeViewModel, and then initClick, which needs those adapters and that header to exist
 * already. Each onResume fires autoRefresh, whose listener calls getRefresh to reset to page 1 and
 * request courses and reservations; load-more calls getMore for the next page. Results come back
 * only through the LiveData observers, which fill kechenglist, dataBean and wdyykecheng and tell
 * the adapters to redraw.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Bean.DataBean
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveKeChengListPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveKeChengWDYYPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.LiveModel.LiveKeChengAllPageActivity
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * Argument key names; newInstance writes and onCreate reads these same strings as literals, so the
 * two must always match.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 直播-课程页面
 */
class LiveKeChengPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * it is read outside that span, for example from a callback that arrives after the view is
     * gone.
     */
    private var _binding: FragmentLiveKeChengPageBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * LiveHomeViewModel gets the same instance and the same LiveData.
     */
    val liveHomeViewModel: LiveHomeViewModel by activityViewModels()
    var liveKeChengListPageAdapter: LiveKeChengListPageAdapter? = null
    var liveKeChengWDYYPageAdapter: LiveKeChengWDYYPageAdapter? = null

    /**
     * The course adapter was built on this list. The course observer changes it in place and then
     * notifies the adapter, and the click handlers index into it by position.
     */
    var kechenglist: MutableList<TuiJieLiveDataBeam.DataData.RecordsData> = ArrayList<TuiJieLiveDataBeam.DataData.RecordsData>()

    /**
     * Last page requested; getRefresh resets it to 1, and getMore increments it before asking for
     * the next page.
     */
    private var page = 1
    /**
     * Total page count, as text, from the last response's pages field; getMore parses it with
     * toInt to decide whether another page exists.
     */
    private var pageCount: String = "1"

    //head
    var headView: View? = null
    /**
     * Banner items, rebuilt on each datakc emission; the banner click handler reads title from the
     * item at the clicked position.
     */
    var dataBean: MutableList<DataBean> = ArrayList()

    //我的预约
    var wdyykecheng: MutableList<YuYueKechengBean.DataData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveKeChengPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen. autoRefresh fires the listener set in initData,
        // which calls getRefresh, so a resume within one second of the last accepted refresh is
        // absorbed by its debounce.
        binding.refreshLayout.autoRefresh()
    }

    fun initData() {
        //初始化列表
        liveHomeViewModel.findByPostkc("4")
        binding.recyclerLiveKecheng.layoutManager = LinearLayoutManager(context)
        liveKeChengListPageAdapter = LiveKeChengListPageAdapter(R.layout.item_live_kecheng_layout, kechenglist)
        binding.recyclerLiveKecheng.adapter = liveKeChengListPageAdapter
        // Inflated without a parent and added as the adapter's header, so the banner, the
        // reservation strip and the all-courses link scroll with the list; every later lookup
        // through headView depends on this one instance.
        headView = layoutInflater.inflate(R.layout.live_kecheng_head_page, null)
        liveKeChengListPageAdapter!!.addHeaderView(headView)
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setAdapter(object : BannerImageAdapters<DataBean>(dataBean) {
            override fun onBindView(holder: BannerImageHolder?, data: DataBean?, position: Int, size: Int) {
                // Items without a remote URL fall back to imageRes; both branches round the
                // corners with a 10-pixel radius.
                if (data!!.imageUrl == null) {
                    Glide.with(holder!!.itemView)
                        .load(data.imageRes)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                } else {
                    Glide.with(holder!!.itemView)
                        .load(data.imageUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                        .into(holder.imageView)
                }
            }
        })
        // Ties the banner to this fragment's lifecycle, so it can react to start, stop and
        // destroy.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).addBannerLifecycleObserver(this) //添加生命周期观察者
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setIndicator(CircleIndicator(activity))

        //预约
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        liveKeChengWDYYPageAdapter = LiveKeChengWDYYPageAdapter(R.layout.item_live_wdyy_kecheng_layout, wdyykecheng)
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).adapter = liveKeChengWDYYPageAdapter
        // The strip and its icon start hidden and are shown only by the ReservationCourse
        // observer, once a response carries non-null data.
        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).visibility = View.GONE
        headView!!.findViewById<ImageView>(R.id.iv_wdyy).visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> getRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            getMore()
        }
        // The list cannot be touched during load-more or refresh, so no row can be clicked while
        // kechenglist is being replaced.
        binding.refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        binding.refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
        // These observers are tied to the fragment view, so they are removed at onDestroyView.
        liveHomeViewModel.kechengLiveDataBeam.observe(viewLifecycleOwner) { kechengLiveDataBeam: TuiJieLiveDataBeam.DataData? ->
            try {
                if (kechengLiveDataBeam != null) {
                    // pages is stored on every page, so getMore always compares against the newest
                    // total.
                    pageCount = kechengLiveDataBeam.pages
                    // Page 1 replaces the list and any other page appends. Example: a refresh that
                    // returns 10 records clears the list and adds 10; a load-more of page 2 adds
                    // 10 more, for 20 rows.
                    if (page == 1) {
                        kechenglist.clear()
                    }
                    kechenglist.addAll(kechengLiveDataBeam.records)
                    liveKeChengListPageAdapter!!.notifyDataSetChanged()
                }
                // Both spinners stop on every emission, including a null one, so the refresh
                // layout does not stay in its loading state.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } catch (_: Exception) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }

        liveHomeViewModel.datakc.observe(viewLifecycleOwner) { dataBeans: List<FindByPostBean.DataBean>? ->
            if (dataBeans != null) {
                dataBean.clear()
                if (dataBeans.size != 0) {
                    for (item in dataBeans) {
                        dataBean.add(DataBean(item.picUrl, item.noticeLink, 1))
                    }
                }
                // The banner list is replaced with dataBean as a whole, and the change is then
                // announced. dataBean is cleared first, so items from earlier emissions do not stay.
                headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.setDatas(dataBean)
                headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).adapter.notifyDataSetChanged()
            }
        }

        //是否报名会议
        liveHomeViewModel.isReservations.observe(viewLifecycleOwner) { isReservations: Int? ->
            if (isReservations != null) {
                // Any non-null value triggers a refresh, which reloads courses and reservations
                // through getRefresh, subject to its one-second debounce.
                binding.refreshLayout.autoRefresh()
            }
        }
        //我的预约课程
        liveHomeViewModel.ReservationCourse.observe(viewLifecycleOwner) { dataBean: YuYueKechengBean? ->
            try {
                if (dataBean != null) {
                    // With data, the strip is filled and shown. With null data or a null response,
                    // it is emptied and hidden, so earlier reservations are dropped.
                    if (dataBean.data != null) {
                        wdyykecheng.clear()
                        wdyykecheng.addAll(dataBean.data)
                        liveKeChengWDYYPageAdapter!!.notifyDataSetChanged()
                        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).visibility = View.VISIBLE
                        headView!!.findViewById<ImageView>(R.id.iv_wdyy).visibility = View.VISIBLE
                    } else {
                        wdyykecheng.clear()
                        liveKeChengWDYYPageAdapter!!.notifyDataSetChanged()
                        headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).visibility = View.GONE
                        headView!!.findViewById<ImageView>(R.id.iv_wdyy).visibility = View.GONE
                    }
                } else {
                    wdyykecheng.clear()
                    liveKeChengWDYYPageAdapter!!.notifyDataSetChanged()
                    headView!!.findViewById<RecyclerView>(R.id.recyclerView_wdyy).visibility = View.GONE
                    headView!!.findViewById<ImageView>(R.id.iv_wdyy).visibility = View.GONE
                }
            } catch (e: Exception) {
                // Errors here are only logged; the strip keeps whatever state it had.
                Log.e("我的预约课程错误", "initData: $e")
            }
        }
    }

    fun initClick() {
        // Opens the detail screen for the tapped reserved course by its courseId; an out-of-range
        // position is caught and ignored.
        liveKeChengWDYYPageAdapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            try {
                val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                intent.putExtra("id", wdyykecheng[i].courseId)
                startActivity(intent)
            } catch (_: Exception) {
            }
        }
        // fl_content opens the course detail by id. tv_yuyue first requires login and then
        // toggles: a course whose isReservation is "1" is cancelled, and any other value signs up
        // with the stored user id. The isReservations observer then refreshes the list to show the
        // new state.
        liveKeChengListPageAdapter!!.setOnItemChildClickListener { adapter12: BaseQuickAdapter<*, *>?, view: View, i: Int ->
            try {
                when (view.id) {
                    R.id.fl_content -> {
                        val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id", kechenglist[i].id)
                        startActivity(intent)
                    }

                    R.id.tv_yuyue -> LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                        override fun toDo() {
                            if (kechenglist[i].isReservation == "1") {
                                liveHomeViewModel.cancelSignUp(kechenglist[i].id)
                            } else {
                                liveHomeViewModel.signUpMeeting(kechenglist[i].id, "0", SPUtil.getUserId(context))
                            }
                        }
                    })
                }
            } catch (_: Exception) {
            }
        }


        // Opens the full course list screen.
        headView!!.findViewById<TextView>(R.id.tv_all_kc).setOnClickListener {
            startActivity(Intent(context, LiveKeChengAllPageActivity::class.java))
        }


        // After a login check, the clicked item's title is read as a link. The segment after the
        // first slash chooses the target, and the text after the first equals sign is passed as
        // id. Example: "a/course?id=7" splits on "/" into "a" and "course?id=7", matches "course",
        // and opens the course detail with id "7". The four checks are separate ifs, so a segment
        // that matches several keywords opens several screens.
        headView!!.findViewById<Banner<DataBean, BannerImageAdapters<DataBean>>>(R.id.banner).setOnBannerListener(object : OnBannerListener<DataBean?> {

            override fun OnBannerClick(any: DataBean?, position: Int) {
                try {
                    LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                        override fun toDo() {
                            // Empty titles open nothing; a non-empty title without a slash or an
                            // equals sign makes the index [1] throw IndexOutOfBoundsException.
                            if (dataBean[position].title.isNotEmpty()){
                                if (dataBean[position].title.split("/")[1].contains("article")) {
                                    val intent = Intent(context, ArticleDetailActivity::class.java)
                                    intent.putExtra("id", dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                if (dataBean[position].title.split("/")[1].contains("liveDet")) {
                                    val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                                    intent.putExtra("id", dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                //课程
                                if (dataBean[position].title.split("/")[1].contains("course")) {
                                    val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                                    intent.putExtra("id", dataBean[position].title.split("=")[1])
                                    intent.putExtra("titles", "")
                                    startActivity(intent)
                                }
                                //视频
                                if (dataBean[position].title.split("/")[1].contains("video")) {
                                    val intent = Intent(context, ShiPingDetailPageActivity::class.java)
                                    intent.putExtra("id", dataBean[position].title.split("=")[1])
                                    startActivity(intent)
                                }
                            }
                        }
                    })
                } catch (e: Exception) {
                    Log.e("错误", "OnBannerClick: $e")
                }
            }
        })
    }


    private fun getMore() {

        // Example: with pageCount "3", load-more on page 1 requests 2, on page 2 requests 3, and
        // on page 3 stops with the no-more-data footer and the toast. A non-numeric pageCount
        // makes toInt throw NumberFormatException.
        if (page >= pageCount.toInt()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            page += 1
            // The response arrives through the kechengLiveDataBeam observer, which appends because
            // page is no longer 1.
            liveHomeViewModel.getfindFeaturedCourse(page.toString(), "0", "10")
        }
    }

    /**
     * Time of the last accepted refresh, in epoch milliseconds; the starting value 0 lets the
     * first refresh through.
     */
    private var lastClick: Long = 0

    /**
     * 获取最新数据
     */
    private fun getRefresh() {
        // Debounce: a refresh within 1000 ms of the last accepted one only stops the spinners.
        // Example: with lastClick 5000 and now 5800 the gap is 800, so nothing is requested; at
        // 6100 the gap is 1100 and the reload runs.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        } else {
            // page is reset before the request so that the observer clears the list instead of
            // appending to it.
            page = 1
            liveHomeViewModel.getfindFeaturedCourse(page.toString(), "0", "10")
            //我的预约课程
            liveHomeViewModel.myReservationCourse()
            lastClick = System.currentTimeMillis()
        }
    }

    companion object {

        /**
         * Puts both strings into the fragment's arguments, which survive recreation and are read
         * back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LiveKeChengPageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
