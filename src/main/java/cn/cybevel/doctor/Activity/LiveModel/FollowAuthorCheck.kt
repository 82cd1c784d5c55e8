/*
 * Once login is confirmed, passes the detail page's user id and follow flag to the shared view
 * model's focus call.
 */
package cn.cybevel.doctor.Activity.LiveModel

import cn.cybevel.doctor.Utils.LoginManage

class FollowAuthorCheck(private val activity: HuiYiDetailPageNewsPageActivity) :
        LoginManage.goToCheck {
    override fun toDo() {
        activity.shareviewmodel!!.userInfofocusAuthor(activity.userId, activity.isguanzhus, "")
    }
}
