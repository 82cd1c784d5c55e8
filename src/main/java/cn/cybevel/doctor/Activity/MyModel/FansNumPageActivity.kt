/*
 * Shows the fans list web page for the user id passed in the `id` extra, and adds the token when
 * the stored `isLogin` flag is set. Calls from the page arrive through three bridge handlers:
 * `goAuth`, `goLogin` and `userHome`. `goAuth` opens a real-name reminder dialog, and its confirm
 * button asks `articleViewModel` for `userinfotoken`. Two `LiveData` values on the view model
 * drive the rest: a non-empty `verifyToken` starts `RPVerify` verification, and a true `tijiao`
 * reloads the fans page.
 */
package cn.cybevel.doctor.Activity.MyModel

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.HomeModel.ViewModel.ArticleViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException
import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.WebSettings

import kotlinx.android.synthetic.main.activity_fans_num_page.*

class FansNumPageActivity : BaseActivity() {
    // A new dialog is built each time `goAuth` runs. `setdialog2` dereferences it with `!!`, so it
    // may only be called after this field is assigned.
    var myDialog2: MyDialog2string? = null
    // Returns true, which consumes the event, only for the back key with `repeatCount` 0; every
    // other key goes on to the dialog's default handling.
    private val keylistener =
        DialogInterface.OnKeyListener { dialog, keyCode, event ->
            //拦截返回键，避免对话框被关闭
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
        }

