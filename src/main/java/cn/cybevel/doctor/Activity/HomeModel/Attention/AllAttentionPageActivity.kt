/*
 * Shows a paged list of followed users for the id passed in the intent, with pull-to-refresh and
 * load-more. initView connects three ViewModel LiveData streams to the screen: recordsDataList
 * appends each loaded page to userFocusBean, attentionheadpages sets the page count that limits
 * getMore, and attentionisfocus reloads the list after a follow-button request. getRefresh resets
 * to page 1 and clears the list before it asks for data, while getMore moves to the next page.
 * initClick uses the adapter with !!, so initView must have run first.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import cn.cybevel.doctor.Utils.SPUtil
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AllAttentionPageActivity : BaseActivity() {

    var allViewModel : XSQAllAttentionViewModel? = null
    var xsqAttentionHeadPageListAdapter: XSQAttentionAllHeadPageListAdapter?=null
    /**
     * This is the same list object given to the adapter, so it must be changed in place with clear
     * and addAll, never reassigned.
     */
    var userFocusBean: MutableList<UserFocusBean.DataData.RecordsData> = ArrayList()
    var positions :Int = 0
    /**
     * Time in milliseconds of the last refresh that went ahead; at 0, the first getRefresh always
     * passes the one-second check.
     */
    private var lastClick: Long = 0

    private var id = ""
    private var page: Int = 1
    /**
     * Must hold a decimal integer, because getMore parses it with toInt.
     */
    private var pageCount = "1"

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_attention_page)

    }

    override fun initView() {
        // A missing extra gives null, and toString turns it into the text "null".
        id = intent.getStringExtra("id").toString()
        allViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(XSQAllAttentionViewModel::class.java)
        // Logs only whether a token is stored, not the token itself.
        Log.e("token", (SPUtil.getToken(this) != null).toString())
        allViewModel!!.XSQAllAttentionViewModel(this,this)

        findViewById<RecyclerView>(R.id.recycler_gz_all).layoutManager = LinearLayoutManager(this)
        xsqAttentionHeadPageListAdapter = XSQAttentionAllHeadPageListAdapter(R.layout.item_all_guanzhu_layout, userFocusBean)
        findViewById<RecyclerView>(R.id.recycler_gz_all).adapter = xsqAttentionHeadPageListAdapter
        // Inflated with no parent; the adapter shows it while userFocusBean is empty.
        val view = layoutInflater.inflate(R.layout.layout_nodata, null)
        xsqAttentionHeadPageListAdapter!!.setEmptyView(view)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getRefresh() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { getMore() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)

        // Both finish calls stop whichever indicator is running. Pages are appended, and
        // getRefresh has already cleared the list, so page 1 replaces the old rows.
        allViewModel!!.recordsDataList.observe(this, Observer {
            if (it!=null){
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh();
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore();
                userFocusBean.addAll(it)
                xsqAttentionHeadPageListAdapter!!.notifyDataSetChanged()
            }
        })
        allViewModel!!.attentionheadpages.observe(this, Observer {
            if (it!=null){
                pageCount = it
            }else{
                // With no count, getMore reports no more data after the first page.
                pageCount = "1"
            }
        })
        allViewModel!!.attentionisfocus.observe(this, Observer {
            if (it!=null){
                // A focus change reloads from page 1, even when a refresh started less than a
                // second ago.
                lastClick = 0L
                getRefresh()
            }
        })
        // First load; lastClick is still 0, so the throttle lets it through.
        getRefresh()
    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text = "全部关注"
    }
    override fun initClick() {
        // i indexes userFocusBean directly, because the adapter shows that list in the same order.
        xsqAttentionHeadPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            when(view!!.id){
                R.id.rl_bk_list->{
                    var intent = Intent(this, OtherPersonalCenterActivity::class.java)
                    intent.putExtra("id", userFocusBean.get(i).id)
                    intent.putExtra("isgz", "1")
                    startActivity(intent)
                }
                // The result comes back through attentionisfocus, which reloads from page 1
                // instead of editing row i.
                R.id.tv_gz_type->{
                    positions = i
                    allViewModel!!.userInfofocusAuthor(userFocusBean.get(i).id,"0","")
                }
            }

        }
    }
    private fun getMore() {
        // Example: with pageCount "3", page 3 stops with no more data, while page 2 moves to 3 and
        // requests "3".
        if (page >= pageCount.toInt()) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            allViewModel!!.getuserFocus((page).toString(),id, "15")
        }
    }
    private fun getRefresh() {
        // Ignore refreshes requested within one second of the previous one
        if (System.currentTimeMillis() - lastClick <= 1000) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh();
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore();
            return
        }
        page = 1
        // The empty view shows between this clear and the arrival of page 1.
        userFocusBean.clear()
        xsqAttentionHeadPageListAdapter!!.notifyDataSetChanged()
        allViewModel!!.getuserFocus("1",id, "15")
        // Set only here, so ignored calls do not extend the one-second window.
        lastClick = System.currentTimeMillis()
    }
}
