/*
 * Binds reservation records into rows with the title, a live-status label, the user name, and a
 * circular avatar that falls back to head_moren when loading fails. No child clicks are
 * registered, and any exception during binding is logged under TAG.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.util.Log

import cn.cybevel.doctor.Bean.Data.YuYueKechengBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class LiveKeChengWDYYPageAdapter(layoutId: Int, data: List<YuYueKechengBean.DataData>) : BaseQuickAdapter<YuYueKechengBean.DataData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: YuYueKechengBean.DataData) {
        try {
            helper.setText(R.id.tv_title_wdyy, item.title)
            // Any liveStatus other than 1, null included, shows 预约已结束. There is no separate label
            // for other states.
            if (item.liveStatus == "1") {
                helper.setText(R.id.tv_live_stuta, "正在直播")
            } else {
                helper.setText(R.id.tv_live_stuta, "预约已结束")
            }
            helper.setText(R.id.tv_username_wdyy, item.userName)
            val imageView = helper.getView<CircleImageView>(R.id.iv_usertouxiao_wdyy)
            Glide.with(mContext).load(item.userAvatar).error(R.mipmap.head_moren).into(imageView)
        } catch (e: Exception) {
            Log.e(TAG, "convert: $e")
        }
    }

}
