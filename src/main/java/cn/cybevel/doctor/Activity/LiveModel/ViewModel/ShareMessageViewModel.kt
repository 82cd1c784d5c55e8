/*
 * Backs a meeting and live-room screen. Each request method sends an RxHttp call tied to this
 * ViewModel through life(this), then reports the outcome as toasts and as values posted to
 * LiveData that the screen observes. The method named ShareMessageViewModel must run first,
 * because the token lookups, file opening and loading popup read the context and activity it
 * stores. Meeting detail seeds isSignUps and isReservations, which signUpMeeting and cancelSignUp
 * later overwrite. Real-name checking runs userinfotoken, then toVerify with the posted token,
 * then addVerified on a pass; comment listing reads authorId to mark the author's comments.
 */
package cn.cybevel.doctor.Activity.LiveModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.Data.ChatListDataBean
import cn.cybevel.doctor.Bean.Data.ChatMessageDateBean
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.LiaoTianShiData
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.RequestBean.PraiseCommentBean
import cn.cybevel.doctor.Bean.RequestBean.SignUpMeetingBean
import cn.cybevel.doctor.Bean.ResponseBean.AddHuiYiComment
import cn.cybevel.doctor.Bean.ResponseBean.AddVerifyBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.Bean.ResponseBean.VerifyBean
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.FileAccessI
import cn.cybevel.doctor.Utils.OpenFiles
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import java.io.File
import java.util.ArrayList

import rxhttp.RxHttp

/**
 * Extends ScopeViewModel so that the life(this) calls below bind each request subscription to this
 * ViewModel's scope.
 */
class ShareMessageViewModel : ScopeViewModel(Application()) {

    /**
     * Used only to start the file-viewer intents in getWenJianDown; it is null until the init
     * method runs, and the !! there throws if it has not.
     */
    private var ac: Activity? = null
    /**
     * Context for the SPUtil token and filename lookups and for building the XPopup loading
     * dialog.
     */
    private var mContext: Context? = null

    /**
     * This is an ordinary method, not a constructor: callers must invoke it after creating the
     * ViewModel so that mContext and ac are set before any request, file or loading method runs.
     */
    fun ShareMessageViewModel(context: Context, activity: Activity) {
        mContext = context
        ac = activity
    }

    // 弹出框
    var loadingPopup: LoadingPopupView? = null

    // *****************************视频详情***************************
    var eventBusData: MutableLiveData<EventBusData> = MutableLiveData()

    //视频返回后直播/回看地址
    private val _liveurl = MutableLiveData<String>()
    val liveurl: LiveData<String> = _liveurl

    /**
     * postValue hands the value to the main thread, so these set_ helpers can be called from any
     * thread; if several posts land before it runs, observers see only the last.
     */
    fun set_liveurls(isShow: String) {
        _liveurl.postValue(isShow)
    }

    // //关注作者
    private val _isfocus = MutableLiveData<Boolean>()
    val isfocus: LiveData<Boolean> = _isfocus
    fun set_isfocus(isShow: Boolean) {
        _isfocus.postValue(isShow)
    }

