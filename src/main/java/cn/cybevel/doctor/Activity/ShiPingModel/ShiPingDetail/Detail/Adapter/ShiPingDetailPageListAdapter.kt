/*
 * Binds each recommended-video record to a list row through BaseQuickAdapter's convert hook, which
 * also runs for recycled rows. Each bind first blanks the time, view-count and duration texts and
 * cancels Glide requests on the cover and avatar views. It then fills in the author, title,
 * relative publish time, view count, both images and the formatted duration from the record.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail.Adapter

import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class ShiPingDetailPageListAdapter(layoutResId: Int, data: MutableList<RecommendVideoBean.DataBean.RecordsBean>) : BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Any exception while binding is swallowed; views set after the failing step are left cleared.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        // These resets sit outside the try, so they still apply when a later step throws.
        helper.setText(R.id.tv_time, "")
        helper.setText(R.id.tv_peoplenum, "")
        helper.setText(R.id.tv_videoLength, "")
        // Glide loads finish asynchronously, so clearing here stops a request started for this
        // row's previous record from landing on the new one.
        Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_video))
        Glide.with(mContext).clear(helper.getView<CircleImageView>(R.id.iv_video_head))
        try {
            helper.setText(R.id.tv_name, item.authorName + "")
            helper.setText(R.id.tv_title, item.title + "")
            helper.setText(
                R.id.tv_time, PickUtil.dateDiff(
                    item.publishTime,
                    PickUtil.YYYYMMDDHHMMSS(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            // A null view count shows as zero viewers rather than as blank text.
            if (item.pageView != null) {
                helper.setText(R.id.tv_peoplenum, item.pageView!!.toInt().toString() + "人看过")
            }else{
                helper.setText(R.id.tv_peoplenum, "0"+ "人看过")
            }
            val iv_video = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.imageUrl).into(iv_video)
            val iv_video_head = helper.getView<CircleImageView>(R.id.iv_video_head)
            Glide.with(mContext).load(item.authorAvatar).into(iv_video_head)
            val videoLength = item.videoLength
            // A missing or unconvertible length throws here, and the duration text stays blank.
            helper.setText(R.id.tv_videoLength, PickUtil.timeParse(videoLength.toLong()) + "")
        } catch (e: Exception) {
        }
    }


}
