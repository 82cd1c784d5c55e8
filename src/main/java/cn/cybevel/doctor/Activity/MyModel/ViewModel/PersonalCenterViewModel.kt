/*
 * Loads a personal-center screen's data (profile summary, published articles, published videos and
 * user dynamics) with RxHttp and exposes the results as LiveData. PersonalCenterViewModel(context,
 * activity) must run before any fetch, because every request builds its "token" header from
 * SPUtil.getToken(mContext). Each subscription is tied to this view model's lifetime through
 * life(this). On success a fetch posts records, page counts and totals. On failure it posts
 * fallbacks instead: null lists, "1" for pages and "0" for totals.
 */
package cn.cybevel.doctor.Activity.MyModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.Bean.RequestBean.BaseDongTaiRequestBean
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean
import cn.cybevel.doctor.Bean.ResponseBean.PersonalCenterBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import io.reactivex.rxjava3.functions.Consumer

import rxhttp.RxHttp

class PersonalCenterViewModel : ScopeViewModel(
    Application()
) {
    private lateinit var mContext : Context
    private lateinit var ac : Activity

    /**
     * An ordinary method, not a constructor, and the only place mContext is set. If a fetch runs
     * before it, reading the lateinit field throws UninitializedPropertyAccessException.
     */
    fun PersonalCenterViewModel(context: Context,activity: Activity){
        mContext = context
        ac = activity
    }

    private val _followNum = MutableLiveData<String?>()
    val followNum: LiveData<String?>
        get() {
            return _followNum
        }

    /**
     * Uses postValue, so it can be called from a worker thread. Observers get the value later on
     * the main thread, and several posts in quick succession may deliver only the last one.
     */
    fun setfollowNum(isShow : String){
        _followNum.postValue(isShow)
    }

    private val _departMent = MutableLiveData<String?>()
    val departMent: LiveData<String?>
        get() {
            return _departMent
        }

    fun setdepartMent(isShow : String){
        _departMent.postValue(isShow)
    }

    private val _photoUrl = MutableLiveData<String?>()
    val photoUrl: LiveData<String?>
        get() {
            return _photoUrl
        }

    fun setphotoUrl(isShow : String){
        _photoUrl.postValue(isShow)
    }

    private val _fansNum = MutableLiveData<String?>()
    val fansNum: LiveData<String?>
        get() {
            return _fansNum
        }

    fun setfansNum(isShow : String){
        _fansNum.postValue(isShow)
    }

    /**
     * 个人中心
     */
    fun personCenter(){
        RxHttp.get(HttpRequest.personCenter)
            .addHeader("token",  "Bearer "+SPUtil.getToken(mContext))
            .asClass(PersonalCenterBean::class.java)
            .life(this)
            .subscribe(Consumer {
                Log.e("个人中心", "personCenter: " + Gson().toJson(it))
                // On success the department and title are joined with no separator, so "Surgery"
                // and "Director" become "SurgeryDirector". On a failed response departMent and
                // fansNum are not posted, so observers keep their earlier values.
                if (it.isIsSuccess){
                    setfollowNum(it.data.followNum)
                    setdepartMent(it.data.department + it.data.professionalTitle)
                    setfansNum(it.data.fansNum)
                    // A null photoUrl is posted as "", so observers of photoUrl always get a
                    // string from this method.
                    if (it.data.photoUrl != null){
                        setphotoUrl(it.data.photoUrl)
                    } else{
                        setphotoUrl("")
                    }
                } else{
                    setfollowNum("0")
                    setphotoUrl("")
                }
            }, Consumer{
                // A thrown error resets followNum, departMent and photoUrl, but fansNum keeps its
                // last posted value.
                Log.e("error", "personCenter: "+it )
                setfollowNum("0")
                setdepartMent("")
                setphotoUrl("")
            })
    }

    /**
     * Public and mutable; it is filled only by getPublishArticlePage, with null standing for a
     * failed load.
     */
    var recordsDataList: MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>?> = MutableLiveData()
    private val _recordspspages = MutableLiveData<String?>()
    val recordspspages: LiveData<String?>
        get() {
            return _recordspspages
        }

    fun setrecordspspages(isShow : String){
        _recordspspages.postValue(isShow)
    }

    /**
     * 我的文章
     */
    fun getPublishArticlePage(current : String, model : String, size : String){
        // current and size are parsed with toInt before the request is built. For example, ("2",
        // m, "10") sends BaseRequestBean(2, m, 10), while a non-numeric string throws
        // NumberFormatException on the caller's thread.
        RxHttp.postJson(HttpRequest.publishArticlePage)
            .addHeader("token","Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(RecommendArticleBean::class.java)
            .life(this)
            .subscribe(Consumer {
                Log.e("我的发布", "getRecommendArticlePage: " + Gson().toJson(it))
                if (it.isIsSuccess){
                    // pages and total come straight from the response. Both failure paths below
                    // reset them to "1" and "0" together with a null list.
                    setrecordspspages(it.data.pages)
                    recordsDataList.postValue(it.data.records)
                    setrwznums(it.data.total)
                } else{
                    ToastUtils.show(it.msg)
                    recordsDataList.postValue(null)
                    setrecordspspages("1")
                    setrwznums("0")
                }
            },
                Consumer{
                    // Unlike a failed response, a thrown error is passed to ErrorInfo rather than
                    // shown through ToastUtils.
                    ErrorInfo(it).show()
                    recordsDataList.postValue(null)
                    setrecordspspages("1")
                    setrwznums("0")
                })
    }

    var recommendVideoBean: MutableLiveData<List<RecommendVideoBean.DataBean.RecordsBean>?> = MutableLiveData()
    private val _spspages = MutableLiveData<String?>()
    val spspages: LiveData<String?>
        get() {
            return _spspages
        }

    fun setspspages(isShow : String){
        _spspages.postValue(isShow)
    }

    /**
     * 我的发布视频
     */
    fun getPublishVideoPage(current : String, model : String , size : String){
        // Same request and fallback pattern as getPublishArticlePage, but it fills
        // recommendVideoBean, spspages and spnums.
        RxHttp.postJson(HttpRequest.getPublishVideoPage)
            .addHeader("token",  "Bearer "+SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(RecommendVideoBean::class.java)
            .life(this)
            .subscribe(Consumer {
                Log.e("我的发布视频", "getPublishVideoPage: " + Gson().toJson(it))
                if (it.isIsSuccess){
                    setspspages(it.data.pages)
                    recommendVideoBean.postValue(it.data.records)
                    setspnums(it.data.total)
                } else{
                    ToastUtils.show(it.msg)
                    recommendVideoBean.postValue( null)
                    setspspages("1")
                    setspnums("0")
                }
            },
                Consumer{
                    ErrorInfo(it).show()
                    recommendVideoBean.postValue(null)
                    setspspages("1")
                    setspnums("0")
                })
    }

    /**
     * Posted only by getPublishArticlePage, through setrwznums.
     */
    private val _wznums = MutableLiveData<String?>()
    val wznums: LiveData<String?>
        get() {
            return _wznums
        }

    fun setrwznums(isShow : String){
        _wznums.postValue(isShow)
    }

    /**
     * Posted only by getPublishVideoPage.
     */
    private val _spnums = MutableLiveData<String?>()
    val spnums: LiveData<String?>
        get() {
            return _spnums
        }

    fun setspnums(isShow : String){
        _spnums.postValue(isShow)
    }

    // 动态
    var dongTaibean : MutableLiveData<List<DongTasiBean.DataDTO.RecordsDTO>?> = MutableLiveData()

    private val _dtages = MutableLiveData<String?>()
    val dtages: LiveData<String?>
        get() {
            return _dtages
        }

    fun setdtages(isShow : String){
        _dtages.postValue(isShow)
    }

    /**
     * model is used as a user id. An empty string leaves ModelDTO.userId at its default, so the
     * body carries no explicit user.
     */
    fun getUserDynamic(current: String, model: String, size: String) {
        val models = BaseDongTaiRequestBean.ModelDTO()
        if (model.isNotEmpty()){
            models.userId = model
        }
        // The request body is built twice, once for this log line and once for the request, and
        // both builds parse current and size with toInt.
        Log.e("动态", ":" + Gson().toJson(BaseDongTaiRequestBean(current.toInt(), models, size.toInt())))
        RxHttp.postJson(HttpRequest.getUserDynamic)
            .addHeader("token",  "Bearer "+SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseDongTaiRequestBean(current.toInt(), models, size.toInt())))
            .asClass(DongTasiBean::class.java)
            .life(this)
            .subscribe(Consumer {
                Log.e("动态", "getRecommendArticlePage: " + Gson().toJson(it))
                // This response type reports success through success rather than isIsSuccess, and
                // this flow posts no total count.
                if (it.success) {
                    setdtages(it.data.pages)
                    dongTaibean.postValue(it.data.records)
                } else {
                    ToastUtils.show(it.msg)
                    dongTaibean.postValue(null)
                    setdtages("1")
                }
            },
                Consumer {
                    // A thrown error here only resets the list and the page count, with no message
                    // shown.
                    dongTaibean.postValue(null)
                    setdtages("1")
                })
    }
}
