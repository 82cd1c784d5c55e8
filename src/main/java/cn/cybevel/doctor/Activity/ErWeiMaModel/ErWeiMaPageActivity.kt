/*
 * Confirms a login from a scanned QR code. The text passed in the "string" extra is sent to
 * HomeViewModel.scan when the user presses the button and LoginManage.checkLogin runs its
 * callback. The view model's isscan LiveData carries the result back, and a true value closes the
 * page. The activity is also registered with EventBus for sticky String events from onCreate until
 * onDestroy.
 */
package cn.cybevel.doctor.Activity.ErWeiMaModel

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ErWeiMaPageActivity : BaseActivity() {


    /**
     * Holds the scanned content; initView fills it and the button handler reads it.
     */
    var string1: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_er_wei_ma_page)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * String事件处理，同时为黏性事件
     * 在黏性事件发生之后注册订阅者依然能够接受到黏性事件。
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onMoonEvent(messageEvent: String) {
        when (messageEvent) {
            "isLogin" -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    var homeviewmodel: HomeViewModel? = null

    override fun initView() {
        // A missing extra becomes the text "null" here through Kotlin's toString on a null value,
        // so string1 is not empty in that case.
        string1 = intent.getStringExtra("string").toString()
        //ViewModelProvider调用ViewModelStoreOwner的getViewModelStore()
        homeviewmodel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(HomeViewModel::class.java)
        homeviewmodel!!.HomeViewModel(this, this)
        // The observer is bound to this activity's lifecycle and stops when the activity is
        // destroyed; only true finishes the page, while false or null leave it open.
        homeviewmodel!!.isscan.observe(this, Observer { t ->
            if (t == true) {
                finish()
            }
        })
    }


    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).setText("二维码登录")
        findViewById<ImageView>(R.id.toolbar_center_img1).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.toolbar_right_img).setVisibility(View.GONE)
    }

    override fun initClick() {
        findViewById<Button>(R.id.btn_erweima).setOnClickListener {
            if (string1.length > 0) {
                //检查登录，返回登录检查状态
                LoginManage.checkLogin(this, object : LoginManage.goToCheck {
                    override fun toDo() {
                        homeviewmodel!!.scan(string1)
                    }
                })
            } else {
                ToastUtils.show("二维码异常，请检查二维码")
            }
        }
    }
}
