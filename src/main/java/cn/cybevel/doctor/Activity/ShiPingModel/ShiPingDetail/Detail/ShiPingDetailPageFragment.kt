package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.ShiPingDetailViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail.Adapter.ShiPingDetailPageListAdapter
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.YouJiangWenTiPop1
import cn.cybevel.doctor.Xpopup.BanQuanShengMingBomXpopup

import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_sp_detail_page.*

import java.net.URL

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShiPingDetailPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the host activity, so the video info observed here and the id written back by
     * set_spId go through the same instance the activity and its other fragments use.
     */
    val shiPingDetailViewModel by activityViewModels<ShiPingDetailViewModel>()

    /**
     * Must be assigned before Html.fromHtml is first called in the video info observer.
     */
    lateinit var imageGetter: Html.ImageGetter

    /**
     * Starts false; it is overwritten by each video info emission and by the questionnaire popup
     * callback, and it decides whether tapping iv_yjwd opens the popup or only shows a toast.
     */
    var isQa: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys read here are the same literal strings that newInstance writes.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sp_detail_page, container, false)

    /**
     * The synthetic view accessors need the inflated layout, which exists by now. initView must
     * run before initclick because initclick dereferences the adapter with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initclick()
    }

    var shiPingDetailPageListAdapter: ShiPingDetailPageListAdapter? = null
    /**
     * The adapter is given this exact list instance, so updates must mutate it in place rather
     * than replace it.
     */
    var shiPingDetailBeans: MutableList<RecommendVideoBean.DataBean.RecordsBean> = mutableListOf()

    /**
     * Holds the strings "0" or "1" and is the only state the follow button toggles on.
     */
    var isFocus = "0" //是否已关注 0：没有 1：已关注

    /**
     * Both stay empty until the first video info arrives; a follow or avatar tap before then sends
     * empty ids.
     */
    var authorIds = "" //作者id
    var ids = "" //视频id

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        // The video info observer below reads this getter when it renders content, and a value the
        // view model already holds is delivered as soon as that observer is registered, so the getter
        // is assigned first.
        imageGetter = Html.ImageGetter { source ->
            var drawable: Drawable? = null
            var url: URL? = null
            // A malformed URL or a failed stream lands in the catch, which leaves drawable null.
            try {
                url = URL(source)
                drawable = Drawable.createFromStream(url.openStream(), "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (drawable != null) {
                // Bounds must be set for the span to take up space. Using the intrinsic size draws
                // the image at its native pixel dimensions.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                return@ImageGetter drawable
            }
            return@ImageGetter null
        }
        shiPingDetailPageListAdapter = ShiPingDetailPageListAdapter(R.layout.item_search_video_layout, shiPingDetailBeans)
        // The adapter shows this no-data layout whenever the list is empty, including before the
        // first result arrives.
        val view = layoutInflater!!.inflate(R.layout.layout_nodata, null)

        recycler_sp_detail.layoutManager = LinearLayoutManager(context)
        recycler_sp_detail.adapter = shiPingDetailPageListAdapter
        shiPingDetailPageListAdapter!!.emptyView = view
        // With nested scrolling off, the list scrolls together with its enclosing scroll container
        // instead of on its own.
        recycler_sp_detail.isNestedScrollingEnabled = false
//加载数据
        shiPingDetailViewModel.dataListShiPingDetail.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                // Clearing and refilling keeps the reference the adapter holds. A null result
                // leaves the previous list on screen.
                shiPingDetailBeans.clear()
                shiPingDetailBeans.addAll(result)
                shiPingDetailPageListAdapter!!.notifyDataSetChanged()
            }
        })
