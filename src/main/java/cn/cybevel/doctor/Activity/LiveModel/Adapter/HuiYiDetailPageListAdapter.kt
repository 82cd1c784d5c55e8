/*
 * Binds each live-info entry from the meeting detail response into one row: the title, a cover
 * image with GlideRoundTransform applied, and a length label. The length label is shown only when
 * both the actual start and stop times are present. BaseQuickAdapter calls convert once for each
 * row bind. Any exception raised inside it is caught and dropped without a log, so that row keeps
 * whatever its recycled views showed before.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import cn.cybevel.doctor.Views.GlideRoundTransform

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HuiYiDetailPageListAdapter(layoutId: Int, data: List<MeetingDetBean.DataBean.LiveInfoDTOListBean>) : BaseQuickAdapter<MeetingDetBean.DataBean.LiveInfoDTOListBean, BaseViewHolder>(layoutId,data) {
    override fun convert(helper: BaseViewHolder, item: MeetingDetBean.DataBean.LiveInfoDTOListBean) {
        try {
            // Adding an empty string makes a non-null String, so a null title shows as the text
            // null.
            helper.setText(R.id.tv_title, item.title + "")
            (helper.getView<View>(R.id.iv_video) as ImageView).let {
            Glide.with(mContext).load(item.cover).transform(GlideRoundTransform(10)).into(it)
            }
            // PickUtil.dateDiffs parses both timestamps with the yyyy-MM-dd HH:mm:ss pattern, so
            // they must be non-null and in that form. Otherwise the label is set to GONE so it
            // takes no space.
            if (item.actualStartTime!=null && item.actualStopTime!=null){
                helper.setText(R.id.tv_videoLength, "" + PickUtil.dateDiffs(item.actualStartTime, item.actualStopTime, "yyyy-MM-dd HH:mm:ss"))
                helper.getView<TextView>(R.id.tv_videoLength).visibility=View.VISIBLE
            }else{
                helper.getView<TextView>(R.id.tv_videoLength).visibility=View.GONE
            }


        } catch (e: Exception) {

        }
    }

}
