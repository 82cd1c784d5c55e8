/*
 * Loads live-meeting and course lists for the live home screens and handles the sign-up,
 * reservation and cancel calls, exposing each result through its own MutableLiveData field. Every
 * method builds an RxHttp request with a token header, subscribes to it bound to this ViewModel's
 * scope, and posts the parsed body, or its data part, to one field. Screens observe these fields
 * instead of receiving return values. List loaders post null on a server-reported failure or a
 * network error, so observers must handle null, while the sign-up and cancel calls post a 1 or 0
 * flag only on success. No method here needs another to have run first.
 */
package cn.cybevel.doctor.Activity.LiveModel.ViewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.Bean.Data.YuYueKechengBean
import cn.cybevel.doctor.Bean.RequestBean.BaseRequestBean
import cn.cybevel.doctor.Bean.RequestBean.FindByPostRequestBean
import cn.cybevel.doctor.Bean.RequestBean.SignUpMeetingBean
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import rxhttp.RxHttp

class LiveHomeViewModel : ScopeViewModel(Application()) {
    /**
     * Each TuiJieLiveDataBeam.DataData field receives the data part of one endpoint's response:
     * this one from getfindRecommendedMeeting, kechengLiveDataBeam from getfindFeaturedCourse,
     * huiyiLiveDataBeam from getfindFeaturedMeeting, and the two all fields from getfindAllMeeting
     * and getfindAllCourse.
     */
    var tuiJieLiveDataBeam: MutableLiveData<TuiJieLiveDataBeam.DataData> = MutableLiveData()
    /**
     * data, datakc and datahy hold results from the same findByPost endpoint, filled by
     * findByPost, findByPostkc and findByPosthy. A screen can therefore load several type values
     * without one list overwriting another.
     */
    var data: MutableLiveData<List<FindByPostBean.DataBean>> = MutableLiveData()
    var datakc: MutableLiveData<List<FindByPostBean.DataBean>> = MutableLiveData()
    var kechengLiveDataBeam: MutableLiveData<TuiJieLiveDataBeam.DataData> = MutableLiveData()
    /**
     * signUpMeeting sets these flags to 1 on success, and cancelSignUp sets isReservations back to
     * 0. Nothing in this class resets isSignUps.
     */
    var isSignUps: MutableLiveData<Int> = MutableLiveData()
    var isReservations: MutableLiveData<Int> = MutableLiveData()
    /**
     * Unlike the list fields, these two hold the whole response bean, not just its data part.
     */
    var mySignUpMeetingBean: MutableLiveData<YuYueKechengBean> = MutableLiveData()
    var ReservationCourse: MutableLiveData<YuYueKechengBean> = MutableLiveData()
    var datahy: MutableLiveData<List<FindByPostBean.DataBean>> = MutableLiveData()
    var huiyiLiveDataBeam: MutableLiveData<TuiJieLiveDataBeam.DataData> = MutableLiveData()
    var huiyiLiveallDataBeam: MutableLiveData<TuiJieLiveDataBeam.DataData> = MutableLiveData()
    var kechengLiveallDataBeam: MutableLiveData<TuiJieLiveDataBeam.DataData> = MutableLiveData()


