/*
 * Once login is confirmed, opens the meeting detail page with the given id as its "id" extra,
 * logging that id at error level first.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.util.Log

import cn.cybevel.doctor.Utils.LoginManage

class GoMeetDetailCheck(private val id: String, private val activity: HuiYiHomeListPageActivity) :
        LoginManage.goToCheck {
    override fun toDo() {
        Log.e("ddddddddd1", id)
        val intent1 = Intent(activity, HuiYiDetailPageNewsPageActivity::class.java)
        intent1.putExtra("id", id)
        activity.startActivity(intent1)
    }

}
