/*
 * Backs a video detail screen by loading the video, the author's other videos and the comment
 * pages, and by sending follow, favourite, like, comment and delete requests through RxHttp bound
 * to this ViewModel's scope with life(this). Each request posts its result into a LiveData that
 * the screen observes, and failures post an empty object, null or "0" instead. getVideoInfo4App
 * fills authorId, which getShiPingDetailList later reads to tag the author's own comments, so the
 * video must be loaded before comments are. The Context is stored by calling
 * ShiPingDetailViewModel(context, activity), and until that call mContext is null.
 */
package cn.cybevel.doctor.Activity.SearchMode.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.RequestBean.PraiseCommentBean
import cn.cybevel.doctor.Bean.ResponseBean.AddComment
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.Bean.ResponseBean.VideoInfoAppBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import rxhttp.RxHttp

class ShiPingDetailViewModel : ScopeViewModel {
    /**
     * Passed to SPUtil.getToken by every request. It stays null until
     * ShiPingDetailViewModel(context, activity) has been called.
     */
    private var mContext: Context? = null
    private var ac: Activity? = null //持有特定的 View 的 Context
    /**
     * An ordinary member function, not a constructor, despite sharing the class name. Call it
     * right after creating the ViewModel so that later token lookups receive a Context.
     */
    fun ShiPingDetailViewModel(context: Context, activity: Activity) {
        mContext = context
        ac = activity
    }

    /**
     * The no-argument constructor hands a newly created Application instance to ScopeViewModel,
     * which supplies the scope that each life(this) call ties requests to.
     */
    constructor() : super(Application()) {}

    //作者其它视频列表
    var dataListShiPingDetail: MutableLiveData<MutableList<RecommendVideoBean.DataBean.RecordsBean>> = MutableLiveData()

    //视频详情
    var videoInfoAppBean: MutableLiveData<VideoInfoAppBean.DataData> = MutableLiveData()

    //当前视频的Authorid
    private val _authorId = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    /**
     * Read synchronously by getShiPingDetailList through authorId.value. Because the value is set
     * with postValue, it only becomes visible after the main thread dispatches it.
     */
    val authorId: LiveData<String>
        get() = _authorId // 4. 提供公开的get方法 LiveData类型

    fun setAuthorId(isShow: String) { // 3.提供公开的 set 方法
        // postValue may be called from any thread. If it is called several times before the main
        // thread runs, only the last value reaches observers.
        _authorId.postValue(isShow)
    }

    private val _spId = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    val spId: LiveData<String>
        get() = _spId // 4. 提供公开的get方法 LiveData类型

    fun set_spId(isShow: String) { // 3.提供公开的 set 方法
        _spId.postValue(isShow)
    }


    //是否收藏成功
    private val _isType = MutableLiveData(false) // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    val isType: LiveData<Boolean>
        get() = _isType // 4. 提供公开的get方法 LiveData类型

    fun setIsType(isType: Boolean) { // 3.提供公开的 set 方法
        // This value means the last favour request succeeded, not that the video is currently
        // favoured. See favor, which posts true after both favouring and unfavouring.
        _isType.postValue(isType)
    }

