/*
 * Binds one video record to a list row: author name, title, relative publish time, view count,
 * cover, author avatar and duration. Each text field falls back to fixed text when its source is
 * missing. The only child click registered is push_to_LimitZfb, which the hosting screen receives
 * through the adapter's child-click listener.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Adapter

import android.widget.ImageView
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class SPSectionPageListAdapter :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder> {

    constructor(layoutId: Int, data: List<RecommendVideoBean.DataBean.RecordsBean>) : super(
        layoutId,
        data
    ) {

    }

    protected override fun convert(
        helper: BaseViewHolder,
        item: RecommendVideoBean.DataBean.RecordsBean
    ) {

        helper.addOnClickListener(R.id.push_to_LimitZfb)
        // 作者昵称
        if (item.authorName == null || item.authorName.length == 0) {
            helper.setText(R.id.tv_videouser, "暂无昵称")
        } else {
            helper.setText(R.id.tv_videouser, "" + item.authorName)
        }
        // 主题
        helper.setText(R.id.tv_title, "" + item.title)
        // 时间
        helper.setText(
            R.id.tv_sp_time,
            PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(),
                "yyyy-MM-dd HH:mm:ss")
        )
        // 浏览量
        if (item.pageView != null) {
            // pageView goes through toInt() before the viewed suffix is appended, so a pageView of
            // 12 gives "12" followed by that suffix.
            helper.setText(R.id.tv_peoplenum, item.pageView.toInt().toString() + "人看过")
        }else
        {
            helper.setText(R.id.tv_peoplenum, "0人看过")
        }
        // 视频封面
        val iv_video_head: ImageView = helper.getView(R.id.iv_video)
        Glide.with(mContext)
            .load(item.imageUrl)
            .into(iv_video_head)
        // 视频头像
        val img_head: CircleImageView = helper.getView<CircleImageView>(R.id.iv_video_head)
        // error() shows the default head image when the avatar fails to load; the cover load above
        // has no such fallback.
        Glide.with(mContext)
            .load(item.authorAvatar)
            .error(R.mipmap.head_moren)
            .into(img_head)
        // 视频时长
        val videoLength = item.videoLength
        // videoLength is widened to Long so that PickUtil.timeParse can format it as the duration
        // label.
        helper.setText(R.id.tv_videoLength, "" + PickUtil.timeParse(videoLength.toLong()))
    }


}