    // Assigned in `initView`. The observers and `setdialog2` use `!!`, so they depend on
    // `initView` having run first.
    var articleViewModel: ArticleViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fans_num_page)
    }

    override fun initView() {
        // If the extra is missing, `userid` is null and the string concatenation writes the text
        // `null` into the `id` parameter.
        var userid= intent.getStringExtra("id")
        // This login check and URL build are repeated in the `tijiao` observer below; a change to
        // the query format must be made in both places.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            var token= SPUtil.getToken(this)
            webviewfs.loadUrl(HttpRequest.baseUrl+"/#/myfans?token="+token+"&id="+userid)
            Log.e("粉丝",HttpRequest.baseUrl+"/#/myfans?id="+userid)
        }else{
            webviewfs.loadUrl(HttpRequest.baseUrl+"/#/myfans?id="+userid)
            Log.e("粉丝",HttpRequest.baseUrl+"/#/myfans?id="+userid)
        }


        webviewfs.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //允许从网络上获取图片
        webviewfs.settings.setLoadsImagesAutomatically(true)
        webviewfs.settings.setBlockNetworkImage(false)

        //关闭DOM存储
        webviewfs.settings.setDomStorageEnabled(false)
        //添加javaScript支持
        webviewfs.settings.setJavaScriptEnabled(true)
        //取消滚动条
        webviewfs.setVerticalScrollBarEnabled(false);
        webviewfs.setHorizontalScrollBarEnabled(false);

        //缓存模式
        webviewfs.settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webviewfs.getSettings().setDomStorageEnabled(false); //关闭 DOM storage API 功能
        webviewfs.getSettings().setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        webviewfs.getSettings().setAppCacheEnabled(false); //关闭 Application Caches 功能

        // DOM storage and app cache are off, and the cache, history and form data are cleared
        // here, so each opening of the screen starts the page from a cleared state.
        webviewfs.clearCache(true) //清除 缓存
        webviewfs.clearHistory() // 清除 操作历史
        webviewfs.clearFormData()



        // 为了让低版本的hybrid app能访问http资源，但是 Android 5.0 将不再默认允许加载http与https混合内容。
        if (Build.VERSION.SDK_INT >= 21) {
            webviewfs.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        // `NewInstanceFactory` builds the view model through its no-argument constructor. The view
        // model's `ArticleViewModel` method is then called with this activity as both arguments,
        // before any observer is attached.
        articleViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel::class.java)
        articleViewModel!!.ArticleViewModel(this, this)
        // Null or empty tokens are ignored. RPVerify.init must run before toVerify. If the
        // environment check fails, the error is printed and shown, and no verification starts.
        articleViewModel!!.verifyToken.observe(this,
            Observer { s ->
                if (s != null && s.length != 0) {
                    try {
                        RPVerify.init(App.getmInstance())
                        articleViewModel!!.toVerify(s)
                    } catch (e: RPVerifyCheckEnvException) {
                        e.printStackTrace()
                        ToastUtils.show("当前设备环境不支持实名认证")
                    }
                }
            })
        // Only a true value reloads the page, rebuilding the URL with the login state and token
        // current at that moment; false is ignored.
        articleViewModel!!.tijiao.observe(this, Observer{ status: Boolean ->
            if (status){
                if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
                    var token= SPUtil.getToken(this)
                    webviewfs.loadUrl(HttpRequest.baseUrl+"/#/myfans?token="+token+"&id="+userid)
                    Log.e("粉丝",HttpRequest.baseUrl+"/#/myfans?id="+userid)
                }else{
                    webviewfs.loadUrl(HttpRequest.baseUrl+"/#/myfans?id="+userid)
                    Log.e("粉丝",HttpRequest.baseUrl+"/#/myfans?id="+userid)
                }




            }
        })

    }

    override fun iniToolBar() {
        toolbar_center_tv.text ="粉丝"
    }

    override fun initClick() {
        // Inside the `checkLogin` callback, the dialog is created with `btn_p` and `btn_n` as its
        // clickable ids and with the title and message for the two `tishi` views. Then
        // `setdialog2("1")` shows it. An exception while building the dialog is swallowed, and
        // then no dialog appears.
        webviewfs.registerHandler("goAuth") { s, bridgeHandler ->
            Log.e("urlxxxxxxgoAuth", s)
            LoginManage.checkLogin(this@FansNumPageActivity, object :LoginManage.goToCheck{
                override fun toDo() {

                    try {
                        myDialog2 = MyDialog2string(
                            this@FansNumPageActivity,
                            R.layout.dialog_renzheng,
                            intArrayOf(
                                R.id.btn_p,
                                R.id.btn_n
                            ),
                            R.id.tishi1,
                            R.id.tishi2,
                            "认证提醒",
                            "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。"
                        )

                        setdialog2("1")
                    } catch (e: Exception) {
                    }
                }
            })

        }
        // The callback is empty, so the only effect is whatever `LoginManage.checkLogin` does on
        // its own.
        webviewfs.registerHandler("goLogin") { s, bridgeHandler ->
            Log.e("urlxxxxxxgoLogin", s)
            try {
                LoginManage.checkLogin(this@FansNumPageActivity, object :LoginManage.goToCheck{
                    override fun toDo() {
                    }
                })

            } catch (e: java.lang.Exception) {
            }
        }
        // The text `s` sent by the page is passed unchanged as the `id` extra to
        // `OtherPersonalCenterActivity`.
        webviewfs.registerHandler("userHome") { s, bridgeHandler ->
            Log.e("urlxxxxxxgoLogin", s)
            try {
                LoginManage.checkLogin(this@FansNumPageActivity, object :LoginManage.goToCheck{
                    override fun toDo() {
                        var intent= Intent(this@FansNumPageActivity,OtherPersonalCenterActivity::class.java)
                        intent.putExtra("id",s)
                        startActivity(intent)

                    }
                })

            } catch (e: java.lang.Exception) {

            }
        }
    }

    // `type` selects what confirm does: "1" requests `userinfotoken` before dismissing, while "2"
    // or any other value only dismisses. The cancel button `btn_p` always just dismisses. The key
    // listener is set before `show`, and the click listener right after it.
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener { dialog2, view ->
                when (view.id) {
                    R.id.btn_p -> myDialog2!!.dismiss()
                    R.id.btn_n -> {
                        if (type == "1") {
                                ToastUtils.show("请等待，即将进行实名认证")
                            articleViewModel!!.userinfotoken()
                        } else if (type == "2") {
                        }
                        myDialog2!!.dismiss()
                    }
                }
        }
    }
}
