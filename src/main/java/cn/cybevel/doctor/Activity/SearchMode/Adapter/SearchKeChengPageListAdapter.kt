/*
 * Binds course search results, which use the same meeting record type, into the shared video-row
 * layout. Compared with the meeting adapter it also hides the name line and never sets the
 * address. It loads the cover, title and time, toggles the live icon, and logs any binding
 * exception instead of dropping it silently.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.SearchMeetingBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 搜索 课程  适配器
 */
class SearchKeChengPageListAdapter(layoutId: Int, data: MutableList<SearchMeetingBean.DataDTO.RecordsDTO>) :
    BaseQuickAdapter<SearchMeetingBean.DataDTO.RecordsDTO, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: SearchMeetingBean.DataDTO.RecordsDTO) {
        try {
            helper.getView<TextView>(R.id.tv_videoLength).visibility = View.GONE
            helper.getView<CircleImageView>(R.id.iv_video_head).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_kecheng_name).visibility = View.GONE

            var view = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.cover).into(view)
            // Concatenation with "" shows a null title or time as the text "null".
            helper.setText(R.id.tv_title, "" + item.title)
            helper.setText(R.id.tv_shipin_time, "" + item.meetingTime)

            var ling = helper.getView<ImageView>(R.id.iv_ling)

            // Same rule as the meeting rows: the icon is visible only for liveStatus 1 and hidden
            // for null or any other value, set on every bind so recycled rows do not keep a stale
            // state.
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
            // After an error the row stays partly bound, with whatever the recycled view last
            // held.
            Log.e(TAG, "convert: 课程适配器" + e)
        }
    }
}
