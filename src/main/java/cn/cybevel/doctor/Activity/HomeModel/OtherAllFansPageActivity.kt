/*
 * Shows a refreshable, pageable list of the fans of the user whose id arrives in the "id" extra,
 * fetching 15 records per request through XSQAllAttentionViewModel. initView wires the pull
 * gestures to getRefresh and getMore and observes three view-model streams: record batches, which
 * are appended to the shared userFocusBean list the adapter renders; the page count, which getMore
 * checks; and follow-state results, which force a full reload. Tapping a row opens that person's
 * profile, while tapping its follow button toggles following after a login check. A sticky
 * "isLogin" event relaunches the screen with the same id.
 */
package cn.cybevel.doctor.Activity.HomeModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter.XSQAttentionAllHeadPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.Attention.ViewModel.XSQAllAttentionViewModel
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initView must run before initClick, since initClick dereferences the adapter that initView
 * creates.
 */
class OtherAllFansPageActivity : BaseActivity() {
    var allViewModel: XSQAllAttentionViewModel? = null
    /**
     * Timestamp in milliseconds of the last refresh that was sent; 0 lets the next refresh
     * through.
     */
    private var lastClick: Long = 0
    var positions = 0
    var xsqAttentionHeadPageListAdapter: XSQAttentionAllHeadPageListAdapter? = null
    var userFocusBean: MutableList<UserFocusBean.DataData.RecordsData> = ArrayList()
    private var page = 1
    /**
     * Total page count as reported by the view model, stored as text and parsed in getMore.
     */
    private var pageCount = "1"

