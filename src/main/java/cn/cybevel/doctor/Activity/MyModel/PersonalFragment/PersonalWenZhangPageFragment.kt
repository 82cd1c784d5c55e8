/*
 * Shows the user's published articles in a paged list that loads more on scroll, fed by a view
 * model scoped to the host activity. initView binds the adapter to recommendBeans, observes the
 * article list and page count, and loads page 1 through getRefresh. getRefresh and getMore both
 * call getPublishArticlePage with the page number, "0" and "10". The list observer clears the list
 * only when page is 1, so page must be set before the response arrives. initClick must run after
 * initView because it dereferences adapter with !!.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalWenZhangPageListAdapter
import cn.cybevel.doctor.Activity.MyModel.ViewModel.PersonalCenterViewModel
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PersonalWenZhangPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PersonalWenZhangPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Time in milliseconds of the last accepted refresh. Starting at 0 means the first getRefresh
     * always passes the 1000 ms check.
     */
    private var lastClick: Long = 0
    /**
     * activityViewModels returns the instance scoped to the host activity, so every fragment of
     * that activity that asks for it shares it.
     */
    val personalWenZhangViewModel: PersonalCenterViewModel by activityViewModels()
    var adapter: PersonalWenZhangPageListAdapter? = null
    /**
     * Last requested page, counted from 1. The list observer reads it to choose between replacing
     * and appending.
     */
    private var page = 1
    /**
     * Total page count kept as a string and parsed with toInt in getMore. It defaults to "1", so
     * getMore stops after the first page until the view model reports more.
     */
    private var pageCount = "1"
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    var recommendBeans: MutableList<RecommendArticleBean.DataBean.RecordsBean> = mutableListOf()
    /**
     * Reusable buffer for the clicked item's image URLs.
     */
    var images: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frgement_personal_wenzhang_page, container, false)

    }

    /**
     * The fragment's view exists by this point, so the requireView calls in initView succeed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
        initClick()
    }

    fun initView() {

        adapter = PersonalWenZhangPageListAdapter(R.layout.item_xuexiquan_page, recommendBeans)
        // Shown by the adapter while recommendBeans is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_nodata, null)
        requireView().findViewById<RecyclerView>(R.id.recycler_wz).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_wz).adapter = adapter
        adapter!!.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.recycler_wz).isNestedScrollingEnabled = true

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { getRefresh() }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener { getMore() }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableFooterFollowWhenLoadFinished(true) //是否在全部加载结束之后Footer跟随内容



        // Every emission, null included, ends both the refresh and load-more indicators. If page
        // is 1, the list is replaced. If page is 3, the new records are appended after pages 1 and
        // 2.
        personalWenZhangViewModel.recordsDataList.observe(viewLifecycleOwner)
        {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

            if (it != null) {
                if (page == 1) {
                    recommendBeans.clear()
                }
                recommendBeans.addAll(it)
                adapter!!.notifyDataSetChanged()

            }

        }
        // A null page count resets to "1", which makes the next getMore stop.
        personalWenZhangViewModel.recordspspages.observe(viewLifecycleOwner)
        {
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        }
        // Pull-to-refresh is turned off, so getRefresh runs only from this setup call.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableRefresh(false)
        getRefresh()



    }

    fun initClick() {
        // Every branch reads recommendBeans at the clicked position, so that list must match the
        // adapter's rows.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv1 -> {
                    // The buffer is refilled from the item's imageList. "pos" tells the viewer
                    // which image to start at: iv1 sends "0", iv2 "1", iv3 "2" and rl_img_more
                    // "3".
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (s: String in recommendBeans[position].imageList) {
                        images.add(s)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "0")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.iv2 -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (s: String in recommendBeans[position].imageList) {
                        images.add(s)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "1")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.iv3 -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (s: String in recommendBeans[position].imageList) {
                        images.add(s)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "2")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                // Opens the article detail screen, passing the item's id under "id".
                R.id.ll_xuexiquan -> {
                    val intent = Intent(context, ArticleDetailActivity::class.java)
                    intent.putExtra("id", recommendBeans[position].id)
                    startActivity(intent)
                }
                R.id.rl_img_more -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (s: String in recommendBeans[position].imageList) {
                        images.add(s)
                    }
                    val intent = Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "3")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
            }

        }
    }

    private fun getMore() {

        // With pageCount "3" and page 3, no request is made: the footer shows that there is no
        // more data and a toast appears. With page 2, page becomes 3 and that page is requested.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
            return
        }
        // Incremented before the request, so the observer sees page above 1 and appends.
        page++
        personalWenZhangViewModel.getPublishArticlePage(
            page.toString(),
            "0",
            "10"
        )
    }

    private fun getRefresh() {
        // A refresh within 1000 ms of the last accepted one is dropped, and the indicators are
        // still finished so the UI does not spin. lastClick is only updated for accepted calls, so
        // dropped calls do not extend the window.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // Resetting to 1 makes the next response replace the list rather than append to it.
        page = 1

        personalWenZhangViewModel.getPublishArticlePage(
            page.toString(),
            "0",
            "10"
        )
        lastClick = System.currentTimeMillis()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PersonalWenZhangPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PersonalWenZhangPageFragment().apply {
                // Arguments set through this Bundle survive fragment recreation and are read again
                // in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