    /**
     * 关注作者
     */
    fun userInfofocusAuthor(authorId: String, type: Boolean, tag: String) {
        // The same GET toggles follow state. type is the current state as the caller sees it, so
        // true means the call unfollowed and posts false, and false means it followed and posts
        // true. A success=false reply only toasts its msg and leaves isfocus unchanged.
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    if (type) {
                        ToastUtils.show("取消关注成功")
                        set_isfocus(false)
                    } else {
                        ToastUtils.show("关注成功")
                        set_isfocus(true)
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                // Network or parse errors go to ErrorInfo for display, and no LiveData is posted.
                ErrorInfo(it).show()
            })
    }

    // 会议详情数据
    var meetingDetBean: MutableLiveData<MeetingDetBean.DataBean> = MutableLiveData()
    /**
     * Sign-up and reservation flags are first set from meeting detail, then overwritten with 1 by
     * signUpMeeting or 0 by cancelSignUp without refetching detail.
     */
    var isSignUps: MutableLiveData<Int> = MutableLiveData()
    var isReservations: MutableLiveData<Int> = MutableLiveData()
    var nextInfoDTOBean: MutableLiveData<MeetingDetBean.DataBean.NextInfoDTOBean> = MutableLiveData()


    /**
     * 获取会议详情
     */
    fun getMeetingDetail(id: String) {
        // Guests can fetch detail too: without the isLogin flag the token header gets an empty key
        // instead of a Bearer value.
        var key = ""
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            key = "Bearer " + SPUtil.getToken(mContext)
        }
        RxHttp.get(HttpRequest.getMeetingDetail + "/" + id)
            .addHeader("token", key)
            .asClass(MeetingDetBean::class.java)
            .life(this).subscribe({
                // On success the whole data bean and three of its fields are posted separately, so
                // observers of the narrower LiveData need not unpack the bean.
                if (it.isIsSuccess) {
                    meetingDetBean.postValue(it.data)
                    isSignUps.postValue(it.data.isSignUp)
                    isReservations.postValue(it.data.isReservation)
                    nextInfoDTOBean.postValue(it.data.nextInfoDTO)
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()
            })
    }

    private val _isdown = MutableLiveData<String>()
    val isdown: LiveData<String> = _isdown
    fun set_isdown(isShow: String) {
        _isdown.postValue(isShow)
    }

    /**
     * Opens a document if it is already stored at FileAccessI.geturl(name); otherwise it downloads
     * the document there. type selects the viewer by substring, and more than one branch can fire:
     * "docx" matches the doc branch and "pptx" the ppt branch, while a type with none of the
     * tested substrings, such as "xls", opens nothing.
     */
    fun getWenJianDown(url: String, name: String, type: String) {
        val mPath = FileAccessI.geturl(name)
        val item = File(mPath)
        if (item.exists()) {
            // The name is appended after a comma to the filename preference on every open as well
            // as after a download, so a file opened twice appears twice in that list.
            val a = SPUtil.getfilename(mContext)
            SPUtil.putString(mContext, "filename", a + "," + name)
            val str = item.name
                .substring(item.name.lastIndexOf(".") + 1, item.name.length)
            if (type.contains("pdf")) {
                // Each viewer launch catches its own exception, such as no app handling the
                // intent, and shows a toast instead of letting it propagate.
                try {
                    ac!!.startActivity(OpenFiles.getPdfFileIntent(mPath))
                } catch (e: Exception) {
                    Log.e("打开文件", "getWenJianDown: " + e)
                    ToastUtils.show("打开文件异常")
                }
            }
            if (type.contains("ppt")) {
                try {
                    ac!!.startActivity(OpenFiles.getPPTFileIntent(mPath))
                } catch (e: Exception) {
                    Log.e("打开文件", "getWenJianDown: " + e)
                    ToastUtils.show("打开文件异常")
                }
            }
            if (type.contains("doc") || type.contains("docx")) {
                try {
                    ac!!.startActivity(OpenFiles.getWordFileIntent(mPath))
                } catch (e: Exception) {
                    Log.e("打开文件", "getWenJianDown: " + e)
                    ToastUtils.show("打开文件异常")
                }
            }
            if (type.contains("txt") || type.contains("text")) {
                try {
                    ac!!.startActivity(OpenFiles.getTextFileIntent(mPath))
                } catch (e: Exception) {
                    Log.e("打开文件", "getWenJianDown: " + e)
                    ToastUtils.show("打开文件异常")
                }
            }
            if (type.contains("xlsx")) {
                try {
                    ac!!.startActivity(OpenFiles.getExcelFileIntent(mPath))
                } catch (e: Exception) {
                    Log.e("打开文件", "getWenJianDown: " + e)
                    ToastUtils.show("打开文件异常")
                }
            }
        } else {
            ToastUtils.show("下载中,请稍等")
            // Downloads to the path plus .tmp and renames to the final path only on success, so
            // the exists() check above never sees a half-written file from a failed download in
            // this method.
            RxHttp.get(url)
                .asDownload(mPath + ".tmp")
                .life(this).subscribe({
                    File(mPath + ".tmp").renameTo(item)
                    val a = SPUtil.getfilename(mContext)
                    // Posts "1" to isdown to mark the download as done. This branch launches no
                    // viewer, so the file opens only on a later call.
                    set_isdown("1")
                    SPUtil.putString(mContext, "filename", a + "," + name)
                    ToastUtils.show("下载成功,请点击打开查看")
                }, {
                    // Failure toasts the throwable text; the .tmp file is not removed here and
                    // isdown is not posted.
                    ToastUtils.show("下载错误" + it)
                })
        }
    }

    /** loading显示*/
    fun showLoading(content: String) {
        // The popup is built once with the title 加载中 and reused afterwards, so later calls only
        // show it again.
        if (loadingPopup == null) {
            loadingPopup = XPopup.Builder(mContext).dismissOnBackPressed(false)
                .asLoading("加载中")
                .show() as LoadingPopupView
        } else {
            loadingPopup!!.show()
        }
        // content replaces the title 2000 ms after each call. The delayed task still runs if
        // dissLoading is called first, and repeated calls queue one task each.
        loadingPopup!!.postDelayed({ loadingPopup!!.setTitle(content) }, 2000)
    }

    /** loading 隐藏*/
    fun dissLoading() {
        // Does nothing if showLoading has never run.
        loadingPopup?.dismiss()
    }


    //实名认证 返回token
    private val _verifyTokens = MutableLiveData<String>()
    val verifyToken: LiveData<String> = _verifyTokens

    /**
     * Starts as false; addVerified posts true only after the server accepts the submission.
     */
    private val _tijiao = MutableLiveData(false)
    val tijiao: LiveData<Boolean> = _tijiao

    /**
     *  实名校验   获取实名信息
     */
    fun userinfotoken() {
        // Every failure path, whether a server rejection or a network error, posts an empty
        // string, which toVerify treats as a token error. This toast shows before the request
        // completes.
        ToastUtils.show("请求稍等！马上进入实名认证")
        RxHttp.get(HttpRequest.userinfotoken)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(VerifyBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    _verifyTokens.postValue(it.data.verifyToken)
                } else {
                    _verifyTokens.postValue("")
                }
            }, {
                _verifyTokens.postValue("")
            })
    }

    /**
     * 提交实名信息
     */
    fun addVerified() {
        // Called from toVerify after the verification service reports a pass. On success it also
        // records isRealName as "1" in preferences.
        RxHttp.get(HttpRequest.addVerified)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(AddVerifyBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    _tijiao.postValue(true)
                    SPUtil.putString(App.getmInstance(), "isRealName", "1")
                    ToastUtils.show("实名信息提交完成！")
                } else {
                    _tijiao.postValue(false)
                    ToastUtils.show("实名信息提交异常！")
                }
            }, {
                _tijiao.postValue(false)
                ToastUtils.show("实名信息提交异常")
            })
    }

    /**
     * 实名校验  开始验证
     */
    fun toVerify(verifyToken: String) {
        // Guards against the empty string that userinfotoken posts on failure, so RPVerify is
        // never started without a token.
        if (verifyToken.isEmpty()) {
            ToastUtils.show("请求认证token异常，请重试")
        } else {
            ToastUtils.show("请稍等 ，正在载入认证中！！！")
            // Runs the verification flow with the application context; the result arrives later in
            // onFinish.
            RPVerify.start(App.getmInstance(), verifyToken, object : RPEventListener() {
                override fun onFinish(auditResult: RPResult, code: String, msg: String) {
                    Log.e("实体认证", "onFinish: auditResult" + auditResult + "错误码" + code)
                    // Only AUDIT_PASS leads on to addVerified; AUDIT_FAIL and AUDIT_NOT only show
                    // a toast. For AUDIT_NOT the code string picks the message: "3001" reports an
                    // invalid or expired token, and any unlisted code falls back to the generic
                    // failure text.
                    if (auditResult == RPResult.AUDIT_PASS) {
                        ToastUtils.show("认证通过")
                        addVerified()
                    } else if (auditResult == RPResult.AUDIT_FAIL) {
                        ToastUtils.show("认证未通过")
                    } else if (auditResult == RPResult.AUDIT_NOT) {
                        when (code) {
                            "-10" -> {
                                ToastUtils.show("无摄像头权限、当前手机不支持端活体算法")
                            }
                            "-30" -> {
                                ToastUtils.show("网络链接错误、网络请求失败。需要您检查网络并关闭代理")
                            }
                            "-60" -> {
                                ToastUtils.show("手机的本地时间和网络时间不同步")
                            }
                            "3001" -> {
                                ToastUtils.show("认证token无效或已过期")
                            }
                            "3101" -> {
                                ToastUtils.show("用户姓名身份证实名校验不匹配")
                            }
                            else -> {
                                ToastUtils.show("认证未通过")
                            }
                        }
                    }
                }
            })
        }
    }

