/*
 * Shows a notice detail web page and turns taps inside it into native screens. initView builds the
 * page address from the stored token and the "type" extra and loads it into the web view. It also
 * keeps the "name" extra, which iniToolBar puts in the toolbar title. initClick registers the
 * goDetPage handler, which the page calls with a JSON string. In that string, "type" picks the
 * screen to open and "idParams", itself JSON text, supplies the ID.
 */
package cn.cybevel.doctor.Activity.MessageModel

import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.OrderDetActivity
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil
import kotlinx.android.synthetic.main.activity_points_mall_page.*
import org.json.JSONObject

class MessageDetailPageActivity : BaseActivity() {
    /**
     * Toolbar title, filled from the intent in initView, so iniToolBar shows it only if initView
     * has already run.
     */
    var name =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_mall_page)

    }

    override fun initView() {
        val token =SPUtil.getToken(this)
        val type =this.intent.getStringExtra("type")
        name =intent.getStringExtra("name").toString()
        // Token and type are joined into the query string as they are, with no URL encoding, and
        // the page route sits after the # fragment.
        webviewjf.loadUrl(HttpRequest.baseUrl +"/#/noticeDet?token="+token+"&type="+type)

        webviewjf.settings.loadsImagesAutomatically = true
        webviewjf.settings.blockNetworkImage = false

        // JavaScript must be on for the page's scripts to run, including the calls that reach
        // goDetPage.
        webviewjf.settings.javaScriptEnabled = true
        webviewjf.isVerticalScrollBarEnabled = false
        webviewjf.isHorizontalScrollBarEnabled = false
    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text = name
    }

    override fun initClick() {

        // Runs with the raw string the page sends. Any parse failure lands in the catch below and
        // opens nothing, including a missing idParams, where optString gives an empty string that
        // JSONObject rejects. An unknown type also opens nothing.
        webviewjf.registerHandler("goDetPage") { data, function ->
            Log.e("ddddddddd1",data)
            try {
                val obj =JSONObject(data)
                val type =obj.optString("type")
                when(type){
                    "ORDER_SHIP"->{
                        val orderNo =obj.optString("idParams")
                        // idParams is a JSON string inside the JSON, so it is parsed a second
                        // time; e.g. idParams {"orderNo":"A1"} opens OrderDetActivity with orderNo
                        // A1.
                        val orderNo2 = JSONObject(orderNo).optString("orderNo")
                        var intent = Intent(this, OrderDetActivity::class.java)
                        intent.putExtra("orderNo",orderNo2)
                        startActivity(intent)
                    }
                    "COMMENTS_EVENT"->{
                        var idParams =obj.optString("idParams")
                        val json = JSONObject(idParams)
                        val shipinType =json.optString("type")
                        // Only these two nested types open a screen, and any other nested type
                        // does nothing.
                        if(shipinType =="VIDEO_COMMENTS"){
                            val videoId =json.optString("videoId")
                            var intent = Intent(this, ShiPingDetailPageActivity::class.java)
                            intent.putExtra("id",videoId)
                            startActivity(intent)
                        }else if(shipinType =="ARTICLE_COMMENTS"){
                            val videoId =json.optString("articleId")
                            var intent = Intent(this, ArticleDetailActivity::class.java)
                            intent.putExtra("id",videoId)
                            startActivity(intent)
                        }
                    }
                    "INTEGRAL_WITHDRAWAL"->{
                        // Withdrawal and certification notices need no ID, so idParams is not read
                        // for them.
                        var intent = Intent(this, PointsDetailsActivity::class.java)
                        startActivity(intent)
                    }
                    "JOB_CERT"->{
                        var intent = Intent(this, RefreshRenZhengPageActivity::class.java)
                        startActivity(intent)
                    }
                    "ARTICLE_AUDIT"->{
                        var idParams =obj.optString("idParams")
                        val videoId =JSONObject(idParams).optString("articleId")
                        var intent = Intent(this, ArticleDetailActivity::class.java)
                        intent.putExtra("id",videoId)
                        startActivity(intent)
                    }
                    "VIDEO_AUDIT"->{
                        var idParams =obj.optString("idParams")
                        val videoId =JSONObject(idParams).optString("videoId")
                        var intent = Intent(this, ShiPingDetailPageActivity::class.java)
                        intent.putExtra("id",videoId)
                        startActivity(intent)
                    }

                }
            }catch (e:Exception){

                Log.e("解析报错", "initClick: $e", )
            }
        }
    }


}
