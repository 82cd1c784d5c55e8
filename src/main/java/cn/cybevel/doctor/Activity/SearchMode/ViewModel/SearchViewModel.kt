/*
 * Backs a search screen. It loads hot-search terms and stored history, runs paged keyword searches
 * over articles, videos, a knowledge base, users, meetings and courses, follows or unfollows
 * authors, and looks up a meeting by number. The search methods send a token header only when the
 * stored "isLogin" flag is true. They deliver results by posting to MutableLiveData fields that
 * the screen observes, instead of returning values. The SearchViewModel function must run before
 * any request, because it sets the context used to read the token.
 */
package cn.cybevel.doctor.Activity.SearchMode.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import java.lang.ref.WeakReference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.HotSearchRequestBean
import cn.cybevel.doctor.Bean.RequestBean.SearchRequestBean
import cn.cybevel.doctor.Bean.RequestBean.SearchZSKRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.MeetingIdByNo
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.Bean.ResponseBean.SearchUserBean
import cn.cybevel.doctor.Bean.ResponseBean.ZSKBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import rxhttp.RxHttp

class SearchViewModel : ScopeViewModel(Application()) {
    /**
     * A weak reference, so holding the Activity here does not keep it reachable after the Activity
     * is destroyed.
     */
    private lateinit var ac: WeakReference<Activity>
    /**
     * Application context set by SearchViewModel. Because it is lateinit, any request made before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Hot-search terms: the server list on success, or the built-in fallback list from
     * getHotSearch.
     */
    var datastringred = MutableLiveData<List<String>>()
    /**
     * History entries split from the stored comma-joined string, or null when nothing is stored.
     */
    var datastringlist = MutableLiveData<List<String>>()
    /**
     * Records of the latest article page only. Each response replaces the value rather than
     * appending to it, and a failed search replaces it with null.
     */
    var datastringarticle = MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>>()
    var datastringvideo = MutableLiveData<List<RecommendVideoBean.DataBean.RecordsBean>>()
    /**
     * A MutableList, unlike the other result lists, so observers may edit the posted records in
     * place.
     */
    var datastringknowledge = MutableLiveData<MutableList<ZSKBean.DataBean.RecordsBean>>()

    //总页数--文章  视频  知识库
    var _pageSizeArticleSearch = MutableLiveData("")

    /**
     * Page count from the latest video search, kept as the string the server returned.
     */
    var _pageSizeVideoSearch = MutableLiveData("")


    /**
     * Page count from the latest knowledge-base search, kept as the string the server returned.
     */
    var _pageSizeKnowledgeSearch = MutableLiveData("")

    /**
     * Read-only view of the article page count posted by getArticleSearch.
     */
    val pageSizeArticleSearch: LiveData<String> get() = _pageSizeArticleSearch

    /**
     * Uses postValue, so it can be called from the network callback thread. If several posts
     * arrive before the main thread runs, observers receive only the last one.
     */
    fun PageSizeArticleSearch(s: String) {
        this._pageSizeArticleSearch.postValue(s)
    }

    val pageSizeVideoSearch: LiveData<String> get() = _pageSizeVideoSearch
    fun PageSizeVideoSearch(s: String) {
        this._pageSizeVideoSearch.postValue(s)
    }

    val pageSizeKnowledgeSearch: LiveData<String> get() = _pageSizeKnowledgeSearch
    fun PageSizeKnowledgeSearch(s: String) {
        this._pageSizeKnowledgeSearch.postValue(s)
    }


    /**
     * Current search text set through searchContent. The search methods in this class take their
     * keyword as a parameter, not from here.
     */
    var _content = MutableLiveData("")

    /**
     * Acts as the initializer even though it is an ordinary function. It keeps only the
     * application context, so the stored context does not depend on the Activity's lifetime. It
     * then loads hot terms and history at once, and calling it again repeats both loads.
     */
    fun SearchViewModel(context: Context, activity: Activity) {
        mContext = context.applicationContext
        ac = WeakReference(activity)
        getHotSearch()
        getLishiSearch()

    }

    val content: LiveData<String> get() = _content
    fun searchContent(s: String) {
        this._content.postValue(s)
    }


    //排序条件
    var _sort = MutableLiveData<String>("")

    /**
     * Sort condition chosen on screen. The search methods receive sort as an argument, so changing
     * this alone sends no request.
     */
    val sort: LiveData<String> get() = _sort
    fun searchSort(s: String) {
        this._sort.postValue(s)
    }

