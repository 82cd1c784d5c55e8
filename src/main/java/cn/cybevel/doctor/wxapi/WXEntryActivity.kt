/*
 * Handles the WeChat OpenSDK's callbacks for the intent that launches this activity, either
 * binding the returned auth code to the signed-in account or passing it to WXLoginPageActivity.
 * onCreate builds an IWXAPI and hands it the intent, and the SDK answers through onReq or onResp.
 * onResp stores the response on App, then branches on errCode and type, and most branches close
 * the activity.
 */
package cn.cybevel.doctor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.cybevel.doctor.Activity.LoginModel.ViewModel.LoginViewModel
import cn.cybevel.doctor.Activity.LoginModel.WXLoginPageActivity
import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.ResponseBean.BaseBean
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import rxhttp.RxHttp

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    var api: IWXAPI? = null

    private var app: App? = null
    private var resp: BaseResp? = null
    var loginViewModel:LoginViewModel?=null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = App.getmInstance()
        api = WXAPIFactory.createWXAPI(
            this,
            "WECHAT_APP_ID",
            false
        )
        // Passing this as the handler routes the parsed request or response to onReq or onResp
        // below.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(p0: BaseReq?) {
        Log.e("微信返回的BaseReq", "BaseReq: " + Gson().toJson(p0))
        finish()
    }

    override fun onResp(resps: BaseResp?) {
        if (resps != null) {
            this.resp = resps
            // Stores the response on the App instance, which outlives this activity.
            app!!.setResp(resps)
        }
        // The auth code is a credential, so only the status is logged
        Log.e("微信onResp", "BaseReq: errCode=" + resps?.errCode + ", type=" + resps?.type)
        when (resps!!.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Type 1 is cast to SendAuth.Resp as a login response, type 2 simply closes, and
                // any other type leaves the activity open.
                when (resps.type) {
                    // login authorization
                    1 -> {
                        val resp = resps as SendAuth.Resp
                        Log.e("微信", "返回的code/")
                        val isLogin = SPUtil.getBoolean(
                            App.getmInstance(),
                            "isLogin", false
                        )
                        // The isLogin flag read through SPUtil picks the path: when true the code
                        // is bound to the current account, otherwise it goes to the login page as
                        // the "code" extra.
                        if (isLogin) {
                            // The code is appended as a path segment after a slash, with a bearer
                            // token header. Either outcome of BaseBean's success flag, and any
                            // request error, closes the activity.
                            RxHttp.get(HttpRequest.bindWechatOpenId+"/"+resp.code)
                                .addHeader("token","Bearer "+SPUtil.getToken(this))
                                .asClass(BaseBean::class.java)
                                .subscribe({ it ->
                                    if (it.isIsSuccess) {
                                        ToastUtils.show("绑定成功")
                                        finish()
                                    } else {
                                        ToastUtils.show("绑定失败")
                                    }
                                    finish()
                                }, {
                                    ToastUtils.show("绑定失败")
                                    finish()
                                })

                        }else{
                            val intent = Intent(this, WXLoginPageActivity::class.java)
                            intent.putExtra("code",resp.code)
                            startActivity(intent)
                            finish()

                        }

                    }
                    // share
                    2 -> finish()
                    else -> {}
                }
            }
            // Cancel and denial each show a toast before closing, and any other error code closes
            // without one.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.show("发送取消")
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.show("发送被拒绝")
                finish()
            }
            else -> finish()
        }
    }
}
