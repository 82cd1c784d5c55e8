/*
 * Shows a paged, pull-to-refresh list of all meetings, loading pages of ten through
 * LiveHomeViewModel and drawing them with LiveHuiYiListPageAdapter. Refresh resets page to 1 and
 * load-more advances it up to the server's page count. Both share page and pageCount with the
 * observer, which replaces the list on page 1 and appends otherwise. Tapping an item opens its
 * detail screen, and tapping the sign-up button sends a sign-up whose result triggers a reload.
 * initView must run before initClick, because initClick uses the adapter that initView creates.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveHuiYiListPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.LiveHomeViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.databinding.ActivityLiveHuiYiAllPageBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class LiveHuiYiAllPageActivity : BaseActivity() {
    private var _binding: ActivityLiveHuiYiAllPageBinding? = null
    var liveHomeViewModel: LiveHomeViewModel? = null
    var liveHuiYiListPageAdapter: LiveHuiYiListPageAdapter? = null
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place;
     * swapping in a new list would leave the adapter showing the old one.
     */
    var huiyilist: MutableList<TuiJieLiveDataBeam.DataData.RecordsData> = ArrayList()
    private var page = 1
    /**
     * Total page count as text from the server; getMore parses it with toInt, so a non-numeric
     * value would throw there.
     */
    private var pageCount = "1"
    /**
     * Time in milliseconds of the last refresh that actually sent a request.
     */
    private var lastClick: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLiveHuiYiAllPageBinding.inflate(layoutInflater)
        setContentView(_binding!!.getRoot())
    }

    override fun initView() {
        liveHomeViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(LiveHomeViewModel::class.java)

        _binding!!.recyclerLiveHuiyi.setLayoutManager(LinearLayoutManager(this))
        liveHuiYiListPageAdapter = LiveHuiYiListPageAdapter(R.layout.item_live_kecheng_layout, huiyilist)
        _binding!!.recyclerLiveHuiyi.setAdapter(liveHuiYiListPageAdapter)


        _binding!!.refreshLayout.setOnRefreshListener(
            OnRefreshListener { refreshLayout: RefreshLayout ->
                getRefresh()
            })
        //加载更多
        _binding!!.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout ->
            getMore()
        })

        _binding!!.refreshLayout.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        _binding!!.refreshLayout.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作



        // Fires the refresh listener, so the first page is loaded through getRefresh.
        _binding!!.refreshLayout.autoRefresh()

        // With page 1 the ten records replace the list; with page 2 they are appended after the
        // first ten. Both finish calls run on success and in the catch, so neither indicator is
        // left spinning.
        liveHomeViewModel!!.huiyiLiveallDataBeam.observe(this,
            Observer { dataList: TuiJieLiveDataBeam.DataData? ->
                try {
                    if (dataList != null) {
                        pageCount = dataList.getPages()
                        if (page == 1) {
                            huiyilist.clear()
                        }
                        huiyilist.addAll(dataList.getRecords())
                        liveHuiYiListPageAdapter!!.notifyDataSetChanged()
                    }
                    _binding!!.refreshLayout.finishRefresh()
                    _binding!!.refreshLayout.finishLoadMore()
                } catch (e: Exception) {
                    _binding!!.refreshLayout.finishRefresh()
                    _binding!!.refreshLayout.finishLoadMore()
                }
            })


        //预约
        liveHomeViewModel!!.isSignUps.observe(this) { state: Int? ->
            if (state != null) {
                // Any non-null result reloads from page 1 to show the new sign-up state, but
                // getRefresh drops it if a refresh ran less than a second earlier.
                _binding!!.refreshLayout.autoRefresh()
            }
        }
    }


    override fun iniToolBar() {
        setBarTitle("全部会议")
    }

    override fun initClick() {
        liveHuiYiListPageAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            try {
                if (view.id == R.id.fl_content) {
                    val intentLive = Intent(
                        this,
                        HuiYiDetailPageNewsPageActivity::class.java
                    )
                    intentLive.putExtra("id", huiyilist[i].id)
                    startActivity(intentLive)
                } else if (view.id == R.id.tv_yuyue) {
                    // Items already marked "1" send no request.
                    if (!(huiyilist[i].isSignUp == "1")) {
                        //预约
                        liveHomeViewModel!!.signUpMeeting(huiyilist[i].id, "1", SPUtil.getUserId(this))
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }


    private fun getMore() {
        // With pageCount "3", pages 2 and 3 load; at page 3 another load-more shows the
        // no-more-data state and a toast, and page is not incremented.
        if (page >= pageCount.toInt()) {
            _binding!!.refreshLayout.finishRefresh()
            _binding!!.refreshLayout.finishLoadMore()
            _binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
            return
        }
        page += 1
        liveHomeViewModel!!.getfindAllMeeting(page.toString(), "0", "10")
    }

    private fun getRefresh() {
        // A refresh within 1000 ms of the last accepted one only closes the indicators; lastClick
        // is updated only after a request is sent.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            _binding!!.refreshLayout.finishRefresh()
            _binding!!.refreshLayout.finishLoadMore()
            return
        }
        page = 1
        liveHomeViewModel!!.getfindAllMeeting(page.toString(), "0", "10")
        lastClick = System.currentTimeMillis()
    }
}
