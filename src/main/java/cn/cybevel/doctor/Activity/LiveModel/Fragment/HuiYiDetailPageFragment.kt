/*
 * Shows a meeting's introduction HTML in a bridge web view and runs a once-per-second countdown to
 * the next session. Data comes from the activity-scoped ShareMessageViewModel. When meetingDetBean
 * emits, initView loads the introduction, records the live status and play link, parses the next
 * start time into d1 and starts the handler ticking. Each tick parses the current time into d2 and
 * compares d1 with d2 through PickUtil. When getDatePoor2 returns "1", the countdown is hidden and
 * the view model is told to refresh. initView needs an existing view, so it runs from
 * onActivityCreated.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import java.text.SimpleDateFormat
import java.util.Date

class HuiYiDetailPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1: String = "param1"
    private val ARG_PARAM2: String = "param2"
    val shareviewmodel by activityViewModels<ShareMessageViewModel>()
    var d1: Date? = null
    var d2: Date? = null
    var df: SimpleDateFormat? = null
    var liveStatus:Int = 0
    var liveurl:String = ""

    // Ticks once per second to update the countdown until the next meeting starts
    val handlers: Handler = object : Handler() {
        // Only message code 1 is handled. The next tick is queued before the comparison, so
        // removeMessages(1) cancels that tick once the countdown ends. The early return when there
        // is no view comes before any tick is queued, so it stops the loop.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (view == null) return
                view?.findViewById<LinearLayout>(R.id.ll_djs)!!.setVisibility(View.VISIBLE)
                sendEmptyMessageDelayed(1, 1000)
                d2 = df!!.parse(PickUtil.YYYYMMDDHHMMSS())
                if (PickUtil.getDatePoor2(d1, d2) == "1") {
                    view?.findViewById<LinearLayout>(R.id.ll_djs)!!.setVisibility(View.GONE)
                    removeMessages(1)
                    // Posts "fresh" to the shared view model once getDatePoor2 returns "1", right
                    // after the countdown row is hidden.
                    shareviewmodel.setisfresh("fresh")
                } else {
                    PickUtil.getDatePoorDjs(
                        d1,
                        d2,
                        view?.findViewById<TextView>(R.id.tv_day),
                        view?.findViewById<TextView>(R.id.tv_daydanw),
                        view?.findViewById<TextView>(R.id.tv_xiaoshi),
                        view?.findViewById<TextView>(R.id.tv_fenzhong),
                        view?.findViewById<TextView>(R.id.tv_miao)
                    )
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, and then param1 and
        // param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hiuyi_detail_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView() {
        // The server's start time and the output of PickUtil.YYYYMMDDHHMMSS() are both parsed with
        // this pattern. In the observer, a parse failure is caught and logged.
        df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setJavaScriptEnabled(true)
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setDomStorageEnabled(true)
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setLoadWithOverviewMode(true)
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setAppCacheEnabled(true)
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setDisplayZoomControls(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            )
        }
        view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.getSettings().setDefaultTextEncodingName(
            "UTF-8"
        )
        shareviewmodel.meetingDetBean.observe(viewLifecycleOwner) {
            if (it!=null){
                try {
                    // Every "<img" tag is given a width of 100% and auto height so images fit the
                    // view's width. With a null base URL, relative links in the HTML have no base.
                    view?.findViewById<BridgeWebView>(R.id.webview_huiyijiesao)!!.loadDataWithBaseURL(null,it.meetingInfo.introduction.replace("<img", "<img  width=\"100%\"  "+ " height=\"auto\""),"text/html", "UTF-8",null);
                    if (it.onLiveInfoDTO!=null){
                        liveStatus = it.onLiveInfoDTO!!.liveStatus
                        // The ".m3u8" suffix in the play link is swapped for ".flv" before it is
                        // stored.
                        liveurl = it.onLiveInfoDTO!!.playLink.replace(".m3u8",".flv")
                    }else{
                        liveStatus = 0
                    }
                    // The countdown starts only when the next start time is non-empty and
                    // liveStatus is non-zero. A missing onLiveInfoDTO forces liveStatus to 0,
                    // which keeps the countdown hidden.
                    if (it.nextInfoDTO.startTime.toString().length > 0 && (liveStatus!=0)) {
                        view?.findViewById<LinearLayout>(R.id.ll_djs)!!.setVisibility(View.GONE)
                        d1 = df!!.parse(it.nextInfoDTO.startTime)
                        d2 = df!!.parse(PickUtil.YYYYMMDDHHMMSS())
                        if (PickUtil.getDatePoor2(d1,d2) == "1") {
                            view?.findViewById<LinearLayout>(R.id.ll_djs)!!.setVisibility(View.GONE)
                            handlers.removeMessages(1)
                        } else {
                            // Pending ticks are cleared before a new one is posted, so a repeated
                            // emission of meetingDetBean does not start a second loop running
                            // alongside the first.
                            handlers.removeMessages(1)
                            handlers.sendEmptyMessageDelayed(1, 1000)
                        }
                    } else {
                        view?.findViewById<LinearLayout>(R.id.ll_djs)!!.setVisibility(View.GONE)
                    }
                }catch (e:Exception){
                    // Any exception here, such as a parse failure or a null dereference, is logged
                    // and leaves the views as they were.
                    Log.e("HuiYiDetailPageFragment", "Failed to show meeting details", e)
                }

            }
        }

        shareviewmodel.nextInfoDTOBean.observe(viewLifecycleOwner) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped so none is delivered after the fragment is destroyed.
        handlers.removeMessages(1)
    }

    fun initClick() {

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYiDetailPageFragment().apply {
                // Both strings go into the arguments bundle, which onCreate reads back into param1
                // and param2. The bundle is kept when the fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }

            }
    }
}
