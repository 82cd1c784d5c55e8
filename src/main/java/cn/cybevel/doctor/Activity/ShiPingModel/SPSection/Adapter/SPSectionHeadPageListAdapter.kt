/*
 * Binds each plate entry of a section header list into a row: a cover image with corners rounded
 * by 15 pixels, and the plate name. Glide loads either a bundled icon or the item's plate URL into
 * section_head_img. Any exception during binding is swallowed, so a failing item leaves its row
 * partly bound instead of stopping the list.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Adapter

import android.widget.ImageView
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SPSectionHeadPageListAdapter :
    BaseQuickAdapter<PlateGetMyPlateBean.DataData, BaseViewHolder> {
    constructor(layoutId: Int, data: List<PlateGetMyPlateBean.DataData>) : super(
        layoutId,
        data
    ) {
    }

    protected override fun convert(
        helper: BaseViewHolder,
        item: PlateGetMyPlateBean.DataData
    ) {

        val img_detial_practider: ImageView = helper.getView(R.id.section_head_img)

        try {
            // id "0" is the "all sections" entry, which uses a local icon
            if (item.id == "0") {
                Glide.with(mContext)
                    .load(R.mipmap.icon_all_bk)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(img_detial_practider)

            }else
            {
                Glide.with(mContext)
                    .load(item.getPlateUrl())
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(img_detial_practider)
            }

            // Concatenating with an empty string always hands setText a String, even when
            // getPlateName() returns null.
            helper.setText(R.id.tv_section_name1,item.getPlateName()+"")
        } catch (e: Exception) {

        }
    }


}