//视频详情数据
        shiPingDetailViewModel.videoInfoAppBean.observe(viewLifecycleOwner, Observer {
            // Any exception in this block is caught and ignored, so a failure partway through
            // leaves the remaining views with their earlier values.
            try {
                if (it != null) {
                    // Saved here for the follow, avatar and questionnaire click handlers in
                    // initclick.
                    ids = it.id
                    authorIds = it.authorId
                    //用这个视频id请求作者的其他视频
                    shiPingDetailViewModel.getAuthorOtherVideo(ids)
                    //作者头像
                    Glide.with(this).load(it.authorAvatar).error(R.mipmap.head_moren)
                        .into(img_photo)

                    // A null or empty name falls back to a fixed placeholder nickname.
                    if (it.authorName == null || it.authorName.length == 0) {
                        tv_userNickname.text = "暂未昵称"

                    } else {
                        tv_userNickname.text = it.authorName
                    }
                    //作者职位
                    if (it.authorTitle != null) {
                        tv_commentCreated.text = it.authorTitle
                    } else {
                        tv_commentCreated.text = "医师"
                    }
                    tv_commentContent.text = it.title
                    //阅读量
                    if (it.pageView != null) {
                        // For example, a pageView of 25 gives "25人看过"; null gives "0人看过".
                        tv_zhicheng.text = "${it.pageView}人看过"
                    } else {
                        tv_zhicheng.text = "0人看过"
                    }
                    //发表时间
                    tv_time.text = it.publishTime

                    // For empty content only the placeholder text is set, and both views keep
                    // whatever visibility they already had.
                    if (it.content == null || it.content.toString().length == 0) {
                        tv_content.text = "暂无内容"
                    } else {
                        // The HTML is rendered into the TextView first. If it turns out to contain
                        // images, the WebView below takes over.
                        tv_content.text = Html.fromHtml(it.content, imageGetter, null)
                        tv_content.visibility = View.VISIBLE
                        web_content.visibility = View.GONE

                        var content = it.content

                        // This is a plain substring test, so any occurrence of "img" anywhere in
                        // the HTML, not only an image tag, switches to the WebView.
                        if (content.contains("img")) {
                            tv_content.visibility = View.GONE
                            web_content.visibility = View.VISIBLE
                            web_content.settings.loadsImagesAutomatically = true
                            web_content.settings.blockNetworkImage = false
                            web_content.settings.domStorageEnabled = true
                            web_content.settings.javaScriptEnabled = false
                            web_content.isVerticalScrollBarEnabled = false
                            web_content.isHorizontalScrollBarEnabled = false
                            web_content.settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT

                            web_content.settings.domStorageEnabled = true
                            web_content.settings.loadWithOverviewMode = true
                            web_content.settings.setAppCacheEnabled(true)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Only API 21 and above have this setting, so it is applied only
                                // there.
                                web_content.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                            }
                            web_content.settings.defaultTextEncodingName = "UTF-8"
                            // With a null base URL the page is loaded as about:blank, and relative
                            // links in the content have nothing to resolve against.
                            web_content.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
                        }
                    }


                    // Copied so the follow click handler starts from the server's value.
                    isFocus = it.isFocus
                    if (it.isFocus == "1") {
                        // When logged out, the button shows the unfollowed style while isFocus
                        // still holds "1", so the next tap after login takes the unfollow branch.
                        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
                            tv_followed.text = "已关注"
                            tv_followed.setTextColor(resources.getColor(R.color.text_six))
                            tv_followed.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_followed))
                        } else {
                            tv_followed.text = "+ 关注"
                            tv_followed.setTextColor(resources.getColor(R.color.white))
                            tv_followed.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_no_followed))
                        }

                    } else {
                        tv_followed.text = "+ 关注"
                        tv_followed.setTextColor(resources.getColor(R.color.white))
                        tv_followed.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_no_followed))
                    }

                    isQa = it.isIsQa

                    // Only qa equal to 1 shows the questionnaire entry icon.
                    if (it.qa == 1) {
                        iv_yjwd.visibility = View.VISIBLE
                    } else {
                        iv_yjwd.visibility = View.GONE
                    }
                    //原创声明 或者类型 1转载2：独家授权 ，3:原创
                    var disclaimer = it.disclaimer
                    if (disclaimer != null) {
                        // Values "1", "2" and "3" each set the text and icon, then return from the
                        // observer. Null or any other value falls through to the default below,
                        // which is identical to case "1".
                        when (disclaimer) {
                            "1" -> {
                                tv_banquan.text = "本视频系转载，如有问题可以删除"
                                iv_banquan.setBackground(resources.getDrawable(R.mipmap.icon_zhuanzai))
                                return@Observer
                            }
                            "2" -> {
                                tv_banquan.text = "本视频为原作者独家授权，请勿转载"
                                iv_banquan.setBackground(resources.getDrawable(R.mipmap.icon_dujia))
                                return@Observer
                            }
                            "3" -> {
                                tv_banquan.text = "本视频为原作者原创，转载请标明出处或联系原作者"
                                iv_banquan.setBackground(resources.getDrawable(R.mipmap.icon_yuanchuang))
                                return@Observer
                            }
                        }
                    }
                    tv_banquan.text = "本视频系转载，如有问题可以删除"
                    iv_banquan.setBackground(resources.getDrawable(R.mipmap.icon_zhuanzai))

                }
            } catch (e: Exception) {

            }
        })



    }


    fun initclick() {
        // The tapped item's id is handed to the view model so the shared page can switch videos. A
        // position outside the list is swallowed by the catch.
        shiPingDetailPageListAdapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                val id = shiPingDetailBeans[position].id
                shiPingDetailViewModel.set_spId(id)
            } catch (e: Exception) {

            }
        }

        tv_followed.setOnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    if (isFocus == "0") {
                        shiPingDetailViewModel.userInfofocusAuthor(authorIds, "1", "") //关注
                        tv_followed.text = "已关注"
                        tv_followed.setTextColor(resources.getColor(R.color.text_six))
                        tv_followed.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_followed))

                        isFocus = "1"
                    } else {
                        shiPingDetailViewModel.userInfofocusAuthor(authorIds, "0", "") //取消关注
                        tv_followed.text = "+ 关注"
                        tv_followed.setTextColor(resources.getColor(R.color.white))
                        tv_followed.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_no_followed))
                        isFocus = "0"
                    }
                }
            })
        }
        //点击头像进入作者主页
        img_photo.setOnClickListener {
            val intent = Intent(context, OtherPersonalCenterActivity::class.java)
            // The author id and current follow state travel as the extras "id" and "isgz".
            intent.putExtra("id", authorIds)
            intent.putExtra("isgz", isFocus)
            startActivity(intent)
        }

        iv_yjwd.setOnClickListener {
            // Once isQa is true, from the server or from the popup, only the toast is shown.
            if (!isQa) {
                LoginManage.checkLogin(requireActivity(), object : LoginManage.goToCheck {
                    override fun toDo() {
                        // This provider is keyed to the activity, so repeated taps get the same
                        // ArticleViewModel instance, which is then initialised again with the
                        // activity.
                        var plateViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel::class.java)
                        plateViewModel!!.ArticleViewModel(requireActivity(), requireActivity())

                        YouJiangWenTiPop1.showPopWindow(
                            requireContext(),
                            requireActivity(),
                            iv_yjwd,
                            plateViewModel,
                            ids,
                            object : YouJiangWenTiPop1.OnSelectListener {
                                override fun onSelect(allPlateBean: Boolean) {
                                    // The popup reports whether the questionnaire was submitted,
                                    // and that result gates the next tap.
                                    isQa = allPlateBean
                                }
                            })

                    }
                })

            } else {
                ToastUtils.show("您已填写过问卷")
            }

        }

        ll_yingsixieyi.setOnClickListener {
            XPopup.Builder(context).asCustom(
                BanQuanShengMingBomXpopup(requireContext())
            ).show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShiPingDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
