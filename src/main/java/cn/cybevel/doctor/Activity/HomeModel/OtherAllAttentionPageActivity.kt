/*
 * Shows a paged list of the follow records for the user whose id arrives in the "id" extra, with
 * pull-to-refresh and load-more. Requests go through XSQAllAttentionViewModel, and answers come
 * back through three LiveData values. recordsDataList appends rows to userFocusBean, the same list
 * the adapter draws. attentionOtherpages sets the page limit, and attentionisfocus triggers a
 * reload after a follow toggle. A sticky "isLogin" EventBus message restarts the screen with the
 * same id.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherAllAttentionPageActivity : BaseActivity() {
    lateinit var allViewModel: XSQAllAttentionViewModel
    /**
     * Time of the last accepted refresh, in milliseconds, used by getRefresh as a 1000 ms
     * debounce. It starts at 0, so the first refresh always passes.
     */
    private var lastClick = 0L
    /**
     * Records the row index tapped for a follow toggle.
     */
    var positions = 0
    lateinit var xsqAttentionHeadPageListAdapter: XSQAttentionAllHeadPageListAdapter
    /**
     * This list object is the one handed to the adapter, so it is only cleared and appended in
     * place, never replaced.
     */
    var userFocusBean: MutableList<UserFocusBean.DataData.RecordsData> = mutableListOf()
    /**
     * 1-based number of the last page requested.
     */
    private var page: Int = 1
    /**
     * Total page count as text from the view model; getMore calls toInt on it, so it must hold a
     * decimal integer.
     */
    private var pageCount = "1"
    var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_attention_page)
        // Registering also delivers any pending sticky event to onMoonEvent right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: String) {
        if (messageEvent == "isLogin"){
            // The sticky event is removed before the restart. Otherwise the new instance would
            // receive it again on registering and restart itself again.
            EventBus.getDefault().removeStickyEvent(messageEvent)
            try {
                var intent = Intent(this, OtherAllAttentionPageActivity::class.java)
                intent.putExtra("id",id)
                startActivity(intent)
                finish()
            } catch (e:Exception){
                Log.e("报错", "onMoonEvent: $e", )
            }
        }
    }
    override fun initView() {
        // If the extra is missing, the null string becomes the text "null", and that text is sent
        // as the id.
        id= intent.getStringExtra("id").toString()
        allViewModel =
                ViewModelProvider(
                        this,
                        ViewModelProvider.NewInstanceFactory()
                ).get(XSQAllAttentionViewModel::class.java)
        allViewModel.XSQAllAttentionViewModel(this@OtherAllAttentionPageActivity, this)
        val layoutManager = LinearLayoutManager(this@OtherAllAttentionPageActivity)
        findViewById<RecyclerView>(R.id.recycler_gz_all).layoutManager = layoutManager
        //关注列表
        xsqAttentionHeadPageListAdapter =
                XSQAttentionAllHeadPageListAdapter(R.layout.item_all_guanzhu_layout, userFocusBean)
        findViewById<RecyclerView>(R.id.recycler_gz_all).adapter = xsqAttentionHeadPageListAdapter
        val notsearchData: View =
                layoutInflater.inflate(R.layout.layout_nodata, null)
        // The inflated no-data layout is shown by the adapter while userFocusBean is empty.
        xsqAttentionHeadPageListAdapter.setEmptyView(notsearchData)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            getRefresh()
        })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout -> getMore() })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)
        allViewModel.recordsDataList.observe(this,
                Observer<MutableList<UserFocusBean.DataData.RecordsData>> { userFocusBean: MutableList<UserFocusBean.DataData.RecordsData>? ->
                    userFocusBean?.let {
                        // Both indicators are stopped whichever request this page answers. A null
                        // value is skipped and leaves them running.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        // Pages are appended, so getRefresh must clear the list before asking for
                        // page 1.
                        this.userFocusBean.addAll(userFocusBean)
                        xsqAttentionHeadPageListAdapter.notifyDataSetChanged()
                    }
                })
        allViewModel.attentionOtherpages.observe(this,
                Observer<String?> { s: String? ->
                    if (s != null) {
                        // A null page count falls back to "1", which makes getMore report that
                        // there is no more data.
                        pageCount = s
                    } else {
                        pageCount = "1"
                    }
                })
        // A non-null value means a follow change went through, so the list reloads from page 1.
        // The 1000 ms debounce is reset first, so that reload is never skipped.
        allViewModel.attentionisfocus.observe(this, Observer<String?> { string ->
            if (string != null) {
                lastClick = 0L
                getRefresh()
            }
        })
        // Initial load; it passes the debounce because lastClick is still 0.
        getRefresh()
    }

    override fun iniToolBar() {
        (findViewById<TextView>(R.id.toolbar_center_tv)).text ="关注"
    }

    override fun initClick() {
        xsqAttentionHeadPageListAdapter.setOnItemChildClickListener(object :
                OnItemChildClickListener {
            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
            ) {
                // A tap on the row body opens that user's profile, and a tap on the follow label
                // toggles the follow state once login is confirmed.
                when (view.id) {
                    R.id.rl_bk_list -> {
                        var intent = Intent(
                                this@OtherAllAttentionPageActivity,
                                OtherPersonalCenterActivity::class.java
                        )
                        intent.putExtra("id", userFocusBean[i].id)
                        intent.putExtra("isgz","1")
                        startActivity(intent)
                    }
                    R.id.tv_gz_type -> {
                        LoginManage.checkLogin(this@OtherAllAttentionPageActivity, object :
                                LoginManage.goToCheck {
                            override fun toDo() {
                                positions = i
                                // Toggling your own entry is skipped. Otherwise isFocus "1" sends
                                // "0", and any other value sends "1". The reply comes back through
                                // attentionisfocus, which reloads the list.
                                if (SPUtil.getUserId(this@OtherAllAttentionPageActivity) != userFocusBean[i].id) {
                                    if (userFocusBean[i].isFocus == "1") {
                                        allViewModel.userInfofocusAuthor(userFocusBean[i].id, "0", "")
                                    } else {
                                        allViewModel.userInfofocusAuthor(userFocusBean[i].id, "1", "")
                                    }
                                }
                            }
                        })
                    }
                }
            }
        })
    }

    //加载更多
    private fun getMore() {
        //当内容不够一页的时候，并且到了底部 就让它不翻页直接返回刷新
        if (page >= pageCount.toInt()) {
            // Example: with pageCount "3" and page 3, the footer is marked as having no more data
            // and a toast is shown.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // With pageCount "3" and page 1, page becomes 2 and page "2" is requested with a page
            // size of "15".
            page++
            allViewModel.getuserOtherFocus(page.toString(), id, "15")
        }
    }

    //下拉刷新
    private fun getRefresh() {
        // Example: a refresh accepted at 5000 ms and another at 5800 ms are 800 ms apart, at most
        // 1000, so the second only stops the indicators.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        page = 1
        // Clearing and notifying before the request makes the list empty at once, so the page-1
        // rows are not added after stale ones.
        userFocusBean.clear()
        xsqAttentionHeadPageListAdapter.notifyDataSetChanged()
        allViewModel.getuserOtherFocus(page.toString(), id, "15")
        // The debounce time is stamped only after the request has been sent.
        lastClick = System.currentTimeMillis()

    }
}
