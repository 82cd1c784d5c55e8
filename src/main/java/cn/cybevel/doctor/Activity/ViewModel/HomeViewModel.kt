/*
 * Holds the state behind the home, article, video, plate, project, notice and verification screens
 * as LiveData, and fills it from RxHttp requests. Each fetch adds a Bearer token read through
 * SPUtil and is bound with `.life(this)`. It posts page totals and record lists on success, and
 * null on a failed response or error. A persisted "isLogin" flag picks between token and anonymous
 * variants of the recommendation requests. The HomeViewModel method must run first, since it sets
 * mContext and mPushService. Some calls chain: user info leads to IM login, then profile and
 * offline-push setup; plate subscription reloads the head section; following an author reloads the
 * focus list.
 */
package cn.cybevel.doctor.Activity.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.BanKuaiRequestBean
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.RequestBean.FindByPostRequestBean
import cn.cybevel.doctor.Bean.RequestBean.ProjectfindAllRequestBean
import cn.cybevel.doctor.Bean.RequestBean.RecommendArticlePageRequestBean
import cn.cybevel.doctor.Bean.RequestBean.RecommendVideoPageRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.AddVerifyBean
import cn.cybevel.doctor.Bean.ResponseBean.AppUserInfoBean
import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiShiPingBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBooleanBean
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.Bean.ResponseBean.LoginBean
import cn.cybevel.doctor.Bean.ResponseBean.NoticeSummaryBean
import cn.cybevel.doctor.Bean.ResponseBean.PersonalCenterBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendBean
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.Bean.ResponseBean.VerifyBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.RomUtil
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttp

/**
 * The superclass receives a newly constructed Application rather than the running one, so code
 * here reaches app-wide storage through App.getmInstance() or mContext instead. Each request
 * subscribes with `.life(this)`, so responses are delivered only while this scope is alive.
 */
class HomeViewModel : ScopeViewModel(Application()){

    /**
     * Holds the unread notice total. getNoticeSummary resets it to 0 before each sum, so repeated
     * calls do not add onto the previous total.
     */
    private var nums = 0
    /**
     * Set by HomeViewModel to the application context, or by XSQSectionViewModel to the passed
     * context unchanged; whichever ran last wins. Most token reads and SP writes below pass this
     * value, so before either method runs they receive null.
     */
    private var mContext: Context? = null
    /**
     * Written only through setPersonCenterData, which personCenter calls on a successful response.
     */
    var personCenterData: MutableLiveData<PersonalCenterBean.DataData> = MutableLiveData()
    /**
     * Nothing in this class posts to it except setisfreshogin.
     */
    private var _isfreshlogin = MutableLiveData<String>()
    /**
     * Receives "1" when a user-info, personal-center or token-refresh flow ends, on success and on
     * failure, so observers can stop a pending refresh however the request ended.
     */
    private var _isfresh = MutableLiveData<String>()
    /**
     * The name, sex and imageurl streams are filled together in appUserInfo from the same
     * response, right after the same values are written to SP.
     */
    private var _name = MutableLiveData<String>()
    private var _sex = MutableLiveData<String>()
    private var _imageurl = MutableLiveData<String>()
    /**
     * userinfotoken posts the server's verifyToken, or "" on any failure; toVerify returns early
     * on "", so an observer can hand this value straight to toVerify.
     */
    private var _verifyTokens = MutableLiveData<String>()
    /**
     * Starts false; addVerified posts true only when the server accepts the submission, and false
     * on every other outcome.
     */
    private var _tijiao = MutableLiveData<Boolean>(false)
    /**
     * Obtained in HomeViewModel. appUserInfo dereferences it with `!!` inside a try whose catch is
     * empty, so when it is still null the account and tag binding is skipped and the rest of the
     * login handling continues.
     */
    private var mPushService: CloudPushService? = null
    private var ac: Activity? = null

    /**
     * This is an ordinary method that happens to share the class name, not a constructor. Until a
     * caller invokes it, mContext and mPushService stay null. Requests that read the token or
     * write SP through mContext depend on it being called first.
     */
    fun HomeViewModel(context: Context, activity: Activity) {
        // Keeps the application context rather than the caller's, so mContext is not tied to the
        // lifetime of one screen.
        this.mContext = context.applicationContext
        this.ac = null
        // Must be fetched before appUserInfo's response arrives, because that callback binds the
        // account and tags through it.
        mPushService = PushServiceFactory.getCloudPushService()
        // With "isLogin" set, user info and the personal center are both requested at once and may
        // answer in either order. Otherwise the refresh state is reset and a token refresh is
        // tried; that refresh restores login only by posting the sticky "isLogin" event, not by
        // setting the flag.
        if (SPUtil.getBoolean(
                App.getmInstance(),
                "isLogin",
                false
            )
        )
        {
            //去个人中心数据化
            appUserInfo()
            // Runs without waiting for appUserInfo; both read the same stored token, so a stale
            // token fails both.
            personCenter()
        } else {
            // 进入app设置默认参数
            setisfresh("1")
            // 进入app刷新token
            refreshToken()

        }
        // 获取切换字段
        switchName()
    }

    /**
     * Uses postValue so it is callable from the RxJava callback threads below. When several posts
     * are pending before the main thread runs, observers see only the last one.
     */
    fun setPersonCenterData(data: PersonalCenterBean.DataData) {
        personCenterData.postValue(data)
    }

    /**
     * Read-only views such as this one expose the private MutableLiveData, so only the setters and
     * request callbacks in this class can change it.
     */
    val isfreshlogin: LiveData<String> get() = _isfreshlogin
    fun setisfreshogin(isShow: String) {
        _isfreshlogin.postValue(isShow)
    }

    val isfresh: LiveData<String> get() = _isfresh
    fun setisfresh(isShow: String) {
        _isfresh.postValue(isShow)
    }

    val name: LiveData<String> get() = _name
    fun setName(isShow: String) {
        _name.postValue(isShow)
    }

    val sex: LiveData<String> get() = _sex
    fun setSex(isShow: String) {
        _sex.postValue(isShow)
    }

    val imageurl: LiveData<String> get() = _imageurl
    fun setImageurl(isShow: String) {
        _imageurl.postValue(isShow)
    }

    /**
     * The verify token and `_tijiao` have no public setters; only userinfotoken and addVerified
     * write them.
     */
    val verifyToken: LiveData<String> get() = _verifyTokens
    val tijiao: LiveData<Boolean> get() = _tijiao

