/*
 * Binds category tab rows, each showing its category name. A row whose iscilck is "1" shows the
 * indicator view and black text. Other rows make the indicator INVISIBLE, which keeps its layout
 * space, and use the tab1_text color. Which row is marked depends only on what the caller sets in
 * iscilck before refreshing.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BanKuaiTypeListPageListAdapter(layoutId: Int, data:  List<AllPlateTypeByPage.DataData>):
    BaseQuickAdapter<AllPlateTypeByPage.DataData  , BaseViewHolder>(layoutId,data) {
    override fun convert(helper: BaseViewHolder, item: AllPlateTypeByPage.DataData ) {
        try {
            helper.setText(R.id.tv_name_xzkc,item.plateCategoryName)
            if (item.iscilck=="1"){
                helper.getView<RelativeLayout>(R.id.view_blye).setVisibility(View.VISIBLE)
                (helper.getView<TextView>(R.id.tv_name_xzkc)).setTextColor(mContext.resources.getColor(R.color.black))
            }else{
                helper.getView<RelativeLayout>(R.id.view_blye).setVisibility(View.INVISIBLE)
                (helper.getView<TextView>(R.id.tv_name_xzkc)).setTextColor(mContext.resources.getColor(R.color.tab1_text))
            }
        }catch (e: java.lang.Exception){

        }
}}
