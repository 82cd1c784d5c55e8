/*
 * Binds listing records into cards with the cover, title, meeting time, reservation count, live
 * marker, and a reservation button. The button style depends on whether the user has already
 * reserved. The card body and the button are child-click targets for the host screen. The count,
 * the marker and the button are each set in both branches of their checks, so recycled cards take
 * on the current record's state. Failures are logged under TAG.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveKeChengListPageAdapter(layoutId: Int, data: List<TuiJieLiveDataBeam.DataData.RecordsData>) : BaseQuickAdapter<TuiJieLiveDataBeam.DataData.RecordsData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TuiJieLiveDataBeam.DataData.RecordsData) {
        try {
            helper.addOnClickListener(R.id.fl_content)
            helper.addOnClickListener(R.id.tv_yuyue)
            val imageView = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.cover).into(imageView)
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_time, item.meetingTime)
            // A null count shows 0人预约. Otherwise the count is followed directly by 人预约, for
            // example 5 becomes 5人预约.
            if (item.reservationNum!=null){
                helper.setText(R.id.tv_yuyuerenshu,item.reservationNum+"人预约")
            }else{
                helper.setText(R.id.tv_yuyuerenshu,"0人预约")
            }
            // Only the exact string 1 shows the live tag. Every other value, null included, hides
            // it.
            if (item.liveStatus=="1"){
                helper.getView<ImageView>(R.id.iv_live_tag)!!.visibility=View.VISIBLE
            }else{
                helper.getView<ImageView>(R.id.iv_live_tag)!!.visibility=View.GONE
            }
            // This adapter keys the button on isReservation, not isSignUp. A value of 1 gives the
            // grey background, 已预约 and gray_one text. Anything else gives the blue-bordered
            // background, 预约课程 and zhuce_color text.
            if (item.isReservation == "1") {
                helper.getView<TextView>(R.id.tv_yuyue)!!.background = mContext.resources.getDrawable(R.drawable.btn_grey_shape25)
                helper.setText(R.id.tv_yuyue, "已预约")
                helper.getView<TextView>(R.id.tv_yuyue)!!.setTextColor(mContext.resources.getColor(R.color.gray_one))
            } else {
                helper.getView<TextView>(R.id.tv_yuyue)!!.background = mContext.resources.getDrawable(R.drawable.btn_blue_biankuang_shape25)
                helper.setText(R.id.tv_yuyue, "预约课程")
                helper.getView<TextView>(R.id.tv_yuyue)!!.setTextColor(mContext.resources.getColor(R.color.zhuce_color))
            }
        } catch (e: Exception) {
            Log.e(TAG, "convert: $e")
        }
    }

}
