/*
 * Calls the app's backend through RxHttp for article details, article deletion, real-person
 * verification, reward Q&A configuration and submission, and comment deletion, and hands each
 * result to observers through LiveData. Every request is bound to this ViewModel with life(this),
 * and failure or error paths post null, "", "0" or false, so observers get a value either way.
 * Verification runs in order: userinfotoken posts a token to verifyToken, the caller passes it to
 * toVerify, and a passing face check calls addVerified, which updates tijiao and the stored
 * real-name flag. Authenticated headers read the token with mContext, which stays null until
 * ArticleViewModel(context, activity) is called.
 */
package cn.cybevel.doctor.Activity.HomeModel.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.RequestBean.submitQARecordBean
import cn.cybevel.doctor.Bean.ResponseBean.AddVerifyBean
import cn.cybevel.doctor.Bean.ResponseBean.ArticleInfo4ShareBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.QAConfig4AppDataBean
import cn.cybevel.doctor.Bean.ResponseBean.SubmitQARecordBean
import cn.cybevel.doctor.Bean.ResponseBean.VerifyBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import rxhttp.RxHttp

/**
 * Extends ScopeViewModel so the life(this) calls below tie each subscription to this ViewModel's
 * scope.
 */
class ArticleViewModel : ScopeViewModel(Application()) {
    private var ac: Activity? = null
    /**
     * Passed to SPUtil.getToken for every "Bearer" token header in this class.
     */
    private var mContext: Context? = null

    /**
     * Holds the article on success and null on a failed or errored request, so observers must
     * handle null.
     */
    var articleBean: MutableLiveData<ArticleInfo4ShareBean.DataData> = MutableLiveData()

    /**
     * Set to "1" after a successful delArticle and to "0" on any failure.
     */
    private val _delArticletag = MutableLiveData<String>()

    /**
     * Holds the face-verification token, or "" when fetching it fails; toVerify stops early on "".
     */
    private val _verifyTokens = MutableLiveData<String>()
    /**
     * Starts false and becomes true only when addVerified succeeds.
     */
    private val _tijiao = MutableLiveData<Boolean>(false)


    /**
     * Question items of the reward Q&A, or null when the request fails.
     */
    var qaConfig4AppDataBean: MutableLiveData<MutableList<QAConfig4AppDataBean.DataData.QaItemListData>> = MutableLiveData()
    //qaConfig4AppDataBean的视频id
    private val _contentId = MutableLiveData<String>()

    /**
     * Result of submitQARecord, or null on failure.
     */
    var submitQARecordBean: MutableLiveData<SubmitQARecordBean.DataData> = MutableLiveData()


    /**
     * This is an ordinary method, not a constructor, so it must be called before any request that
     * adds the token header.
     */
    fun ArticleViewModel(
        context: Context,
        activity: Activity
    ) {
        this.mContext = context
        this.ac = activity
    }


