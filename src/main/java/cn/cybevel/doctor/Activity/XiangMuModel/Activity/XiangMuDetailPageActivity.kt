/*
 * Shows one project's detail page in webviewjf and routes actions from that page to native
 * screens, login checks and real-name verification. initView reads the project id from the
 * launching intent. onResume reapplies the WebView settings and loads the projectDet route, with
 * or without the stored token depending on the saved isLogin flag. A sticky EventBus string
 * "isLogin" relaunches the activity with the same id and finishes this one. The goAuth handler
 * opens a two-button dialog; one button asks the view model for data, and the verifyToken observer
 * initializes RPVerify and starts verification.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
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

import kotlinx.android.synthetic.main.activity_points_mall_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Registered with EventBus from onCreate until onDestroy, so it can receive the login notification
 * while it is alive.
 */
class XiangMuDetailPageActivity : BaseActivity() {
    /**
     * Created in initView; the dialog button and the observer dereference it with !!, so they need
     * initView to have run first.
     */
    var articleViewModel: ArticleViewModel? = null
    /**
     * Replaced on each goAuth call before setdialog2 dereferences it with !!.
     */
    var myDialog2: MyDialog2string? = null

    /**
     * Project id set from the intent extra in initView; used in onResume's URL and carried over by
     * the relaunch in onMoonEvent.
     */
    var id = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            //判断bus是否注册
            EventBus.getDefault().register(this) //注册bus
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            //判断bus是否注册
            EventBus.getDefault().unregister(this) //反注册EventBus
        }
    }

    /**
     * Sticky, so a String event posted before registration is still delivered when onCreate
     * registers. POSTING runs the method on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onMoonEvent(messageEvent: String) {   //用来接收登陆通知
        try {
            // Relaunching instead of reloading gives a fresh activity whose onResume picks the
            // logged-in URL. The id is passed under the same "id" extra that initView reads.
            if (messageEvent == "isLogin") {
                val intent = Intent(this,XiangMuDetailPageActivity::class.java)
                intent.putExtra("id",id)
                startActivity(intent)
                finish()
            }
            // Removed on both paths so the sticky event is not delivered again to the next
            // registration, including the relaunched activity's.
            EventBus.getDefault().removeStickyEvent(messageEvent)
        } catch (e: Exception) {
            EventBus.getDefault().removeStickyEvent(messageEvent)

            Log.e("项目详情", "onMoonEvent: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // The settings and URL are applied on every resume, so the page reloads and reflects a
        // login change after returning from another screen.
        initwebview()
        // The route depends on the saved isLogin flag. When logged in, both token and id are sent,
        // e.g. baseUrl + "/#/projectDet?token=T&id=42"; otherwise only id is sent.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            //登陆状态
            val token = SPUtil.getToken(this)
            //加载url
            webviewjf.loadUrl(HttpRequest.baseUrl + "/#/projectDet?token=" + token+"&id="+id)
            Log.e("项目登录", "initView: " + HttpRequest.baseUrl + "/#/projectDet?id="+id)
        } else {
            //未登录状态下
            webviewjf.loadUrl(HttpRequest.baseUrl + "/#/projectDet?id=" + id)
            Log.e("项目未登录", "initView: " + HttpRequest.baseUrl + "/#/projectDet?id=" + id)
        }
    }

    /**
     * Same options as ProjectRecordPageActivity; runs before each loadUrl in onResume.
     */
    fun initwebview(){
        webviewjf.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webviewjf.settings.loadsImagesAutomatically = true //开启加载图片支持

        webviewjf.settings.blockNetworkImage = false//不阻止加载网络图片
        webviewjf.settings.domStorageEnabled = true//开启本地DOM存储
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled = false// 取消竖直滚动条
        webviewjf.isHorizontalScrollBarEnabled = false// 取消横向滚动条
        webviewjf.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webviewjf.settings.setLoadWithOverviewMode(true)
        webviewjf.settings.setAppCacheEnabled(true)  // 允许加载缓存
        webviewjf.settings.setDatabaseEnabled(true)
        // getDir creates the private "app_cache" directory when missing; its path becomes the
        // WebView database location.
        val dir = applicationContext.getDir("cache", Context.MODE_PRIVATE).path
        webviewjf.settings.setDatabasePath(dir)
        //以兼容模式加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewjf.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun initView() {
        // !! throws if the intent has no "id" string extra, so every launcher must supply one.
        id = intent.getStringExtra("id")!!
        //认证实例化
        articleViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ArticleViewModel::class.java)
        // The activity is passed as both arguments of this ArticleViewModel call before
        // verifyToken is observed.
        articleViewModel!!.ArticleViewModel(this, this)
        // Only a non-empty token starts verification. RPVerify.init runs before toVerify. On an
        // environment-check failure the user is told, and verification is skipped.
        articleViewModel!!.verifyToken.observe(this) { token ->
            if (token != null && token.isNotEmpty()){
                try {
                    RPVerify.init(App.getmInstance())
                    articleViewModel!!.toVerify(token)

                } catch (e: RPVerifyCheckEnvException) {
                    e.printStackTrace()
                    ToastUtils.show("当前设备环境不支持实名认证")
                }
            }
        }
    }
    override fun iniToolBar() {
        // Also shows toolbar_right_img3 with its icon; initClick gives it the click that opens the
        // records screen.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.toolbar_center_tv).setText("项目详情")
        findViewById<ImageView>(R.id.toolbar_right_img3).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.toolbar_right_img3).setImageResource(R.mipmap.icon_xm_wd)
    }

    override fun initClick() {
        findViewById<ImageView>(R.id.toolbar_right_img3).setOnClickListener {
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val intent = Intent(this@XiangMuDetailPageActivity, ProjectRecordPageActivity::class.java)
                    startActivity(intent)
                }
            })

        }
        webviewjf.registerHandler("projectAdd") { data, function ->
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val jsonObj = JSONObject(data)
                    val id = jsonObj.optString("id")
                    val name = jsonObj.optString("name")
                    val type = jsonObj.optString("type")
                    val intent = Intent(this@XiangMuDetailPageActivity, ProjectAddActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("name", name)
                    intent.putExtra("type", type)
                    startActivity(intent)
                }
            })
        }
        // Same pattern as projectAdd, but only id and name from the page's JSON go to
        // ProjectDataActivity.
        webviewjf.registerHandler("projectData") { data, function ->
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    val jsonObj = JSONObject(data)
                    val id = jsonObj.optString("id")
                    val name = jsonObj.optString("name")
                    val intent = Intent(this@XiangMuDetailPageActivity, ProjectDataActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("name", name)
                    startActivity(intent)
                }
            })
        }
        webviewjf.registerHandler("goAuth") { data, function ->
            LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                override fun toDo() {
                    try {
                        // Builds a new dialog from dialog_renzheng with btn_p and btn_n as buttons
                        // and the title and message written into tishi1 and tishi2.
                        // setdialog2("1") then wires it, and any exception during this is caught
                        // here.
                        myDialog2 = MyDialog2string(this@XiangMuDetailPageActivity, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n),
                            R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。")
                        setdialog2("1")
                    } catch (e: Exception) {
                    }
                }
            })

        }
        webviewjf.registerHandler("goLogin") { data, function ->
            //判断是否登录
            try {
                LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                    override fun toDo() {

                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * type selects the btn_n action: "1" shows a toast and calls userinfotoken, while "2" only
     * dismisses. btn_p always just dismisses. myDialog2 must already be built.
     */
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener(MyDialog2string.OnCenterItemClickListener { dialog2string, button ->
            when (button.id) {
                R.id.btn_n -> {
                    if (type == "1") {
                        ToastUtils.show("请等待，即将进行实名认证")
                        // Verification itself starts only in the verifyToken observer set up in
                        // initView, which needs a non-empty token.
                        articleViewModel!!.userinfotoken()
                    } else if (type == "2") {
                    }
                    myDialog2!!.dismiss()
                }
                R.id.btn_p -> myDialog2!!.dismiss()
            }
        })
    }

    /**
     * Returns true for back events with repeat count zero, consuming them so the back key does not
     * close the dialog. Other keys and repeats return false and get default handling.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
}
