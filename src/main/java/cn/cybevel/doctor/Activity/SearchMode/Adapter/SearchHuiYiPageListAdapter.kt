/*
 * Binds meeting search results into a layout that is shared with video rows. convert hides the
 * video-length text and the round author image, then loads the cover with Glide and fills title,
 * address and time. It sets the live icon's visibility on every bind.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class SearchHuiYiPageListAdapter(layoutId: Int, data: MutableList<SearchMeetingBean.DataDTO.RecordsDTO>) :
    BaseQuickAdapter<SearchMeetingBean.DataDTO.RecordsDTO, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: SearchMeetingBean.DataDTO.RecordsDTO) {
        try {
            helper.getView<TextView>(R.id.tv_videoLength).visibility = View.GONE
            helper.getView<CircleImageView>(R.id.iv_video_head).visibility = View.GONE

            var view = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.cover).into(view)
            // Concatenating with "" turns a null field into the text "null" instead of failing.
            helper.setText(R.id.tv_title, "" + item.title)
            helper.setText(R.id.tv_kecheng_name, "" + item.meetingAddr)
            helper.setText(R.id.tv_shipin_time, "" + item.meetingTime)


            var ling = helper.getView<ImageView>(R.id.iv_ling)

            // The icon shows only when liveStatus is exactly 1. A null or any other value hides
            // it, and both branches are needed because a recycled row keeps its last visibility.
            if (item.liveStatus != null) {
                if (item.liveStatus!! == 1) {
                    ling.visibility = View.VISIBLE
                } else {
                    ling.visibility = View.GONE
                }
            } else {
                ling.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }
}
