/*
 * Once login is confirmed, sends the detail page's chat box text through the shared view model, or
 * asks for real-name verification when the stored flag is not "1". The body matches SendChatCheck
 * step for step.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.widget.EditText

import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils

class SendChatAgainCheck(private val activity: HuiYiDetailPageNewsPageActivity) :
        LoginManage.goToCheck {
    override fun toDo() {
        if (SPUtil.getisRealName(activity).toString().equals("1")) {
            // Only empty text is rejected with a toast. Whitespace counts as content, so "  " is
            // sent.
            if (activity.findViewById<EditText>(R.id.et_liaotians).text.toString().length == 0) {
                ToastUtils.show("请输入内容")
            } else {
                // The text is read and posted to liaotianneirong before the box is cleared, so
                // observers get the typed value and not the empty one.
                activity.shareviewmodel!!.liaotianneirong.postValue(activity.findViewById<EditText>(R.id.et_liaotians).text.toString())
                activity.findViewById<EditText>(R.id.et_liaotians).setText("")
            }
        } else {
            //弹框-----------------------------------------------------
            PickUtil.KeyBoardCancle(activity)
            activity.myDialog2 = MyDialog2string(activity, R.layout.dialog_renzheng,
                    intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2,
                    "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。")
            activity.setdialog2("1")
        }
    }

}
