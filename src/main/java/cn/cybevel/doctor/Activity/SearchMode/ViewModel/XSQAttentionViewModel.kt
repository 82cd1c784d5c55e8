/*
 * Loads, for the signed-in user, the list of followed authors, their articles and recommended
 * authors, and publishes each result through LiveData. Every request sends the stored token as a
 * "Bearer" token header, so XSQAttentionViewModel(context, activity) must run before any request;
 * otherwise reading the lateinit mContext throws. A follow or unfollow reloads the followed list,
 * and that reload can then fetch articles and recommended authors. Each subscription is tied to
 * this view model's scope by life(this).
 */
package cn.cybevel.doctor.Activity.SearchMode.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendBean
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import rxhttp.RxHttp

class XSQAttentionViewModel : ScopeViewModel(Application()) {
    private lateinit var ac: Activity
    private lateinit var mContext: Context
    /**
     * Followed users from getuserFocus; set to null after a server-reported failure or a network
     * error, so observers must handle null.
     */
    var recordsDataList: MutableLiveData<List<UserFocusBean.DataData.RecordsData>> = MutableLiveData()
    /**
     * Article records from getFocusArticlePage; it is also set to null on either kind of failure.
     */
    var attentionDataList: MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>> = MutableLiveData()

    /**
     * This is a plain method, not a constructor, so the caller must invoke it after creating the
     * view model.
     */
    fun XSQAttentionViewModel(context: Context, activity: Activity) {
        this.mContext = context
        this.ac = activity
    }

    /**
     * Page count of the followed-authors article list, kept as the string the server returns.
     */
    private val _attentionpages: MutableLiveData<String> = MutableLiveData()
    val attentionpages: LiveData<String>
        get() = _attentionpages

    fun setattentionpages(isShow: String) {
        _attentionpages.postValue(isShow)
    }

    //获取关注用户文章列表
    fun getFocusArticlePage(current: String, model: String, size: String) {
        // current and size go through toInt, so a non-numeric string throws before any request is
        // sent; the body is BaseRequestBean serialised to JSON.
        RxHttp.postJson(HttpRequest.FocusArticlePage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    BaseRequestBean(
                        current.toInt(),
                        model,
                        size.toInt()
                    )
                )
            )
            .asClass(RecommendArticleBean::class.java)
            .life(this)
            .subscribe({ bean ->
                Log.e("关注用户文章", "getRecommendArticlePage: " + Gson().toJson(bean))
                if (bean.isIsSuccess) {
                    // On success the page count is posted before the records, so an observer of
                    // attentionpages can run before the list arrives.
                    setattentionpages(bean.getData().pages)
                    attentionDataList.postValue(bean.getData().records)
                } else {
                    ToastUtils.show(bean.getMsg())
                    attentionDataList.postValue(null)
                }
            })
            { throwable: Throwable ->
                ErrorInfo(throwable).show()
                attentionDataList.postValue(null)
            }
    }


    /**
     * Holds the type value from the last successful follow or unfollow.
     */
    private val _attentionisfocus: MutableLiveData<String> = MutableLiveData()
    val attentionisfocus: LiveData<String>
        get() = _attentionisfocus

    fun set_attentionisfocus(isShow: String) {
        _attentionisfocus.postValue(isShow)
    }

    //关注/取消关注作者
    fun userInfofocusAuthor(authorId: String, type: String, tag: String) {
        // Only authorId is sent, as a path segment. type never reaches the server; it only picks
        // the toast and the value posted to attentionisfocus.
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ bean ->
                if (bean.isIsSuccess) {
                    // "0" shows the unfollow message, and any other value shows the follow
                    // message.
                    if (type == "0") {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    // After a success, this reloads page 1 of the followed list with model "0" and
                    // size 7. It passes tag through, so the "tuijian" rule in getuserFocus still
                    // applies.
                    set_attentionisfocus(type)
                    //再次重新加载关注列表
                    getuserFocus("1", "0", "7",tag)
                } else {
                    ToastUtils.show(bean.getMsg())
                }
            })
            { throwable: Throwable ->
                ErrorInfo(throwable).show()
            }
    }

    //用户关注列表
    fun getuserFocus(current: String, model: String, size: String,tag:String) {
        // The request body has the same shape as in getFocusArticlePage, and the same toInt rule
        // applies to current and size.
        RxHttp.postJson(HttpRequest.userFocus)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    BaseRequestBean(
                        current.toInt(),
                        model,
                        size.toInt()
                    )
                )
            )
            .asClass(UserFocusBean::class.java)
            .life(this)
            .subscribe({ bean ->
                Log.e("我的关注列表", "getRecommendArticlePage: " + Gson().toJson(bean))
                if (bean.isIsSuccess) {
                    recordsDataList.postValue(bean.getData().records)
                    // With tag "tuijian", only recordsDataList is updated. With any other tag, the
                    // header page count is posted, the first 10 articles are loaded with model
                    // "1", and recommended authors are loaded. As a result, one follow toggle can
                    // lead to four requests in total.
                    if(tag!="tuijian"){
                        setattentionheadpagespages(bean.getData().pages)
                    //获取文章 分页获取
                    getFocusArticlePage("1","1", "10")
                    //获取推荐作者
                    appGetRecommendAuthor()
                    }

                } else {
                    ToastUtils.show(bean.getMsg())
                    recordsDataList.postValue(null)
                }
            })
            { throwable: Throwable ->
                ErrorInfo(throwable).show()
                recordsDataList.postValue(null)
            }
    }


    /**
     * Page count of the followed-users list. It is posted only when tag is not "tuijian".
     */
    private val _attentionheadpages: MutableLiveData<String> = MutableLiveData()
    val attentionheadpages: LiveData<String>
        get() = _attentionheadpages

    fun setattentionheadpagespages(isShow: String) {
        _attentionheadpages.postValue(isShow)
    }

    //获取推荐作者
    var recommendAuthorDataList: MutableLiveData<List<RecommendBean.DataData>> = MutableLiveData()
    fun appGetRecommendAuthor() {
        // The number 5 is appended as a path segment. The error handler is empty, so a failed
        // request leaves the previous value in recommendAuthorDataList and shows nothing.
        RxHttp.get(HttpRequest.appGetRecommendAuthor + "/" + 5)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(RecommendBean::class.java)
            .life(this)
            .subscribe ({bean ->
                Log.e("获取推荐作者列表", "getRecommendArticlePage: " + Gson().toJson(bean))
                if (bean.isIsSuccess) {
                    recommendAuthorDataList.postValue(bean.getData())
                } else {
                    ToastUtils.show(bean.getMsg())
                }
            },{})

    }


}
