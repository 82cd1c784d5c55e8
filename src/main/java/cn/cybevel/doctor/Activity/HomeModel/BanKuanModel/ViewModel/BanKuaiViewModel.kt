/*
 * Loads plate lists and, per plate, paged articles, videos and projects through RxHttp, and sends
 * subscribe and follow toggles, publishing every result through LiveData for the screens that
 * observe it. Each request is bound to this view model's scope with life(this). Most loaders read
 * the "isLogin" flag from SPUtil and add a "Bearer" token header only when it is true. The paged
 * loaders post the server's page count to a separate LiveData before they post the records.
 * BanKuaiViewModel(context, activity) must run first, because the token lookup reads mContext,
 * which stays null until then.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.BanKuaiRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiShiPingBean
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiWenZhangBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life
import java.util.ArrayList
import rxhttp.RxHttp

/**
 * Extends ScopeViewModel, which lets every chain below call life(this), so pending requests are
 * tied to this view model's lifetime and not to a screen.
 */
class BanKuaiViewModel : ScopeViewModel(
    Application()
){
    // 设置上下文环境
    private var mContext: Context? = null
    private var ac: Activity? = null
    /**
     * This is an ordinary method that only shares the class name; it is not a constructor. Callers
     * must invoke it before any tokened request, or SPUtil.getToken receives null.
     */
    fun BanKuaiViewModel(context: Context, activity: Activity) {
        this.mContext = context
        this.ac = activity
    }



    /**
     * This holds a plain string for observers. Nothing in this class reads it back.
     */
    private val _Type = MutableLiveData<String>()
    val type: LiveData<String>
        get() = _Type

    /**
     * postValue can be called from any thread. If several values are posted before the main thread
     * runs, observers see only the last one.
     */
    fun SetType(isShow: String) {
        this._Type.postValue(isShow)
    }

    //对外暴露的LiveData

    var plateByPageBean = MutableLiveData<List<PlateGetAllPlateByPageBean.DataData>>()

    /**
     * Both branches call the same endpoint and handle the result the same way. They differ only in
     * the token header, which is added when the stored "isLogin" flag is true and the default
     * false is not used.
     */
    fun getAllPalate() {
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.get(HttpRequest.getAppAllPlate)
                .addHeader("token","Bearer " + SPUtil.getToken(mContext))
                .asClass(PlateGetAllPlateByPageBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("获取所有版块","getAllPalate: ${Gson().toJson(body)}")
                    // A non-success body and a network error both leave plateByPageBean untouched,
                    // so observers keep any earlier list and get no failure signal.
                    if (body.isIsSuccess) {
                        plateByPageBean.postValue(body.data)
                    }
                },{ error -> })

        }else {
            RxHttp.get(HttpRequest.getAppAllPlate)
                .asClass(PlateGetAllPlateByPageBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("获取所有版块","getAllPalate: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        plateByPageBean.postValue(body.data)
                    }
                },{ error -> })
        }
    }


    //决定是否订阅板块
    fun plateSubscribe(id:String,type:String){
        // The same endpoint is hit whether subscribing or unsubscribing; the server decides the
        // new state. Here type only picks the toast text, and no LiveData is updated.
        RxHttp.get(HttpRequest.plateSubscribe+"/"+id)
            .addHeader("token","Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ body ->
                if (body.isIsSuccess){
                    // For example, type "1" with a successful body shows the unsubscribe message,
                    // and any other type shows the subscribe message.
                    if (type == "1"){ //已订阅，取消订阅
                        ToastUtils.show("取消订阅成功！")
                    }else{
                        ToastUtils.show("订阅成功！")
                    }
                }else{
                    ToastUtils.show("订阅失败！")
                }
            },{ error->
                ErrorInfo(error).show()
            })
    }




    // 板块下的文章
    var recordsDataList = MutableLiveData<List<BanKuaiWenZhangBean.DataData.RecordsData>>()

    /**
     * model is wrapped in a one-element list for the request bean. current and size are parsed
     * with toInt, so a non-numeric string throws NumberFormatException on the calling thread
     * before any request is sent.
     */
    fun getArticlePageByPlate(current: String, model: String, size: String) {
        val list: MutableList<String> = ArrayList()
        list.add(model)
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            RxHttp.postJson(HttpRequest.getArticlePageByPlate)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(Gson().toJson(BanKuaiRequestBean(current?.toInt() as Int, list, size?.toInt() as Int)))
                .asClass(BanKuaiWenZhangBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("按板块文章列表","getRecommendArticlePage: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        // The page count is posted before the records, so an observer of
                        // recordsDataList can already compare against recordspspages.
                        val pages = body.data!!.pages!!
                        setrecordspspages(pages)
                        recordsDataList.postValue(body.data!!.records)
                    } else {
                        ToastUtils.show(body.msg)
                        // Both failure paths post null rather than an empty list, so observers
                        // must read null as a failed load and not as an empty page.
                        recordsDataList.postValue(null)
                    }
                },{ error ->
                    recordsDataList.postValue(null)
                })
        }else {
            RxHttp.postJson(HttpRequest.getArticlePageByPlate)
                .addAll(Gson().toJson(BanKuaiRequestBean(current?.toInt() as Int, list, size?.toInt() as Int)))
                .asClass(BanKuaiWenZhangBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("按板块文章列表","getRecommendArticlePage: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        val pages = body.data!!.pages!!
                        setrecordspspages(pages)
                        recordsDataList.postValue(body.data!!.records)
                    } else {
                        ToastUtils.show(body.msg)
                        recordsDataList.postValue(null)
                    }
                },{ error ->
                    recordsDataList.postValue(null)
                })
        }
    }
    //板块下文章列表分页
    private val _recordspspages = MutableLiveData<String>()
    /**
     * The total page count arrives as the server's string. Pagers need to parse it before
     * comparing it with current.
     */
    val recordspspages: LiveData<String>
        get() = _recordspspages

    fun setrecordspspages(isShow: String) {
        this._recordspspages.postValue(isShow)
    }


    // 板块视频列表
    var banKuaiShiPingBean = MutableLiveData<List<BanKuaiShiPingBean.DataData.RecordsData>>()

    /**
     * This mirrors getArticlePageByPlate against the video endpoint, with the same login-dependent
     * header, the same page-count-then-records order and the same null-on-failure rule, here using
     * banKuaiShiPingBean and spspages.
     */
    fun getVideoPageByPlate(current: String, model: String, size: String) {
        val list: MutableList<String> = ArrayList()
        list.add(model)
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)) {
            RxHttp.postJson(HttpRequest.getVideoPageByPlate)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(Gson().toJson(BanKuaiRequestBean(current!!.toInt(), list, size!!.toInt())))
                .asClass(BanKuaiShiPingBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("分页查询视频列表","getRecommendArticlePage: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        val pages = body.data!!.pages!!
                        setspspages(pages)
                        banKuaiShiPingBean.postValue(body.data!!.records)
                    } else {
                        ToastUtils.show(body.msg)
                        banKuaiShiPingBean.postValue(null)
                    }
                },{ error ->
                    banKuaiShiPingBean.postValue(null)
                })
        }else {
            RxHttp.postJson(HttpRequest.getVideoPageByPlate)
                .addAll(Gson().toJson(BanKuaiRequestBean(current!!.toInt(), list, size!!.toInt())))
                .asClass(BanKuaiShiPingBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("分页查询视频列表","getRecommendArticlePage: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        val pages = body.data!!.pages!!
                        setspspages(pages)
                        banKuaiShiPingBean.postValue(body.data!!.records)
                    } else {
                        ToastUtils.show(body.msg)
                        banKuaiShiPingBean.postValue(null)
                    }
                },{ error ->
                    banKuaiShiPingBean.postValue(null)
                })
        }
    }

    //板块视频列表分页
    private val _spspages = MutableLiveData<String>()
    /**
     * This is filled only by getVideoPageByPlate on a successful body.
     */
    val spspages: LiveData<String>
        get() = _spspages

    fun setspspages(isShow: String) {
        this._spspages.postValue(isShow)
    }

    private val _scolltag = MutableLiveData<String>()
    /**
     * This is set only from outside through SetScolltag, and nothing in this class observes it.
     */
    val scolltag: LiveData<String>
        get() = _scolltag

    fun SetScolltag(isShow: String) {
        this._scolltag.postValue(isShow)
    }





    //是否关注作者
    private val _isfocus = MutableLiveData<String>()
    /**
     * This carries the type value that was passed to userInfofocusAuthor, posted only after the
     * server reports success.
     */
    val isfocus: LiveData<String>
        get() = _isfocus

    fun set_isfocus(isShow: String) {
        this._isfocus.postValue(isShow)
    }

    //关注作者
    fun userInfofocusAuthor(authorId:String,type:String,tag:String){
        // The same endpoint toggles following. type "0" means the caller believes the author is
        // already followed, so success shows the unfollow text.
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token","Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ body ->
                if (body.isIsSuccess){
                    if (type == "0"){ // 已关注
                        ToastUtils.show("取消关注成功")
                    }else{ // 未关注
                        ToastUtils.show("关注成功")
                    }
                    // The posted value is the caller's type before the toggle, not a state read
                    // back from the server. Observers must interpret it with that meaning.
                    set_isfocus(type)
                }else{
                    // Server-side failures show the server's msg, while network errors go to
                    // ErrorInfo, so both kinds of failure surface to the user.
                    ToastUtils.show(body.msg)
                }
            },{ error -> ErrorInfo(error).show() })
    }


    //对外暴露的LiveData
    var platetypeByPageBean = MutableLiveData<List<AllPlateTypeByPage.DataData>>()

    /**
     * This request never sends a token, whatever the login flag says. Failure leaves
     * platetypeByPageBean unchanged.
     */
    fun getAllPlateByPage() {
        RxHttp.get(HttpRequest.getAllPlateByPage)
            .asClass(AllPlateTypeByPage::class.java)
            .life(this)
            .subscribe({ body ->
                Log.e("获取所有分类版块","获取所有分类版块: ${Gson().toJson(body)}")
                if (body.isIsSuccess) {
                    platetypeByPageBean.postValue(body.data)
                }
            },{ error -> })
    }

    // 按板块查询项目
    var banKuaiXmBean = MutableLiveData<List<ProjectFindAllBean.DataBean.RecordsBean>>()

    /**
     * Like the other paged loaders, it sends the single-element plate list with current and size
     * parsed by toInt. On success it posts the page count to xmspages, then the records to
     * banKuaiXmBean. On failure it posts null.
     */
    fun getProjectByPlate(current: String, model: String, size: String) {
        val list: MutableList<String> = ArrayList()
        list.add(model)
        if (SPUtil.getBoolean(App.getmInstance(),"isLogin",false)){
            RxHttp.postJson(HttpRequest.getProjectByPlate)
                .addHeader("token","Bearer " + SPUtil.getToken(mContext))
                .addAll(Gson().toJson(BanKuaiRequestBean(current.toInt(), list, size.toInt())))
                .asClass(ProjectFindAllBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("版块项目","getProjectByPlate: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        // Unlike the article and video loaders, data and pages are read without !!
                        // here.
                        val pages = body.data.pages
                        setxmspages(pages)
                        banKuaiXmBean.postValue(body.data.records)
                    } else {
                        ToastUtils.show(body.msg)
                        banKuaiXmBean.postValue(null)
                    }
                },{ error ->
                    banKuaiXmBean.postValue(null)
                })
        }else{
            RxHttp.postJson(HttpRequest.getProjectByPlate)
                .addAll(Gson().toJson(BanKuaiRequestBean(current.toInt(), list, size.toInt())))
                .asClass(ProjectFindAllBean::class.java)
                .life(this)
                .subscribe({ body ->
                    Log.e("版块项目","getProjectByPlate: ${Gson().toJson(body)}")
                    if (body.isIsSuccess) {
                        val pages = body.data.pages
                        setxmspages(pages)
                        banKuaiXmBean.postValue(body.data.records)
                    } else {
                        ToastUtils.show(body.msg)
                        banKuaiXmBean.postValue(null)
                    }
                },{ error ->
                    banKuaiXmBean.postValue(null)
                })
        }
    }

    //板块项目列表分页
    private val _xmspages = MutableLiveData<String>()
    /**
     * This is filled only by getProjectByPlate on a successful body.
     */
    val xmspages: LiveData<String>
        get() = _xmspages

    fun setxmspages(isShow: String) {
        this._xmspages.postValue(isShow)
    }


    // 关注项目状态
    private val _projectisfocus_gz = MutableLiveData<String>()
    /**
     * This is written only by the two project attention calls below, and only after the server
     * reports success.
     */
    val projectisfocus_gz: LiveData<String>
        get() = _projectisfocus_gz

    fun set_projectisfocus_gz(isShow: String) {
        this._projectisfocus_gz.postValue(isShow)
    }

    //关注项目
    fun projectAttentionattention_gz(projectId:String){
        // This call adds the token header unconditionally. A network error is swallowed with no
        // toast and no LiveData update.
        RxHttp.get(HttpRequest.projectAttentionattention + "/" + projectId)
            .addHeader("token","Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ body ->
                if (body.isIsSuccess){
                    ToastUtils.show("关注成功")
                    set_projectisfocus_gz("0")
                }else{
                    ToastUtils.show(body.msg)
                }
            },{ error-> })
    }

    //取消关注项目
    fun projectAttentionunAttention_gz(projectId:String){
        // The endpoint differs from the follow call, but the success handling has the same shape:
        // a toast, then a post to projectisfocus_gz. Network errors are ignored here too.
        RxHttp.get(HttpRequest.projectAttentionunAttention + "/" + projectId)
            .addHeader("token","Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ body ->
                if (body.isIsSuccess){
                    ToastUtils.show("取消关注成功")
                    set_projectisfocus_gz("0")
                }else{
                    ToastUtils.show(body.msg)
                }
            },{ error-> })
    }

    /**
     * This shows the same toasts as plateSubscribe but sends no request and changes no state. type
     * "1" selects the unsubscribe message.
     */
    fun plateSubscribeBaocunBenDi(id:String,type:String){
        if (type == "1"){ //已订阅，取消订阅
            ToastUtils.show("取消订阅成功！")
        }else{
            ToastUtils.show("订阅成功！")
        }
    }


}
