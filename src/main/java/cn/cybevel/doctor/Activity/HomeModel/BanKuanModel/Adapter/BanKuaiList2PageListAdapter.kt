/*
 * Binds one plate entry per row: it registers the row and the follow button as child-click
 * targets, loads the plate image with 15-pixel rounded corners, and fills in the name, follower
 * count and follow button from the item. An empty or null name or count falls back to placeholder
 * text. Any exception while binding is logged rather than thrown, so one bad item does not break
 * the list.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BanKuaiList2PageListAdapter(layoutId: Int, data:  List<AllPlateTypeByPage.DataData.PlateListData>):
    BaseQuickAdapter<AllPlateTypeByPage.DataData.PlateListData , BaseViewHolder>(layoutId,data as MutableList<AllPlateTypeByPage.DataData.PlateListData>?) {
    override fun convert(helper: BaseViewHolder, item: AllPlateTypeByPage.DataData.PlateListData) {
        try {
        helper.addOnClickListener(R.id.rl_bk_list)
        helper.addOnClickListener(R.id.tv_gz_type)
        val imageView: ImageView = helper.getView(R.id.iv_bk)
        val textView: TextView = helper.getView(R.id.tv_gz_type)
        Glide.with(mContext) //配置上下文
            .load(item.plateUrl) //设置图片路径
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))//圆角 15
            .error(R.mipmap.bg_search_nodata) //设置错误图片
            .into(imageView)
        // A null or zero-length name shows "暂无名称" rather than an empty label.
        if (item.plateName == null || item.plateName.length == 0) {
            helper.setText(R.id.tv_bk_name, "暂无名称")
        } else {
            helper.setText(R.id.tv_bk_name, item.plateName)
        }
        // subscribeNum is a string and is appended as it is, so "12" shows "12人正在关注"; a missing
        // value shows 0.
        if (item.subscribeNum == null || item.subscribeNum.length == 0) {
            helper.setText(R.id.tv_bk_num, "0人正在关注")
        } else {
            helper.setText(R.id.tv_bk_num, item.subscribeNum + "人正在关注")
        }

        //是否已关注
        val gz_status: String? = item.subscribeStatus
        // Only the exact string "1" counts as followed, and null or any other value gets the blue
        // "+关注" style. Both branches set the text, color and background, so a recycled row never
        // keeps the previous item's style.
        if (gz_status == "1") {
            textView.text = "已关注"
            textView.setTextColor(mContext.resources.getColor(R.color.text_six)) // 设置字体颜色
            textView.setBackground(mContext.resources.getDrawable(R.drawable.btn_grey_shape25)) //设置字体背景
        } else {
            textView.text = "+关注"
            textView.setTextColor(mContext.resources.getColor(R.color.white)) // 设置字体颜色
            textView.setBackground(mContext.resources.getDrawable(R.drawable.btn_blue_shape25)) //设置字体背景
        }
    }catch (e:Exception){
        Log.e(TAG,"convert: 报错了"+e)
    }
}}
