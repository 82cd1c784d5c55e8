/*
 * Loads another user's profile page for display: their profile, the articles and videos they
 * authored, their activity feed, and their follow state. Each loader sends an RxHttp request and
 * publishes the parsed result into LiveData that a screen observes. All callbacks use postValue,
 * so they can run on the network thread; if several posts land before the main thread runs,
 * observers see only the last value. Each loader checks the stored "isLogin" flag and sends the
 * saved token when it is set, or the literal "Bearer test" header when it is not. Apart from that
 * header, the two branches of each loader are identical.
 */
package cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.BaseDongTaiRequestBean
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean
import cn.cybevel.doctor.Bean.ResponseBean.OtherPersonCenterBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import rxhttp.RxHttp

/**
 * Each request is tied to this ViewModel's scope through rxlife, so pending subscriptions are
 * disposed when the ViewModel is cleared.
 */
class OtherPersonalCenterViewModel :ScopeViewModel(Application()){
    private var mContext: Context? = null
    private var ac: Activity? = null
    var data = MutableLiveData<OtherPersonCenterBean.DataData>()
    private val  _isfocus = MutableLiveData<String>()



     /**
      * This is a plain method, not a constructor, and it is the only place mContext is assigned.
      * The logged-in branches and userInfofocusAuthor read the token through mContext, so call
      * this before any of them.
      */
     fun OtherPersonalCenterViewModel(context: Context, activity: Activity) {
        this.mContext = context.applicationContext
        this.ac= null
    }
    /**
     * Fetches the profile at the path personCenteruserId/userId. Failures and unsuccessful
     * responses both post null to data, so observers must treat null as "no profile".
     */
    fun personCenteruserId(userId:String){
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)) {
            RxHttp.get(HttpRequest.personCenteruserId + "/" + userId)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .asClass(OtherPersonCenterBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("个人中心", "personCenter: "+Gson().toJson(it))


                    // On success, the profile is posted and its isFollow value is pushed to
                    // _isfocus, so isfocus reflects the server's follow state once loading
                    // finishes.
                    if (it.isIsSuccess){
                        data.postValue(it.data)
                        val isFollow: String = it.data.isFollow
                        set_isfocus(isFollow)
                    }else{
                        data.postValue(null)
                    }

                },{
                    Log.e("error", "personCenter: "+it)

                    data.postValue(null)
                })
        } else {
            RxHttp.get(HttpRequest.personCenteruserId + "/" + userId)
                .addHeader("token", "Bearer test")
                .asClass(OtherPersonCenterBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("个人中心", "personCenter: "+Gson().toJson(it))


                    if (it.isIsSuccess){
                        data.postValue(it.data)
                        val isFollow: String = it.data.isFollow
                        set_isfocus(isFollow)
                    }else{
                        data.postValue(null)
                    }

                },{
                    Log.e("error", "personCenter: "+it)

                    data.postValue(null)
                })
        }
    }
    /**
     * Holds one page of the author's articles, replaced on every call rather than appended. Null
     * means the request failed or was rejected.
     */
    var recordsDataList = MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>>() //作者-文章实体类
    
    private val _wznums = MutableLiveData<String>()
    val wznums: LiveData<String> get() = _wznums //我的文章

    /**
     * Receives the article total from the response. It is reset to "0" on any failure.
     */
    fun setrwznums(isShow: String) {
        _wznums.postValue(isShow)
    }
    private val _spnums = MutableLiveData<String>()
    val spnums: LiveData<String> get() = _spnums //我的视频

    fun setspnums(isShow: String) {
        _spnums.postValue(isShow)
    }

    /**
     * Holds the total page count of the article list, reported by the server. It falls back to "1"
     * on failure.
     */
    private val _recordspspages = MutableLiveData<String>()

    val recordspspages: LiveData<String> get() = _recordspspages //我的文章

    fun setrecordspspages(isShow: String) {
        _recordspspages.postValue(isShow)
    }
    /**
     * current and size are parsed with toInt before anything is sent, so non-numeric input throws
     * NumberFormatException to the caller. For example, current "2", model "abc" and size "10"
     * become BaseRequestBean(2, "abc", 10), which Gson turns into the JSON body.
     */
    fun getAuthorArticlePage(current:String,model:String,size:String) {
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)) {

        RxHttp.postJson(HttpRequest.getAuthorArticlePage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext)).addAll(
                Gson().toJson(

                    BaseRequestBean(

                        current.toInt(),
                        model,
                        size.toInt()
                    )
                )
            ).asClass(RecommendArticleBean::class.java)
            .life(this)
            .subscribe({
                Log.e("我的发布", "getRecommendArticlePage: " + Gson().toJson(it))
                // On success, three values are published: pages, records and total. An
                // unsuccessful response shows the server message and resets them to null, "1" and
                // "0".
                if (it.isIsSuccess) {
                    setrecordspspages(it.data.pages)
                    recordsDataList.postValue(it.data.records)
                    setrwznums(it.data.total)

                } else {
                    ToastUtils.show(it.msg)
                    recordsDataList.postValue(null)
                    setrecordspspages("1")
                    setrwznums("0")


                }
            }, {
                recordsDataList.postValue(null)
                setrecordspspages("1")
                setrwznums("0")

            })
        }else{
            RxHttp.postJson(HttpRequest.getAuthorArticlePage)
                .addHeader("token", "Bearer test").addAll(
                    Gson().toJson(

                        BaseRequestBean(

                            current.toInt(),
                            model,
                            size.toInt()
                        )
                    )
                ).asClass(RecommendArticleBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("我的发布", "getRecommendArticlePage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        setrecordspspages(it.data.pages)
                        recordsDataList.postValue(it.data.records)
                        setrwznums(it.data.total)

                    } else {
                        ToastUtils.show(it.msg)
                        recordsDataList.postValue(null)
                        setrecordspspages("1")
                        setrwznums("0")


                    }
                }, {
                    recordsDataList.postValue(null)
                    setrecordspspages("1")
                    setrwznums("0")

                })
        }
    }

    /**
     * Holds one page of the author's videos, replaced on each call. Null signals failure.
     */
    var recommendVideoBean = MutableLiveData<List<RecommendVideoBean.DataBean.RecordsBean>>()

    /**
     * Holds the page count for the video list. It is reset to "1" on failure.
     */
    private val _spspages = MutableLiveData<String>()
    val spspages: LiveData<String> get() = _spspages //我的

    fun setspspages(isShow: String) {
        _spspages.postValue(isShow)
    }
    /**
     * Mirrors getAuthorArticlePage against the video endpoint, with the same toInt parsing and the
     * same reset values. The difference is that it writes recommendVideoBean, _spspages and
     * _spnums.
     */
    fun getAuthorVideoPage(current:String,model:String,size:String){
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)) {

        RxHttp.postJson(HttpRequest.getAuthorVideoPage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext)).addAll(
                Gson().toJson(

                    BaseRequestBean(

                        current.toInt(),
                        model,
                        size.toInt()
                    )
                )
            ).asClass(RecommendVideoBean::class.java)
            .life(this)
            .subscribe({
                Log.e("我的发布", "getRecommendArticlePage: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    setspspages(it.data.pages)
                    recommendVideoBean.postValue(it.data.records)
                    setspnums(it.data.total)

                } else {
                    ToastUtils.show(it.msg)
                    recommendVideoBean.postValue(null)
                    setspspages("1")
                    setspnums("0")


                }
            }, {
                recommendVideoBean.postValue(null)//视频
                setspspages("1")
                setspnums("0")

            })
        }else{
            RxHttp.postJson(HttpRequest.getAuthorVideoPage)
                .addHeader("token", "Bearer test").addAll(
                    Gson().toJson(

                        BaseRequestBean(

                            current.toInt(),
                            model,
                            size.toInt()
                        )
                    )
                ).asClass(RecommendVideoBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("我的发布", "getRecommendArticlePage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        setspspages(it.data.pages)
                        recommendVideoBean.postValue(it.data.records)
                        setspnums(it.data.total)

                    } else {
                        ToastUtils.show(it.msg)
                        recommendVideoBean.postValue(null)
                        setspspages("1")
                        setspnums("0")


                    }
                }, {
                    recommendVideoBean.postValue(null)//视频
                    setspspages("1")
                    setspnums("0")

                })
        }
    }

    /**
     * isfocus is written from two places, the profile load and a successful follow toggle.
     * Observers see whichever value was posted last.
     */
    val isfocus: LiveData<String> get() = _isfocus //关注



    fun set_isfocus(isShow: String) { _isfocus.postValue(isShow) }


    /**
     * A single GET to userInfofocusAuthor/authorId toggles the follow. The caller passes the
     * expected resulting state in type: "0" shows the unfollow toast, and any other value shows
     * the follow toast. This request always sends the stored token, whatever the login flag says.
     */
    fun userInfofocusAuthor(authorId:String,type:String,tag:String){
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    if (type == "0") {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    // The caller's type, not a server value, becomes the new isfocus. This only
                    // happens on success, so a rejected toggle leaves the old state in place.
                    set_isfocus(type)

                } else {
                    ToastUtils.show(it.msg)
                }

            }, {
                ErrorInfo(it).show()
            })


    }



    /**
     * Holds the page count of the activity feed. It is reset to "1" on failure.
     */
    private val _dtages = MutableLiveData<String>()
    val dtages: LiveData<String> get() = _dtages //个人动态

    fun setdtages(isShow: String) {
        _dtages.postValue(isShow)
    }

    /**
     * Holds one page of the user's activity records. Null means the load failed.
     */
    var dongTaibean = MutableLiveData<List<DongTasiBean.DataDTO.RecordsDTO>>()

    /**
     * The model string is used as the userId inside a ModelDTO, which is wrapped with current and
     * size into BaseDongTaiRequestBean. The log line already calls toInt, so bad numeric input
     * throws there, before the login check.
     */
    fun getUserDynamic(current:String,model:String,size:String) {
        var dto = BaseDongTaiRequestBean.ModelDTO()
        dto.userId=model
        Log.e("动态",":"+Gson().toJson(BaseDongTaiRequestBean(current.toInt(),dto,size.toInt())))
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)) {
        RxHttp.postJson(HttpRequest.getUserDynamic)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext)).addAll(
                Gson().toJson(

                    BaseDongTaiRequestBean(

                        current.toInt(),
                        dto,
                        size.toInt()
                    )
                )
            ).asClass(DongTasiBean::class.java)
            .life(this)
            .subscribe({
                Log.e("动态", "getRecommendArticlePage: " + Gson().toJson(it))
                // This response type exposes success rather than isIsSuccess. Only pages and
                // records are published, because this feed has no total counter.
                if (it.success) {
                    setdtages(it.data.pages)
                    dongTaibean.postValue(it.data.records)

                } else {
                    ToastUtils.show(it.msg)
                    dongTaibean.postValue(null)
                    setdtages("1")



                }
            }, {
                dongTaibean.postValue(null)
                setdtages("1")

            })
        }else{
            RxHttp.postJson(HttpRequest.getUserDynamic)
                .addHeader("token", "Bearer test").addAll(
                    Gson().toJson(

                        BaseDongTaiRequestBean(

                            current.toInt(),
                            dto,
                            size.toInt()
                        )
                    )
                ).asClass(DongTasiBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("动态", "getRecommendArticlePage: " + Gson().toJson(it))
                    if (it.success) {
                        setdtages(it.data.pages)
                        dongTaibean.postValue(it.data.records)

                    } else {
                        ToastUtils.show(it.msg)
                        dongTaibean.postValue(null)
                        setdtages("1")



                    }
                }, {
                    dongTaibean.postValue(null)
                    setdtages("1")

                })
        }
    }


}