    /**
     * Fetches hot terms. A response whose isIsSuccess is false posts the fixed fallback list. A
     * transport error posts nothing, so datastringred keeps its previous value, which is null
     * before the first post.
     */
    fun getHotSearch() {
        val strings = listOf(
            "国药集团", "药品说明书", "心外科",
            "新冠", "普通外科", "疫情",
        )
        // life(this) ties the subscription to this ViewModel's scope, so it is disposed when the
        // ViewModel is cleared and a late response is not delivered.
        RxHttp.get(HttpRequest.hotSearch)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .asClass(HotSearchRequestBean::class.java)
            .life(this)
            .subscribe({
                Log.e("大家在搜", "hotSearch: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    datastringred.postValue(it.data)
                } else {
                    datastringred.postValue(strings)
                }
            })
            { e ->
//            错误
            }
    }

    /**
     * Reads history from SPUtil. For example, a stored "a,b,c" posts ["a","b","c"]. An empty
     * string posts null rather than the single empty entry that split would produce.
     */
    fun getLishiSearch() {
        if (SPUtil.getSearch(mContext).isNotEmpty()) {
            datastringlist.postValue(SPUtil.getSearch(mContext).split(","))
        } else {
            datastringlist.postValue(null)

        }
    }

    /**
     * Article search. The current, model and sort arguments go into SearchRequestBean together
     * with a fixed 10. The same bean is built once for the log line and again for the body.
     */
    fun getArticleSearch(current: Int, model: String, sort: String) {
        Log.e(
            "Search",
            "getArticleSearch:文章 " + Gson().toJson(SearchRequestBean(current, model, 10, sort))
        )
        // Login state is read from App's preferences on every call, so logging in or out takes
        // effect on the next search. The logged-in branch differs from the other only by the token
        // header.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.searchArticlePage)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(RecommendArticleBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索文章列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        // The page count is posted before the records, so an observer reacting to
                        // the new list can already read the matching count.
                        PageSizeArticleSearch(it.data.pages)
                        datastringarticle.postValue(it.data.records)
                    } else {
                        // Null tells observers the search failed. The page count from the previous
                        // successful search is left unchanged.
                        datastringarticle.postValue(null)
                    }
                })
                { e ->
                    datastringarticle.postValue(null)
                }
        } else {
            // Anonymous request with the same body and result handling, but no token header.
            RxHttp.postJson(HttpRequest.searchArticlePage)
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(RecommendArticleBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索文章列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        PageSizeArticleSearch(it.data.pages)
                        datastringarticle.postValue(it.data.records)
                    } else {
                        datastringarticle.postValue(null)
                    }
                })
                { e ->
                    datastringarticle.postValue(null)
                }
        }
    }


    /**
     * Video search, with the same request shape and login split as getArticleSearch. Its results
     * go to datastringvideo and _pageSizeVideoSearch.
     */
    fun getVideoSearch(current: Int, model: String, sort: String) {
        Log.e(
            "Search",
            "getArticleSearch:视频 " + Gson().toJson(SearchRequestBean(current, model, 10, sort))
        )
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.searchVideoPage)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(RecommendVideoBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索视频列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        PageSizeVideoSearch(it.data.pages)
                        datastringvideo.postValue(it.data.records)
                    } else {
                        datastringvideo.postValue(null)
                    }
                })
                { e ->
                    datastringvideo.postValue(null)
                }
        } else {
            RxHttp.postJson(HttpRequest.searchVideoPage)
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(RecommendVideoBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索视频列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        PageSizeVideoSearch(it.data.pages)
                        datastringvideo.postValue(it.data.records)
                    } else {
                        datastringvideo.postValue(null)
                    }
                })
                { e ->

                    datastringvideo.postValue(null)
                }
        }
    }

    /**
     * Knowledge-base search takes no sort. The keyword is wrapped in a ModelBean and sent with
     * current and a fixed 10.
     */
    fun getKnowledgeSearch(current: Int, model: String) {
        var data = SearchZSKRequestBean.ModelBean(model)
        // Same login split as the other searches. An unsuccessful response and a transport error
        // both post null.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.findKnowledge)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(
                    Gson().toJson(
                        SearchZSKRequestBean(
                            current, data, 10
                        )
                    )
                )
                .asClass(ZSKBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索知识库列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        PageSizeKnowledgeSearch(it.data.pages)
                        datastringknowledge.postValue(it.data.records)
                    } else {
                        datastringknowledge.postValue(null)
                    }
                })
                { e ->
                    datastringknowledge.postValue(null)
                }
        } else {
            RxHttp.postJson(HttpRequest.findKnowledge)
                .addAll(
                    Gson().toJson(
                        SearchZSKRequestBean(
                            current, data, 10
                        )
                    )
                )
                .asClass(ZSKBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索知识库列表", "" + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        PageSizeKnowledgeSearch(it.data.pages)
                        datastringknowledge.postValue(it.data.records)
                    } else {
                        datastringknowledge.postValue(null)
                    }
                })
                { e ->

                    datastringknowledge.postValue(null)
                }
        }
    }

    /**
     * Data from the last getMeetingIdByNo lookup, or null when that lookup failed.
     */
    var meetingIdByNo = MutableLiveData<MeetingIdByNo.DataBean>()

    /**
     * Always sends the token header, whatever the login flag says. The number is appended as a
     * path segment, so an id of "123" requests getMeetingIdByNo + "/123".
     */
    fun getMeetingIdByNo(id: String) {
        RxHttp.get(HttpRequest.getMeetingIdByNo + "/" + id)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .asClass(MeetingIdByNo::class.java)
            .life(this)
            .subscribe({
                Log.e("查询房间号", "${Gson().toJson(it)}")
                if (it.isIsSuccess) {
                    meetingIdByNo.postValue(it.data)

                } else {
                    meetingIdByNo.postValue(null)

                }
            })
            { e ->
                meetingIdByNo.postValue(null)
            }
    }

    /**
     * Records of the latest user page. User search also reports a total match count through
     * _userall.
     */
    var datastringuser = MutableLiveData<List<SearchUserBean.DataDTO.RecordsDTO>>()

    /**
     * Page count from the latest user search.
     */
    var _pageSizeuserSearch = MutableLiveData("")

    val pageSizeuserSearch: LiveData<String> get() = _pageSizeuserSearch
    fun PageSizeuserSearch(s: String) {
        this._pageSizeuserSearch.postValue(s)
    }

    var _userall = MutableLiveData("")

    val userall: LiveData<String> get() = _userall
    fun userAll(s: String) {
        this._userall.postValue(s)
    }

    /**
     * User search with the same request body as articles. It checks it.success, the flag
     * SearchUserBean exposes, instead of isIsSuccess.
     */
    fun getsearchUsers(current: Int, model: String, sort: String) {
        Log.e(
            "Search",
            "getArticleSearch:用户 " + Gson().toJson(SearchRequestBean(current, model, 10, sort))
        )
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.searchUsers)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchUserBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索用户列表", "" + Gson().toJson(it))
                    if (it.success) {
                        // The total number of matches across all pages, posted as a string before
                        // the page count and the records.
                        userAll(it.data.total)
                        PageSizeuserSearch(it.data.pages)
                        datastringuser.postValue(it.data.records)
                    } else {
                        // On failure the total is forced to "0" while the page count keeps its
                        // last value.
                        datastringuser.postValue(null)
                        userAll("0")
                    }
                })
                { e ->
                    datastringuser.postValue(null)
                    userAll("0")
                }
        } else {
            RxHttp.postJson(HttpRequest.searchUsers)
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchUserBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索用户列表", "" + Gson().toJson(it))
                    if (it.success) {
                        userAll(it.data.total)
                        PageSizeuserSearch(it.data.pages)
                        datastringuser.postValue(it.data.records)
                    } else {
                        datastringuser.postValue(null)
                        userAll("0")
                    }
                })
                { e ->
                    datastringuser.postValue(null)
                    userAll("0")
                }
        }
    }

    /**
     * Created on first access. It has no initial value, so observers receive nothing until
     * userInfofocusAuthor succeeds.
     */
    private val _attentionisfocus by lazy {
        MutableLiveData<String>()
    }

    val attentionisfocus: LiveData<String> get() = _attentionisfocus
    fun set_attentionisfocus(isShow: String) {
        this._attentionisfocus.postValue(isShow)
    }

    /**
     * Sends the same GET for follow and unfollow. The type argument only picks the toast text and
     * the value posted afterwards: "0" shows the unfollow message and any other value shows the
     * follow message.
     */
    fun userInfofocusAuthor(authorId: String, type: String, tag: String) {
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    if (type == "0") {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")

                    }
                    // Posted only after the server reports success, so an observer's follow state
                    // changes only once the request is accepted.
                    set_attentionisfocus(type)
                } else {
                    // On a server-side failure the server's message is shown and attentionisfocus
                    // is not changed. Transport errors are shown through ErrorInfo instead.
                    ToastUtils.show(it.msg)
                }
            })
            { e ->
                ErrorInfo(e).show()
            }
    }

    //会议
    var datastringhuiyi = MutableLiveData<List<SearchMeetingBean.DataDTO.RecordsDTO>>()
    /**
     * Page count from the latest meeting search.
     */
    var _pageSizehuiyiSearch = MutableLiveData("")

    val pageSizehuiyiSearch: LiveData<String> get() = _pageSizehuiyiSearch
    fun PageSizehuiyiSearch(s: String) {
        this._pageSizehuiyiSearch.postValue(s)
    }

    /**
     * Total meeting matches as a string. It becomes "0" whenever a meeting search fails.
     */
    var _huiyiall = MutableLiveData("")

    val huiyiall: LiveData<String> get() = _huiyiall
    fun userhuiyi(s: String) {
        this._huiyiall.postValue(s)
    }

    /**
     * Meeting search with the same body and login split as the others. On success it posts the
     * total, then the page count, then the records.
     */
    fun getsearchMeeting(current: Int, model: String, sort: String) {
        Log.e(
            "Search",
            "getArticleSearch:会议 " + Gson().toJson(SearchRequestBean(current, model, 10, sort))
        )
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.searchMeeting)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchMeetingBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索会议列表", "" + Gson().toJson(it))
                    // Checks the success flag of SearchMeetingBean. On failure the total is set to
                    // "0" before the list is cleared.
                    if (it.success) {
                        userhuiyi(it.data.total)
                        PageSizehuiyiSearch(it.data.pages)
                        datastringhuiyi.postValue(it.data.records)
                    } else {
                        userhuiyi("0")
                        datastringhuiyi.postValue(null)

                    }
                })
                { e ->
                    userhuiyi("0")
                    datastringhuiyi.postValue(null)
                }
        } else {
            RxHttp.postJson(HttpRequest.searchMeeting)
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchMeetingBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索会议列表", "" + Gson().toJson(it))
                    if (it.success) {
                        userhuiyi(it.data.total)
                        PageSizehuiyiSearch(it.data.pages)
                        datastringhuiyi.postValue(it.data.records)
                    } else {
                        userhuiyi("0")
                        datastringhuiyi.postValue(null)
                    }
                })
                { e ->
                    userhuiyi("0")
                    datastringhuiyi.postValue(null)

                }
        }
    }

    //课程
    var datastringhCourse = MutableLiveData<List<SearchMeetingBean.DataDTO.RecordsDTO>>()
    /**
     * Page count from the latest course search.
     */
    var _pageSizeCourseSearch = MutableLiveData("")

    val pageSizeCourseSearch: LiveData<String> get() = _pageSizeCourseSearch
    fun PageSizeCourseSearch(s: String) {
        this._pageSizeCourseSearch.postValue(s)
    }

    /**
     * Total course matches as a string. It becomes "0" whenever a course search fails.
     */
    var _kechengall = MutableLiveData("")

    val kechengall: LiveData<String> get() = _kechengall
    fun userkecheng(s: String) {
        this._kechengall.postValue(s)
    }

    /**
     * Course search parses its response into SearchMeetingBean, so course records share the
     * meeting record type. Its results go to datastringhCourse, with totals in _kechengall.
     */
    fun getsearchCourse(current: Int, model: String, sort: String) {
        Log.e(
            "Search",
            "getArticleSearch:课程 " + Gson().toJson(SearchRequestBean(current, model, 10, sort))
        )
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.searchCourse)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchMeetingBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索课程列表", "" + Gson().toJson(it))
                    if (it.success) {
                        userkecheng(it.data.total)
                        PageSizeCourseSearch(it.data.pages)
                        datastringhCourse.postValue(it.data.records)
                    } else {
                        userkecheng("0")
                        datastringhCourse.postValue(null)
                    }
                })
                { e ->
                    userkecheng("0")
                    datastringhCourse.postValue(null)
                }
        } else {
            RxHttp.postJson(HttpRequest.searchCourse)
                .addAll(Gson().toJson(SearchRequestBean(current, model, 10, sort)))
                .asClass(SearchMeetingBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("搜索课程列表", "" + Gson().toJson(it))
                    if (it.success) {
                        userkecheng(it.data.total)
                        PageSizeCourseSearch(it.data.pages)
                        datastringhCourse.postValue(it.data.records)
                    } else {
                        userkecheng("0")
                        datastringhCourse.postValue(null)

                    }
                })
                { e ->
                    userkecheng("0")
                    datastringhCourse.postValue(null)
                }
        }
    }

    /**
     * An integer posted through userTag. Its value is null until the first post.
     */
    var _tag = MutableLiveData<Int>()

    val tag: LiveData<Int> get() = _tag
    /**
     * Uses postValue, so it can be called from any thread. Only the last of several quick posts
     * reaches observers.
     */
    fun userTag(s: Int) {
        this._tag.postValue(s)
    }
}
