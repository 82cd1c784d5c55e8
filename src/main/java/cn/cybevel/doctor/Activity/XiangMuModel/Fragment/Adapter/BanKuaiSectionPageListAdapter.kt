/*
 * Binds each recommended video record to a row: author name with a placeholder, title, time since
 * publishing, view count, cover and avatar images, and the formatted video length. Clicks on the
 * follow view are registered as child clicks, so they reach the adapter's child-click listener
 * rather than the item click. Unlike the other adapters shown, convert has no try/catch, so an
 * exception here propagates out of binding.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Fragment.Adapter

import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class BanKuaiSectionPageListAdapter(layoutId: Int, data: List<RecommendVideoBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        helper.addOnClickListener(R.id.tv_attention_followed)

        // Both a null and an empty author name fall back to the placeholder "暂无昵称".
        if (item.authorName==null||item.authorName?.length==0) {
            helper.setText(R.id.tv_dis_name,  "暂无昵称")
        }else {
            helper.setText(R.id.tv_dis_name,  "" + item.authorName)
        }

        helper.setText(R.id.tv_title, "" + item.title)

        // publishTime and the current time string from PickUtil.YYYYMMDDHHMMSS() are passed to
        // dateDiff together with the pattern "yyyy-MM-dd HH:mm:ss". Whatever string dateDiff
        // returns is shown unchanged.
        val diffTime = PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss")
        helper.setText(R.id.tv_time, diffTime)

        // A missing view count is shown as "0人看过". Otherwise the count is converted with toInt(),
        // e.g. 37 becomes "37人看过".
        if (item.pageView==null){
            helper.setText(R.id.tv_peoplenum,   "0人看过")
        }else{
            helper.setText(R.id.tv_peoplenum,  "${item.pageView!!.toInt()}人看过")
        }


        Glide.with(mContext).load(item.imageUrl ).into(helper.getView<ImageView>(R.id.iv_video))
        // Only the avatar has an error fallback (head_moren). A failed cover load leaves iv_video
        // without a replacement image.
        Glide.with(mContext).load(item.authorAvatar ).error(R.mipmap.head_moren).into(helper.getView<CircleImageView>(R.id.iv_video_head))

        val videoLength = item.videoLength

        // videoLength must be non-null. The !! throws otherwise, and nothing in this method
        // catches it.
        helper.setText(R.id.tv_videoLength, ""+ PickUtil.timeParse(videoLength!!.toLong()))
    }
}
