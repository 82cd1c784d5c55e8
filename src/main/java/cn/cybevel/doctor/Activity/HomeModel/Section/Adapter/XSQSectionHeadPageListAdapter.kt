/*
 * Binds one section entry per row of a Glide-backed list. An entry whose id is "0" shows a bundled
 * icon, and any other entry loads its plateUrl. Both images are clipped to 15 px rounded corners,
 * and the row label shows plateName.
 */
package cn.cybevel.doctor.Activity.HomeModel.Section.Adapter

import android.widget.ImageView
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetMyPlateBean
import cn.cybevel.doctor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class XSQSectionHeadPageListAdapter(layoutResId: Int, data: List<PlateGetMyPlateBean.DataData>) :
    BaseQuickAdapter<PlateGetMyPlateBean.DataData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PlateGetMyPlateBean.DataData) {
        var ivSectionIcon = helper.getView<ImageView>(R.id.section_head_img)
        try {
            // The id is compared as a string, and for "0" the image comes from the app's own
            // resources rather than from a URL.
            if (item.id == "0") {
                Glide.with(mContext).load(R.mipmap.icon_all_bk)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(ivSectionIcon)
            } else {
                Glide.with(mContext).load(item.plateUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .into(ivSectionIcon)

            }
            // Prefixing with an empty string makes a null plateName display as the text null
            // instead of failing.
            helper.setText(R.id.tv_section_name1, "" + item.plateName)
        } catch (e: Exception) {
        }
    }
}
