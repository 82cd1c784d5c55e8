/*
 * Shows a bottom sheet of actions for one comment, given the comment id and its author's user id.
 * Delete is offered only to the author and is handed off as an EventBus event. Report opens the
 * feedback screen for logged-in users. The cancel row only closes the sheet.
 */
package cn.cybevel.doctor.Views

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.Data.EventSPCommentData
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BottomPopupView

import org.greenrobot.eventbus.EventBus

class BottomSpPopup2: BottomPopupView {
    var id = ""
    var userId = ""

    constructor(context: Context,userId:String,id:String): super(context){
        this.userId = userId
        this.id = id
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pl_layout
    }

    override fun onCreate() {
        super.onCreate()
        var dellay:TextView = findViewById(R.id.tv_del)
        var jbtv:TextView = findViewById(R.id.tv_jb)
        var quxiaoRl:RelativeLayout = findViewById(R.id.rl_quxiao_share)
        // Delete keeps the layout's default visibility unless the comment's author is the user id
        // stored in preferences, so other users can only report or cancel.
        if (userId == SPUtil.getUserId(context))dellay.visibility = View.VISIBLE
        quxiaoRl.setOnClickListener { dismiss() }

        dellay.setOnClickListener {
            // Sends the author id, the "spcomment" tag and the comment id so that a subscriber to
            // EventSPCommentData can carry out the deletion.
            EventBus.getDefault().post(EventSPCommentData(userId, "spcomment", id))
            dismiss()
        }
        jbtv.setOnClickListener {
            dismiss()
            // Reads the login flag from the "isLogin" preference, which counts as false if it was
            // never stored.
            if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
                var intent = Intent(context, FeedbackPageActivity::class.java)
                context.startActivity(intent)
            } else ToastUtils.show("请登录之后，进行举报")
        }

    }
}
