/*
 * Holds the LiveData state for screens that list follow relationships, and sends the requests that
 * fill it: one author follow toggle and three paged lists (the user's own follows, another
 * author's follows, and another author's fans). Each request is a RxHttp call bound to this
 * ViewModel's scope through `life(this)`, so its callbacks stop when the scope ends. Results are
 * posted into MutableLiveData fields for the UI to observe. `XSQAllAttentionViewModel(context,
 * activity)` must run before any request, because requests read the lateinit `mContext` for the
 * stored token.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import java.lang.ref.WeakReference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import rxhttp.RxHttp

/**
 * The lists of the user's own follows and of another author's follows share `recordsDataList`, so
 * a screen that starts both requests sees whichever response is posted last.
 */
class XSQAllAttentionViewModel : ScopeViewModel(Application()) {
    /**
     * Kept as a WeakReference so holding it does not keep the Activity alive; nothing in this
     * class reads it.
     */
    private lateinit var ac: WeakReference<Activity>
    /**
     * Lateinit: reading it before the init method runs throws
     * UninitializedPropertyAccessException, and every request reads it.
     */
    private lateinit var mContext: Context


    /**
     * An ordinary method, not a constructor, so callers must invoke it explicitly after obtaining
     * the ViewModel.
     */
    fun XSQAllAttentionViewModel(context: Context,activity: Activity){
        // The application context is stored rather than the passed one, so this field does not tie
        // the ViewModel to a screen's lifetime.
        mContext=context.applicationContext
        ac=WeakReference(activity)
    }

    /**
     * Receives the records of a successful follow-list response, or null when a request fails or
     * the server reports failure.
     */
    var recordsDataList = MutableLiveData<MutableList<UserFocusBean.DataData.RecordsData>>()


    /**
     * 关注状态
     */
    private val _attentionisfocus = MutableLiveData<String>()
    /**
     * Holds the last `type` for which a follow toggle succeeded, so observers learn the new state.
     */
    val attentionisfocus: LiveData<String> get() = _attentionisfocus

    /**
     * postValue can be called from any thread. Several posts made before the main thread delivers
     * them collapse into the last value.
     */
    fun set_attentionisfocus(isShow: String) {
        _attentionisfocus.postValue(isShow)
    }

    /**
     * Sends a GET with the author id appended to the path. A successful response shows a toast and
     * then posts `type`. A server failure shows the server's message, and a network or parse error
     * goes to ErrorInfo.
     */
    fun userInfofocusAuthor(authorId:String,type: String,tag:String) {
        RxHttp.get(HttpRequest.userInfofocusAuthor+"/"+authorId)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .asClass(BaseBean::class.java)
                .life(this)
                .subscribe({ b: BaseBean ->
                    if (b.isIsSuccess) {
                        // Only the exact string "0" takes the unfollow message. Any other value,
                        // including "1", is treated as a follow.
                        if (type.equals("0")){
                            ToastUtils.show("取消关注成功")
                        }else{
                            ToastUtils.show("关注成功")
                        }
                       // Posted only on success, so a failed toggle leaves the observed state
                       // unchanged.
                       set_attentionisfocus(type)
                    } else {
                        ToastUtils.show(b.msg)
                    }
                }, { throwable: Throwable? ->
                    ErrorInfo(throwable).show()
                })
    }

    /**
     * `current` and `size` go through toInt, so a non-numeric value such as "a" throws
     * NumberFormatException before any request is sent. With "1", "all" and "10", the body is
     * built from BaseRequestBean(1, "all", 10).
     */
    fun getuserFocus(current: String, model: String, size: String) {
        Log.e("关注列表", "getuserFocus: "+Gson().toJson(
                BaseRequestBean(current.toInt(),model, size.toInt())))
        // POSTs the serialized bean as a JSON body with the stored token in a "token" header of
        // the form "Bearer <token>".
        RxHttp.postJson(HttpRequest.userFocus)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(Gson().toJson(BaseRequestBean(current.toInt(),model, size.toInt())))
                .asClass(UserFocusBean::class.java)
                .life(this)
                .subscribe({ bean: UserFocusBean ->
                    Log.e("我的关注列表", "getRecommendArticlePage: "+Gson().toJson(bean)
                    )
                    if (bean.isIsSuccess) {
                val pages = bean.data.pages
                // The page count is posted before the records, so a list observer can check it to
                // decide whether more pages exist.
                setattentionheadpagespages(pages)
                        recordsDataList.postValue(bean.data.records)
                    } else {
                        ToastUtils.show(bean.msg)
                        // Null means "no data" here, so observers must handle null rather than an
                        // empty list.
                        recordsDataList.postValue(null)
                    }
                }
                ) {
                    // Transport or parsing errors post null silently, with no toast, unlike
                    // userInfofocusAuthor.
                    recordsDataList.postValue(null)
                }
    }


    /**
     * 我的关注列表页数
     */
    private val _attentionheadpages = MutableLiveData<String>()
    /**
     * Page count of the user's own follow list, as the server sent it in `data.pages`.
     */
    val attentionheadpages: LiveData<String> get() = _attentionheadpages

    fun setattentionheadpagespages(isShow: String) {
        _attentionheadpages.postValue(isShow)
    }
    /**
     * 其他人关注列表页数
     */
    private val _attentionOtherpages = MutableLiveData<String>()
    /**
     * Page count of another author's follow list. It is kept apart from the user's own count,
     * although both lists share one record field.
     */
    val attentionOtherpages: LiveData<String> get() = _attentionOtherpages

