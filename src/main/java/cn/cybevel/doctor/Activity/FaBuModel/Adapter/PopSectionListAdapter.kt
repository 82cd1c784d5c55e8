/*
 * Binds each plate entry in a popup list: a cover image with rounded corners, the plate name, and
 * a line giving the follower count.
 */
package cn.cybevel.doctor.Activity.FaBuModel.Adapter

import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopSectionListAdapter(layoutId: Int, data: List<AllPlateBean.DataBean>) :
    BaseQuickAdapter<AllPlateBean.DataBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: AllPlateBean.DataBean) {
        val mImg = helper.getView<ImageView>(R.id.img_pop_section_item)
        // Exceptions here are swallowed without logging, so a row can keep values from an earlier
        // bind of this holder.
        try {
            Glide.with(mContext).load(item.plateUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(mImg)
            helper.setText(R.id.tv1_pop_section_item, item.plateName)
            // A null subscribeNum shows the no-followers text. Zero is not null, so it takes the
            // else branch and prints "0" followed by the following-now text.
            if (item.subscribeNum == null) {
                helper.setText(R.id.tv2_pop_section_item, "暂无人关注")
            } else {
                helper.setText(R.id.tv2_pop_section_item, item.subscribeNum.toString() + "人正在关注")
            }
        } catch (e: Exception) {
        }
    }
}