    /**
     * 得到用户的登录信息
     */
    fun appUserInfo() {
        // There are three outcomes. On success the profile is stored, "isLogin" is set true, the
        // name, sex and image LiveData are updated and the IM session is set up. On a response
        // without isIsSuccess only "isLogin" is cleared. On a transport or parse error "isLogin"
        // is cleared and refreshToken is tried. Each ends by posting "1" to isfresh.
        RxHttp.get(HttpRequest.appUserInfo)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .asClass(AppUserInfoBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    //绑定推送账号和标签
                    try {
                        // Binds the push account to the user id; the result is only logged, and
                        // failure does not stop the rest of the success path.
                        mPushService!!.bindAccount(data.getData().id, object : CommonCallback {
                            override fun onSuccess(s: String) {
                                Log.e("绑定bindAccount", "onSuccess: $s")
                            }

                            override fun onFailed(errorCode: String, errorMsg: String) {
                                Log.e(
                                    "绑定bindAccount",
                                    "errorCode: $errorCode/errorMsg$errorMsg"
                                )
                            }
                        })
                        // Binds two tags, the user's mobile and id, with the first argument 2 as
                        // given. Success and failure are only logged.
                        mPushService!!.bindTag(
                            2,
                            arrayOf(data.getData().mobile, data.getData().id),
                            null,
                            object : CommonCallback {
                                override fun onSuccess(s: String) {
                                    Log.e("绑定tag", "onSuccess: $s")
                                }

                                override fun onFailed(errorCode: String, errorMsg: String) {
                                    Log.e("绑定tag", "errorCode: $errorCode/errorMsg$errorMsg")
                                }
                            })
                    } catch (e: Exception) {
                    }
                    //存储到sp信息
                    SPUtil.putString(
                        App.getmInstance(),
                        "introduce",
                        data.getData().introduce.toString() + ""
                    )
                    // Every profile field is stored as text by appending "", so numeric or boolean
                    // fields land in SP as their string form. addVerified later overwrites
                    // "isRealName" with "1" under the same key.
                    SPUtil.putString(
                        App.getmInstance(),
                        "isCertification",
                        data.getData().isCertification.toString() + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "isRealName",
                        data.getData().isRealName.toString() + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "gender",
                        data.getData().gender.toString() + ""
                    )
                    SPUtil.putString(App.getmInstance(), "city", data.getData().city.toString() + "")
                    SPUtil.putString(
                        App.getmInstance(),
                        "userId",
                        data.getData().id.toString() + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "name",
                        data.getData().username.toString() + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "photoUrl",
                        data.getData().photoUrl.toString() + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "payPassword",
                        data.getData().payPassword.toString() + ""
                    )
                    // Attaches the user id to crash reports from here on.
                    CrashReport.setUserId(data.getData().id.toString() + "")
                    // The only place in this class that sets "isLogin" to true. refreshToken's
                    // success path does not; it only posts an event.
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", true)
                    // Posted after the SP writes above, so an observer that reads SP on these
                    // changes sees the new values.
                    setName(data.getData().username.toString() + "")
                    setSex(data.getData().gender.toString() + "")
                    setImageurl(data.getData().photoUrl.toString() + "")
                    //腾讯IM登录
                    if (V2TIMManager.getInstance().getLoginStatus() !== 1) {
                        // Runs only when the login status is not 1. The profile and offline-push
                        // config are applied from the success callback, after the login completes;
                        // a login error is only logged.
                        V2TIMManager.getInstance().login(
                            data.getData().id,
                            data.getData().userSig,
                            object : V2TIMCallback {
                                override fun onSuccess() {
                                    IMuserInfo(
                                        data.getData().username.toString() + "", data.getData().photoUrl.toString() + "",
                                        data.getData().gender.toString() + ""
                                    )
                                    setLixianTuisong()
                                }

                                override fun onError(code: Int, desc: String?) {
                                    Log.e("IM", "login onError: $code/$desc")
                                }
                            }
                        )
                    }
                    // Handles a status already equal to 1, where no login call is made and the
                    // callback above does not run, so the profile and push config are applied
                    // directly.
                    if (V2TIMManager.getInstance().getLoginStatus() == 1) {
                        IMuserInfo(
                            data.getData().username.toString() + "", data.getData().photoUrl.toString() + "",
                            data.getData().gender.toString() + ""
                        )
                        setLixianTuisong()
                    }
                    // Posted on this path regardless of whether the IM login above has finished,
                    // since that login reports back asynchronously.
                    setisfresh("1")

                } else {
                    // The server answered without success, so the flag is cleared but no token
                    // refresh is tried, unlike the error branch below.
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", false)
                    setisfresh("1")
                }

            }, {
                // A transport or parse failure clears the flag and tries the refresh token;
                // refreshToken posts "1" again if it also fails.
                SPUtil.putBoolean(App.getmInstance(), "isLogin", false)
                refreshToken()
                setisfresh("1")
            })
    }

    /**
     * Builds the IM self profile from the values appUserInfo stored. The result of setSelfInfo is
     * only logged.
     */
    fun IMuserInfo(name: String, photoUrl: String, gender: String) {
        val info = V2TIMUserFullInfo()
        info.nickname = name// 设置昵称
        info.faceUrl = photoUrl + ""// 设置头像URL
        // Maps gender text to the IM value: "1" gives 1, "2" gives 2, and anything else, for
        // example "0", "null" or "", gives 0.
        if (gender.toString() + "" == "1") {
            info.gender = 1 // 性别
        } else if (gender.toString() + "" == "2") {
            info.gender = 2 // 性别
        } else {
            info.gender = 0
        }
        Log.e("IM", "设置的头像" + info)
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                Log.e("IM", "setSelfInfo onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                Log.e("IM", "setSelfInfo onError: $code/$desc")
            }
        })
    }

    /**
     * 处理个人中心数据
     */
    fun personCenter() {
        // On success it stores the invitation code and work unit through mContext and posts the
        // data and "1". A response without isIsSuccess posts nothing, so isfresh is not reset on
        // that path. A transport error clears "isLogin" and posts "1".
        RxHttp.get(HttpRequest.personCenter)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .asClass(PersonalCenterBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("个人中心", "personCenter: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    // Written through mContext, unlike appUserInfo's writes through
                    // App.getmInstance(), so these keys depend on HomeViewModel or
                    // XSQSectionViewModel having run.
                    SPUtil.putString(mContext, "invitationCode", data.getData().invitationCode)
                    // 获取数据
                    setPersonCenterData(data.getData())
                    // 关闭刷新控件
                    setisfresh("1")
                    // 单位
                    SPUtil.putString(mContext, "workUnit", data.getData().workUnit)
                }
            }, {
                SPUtil.putBoolean(App.getmInstance(), "isLogin", false)
                // 关闭刷新控件
                setisfresh("1")
            })
    }

    /**
     * Fetches the token that toVerify needs to start identity verification. The result reaches
     * observers only through verifyToken, never as a return value.
     */
    fun userinfotoken() {
        RxHttp.get(HttpRequest.userinfotoken)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(VerifyBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("", "userinfotoken: " + Gson().toJson(data))
                // Both failure shapes, an unsuccessful response and a transport error, collapse to
                // "". Observers cannot tell them apart, but toVerify rejects either.
                if (data.isIsSuccess) {
                    _verifyTokens.postValue(data.getData().verifyToken)
                } else {
                    _verifyTokens.postValue("")
                }
            }, { e ->
                Log.e("认证", "userinfotoken: $e")
                _verifyTokens.postValue("")
            })
    }

    /**
     * Called by toVerify after a passing audit. On success it posts true, records "isRealName" as
     * "1" locally without waiting for a refreshed profile, and shows a toast; every failure posts
     * false.
     */
    fun addVerified() {
        RxHttp.get(HttpRequest.addVerified)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(AddVerifyBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    _tijiao.postValue(true)
                    SPUtil.putString(App.getmInstance(), "isRealName", "1")
                    ToastUtils.show("实名信息提交完成！，请等待审核")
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
     * 首页推荐
     */
    //总页数
    private val _recordspspages = MutableLiveData<String>()
    /**
     * Total page count of the home recommended article list, stored as the server's string.
     */
    val recordspspages: LiveData<String> get() = _recordspspages
    fun setrecordspspages(isShow: String) {
        _recordspspages.postValue(isShow)
    }

    //总数据
    var recordsDataList: MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>> =
        MutableLiveData()

    //获取推荐文章列表
    fun getRecommendArticlePage(current: String, model: String?, size: String) {
        // Picks one of three requests. Logged in, it sends the token with an empty modelDTO.
        // Logged out with stored plate ids, it fills plateList and sends no token. Logged out
        // without them, it sends the empty modelDTO, also with no token. `current` and `size` are
        // parsed with toInt, so a non-numeric value throws before any request starts.
        val modelDTO: RecommendArticlePageRequestBean.ModelDTO =
            RecommendArticlePageRequestBean.ModelDTO()
        //之前是否登录
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            //现在是否登录
            Log.e(
                "推荐文章列表,登录时候请求参数",
                "" + Gson().toJson(
                    RecommendArticlePageRequestBean(
                        current.toInt(),
                        modelDTO,
                        size.toInt()
                    )
                )
            )
            // The request bean is serialized to JSON and its fields added as the body through
            // addAll; the same bean is built separately above for the log line.
            RxHttp.postJson(HttpRequest.RecommendArticlePage)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(
                    Gson().toJson(
                        RecommendArticlePageRequestBean(
                            current.toInt(),
                            modelDTO,
                            size.toInt()
                        )
                    )
                )
                .asClass(RecommendArticleBean::class.java)
                .life(this)
                .subscribe({ data ->
                    Log.e("推荐文章列表", "getRecommendArticlePage: " + Gson().toJson(data))
                    // Pages are posted before records, so an observer of recordsDataList can
                    // already read the new total from recordspspages.
                    if (data.isIsSuccess) {
                        setrecordspspages(data.data.pages)
                        recordsDataList.postValue(data.data.records)

                    } else {
                        // A null list marks failure, separate from an empty successful page, so
                        // observers must handle null.
                        recordsDataList.postValue(null)
                    }

                }, {
                    recordsDataList.postValue(null)
                })
        } else {
            //现在不是登录状态
            //获取本地的板块数据
            if (SPUtil.getbkidall(App.getmInstance()).toString().isNotEmpty()) {
                // Read again after the emptiness check, which went through toString on the same
                // call.
                var s =  SPUtil.getbkidall(App.getmInstance());
                // Splits the comma-separated plate ids, for example "3,7" into ["3", "7"]; a
                // trailing comma such as "3,7," adds an empty third entry.
                modelDTO.setPlateList(s.split(",") as MutableList<String>)
                Log.e(
                    "推荐文章列表,没登录时候，有板块数据请求参数",
                    "" + Gson().toJson(
                        RecommendArticlePageRequestBean(
                            current.toInt(),
                            modelDTO,
                            size.toInt()
                        )
                    )
                )
                // Same endpoint as the logged-in branch but without a token header, filtered only
                // by the stored plate list.
                RxHttp.postJson(HttpRequest.RecommendArticlePage)
                    .addAll(
                        Gson().toJson(
                            RecommendArticlePageRequestBean(
                                current.toInt(),
                                modelDTO,
                                size.toInt()
                            )
                        )
                    )
                    .asClass(RecommendArticleBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("推荐文章列表", "getRecommendArticlePage: " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setrecordspspages(data.data.pages)
                            recordsDataList.postValue(data.data.records)

                        } else {
                            recordsDataList.postValue(null)
                        }

                    }, {
                        recordsDataList.postValue(null)
                    })
            } else {
                // 没有板块数据
                Log.e(
                    "推荐文章列表,没登录时候，没板块数据请求参数",
                    "" + Gson().toJson(
                        RecommendArticlePageRequestBean(
                            current.toInt(),
                            modelDTO,
                            size.toInt()
                        )
                    )
                )
                // Anonymous request with an empty modelDTO, so no plate filter is sent.
                RxHttp.postJson(HttpRequest.RecommendArticlePage)
                    .addAll(
                        Gson().toJson(
                            RecommendArticlePageRequestBean(
                                current.toInt(),
                                modelDTO,
                                size.toInt()
                            )
                        )
                    )
                    .asClass(RecommendArticleBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("推荐文章列表", "getRecommendArticlePage: " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setrecordspspages(data.data.pages)
                            recordsDataList.postValue(data.data.records)

                        } else {
                            recordsDataList.postValue(null)
                        }

                    }, {
                        recordsDataList.postValue(null)
                    })
            }
        }
    }

    // 关注作者
    private val _isfocus = MutableLiveData<String>()
    /**
     * Last follow state reported by userInfofocusAuthor, as the caller's `type` string.
     */
    val isfocus: LiveData<String> get() = _isfocus
    fun set_isfocus(isShow: String) {
        _isfocus.postValue(isShow)
    }

    /**
     * The same GET is sent for follow and unfollow, and `type` is not part of the request. It only
     * chooses the toast and the value posted: "0" shows the unfollow message and posts "0", any
     * other value shows the follow message and posts that value.
     */
    fun userInfofocusAuthor(
        authorId: String, type: String,
        tag: String
    ) {
        // The author id is appended as a path segment, so an id containing "/" changes the path.
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    if (type.equals("0")) {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    set_isfocus(type)
                } else {
                    // Shows the server's own message when the call answers without success;
                    // transport errors go to ErrorInfo instead.
                    ToastUtils.show(data.msg)
                }
            }, { e ->
                ErrorInfo(e).show()
            })
    }

    /**
     * 关注
     */
    //总页数
    private val _attentionpages = MutableLiveData<String>()
    /**
     * Total pages of the followed-article list, set only by getFocusArticlePage.
     */
    val attentionpages: LiveData<String> get() = _attentionpages
    fun setattentionpages(isShow: String) {
        _attentionpages.postValue(isShow)
    }

    //总数据
    var attentionDataList: MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>> =
        MutableLiveData()

    //获取关注文章列表
    fun getFocusArticlePage(current: String, model: String, size: String) {
        // `model` is passed into BaseRequestBean as given, with the parsed page number and size. A
        // failure posts null to attentionDataList and leaves attentionpages unchanged.
        RxHttp.postJson(HttpRequest.FocusArticlePage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(RecommendArticleBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    setattentionpages(data.data.pages)
                    attentionDataList.postValue(data.data.records)
                } else {
                    attentionDataList.postValue(null)
                }
            }, {
                attentionDataList.postValue(null)
            })
    }

    // 关注作者
    private val _attentionisfocus = MutableLiveData<String>()
    /**
     * Follow state for the attention screen, kept apart from isfocus and plateisfocus so each
     * screen observes only its own changes.
     */
    val attentionisfocus: LiveData<String> get() = _attentionisfocus
    fun set_attentionisfocus(isShow: String) {
        _attentionisfocus.postValue(isShow)
    }

    /**
     * Same follow/unfollow call as userInfofocusAuthor, but it posts to attentionisfocus and then
     * reloads the followed-user list, page "1", model "0", size "7", with the caller's tag. When
     * the tag is not "tuijian", that reload also refreshes the focus articles and recommended
     * authors.
     */
    fun userInfofocusAuthor_attentions(
        authorId: String, type: String,
        tag: String
    ) {
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    if (type.equals("0")) {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    //关注的状态
                    set_attentionisfocus(type)
                    // 刷新关注列表
                    getuserFocus("1", "0", "7", tag)


                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->
                ErrorInfo(e).show()
            })
    }

    //总数据
    var recordsDataList_atten: MutableLiveData<List<UserFocusBean.DataData.RecordsData>> =
        MutableLiveData()

    //获取关注用户列表
    fun getuserFocus(current: String, model: String, size: String, tag: String) {
        // Always posts the records on success. Only when tag is not "tuijian" does it also post
        // the page total and start getFocusArticlePage page "1" size "10" and
        // appGetRecommendAuthor. For example, tag "tuijian" updates recordsDataList_atten alone.
        // The three-argument overload below writes to other LiveData.
        RxHttp.postJson(HttpRequest.userFocus)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(UserFocusBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    //设置关注列表数据
                    recordsDataList_atten.postValue(data.data.records)
                    //推荐作者界面
                    if (tag.toString() != "tuijian") {
                        //设置关注列表总页数
                        setattentionheadpagespages(data.data.pages)
                        //设置关注界面的关注文章列表
                        getFocusArticlePage("1", "1", "10")
                        //设置关注界面的推荐作者
                        appGetRecommendAuthor()
                    }

                } else {
                    recordsDataList_atten.postValue(null)
                }
            }, {
                recordsDataList_atten.postValue(null)
            })
    }

    private val _attentionheadpages = MutableLiveData<String>()
    val attentionheadpages: LiveData<String> get() = _attentionheadpages
    fun setattentionheadpagespages(isShow: String) {
        _attentionheadpages.postValue(isShow)
    }

    /**
     * Written only by appGetRecommendAuthor on success; failures leave the previous list in place.
     */
    var RecommendAuthorDataList: MutableLiveData<List<RecommendBean.DataData>> = MutableLiveData()

    //获取关注页面的推荐作者列表
    fun appGetRecommendAuthor() {
        // The fixed "/5" path suffix goes to the endpoint as is. The error handler is empty, and a
        // response without isIsSuccess posts nothing, so observers get no signal of failure.
        RxHttp.get(HttpRequest.appGetRecommendAuthor + "/5")
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(RecommendBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    RecommendAuthorDataList.postValue(data.data)
                }
            }, { e -> })
    }

    /**
     * 标签头部
     */
    fun XSQSectionViewModel(context: Context, activity: Activity) {
        // Replaces mContext with the given context unchanged, not its application context, so
        // later SP reads and writes in this class use that context until HomeViewModel runs again.
        this.mContext = context
        this.ac = activity
    }

    /*
    获取板块的头部集合
     */
    var headDataListSection: MutableLiveData<List<PlateGetMyPlateBean.DataData>> =
        MutableLiveData()

    //获取数据
    fun getHeadSection() {
        // On success a synthetic entry with id "0" and name "全部版块" is inserted at index 0 of the
        // returned list before posting. "isFowllowBanKuai" becomes "1" only if the list then holds
        // more than that entry. For example, an empty server list gives size 1 and "0", while two
        // plates give size 3 and "1".
        RxHttp.get(HttpRequest.plategetSubscribePlate)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(PlateGetMyPlateBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("获取我关注的版块", "getHeadSection: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    val dataData = PlateGetMyPlateBean.DataData()
                    dataData.setId("0")
                    dataData.setPlateName("全部版块")
                    // The insert mutates the response list and must come before the size check,
                    // which counts the synthetic entry.
                    data.data.add(0, dataData)
                    headDataListSection.postValue(data.data)
                    if (data.data.size > 1) {
                        //我订阅了版块
                        SPUtil.putString(mContext, "isFowllowBanKuai", "1")
                    } else {
                        SPUtil.putString(mContext, "isFowllowBanKuai", "0")
                    }
                } else {
                    // Failure posts null and also clears the subscription flag, so a failed reload
                    // reads as "not subscribed".
                    headDataListSection.postValue(null)
                    SPUtil.putString(mContext, "isFowllowBanKuai", "0")
                }
            }, {
                headDataListSection.postValue(null)
                SPUtil.putString(mContext, "isFowllowBanKuai", "0")
            })
    }


    /*
    板块 文章列表数据
     */
    //总页数
    private val _platepages = MutableLiveData<String>()
    /**
     * Total pages of the plate article list, set only by getPlateRecommendArticlePage.
     */
    val platepages: LiveData<String> get() = _platepages
    fun setplatepages(isShow: String) {
        _platepages.postValue(isShow)
    }

    //总数据
    var plateDataList: MutableLiveData<List<RecommendArticleBean.DataBean.RecordsBean>> =
        MutableLiveData()

    //获取推荐文章列表
    fun getPlateRecommendArticlePage(current: String, model: String, size: String) {
        // Always sends the token and the caller's `model` as given, with no login-state branching,
        // unlike getRecommendArticlePage.
        RxHttp.postJson(HttpRequest.PlateRecommendArticlePage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(RecommendArticleBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("按版块推荐文章", "getRecommendArticlePage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    setplatepages(data.data.pages)
                    plateDataList.postValue(data.data.records)
                } else {
                    plateDataList.postValue(null)
                }
            }, {
                plateDataList.postValue(null)
            })
    }

    // 关注作者
    private val _plateisfocus = MutableLiveData<String>()
    /**
     * Follow state for the plate screen, posted only by userInfofocusAuthor_pla.
     */
    val plateisfocus: LiveData<String> get() = _plateisfocus
    fun set_plateisfocus(isShow: String) {
        _plateisfocus.postValue(isShow)
    }

    /**
     * Same GET and toast rule as userInfofocusAuthor; it differs only in posting to plateisfocus,
     * and it has no list reload.
     */
    fun userInfofocusAuthor_pla(authorId: String, type: String, tag: String) {
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    if (type.equals("0")) {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    set_plateisfocus(type)

                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->
                ErrorInfo(e).show()
            })
    }

    //  取消/板块订阅
    fun plateSubscribe(id: String, type: String) {
        // One GET serves both subscribe and unsubscribe; `type` only picks the toast, with "1"
        // showing the unsubscribe message. A successful call reloads the head section, which also
        // rewrites "isFowllowBanKuai". Transport errors are silent.
        RxHttp.get(HttpRequest.plateSubscribe + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    //重新获取板块关键词
                    getHeadSection()
                    //type: String当前是啥状态，0表示订阅，1表示取关
                    if (type.equals("1")) {
                        ToastUtils.show("取消订阅成功！")
                    } else {
                        ToastUtils.show("订阅成功！")
                    }
                } else {
                    ToastUtils.show("订阅失败！")
                }
            }, { e ->
            })
    }

    // 获取推荐版块
    var plateByPageBean: MutableLiveData<List<PlateGetAllPlateByPageBean.DataData>> =
        MutableLiveData()

    /**
     * Requests the endpoint with a fixed "/4" suffix. Only success updates plateByPageBean;
     * failures leave it as it was and show nothing.
     */
    fun getRecommendPlateByPage() {
        Log.e("获取推荐版块", "getRecommendArticlePage: ")
        RxHttp.get(HttpRequest.getRecommendPlateByPage + "/4")
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(PlateGetAllPlateByPageBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("获取推荐版块", "getRecommendArticlePage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    plateByPageBean.postValue(data.data)
                }
            }, {})
    }

    /**
     * 视频
     */
    //总页数
    private val _recordspspages_sp = MutableLiveData<String>()
    /**
     * Total pages of the recommended video list, paired with dataListRecommend.
     */
    val recordspspages_sp: LiveData<String> get() = _recordspspages_sp
    fun setrecordspspages_sp(isShow: String) {
        _recordspspages_sp.postValue(isShow)
    }

    //总数据
    var dataListRecommend: MutableLiveData<List<RecommendVideoBean.DataBean.RecordsBean>> =
        MutableLiveData()

    /**
     * Uses the same three branches as getRecommendArticlePage: token with an empty modelDTO, no
     * token with stored plate ids, or no token and no filter. The results go to recordspspages_sp
     * and dataListRecommend, with null on any failure.
     */
    fun getRecommendVideoPage(current: String, model: String, size: String) {
        //首页是否登录
        val modelDTO: RecommendVideoPageRequestBean.ModelDTO = RecommendVideoPageRequestBean.ModelDTO()
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            Log.e(
                "推荐视频列表,登录时候请求参数",
                "" + Gson().toJson(RecommendVideoPageRequestBean(current.toInt(), modelDTO, size.toInt()))
            )
            RxHttp.postJson(HttpRequest.getRecommendVideoPage)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(
                    Gson().toJson(
                        RecommendVideoPageRequestBean(
                            current.toInt(),
                            modelDTO,
                            size.toInt()
                        )
                    )
                )
                .asClass(RecommendVideoBean::class.java)
                .life(this)
                .subscribe({ data ->
                    Log.e("推荐视频列表", ": " + Gson().toJson(data))
                    if (data.isIsSuccess) {
                        setrecordspspages_sp(data.data.pages)
                        dataListRecommend.postValue(data.data.records)
                    } else {
                        dataListRecommend.postValue(null)
                    }

                }, {
                    dataListRecommend.postValue(null)
                })
        } else {
            //现在不是登录状态
            //获取本地的板块数据
            if (SPUtil.getbkidall(App.getmInstance()).toString().isNotEmpty()) {
                var s =  SPUtil.getbkidall(App.getmInstance());
                // Same comma split as for articles: stored "3,7" becomes plateList ["3", "7"].
                modelDTO.setPlateList(s.split(",") as MutableList<String>)
                Log.e(
                    "推荐视频列表,没登录时候，有板块数据请求参数",
                    "" + Gson().toJson(RecommendVideoPageRequestBean(current.toInt(), modelDTO, size.toInt()))
                )
                // Anonymous request filtered by the stored plates.
                RxHttp.postJson(HttpRequest.getRecommendVideoPage)
                    .addAll(
                        Gson().toJson(
                            RecommendVideoPageRequestBean(
                                current.toInt(),
                                modelDTO,
                                size.toInt()
                            )
                        )
                    )
                    .asClass(RecommendVideoBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("推荐文章列表", "getRecommendArticlePage: " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setrecordspspages_sp(data.data.pages)
                            dataListRecommend.postValue(data.data.records)

                        } else {
                            dataListRecommend.postValue(null)
                        }

                    }, {
                        dataListRecommend.postValue(null)
                    })
            } else {
                // 没有板块数据
                Log.e(
                    "推荐视频列表,没登录时候，没板块数据请求参数",
                    "" + Gson().toJson(
                        RecommendVideoPageRequestBean(
                            current.toInt(),
                            modelDTO,
                            size.toInt()
                        )
                    )
                )
                // Anonymous request with no plate filter.
                RxHttp.postJson(HttpRequest.getRecommendVideoPage)
                    .addAll(
                        Gson().toJson(
                            RecommendVideoPageRequestBean(
                                current.toInt(),
                                modelDTO,
                                size.toInt()
                            )
                        )
                    )
                    .asClass(RecommendVideoBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("推荐视频列表", "getRecommendVideoPage: " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setrecordspspages_sp(data.data.pages)
                            dataListRecommend.postValue(data.data.records)

                        } else {
                            dataListRecommend.postValue(null)
                        }

                    }, {
                        dataListRecommend.postValue(null)
                    })
            }
        }
    }

    //总页数
    private val _recordspspages_spgz = MutableLiveData<String>()
    /**
     * Total pages of the followed-video list, set only by getAttentionVideoPage.
     */
    val recordspspages_spgz: LiveData<String> get() = _recordspspages_spgz
    fun setrecordspspages_spgz(isShow: String) {
        _recordspspages_spgz.postValue(isShow)
    }

    //总数据
    var dataListAttention: MutableLiveData<List<RecommendVideoBean.DataBean.RecordsBean>> =
        MutableLiveData()

    fun getAttentionVideoPage(current: String, model: String, size: String) {
        // Always sends the token. Success posts the page total and the records, and any failure
        // posts null to dataListAttention.
        RxHttp.postJson(HttpRequest.getFocusVideoPage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(RecommendVideoBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("关注视频列表", "getRecommendVideoPage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    setrecordspspages_spgz(data.data.pages)
                    dataListAttention.postValue(data.data.records)

                } else {
                    dataListAttention.postValue(null)
                }

            }, {
                dataListAttention.postValue(null)
            })
    }

    // 关注视频的关注用户
    fun getuserFocus(current: String, model: String, size: String) {
        // Overload used by the video screen. It posts the page total to attentionheadpages_spgz
        // and the records to recordsDataList_spgz and chains no further requests, unlike the
        // four-argument version.
        RxHttp.postJson(HttpRequest.userFocus)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(UserFocusBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("我的关注列表", "getRecommendArticlePage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    //设置关注列表总页数
                    setattentionheadpagespages_spgz(data.data.pages)
                    //设置关注的用户列表
                    recordsDataList_spgz.postValue(data.data.records)
                } else {
                    recordsDataList_spgz.postValue(null)

                }
            }, {
                recordsDataList_spgz.postValue(null)
            })
    }

    //总数据
    var recordsDataList_spgz: MutableLiveData<List<UserFocusBean.DataData.RecordsData>> =
        MutableLiveData()

    //关注作者的总页数
    private val _attentionheadpages_spgz = MutableLiveData<String>()
    /**
     * Set only by the three-argument getuserFocus, independent of attentionheadpages.
     */
    val attentionheadpages_spgz: LiveData<String> get() = _attentionheadpages_spgz
    fun setattentionheadpagespages_spgz(isShow: String) {
        _attentionheadpages_spgz.postValue(isShow)
    }

    /**
     * 关注项目
     */
    //总页数
    private val _projectpages = MutableLiveData<String>()
    /**
     * Total pages of the recommended project list.
     */
    val projectpages: LiveData<String> get() = _projectpages
    fun setprojectpages(isShow: String) {
        _projectpages.postValue(isShow)
    }

    //总数据
    var dataListProject: MutableLiveData<List<ProjectFindAllBean.DataBean.RecordsBean>> =
        MutableLiveData()

    //获取推荐项目列表
    fun getProjectfindAll(current: Int, model: Int) {
        // The page size is fixed at 10 whatever the caller shows. Logged in, it sends the token
        // and an empty modelDTO; logged out, it sends no token and, when plate ids are stored,
        // their comma-split list as the filter.
        val modelDTO: ProjectfindAllRequestBean.ModelDTO = ProjectfindAllRequestBean.ModelDTO()
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            Log.e(
                "推荐项目列表,登录时候请求参数",
                "" + Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10))
            )
            RxHttp.postJson(HttpRequest.projectfindAll)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .addAll(Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10)))
                .asClass(ProjectFindAllBean::class.java)
                .life(this)
                .subscribe({ data ->
                    Log.e("项目", ": " + Gson().toJson(data))
                    if (data.isIsSuccess) {
                        setprojectpages(data.data.pages)
                        dataListProject.postValue(data.data.records)
                    } else {
                        dataListProject.postValue(null)
                    }
                }, {
                    dataListProject.postValue(null)
                })
        } else {
            //现在不是登录状态
            //有板块数据没
            //获取本地的板块数据
            if (SPUtil.getbkidall(App.getmInstance()).toString().isNotEmpty()) {
                var s =  SPUtil.getbkidall(App.getmInstance());
                // Example: stored "3,7" becomes plateList ["3", "7"] before the anonymous request.
                modelDTO.setPlateList(s.split(",") as MutableList<String>)
                Log.e(
                    "推荐项目列表,没登录时候，有板块数据请求参数",
                    "" + Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10))
                )
                RxHttp.postJson(HttpRequest.projectfindAll)
                    .addAll(Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10)))
                    .asClass(ProjectFindAllBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("项目", ": " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setprojectpages(data.data.pages)
                            dataListProject.postValue(data.data.records)
                        } else {
                            dataListProject.postValue(null)
                        }
                    }, {
                        dataListProject.postValue(null)
                    })
            } else {
                //没有板块数据
                Log.e(
                    "推荐项目列表,没登录时候，无板块数据请求参数",
                    "" + Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10))
                )
                RxHttp.postJson(HttpRequest.projectfindAll)
                    .addAll(Gson().toJson(ProjectfindAllRequestBean(current, modelDTO, 10)))
                    .asClass(ProjectFindAllBean::class.java)
                    .life(this)
                    .subscribe({ data ->
                        Log.e("项目无token", "getRecommendArticlePage: " + Gson().toJson(data))
                        if (data.isIsSuccess) {
                            setprojectpages(data.data.pages)
                            dataListProject.postValue(data.data.records)
                        } else {
                            dataListProject.postValue(null)
                        }
                    }, {
                        dataListProject.postValue(null)
                    })
            }
        }
    }

    // 项目
    fun projectAttentionattention(projectId: String) {
        // On success it posts "1" to projectisfocus and "0" to projectisfocus_gz. The unfollow
        // call below also posts "0" there, so observers of projectisfocus_gz are notified of
        // either change.
        RxHttp.get(HttpRequest.projectAttentionattention + "/" + projectId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    ToastUtils.show("关注成功")
                    set_projectisfocus("1")
                    set_projectisfocus_gz("0")
                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->
                ErrorInfo(e).show()
            })
    }

    //取消项目关注
    fun projectAttentionunAttention(projectId: String) {
        // Posts "0" to both project focus streams. Errors go to ErrorInfo, unlike the `_gz`
        // variants, whose error handlers are empty.
        RxHttp.get(HttpRequest.projectAttentionunAttention + "/" + projectId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    ToastUtils.show("取消关注成功")
                    set_projectisfocus("0")
                    set_projectisfocus_gz("0")
                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->
                ErrorInfo(e).show()
            })
    }

    // 关注项目
    //关注状态
    private val _projectisfocus = MutableLiveData<String>()
    /**
     * Holds "1" after a follow and "0" after an unfollow made through the two calls above.
     */
    val projectisfocus: LiveData<String> get() = _projectisfocus
    fun set_projectisfocus(isShow: String) {
        _projectisfocus.postValue(isShow)
    }

    // 关注
    // 关注项目
    //总数据
    var dataListProject_gz: MutableLiveData<List<ProjectFindAllBean.DataBean.RecordsBean>> =
        MutableLiveData()

    //总页数
    private val _projectpages_gz = MutableLiveData<String>()
    /**
     * Total pages of the followed-project list.
     */
    val projectpages_gz: LiveData<String> get() = _projectpages_gz
    fun setprojectpages_gz(isShow: String) {
        _projectpages_gz.postValue(isShow)
    }

    /**
     * Sends a null modelDTO with a fixed page size of 10 and the token. Success posts pages and
     * records, and any failure posts null.
     */
    fun getprojectAttention(current: Int, model: Int) {
        RxHttp.postJson(HttpRequest.projectAttention)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(ProjectfindAllRequestBean(current, null, 10)))
            .asClass(ProjectFindAllBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("关注项目", "getRecommendArticlePage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    setprojectpages_gz(data.data.pages)
                    dataListProject_gz.postValue(data.data.records)
                } else {
                    dataListProject_gz.postValue(null)
                }
            }, { e ->
                dataListProject_gz.postValue(null)
            })
    }

    // 项目
    fun projectAttentionattention_gz(projectId: String) {
        // Same follow endpoint as projectAttentionattention, but it posts only projectisfocus_gz
        // and stays silent on transport errors.
        RxHttp.get(HttpRequest.projectAttentionattention + "/" + projectId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    ToastUtils.show("关注成功")
                    set_projectisfocus_gz("0")
                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->

            })
    }

    //取消项目关注
    fun projectAttentionunAttention_gz(projectId: String) {
        // Same unfollow endpoint, posting only projectisfocus_gz on success, with silent transport
        // errors.
        RxHttp.get(HttpRequest.projectAttentionunAttention + "/" + projectId)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    ToastUtils.show("取消关注成功")
                    set_projectisfocus_gz("0")
                } else {
                    ToastUtils.show(data.msg)
                }
            }, { e ->
            })
    }

    private val _projectisfocus_gz = MutableLiveData<String>()
    /**
     * Receives "0" from all four project follow and unfollow calls on success and from nothing
     * else in this class.
     */
    val projectisfocus_gz: LiveData<String> get() = _projectisfocus_gz
    fun set_projectisfocus_gz(isShow: String) {
        _projectisfocus_gz.postValue(isShow)
    }

    //消息
    private val _unreadmessage = MutableLiveData<String>()
    val unreadmessage: LiveData<String> get() = _unreadmessage
    /**
     * Both values go through postValue. When the two posts are still pending together, observers
     * receive only `num`.
     */
    fun unreadmessage(num: String) {
        _unreadmessage.postValue("0")
        _unreadmessage.postValue(num)
    }

    /**
     * Runs only while "isLogin" is set. On success it sums every entry's notice number and posts
     * the total as text; for example counts "3", "0" and "5" post "8". A count that toInt cannot
     * parse throws inside the success handler, and the empty error handler then posts nothing.
     */
    fun getNoticeSummary() {
        if (SPUtil.getBoolean(
                App.getmInstance(),
                "isLogin",
                false
            )
        )
        {
            RxHttp.get(HttpRequest.noticeSummary)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .asClass(NoticeSummaryBean::class.java)
                .life(this)
                .subscribe({ data ->
                    Log.e("APP通知汇总统计", Gson().toJson(data))
                    if (data.isIsSuccess) {
                        // Reset before summing, because nums is a field that keeps the previous
                        // call's total.
                        nums = 0
                        for (bean in data.data.noticeOptList) {
                            nums += bean.getNoticeNum().toInt()
                        }
                        unreadmessage(nums.toString() + "")
                    }
                }, {})
        }


    }


    /**
     * Needs a non-empty token, normally the one userinfotoken posted. It returns with a toast on
     * "". Otherwise it starts verification and reacts once the SDK reports a result.
     */
    fun toVerify(verifyToken: String) {
        if (verifyToken.isEmpty()) {
            ToastUtils.show("请求认证token异常，请重试")
            return
        }
        ToastUtils.show("请稍等 ，正在载入认证中！！！")
        //开始认证
        RPVerify.start(App.getmInstance(),
            verifyToken,
            object : RPEventListener() {
                override fun onFinish(
                    auditResult: RPResult,
                    code: String, msg: String ) {
                    Log.e(
                        "实体认证",
                        "onFinish: auditResult$auditResult" + "错误码" + code
                    )
                    // Only a passing audit submits the result through addVerified. A failed audit
                    // does nothing visible, and an unfinished one shows a message for the listed
                    // codes.
                    if (auditResult == RPResult.AUDIT_PASS) {
                        addVerified()
                    } else if (auditResult == RPResult.AUDIT_FAIL) {    //认证不通过
                    } else if (auditResult == RPResult.AUDIT_NOT) { //未认证
                        // The `when` has no else, so any code not listed here shows no message.
                        when (code) {
                            "-30" -> ToastUtils.show("网络链接错误、网络请求失败。需要您检查网络并关闭代理")
                            "-60" -> ToastUtils.show("手机的本地时间和网络时间不同步")
                            "-10" -> ToastUtils.show("无摄像头权限、当前手机不支持端活体算法")
                            "3101" -> ToastUtils.show("用户姓名身份证实名校验不匹配")
                            "3001" -> ToastUtils.show("认证token无效或已过期")
                        }
                    }
                }
            })
    }

    //查询公告信息
    var data: MutableLiveData<List<FindByPostBean.DataBean>> = MutableLiveData()

    /**
     * Sends the literal header "Bearer test" instead of a stored token, so this request does not
     * depend on login state or mContext.
     */
    fun findByPost(type: String) {
        RxHttp.postJson(HttpRequest.findByPost)
            .addHeader("token", "Bearer test")
            .addAll(Gson().toJson(FindByPostRequestBean(type)))
            .asClass(FindByPostBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("查询公告信息", ""+Gson().toJson(data))
                if (data.isIsSuccess) {
                    // The lambda parameter is also named data and shadows the field, so
                    // `this.data` is needed to reach the LiveData.
                    this.data.postValue(data.data)
                } else {
                    this.data.postValue(null)
                }
            }, { e ->
            })
    }

    /**
     * 按板块话题  视频列表
     */
    //总页数
    private val _spspages = MutableLiveData<String>()
    /**
     * Total pages of the plate video list, paired with banKuaiShiPingBean.
     */
    val spspages: LiveData<String> get() = _spspages
    fun setspspages(isShow: String) {
        _spspages.postValue(isShow)
    }

    //总数据
    var banKuaiShiPingBean: MutableLiveData<List<BanKuaiShiPingBean.DataData.RecordsData>> =
        MutableLiveData()

    fun getPlateRecommendVideoPage(current: String, model: String, size: String) {
        // Always sends the token and the caller's `model` as given. Success posts pages and
        // records, and any failure posts null.
        RxHttp.postJson(HttpRequest.getPlateRecommendVideoPage)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(BanKuaiShiPingBean::class.java)
            .life(this)
            .subscribe({ data ->
                Log.e("分页查询视频列表", "getRecommendArticlePage: " + Gson().toJson(data))
                if (data.isIsSuccess) {
                    setspspages(data.data.pages)
                    banKuaiShiPingBean.postValue(data.data.records)
                } else {
                    banKuaiShiPingBean.postValue(null)
                }
            }, { e -> banKuaiShiPingBean.postValue(null) })
    }

    /***
     * 刷新token
     */
    fun refreshToken() {
        Log.e("mobile", "mobile: " + SPUtil.getUserPhone(App.getmInstance()))
        Log.e("grantType", "refresh_token")
        // Sends grant type "refresh_token" with the stored mobile and refresh token, and the other
        // login fields empty. Success saves the new token, refresh token and type, then posts a
        // sticky "isLogin" event that subscribers registering later still receive. It never sets
        // the "isLogin" flag itself. Failure clears the flag and posts "1" to isfresh.
        RxHttp.postJson(HttpRequest.login)
            .add("grantType", "refresh_token")
            .add("mobile", SPUtil.getUserPhone(App.getmInstance()))
            .add("password", "")
            .add("refreshToken", SPUtil.getrefreshToken(App.getmInstance()))
            .add("wxCode", "")
            .add("operatorToken", "")
            .add("appId", "")
            .add("appKey", "")
            .add("code", "")

            .asClass(LoginBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    // Written before the event is posted, so a subscriber that reacts by issuing
                    // requests already reads the new token.
                    SPUtil.putString(App.getmInstance(), "token", data.data.token + "")
                    SPUtil.putString(
                        App.getmInstance(),
                        "refreshToken",
                        data.data.refreshToken + ""
                    )
                    SPUtil.putString(
                        App.getmInstance(),
                        "tokenType",
                        data.data.tokenType + ""
                    )
                    // 发送事件通知
                    EventBus.getDefault().postSticky("isLogin")
                }
            }, { e ->
                try {

                    // 刷新失败就需要去登录了
                    SPUtil.putBoolean(App.getmInstance(), "isLogin", false)
                    // 隐藏刷新控件
                    setisfresh("1")
                } catch (e: Exception) {
                }
            })
    }

    // 板块下的行医课堂
    //总页数
    private val _xmspages = MutableLiveData<String>()
    /**
     * Total pages of the plate project list, paired with banKuaiXmBean.
     */
    val xmspages: LiveData<String> get() = _xmspages
    fun setxmspages(isShow: String) {
        _xmspages.postValue(isShow)
    }

    //总数据
    var banKuaiXmBean: MutableLiveData<List<ProjectFindAllBean.DataBean.RecordsBean>> =
        MutableLiveData()

    /**
     * Wraps the optional `model` in a list: null sends an empty plate list, and "12" sends ["12"].
     * `current` and `size` are parsed with toInt, so a non-numeric value throws before the request
     * starts.
     */
    fun getProjectByPlate(current: String, model: String?, size: String) {
        val strings: MutableList<String> = ArrayList()
        if (model != null) {
            strings.add(model)
        }
        Log.e("分页版块项目", "getProjectByPlate: " + Gson().toJson(
                BanKuaiRequestBean(
                    current.toInt(),
                    strings,
                    size.toInt()
                )
            ))
        RxHttp.postJson(HttpRequest.getProjectByPlate)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(
                Gson().toJson(
                    BanKuaiRequestBean(
                        current.toInt(),
                        strings,
                        size.toInt()
                    )
                )
            )
            .asClass(ProjectFindAllBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    setxmspages(data.data.pages)
                    banKuaiXmBean.postValue(data.data.records)
                } else {
                    banKuaiXmBean.postValue(null)
                }
            }, { e -> banKuaiXmBean.postValue(null) })
    }

    // 板块历史浏览
    fun plateSubscribelishi(id: String) {
        // Calls the same endpoint as plateSubscribe but shows no toast. It only reloads the head
        // section on success, and errors are silent.
        RxHttp.get(HttpRequest.plateSubscribe + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    //重新获取板块关键词
                    getHeadSection()
                }
            }, { e ->
            })
    }

    /**
     * 扫码
     */
    fun scan(id: String) {
        // Sends the scanned id as the "qrcodeId" parameter with the token. Success shows a toast
        // and posts true through the Boolean overload of setisfresh. A failed response shows the
        // server message and a transport error a fixed one.
        Log.e("二维码", "scan: $id")
        RxHttp.get(HttpRequest.scan)
            .add("qrcodeId", id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({ data ->
                if (data.isIsSuccess) {
                    ToastUtils.show("扫码成功")
                    // 刷新个人中心数据
                    setisfresh(true)
                } else {
                    ToastUtils.show(data.msg)
                }
            }, {
                ToastUtils.show("扫码异常")
            })
    }

    /**
     * Starts false; scan is the only caller in this class, and it posts true.
     */
    private val _isscan = MutableLiveData<Boolean>(false)
    val isscan: LiveData<Boolean> get() = _isscan
    /**
     * Shares its name with setisfresh(String), but the Boolean overload writes `_isscan`, not
     * `_isfresh`; the argument type decides which stream changes.
     */
    fun setisfresh(isShow: Boolean) {
        _isscan.postValue(isShow)
    }

    /**
     * Registers offline push with the IM SDK for each of RomUtil.isMiui, isVivo and isOppo that
     * returns true and has a non-empty stored registration id, each with its own businessID. The
     * checks are independent ifs, and any exception is swallowed, leaving offline push
     * unconfigured.
     */
    fun setLixianTuisong() {
        try {
            if (RomUtil.isMiui()) {
                // Skipped when the stored id is empty, so offline push is configured only after a
                // registration id has been saved.
                if (!SPUtil.getXiaoMiRegId(mContext)
                        .toString()
                        .isEmpty()
                ) {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
                        V2TIMOfflinePushConfig(
                            18297,  // businessID
                            SPUtil.getXiaoMiRegId(mContext).toString()
                        ),
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.e("IM", "setOfflinePushConfig onSuccess")
                            }

                            override fun onError(code: Int, desc: String?) {
                                Log.e("IM", "setOfflinePushConfig onError: $code/$desc")
                            }
                        }
                    )
                }
            }
            if (RomUtil.isVivo()) {
                if (!SPUtil.getVivoRegId(mContext).toString().isEmpty()) {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
                        V2TIMOfflinePushConfig(
                            18298,  // businessID
                            SPUtil.getVivoRegId(mContext).toString()
                        ),
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.e("IM", "setOfflinePushConfig onSuccess")
                            }

                            override fun onError(code: Int, desc: String?) {
                                Log.e("IM", "setOfflinePushConfig onError: $code/$desc")
                            }
                        }
                    )
                }
            }
            if (RomUtil.isOppo()) {
                if (!SPUtil.getOPPORegId(mContext).toString().isEmpty()) {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(
                        V2TIMOfflinePushConfig(
                            18299,  // businessID
                            SPUtil.getOPPORegId(mContext).toString()
                        ),
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                Log.e("IM", "setOfflinePushConfig onSuccess")
                            }

                            override fun onError(code: Int, desc: String?) {
                                Log.e("IM", "setOfflinePushConfig onError: $code/$desc")
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 切换字段判断
     */
    // 切换字段
    private val _isswitch = MutableLiveData<Boolean>(false)
    /**
     * Starts false, so observers see false until switchName's response arrives and whenever that
     * request fails.
     */
    val isswitch: LiveData<Boolean> get() = _isswitch
    fun setisswitch(isShow: Boolean) {
        _isswitch.postValue(isShow)
    }

    /**
     * Uses the literal "Bearer test" header. It posts the server's boolean only when `success` is
     * true, and false for an unsuccessful response or a transport error.
     */
    fun switchName() {
        RxHttp.get(HttpRequest.medicine)
            .addHeader("token", "Bearer test")
            .asClass(BaseBooleanBean::class.java)
            .life(this)
            .subscribe({ baseBooleanBean ->
                try {
                    if (baseBooleanBean.success) {
                        setisswitch(baseBooleanBean.data)
                    } else {
                        setisswitch(false)
                    }
                } catch (e: Exception) {
                }
            }, {
                try {
                    setisswitch(false)
                } catch (e: Exception) {
                }
            })
    }

}