    //获取视频详情
    fun getVideoInfo4App(id: String) {
        // The token stays empty unless the "isLogin" flag is true. The "token" header is still
        // added, with an empty value, for logged-out users.
        var token = ""
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            token = "Bearer " + SPUtil.getToken(mContext)
        }
        // The log prints a masked placeholder instead of the real token, or an empty string when
        // logged out.
        Log.e("获取视频的token", "getVideoInfo4App token: " + if (token.isEmpty()) "" else "Bearer ***")
        RxHttp.get(HttpRequest.getVideoInfo4App + id)
            .addHeader("token", token)
            .asClass(VideoInfoAppBean::class.java)
            .life(this)
            .subscribe({ it ->
                Log.e("获取单个视频", "getVideoInfo4App: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    // Publishes the details first, then the author id. Comment tagging depends on
                    // this author id being set before the comment page arrives.
                    videoInfoAppBean.postValue(it.data)
                    val authorId = it.data.authorId
                    setAuthorId(authorId)
                } else {
                    // A default DataData and an empty author id are posted on failure, so
                    // observers get a non-null object but no real fields. With an empty author id,
                    // no comment whose userId differs from "" is tagged as the author's.
                    videoInfoAppBean.postValue(VideoInfoAppBean.DataData())
                    setAuthorId("")
                }
            }) {
                videoInfoAppBean.postValue(VideoInfoAppBean.DataData())
                setAuthorId("")
            }
    }


    //用户发布其它视频
    fun getAuthorOtherVideo(model: String) {
        // Same login check as getVideoInfo4App: when logged out, the header is sent with an empty
        // value.
        var token = ""
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            token = "Bearer " + SPUtil.getToken(mContext)
        }
        // The request body is BaseRequestBean(1, model, 20), using the same argument order
        // (current, model, size) as getShiPingDetailList, so this always asks for the first page
        // of 20.
        RxHttp.postJson(HttpRequest.getAuthorOtherVideo)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(1, model, 20)))
            .asClass(RecommendVideoBean::class.java)
            .life(this)
            .subscribe({ it ->
                Log.e("用户其它视频列表", "getRecommendVideoPage: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    dataListShiPingDetail.postValue(it.data.records)
                } else {
                    ToastUtils.show(it.msg)
                    // Both a server failure and a transport error post null, so observers of
                    // dataListShiPingDetail must handle a null list.
                    dataListShiPingDetail.postValue(null)
                }
            }) {
                dataListShiPingDetail.postValue(null)
            }
    }

    //关注,取消关注
    fun userInfofocusAuthor(authorId: String, type: String, tag: String) {
        // The URL holds only authorId, so following and unfollowing send the same request. type
        // only decides which toast is shown afterwards: "0" shows the unfollow message.
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                if (it.isIsSuccess) {
                    if (type == "0") {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }) {
                ErrorInfo(it).show()
            }
    }

    //视频收藏
    fun favor(Id: String, type: String) {
        // As with following, one endpoint is used both ways. Here type "0" shows the favoured
        // message and any other value shows the removed message.
        RxHttp.get(HttpRequest.favor + "/" + Id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                if (it.isIsSuccess) {
                    if (type == "0") {
                        ToastUtils.show("视频收藏成功")
                    } else {
                        ToastUtils.show("取消视频收藏成功")
                    }
                    // True is posted after any successful call in either direction.
                    setIsType(true)
                } else {
                    setIsType(false)
                    ToastUtils.show(it.msg)
                }
            }) {
                setIsType(false)
                ErrorInfo(it).show()
            }
    }

    // 评论视频列表
    var dataListShiPingComment: MutableLiveData<List<VideoComentBean.DataData.RecordsData>> = MutableLiveData()

    //评论总页数
    private val _plpages = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    /**
     * Holds the page count from the latest comment response, kept as the server's String. It is
     * posted before the total and before the list.
     */
    val plpages: LiveData<String>
        get() = _plpages // 4. 提供公开的get方法 LiveData类型

    fun setplpages(isShow: String) { // 3.提供公开的 set 方法
        _plpages.postValue(isShow)
    }

    //获取视频评论列表，作者本人的评论及回复标记为 "1"
    fun getShiPingDetailList(current: String, model: String, size: String) {
        var token = ""
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            token = "Bearer " + SPUtil.getToken(mContext)
            // Logged-in path: sends the Bearer token header. The logged-out branch below sends the
            // same body with no header at all. current and size go through toInt(), which throws
            // NumberFormatException before any request if either is not a whole number.
            RxHttp.postJson(HttpRequest.findVideoComments)
                .addHeader("token", token)
                .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
                .asClass(VideoComentBean::class.java)
                .life(this)
                .subscribe({ it ->
                    Log.e("评论列表数据", "getRecommendVideoPage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        val pages = it.data.pages
                        // Posted outside the inner try, so the page count is updated even if
                        // reading total or records fails afterwards.
                        setplpages(pages)
                        try {
                            Log.e("评论数量", "getRecommendVideoPage: " + it.data.total)
                            val total = it.data.total
                            set_plnums(total)
                            val list: MutableList<VideoComentBean.DataData.RecordsData> = mutableListOf()
                            for (data in it.data.records) {
                                // A top-level comment is tagged "1" when its userId equals the
                                // current author id, and "0" otherwise. For example, with authorId
                                // "A" and records from users [A, B], the tags are ["1", "0"]. If
                                // authorId has not been dispatched yet, its value is null and all
                                // non-null userIds get "0".
                                if (authorId.value == data.userId) {
                                    data.tag = "1"
                                } else {
                                    data.tag = "0"
                                }
                                // Replies in treeNode are tagged by the same rule. Any exception
                                // here, such as a null treeNode, is swallowed, so the parent
                                // comment is still added but its replies may stay untagged.
                                try {
                                    if (data.treeNode.size != 0) {
                                        for (data1 in data.treeNode) {
                                            if (authorId.value == data1.userId) {
                                                data1.tag = "1"
                                            } else {
                                                data1.tag =
                                                    "0"
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // 回复列表异常时忽略，保留该条评论
                                }
                                // The records objects are tagged in place and collected into a new
                                // list in server order.
                                list.add(data)
                            }
                            dataListShiPingComment.postValue(list)
                        } catch (e: Exception) {
                            // If anything between reading total and posting the list throws, the
                            // count is reset to "0" and no list is posted, so observers keep the
                            // previous list.
                            set_plnums("0")
                        }
                    } else {
                        ToastUtils.show(it.msg)
                        // A server failure and a transport error both post null for the list and
                        // "0" for the count.
                        dataListShiPingComment.postValue(null)
                        set_plnums("0")
                    }
                }) {
                    dataListShiPingComment.postValue(null)
                    set_plnums("0")
                }
        }else{
            // Logged-out path: identical parsing and tagging, differing only in the missing token
            // header and the log tag.
            RxHttp.postJson(HttpRequest.findVideoComments)
                .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
                .asClass(VideoComentBean::class.java)
                .life(this)
                .subscribe({ it ->
                    Log.e("评论列表数据未登陆", "getRecommendVideoPage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        val pages = it.data.pages
                        setplpages(pages)
                        try {
                            Log.e("评论数量", "getRecommendVideoPage: " + it.data.total)
                            val total = it.data.total
                            set_plnums(total)
                            val list: MutableList<VideoComentBean.DataData.RecordsData> = mutableListOf()
                            for (data in it.data.records) {
                                if (authorId.value == data.userId) {
                                    data.tag = "1"
                                } else {
                                    data.tag = "0"
                                }
                                try {
                                    if (data.treeNode.size != 0) {
                                        for (data1 in data.treeNode) {
                                            if (authorId.value == data1.userId) {
                                                data1.tag = "1"
                                            } else {
                                                data1.tag =
                                                    "0"
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // 回复列表异常时忽略，保留该条评论
                                }
                                list.add(data)
                            }
                            dataListShiPingComment.postValue(list)
                        } catch (e: Exception) {
                            set_plnums("0")
                        }
                    } else {
                        ToastUtils.show(it.msg)
                        dataListShiPingComment.postValue(null)
                        set_plnums("0")
                    }
                }) {
                    dataListShiPingComment.postValue(null)
                    set_plnums("0")
                }
        }
        // This runs right after both requests are subscribed, before any response arrives, and
        // logs only a masked token.
        Log.e("评论列表数据", "getRecommendVideoPage:token " + if (token.isEmpty()) "" else "Bearer ***")

    }

    //评论总数
    private val _plnums = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    /**
     * The total comment count as a String. It is also reset to "0" by every failure path of
     * getShiPingDetailList.
     */
    val plnums: LiveData<String>
        get() = _plnums // 4. 提供公开的get方法 LiveData类型

    fun set_plnums(isShow: String) { // 3.提供公开的 set 方法
        _plnums.postValue(isShow)
    }

    //评论是否成功
    private val _plis = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    val plis: LiveData<String>
        get() = _plis // 4. 提供公开的get方法 LiveData类型

    fun set_plis(isShow: String) { // 3.提供公开的 set 方法
        // addComment only ever posts "1". A failed comment shows toasts but leaves this value
        // unchanged.
        _plis.postValue(isShow)
    }

    //添加评论
    fun addComment(comments: String, parentId: String, videoId: String, replyId: String) {
        // AddComment is built once for this log and again, with the same four arguments, for the
        // request body.
        Log.e(
            "评论视频及回复评论",
            "getRecommendVideoPage: " + Gson().toJson(
                AddComment(
                    comments,
                    parentId,
                    videoId,
                    replyId
                )
            )
        )
        RxHttp.postJson(HttpRequest.addComment)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    AddComment(
                        comments,
                        parentId,
                        videoId,
                        replyId
                    )
                )
            )
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                Log.e("评论视频及回复评论", "getRecommendVideoPage: " + Gson().toJson(it))
                // On failure two toasts are shown, first the server message and then a fixed
                // failure text.
                if (it.isIsSuccess) {
                    set_plis("1")
                    ToastUtils.show("评论成功")
                } else {
                    ToastUtils.show(it.msg)
                    ToastUtils.show("评论失败")
                }
            }) {
                ErrorInfo(it).show()
                ToastUtils.show("评论失败")
            }
    }

    //是否成功删除视频
    private val _delspetag = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    val delspetag: LiveData<String>
        get() = _delspetag // 4. 提供公开的get方法 LiveData类型

    fun setdelsptag(isShow: String) { // 3.提供公开的 set 方法
        // delVideo posts "1" on success and "0" on both failure paths.
        _delspetag.postValue(isShow)
    }

    // 删除视频
    fun delVideo(id: String) {
        RxHttp.get(HttpRequest.delVideo + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                if (it.isIsSuccess) {
                    ToastUtils.show("删除成功！")
                    // Observers see "1" only after the server confirms success. Every other
                    // outcome posts "0".
                    setdelsptag("1")
                } else {
                    ToastUtils.show(it.msg)
                    setdelsptag("0")
                }
            }) {
                ErrorInfo(it).show()
                setdelsptag("0")
            }
    }

    //是否删除评论
    private val _delspcmetag = MutableLiveData<String>() // 1. 定义为私有的可变LiveData，和MutableLiveData类似，不可变更由LiveData成员保证
    val delspcmetag: LiveData<String>
        get() = _delspcmetag // 4. 提供公开的get方法 LiveData类型

    fun setdelspcmetag(isShow: String) { // 3.提供公开的 set 方法
        // Set only by delVideoComment: "1" after a confirmed deletion, "0" otherwise.
        _delspcmetag.postValue(isShow)
    }

    //点赞与取消点赞评论
    fun praiseComment(commentId: String, type: String, tag: String) {
        Log.e(
            "点赞删除",
            "praiseComment:点赞 " + Gson().toJson(
                PraiseCommentBean(
                    commentId,
                    type
                )
            )
        )
        // type goes into the PraiseCommentBean body, while tag only chooses the toast: "0" shows
        // the liked message and anything else shows the unliked one.
        RxHttp.postJson(HttpRequest.praiseComment)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    PraiseCommentBean(
                        commentId,
                        type
                    )
                )
            )
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                if (it.isIsSuccess) {
                    if (tag == "0") {
                        ToastUtils.show("点赞成功！")
                    } else {
                        ToastUtils.show("取消点赞！")
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }) {
                // No LiveData is updated by praiseComment on any path, so the screen must update
                // its own like state.
                ErrorInfo(it).show()
            }
    }

    /**
     * 删除评论
     */
    fun delVideoComment(id: String) {
        // Gson().toJson on a String writes it as a quoted JSON string, so the log shows the id in
        // quotes.
        Log.e("点赞删除", "delVideoComment:删除 " + Gson().toJson(id))
        RxHttp.get(HttpRequest.deleteComment + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ it ->
                if (it.isIsSuccess) {
                    ToastUtils.show("删除成功！")
                    // Posted after the toast. Only a confirmed deletion yields "1", and both
                    // failure paths post "0".
                    setdelspcmetag("1")
                } else {
                    ToastUtils.show(it.msg)
                    setdelspcmetag("0")
                }
            }) {
                ErrorInfo(it).show()
                setdelspcmetag("0")
            }
    }

}
