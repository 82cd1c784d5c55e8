/*
 * Comment tab of a meeting. It pages through the meeting's comments via the activity-scoped
 * ShareMessageViewModel, supports liking, deleting, replying and opening profiles, and posts new
 * comments from et_search. When meetingDetBean delivers the meeting, ids is set and getRefresh
 * requests page 1. Results on dataListShiPingComment replace or extend shiPingCommentBeans
 * depending on page, and a post result on plis clears the box and refreshes. Reply targets come
 * from row taps or sticky EventBus events and are kept in parentId, replyId and tags until the
 * keyboard hides. Focusing the box, posting and the tv_pl button pass LoginManage.checkLogin and
 * then require SPUtil.getisRealName to be "1", or else show the verification dialog.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.annotation.SuppressLint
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
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.Adapter.ShiPingCommentPageListAdapter
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.EventSPCommentData
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.KeyBoardShowListener
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Views.BottomSpPopup2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.android.synthetic.main.fragment_huiyi_comment_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HuiYICommentPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Inflated once and returned again whenever the view is recreated. The synthetic views such as
     * et_search and refreshLayout resolve against it.
     */
    var rootView: View? = null
    val shareviewmodel: ShareMessageViewModel by activityViewModels()
    /**
     * The last requested page, counting from 1. getRefresh resets it to 1 and getMore advances it.
     */
    private var page = 1
    /**
     * Total page count from plpages as a string. It falls back to "1" when plpages posts null.
     */
    private var pageCount = "1"
    var shiPingCommentBeans: MutableList<VideoComentBean.DataData.RecordsData> = ArrayList()
    var shiPingCommentPageListAdapter: ShiPingCommentPageListAdapter? = null
    var myDialog2: MyDialog2string? = null
    /**
     * Time of the last page-1 request, used for getRefresh's one-second throttle. Its start value
     * of 0 lets the first refresh through.
     */
    private var lastClick: Long = 0
    /**
     * Row index of the last tapped comment. The sp_zj_cm event uses it to find the comment whose
     * treeNode holds the liked reply.
     */
    var positions = 0
    /**
     * Meeting id taken from meetingDetBean and sent with every list and post request. It stays
     * empty until that LiveData delivers.
     */
    var ids = ""
    var authorIds = ""
    /**
     * Reply targets passed to meetingaddComment. The keyboard-hidden callback resets both to
     * empty, so a post made afterwards goes out as a top-level comment.
     */
    var parentId = ""
    var replyId = ""
    var type = "1"
    var tags = "1" //1表示回复文章  2表示回复评论
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_huiyi_comment_page, container, false)
        }

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The isRegistered check stops a second register when onActivityCreated runs again,
        // because EventBus rejects a duplicate subscriber. Registration lasts until onDestroy.
        EventBus.getDefault().apply {
            if (!isRegistered(this@HuiYICommentPageFragment)) {
                this.register(this@HuiYICommentPageFragment)
            }
        }
        initView()
        initClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().apply {
            if (isRegistered(this@HuiYICommentPageFragment)) {
                this.unregister(this@HuiYICommentPageFragment)
            }
        }
    }

    /**
     * As a sticky subscriber, it also receives an event posted before registration. POSTING runs
     * it on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: EventBusData) {
        try {
            // Acts only when id, tag and ids are all non-empty. It switches to reply-to-reply
            // mode, opens the keyboard, and shows the quoted avatar and text in ll_zpl.
            if (messageEvent.id.isNotEmpty() && messageEvent.tag.isNotEmpty() && messageEvent.ids.isNotEmpty()) {
                tags = "2"
                parentId = messageEvent.id
                replyId = messageEvent.tag
                Log.e("接收到的", "onMoonEvent:parentId $parentId/replyId$replyId")
                et_search.requestFocus()
                PickUtil.showInputMethod(et_search, true, 500)
                ll_zpl.visibility = View.VISIBLE
                //头像
                Glide.with(requireActivity())
                    .load(messageEvent.imageurl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                    .error(R.mipmap.head_moren)
                    .into(id_circle)
                tv_zpl.text = messageEvent.comments
            }
            // Removed on both the success and the failure path so that the next registration does
            // not receive it again.
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (ignored: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: EventSPCommentData) {
        try {
            // Sends the delete request and then asks for page 1. getRefresh skips the request when
            // it falls within a second of the previous one.
            if (messageEvent.tag.equals("spcomment")) {
                //删除
                shareviewmodel.meetingdeleteComment(messageEvent.ids)
                getRefresh()
            }
            if (messageEvent.tag.equals("sp_zj_cm")) {
                shareviewmodel.praiseComment(messageEvent.userid, "2", messageEvent.ids)
                // Flips the liked state of one reply inside the comment at positions, using the
                // event's index. For example, praise "1" with praiseNum "5" becomes "0" and "4",
                // and the reverse adds 1. A non-numeric index or count, or an index out of range,
                // throws into the catch, which still removes the event.
                val mutableTreeNode = shiPingCommentBeans[positions].treeNode
                if (mutableTreeNode[messageEvent.index.toInt()].praise.equals("1")) {
                    mutableTreeNode[messageEvent.index.toInt()].praise = "0"
                    mutableTreeNode[messageEvent.index.toInt()].praiseNum =
                        (mutableTreeNode[messageEvent.index.toInt()].praiseNum.toInt() - 1).toString()
                } else {
                    mutableTreeNode[messageEvent.index.toInt()].praise = "1"
                    mutableTreeNode[messageEvent.index.toInt()].praiseNum =
                        (mutableTreeNode[messageEvent.index.toInt()].praiseNum.toInt() + 1).toString()
                }
                shiPingCommentPageListAdapter!!.notifyDataSetChanged()
            }
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (ignored: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    fun initClick() {
        // i is the adapter position of the tapped row, and each branch indexes shiPingCommentBeans
        // with it.
        shiPingCommentPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.iv_head_comment_page -> {
                    try {
                        positions = i
                        val intent = Intent(context, OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id", shiPingCommentBeans[i].userId)
                        intent.putExtra("isgz", "0")
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                }
                R.id.iv_sandian -> {
                    try {
                        positions = i
                        var basePopupView: BasePopupView? = null
                        if (context != null) {
                            basePopupView = BottomSpPopup2(
                                requireContext(),
                                shiPingCommentBeans[i].userId,
                                shiPingCommentBeans[i].id
                            )
                        }
                        XPopup.Builder(context)
                            .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .isDestroyOnDismiss(false)
                            .asCustom(
                                basePopupView
                            ).show()
                    } catch (ignored: Exception) {

                    }
                }
                R.id.ll1 -> {
                    positions = i
                    // No checks run here. requestFocus triggers the focus listener below when
                    // et_search was not already focused, and that listener runs the login and
                    // verification checks.
                    parentId = shiPingCommentBeans[i].id
                    et_search.requestFocus()
                    PickUtil.showInputMethod(et_search, true, 500)
                }
                R.id.tv_zan -> {
                    //点赞
                    try {
                        positions = i
                        // Sends the state from before the toggle, with null treated as "0". The
                        // local flip then mirrors it, so praise "0" with praiseNum "3" becomes "1"
                        // and "4".
                        val praise = if (shiPingCommentBeans[i].praise == null) "0"
                        else
                            shiPingCommentBeans[i].praise

                        shareviewmodel.praiseComment(shiPingCommentBeans[i].id, "2", praise)

                        if (shiPingCommentBeans[i].praise == "1") {
                            shiPingCommentBeans[i].praise = "0"
                            shiPingCommentBeans[i].praiseNum =
                                (shiPingCommentBeans[i].praiseNum.toInt() - 1).toString()
                        } else {
                            shiPingCommentBeans[i].praise = "1"
                            shiPingCommentBeans[i].praiseNum =
                                (shiPingCommentBeans[i].praiseNum.toInt() + 1).toString()
                        }
                        shiPingCommentPageListAdapter!!.notifyDataSetChanged()
                    } catch (ignored: Exception) {
                    }
                }
                // Same reply setup as ll1, but behind the login and real-name checks. Users who
                // are not verified get the dialog in type "1" mode.
                R.id.tv_pl -> {
                    LoginManage.checkLogin(this@HuiYICommentPageFragment.activity, object : LoginManage.goToCheck {
                        override fun toDo() {
                            if (SPUtil.getisRealName(context).toString() == "1") {
                                positions = i
                                parentId = shiPingCommentBeans[i].id
                                et_search.requestFocus()
                                PickUtil.showInputMethod(et_search, true, 500)

                            } else {
                                myDialog2 = MyDialog2string(
                                    context,
                                    R.layout.dialog_renzheng,
                                    intArrayOf(R.id.btn_p, R.id.btn_n),
                                    R.id.tishi1,
                                    R.id.tishi2,
                                    "认证提醒",
                                    "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                                )
                                setdialog2("1")
                            }
                        }
                    })
                }
            }
        }

        // beforeTextChanged sets "取消" on every edit, and afterTextChanged then sets the label from
        // emptiness. Typing "a" shows "发布", and deleting it shows "取消" again.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tv_fabu.text = "取消"
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val et_search_length = p0!!.isNotEmpty()
                if (et_search_length) {
                    tv_fabu.text = "发布"
                } else {
                    tv_fabu.text = "取消"
                }
            }
        })

        // IME_ACTION_UNSPECIFIED covers an Enter key that arrives with action id 0. Returning
        // false lets the default editor handling continue.
        et_search.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_UNSPECIFIED || p1 == EditorInfo.IME_ACTION_DONE) {
                LoginManage.checkLogin(this@HuiYICommentPageFragment.activity, object : LoginManage.goToCheck {
                    override fun toDo() {
                        if (SPUtil.getisRealName(context).toString() == "1") {
                            // An empty box hides the keyboard instead of posting.
                            if (et_search.text.toString().isNotEmpty()) {
                                shareviewmodel.meetingaddComment(
                                    et_search.text.toString(),
                                    ids,
                                    parentId,
                                    replyId
                                )
                            } else {
                                et_search.clearFocus()
                                PickUtil.KeyBoardCancle(requireActivity())
                            }
                        } else {
                            myDialog2 = MyDialog2string(
                                context,
                                R.layout.dialog_renzheng,
                                intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1,
                                R.id.tishi2,
                                "认证提醒",
                                "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")
                        }
                    }
                })
            }
            false
        }
        tv_fabu.setOnClickListener {
            // The button's label selects its action. "发布" posts after the checks, and any other
            // label drops focus and hides the keyboard.
            if (tv_fabu.text.equals("发布")) {
                LoginManage.checkLogin(this@HuiYICommentPageFragment.activity, object : LoginManage.goToCheck {
                    override fun toDo() {
                        if (SPUtil.getisRealName(context).toString() == "1") {
                            if (et_search.text.toString().isNotEmpty()) {
                                shareviewmodel.meetingaddComment(
                                    et_search.text.toString(),
                                    ids,
                                    parentId,
                                    replyId
                                )
                            }
                        } else {
                            myDialog2 = MyDialog2string(
                                context,
                                R.layout.dialog_renzheng,
                                intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1,
                                R.id.tishi2,
                                "认证提醒",
                                "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")
                        }
                    }
                })
            } else {
                et_search.clearFocus()
                PickUtil.KeyBoardCancle(requireActivity())
            }

        }
        // A visible keyboard swaps the icon for the post button. A hidden keyboard resets the
        // reply state to a top-level comment (tags "1", empty parentId and replyId) and hides the
        // quote bar.
        KeyBoardShowListener(requireContext()).setKeyboardListener({ b: Boolean ->
            if (b) {
                iv_icon_comment.visibility = View.GONE
                tv_fabu.visibility = View.VISIBLE
            } else {
                parentId = ""
                replyId = ""
                tags = "1"
                iv_icon_comment.visibility = View.VISIBLE
                tv_fabu.visibility = View.GONE
                ll_zpl.visibility = View.GONE
            }
        }, requireActivity())

        et_search.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                LoginManage.checkLogin(this@HuiYICommentPageFragment.activity, object : LoginManage.goToCheck {
                    override fun toDo() {
                        // When the user is not verified, focus is dropped before the dialog
                        // appears, so the cursor does not stay in the box.
                        if (SPUtil.getisRealName(context).toString() != "1") {
                            et_search.clearFocus()
                            myDialog2 = MyDialog2string(
                                context,
                                R.layout.dialog_renzheng,
                                intArrayOf(R.id.btn_p, R.id.btn_n),
                                R.id.tishi1,
                                R.id.tishi2,
                                "认证提醒",
                                "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                            )
                            setdialog2("1")

                        }
                    }
                })
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun initView() {
        shiPingCommentPageListAdapter = ShiPingCommentPageListAdapter(
            R.layout.item_sp_comment_page,
            shiPingCommentBeans
        )
        // Passed to setEmptyView, so layout_nodata appears while shiPingCommentBeans is empty.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_nodata,
            null
        )
        recycler_sp_comment.layoutManager = LinearLayoutManager(context)
        recycler_sp_comment.isNestedScrollingEnabled = false
        recycler_sp_comment.adapter = shiPingCommentPageListAdapter
        shiPingCommentPageListAdapter!!.setEmptyView(emptyView)
        refreshLayout.setOnRefreshListener {
            getRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            getMore()
        }
        // Blocks touches on the list while a refresh or a load-more is in progress.
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setDisableContentWhenRefresh(true)
        //分页
        shareviewmodel.plpages.observe(viewLifecycleOwner) {
            pageCount = if (it != null)
                it.toString()
            else
                "1"
        }
        shareviewmodel.dataListShiPingComment.observe(viewLifecycleOwner) {
            // Both indicators stop on every result. A null result leaves the list unchanged.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (null != it) {
                // When page is 1, the list is replaced; on later pages it is extended. For
                // example, a refresh shows 10 comments, and page 2 adds the next 10 after them.
                if (page == 1) {
                    shiPingCommentBeans.clear()
                }
                shiPingCommentBeans.addAll(it)
                shiPingCommentPageListAdapter!!.notifyDataSetChanged()
            }
        }

        //评论成功刷新一下
        shareviewmodel.plis.observe(viewLifecycleOwner) {
            // The keyboard hides on every post result. Only a non-null result clears the text and
            // reloads page 1.
            PickUtil.KeyBoardCancle(requireActivity())
            if (null != it) {
                et_search.setText(null)
                getRefresh()
            }
        }

        shareviewmodel.meetingDetBean.observe(viewLifecycleOwner) {
            if (null != it) {
                try {
                    // ids is set before getRefresh so that the page-1 request carries the meeting
                    // id. An exception from missing meeting info is swallowed after ids has been
                    // set.
                    ids = it.id
                    getRefresh()
                    if (null != it.meetingInfo.userId) {
                        authorIds = it.meetingInfo.userId
                    }
                } catch (ignored: Exception) {
                }

            }
        }
    }

    fun setdialog2(type: String) {
        // keylistener consumes Back key events with a repeat count of 0, so the dialog closes only
        // through its buttons.
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener(object : MyDialog2string.OnCenterItemClickListener {
            override fun OnCenterItemClick(dialog2string: MyDialog2string, view: View) {
                val vbssport = view.id
                // On btn_n, type "1" shows a toast and type "2" opens ProfessionVerifyActivity;
                // either way the dialog closes. btn_p only closes it.
                if (vbssport == R.id.btn_n) {
                    if (type == "1") {
                        ToastUtils.show("请跳转到我的界面，进行实名认证")
                    } else if (type == "2") {
                        val intent = Intent(context, ProfessionVerifyActivity::class.java)
                        startActivity(intent) // 专业认证
                    }
                    myDialog2!!.dismiss()
                }
                if (vbssport == R.id.btn_p) {
                    myDialog2!!.dismiss()

                }
            }
        })
    }

    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return@OnKeyListener true
        } else {
            return@OnKeyListener false
        }
    }

    private fun getMore() {
        // Stops at the last page. With pageCount "3", page 3 ends in the no-more-data state with a
        // toast, while page 2 goes on to request page 3 with a size of "10".
        if (page >= pageCount.toInt()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.finishLoadMoreWithNoMoreData()
            ToastUtils.show("没有更多数据了！")
            return
        }
        // page advances before the result arrives, so a later refresh or page-1 result is needed
        // to reset it.
        page++
        shareviewmodel.getPingLunList(page.toString(), ids.toString(), "10")
    }

    private fun getRefresh() {
        // Skips requests within 1000 ms of the last one. With lastClick at 5000, a call at 5600
        // only stops the indicators, while a call at 6200 requests page 1. lastClick is updated
        // only when a request is sent.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        page = 1
        shareviewmodel.getPingLunList(page.toString(), ids.toString(), "10")
        lastClick = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYICommentPageFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
