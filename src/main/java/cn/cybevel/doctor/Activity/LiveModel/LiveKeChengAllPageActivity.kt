/*
 * Shows every course as a paged, pull-to-refresh list and lets the user open a course or toggle
 * its reservation. A refresh requests page 1 from the view model, and load-more requests the next
 * page until the reported page count is reached. The `kechengLiveallDataBeam` observer receives
 * each response: it replaces the list on page 1, appends on later pages, then stops both refresh
 * spinners. Any non-null `isReservations` value reloads from page 1, so reservation buttons show
 * the new state. `initClick` dereferences the adapter created in `initView`, so `initView` must
 * run first.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.LiveModel.Adapter.LiveKeChengListPageAdapter
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.LiveHomeViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.databinding.ActivityLiveKeChengAllPageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils

class LiveKeChengAllPageActivity : BaseActivity() {

    /**
     * Set in `onCreate` and read with `!!`, so touching it before inflation throws.
     */
    private var _binding: ActivityLiveKeChengAllPageBinding? = null
    var liveHomeViewModel: LiveHomeViewModel? = null
    /**
     * Built over `kechenglist` itself, so rows change by mutating that list and then notifying the
     * adapter.
     */
    var liveKeChengListPageAdapter: LiveKeChengListPageAdapter? = null
    /** 课程信息 */
    var kechenglist: MutableList<TuiJieLiveDataBeam.DataData.RecordsData> =mutableListOf<TuiJieLiveDataBeam.DataData.RecordsData>()
    /**
     * One-based page last requested. A refresh resets it to 1 and load-more increments it; the
     * observer clears the list only when it is 1.
     */
    private var page = 1
    /**
     * Total page count from the last response, held as text. Its initial "1" makes load-more stop
     * before any data arrives.
     */
    private var pageCount: String = "1"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLiveKeChengAllPageBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
    }

    override fun initView() {
        liveHomeViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            LiveHomeViewModel::class.java)
        _binding!!.recyclerLiveKecheng.layoutManager = LinearLayoutManager(this)
        liveKeChengListPageAdapter=LiveKeChengListPageAdapter(R.layout.item_live_kecheng_layout,kechenglist)
        _binding!!.recyclerLiveKecheng.adapter=liveKeChengListPageAdapter
        _binding!!.refreshLayout.setOnRefreshListener { getRefresh() }
        _binding!!.refreshLayout.setOnLoadMoreListener { getMore() }
        // Content stays disabled during a refresh or load, so taps cannot index the list while it
        // is being replaced.
        _binding!!.refreshLayout.setDisableContentWhenLoading(true)
        _binding!!.refreshLayout.setDisableContentWhenRefresh(true)
        // Fires the refresh listener, so the first page is loaded through `getRefresh`.
        _binding!!.refreshLayout.autoRefresh()
        liveHomeViewModel!!.kechengLiveallDataBeam.observe(this@LiveKeChengAllPageActivity,
            object :
                Observer<TuiJieLiveDataBeam.DataData?> {
                override fun onChanged(t: TuiJieLiveDataBeam.DataData?) {
                    try {
                        if (t != null) {
                            pageCount = t.pages
                            //获取data返回的数据 然后进行操作
                            if (page == 1) {
                                // A page-1 response replaces the list, while any later page
                                // appends to it.
                                kechenglist!!.clear()
                            }
                            kechenglist!!.addAll(t.records)
                            liveKeChengListPageAdapter!!.notifyDataSetChanged()
                        }
                        // Runs for both refresh and load-more, and also for a null response, so
                        // neither spinner is left running.
                        _binding!!.refreshLayout.finishRefresh()
                        _binding!!.refreshLayout.finishLoadMore()
                    } catch (e: Exception) {
                        _binding!!.refreshLayout.finishRefresh()
                        _binding!!.refreshLayout.finishLoadMore()

                    }
                }
            })
        // The value itself is ignored; any non-null emission triggers a full reload.
        liveHomeViewModel!!.isReservations.observe(this,object :Observer<Int?>{
            override fun onChanged(t: Int?) {
                if (t!=null){
                    _binding!!.refreshLayout.autoRefresh()
                }
            }

        })
    }

    override fun iniToolBar() {
        setBarTitle("全部课程")
    }

    override fun initClick() {
        liveKeChengListPageAdapter!!.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                try {
                    // `position` indexes `kechenglist`, the list the adapter displays.
                    when (view.id) {
                        R.id.fl_content -> {//课程详情
                            val intentdetail = Intent(this@LiveKeChengAllPageActivity, HuiYiDetailPageNewsPageActivity::class.java)
                            intentdetail.putExtra("id", kechenglist!!.get(position).id)
                            startActivity(intentdetail)
                        }

                        R.id.tv_yuyue -> {//预约课程
                            // A value of "1" takes the cancel path; any other value, including
                            // null, signs up.
                            if (kechenglist!!.get(position).isReservation == "1") {
                                liveHomeViewModel!!.cancelSignUp(kechenglist!!.get(position).id)
                            } else {
                                liveHomeViewModel!!.signUpMeeting(
                                    kechenglist!!.get(position).id,
                                    "0",
                                    SPUtil.getUserId(
                                        this@LiveKeChengAllPageActivity
                                    )
                                )
                            }
                        }
                    }
                }catch (e:Exception){

                }
            }

        })
    }

    /*** 上提加载 */

    private fun getMore() {
        // Example: with pages "3" and page 3, the list stops and shows the no-more-data footer;
        // with page 2, page 3 is requested with a page size of 10.
        if (page >= pageCount.toInt()) {
            _binding!!.refreshLayout.finishRefresh()
            _binding!!.refreshLayout.finishLoadMore()
            _binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
            return
        } else {
            page++
            liveHomeViewModel!!.getfindAllCourse(page.toString(),"0","10")
        }
    }

    /*** 下拉刷新   */
    private var lastClick: Long = 0
    private fun getRefresh() {
        // A refresh within 1000 ms of the last accepted one only stops the spinners. `lastClick`
        // starts at 0, so the first refresh always passes.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            _binding!!.refreshLayout.finishRefresh()
            _binding!!.refreshLayout.finishLoadMore()
            return
        }
        page = 1
        liveHomeViewModel!!.getfindAllCourse(page.toString(),"0","10")
        // Updated only when a request is actually sent, so rejected refreshes do not extend the
        // window.
        lastClick = System.currentTimeMillis()
    }
}
