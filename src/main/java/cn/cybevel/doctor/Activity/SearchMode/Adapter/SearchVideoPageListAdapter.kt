/*
 * Binds video search results: author name, title, a time text built from publishTime, view count,
 * cover, author avatar and formatted length. The content constructor argument is not read. All
 * binding sits in one try block whose catch is empty, so a failure leaves the rest of the row
 * unset.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class SearchVideoPageListAdapter(layoutId: Int, data: MutableList<RecommendVideoBean.DataBean.RecordsBean>, content: String) :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        try {

            helper.setText(R.id.tv_pingjia_nums, "" + item.authorName)
            helper.setText(R.id.tv_title, "" + item.title)
            // The text shown comes from PickUtil.dateDiff, called with publishTime, the result of
            // PickUtil.YYYYMMDDHHMMSS() and the date pattern that both values are read with.
            helper.setText(R.id.tv_shipin_time,
                PickUtil.dateDiff(
                    item.publishTime,
                    PickUtil.YYYYMMDDHHMMSS(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            // A null page view count is shown as 0 with the same suffix.
            if (item.pageView != null) {
                helper.setText(R.id.tv_peoplenum, "" + item.pageView + "人看过")
            } else {
                helper.setText(R.id.tv_peoplenum, "" + 0 + "人看过")
            }

            var view = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.imageUrl).into(view)
            var view1 = helper.getView<CircleImageView>(R.id.iv_video_head)
            // A failed avatar load falls back to the head_moren mipmap; the cover load above has
            // no fallback.
            Glide.with(mContext).load(item.authorAvatar).error(R.mipmap.head_moren).into(view1)
            // The raw videoLength is formatted by PickUtil.timeParse before display.
            helper.setText(R.id.tv_videoLength, "" + PickUtil.timeParse(item.videoLength))
        } catch (e: Exception) {
        }
    }
}
