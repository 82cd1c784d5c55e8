/*
 * Binds each plate record to a list row with Glide, loading a rounded image and the plate name. A
 * record whose id is "0" takes a bundled mipmap icon instead of its plateUrl. Any exception thrown
 * while binding is caught and ignored, so the row may be left only partly bound.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Fragment.Adapter

import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BanKuaiSectionHeadPageListAdapter(layoutId: Int, data: List<PlateGetMyPlateBean.DataData>) :
    BaseQuickAdapter<PlateGetMyPlateBean.DataData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: PlateGetMyPlateBean.DataData) {
        val section_head_img = helper.getView<ImageView>(R.id.section_head_img)
        try {
            // Only the exact string "0" picks the local icon. Both branches apply the same
            // 15-pixel RoundedCorners radius, so every row's image has the same shape.
            if (item.id == "0"){
                Glide.with(mContext).load(R.mipmap.icon_all_bk).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(section_head_img)
            }else{
                Glide.with(mContext).load(item.plateUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(section_head_img)
            }

            // Concatenating with an empty string makes a null plateName show as the text "null"
            // instead of throwing.
            helper.setText(R.id.tv_section_name1, item.plateName + "")

        } catch (e: Exception) {

        }

    }
}