    fun setattentionOtherpagespages(isShow: String) {
        _attentionOtherpages.postValue(isShow)
    }

    /**
     * 其他人关注列表
     */
    fun getuserOtherFocus(current: String, model: String, size: String) {
        Log.e("关注列表", "getuserFocus: "+Gson().toJson(
                BaseRequestBean(current.toInt(),model, size.toInt())))

        // The login flag is read through the App instance, not `mContext`. The two branches differ
        // only in the token header value.
        if ( SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            RxHttp.postJson(HttpRequest.authorFocusList)
                    .addHeader("token", "Bearer " +SPUtil.getToken(mContext))
                    .addAll(Gson().toJson(BaseRequestBean(current.toInt(),model, size.toInt())))
                    .asClass(UserFocusBean::class.java)
                    .life(this)
                    .subscribe({ bean: UserFocusBean ->
                        Log.e("其他人关注列表", "getRecommendArticlePage: "+Gson().toJson(bean)
                        )
                        if (bean.isIsSuccess) {
                            val pages = bean.data.pages
                            setattentionOtherpagespages(pages)
                            recordsDataList.postValue(bean.data.records)
                        } else {
                            ToastUtils.show(bean.msg)
                            recordsDataList.postValue(null)
                        }
                    }
                    ) {
                        recordsDataList.postValue(null)
                    }
        }else{
            // A fixed header value is sent instead of a stored token when the flag is false or
            // missing, and the request still goes out.
            RxHttp.postJson(HttpRequest.authorFocusList)
                    .addHeader("token", "Bearer " +"test")
                    .addAll(Gson().toJson(BaseRequestBean(current.toInt(),model, size.toInt())))
                    .asClass(UserFocusBean::class.java)
                    .life(this)
                    .subscribe({ bean: UserFocusBean ->
                        Log.e("其他人关注列表", "getRecommendArticlePage: "+Gson().toJson(bean)
                        )
                        if (bean.isIsSuccess) {
                            val pages = bean.data.pages
                            setattentionOtherpagespages(pages)
                            recordsDataList.postValue(bean.data.records)
                        } else {
                            ToastUtils.show(bean.msg)
                            recordsDataList.postValue(null)
                        }
                    }
                    ) {
                        recordsDataList.postValue(null)
                    }
        }


    }


    ///////其他人粉丝列表数据
    var recordsfsDataList = MutableLiveData<List<UserFocusBean.DataData.RecordsData>>()

    /**
     * 其他人粉丝列表页数
     */
    private val _fsOtherpages = MutableLiveData<String>()
    /**
     * Page count of another author's fan list, set only by getauthorFansList.
     */
    val fsOtherpages: LiveData<String> get() = _fsOtherpages

    fun setfsnOtherpagespages(isShow: String) {
        _fsOtherpages.postValue(isShow)
    }
    /**
     * Same flow as getuserOtherFocus, but it calls the fans endpoint and posts into
     * `recordsfsDataList`, so fan results never overwrite the follow lists.
     */
    fun getauthorFansList(current: String, model: String, size: String) {
        Log.e("粉丝列表", "getuserFocus: "+Gson().toJson(
                BaseRequestBean(current.toInt(),model, size.toInt())))
        // Same branching as the follow list: a stored token when the flag is true, a fixed value
        // otherwise.
        if ( SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            RxHttp.postJson(HttpRequest.authorFansList)
                    .addHeader("token", "Bearer " +SPUtil.getToken(mContext))
                    .addAll(Gson().toJson(BaseRequestBean(current.toInt(),model, size.toInt())))
                    .asClass(UserFocusBean::class.java)
                    .life(this)
                    .subscribe({ bean: UserFocusBean ->
                        Log.e("其他人粉丝列表", ": "+Gson().toJson(bean)
                        )
                        // On success, the page count is posted first and then the records, in the
                        // same order as the follow lists.
                        if (bean.isIsSuccess) {
                            val pages = bean.data.pages
                            setfsnOtherpagespages(pages)
                            recordsfsDataList.postValue(bean.data.records)
                        } else {
                            ToastUtils.show(bean.msg)
                            recordsfsDataList.postValue(null)
                        }
                    }
                    ) {
                        recordsfsDataList.postValue(null)
                    }
        }else{
            // Logged-out path. Its handlers match the branch above, so a change to one must be
            // made to both.
            RxHttp.postJson(HttpRequest.authorFansList)
                    .addHeader("token", "Bearer " + "test")
                    .addAll(Gson().toJson(BaseRequestBean(current.toInt(),model, size.toInt())))
                    .asClass(UserFocusBean::class.java)
                    .life(this)
                    .subscribe({ bean: UserFocusBean ->
                        Log.e("其他人粉丝列表", ": "+Gson().toJson(bean)
                        )
                        // A failure still posts null to `recordsfsDataList`, so a fan-list
                        // observer sees "no data" either way.
                        if (bean.isIsSuccess) {
                            val pages = bean.data.pages
                            setfsnOtherpagespages(pages)
                            recordsfsDataList.postValue(bean.data.records)
                        } else {
                            ToastUtils.show(bean.msg)
                            recordsfsDataList.postValue(null)
                        }
                    }
                    ) {
                        recordsfsDataList.postValue(null)
                    }
        }


    }



}
