/*
 * Shows the server's course-list page in a web view and turns the page's bridge calls into native
 * screens. onActivityCreated runs initView and then initClick. initView sets up the web view
 * without caching, clears its cache, history, form data and cookies, and loads the page, adding
 * the stored token when the login flag is set. initClick registers the named handlers and a touch
 * listener. Each handler passes the page's string through LoginManage.checkLogin and then starts
 * an activity with that string as the "id" extra.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Activity.LiveModel.BannerPageActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.LiveModel.KeChengListAllPageActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import kotlinx.android.synthetic.main.activity_kecheng.*

/**
 * A simple [Fragment] subclass.
 * Use the [CouresRecommendPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CouresRecommendPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    // Instance values rather than constants, so newInstance reaches them through the apply
    // receiver of the fragment it has just built.
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without newInstance has no arguments, and both params then stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_kecheng, container, false)
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView comes first, so the page load is issued before the bridge handlers and the
        // touch listener are attached.
        initView()
        initClick()
    }

    override fun onResume() {
        super.onResume()

    }

    fun initView() {
        webview.getSettings().setLoadsImagesAutomatically(true)
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setDomStorageEnabled(false);

        webview.getSettings().setJavaScriptEnabled(true)
        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)
        // No-cache mode, together with the clears below, makes each call of initView fetch the
        // page afresh and leaves no back history or saved form input.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.clearCache(true);
        webview.clearHistory();
        webview.clearFormData();
        // Shows the progress bar until 80 percent. For example, 45 shows the bar at 45, and 80 or
        // more hides it.
        val chromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // requireView throws IllegalStateException when the fragment has no view, for
                // instance on a callback after the view is gone, and the empty catch swallows it.
                try {
                    if (newProgress >= 80) {
                        requireView()?.findViewById<ProgressBar>(R.id.progress_kecheng)?.visibility = View.GONE
                    } else {
                        requireView()?.findViewById<ProgressBar>(R.id.progress_kecheng)?.visibility = View.VISIBLE
                        requireView()?.findViewById<ProgressBar>(R.id.progress_kecheng)?.setProgress(newProgress)
                    }
                } catch (e: Exception) {
                }
            }
        }
        webview!!.setWebChromeClient(chromeClient)
        CookieSyncManager.createInstance(requireActivity());  //Create a singleton CookieSyncManager within a context
        // With every cookie removed, a logged-in session reaches the page only through the token
        // query parameter added below.
        CookieManager.getInstance().removeAllCookie();
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT>=21){
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Reads the "isLogin" flag with a default of false. When it is set, the URL becomes
        // baseUrl/#/liveListCourse?token=<token>, with the token after the hash route. The log
        // line omits the token in both branches.
        if( SPUtil.getBoolean(App.getmInstance(), "isLogin", false)){
            val token = SPUtil.getToken(context)
            webview.loadUrl("${HttpRequest.Companion.baseUrl}/#/liveListCourse?token=${token}")
            Log.e("课程","${HttpRequest.Companion.baseUrl}/#/liveListCourse")
        }else{
            webview.loadUrl("${HttpRequest.Companion.baseUrl}/#/liveListCourse")
            Log.e("课程","${HttpRequest.Companion.baseUrl}/#/liveListCourse")
        }
        webview.reload()
    }

    fun initClick() {
        // s is the string the page sends and becomes the "id" extra. goMeet and goCourse both open
        // HuiYiDetailPageNewsPageActivity, goAllCourse opens KeChengListAllPageActivity and
        // goPlace opens BannerPageActivity. The callback argument function is not called in any
        // handler.
        webview.registerHandler("goMeet") { s, function ->
            try{
                LoginManage.checkLogin(requireActivity(),object:LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1", s)
                        val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id", s)
                        startActivity(intent)
                    }

                })
            }catch (e:Exception){

            }
        }
        webview.registerHandler("goCourse") { s, function ->
            try{
                LoginManage.checkLogin(requireActivity(),object:LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1", s)
                        val intent = Intent(context, HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id", s)
                        startActivity(intent)
                    }

                })
            }catch (e:Exception){

            }
        }
        webview.registerHandler("goAllCourse") { s, function ->
            try{
                LoginManage.checkLogin(requireActivity(),object:LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1", s)
                        val intent = Intent(context, KeChengListAllPageActivity::class.java)
                        intent.putExtra("id", s)
                        startActivity(intent)
                    }

                })
            }catch (e:Exception){

            }
        }
        webview.registerHandler("goPlace") { s, function ->
            try{
                LoginManage.checkLogin(requireActivity(),object:LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1", s)
                        val intent = Intent(context, BannerPageActivity::class.java)
                        intent.putExtra("id", s)
                        startActivity(intent)
                    }

                })
            }catch (e:Exception){

            }
        }
        webview.setOnTouchListener(View.OnTouchListener { v, event ->
            try{
                val x = event.rawX
                val y = event.rawY
                Log.e("触摸","initClick: "+y)
                // Below y = 1000 the parent may intercept the move, above it the web view keeps it
                if(event.action == MotionEvent.ACTION_MOVE){
                        // The rule uses rawY, the position on the whole screen. A move at rawY
                        // 1200 lets the parent intercept, for example to take a swipe, while a
                        // move at rawY 400 keeps the gesture in the web view.
                        if (1000F < y){
                            webview.parent.requestDisallowInterceptTouchEvent(false);
                        }else{
                            webview.parent.requestDisallowInterceptTouchEvent(true);
                        }
                }
            }catch (e:Exception){
                Log.e("错误","${e.toString()}")
            }

            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // handles taps itself.
            false
        })
        webview.registerHandler("goLogin") { url, function ->
            Log.e("urlxxxxxx"+"goLogin", url)
            try{
                LoginManage.checkLogin(requireActivity(),object:LoginManage.goToCheck{
                    override fun toDo() {


                    }

                })
            }catch (e:Exception){

            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CouresRecommendPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