// ------------------------------------------视频评论模块开始------------------------------------------------------------


    /**
     * 删除 会议评论
     */
    fun meetingdeleteComment(id: String) {
        // Deletes only on the server; this method neither reloads the comment list nor posts to
        // any LiveData.
        Log.e("删除pl", "delVideoComment:删除 " + Gson().toJson(id))
        RxHttp.get(HttpRequest.meetingdeleteComment + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    ToastUtils.show("删除成功！")
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()
            })
    }

    /**
     * 点赞评论
     */
    fun praiseComment(commentId: String, type: String, tag: String) {
        // type goes to the server in PraiseCommentBean, while tag only chooses the toast: "0" for
        // praise and anything else for cancel.
        Log.e("点赞删除", "praiseComment:点赞 " + Gson().toJson(PraiseCommentBean(commentId, type)))
        RxHttp.postJson(HttpRequest.praiseComment)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(PraiseCommentBean(commentId, type)))
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    if (tag == "0")
                        ToastUtils.show("点赞成功！")
                    else
                        ToastUtils.show("取消点赞！")
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()
            })
    }

    //会议的作者id
    private val _authorId = MutableLiveData<String>()
    /**
     * Author tagging in getPingLunList reads authorId.value when the response arrives. Because
     * setAuthorId uses postValue, the value is visible only after the main thread has processed
     * the post.
     */
    val authorId: LiveData<String> = _authorId
    fun setAuthorId(isShow: String) {
        _authorId.postValue(isShow)
    }

    /**
     * Set to "1" after a comment posts successfully; nothing in this class resets it.
     */
    private val _plis = MutableLiveData<String>()
    val plis: LiveData<String> = _plis
    fun set_plis(isShow: String) {
        _plis.postValue(isShow)
    }

    // 会议评论列表
    var dataListShiPingComment: MutableLiveData<List<VideoComentBean.DataData.RecordsData>?> =
        MutableLiveData()

    private val _plpages = MutableLiveData<String>()
    val plpages: LiveData<String> = _plpages
    fun setplpages(isShow: String) {
        _plpages.postValue(isShow)
    }

    // 获取评论列表
    fun getPingLunList(current: String, model: String, size: String) {
        // current and size are parsed with toInt, which throws NumberFormatException on
        // non-numeric text before any request is sent. As in getMeetingDetail, guests send an
        // empty token.
        var key = ""
        val isLogin = SPUtil.getBoolean(App.getmInstance(), "isLogin", false)
        if (isLogin) {
            key = "Bearer " + SPUtil.getToken(mContext)
        }
        RxHttp.postJson(HttpRequest.findArticleComments)
            .addHeader("token", key)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(VideoComentBean::class.java)
            .life(this).subscribe({
                Log.e("评论列表数据", "getRecommendVideoPage: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    // pages is posted before the try, so it stays set even when the record
                    // processing below fails.
                    setplpages(it.data.pages)
                    //评论数量
                    try {
                        Log.e("评论数量", "getRecommendVideoPage: " + it.data.total)
                        set_plnums(it.data.total)
                        //判断是否作者
                        val list: MutableList<VideoComentBean.DataData.RecordsData> =
                            ArrayList<VideoComentBean.DataData.RecordsData>()
                        // Marks the author's comments by comparing authorId's current value with
                        // each userId. With authorId "42", a record or reply by user "42" gets tag
                        // "1" and all others get "0". If no author id has been delivered yet, the
                        // value is null and every non-null userId gets "0".
                        for (d1 in it.data.records) {
                            if (this.authorId.value == d1.userId) {
                                d1.tag = "1"
                            } else {
                                d1.tag = "0"
                            }
                            // Any error while tagging replies is swallowed, so the parent record
                            // is still added with its own tag.
                            try {
                                if (d1.treeNode.size != 0) {
                                    for (d in d1.treeNode) {
                                        if (this.authorId.value == d.userId) {
                                            d.tag = "1"
                                        } else {
                                            d.tag = "0"
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            list.add(d1)
                        }
                        dataListShiPingComment.postValue(list)
                    } catch (e: Exception) {
                        // An error in the outer processing drops the whole page: observers get
                        // null and a count of "0".
                        dataListShiPingComment.postValue(null)
                        set_plnums("0")
                    }
                } else {
                    ToastUtils.show(it.msg)
                    dataListShiPingComment.postValue(null)
                    set_plnums("0")
                }
            }, {
                // A network failure shows no toast; it only posts null and a zero count.
                dataListShiPingComment.postValue(null)
                set_plnums("0")
            })
    }


    //会议评论数据
    private val _plnums = MutableLiveData<String>()
    val plnums: LiveData<String> = _plnums
    fun set_plnums(isShow: String) {
        _plnums.postValue(isShow)
    }

    // 发布评论
    fun meetingaddComment(comments: String, meetingId: String, parentId: String, replyId: String) {
        // parentId and replyId pass unchanged into AddHuiYiComment. Success posts "1" to plis,
        // while a server rejection shows its msg followed by a generic failure toast.
        RxHttp.postJson(HttpRequest.meetingaddComment)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    AddHuiYiComment(comments, meetingId, parentId, replyId)
                )
            )
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                Log.e("评论会议及回复评论", " " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    set_plis("1")
                    ToastUtils.show("评论成功")
                } else {
                    ToastUtils.show(it.msg)
                    ToastUtils.show("评论失败")
                }
            }, {
                ToastUtils.show("评论失败")
            })
    }

    /**
     *  预约会议
     *
     *  @param  meetingId   会议id
     *  @param  type    1 报名 0 预约
     *  @param   userId  用户id
     */
    fun signUpMeeting(meetingId: String, type: String, userId: String) {
        // type "0" reserves and sets isReservations to 1, and "1" signs up and sets isSignUps to
        // 1. Any other type succeeds without a toast or LiveData change.
        RxHttp.postJson(HttpRequest.signUpMeeting)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(SignUpMeetingBean(meetingId, type, userId)))
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    if (type == "0") {
                        ToastUtils.show("预约成功")
                        isReservations.postValue(1)
                    }
                    if (type == "1") {
                        ToastUtils.show("报名成功")
                        isSignUps.postValue(1)
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                ToastUtils.show("请求失败")
            })
    }

    /**
     *  取消预约
     */
    fun cancelSignUp(id: String) {
        // Only a success changes state, by posting 0 to isReservations; a rejected or failed
        // request shows nothing.
        RxHttp.get(HttpRequest.cancelSignUp + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this).subscribe({
                if (it.isIsSuccess) {
                    ToastUtils.show("取消预约成功")
                    isReservations.postValue(0)
                }
            }, {
            })
    }

    // 获取是否刷新页面
    private val _isfresh = MutableLiveData<String>()
    val isfresh: LiveData<String> = _isfresh

    fun setisfresh(isShow: String) {
        _isfresh.postValue(isShow)
    }

    //聊天列表数据
    var liaoTianShiData: MutableLiveData<LiaoTianShiData> = MutableLiveData()
    var liaotianneirong: MutableLiveData<String> = MutableLiveData()

    var liaoTianHisShiData: MutableLiveData<ChatListDataBean?> = MutableLiveData()

    /**
     *  获取历史消息
     */
    fun currentLiveRoomChats(
        anchorSize: String,
        liveId: String,
        meetingId: String,
        pageNum: String,
        pageSize: String
    ) {
        Log.e(
            "currentLiveRoomChats",
            "anchorSize:" +
                    anchorSize +
                    "/liveId" + liveId + "/meetingId" + meetingId +
                    "/pageNum:" + pageNum + "/pageSize:" + pageSize
        )
        // anchorSize, pageNum and pageSize are sent as strings inside ChatMessageDateBean, and the
        // whole response bean, not just its message list, is posted to liaoTianHisShiData.
        RxHttp.postJson(HttpRequest.currentLiveRoomChats)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(ChatMessageDateBean(anchorSize, liveId, meetingId, pageNum, pageSize))
            )
            .asClass(ChatListDataBean::class.java)
            .life(this).subscribe({
                // This response type is checked through success instead of isIsSuccess. A
                // rejection toasts msg and leaves liaoTianHisShiData unchanged.
                if (it.success) {
                    //设置直播间聊天消息
                    liaoTianHisShiData.postValue(it)
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()
            })
    }

    var anchorSizes: MutableLiveData<EventBusData> = MutableLiveData()
}
