/*
 * Shows a web page's full-screen custom view, such as a video, inside the given FrameLayout and
 * turns the Activity to landscape; when it is hidden, the view is removed and the Activity returns
 * to portrait. mCustomView marks whether such a view is showing, so only one is shown at a time.
 */
package cn.cybevel.doctor.Utils.webViewUtils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient

class MyWebChromeClient(frameLayout: FrameLayout, activity: Activity) : WebChromeClient() {
    var mCustomView: View? = null
    var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    var fl_video: FrameLayout?
    var activity: Activity?
    override fun onShowCustomView(
        view: View?,
        customViewCallback: IX5WebChromeClient.CustomViewCallback?
    ) {
        // A second show request while one view is up is refused by telling its callback at once
        // that it is hidden.
        if (mCustomView != null) {
            customViewCallback!!.onCustomViewHidden()
            return
        }
        mCustomView = view
        mCustomView!!.setVisibility(View.VISIBLE)
        // Kept so onHideCustomView can report the hide to the page.
        mCustomViewCallback = customViewCallback
        fl_video!!.addView(mCustomView)
        fl_video!!.setVisibility(View.VISIBLE)
        fl_video!!.bringToFront()
        //设置横屏
        activity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onHideCustomView() {
        // Repeated hide calls return early once the view is gone.
        if (mCustomView == null) {
            return
        }
        mCustomView!!.setVisibility(View.GONE)
        fl_video!!.removeView(mCustomView)
        mCustomView = null
        fl_video!!.setVisibility(View.GONE)
        // Exceptions from the callback are caught, so the portrait reset below still runs.
        try {
            mCustomViewCallback!!.onCustomViewHidden()
        } catch (e: Exception) {
        }
        //设置竖屏
        activity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    init {
        this.fl_video = frameLayout
        this.activity = activity
    }
}
