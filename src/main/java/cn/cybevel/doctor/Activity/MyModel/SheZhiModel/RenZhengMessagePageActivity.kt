/*
 * Shows the certification menu with one row for real-name identity verification and one for
 * professional certification. Which screen opens is chosen from flags read through SPUtil. For
 * real-name verification that is not yet done, the view model is asked for a token. When its
 * verifyToken LiveData emits a non-empty string, the RPVerify SDK is initialized and toVerify
 * starts verification with that token.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.MyModel.RealNamePageActivity
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException

import kotlinx.android.synthetic.main.activity_ren_zheng_message_page.*

class RenZhengMessagePageActivity : BaseActivity() {
    // Accessed with !!, so initView must have set it before either row is tapped.
    var shareviewmodel: ShareMessageViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ren_zheng_message_page)
    }

    override fun initView() {
        shareviewmodel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ShareMessageViewModel::class.java)
        // The activity is passed as both arguments of the view model's own ShareMessageViewModel
        // method.
        shareviewmodel!!.ShareMessageViewModel(this@RenZhengMessagePageActivity, this@RenZhengMessagePageActivity)
        // The observer is bound to this activity's lifecycle. Null or empty token values are
        // ignored.
        shareviewmodel!!.verifyToken.observe(this, Observer { s ->
            if (s != null && s.length != 0) {
                // Init runs each time a token arrives. An environment check failure is shown to
                // the user, and verification does not start.
                try {
                    // If init throws RPVerifyCheckEnvException, toVerify is skipped and only the
                    // toast appears.
                    RPVerify.init(App.getmInstance())
                    //根据verifyToken启动SDK
                    shareviewmodel!!.toVerify(s)
                } catch (e: RPVerifyCheckEnvException) {
                    e.printStackTrace()
                    Toast.makeText(this@RenZhengMessagePageActivity, "当前设备环境不支持实名认证", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun iniToolBar() {
        setBarTitle("认证")
    }

    override fun initClick() {
        ll_smxx.setOnClickListener(View.OnClickListener { v ->
            val realname = SPUtil.getisRealName(this@RenZhengMessagePageActivity)
            // "1" means real-name verification is done, so the details page opens. Any other
            // value, including null, starts the token request instead.
            if (realname == "1") {
                startActivity(Intent(this@RenZhengMessagePageActivity, RealNamePageActivity::class.java))
            } else {
                //开始识别（获取token）
                shareviewmodel!!.userinfotoken()
            }
        })
        ll_zyrz.setOnClickListener(View.OnClickListener { v ->
            val type = SPUtil.getisCertification(this@RenZhengMessagePageActivity)
            // A flag of "1" or "2" opens the refresh page. Any other value, including null (whose
            // toString is "null"), opens ProfessionVerifyActivity.
            if (type == "1" || type.toString() == "2") {
                val intent = Intent(this@RenZhengMessagePageActivity, RefreshRenZhengPageActivity::class.java)
                startActivity(intent)
            } else {
                startActivity(Intent(this@RenZhengMessagePageActivity, ProfessionVerifyActivity::class.java))
            }
        })
    }
}
