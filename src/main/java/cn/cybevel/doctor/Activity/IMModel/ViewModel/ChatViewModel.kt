/*
 * Holds the conversation list and a follow state for the chat screens and exposes both as
 * LiveData. updateConversation merges conversations into uiConvList by conversationID, can sort
 * them, and then posts the list. The two requests fetch or change a user's follow status and post
 * the result to isfocus. Both are bound to this ViewModel through life(this).
 */
package cn.cybevel.doctor.Activity.IMModel.ViewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Bean.ResponseBean.OtherPersonCenterBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel
import com.tencent.imsdk.v2.V2TIMConversation

import java.util.Collections
import java.util.Comparator

import rxhttp.RxHttp

class ChatViewModel : ScopeViewModel(Application()) {
    /**
     * This is the working list that updateConversation changes. The same instance is posted, so
     * observers see later merges through it.
     */
    var uiConvList = ArrayList<V2TIMConversation>()

    var uiConvListmutableLiveData = MutableLiveData<ArrayList<V2TIMConversation>>()
    fun setuiList(list: ArrayList<V2TIMConversation>) {
        // postValue can be called from any thread. If several posts arrive before the main thread
        // runs, observers receive only the latest.
        uiConvListmutableLiveData.postValue(list)
    }

    fun updateConversation(
        convList: List<V2TIMConversation>,
        needSort: Boolean
    ) {
        // An empty batch returns without posting.
        if (convList.isEmpty()) {
            return
        }
        // Each conversation either replaces the entry with the same ID in place or is appended.
        // For example, [A,B] merged with [B',C] gives [A,B',C], and an ID repeated within one
        // batch ends as its last copy.
        for (conversation in convList) {
            var flag = false
            if (!uiConvList.isEmpty()) {
                var i = 0
                for (itemConv in uiConvList) {
                    if (itemConv.conversationID == conversation.conversationID) {
                        uiConvList[i] = conversation
                        flag = true
                        break
                    }
                    i++
                }
            }
            if (!flag) {
                uiConvList.add(conversation)
            }
        }
        if (needSort) {
            try {
                // Sorts newest last message first. Equal timestamps compare as 0 and keep their
                // order. Any exception, for example from a conversation
                // without a last message, is ignored and the list is still posted.
                Collections.sort(uiConvList,
                    Comparator { o1, o2 ->
                        return@Comparator o2.lastMessage.timestamp.compareTo(o1.lastMessage.timestamp)
                    })
            } catch (e: Exception) {

            }
        }
        Log.e("", "updateConversation: " + Gson().toJson(uiConvList))
        setuiList(uiConvList)
    }

    private val _isfocus = MutableLiveData<String>()
    val isfocus: LiveData<String> get() = _isfocus
    fun set_isfocus(isShow: String) {
        _isfocus.postValue(isShow)
    }

    fun personCenteruserId(userId: String) {
        // The user ID is appended as a path segment, and the stored token is sent as a Bearer
        // header.
        RxHttp.get(HttpRequest.personCenteruserId + "/" + userId)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .asClass(OtherPersonCenterBean::class.java)
            .life(this)
            .subscribe({
                Log.e("个人中心", "personCenter: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    set_isfocus(it.data.isFollow)
                }
            },{
                Log.e("error", "personCenter: $it")

            })
    }

    fun userInfofocusAuthor(authorId: String, type: String, tag: String) {
        RxHttp.get(HttpRequest.userInfofocusAuthor + "/" + authorId)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .asClass(BaseBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    // type is not sent with the request. It only picks the toast ("0" reports an
                    // unfollow) and becomes the new isfocus value on success.
                    if (type == "0") {
                        ToastUtils.show("取消关注成功")
                    } else {
                        ToastUtils.show("关注成功")
                    }
                    set_isfocus(type)
                } else {
                    ToastUtils.show(it.msg)
                }

            }, {
                // Failures are shown to the user here, while personCenteruserId only logs them.
                ErrorInfo(it).show()
            })
    }
}
