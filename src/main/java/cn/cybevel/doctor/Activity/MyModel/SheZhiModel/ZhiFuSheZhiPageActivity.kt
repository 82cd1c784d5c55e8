/*
 * Shows the payment settings screen with one of two layouts, chosen from the stored pay password.
 * ll_1 appears when none is set, and ll_2, holding the modify and forget options, once one exists.
 * Each option opens ZhiFuDetailPageActivity with a web route appended to HttpRequest.baseUrl and
 * then closes this screen.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

class ZhiFuSheZhiPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zhi_fu_she_zhi_page)
    }

    /**
     * The check runs in onResume rather than onCreate, so the layout follows the stored value each
     * time the screen comes to the foreground.
     */
    override fun onResume() {
        super.onResume()
        try {
            //获取支付密码
            val passwords = SPUtil.getpayPassword(this@ZhiFuSheZhiPageActivity)
            // A password counts as set only if it is non-empty and not the literal text "null".
            // For example, "" and "null" both show ll_1, while "123456" shows ll_2.
            if (passwords.length > 0 && passwords != "null") {
                findViewById<RelativeLayout>(R.id.ll_1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_2).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.ll_1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_2).visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            findViewById<RelativeLayout>(R.id.ll_1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_2).visibility = View.GONE
        }
    }


    override fun initView() {

    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text = "支付设置"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            resources.getColor(
                R.color.white
            )
        )
    }

    override fun initClick() {
        val mContext = this@ZhiFuSheZhiPageActivity
        // ll_1 is the entry shown when no password is stored; it opens the setPassword route with
        // type=forget.
        findViewById<RelativeLayout>(R.id.ll_1).setOnClickListener {
            val intent =
                Intent(mContext, ZhiFuDetailPageActivity::class.java)
            intent.putExtra("url", HttpRequest.baseUrl + "#/setPassword?type=forget&")
            startActivity(intent)
            // finish removes this screen after the detail page is launched, so going back from
            // that page does not return here.
            finish()
        }
        //修改支付密码
        findViewById<RelativeLayout>(R.id.rl_xiugaizhifumima).setOnClickListener {
            //跳转至设置支付密码界面
            val intent =
                Intent(mContext, ZhiFuDetailPageActivity::class.java)
            intent.putExtra("url", HttpRequest.baseUrl + "#/setPassword?type=mod&")
            startActivity(intent)
            finish()
        }
        //忘记支付密码
        findViewById<RelativeLayout>(R.id.rl_wangjizhifumima).setOnClickListener {
            //跳转至忘记支付密码界面
            val intent =
                Intent(mContext, ZhiFuDetailPageActivity::class.java)
            // Unlike the two setPassword routes, this one has a slash before # and carries no type
            // parameter.
            intent.putExtra("url", HttpRequest.baseUrl + "/#/forget?")
            startActivity(intent)
            finish()
        }
    }
}
