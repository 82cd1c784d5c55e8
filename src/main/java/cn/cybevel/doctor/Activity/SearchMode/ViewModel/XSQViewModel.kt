/*
 * Fetches the app notice summary with the stored token, adds up each entry's notice count, and
 * publishes the total as a string through unreadmessage. XSQViewModel(context, activity) must be
 * called first, because the request reads the lateinit mContext.
 */
package cn.cybevel.doctor.Activity.SearchMode.ViewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.Bean.ResponseBean.NoticeSummaryBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import rxhttp.RxHttp

class XSQViewModel : ScopeViewModel(Application()) {
    private lateinit var ac: Activity
    private lateinit var mContext: Context
    fun XSQViewModel(context: Context, activity: Activity) {
        this.mContext = context
        this.ac = activity
    }

    //未读消息数
    private val _unreadmessage: MutableLiveData<String> = MutableLiveData()
    val unreadmessage: LiveData<String>
        get() = _unreadmessage
    fun unreadmessage(num:String) {
        _unreadmessage.postValue( "0")
        _unreadmessage.postValue( num)
    }


    /**
     * A running total kept as a field. It is reset to 0 on each successful response before
     * summing, so totals never build up across calls.
     */
    private var nums:Int=0
    fun getNoticeSummary() {
        RxHttp.get(HttpRequest.noticeSummary)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(NoticeSummaryBean::class.java)
            .life(this)
            .subscribe({ bean ->
                Log.e("APP通知汇总统计", Gson().toJson(bean))
                if (bean.isIsSuccess()) {
                    nums=0
                    for (bean in bean.getData().getNoticeOptList()) {
                        // Each count is a string parsed with toInt. For example, counts "2", "3"
                        // and "0" give a total of 5, which is posted as "5".
                        nums+=bean.getNoticeNum().toInt()
                    }
                    unreadmessage(nums.toString())
                }
            },{
                    // The error handler does nothing, so unreadmessage keeps its last value when
                    // the request fails.
                    throwable: Throwable ->
            })
    }


}
