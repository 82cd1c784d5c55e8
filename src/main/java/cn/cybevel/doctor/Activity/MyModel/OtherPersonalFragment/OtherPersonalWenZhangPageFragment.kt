/*
 * Shows a paged list of articles for the author whose id arrives as the first fragment argument,
 * loading pages through the view model shared with the host activity. Pull-to-refresh resets the
 * page to 1, and load-more advances it until it reaches the page count the view model publishes;
 * both request pages of 10. Results come back through observed view-model data, which replace the
 * list on page 1 and are appended otherwise. Tapping a row's image or body opens the photo viewer
 * or the article detail screen. initView must run before initClick, because the click listener is
 * set on the adapter that initView creates.
 */
package cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.ViewModel.OtherPersonalCenterViewModel
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter.PersonalWenZhangPageListAdapter
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.frgement_otherpersonal_wenzhang_page.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 他人模块-文章
 */
class OtherPersonalWenZhangPageFragment : Fragment() {
    /**
     * Author id sent with every page request; when it is null, refresh and load-more send nothing.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity using activityViewModels see the same data.
     */
    val viewmodel: OtherPersonalCenterViewModel by activityViewModels()
    var adapter: PersonalWenZhangPageListAdapter? = null
    /**
     * One-based number of the last page requested, compared against pageCount in getMore.
     */
    private var page = 1
    /**
     * Kept as text from the view model and parsed with toInt in getMore, so it must hold a decimal
     * integer.
     */
    private var pageCount = "1"
    /**
     * The adapter holds this same list, so the observer changes it in place and then notifies the
     * adapter.
     */
    var recommendBeans: MutableList<RecommendArticleBean.DataBean.RecordsBean> = ArrayList()
    /**
     * Reusable buffer that is refilled with a row's image URLs before each launch of the photo
     * viewer.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.frgement_otherpersonal_wenzhang_page, container, false)


    /**
     * Runs after onCreateView, so the synthetic view references used in initView already resolve.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView() {
        recycler_other_wz.layoutManager = LinearLayoutManager(context)
        adapter = PersonalWenZhangPageListAdapter(R.layout.item_xuexiquan_page, recommendBeans)
        recycler_other_wz.adapter = adapter
        val view3 = layoutInflater.inflate(R.layout.layout_nodata, null) //emptylayout
        adapter!!.emptyView = view3

        refreshLayout.setOnRefreshListener { getRefresh() }
        refreshLayout.setOnLoadMoreListener { getMore() }
        // Blocks taps on rows while the list is about to be replaced or extended.
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)

        // Both indicators are finished on each emission because it is not tracked which request
        // produced it. The value of page decides between replace and append: after a refresh and
        // one load-more, page is 2, so ten new rows are added below the first ten.
        viewmodel.recordsDataList.observe(viewLifecycleOwner, Observer {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                if (page == 1) {
                    recommendBeans.clear()
                }
                recommendBeans.addAll(it)
                adapter!!.notifyDataSetChanged()
            }
        })

        // A null count falls back to "1", so the next load-more reports that no more data exists.
        viewmodel.recordspspages.observe(viewLifecycleOwner, Observer {
            pageCount = if (it != null) {
                it
            } else {
                "1"
            }
        })

        getRefresh()
    }

    fun initClick() {
        // position indexes recommendBeans, the list the adapter displays.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Each image target copies the row's full image list and passes a start index as
                // the string extra "pos". iv1, iv2 and iv3 open the viewer at 0, 1 and 2, and
                // rl_img_more opens it at 3.
                R.id.iv1 -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (item in recommendBeans[position].imageList) {
                        images.add(item)
                    }
                    val intent =
                        Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "0")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.iv2 -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (item in recommendBeans[position].imageList) {
                        images.add(item)
                    }
                    val intent =
                        Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "1")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.iv3 -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (item in recommendBeans[position].imageList) {
                        images.add(item)
                    }
                    val intent =
                        Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "2")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }
                R.id.ll_xuexiquan -> {
                    // Any exception while reading the row or starting the detail screen is
                    // swallowed, and nothing is shown.
                    try {
                        val intent = Intent(
                            context, ArticleDetailActivity::class.java
                        )
                        intent.putExtra("id", recommendBeans[position].id)
                        intent.putExtra("titles", recommendBeans[position].title)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                R.id.rl_img_more -> {
                    if (images.size > 0) {
                        images.clear()
                    }
                    for (item in recommendBeans[position].imageList) {
                        images.add(item)
                    }
                    val intent =
                        Intent(context, PhotoViewListPageActivity::class.java)
                    intent.putExtra("pos", "3")
                    intent.putStringArrayListExtra("imageurs", images)
                    startActivity(intent)
                }

            }
        }
    }

    private fun getMore() {
        // With pageCount "3", page 3 ends loading with the no-more-data state, while page 2 goes
        // on to request page 3.
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            // The page is advanced before the request, so the observer sees a page other than 1
            // and appends the results.
            page += 1
            param1?.let {
                viewmodel.getAuthorArticlePage(page.toString(), it, "10")
            }
        }
    }

    private var lastClick: Long = 0

    // Ignores refreshes requested within one second of the last one
    private fun getRefresh() {
        // lastClick starts at 0, so the first refresh always passes. A skipped refresh still
        // finishes both indicators, so no spinner stays visible.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        page = 1
        param1?.let {
            viewmodel.getAuthorArticlePage(page.toString(), it, "10")
        }
        // The timestamp is recorded even when param1 is null and no request was sent.
        lastClick = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OtherPersonalWenZhangPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