    var id = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_attention_page)
        // Registering makes EventBus deliver any pending sticky String event to onMoonEvent.
        if (!EventBus.getDefault().isRegistered(this@OtherAllFansPageActivity)) {
            EventBus.getDefault().register(this@OtherAllFansPageActivity)
        }



    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@OtherAllFansPageActivity)) {
            EventBus.getDefault().unregister(this@OtherAllFansPageActivity)
        }
    }

    //粘性Sticky事件接收
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isLogin") {
            try {
                // The new instance carries the same id, so the list reloads once the user has
                // logged in.
                startActivity(Intent(this@OtherAllFansPageActivity, OtherAllFansPageActivity::class.java).putExtra("id", id))
                // Removing the sticky event stops the new instance, which registers in onCreate,
                // from receiving it and relaunching again.
                EventBus.getDefault().removeStickyEvent(messageEvent)
                finish()
            } catch (e: Exception) {
            }
        }
    }

    override fun initView() {
        // The id is read once and is reused for every page request and for the relaunch in
        // onMoonEvent.
        id = intent.getStringExtra("id").toString()

        allViewModel = ViewModelProvider(
            this@OtherAllFansPageActivity,
            ViewModelProvider.NewInstanceFactory()
        )[XSQAllAttentionViewModel::class.java]
        var token = SPUtil.getToken(this@OtherAllFansPageActivity)
        Log.e("token", token+"")
        allViewModel!!.XSQAllAttentionViewModel(this@OtherAllFansPageActivity, this@OtherAllFansPageActivity)

        findViewById<RecyclerView>(R.id.recycler_gz_all).layoutManager = LinearLayoutManager(this@OtherAllFansPageActivity)
        xsqAttentionHeadPageListAdapter = XSQAttentionAllHeadPageListAdapter(
            R.layout.item_all_guanzhu_layout,
            userFocusBean
        )
        // The adapter was given the userFocusBean list itself, so the click positions in initClick
        // index straight into it.
        findViewById<RecyclerView>(R.id.recycler_gz_all).adapter = xsqAttentionHeadPageListAdapter
        val view: View = layoutInflater.inflate(R.layout.layout_nodata, null)
        xsqAttentionHeadPageListAdapter!!.setEmptyView(view)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener {
            getRefresh()
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(OnLoadMoreListener {
            getMore()
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
        // Each non-null batch is appended, so the list becomes page 1 alone only because
        // getRefresh clears it before asking for page 1; a null value is ignored.
        allViewModel!!.recordsfsDataList.observe(this@OtherAllFansPageActivity,
            Observer<List<UserFocusBean.DataData.RecordsData>?> { recordsDataList ->
                if (recordsDataList != null) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

                    userFocusBean.addAll(recordsDataList)
                    xsqAttentionHeadPageListAdapter!!.notifyDataSetChanged()
                }
            })
        // A null page count resets to "1", which makes getMore treat the current page as the last.
        allViewModel!!.fsOtherpages.observe(this@OtherAllFansPageActivity, Observer<String?> { pg ->
            if (pg != null) {
                pageCount = pg
            } else {
                pageCount = "1"
            }
        })
        allViewModel!!.attentionisfocus.observe(this@OtherAllFansPageActivity,
            Observer<String?> { s ->
                if (s != null) {
                    // Clearing the timestamp lets the reload after a follow change bypass the
                    // one-second guard in getRefresh.
                    lastClick = 0
                    getRefresh()
                }
            })
        getRefresh()
    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text = "粉丝"
    }

    override fun initClick() {
        xsqAttentionHeadPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_bk_list -> {
                    val intent = Intent(
                        this@OtherAllFansPageActivity,
                        OtherPersonalCenterActivity::class.java
                    )
                    intent.putExtra("id", userFocusBean[i].id)
                    intent.putExtra("isgz", "1")
                    startActivity(intent)
                }

                R.id.tv_gz_type -> {
                    LoginManage.checkLogin(
                        this@OtherAllFansPageActivity,
                        object : LoginManage.goToCheck {
                            override fun toDo() {
                                // Runs only once LoginManage has accepted the login check.
                                positions = i
                                // Users cannot follow or unfollow themselves
                                if (SPUtil.getUserId(this@OtherAllFansPageActivity) != userFocusBean[i].id) {
                                    // A fan shown as followed ("1") is sent "0" to unfollow, and
                                    // any other value is sent "1"; the row is updated only when
                                    // attentionisfocus emits and the whole list reloads.
                                    if (userFocusBean[i].isFocus == "1") {
                                        allViewModel!!.userInfofocusAuthor(
                                            userFocusBean[i].id,
                                            "0",
                                            ""
                                        )
                                    } else {
                                        allViewModel!!.userInfofocusAuthor(
                                            userFocusBean[i].id,
                                            "1",
                                            ""
                                        )
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    private fun getMore() {
        // Example: with pageCount "3", two pulls load pages 2 and 3, and a third pull only shows
        // the no-more-data toast.
        if (page >= Integer.valueOf(pageCount)) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // The page is advanced before the request is made, and the observer appends the
            // records that come back.
            page++
            allViewModel!!.getauthorFansList(page.toString() + "", id, "15")
        }
    }

    /**
     * Resets to page 1 and reloads from scratch. The follow-state observer also calls this, after
     * clearing lastClick so that its reload always goes out. On first use
     * lastClick is 0, so the request always goes out.
     */
    private fun getRefresh() {
        // Ignore refreshes requested within one second of the previous one
        if (System.currentTimeMillis() - lastClick <= 1000) {
            // Throttled calls still stop both indicators so the spinner does not keep running.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // Example: a refresh at 5000 ms sets lastClick to 5000; a pull at 5800 ms gives 800, which
        // is at most 1000, so it is dropped.
        page = 1
        userFocusBean.clear()
        // Notifying right after clearing empties the list on screen, showing the no-data view
        // until page 1 arrives.
        xsqAttentionHeadPageListAdapter!!.notifyDataSetChanged()
        allViewModel!!.getauthorFansList(page.toString() + "", id, "15")
        // The timestamp is stamped only when a request is actually sent, so throttled calls do not
        // extend the window.
        lastClick = System.currentTimeMillis()
    }
}
