/*
 * Shows a centered consent dialog whose HTML notice links to the user agreement and the privacy
 * policy. Agreeing saves "isyhxy" as "1" in preferences and closes the dialog. Declining finishes
 * every activity and ends the process.
 */
package cn.cybevel.doctor.Views

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

import cn.cybevel.doctor.App
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.androidlove.myapplication.Util.ActivityUtil
import com.lxj.xpopup.core.CenterPopupView

class YingShiXieyiPopup : CenterPopupView {
    constructor(context: Context) : super(context) {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.my_confim_popup
    }

    override fun onCreate() {
        super.onCreate()
        var content: TextView = findViewById(R.id.webview_content)
        var confirm: TextView = findViewById(R.id.tv_confirm)
        var cancel: TextView = findViewById(R.id.tv_cancel)
        var exit: TextView = findViewById(R.id.tv_exit)
        var contentS: String =
            "欢迎来到医师圈：<br>" + "为了更透明的呈现医师圈收集和使用您的个人信息的情况，医师圈根据业务实际情况" +
                    "更新了<font color=#69A5FD><a href='https://agreement.example/#/agreementUser'>《医师圈用户使用协议》</a></font>" +
                    "<font color=#69A5FD><a href='https://agreement.example/#/clausePrivacy'>《医师圈隐私协议》</a></font>" +
                    "，特向您推送本提示。请您仔细阅读并充分理解相关条款、如您同意本隐私政策内容，" +
                    "请点击“同意”开始使用我们的产品服务。<br>" +
                    "在仅浏览模式下，我们可能会申请系统设备收集设备信息、网络环境、日志信息、用于信息推送和" +
                    "安全风控、并申请存储权限、用于下载及缓存相关文件。<br>" +
                    "上述权限以及网络状况、摄像头、麦克风、相册、存储空间这些敏感权限均不会默认或强制开启手机信息。<br>" +
                    "您的信任对我们非常重要，如果您坚持退出应用，我们很遗憾无法为您提供服务。" +
                    "医师圈将按照法律法规要求，采取相应的安全保护措施，尽全力保护您的个人信息安全。"
        // LinkMovementMethod makes the anchor tags tappable. Without it the links are drawn but do
        // nothing when tapped.
        content.movementMethod = LinkMovementMethod.getInstance()
        // Html.fromHtml turns the br, font color and anchor tags into line breaks and styled,
        // clickable spans.
        content.text = Html.fromHtml(contentS)
        exit.visibility = GONE
        confirm.setOnClickListener(OnClickListener {
            // Records consent under the "isyhxy" key through the application instance rather than
            // this dialog's context.
            SPUtil.putString(App.getmInstance() as Context, "isyhxy", "1")
            dismiss()
        })
        cancel.setOnClickListener(OnClickListener {
            dismiss()
            // Activities are finished first, so the app's screens close before System.exit(0)
            // stops the process with status 0.
            ActivityUtil.finishAllActivity()
            System.exit(0)
        })
        exit.setOnClickListener(OnClickListener {
            ActivityUtil.finishAllActivity()
            System.exit(0)
        })
    }
}
