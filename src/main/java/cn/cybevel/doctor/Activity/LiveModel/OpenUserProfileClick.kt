/*
 * Click listener that opens another user's personal center for the given user id, always sending
 * "0" as the "isgz" extra.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Intent
import android.view.View

import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity

class OpenUserProfileClick(private val activity: HuiYiDetailPageNewsPageActivity, private val userid: String) :
        View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity, OtherPersonalCenterActivity::class.java)
        intent.putExtra("id", userid)
        intent.putExtra("isgz", "0")
        activity.startActivity(intent)
    }
}