    /**
     * 获取推荐会议信息
     */
    fun getfindRecommendedMeeting(current: String, model: String?, size: String) {
        // Logged-in users send Bearer plus the stored token, and guests send an empty header
        // value, so this loader still runs for guests. The same expression is repeated in each
        // list loader.
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // current and size are parsed with toInt() before any request is sent. A non-numeric value
        // such as abc therefore throws NumberFormatException to the caller instead of reaching the
        // error callback. For example, current 1 and size 10 become BaseRequestBean(1, model, 10),
        // which Gson serializes into the JSON body.
        val findFeaturedMeeting = RxHttp.postJson(HttpRequest.findRecommendedMeeting)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(TuiJieLiveDataBeam::class.java)
        // life(this) ties the subscription to this ViewModel's scope so it is disposed when that
        // scope ends. The first lambda handles a parsed response, and the second handles any
        // error, including a failed parse.
        findFeaturedMeeting.life(this).subscribe({
            Log.e("获取推荐会议信息", "getfindFeaturedMeeting: " + Gson().toJson(it))
            if (it.success) {
                // postValue is used because the callback may run off the main thread. If several
                // values are posted before the main thread handles them, observers see only the
                // last one.
                tuiJieLiveDataBeam.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                // Null tells observers the call failed; a network error posts it too.
                tuiJieLiveDataBeam.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            tuiJieLiveDataBeam.postValue(null)
        })

    }

    /**
     * 条件查询公告
     */
    fun findByPost(type: String) {
        // The three announcement queries call the same endpoint with the same fixed token header,
        // whatever the login state. Only the field they post to differs.
        val findByPost = RxHttp.postJson(HttpRequest.findByPost)
            .addHeader("token", "Bearer " + "test")
            .addAll(Gson().toJson(FindByPostRequestBean(type)))
            .asClass(FindByPostBean::class.java)
        findByPost.life(this).subscribe({
            Log.e("查询公告信息", "" + Gson().toJson(it))
            // FindByPostBean and BaseBean expose their flag as isIsSuccess, while
            // TuiJieLiveDataBeam and YuYueKechengBean use success.
            if (it.isIsSuccess) {
                data.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                data.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            data.postValue(null)
        })

    }

    /**
     * 条件查询公告
     */
    fun findByPostkc(type: String) {
        val findByPost = RxHttp.postJson(HttpRequest.findByPost)
            .addHeader("token", "Bearer " + "test")
            .addAll(Gson().toJson(FindByPostRequestBean(type)))
            .asClass(FindByPostBean::class.java)
        findByPost.life(this).subscribe({
            Log.e("查询公告信息", "" + Gson().toJson(it))
            if (it.isIsSuccess) {
                datakc.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                datakc.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            datakc.postValue(null)
        })

    }

    /**
     * 获取精选课程
     */
    fun getfindFeaturedCourse(current: String, model: String?, size: String) {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        val findFeaturedMeeting = RxHttp.postJson(HttpRequest.findFeaturedCourse)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(TuiJieLiveDataBeam::class.java)
        findFeaturedMeeting.life(this).subscribe({
            Log.e("精选课程", "getfindFeaturedMeeting: " + Gson().toJson(it))
            if (it.success) {
                kechengLiveDataBeam.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                kechengLiveDataBeam.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            kechengLiveDataBeam.postValue(null)
        })

    }


    /**
     * 会议或课程预约，报名
     * @param type 0：课程，1会议
     */
    fun signUpMeeting(meetingId: String, type: String, userId: String) {
        // This call always sends the stored token and does not check isLogin as the list loaders
        // do.
        val signUpMeeting = RxHttp.postJson(HttpRequest.signUpMeeting)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .addAll(Gson().toJson(SignUpMeetingBean(meetingId, type, userId)))
            .asClass(BaseBean::class.java)
        signUpMeeting.life(this).subscribe({
            if (it.isIsSuccess) {
                // type selects the flag: 0 posts to isReservations and 1 posts to isSignUps. Any
                // other value succeeds silently, with no toast and no post. A failed response
                // posts nothing, so observers keep their previous flag.
                if (type.equals("0")) {
                    ToastUtils.show("预约成功")
                    isReservations.postValue(1)
                }
                if (type.equals("1")) {
                    ToastUtils.show("报名成功")
                    isSignUps.postValue(1)
                }
            } else {
                ToastUtils.show(it.msg)
            }
        }, {
            // Network errors are reported to the user with a toast.
            ToastUtils.show("请求失败")
        })


    }

    /**
     * 会议或课程取消预约
     */
    fun cancelSignUp(id: String) {
        // The id is appended as a path segment, so id 42 requests cancelSignUp followed by /42,
        // sent as a GET with no body.
        val signUpMeeting = RxHttp.get(HttpRequest.cancelSignUp + "/" + id)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .asClass(BaseBean::class.java)
        signUpMeeting.life(this).subscribe({
            // A failed cancel shows the message and leaves isReservations as it was.
            if (it.isIsSuccess) {
                ToastUtils.show("取消预约成功")
                // There is no type parameter, so every success posts 0 to isReservations and
                // leaves isSignUps unchanged, even when a meeting is cancelled.
                isReservations.postValue(0)
            } else {
                ToastUtils.show(it.msg)
            }
        }, {
            ToastUtils.show("请求失败")
        })


    }

    /**
     * 我报名的会议列表
     */
    fun mySignUpMeeting() {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // This is a GET with no body, so only the token header identifies the user, and a guest
        // sends an empty header value.
        val mySignUpMeeting = RxHttp.get(HttpRequest.mySignUpMeeting)
            .addHeader("token", token)
            .asClass(YuYueKechengBean::class.java)
        mySignUpMeeting.life(this).subscribe({
            Log.e("我报名的会议", "mySignUpMeeting: " + Gson().toJson(it))

            if (it.success) {
                // The whole response is posted, so observers read its data part themselves.
                mySignUpMeetingBean.postValue(it)
            } else {
                ToastUtils.show(it.msg)
                mySignUpMeetingBean.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            mySignUpMeetingBean.postValue(null)
        })

    }

    /**
     * 我预约的课程
     */
    fun myReservationCourse() {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // Follows the same flow as mySignUpMeeting, but calls myReservationCourse and posts into
        // ReservationCourse. It also reuses mySignUpMeeting's log tag.
        val mySignUpMeeting = RxHttp.get(HttpRequest.myReservationCourse)
            .addHeader("token", token)
            .asClass(YuYueKechengBean::class.java)
        mySignUpMeeting.life(this).subscribe({
            Log.e("我报名的会议", "mySignUpMeeting: " + Gson().toJson(it))

            if (it.success) {
                ReservationCourse.postValue(it)
            } else {
                ToastUtils.show(it.msg)
                ReservationCourse.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            ReservationCourse.postValue(null)
        })

    }

    /**
     * 条件查询公告
     */
    fun findByPosthy(type: String) {
        // A third copy of findByPost that differs only in feeding datahy.
        val findByPost = RxHttp.postJson(HttpRequest.findByPost)
            .addHeader("token", "Bearer " + "test")
            .addAll(Gson().toJson(FindByPostRequestBean(type)))
            .asClass(FindByPostBean::class.java)
        findByPost.life(this).subscribe({
            Log.e("查询公告信息", "" + Gson().toJson(it))
            if (it.isIsSuccess) {
                datahy.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                datahy.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            datahy.postValue(null)
        })

    }

    /**
     * 获取推荐会议
     */
    fun getfindFeaturedMeeting(current: String, model: String?, size: String) {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // Calls findFeaturedMeeting, a different endpoint from the findRecommendedMeeting one used
        // by getfindRecommendedMeeting, and feeds huiyiLiveDataBeam instead of tuiJieLiveDataBeam.
        val findFeaturedMeeting = RxHttp.postJson(HttpRequest.findFeaturedMeeting)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(TuiJieLiveDataBeam::class.java)
        findFeaturedMeeting.life(this).subscribe({
            Log.e("推荐会议", "getfindFeaturedMeeting: " + Gson().toJson(it))
            if (it.success) {
                huiyiLiveDataBeam.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                huiyiLiveDataBeam.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            huiyiLiveDataBeam.postValue(null)
        })

    }

    /**
     * 获取全部会议
     */
    fun getfindAllMeeting(current: String, model: String?, size: String) {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // Each call replaces huiyiLiveallDataBeam with the single page returned, so observers must
        // append pages themselves if they want a growing list.
        val findFeaturedMeeting = RxHttp.postJson(HttpRequest.findAllMeeting)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(TuiJieLiveDataBeam::class.java)
        findFeaturedMeeting.life(this).subscribe({
            // The full Gson serialization is logged at error level for every parsed response,
            // whether or not it succeeded.
            Log.e("全部会议", "getfindFeaturedMeeting: " + Gson().toJson(it))
            if (it.success) {
                huiyiLiveallDataBeam.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                huiyiLiveallDataBeam.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            huiyiLiveallDataBeam.postValue(null)
        })

    }

    /**
     * 获取全部课程
     */
    fun getfindAllCourse(current: String, model: String?, size: String) {
        val token =
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) "Bearer " + SPUtil.getToken(
                App.getmInstance()
            ) else ""
        // Has the same request shape as getfindAllMeeting, but calls findAllCourse and posts into
        // kechengLiveallDataBeam.
        val findAllCourse = RxHttp.postJson(HttpRequest.findAllCourse)
            .addHeader("token", token)
            .addAll(Gson().toJson(BaseRequestBean(current.toInt(), model, size.toInt())))
            .asClass(TuiJieLiveDataBeam::class.java)
        findAllCourse.life(this).subscribe({
            Log.e("全部课程", "getfindFeaturedMeeting: " + Gson().toJson(it))
            if (it.success) {
                kechengLiveallDataBeam.postValue(it.data)
            } else {
                ToastUtils.show(it.msg)
                // As in the other list loaders, posting null here means the previous page is
                // replaced, so observers must handle null before reading any records.
                kechengLiveallDataBeam.postValue(null)
            }
        }, {
            ToastUtils.show("请求失败")
            kechengLiveallDataBeam.postValue(null)
        })

    }
}
