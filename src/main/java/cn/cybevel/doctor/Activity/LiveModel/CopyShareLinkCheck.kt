/*
 * Once login is confirmed, copies the meeting share link (server base URL plus the detail page's
 * meeting id) to the clipboard, shows a toast and closes the popup.
 */
package cn.cybevel.doctor.Activity.LiveModel

import android.content.Context
import android.text.ClipboardManager

import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.LoginManage

import com.hjq.toast.ToastUtils

class CopyShareLinkCheck(private val activity: HuiYiDetailPageNewsPageActivity) :
        LoginManage.goToCheck {
    override fun toDo() {
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.text = HttpRequest.baseUrl + "/#/meetShare?meetId=" + activity.id
        ToastUtils.show("复制成功")
        activity.disspopupWindow()
    }

}
