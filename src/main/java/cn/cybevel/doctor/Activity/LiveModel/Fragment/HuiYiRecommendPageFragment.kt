/*
 * Shows a server-hosted live-meeting list page in a JS-bridge web view, with a progress bar that
 * hides once loading reaches 80. After the view is inflated, onActivityCreated calls initView to
 * configure and load the page, then initClick to install a touch listener. The login token is
 * added to the URL when a stored login flag is set. Each touch calls initJS, which registers
 * bridge handlers; most of them pass through LoginManage.checkLogin before opening a native
 * meeting detail, meeting list or place screen.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import cn.cybevel.doctor.Activity.LiveModel.BannerPageActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiHomeListPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import android.view.MotionEvent
import kotlinx.android.synthetic.main.activity_huiyi.*

class HuiYiRecommendPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    // These keys are shared with newInstance, which writes the arguments that onCreate reads back.
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, and then both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    // The activity_huiyi layout supplies the webview and progress_huiyi views that initView and
    // initClick reach through the synthetic import. It is inflated unattached because the fragment
    // manager adds it to the container.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_huiyi, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // This runs after onCreateView, so the synthetic views already exist when initView and
    // initClick touch them, and initView's setup comes first.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
    }

    //初始化网页
    fun initView(){
        webview.settings.loadsImagesAutomatically = true
        webview.settings.blockNetworkImage = false//解决图片不显示
        webview.settings.setDomStorageEnabled(false)//不开启本地存储
        webview.settings.javaScriptEnabled = true
        webview.isVerticalScrollBarEnabled=false
        webview.isHorizontalScrollBarEnabled=false
        webview.settings.cacheMode= android.webkit.WebSettings.LOAD_NO_CACHE //不使用缓存
        webview.settings.setDomStorageEnabled(false)
        webview.settings.loadWithOverviewMode = true
        webview.settings.setAppCacheEnabled(false)
        // Cache, history and form data are wiped on every initView call, so each load starts
        // without stored state.
        webview.clearCache(true)
        webview.clearHistory()
        webview.clearFormData()
        // setMixedContentMode only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, i: Int) {
                try {
                    // Progress 50 shows the bar at 50, while 85 hides it. A later report below 80
                    // makes the bar visible again, and any exception while updating the bar is
                    // swallowed.
                    if (i >= 80) {
                        progress_huiyi.visibility = View.GONE
                    } else {
                        progress_huiyi.visibility = View.VISIBLE
                        progress_huiyi.progress = i
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
        webview.webChromeClient = webChromeClient
        // The isLogin flag defaults to false when it was never stored, which loads the page
        // without a token.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) {
            val token: String = SPUtil.getToken(context)
            // The token goes after the hash as a query parameter, so the page's client-side route
            // receives it.
            webview.loadUrl(HttpRequest.baseUrl+"/#/liveList?token=$token")
            // The log line masks the token instead of printing it.
            Log.e("会议",HttpRequest.baseUrl+"/#/liveList?token=***")
        }else{
            webview.loadUrl(HttpRequest.baseUrl+"/#/liveList")
            Log.e("会议",HttpRequest.baseUrl+"/#/liveList")
        }
        webview.reload()
    }
    //触摸处理
    fun initClick(){
        webview.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                try {
                    // A null event makes the !! throw, and the catch below only logs it.
                    val x: Float = event!!.rawX
                    val y: Float = event!!.rawY
                    Log.e("触摸","initClick: "+y )
                    // Handlers are registered on the first touch and registered again on every
                    // later one, including taps and scrolls.
                    initJS()
                    when (event!!.getAction()) {
                        MotionEvent.ACTION_MOVE -> {
                            // rawY is measured in screen pixels. A move at y=1200 lets the parent
                            // intercept the gesture, while a move at y=600 keeps it in the web
                            // view.
                            if ((1000F < y)) //触点在1000像素以下
                                webview.getParent()
                                    .requestDisallowInterceptTouchEvent(false) //允许父布局拦截
                            else
                                webview.getParent()
                                    .requestDisallowInterceptTouchEvent(true) //禁止父布局拦截
                        }
                    }
                }catch (e:java.lang.Exception){
                    Log.e("错误",e.toString())
                }
                // Returning false leaves the event unconsumed, so the web view still handles the
                // touch itself.
                return false
            }
        })
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HuiYiRecommendPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYiRecommendPageFragment().apply {
                // Inside apply the receiver is the new fragment, so ARG_PARAM1 and ARG_PARAM2
                // resolve to its instance keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    //注册JS回调
    fun initJS(){
        //跳到会议详情
        webview.registerHandler("goCourse", { data, function ->
            try {
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                    override fun toDo() {
                        Log.e("ddddddddd1",data)
                        var intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",data)
                        startActivity(intent)
                    }
                })
        }catch (e:Exception){
        }
    })
        //跳到会议详情
        webview.registerHandler("goMeet", { data, function ->
            try {
                // This handler behaves the same as goCourse, with the same target screen and
                // extra.
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                    override fun toDo() {
                        Log.e("ddddddddd1",data)
                        var intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",data)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){
            }
        })
        //跳到会议详情
        webview.registerHandler("goMeetDet", { data, function ->
            try {
                // This handler also behaves the same as goCourse, under another handler name the
                // page can call.
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                    override fun toDo() {
                        Log.e("ddddddddd1",data)
                        var intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",data)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){
            }
        })
        //跳转到会议列表
        webview.registerHandler("goAllMeet", { data, function ->
            try {
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                    override fun toDo() {
                        Log.e("ddddddddd1",data)
                        Log.e("ddddddddd1",data)
                        // This opens the meeting list screen instead of a detail screen, still
                        // passing the data as the id extra.
                        var intent=Intent(context,HuiYiHomeListPageActivity::class.java)
                        intent.putExtra("id",data)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){

            }



        })
        //线下地点跳转
        webview.registerHandler("goPlace", { data, function ->
            try {
                // Unlike the other navigation handlers, goPlace opens its screen without going
                // through checkLogin.
                Log.e("ddddddddd1",data)
                Log.e("ddddddddd1",data)
                var intent=Intent(context, BannerPageActivity::class.java)
                intent.putExtra("id",data)
                startActivity(intent)
            }catch (e:Exception){

            }

        })
        //检查登录
        webview.registerHandler("goLogin", { data, function ->
            Log.e("urlxxxxxxgoLogin",data)
            try {
                LoginManage.checkLogin(requireActivity(),object : LoginManage.goToCheck {
                    override fun toDo() {

                    }
                })
            }catch (e:Exception){

            }

        })
    }

}