    /**
     * App根据文章id查询文章
     */
    fun getArticleInfo4Share(id:String) {
        // The login flag only decides whether the token header is sent; both branches handle the
        // response the same way. For example, when isLogin is false, the same article URL is
        // requested anonymously.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin",false)) {
            RxHttp.get(HttpRequest.getArticleInfo4App +"/"+ id)
                .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
                .asClass(ArticleInfo4ShareBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("分页查询文章列表", "getRecommendArticlePage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        articleBean.postValue(it.data)
                    } else {
                        ToastUtils.show(it.msg)
                        articleBean.postValue(null)
                    }
                }, {
                    articleBean.postValue(null)
                })


        }else{
            RxHttp.get(HttpRequest.getArticleInfo4App+"/"+ id)

                .asClass(ArticleInfo4ShareBean::class.java)
                .life(this)
                .subscribe({
                    Log.e("分页查询文章列表", "getRecommendArticlePage: " + Gson().toJson(it))
                    if (it.isIsSuccess) {
                        articleBean.postValue(it.data)
                    } else {
                        ToastUtils.show(it.msg)
                        articleBean.postValue(null)
                    }
                }, {
                    articleBean.postValue(null)
                })
        }
    }


    val delArticletag: LiveData<String>
        get() = _delArticletag

    /**
     * Uses postValue, so it may be called from background threads such as the RxHttp callbacks
     * below.
     */
    fun setdelArticletag(isShow: String) {
        _delArticletag.postValue(isShow)
    }

    //删除文章
    fun delArticle(id: String) {
        // The deletion is a GET with the article id appended to the path.
        RxHttp.get(HttpRequest.delArticle + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    ToastUtils.show("删除成功！")
                    setdelArticletag("1")
                } else {
                    ToastUtils.show(it.msg)
                    setdelArticletag("0")
                }

            }, {
                // ErrorInfo shows the network error, then "0" still tells observers that the
                // deletion did not happen.
                ErrorInfo(it).show()
                setdelArticletag("0")
            })

    }


    val verifyToken: LiveData<String>
        get() = _verifyTokens


    val tijiao: LiveData<Boolean>
        get() = _tijiao


    /**
     * 获取实人认证用的verifyToken
     */
    fun userinfotoken() {
        // Fetches the token that toVerify needs; the observer of verifyToken is expected to pass
        // it on.
        RxHttp.get(HttpRequest.userinfotoken)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(VerifyBean::class.java)
            .life(this)
            .subscribe({
                val isSuccess = it.isIsSuccess
                if (isSuccess) {
                    _verifyTokens.postValue(it.data.verifyToken)//获取token
                } else {
                    _verifyTokens.postValue("")//获取token
                }
            }, {
                _verifyTokens.postValue("")//获取token
            })


    }

    /**
     * 认证通过后提交实名信息，成功则本地记录为已实名
     */
    fun addVerified() {
        // Called only from toVerify's AUDIT_PASS branch, so the server is told only after the SDK
        // reports a pass.
        RxHttp.get(HttpRequest.addVerified)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(AddVerifyBean::class.java)
            .life(this)
            .subscribe({
                val isSuccess = it.isIsSuccess
                if (isSuccess) {
                    _tijiao.postValue(true)
                    ToastUtils.show("实名信息提交完成！")

                    // The real-name flag is stored as the string "1", not a boolean, and only on
                    // server success.
                    SPUtil.putString(
                        App.getmInstance(),
                        "isRealName",
                        "1"
                    )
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
     * 调起阿里云的刷脸认证.
     */
    fun toVerify(verifyToken: String) {

        // An empty token is what userinfotoken posts on failure, so this guard stops the SDK from
        // starting with it.
        if (verifyToken.isEmpty()) {
            ToastUtils.show("请求认证token异常，请重试")
            return

        }

        ToastUtils.show("请稍等 ，正在载入认证中！！！")
                /**
                 * 开始认证,在onFinish回调中获取认证结果
                 */

                RPVerify.start(
                    App.getmInstance(), verifyToken, object : RPEventListener() {
                        override fun onFinish(auditResult: RPResult, code: String, msg: String) {
                    Log.e("实体认证", "onFinish: auditResult${auditResult}错误码$code")
                    /**
                     * 认证通过
                     */
                    if (auditResult == RPResult.AUDIT_PASS) {
                        ToastUtils.show("认证通过")
                        addVerified()

                        /**
                         * 认证不通过
                         */
                    } else if (auditResult == RPResult.AUDIT_FAIL) {
                        ToastUtils.show("认证未通过")

                        /**
                         * 未认证，按错误码提示
                         */
                    } else if (auditResult == RPResult.AUDIT_NOT) {
                        // The code is examined only for AUDIT_NOT; listed codes get their own
                        // message and any other code falls back to the generic failure text.
                        // Results other than the three checked show no toast.
                        when (code) {
                            "3001" -> ToastUtils.show("认证token无效或已过期")
                            "3101" -> ToastUtils.show("用户姓名身份证实名校验不匹配")
                            "-10" -> ToastUtils.show("无摄像头权限、当前手机不支持端活体算法")
                            "-30" -> ToastUtils.show("网络链接错误、网络请求失败。需要您检查网络并关闭代理")
                            "-60" -> ToastUtils.show("手机的本地时间和网络时间不同步")
                            else -> ToastUtils.show("认证未通过")
                        }
                    }
                        }
                    })
    }


    /**
     * App根据视频id查询有奖问答配置
     */
    fun getQAConfig4App(id:String) {
        // On success, contentId is posted along with the item list; on failure only the list
        // becomes null and the previous contentId stays.
        RxHttp.get(HttpRequest.getQAConfig4App +"/"+ id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(QAConfig4AppDataBean::class.java)

            .life(this)
            .subscribe({
                Log.e("App根据视频id查询有奖问答配置", "getQAConfig4App: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    _contentId.postValue(it.data.contentId)
                    qaConfig4AppDataBean.postValue(it.data.qaItemList)
                } else {
                    qaConfig4AppDataBean.postValue(null)
                }
            }, {
                qaConfig4AppDataBean.postValue(null)
            })
    }

    //qaConfig4AppDataBean的视频id
    val contentId: LiveData<String>
        get() = _contentId


    /**
     * App提交问答记录
     */
    fun submitQARecord(contentId: String,qaAnswerList:List<submitQARecordBean.QaAnswerListData>) {

        // The request body is built twice, once for this log line and once for the request itself.
        Log.e("submitQARecord", "getQAConfig4App: " + Gson().toJson(submitQARecordBean(contentId,qaAnswerList)))

        // addAll takes the serialized submitQARecordBean, so its fields become the JSON body sent
        // with the token.
        RxHttp.postJson(HttpRequest.submitQARecord)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(submitQARecordBean(contentId,qaAnswerList)))
            .asClass(SubmitQARecordBean::class.java)

            .life(this)
            .subscribe({
                Log.e("请求成功", "submitQARecord: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    ToastUtils.show("提交成功")
                    // The LiveData is only updated to data after the success toast, and gets null
                    // on any failure.
                    submitQARecordBean.postValue(it.data)
                } else {
                    submitQARecordBean.postValue(null)
                }
            }, {
                Log.e("请求错误", "submitQARecord: " + it)
                submitQARecordBean.postValue(null)
            })
    }


    /**
     * app根据文章评论id删除本人的文章评论
     */
    fun articledeleteComment(id:String) {
        // Gson turns the plain id string into a quoted JSON string for the log.
        Log.e("删除pl","delVideoComment:删除 "+Gson().toJson(id) )
        RxHttp.get(HttpRequest.articledeleteComment +"/"+ id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({
                // No LiveData is updated here, so the result reaches the user only through the
                // toast.
                if (it.isIsSuccess){
                    ToastUtils.show("删除成功！")
                }else{
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()

            })


    }



}
