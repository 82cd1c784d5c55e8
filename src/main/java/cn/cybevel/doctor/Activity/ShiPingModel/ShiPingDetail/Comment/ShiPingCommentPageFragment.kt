/*
 * Shows the comment list for one video, together with the input bar used to post comments and
 * replies. The activity-scoped ShiPingDetailViewModel supplies video details, paged comment lists,
 * the page count and the results of posting or deleting; this fragment observes each of them and
 * reloads through getRefresh. Reply, like and delete requests from the list rows and from the
 * nested reply adapter arrive as EventBus events. Posting and focusing the input first pass
 * LoginManage.checkLogin and then a real-name check, and a certification dialog appears when the
 * check fails.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.ShiPingDetailViewModel
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.Adapter.ShiPingCommentPageListAdapter
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.EventSPCommentData
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.Bean.ResponseBean.VideoInfoAppBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.KeyBoardShowListener
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.BottomSpPopup2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ShiPingCommentPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var rootView: View? = null
    /**
     * Created in initView and dereferenced with !! by initClick and the observers, so initView
     * must run before initClick.
     */
    var shiPingCommentPageListAdapter: ShiPingCommentPageListAdapter? = null
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this view
     * model shares the same instance and its LiveData.
     */
    val shiPingCommentViewModel by activityViewModels<ShiPingDetailViewModel>()
    /**
     * page is the last page requested, counting from 1. pageCount is the total page count as a
     * string from plpages, and getMore parses it with toInt().
     */
    private var page = 1
    private var pageCount = "1"
    /**
     * The adapter is built on this same list in initView, so clearing or appending to it and then
     * calling notifyDataSetChanged changes what the list shows.
     */
    var shiPingCommentBeans: MutableList<VideoComentBean.DataData.RecordsData> = mutableListOf()
    /**
     * Time in milliseconds of the last accepted refresh. The delete observer resets it to 0 so
     * that the reload after a delete passes the throttle.
     */
    private var lastClick: Long = 0
    /**
     * Index of the top-level comment last tapped. The reply-like handler uses it as the parent
     * comment index, and only the taps handled in initClick update it.
     */
    var positions = 0
    var ids = ""  // 视频id
    var authorIds = ""  // 作者id
    var parentId = ""  // 评论id
    var replyId = ""  // 回复评论id
    var type = "1"
    var tags = "1"  // 判断发表的是评论还是回复 1表示评论  2表示回复
    /**
     * 拦截返回键
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }
    /**
     * Certification prompt, rebuilt before each setdialog2 call, which dereferences it with !!.
     */
    var myDialog2: MyDialog2string? = null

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
        savedInstanceState: Bundle?,
    ): View? {
        // rootView outlives view recreation, so a later onCreateView returns the view inflated the
        // first time instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sp_comment_page, container, false)
        }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Registration comes first, so the sticky subscribers receive any sticky EventBusData or
        // EventSPCommentData already posted. initView must precede initClick because initClick
        // uses the adapter that initView creates.
        initView()
        initClick()
    }


    /**
     * Registration spans onActivityCreated to onDestroy, which is the fragment's lifetime rather
     * than its view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: EventBusData) {
        // Reply mode starts only when id, tag and ids are all non-empty. parentId then takes the
        // parent comment id, replyId takes the reply id, the input gets focus and the keyboard,
        // and ll_zpl shows the replied-to avatar and text. A null field throws inside the check;
        // the catch logs it. Both paths remove the sticky event so it is not delivered again on a
        // later register.
        try {
            if (messageEvent.id.isNotEmpty() && messageEvent.tag.isNotEmpty() && messageEvent.ids.isNotEmpty()) {
                // The keyboard-hidden listener sets tags back to "1" and clears parentId and
                // replyId at the same time.
                tags = "2"
                parentId = messageEvent.id
                replyId = messageEvent.tag
                Log.e("接收到的", "onMoonEvent:parentId " + parentId + "/replyId" + replyId)
                requireView().findViewById<EditText>(R.id.et_search).requestFocus()
                PickUtil.showInputMethod(requireView().findViewById<EditText>(R.id.et_search), true, 500)
                requireView().findViewById<LinearLayout>(R.id.ll_zpl).visibility = View.VISIBLE
                Glide.with(requireActivity()).load(messageEvent.imageurl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren)
                    .into(requireView().findViewById<ImageView>(R.id.id_circle))

                requireView().findViewById<TextView>(R.id.tv_zpl).text = messageEvent.comments
            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        } catch (e: Exception) {
            Log.e("onMoonEvent", "reply event handling failed", e)
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }


    }

    /**
     * 视频评论接受事件
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: EventSPCommentData) {
        // "spcomment" asks the view model to delete a comment. "sp_zj_cm" sends praiseComment for
        // a reply and then flips that reply's like state locally, as the top-level like handler
        // does. For a reply with praise "1" and praiseNum "5", the local copy becomes "0" and "4";
        // any other praise becomes "1" and the count rises by one. The reply is treeNode[index] of
        // the comment at positions.
        try {
            if (messageEvent.tag == "spcomment") {
                // The delete is requested; the delspcmetag observer reloads the list once it answers.
                shiPingCommentViewModel.delVideoComment(messageEvent.ids)
            }
            if (messageEvent.tag == "sp_zj_cm") {
                shiPingCommentViewModel.praiseComment(messageEvent.userid, "2", messageEvent.ids);
                // poss comes from positions, the last top-level row tapped in initClick, and not
                // from the event.
                var poss: Int = positions
                // praiseNum.toInt() needs a numeric string; if parsing fails, the catch below only
                // removes the event.
                if (shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praise == "1") {
                    // 取消点赞
                    shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praise = "0"
                    shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praiseNum =
                        (shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praiseNum.toInt() - 1).toString()
                } else {
                    // 点赞
                    shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praise = "1"
                    shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praiseNum =
                        (shiPingCommentBeans.get(poss).treeNode.get(messageEvent.index.toInt()).praiseNum.toInt() + 1).toString()
                }
                // Redrawing the whole list rebuilds each nested reply adapter from the updated
                // treeNode.
                shiPingCommentPageListAdapter!!.notifyDataSetChanged()

            }
            EventBus.getDefault().removeStickyEvent(messageEvent);
        } catch (e: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }


    }


    /**
     * Wires the comment-row child clicks, the input's text, editor-action, focus and keyboard
     * listeners, and the publish button. It needs the adapter that initView creates.
     */
    fun initClick() {

        // position indexes shiPingCommentBeans, which is the adapter's own list, so both refer to
        // the same comment.
        shiPingCommentPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A null userId or id throws at its !!, and the catch then leaves the popup
                // unshown.
                R.id.iv_sandian -> {
                    try {
                        positions = position
                        XPopup.Builder(context)
                            .moveUpToKeyboard(false) // 如果不加这个，评论弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .isDestroyOnDismiss(false)
                            .asCustom(context?.let {
                                BottomSpPopup2(
                                    it,
                                    shiPingCommentBeans[position].userId!!,
                                    shiPingCommentBeans[position].id!!
                                )
                            })
                            .show()
                    } catch (e: Exception) {

                    }
                }
                // Sends praiseComment with the comment's current praise value ("0" when null),
                // then flips it locally without waiting for the server. Praise "1" with praiseNum
                // "8" becomes "0" and "7"; any other praise becomes "1" and the count rises by
                // one.
                R.id.tv_zan -> {
                    try {
                        positions = position
                        var praises = "0"
                        if (shiPingCommentBeans[position].praise == null) {
                            praises = "0"
                        } else {
                            praises = shiPingCommentBeans[position].praise
                        }
                        shiPingCommentViewModel.praiseComment(shiPingCommentBeans[position].id, "2", praises)
                        if (shiPingCommentBeans[position].praise == "1") {
                            // 取消点赞
                            shiPingCommentBeans[position].praise = "0"
                            shiPingCommentBeans[position].praiseNum =
                                (shiPingCommentBeans[position].praiseNum.toInt() - 1).toString()
                        } else {
                            // 点赞
                            shiPingCommentBeans[position].praise = "1"
                            shiPingCommentBeans[position].praiseNum =
                                (shiPingCommentBeans[position].praiseNum.toInt() + 1).toString()
                        }
                        shiPingCommentPageListAdapter!!.notifyDataSetChanged()
                        // 点赞 1是点赞 0是取消点赞
                    } catch (e: Exception) {

                    }
                }
                // Unlike tv_pl, ll1 skips the login and real-name checks and only sets parentId
                // and focuses the input; the focus listener below then runs those checks.
                R.id.ll1 -> {
                    // 评论
                    positions = position
                    parentId = shiPingCommentBeans[position].id
                    requireView().findViewById<EditText>(R.id.et_search).requestFocus()
                    PickUtil.showInputMethod(requireView().findViewById<EditText>(R.id.et_search), true, 500)

                }
                R.id.tv_pl -> {
                    // 评论
                    LoginManage.checkLogin(activity,object :LoginManage.goToCheck{
                        override fun toDo() {
                            if (SPUtil.getisRealName(context).toString() == "1") {
                                positions = position
                                parentId = shiPingCommentBeans[position].id
                                requireView().findViewById<EditText>(R.id.et_search).requestFocus()
                                PickUtil.showInputMethod(requireView().findViewById<EditText>(R.id.et_search), true, 500)
                            } else {
                                myDialog2 = MyDialog2string(
                                    context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n),
                                    R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                                )
                                // Type "1" makes the dialog's btn_n show a toast instead of
                                // opening ProfessionVerifyActivity.
                                setdialog2("1")
                            }
                        }
                    })

                }
                R.id.iv_head -> {
                    try {
                        positions = position
                        var intent = Intent(this@ShiPingCommentPageFragment.context, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", shiPingCommentBeans[position].userId)
                        intent.putExtra("isgz", "0")
                        startActivity(intent)
                    } catch (e: Exception) {

                    }
                }
            }

        }

        // tv_fabu's label doubles as its mode: the publish text posts, anything else cancels.
        // beforeTextChanged sets the cancel text on each edit, and afterTextChanged switches back
        // to publish while text remains. Typing one character ends on publish; deleting it ends on
        // cancel.
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                requireView().findViewById<TextView>(R.id.tv_fabu).text = "取消"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_fabu).text = "发布"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_fabu).text = "取消"
                }
            }

        })
        // actionId 0 is EditorInfo.IME_NULL (the Enter key) and 6 is IME_ACTION_DONE, so both
        // submit. Returning false leaves the editor's default handling in place.
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == 0 || actionId == 6) {
                LoginManage.checkLogin(activity,object :LoginManage.goToCheck{
                    override fun toDo() {
                        if (SPUtil.getisRealName(context).toString() == "1") {
                            //  发布频道评论信息
                            if (requireView().findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()) {
                                // parentId and replyId are empty for a top-level comment and set
                                // for a reply; ids is the video id taken from videoInfoAppBean.
                                shiPingCommentViewModel.addComment(
                                    requireView().findViewById<EditText>(R.id.et_search).text.toString(),
                                    parentId,
                                    ids,
                                    replyId
                                )
                            } else {
                                // 收起软键盘
                                requireView().findViewById<EditText>(R.id.et_search).clearFocus();
                                PickUtil.KeyBoardCancle(requireActivity())

                            }
                        } else {
                            myDialog2 = MyDialog2string(
                                context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")
                        }
                    }
                })
            }
            return@setOnEditorActionListener false
        }
        // Posts only when the label is the publish text; otherwise the tap cancels by dropping
        // focus and hiding the keyboard. Unlike the editor action, empty text here does nothing.
        requireView().findViewById<TextView>(R.id.tv_fabu).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.tv_fabu).text == "发布") {
                LoginManage.checkLogin(activity,object :LoginManage.goToCheck{
                    override fun toDo() {
                        if (SPUtil.getisRealName(context).toString() == "1") {
                            // 发布评论信息
                            if (requireView().findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()) {
                                shiPingCommentViewModel.addComment(
                                    requireView().findViewById<EditText>(R.id.et_search).text.toString(), parentId,
                                    ids,
                                    replyId
                                )
                            }
                        } else {
                            myDialog2 = MyDialog2string(
                                context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")
                        }
                    }
                })
            } else {
                requireView().findViewById<EditText>(R.id.et_search).clearFocus();
                PickUtil.KeyBoardCancle(this@ShiPingCommentPageFragment.requireActivity())
            }

        }
        /**
         * 软键盘监听
         */
        KeyBoardShowListener(this@ShiPingCommentPageFragment.requireContext()).setKeyboardListener({ isShown ->
            if (isShown) {
                // true 打开false 关闭
                requireView().findViewById<ImageView>(R.id.iv_icon_comment).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_fabu).visibility = View.VISIBLE

            } else {
                // Hiding the keyboard ends any reply in progress: parentId, replyId and tags
                // return to top-level state, so the next post is a top-level comment unless a row
                // is tapped again.
                parentId = ""
                replyId = ""
                tags = "1"
                requireView().findViewById<ImageView>(R.id.iv_icon_comment).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_fabu).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_zpl).visibility = View.GONE
            }
        }, requireActivity())
        // Gaining focus runs the login check. A logged-in user without real-name status loses
        // focus again and sees the certification dialog, so both ll1 taps and direct taps on the
        // input are gated here.
        requireView().findViewById<EditText>(R.id.et_search).setOnFocusChangeListener { view, b ->
            if (b) {
                // 获取焦点
                LoginManage.checkLogin(activity,object :LoginManage.goToCheck{
                    override fun toDo() {
                        if (!(SPUtil.getisRealName(context).toString() == "1")) {
                            requireView().findViewById<EditText>(R.id.et_search).clearFocus();
                            myDialog2 = MyDialog2string(
                                context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")
                        }
                    }
                })


            }
        }
    }

    /**
     * Builds the list adapter over shiPingCommentBeans, sets the empty view, hooks pull-to-refresh
     * to getRefresh and load-more to getMore, and registers the view-model observers that fill the
     * list. Nothing is requested here; the first load starts when videoInfoAppBean delivers the
     * video id.
     */
    fun initView() {
        shiPingCommentPageListAdapter = ShiPingCommentPageListAdapter(R.layout.item_sp_comment_page, shiPingCommentBeans)
        var view = layoutInflater.inflate(R.layout.layout_nodata, null)
        requireView().findViewById<RecyclerView>(R.id.recycler_sp_comment).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_sp_comment).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycler_sp_comment).adapter = shiPingCommentPageListAdapter
        shiPingCommentPageListAdapter!!.setEmptyView(view)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getMore()
        }
        // Content stays untouchable while a refresh or load-more runs, so rows cannot be tapped
        // mid-reload.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setDisableContentWhenRefresh(true)
        /**
         * 评论List总页数
         */
        shiPingCommentViewModel.plpages.observe(viewLifecycleOwner) {
            // A null page count falls back to "1", so the next load-more reports no more data.
            if (it != null) {
                pageCount = it
            } else {
                pageCount = "1"
            }
        }
        /**
         * 评论List数据
         */
        shiPingCommentViewModel.dataListShiPingComment.observe(viewLifecycleOwner) {
            // Both indicators are closed on every result, including a null one. Page 1 replaces
            // the list and any later page is appended.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            if (it != null) {
                if (page == 1) {
                    shiPingCommentBeans!!.clear()
                }
                shiPingCommentBeans!!.addAll(it)
                shiPingCommentPageListAdapter!!.notifyDataSetChanged()
            }
        }
        /**
         * 发布评论
         */
        shiPingCommentViewModel.plis.observe(viewLifecycleOwner) {
            // The keyboard is hidden on any result; only a non-null result clears the input and
            // reloads.
            PickUtil.KeyBoardCancle(requireActivity())
            if (it != null) {
                requireView().findViewById<EditText>(R.id.et_search).setText(null)
                getRefresh()
            }
        }
        /**
         * 删除评论
         */
        shiPingCommentViewModel.delspcmetag.observe(viewLifecycleOwner) {
            // With lastClick at 0, getRefresh passes its 1000 ms check, so the list reloads right
            // after a delete even if a refresh has just run.
            lastClick = 0
            getRefresh()
        }
        // 获取视频详情的信息
        shiPingCommentViewModel.videoInfoAppBean.observe(
            viewLifecycleOwner,
            Observer<VideoInfoAppBean.DataData> { t ->
                if (t != null) {
                    try {
                        // The video id and author id come from the video details, and getRefresh
                        // then loads page 1 for that video; any exception is swallowed.
                        ids = t!!.id
                        authorIds = t!!.authorId
                        getRefresh()
                    } catch (e: Exception) {
                    }
                }
            })
    }

    /**
     * Shows myDialog2, which the caller must have built just before. btn_p only dismisses. btn_n
     * shows a toast for type "1" and opens ProfessionVerifyActivity for "2", then dismisses in
     * both cases.
     */
    fun setdialog2(type: String) {
        // keylistener returns true for a Back event with repeat count 0, which consumes that press
        // so it does not dismiss the dialog.
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener { dialog2, view1 ->
            when (view1.id) {
                R.id.btn_p -> {
                    // 确定
                    myDialog2!!.dismiss()
                }
                R.id.btn_n -> {
                    if (type == "1") {
                        ToastUtils.show("请跳转到我的界面，进行实名认证")
                    } else if (type == "2") {
                        startActivity(Intent(context, ProfessionVerifyActivity::class.java))
                    }
                    myDialog2!!.dismiss()
                }
            }
        }
    }


    private fun getMore() {
        // Pages count from 1, so with pageCount "3" load-more fetches pages 2 and 3. The next
        // attempt closes the indicators, marks no more data and shows a toast. Each fetch asks for
        // 10 comments of video ids.
        if (page >= pageCount.toInt()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
        } else {
            page++
            shiPingCommentViewModel.getShiPingDetailList(page.toString(), ids.toString(), "10")
        }
    }

    private fun getRefresh() {
        val nowTime = System.currentTimeMillis()
        // Refresh requests are throttled. A call within 1000 ms of the last accepted one only
        // closes the refresh and load-more indicators and returns, leaving page unchanged. With
        // calls at 0 ms, 800 ms and 1200 ms, the second is dropped and the third reloads. Reloads
        // after a new comment can be dropped the same way.
        if (nowTime - lastClick <= 1000L) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            return
        }
        // Every accepted refresh restarts at page 1, so the data observer clears the list before
        // adding the result.
        page = 1
        shiPingCommentViewModel.getShiPingDetailList(page.toString(), ids.toString(), "10")
        lastClick = System.currentTimeMillis()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ShiPingCommentPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShiPingCommentPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
