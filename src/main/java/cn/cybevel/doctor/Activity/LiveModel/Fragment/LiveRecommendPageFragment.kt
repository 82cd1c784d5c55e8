/*
 * Shows a live-recommendation list page inside a BridgeWebView and turns JavaScript bridge calls
 * from that page into native screen launches. Once the hosting activity is created, initView
 * configures and loads the page, and initClick then registers the bridge handlers and a touch
 * listener on the same web view. The page URL gets a token query value only when the stored
 * isLogin flag is true. Most handlers pass the page-supplied string as the "id" extra, wrapped in
 * LoginManage.checkLogin. A ProgressBar follows the page's load progress.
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

import cn.cybevel.doctor.Activity.LiveModel.BannerPageActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.SPUtil

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class LiveRecommendPageFragment: Fragment() {

    /**
     * Filled in onCreate from the arguments bundle; they stay null when no arguments were set or a
     * key is absent.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Bundle keys shared by newInstance and onCreate; inside newInstance's apply they resolve
     * through the new fragment instance.
     */
    private val ARG_PARAM1: String = "param1"
    private val ARG_PARAM2: String = "param2"

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.activity_live, viewGroup, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Runs here because the view already exists, so requireView does not throw; initView must
        // come first since it sets up and starts loading the page that the handlers serve.
        initView()
        initClick()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initView() {
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadsImagesAutomatically(true);
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setBlockNetworkImage(false);
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setDomStorageEnabled(false);
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setJavaScriptEnabled(true);

        requireView().findViewById<BridgeWebView>(R.id.webview).isVerticalScrollBarEnabled=false
        requireView().findViewById<BridgeWebView>(R.id.webview).isHorizontalScrollBarEnabled=false
        // No-cache mode, together with the cache, history and form-data clearing below, makes each
        // view creation fetch the page from the network.
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings()
            .setCacheMode(WebSettings.LOAD_NO_CACHE);
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setDomStorageEnabled(false);
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setLoadWithOverviewMode(true);
        // 关闭webview中缓存
        requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setAppCacheEnabled(false);

        // Passing true also deletes the cached files on disk, not only the in-memory copy.
        requireView().findViewById<BridgeWebView>(R.id.webview).clearCache(true)
        requireView().findViewById<BridgeWebView>(R.id.webview).clearHistory()
        requireView().findViewById<BridgeWebView>(R.id.webview).clearFormData()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android5.0及以上允许访问http和https混合的网页地址
            requireView().findViewById<BridgeWebView>(R.id.webview).getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        requireView().findViewById<BridgeWebView>(R.id.webview)?.  webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                try {
                    // For example, progress 50 shows the bar at 50, while 80 or more hides it
                    // before the page reports 100. The catch covers callbacks that arrive after
                    // the view is destroyed, when requireView throws.
                    if ( newProgress>= 80) {
                        requireView().findViewById<ProgressBar>(R.id.progress_live).visibility = View.GONE
                    } else {
                        requireView().findViewById<ProgressBar>(R.id.progress_live).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.progress_live).progress =newProgress
                    }
                }catch (e:Exception){

                }
            }
        }
        // Login state is read from shared preferences through the application instance and counts
        // as logged out when the key is missing.
        if (
            SPUtil.getBoolean(
                App.getmInstance()!!, "isLogin",
                false
            )
        ){
            var token = SPUtil.getToken(context);
            // The token follows the "#" so it becomes part of the page's client-side route, giving
            // baseUrl + "/#/liveListRec?token=" + token; the log line omits it.
            requireView().findViewById<BridgeWebView>(R.id.webview)!!.loadUrl(HttpRequest.baseUrl + "/#/liveListRec?token="+token);
            Log.e("直播",HttpRequest. baseUrl + "/#/liveListRec")
        }else{
            requireView().findViewById<BridgeWebView>(R.id.webview).loadUrl(HttpRequest. baseUrl + "/#/liveListRec");
            Log.e("直播",HttpRequest. baseUrl + "/#/liveListRec")
        }
        requireView().findViewById<BridgeWebView>(R.id.webview).reload()
    }

    fun initClick() {
        requireView().findViewById<BridgeWebView>(R.id.webview).registerHandler("goCourse") { s, function ->
            try {
                LoginManage.checkLogin(requireActivity(), object :LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1",s)
                        val intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",s)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){

            }


        }
        requireView().findViewById<BridgeWebView>(R.id.webview).registerHandler("goMeet") { s, function ->
            try {
                LoginManage.checkLogin(requireActivity(), object :LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1",s)
                        val intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",s)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){

            }

        }
        requireView().findViewById<BridgeWebView>(R.id.webview).registerHandler("goMeetDet") { s, function ->
            try {
                LoginManage.checkLogin(requireActivity(), object :LoginManage.goToCheck{
                    override fun toDo() {
                        Log.e("ddddddddd1",s)
                        val intent=Intent(context,HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id",s)
                        startActivity(intent)
                    }
                })
            }catch (e:Exception){

            }
        }
        // Unlike the handlers above, goPlace opens BannerPageActivity directly without a login
        // check.
        requireView().findViewById<BridgeWebView>(R.id.webview).registerHandler("goPlace") { s, function ->
            try {
                Log.e("ddddddddd1",s)
                val intent=Intent(context,BannerPageActivity::class.java)
                intent.putExtra("id",s)
                startActivity(intent)
            }catch (e:Exception){

            }
        }
        // Raw screen coordinates are used, so the threshold is in pixels from the top of the
        // screen, not of the web view.
        requireView().findViewById<BridgeWebView>(R.id.webview).setOnTouchListener { v, event ->
            try {
                val x = event.rawX
                val y = event.rawY
                Log.e("触摸","initClick: "+y )
                when (event.getAction()) {

                    MotionEvent.ACTION_MOVE ->                     //拖动时，按位置决定是否允许父控件拦截触摸事件
                        if(1000f<y){
                            requireView().findViewById<BridgeWebView>(R.id.webview).parent.requestDisallowInterceptTouchEvent(false)
                        }else{
                            requireView().findViewById<BridgeWebView>(R.id.webview).parent.requestDisallowInterceptTouchEvent(true)
                        }

                    else -> {}
                }
            }catch (e:Exception){
                Log.e("错误",e.toString())
            }

            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // clicks normally.
            false
        }
        requireView().findViewById<BridgeWebView>(R.id.webview).registerHandler("goLogin") { s, function ->
            Log.e("urlxxxxxxgoLogin",s)
            try {
                LoginManage.checkLogin(requireActivity(), object :LoginManage.goToCheck{
                    override fun toDo() {

                    }
                })

            } catch (e: Exception) {

            }
        }
    }

    /**
     * Arguments set through newInstance are restored with the fragment when the system recreates
     * it, unlike constructor parameters.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LiveRecommendPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
