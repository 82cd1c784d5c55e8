/*
 * Runs the full-screen splash screen: it counts down, shows a server-supplied announcement image
 * if one arrives, and then opens the main screen. The ViewModel fetches the announcement into
 * data, and when a phone number is stored it refreshes the token; the activity observes both
 * LiveData streams. The countdown is a chain of Handler messages with what == 1, started in
 * onResume and removed before each manual navigation. Either token-refresh result opens
 * MainActivity and finishes this screen.
 */
package cn.cybevel.doctor.Activity.LaunchModel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.FindByPostBean
import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.android.synthetic.main.activity_launch_page.*

import java.util.Timer

class LaunchPageActivity : AppCompatActivity() {

    /**
     * Seconds left, decremented once per tick; onResume does not reset it, so a paused countdown
     * continues from where it stopped.
     */
    private var recLen = 3
    var launchPageViewModel: LaunchPageViewModel? = null
    var timer: Timer = Timer()
    /**
     * Link of the first announcement; it stays empty when none loaded, which makes taps on the
     * image do nothing.
     */
    private var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_page)
        val v: Window? = window
        v?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        launchPageViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                LaunchPageViewModel::class.java
            )
        launchPageViewModel!!.findByPost()
        val refreshTokenBoolean: LiveData<Boolean> =
            launchPageViewModel!!.refreshTokenBoolean
        // Both outcomes of the token refresh lead to the main screen
        refreshTokenBoolean.observe(this) { b ->
            if (b) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        launchPageViewModel!!.data.observe(this,
            object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    // The ViewModel posts either the fetched list or null after a failed request;
                    // null leaves the default splash images in place.
                    val bean: List<FindByPostBean.DataBean>? =
                        data as List<FindByPostBean.DataBean>?
                    try {
                        if (bean != null) {//公告消息
                            // Only the first entry is used; an empty list makes the index throw,
                            // and the empty catch leaves the default images shown.
                            Glide.with(this@LaunchPageActivity)
                                .load(bean!![0].picUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存
                                .placeholder(R.drawable.qidongye)
                                .error(R.drawable.qidongye)
                                .into(iv_gg3)
                            iv_gg3.visibility = View.VISIBLE
                            iv_gg1.visibility = View.GONE;
                            iv_gg2.visibility = View.GONE;
                            url = bean!![0].noticeLink
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        )
        tv_djs_star.setOnClickListener(View.OnClickListener {
            Log.e(
                "读取本地手机号",
                "handleMessage: " + SPUtil.getUserPhone(this)
            )
            Log.e(
                "读取workDescribe",
                "handleMessage: " + SPUtil.getworkDescribe(this)
            )
            // Removes the pending tick so the countdown cannot also trigger navigation after a
            // skip.
            handlers.removeMessages(1)
            // A stored phone number leads to a token refresh, and the refreshTokenBoolean observer
            // then opens the main screen; otherwise the main screen opens directly.
            if (SPUtil.getUserPhone(this).toString().length != 0) {
                launchPageViewModel!!.refreshToken(this)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        })
        iv_gg3.setOnClickListener(View.OnClickListener {//跳转到公告
            try {
                if (url.length != 0) {
                    // Routes by the second "/"-separated segment and takes the text after the
                    // first "=" as the id: "#/article?id=12" splits into "#" and "article?id=12",
                    // matching this branch with id "12". A link without those separators throws,
                    // and the catch ignores it.
                    if (url.split("/")[1].contains("article")) {
                        var intent: Intent =
                            Intent(this, ArticleDetailActivity::class.java)
                        intent.putExtra("id", url.split("=")[1])
                        intent.putExtra("titles", "")
                        startActivity(intent)
                        handlers.removeMessages(1)
                    }
                    // Live and course links both open the same detail screen.
                    if (url.split("/")[1].contains("liveDet")) {
                        var intent: Intent =
                            Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id", url.split("=")[1])
                        intent.putExtra("titles", "")
                        startActivity(intent)
                        handlers.removeMessages(1)
                    }
                    if (url.split("/")[1].contains("course")) {
                        var intent: Intent =
                            Intent(this, HuiYiDetailPageNewsPageActivity::class.java)
                        intent.putExtra("id", url.split("=")[1])
                        intent.putExtra("titles", "")
                        startActivity(intent)
                        handlers.removeMessages(1)
                    }
                    if (url.split("/")[1].contains("video")) {
                        var intent: Intent =
                            Intent(this, ShiPingDetailPageActivity::class.java)
                        intent.putExtra("id", url.split("=")[1])
                        startActivity(intent)
                        handlers.removeMessages(1)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        })
    }

    /**
     * Handles ticks on the thread that created it. With recLen at 3, successive ticks show 2s, 1s
     * and 0s; the fourth tick reaches -1, stops rescheduling and proceeds as the skip button does.
     */
    val handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                recLen--
                if (recLen >= 0) {
                    tv_djs_star.text = "跳过 " + recLen + "s"
                    tv_djs_star.setTextColor(resources.getColor(R.color.white))
                    sendMessageDelayed(obtainMessage(1), 1000)
                } else {
                    tv_djs_star.text = "进入中 "
                    Log.e(
                        "读取本地手机号",
                        "handleMessage: " + SPUtil.getUserPhone(this@LaunchPageActivity)
                    )
                    Log.e(
                        "读取workDescribe",
                        "handleMessage: " + SPUtil.getworkDescribe(this@LaunchPageActivity)
                    )
                    if (SPUtil.getUserPhone(this@LaunchPageActivity).toString().length != 0) {
                        launchPageViewModel!!.refreshToken(this@LaunchPageActivity)
                    } else {
                        startActivity(
                            Intent(
                                this@LaunchPageActivity,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single pending tick, so resuming never speeds up the countdown.
        handlers.removeMessages(1)
        handlers.sendMessageDelayed(handlers.obtainMessage(1), 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so nothing updates views or starts activities after the screen is
        // destroyed.
        handlers.removeMessages(1)
        timer.cancel()
    }

}
