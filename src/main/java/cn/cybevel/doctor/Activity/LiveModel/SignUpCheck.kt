/*
 * Once login is confirmed, signs the user up for the detail page's meeting, or asks for real-name
 * verification first.
 */
package cn.cybevel.doctor.Activity.LiveModel

import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil

import com.hjq.toast.ToastUtils

class SignUpCheck(private val activity: HuiYiDetailPageNewsPageActivity) :
        LoginManage.goToCheck {
    override fun toDo() {
        if (SPUtil.getisRealName(activity).toString() == "1") {
            // isSignUp equal to 1 means already signed up and only shows a toast. Any other value
            // calls signUpMeeting with type "1", while reservations use "0".
            if (activity.isSignUp != 1) {
                activity.shareviewmodel!!.signUpMeeting(activity.id, "1", SPUtil.getUserId(activity))
            } else {
                ToastUtils.show("您已报名")
            }
        } else {
            //弹框-----------------------------------------------------
            activity.myDialog2 = MyDialog2string(activity, R.layout.dialog_renzheng,
                    intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2,
                    "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。")
            // Unverified users get the same dialog, stored on the activity and shown with "1".
            activity.setdialog2("1")
        }
    }

}
