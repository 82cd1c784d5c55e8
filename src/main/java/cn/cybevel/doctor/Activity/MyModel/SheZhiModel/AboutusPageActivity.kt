/*
 * Shows the about page in a web view, loaded from HttpRequest.baseUrl with the app's version name
 * as a query value. Handlers registered on the view let the page open the user agreement, open the
 * privacy clause or start the phone dialer. initView loads the page and configures the view,
 * iniToolBar sets a white bar titled 关于我们, and initClick registers the handlers.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import cn.cybevel.doctor.Activity.ClausePrivacyActivity
import cn.cybevel.doctor.Activity.UserAgreementActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.activity_points_mall_page.*

class AboutusPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
    }

    override fun initView() {
        SPUtil.getToken(this)
        try {
            Log.e("VERSION", "initView: " + getVersionName(this))
            // Everything after # is a URL fragment, so VERSION is read by the page's script and
            // never sent to the server; for a version name V the URL ends in /#/aboutus?VERSION=V.
            webviewjf.loadUrl(HttpRequest.baseUrl + "/#/aboutus?VERSION=" + getVersionName(this))
        }catch (e:Exception){
            // If building or loading that URL throws, the page still loads, with a fixed version
            // string.
            webviewjf.loadUrl(HttpRequest.baseUrl + "/#/aboutus?VERSION=" + "1.4.0")
        }
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.setLoadsImagesAutomatically(true)
        webviewjf.settings.setBlockNetworkImage(false)
        webviewjf.settings.setDomStorageEnabled(true)
        webviewjf.settings.setJavaScriptEnabled(true)
        webviewjf.setVerticalScrollBarEnabled(false) //竖向滚动条不可用
        webviewjf.setHorizontalScrollBarEnabled(false) //横向滚动条不可用
        webviewjf.settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webviewjf.settings.setLoadWithOverviewMode(true)
        webviewjf.settings.setAppCacheEnabled(true)
        webviewjf.settings.setDatabaseEnabled(true)
        // getDir creates the app-private directory named cache if it is missing, and the web
        // view's database storage is placed there.
        val path = applicationContext.getDir("cache", Context.MODE_PRIVATE)
                .path
        webviewjf.settings.setDatabasePath(path)
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            // 0: always allow mixed content
            webviewjf.settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }
    }

    override fun iniToolBar() {
        toolbar?.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv?.text = "关于我们"
    }

    override fun initClick() {
        // Handler names must match the names the page calls; the page's callback argument is never
        // used, so the page gets no reply.
        webviewjf.registerHandler("agreementUser") { data, function ->
            val intent = Intent(this@AboutusPageActivity, UserAgreementActivity::class.java)
            startActivity(intent)
        }
        webviewjf.registerHandler("clausePrivacy") { data, function ->
            val intent = Intent(this@AboutusPageActivity, ClausePrivacyActivity::class.java)
            startActivity(intent)
        }
        webviewjf.registerHandler("callMe") { data, function ->
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // A null data value falls back to a fixed number. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is needed.
                intent.data = if (data == null) Uri.parse("tel:01000000000") else Uri.parse("tel:$data")
                // startActivity throws ActivityNotFoundException when no dialer app exists; the
                // empty catch swallows it, so the tap does nothing.
                startActivity(intent)
            } catch (E: Exception) {
            }
        }
    }

    //获取版本名称
    fun getVersionName(context: Context): String? {
        var versionName: String?
        val packageManager = context.packageManager
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Null is returned if the package manager cannot find this app's own package.
            versionName = null
        }
        return versionName
    }
}
