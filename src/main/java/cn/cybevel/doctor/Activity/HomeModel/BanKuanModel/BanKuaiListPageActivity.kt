/*
 * Shows one board's page: a header with its name, image, follower count and a subscribe button,
 * then three tabs (articles, videos, projects) that share one RecyclerView with pull-to-refresh
 * and load-more. Control runs through BanKuaiViewModel. A tab click calls SetType, the type
 * observer rebuilds that tab's adapter and requests page 1, and each list observer clears or
 * appends to the tab's backing list. The fields type, page and pageCount are shared by all tabs
 * and decide which observer may change which list. Every handler set up in initClick dereferences
 * the view model that initView creates.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BankuaiPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BankuaiSPPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel.BanKuaiViewModel
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity
import cn.cybevel.doctor.Activity.XiangMuModel.BanKuai.Adapter.XMBanKuaiPageListAdapter
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiShiPingBean
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiWenZhangBean
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.AppBarStateChangeListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.jaeger.library.StatusBarUtil

import kotlinx.android.synthetic.main.activity_bankuailist_page.*

class BanKuaiListPageActivity : BaseActivity() {
    // Each adapter stays null until its tab is first selected, and the type observer replaces it
    // with a new instance on every reselection.
    var bankuaiPageListAdapter: BankuaiPageListAdapter? = null
    var banKuaiShiPingListAdapter: BankuaiSPPageListAdapter? = null
    var xmBanKuaiPageListAdapter: XMBanKuaiPageListAdapter? = null
    var banKuaiViewModel: BanKuaiViewModel? = null
    var mFirstY = 0
    var mCurrentY = 0
    var marginTop = 0
    var direction = false
    // Index of the article whose author-follow button was tapped last; the isfocus observer reads
    // this row's authorId to update every card by the same author.
    var positions = 0
    // The three backing lists are handed to the adapters by reference, so clear/addAll followed by
    // notifyDataSetChanged is what updates the screen.
    var wenzhangBeans = mutableListOf<BanKuaiWenZhangBean.DataData.RecordsData>()
    var shiPingBean = mutableListOf<BanKuaiShiPingBean.DataData.RecordsData>()
    var bankuaiBean = mutableListOf<ProjectFindAllBean.DataBean.RecordsBean>()
    // Board id sent with every page request and subscribe call.
    var id = ""
    var plateName = ""
    var plateUrl = ""
    var subscribeNum = ""
    var subscribeStatus = ""
    // Page number starting at 1, reset by tab selection and refresh and raised only by getMore.
    private var page = 1
    // Page count held as a string and parsed with toInt in getMore, so it must hold a decimal
    // integer or toInt throws NumberFormatException.
    private var pageCount = "1"
    var nums = ""
    // Time in milliseconds of the last accepted refresh. It starts at 0, so the first refresh
    // always passes the throttle.
    private var lastClick = 0L
    // "1" is articles, "2" is videos and "3" is projects. Both the tab click handlers and the type
    // observer set it.
    var type: String = "1"
    // Reusable buffer of image URLs for the photo viewer, cleared before each use.
    var images=arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view references used in this class resolve against this layout, so it must
        // be set before they are touched.
        setContentView(R.layout.activity_bankuailist_page)
    }

    override fun iniToolBar() {
        // The status bar and toolbar get the same board color, and the centered title is hidden.
        StatusBarUtil.setColorNoTranslucent(this, resources.getColor(R.color.bg_bankuai))
        toolbar!!.setBackgroundColor(resources.getColor(R.color.bg_bankuai))
        toolbar_center_tv!!.visibility = View.GONE

    }

    override fun initView() {
        try {
            // Apart from subscribeNum, a missing extra becomes the text "null", not an empty
            // string, because null is concatenated into the string.
            id = "" + intent.getStringExtra("id")
            plateName = "" + intent.getStringExtra("plateName")
            plateUrl = "" + intent.getStringExtra("plateUrl")
            // Only this extra uses the elvis operator, so a missing count becomes "" and the check
            // below hides the label.
            subscribeNum = intent.getStringExtra("subscribeNum") ?: ""
            subscribeStatus = "" + intent.getStringExtra("subscribeStatus")
            nums = "" + intent.getStringExtra("nums")
        } catch (e: Exception) {
        }
        // Shows the board name as received, which can be the text "null" when the extra was
        // absent.
        tv_name.text = plateName
        // Loads the board image with corners rounded by 15 px and shows icon_all_bk if loading
        // fails.
        Glide.with(this).load(plateUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .error(R.mipmap.icon_all_bk)
            .into(iv_bankuai)
        // INVISIBLE keeps the label's space in the header. A count such as "128" is shown as
        // "128人关注".
        if (subscribeNum == null || subscribeNum!!.length == 0) {
            tv_num.visibility = View.INVISIBLE
        } else {
            tv_num.visibility = View.VISIBLE
            tv_num.text = "$subscribeNum" + "人关注"
        }

        // Only "1" renders as subscribed, so a missing status ("null") shows the unsubscribed
        // button.
        guanzhutype(subscribeStatus)
        // The view model comes from this activity's ViewModelStore through NewInstanceFactory,
        // which calls its no-argument constructor.
        banKuaiViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                BanKuaiViewModel::class.java
            )
        banKuaiViewModel!!.BanKuaiViewModel(this, this)
        // Pull-to-refresh reloads page 1 and load-more asks for the next page of the current tab.
        refreshLayout.setOnRefreshListener { getRefresh() }
        refreshLayout.setOnLoadMoreListener { getMore() }
        // The list can't be touched while a refresh or load-more runs.
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)
        // The nums extra picks the starting tab, and any unknown value falls back to articles. The
        // type observer is attached further down; a LiveData hands its current value to an
        // observer once that observer becomes active, which is how a type set here can still reach
        // it.
        when (nums) {
            "1" -> banKuaiViewModel!!.SetType("1")
            "2" -> banKuaiViewModel!!.SetType("2")
            "3" -> banKuaiViewModel!!.SetType("3")
            else -> banKuaiViewModel!!.SetType("1")
        }
        // The article, video and project page-count observers share this one pageCount, and each
        // writes it only while its own tab is active. getMore compares page against it.
        banKuaiViewModel!!.recordspspages.observe(this, { newpag: String? ->
            if (type == "1") pageCount = newpag ?: "1"
        })
        //文章
        banKuaiViewModel!!.recordsDataList.observe(this, { recordsData: List<BanKuaiWenZhangBean.DataData.RecordsData>? ->
            refreshLayout.finishRefresh()
            // Both indicators are stopped even when the result is null, so a failed load doesn't
            // leave the spinner running.
            refreshLayout.finishLoadMore()
            // A null result leaves the list untouched.
            if (recordsData != null) {
                // The first page replaces the list; later pages are appended. For example, with
                // page 2 and pageCount "3", ten new records follow the first ten for twenty rows.
                if (type == "1" && page == 1) {
                    wenzhangBeans!!.clear()
                }
                // When there is only one page, results also replace instead of append.
                if (type == "1" && pageCount == "1") {
                    wenzhangBeans!!.clear()
                }
                // When another tab is active, both clears are skipped but the records are still
                // added to wenzhangBeans.
                wenzhangBeans!!.addAll(recordsData)
                bankuaiPageListAdapter!!.notifyDataSetChanged()
            }
        })
        // Each branch restyles the tabs, shows one indicator, builds a new adapter over the tab's
        // backing list, resets page to 1, requests ten records and then binds item clicks. The
        // backing list is not cleared here, so old rows stay until the page-1 result clears them.
        banKuaiViewModel!!.type.observe(this, { tabType: String? ->
            when (tabType) {
                "1" -> {
                    type = "1"
                    norTextTab()
                    tv_tab1_bk.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv_tab1_bk.setTextColor(resources.getColor(R.color.search_text_yes))
                    tv_tab1_bk.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_18).toFloat()
                    )
                    view_tv_tab1_bk.visibility = View.VISIBLE
                    view_tv_tab2_bk.visibility = View.INVISIBLE
                    view_tv_tab3_bk.visibility = View.INVISIBLE
                    // A new layout manager is installed along with each new adapter.
                    recycler_bk.layoutManager = LinearLayoutManager(this@BanKuaiListPageActivity)
                    bankuaiPageListAdapter = BankuaiPageListAdapter(
                        R.layout.item_xuexiquan_page, wenzhangBeans
                    )
                    recycler_bk.adapter = bankuaiPageListAdapter
                    // The empty-state view is inflated without a parent and shown by the adapter
                    // when the list is empty.
                    val inflate1 = layoutInflater.inflate(R.layout.layout_nodata, null)
                    bankuaiPageListAdapter!!.setEmptyView(inflate1)
                    page = 1
                    banKuaiViewModel!!.getArticlePageByPlate(page.toString(), id, "10")
                    // Must follow the adapter assignment, because the click setup dereferences the
                    // adapter just created.
                    initclickwenzhang()
                }
                "2" -> {
                    type = "2"
                    norTextTab()
                    tv_tab2_bk.setTextColor(resources.getColor(R.color.search_text_yes))
                    tv_tab2_bk.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv_tab2_bk.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_18).toFloat()
                    )
                    view_tv_tab2_bk.visibility = View.VISIBLE
                    view_tv_tab1_bk.visibility = View.INVISIBLE
                    view_tv_tab3_bk.visibility = View.INVISIBLE
                    recycler_bk.layoutManager = LinearLayoutManager(this@BanKuaiListPageActivity)
                    banKuaiShiPingListAdapter = BankuaiSPPageListAdapter(
                        R.layout.item_search_video_layout,
                        shiPingBean
                    )
                    recycler_bk.adapter = banKuaiShiPingListAdapter
                    val inflate1 = layoutInflater.inflate(R.layout.layout_nodata, null)
                    banKuaiShiPingListAdapter!!.setEmptyView(inflate1)
                    page = 1
                    banKuaiViewModel!!.getVideoPageByPlate(page.toString(), id, "10")
                    initclickshiping()
                }
                "3" -> {
                    type = "3"
                    norTextTab()
                    tv_tab3_bk.setTextColor(resources.getColor(R.color.search_text_yes))
                    tv_tab3_bk.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv_tab3_bk.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_18).toFloat()
                    )
                    view_tv_tab3_bk.visibility = View.VISIBLE
                    view_tv_tab2_bk.visibility = View.INVISIBLE
                    view_tv_tab1_bk.visibility = View.INVISIBLE
                    recycler_bk.layoutManager = LinearLayoutManager(this@BanKuaiListPageActivity)
                    xmBanKuaiPageListAdapter =
                        XMBanKuaiPageListAdapter(R.layout.item_xiangmu_page, bankuaiBean)
                    recycler_bk.adapter = xmBanKuaiPageListAdapter
                    val inflate1 = layoutInflater.inflate(R.layout.layout_nodata, null)
                    xmBanKuaiPageListAdapter!!.setEmptyView(inflate1)
                    page = 1
                    banKuaiViewModel!!.getProjectByPlate(page.toString(), id, "10")
                    // Binds project item clicks to the adapter that was just created.
                    initClickBanKuai()
                }
            }
        })
        // "up" means the header is expanded, so the toolbar's title and subscribe button are
        // hidden. "down" shows them with the board name and repaints the button from the current
        // subscribeStatus.
        banKuaiViewModel!!.scolltag.observe(this, { up: String? ->
            if (up == "up") {
                toolbar_left_tv!!.visibility = View.GONE
                toolbar_right_tv!!.visibility = View.GONE
            } else if (up == "down") {
                toolbar_left_tv!!.visibility = View.VISIBLE
                toolbar_left_tv!!.text = plateName
                toolbar_left_tv!!.setTextColor(resources.getColor(R.color.white))
                toolbar_right_tv!!.visibility = View.VISIBLE
                // Repaints so the toolbar button matches any toggle made while it was hidden.
                guanzhutype(subscribeStatus)
            }


        })
        //视频
        banKuaiViewModel!!.spspages.observe(this, { p: String? -> if (type == "2") pageCount = p ?: "1" })
        // Video results follow the same clear-or-append rules as articles, keyed on type "2".
        banKuaiViewModel!!.banKuaiShiPingBean
            .observe(
                this,
                { shiPing: List<BanKuaiShiPingBean.DataData.RecordsData>? ->
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A null result only stops the indicators.
                    if (shiPing != null) {
                        if (type == "2" && page == 1) {
                            shiPingBean!!.clear()
                        }
                        if (type == "2" && pageCount == "1") {
                            shiPingBean!!.clear()
                        }
                        shiPingBean!!.addAll(shiPing)
                        banKuaiShiPingListAdapter!!.notifyDataSetChanged()
                    }
                })
        //关注
        banKuaiViewModel!!.isfocus.observe(this, { newrefocus: String? ->
            if (newrefocus != null) {
                // Every article whose authorId matches the tapped row is updated, so cards by the
                // same author change together. If rows 0, 3 and 5 share an author and row 3 was
                // tapped, all three change.
                if (newrefocus == "0") {
                    // The loop walks the values, so i tracks the index to write through.
                    var i = 0
                    for (data in wenzhangBeans) {
                        if (data.authorId == wenzhangBeans[positions]!!.authorId) {
                            wenzhangBeans[i]!!.isFocus = 0
                        }
                        i++
                    }
                } else {
                    var i = 0
                    for (data in wenzhangBeans) {
                        if (data.authorId == wenzhangBeans[positions]!!.authorId) {
                            wenzhangBeans[i]!!.isFocus = 1
                        }
                        i++
                    }
                }
                // A full refresh is used because any number of rows may have changed.
                bankuaiPageListAdapter!!.notifyDataSetChanged()
            }
        })
        //项目
        banKuaiViewModel!!.xmspages.observe(this, { newpage: String? ->
            if (type == "3") pageCount = newpage ?: "1"
        })
        // Project results follow the same clear-or-append rules, keyed on type "3".
        banKuaiViewModel!!.banKuaiXmBean
            .observe(
                this,
                { xmLust: List<ProjectFindAllBean.DataBean.RecordsBean>? ->
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A null result only stops the indicators.
                    if (xmLust != null) {
                        if (type == "3" && page == 1) {
                            bankuaiBean!!.clear()
                        }
                        if (type == "3" && pageCount == "1") {
                            bankuaiBean!!.clear()
                        }
                        bankuaiBean!!.addAll(xmLust)
                        xmBanKuaiPageListAdapter!!.notifyDataSetChanged()
                    }
                })
        //项目关注
        banKuaiViewModel!!.projectisfocus_gz.observe(this, { attentionStatus: String? ->
            if (attentionStatus != null) {
                // On the project tab, any attention change re-runs the type "3" branch, which
                // builds a new adapter and reloads page 1 to show the new attentionStatus. Rows
                // loaded past page 1 are replaced.
                if (type == "3") {
                    banKuaiViewModel!!.SetType("3")
                }
            }
        })
        // Shows the toolbar title and button from the start, until the app bar reports EXPANDED.
        banKuaiViewModel!!.SetScolltag("down")
    }

    override fun initClick() {
        // Styles tab 1 as selected before the type observer runs.
        tv_tab1_bk.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_tab1_bk.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_18).toFloat()
        )
        view_tv_tab1_bk.visibility = View.VISIBLE
        view_tv_tab2_bk.visibility = View.INVISIBLE
        // Each click sets type right away and then asks the view model to switch, and the type
        // observer sets type again.
        tv_tab1_bk.setOnClickListener { type = "1";banKuaiViewModel!!.SetType("1") }
        tv_tab2_bk.setOnClickListener { type = "2";banKuaiViewModel!!.SetType("2") }
        tv_tab3_bk.setOnClickListener { type = "3";banKuaiViewModel!!.SetType("3") }
        // Maps app bar states to the scolltag values that the observer in initView reacts to.
        app_bar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State,
                verticalOffset: Int
            ) {
                Log.e("更改控件大小逻辑", state.toString())
                // Matches on the state's name. COLLAPSED shows the toolbar title ("down") and
                // EXPANDED hides it ("up"); any other state changes nothing.
                when (state!!.toString()) {
                    "COLLAPSED" ->
                        banKuaiViewModel!!.SetScolltag("down")
                    "EXPANDED" -> banKuaiViewModel!!.SetScolltag("up")
                }
            }
        })
        // The header and toolbar subscribe buttons share this toggle and read the same
        // subscribeStatus, so both stay in step. Login is read from SPUtil's "isLogin" flag.
        tv_guanzhu.setOnClickListener {
            if (SPUtil.getBoolean(
                    App.getmInstance(),
                    "isLogin",
                    false
                )
            ) {
                // "0" sends plateSubscribe with "0" and flips the local state to "1". Any other
                // value, "null" included, sends "1" and flips to "0". The button repaints without
                // waiting for a reply.
                if (subscribeStatus == "0") {
                    banKuaiViewModel!!.plateSubscribe(id, "0")
                    subscribeStatus = "1"
                } else {
                    banKuaiViewModel!!.plateSubscribe(id, "1")
                    subscribeStatus = "0"
                }
                guanzhutype(subscribeStatus)
            } else {
                ToastUtils.show("登录后才可关注板块")
            }
        }
        // Same toggle as the header button, reachable while the header is collapsed.
        toolbar_right_tv.setOnClickListener {
            if (SPUtil.getBoolean(
                    App.getmInstance(),
                    "isLogin",
                    false
                )
            ) {
                if (subscribeStatus == "0") {
                    banKuaiViewModel!!.plateSubscribe(id, "0")
                    subscribeStatus = "1"
                } else {
                    banKuaiViewModel!!.plateSubscribe(id, "1")
                    subscribeStatus = "0"
                }
                guanzhutype(subscribeStatus)
            } else {
                ToastUtils.show("登录后才可关注板块")
            }
        }
    }

    // Paints both subscribe buttons from one value. Only "1" gives the followed text, grey color
    // and followed shape, and anything else gives "+ 关注".
    private fun guanzhutype(subscribeStatus1: String) {
        if (subscribeStatus1 == "1") {
            tv_guanzhu.text = "已关注"
            tv_guanzhu.setTextColor(resources.getColor(R.color.text_six))
            tv_guanzhu.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_followed))
        } else {
            tv_guanzhu.text = "+ 关注"
            tv_guanzhu.setTextColor(resources.getColor(R.color.white))
            tv_guanzhu.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_no_followed))
        }
        if (subscribeStatus1 == "1") {
            toolbar_right_tv.text = "已关注"
            toolbar_right_tv.setTextColor(resources.getColor(R.color.text_six))
            toolbar_right_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_followed))
        } else {
            toolbar_right_tv.text = "+ 关注"
            toolbar_right_tv.setTextColor(resources.getColor(R.color.white))
            toolbar_right_tv.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_no_followed))
        }
    }

    // Handles child clicks on article rows: the image area, the card body and the author-follow
    // button.
    private fun initclickwenzhang() {
        bankuaiPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view!!.id) {
                R.id.ll_img -> {
                    // The shared buffer is cleared and refilled with this article's imageList,
                    // then passed under the "imageurs" key.
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (url in wenzhangBeans!![position]!!.imageList) {
                        images.add(url)
                    }
                    val intent = Intent(this,
                        PhotoViewListPageActivity::class.java)
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.ll_xuexiquan->{
                    // Opens the article with its id and title. Any exception here is caught and
                    // ignored.
                    try {
                        val intent = Intent(this,
                            ArticleDetailActivity::class.java)
                        intent.putExtra("id",
                            wenzhangBeans!![position]!!.id)
                        intent.putExtra("titles",
                            wenzhangBeans!![position]!!.title)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                // Following an author requires the stored login flag; otherwise a toast is shown.
                R.id.tv_myfocuseddoctor_focused -> if (SPUtil.getBoolean(
                        App.getmInstance(),
                        "isLogin",
                        false
                    )
                ) {
                    // Saved so the isfocus observer knows which author the reply refers to.
                    positions = position
                    wenzhangBeans!![position]!!.isFocus
                    // isFocus 0 sends "1" to follow, and any other value sends "0" to unfollow.
                    // The list is updated only when isfocus reports back.
                    if (wenzhangBeans!![position]!!.isFocus == 0) {
                        banKuaiViewModel!!.userInfofocusAuthor(
                            wenzhangBeans!![position]!!.authorId,
                            "1",
                            ""
                        )
                    } else {
                        banKuaiViewModel!!.userInfofocusAuthor(
                            wenzhangBeans!![position]!!.authorId,
                            "0",
                            ""
                        )
                    }
                } else {
                    ToastUtils.show("登录后才可关注")
                }
            }
        }

    }

    // A tap on the whole row opens the video detail screen with that video's id.
    private fun initclickshiping() {
        banKuaiShiPingListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent1 =
                Intent(
                    this,
                    ShiPingDetailPageActivity::class.java
                )
            intent1.putExtra("id", shiPingBean[position]!!.id)
            startActivity(intent1)
        }
    }

    // Handles project row clicks. Any exception in the handler is caught and ignored.
    private fun initClickBanKuai() {
        xmBanKuaiPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view!!.id) {
                    R.id.ll_xm -> {
                        val intent = Intent(this,
                            XiangMuDetailPageActivity::class.java)
                        intent.putExtra("id", bankuaiBean!![position]!!.id)
                        startActivity(intent)
                    }
                    R.id.tv_follow -> if (SPUtil.getBoolean(
                            App.getmInstance(),
                            "isLogin",
                            false
                        )
                    ) {
                        // Only attentionStatus 1 counts as attended and sends the unattention
                        // call. Null or any other value sends the attention call, and the
                        // projectisfocus_gz observer then reloads the tab.
                        if (bankuaiBean!![position]!!.attentionStatus !=
                            null && bankuaiBean!![position]!!.attentionStatus == 1
                        ) {
                            banKuaiViewModel!!.projectAttentionunAttention_gz(
                                bankuaiBean!![position]!!.id
                            )
                        } else {
                            banKuaiViewModel!!.projectAttentionattention_gz(
                                bankuaiBean!![position]!!.id
                            )
                        }
                    } else {
                        ToastUtils.show("登录后才可关注")
                    }
                }
            } catch (e: java.lang.Exception) {

            }
        }
    }

    // Throttles refreshes to one per second. A pull within 1000 ms of the last accepted refresh
    // only stops the indicators.
    private fun getRefresh() {
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        // Going back to page 1 makes the list observer replace the current rows instead of
        // appending.
        page = 1
        if (type == "1") {
            banKuaiViewModel!!.getArticlePageByPlate(page.toString(), id, "10")
        } else if (type == "2") {
            banKuaiViewModel!!.getVideoPageByPlate(page.toString(), id, "10")
        } else if (type == "3") {
            banKuaiViewModel!!.getProjectByPlate(page.toString(), id, "10")
        }
        // Only refreshes that issue a request update the timestamp.
        lastClick = System.currentTimeMillis()
    }

    private fun getMore() {
        // Stops at the last page. With pageCount "3", page 3 shows the toast, while page 2 moves
        // to page 3 and requests it.
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            ToastUtils.show("没有更多数据了！")
        } else {
            // page is raised before the request, so the observer sees the new page number when the
            // result arrives.
            page++
            if (type == "1") {
                banKuaiViewModel!!.getArticlePageByPlate(page.toString(), id, "10")
            } else if (type == "2") {
                banKuaiViewModel!!.getVideoPageByPlate(page.toString(), id, "10")
            } else if (type == "3") {
                banKuaiViewModel!!.getProjectByPlate(page.toString(), id, "10")
            }
        }
    }

    // Resets all three tabs to normal weight, default color and text_15 size. Callers then restyle
    // the selected tab bold at text_18.
    private fun norTextTab() {
        tv_tab1_bk.setTextColor(resources.getColor(R.color.search_text))
        tv_tab2_bk.setTextColor(resources.getColor(R.color.search_text))
        tv_tab3_bk.setTextColor(resources.getColor(R.color.search_text))
        tv_tab1_bk.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_tab2_bk.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_tab3_bk.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tv_tab1_bk.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_15).toFloat()
        )
        tv_tab2_bk.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_15).toFloat()
        )
        tv_tab3_bk.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.text_15).toFloat()
        )
    }
}
