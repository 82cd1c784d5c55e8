/*
 * Binds listing records into cards with a corner-transformed cover, the user's avatar and name,
 * the title, a tag marking the record as one of two kinds, and a live marker. No child clicks are
 * registered here. The tag text, tag background and live marker are set in both branches of their
 * checks, so recycled cards take on the current record's state. Exceptions are logged under TAG.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.Data.TuiJieLiveDataBeam
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CornerTransform

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shehuan.niv.NiceImageView

class LiveTuiJieListPageAdapter(layoutId: Int, data: List<TuiJieLiveDataBeam.DataData.RecordsData>) : BaseQuickAdapter<TuiJieLiveDataBeam.DataData.RecordsData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: TuiJieLiveDataBeam.DataData.RecordsData) {
        try {
            // A new CornerTransform is built on every bind and configured through setExceptCorner
            // before Glide uses it for the cover.
            val transform = CornerTransform(mContext, 10f)
            transform.setExceptCorner(false, false, false, false)
            val imageView = helper.getView<ImageView>(R.id.iv_video_nick)
            Glide.with(mContext).load(item.cover).transform(transform).into(imageView)
            val niceImageView = helper.getView<NiceImageView>(R.id.iv_usertouxiao)
            // The avatar falls back to head_moren when loading fails.
            Glide.with(mContext).load(item.userAvatar).error(R.mipmap.head_moren).into(niceImageView)
            helper.setText(R.id.tv_username,item.userName)
            helper.setText(R.id.tv_title,item.title)
            // A type of 0 shows 课程 on the kecheng tag background. Every other value, null
            // included, shows 会议 on the huiyi tag background.
            if (item.type=="0"){
                helper.setText(R.id.tv_tag,"课程")
                helper.getView<TextView>(R.id.tv_tag)!!.background=mContext.resources.getDrawable(R.drawable.bg_10_kecheng_tag)
            }else{
                helper.setText(R.id.tv_tag,"会议")
                helper.getView<TextView>(R.id.tv_tag)!!.background=mContext.resources.getDrawable(R.drawable.bg_10_huiyi_tag)
            }
            // Only the exact string 1 shows the live tag. Any other value, null included, hides
            // it.
            if (item.liveStatus=="1"){
                helper.getView<ImageView>(R.id.iv_live_tag)!!.visibility=View.VISIBLE
            }else{
                helper.getView<ImageView>(R.id.iv_live_tag)!!.visibility=View.GONE
            }

        } catch (e: Exception) {
            Log.e(TAG, "convert: $e")
        }
    }

}
