/*
 * Binds one row of a board's video list: convert fills the author name, the relative publish time,
 * the view count, the cover and avatar images through Glide, a duration label, and a title that
 * may start with featured or pinned icons. Only the follow button is registered as a child click.
 * When the question badge or the required-read badge applies, the view count and publish time are
 * hidden and the badges shown instead.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter

import android.text.SpannableString
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiShiPingBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CenterAlignImageSpan
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

//板块视频列表适配器
class BankuaiSPPageListAdapter(layoutId: Int, data: MutableList<BanKuaiShiPingBean.DataData.RecordsData>) :
        BaseQuickAdapter<BanKuaiShiPingBean.DataData.RecordsData, BaseViewHolder>(layoutId, data) {


    /**
     * Any exception in binding is logged under a fixed tag, and the views after the failing step
     * keep what the recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, item: BanKuaiShiPingBean.DataData.RecordsData) {
        try {
            helper!!.addOnClickListener(R.id.tv_myfocuseddoctor_focused)//关注

            helper!!.setText(R.id.tv_see_some_doctor_name, "" + item!!.getAuthorName())
            // Unlike the article list, the dateDiff text is shown here with no suffix.
            helper!!.setText(R.id.dv_publish_time, PickUtil.dateDiff(item!!.getPublishTime(), PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss"))
            item!!.getPageView()
            helper!!.setText(R.id.tv_peoplenum, "" + item!!.getPageView() + "人看过")
            var iv_video = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext)
                    .load(item!!.getImageUrl())
                    .into(iv_video)

            var iv_video_head = helper.getView<CircleImageView>(R.id.iv_video_head)
            Glide.with(mContext)
                    .load(item!!.getAuthorAvatar())
                    .into(iv_video_head)

            // The duration has its own try, so a failing conversion or timeParse only skips this
            // label. A null length sets nothing, leaving the recycled label's old text.
            try {
                if (item!!.getVideoLength() != null) {
                    var videoLength = item!!.getVideoLength()
                    helper.setText(R.id.tv_videoLength, PickUtil.timeParse(videoLength!!.toLong()) + "")
                }
            } catch (e: Exception) {
            }
            var tv_title = helper.getView<TextView>(R.id.tv_title)
            var jingxuan = mContext.getResources().getDrawable(R.mipmap.icon_jtuijie)
            // Both icons get a 40×40 px box for the spans to draw at.
            jingxuan.setBounds(0, 0, 40, 40)
            var dingzhi = mContext.getResources().getDrawable(R.mipmap.icon_ding)
            dingzhi.setBounds(0, 0, 40, 40)
            var imageSpan = CenterAlignImageSpan(jingxuan)//精选
            var dingzhiSpan = CenterAlignImageSpan(dingzhi)//置顶
            //判断置顶和精选
            if (item.choicest != null && item.choicest == 1 && item.top == 1) {//置顶和精选
                val spanString = SpannableString("    " + item!!.getTitle().toString())
                spanString.setSpan(imageSpan, 0, 1, 1)
                spanString.setSpan(dingzhiSpan, 2, 3, 1)
                tv_title.setLineSpacing(12f, 1.0f)
                tv_title.setText(spanString)
            } else if ((item.choicest == null || item.choicest != 1) && item.top == 1) {//置顶
                val spanString = SpannableString("  " + item!!.getTitle().toString())
                spanString.setSpan(dingzhiSpan, 0, 1, 1)
                tv_title.setLineSpacing(12f, 1.0f)
                tv_title.setText(spanString)
            } else if (item.choicest != null && item.choicest == 1 && item.top != 1) {//精选
                val spanString = SpannableString("  " + item!!.getTitle().toString())
                spanString.setSpan(imageSpan, 0, 1, 1)
                tv_title.setLineSpacing(12f, 1.0f)
                tv_title.setText(spanString)
            } else {//都不是
                // A null title becomes an empty string before it is wrapped.
                val spanString = SpannableString(item!!.getTitle() ?: "")
                tv_title.setLineSpacing(12f, 1.0f)
                tv_title.setText(spanString)
            }

            var iv_youjiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)//友讲问答图标
            var iv_jinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
            // Both badges are reset to GONE first, so a recycled row does not keep a previous
            // row's badge.
            iv_youjiangwenda.setVisibility(View.GONE)
            iv_jinribidu.setVisibility(View.GONE)
            if ((item.qa != null && item.qa == 1) || (item.requireRead != null && item.requireRead == 1)) {//友讲问答和今日必读
                if (item.qa != null && item.qa == 1) {//1答题,0非答题
                    iv_youjiangwenda.visibility = View.VISIBLE
                }
                if (item.requireRead != null && item.requireRead == 1) {//1必读,0不是必读
                    iv_jinribidu.visibility = View.VISIBLE
                }
                // With either badge, the count and time are hidden. For example, qa=1 and
                // requireRead=0 shows only the question icon, with no count or time.
                helper.getView<TextView>(R.id.tv_peoplenum).setVisibility(View.GONE)
                helper.getView<TextView>(R.id.dv_publish_time).setVisibility(View.GONE)
            } else {
                iv_youjiangwenda.setVisibility(View.GONE)
                iv_jinribidu.setVisibility(View.GONE)
                // These are made visible again because a recycled holder may have hidden them for
                // a badged row.
                helper.getView<TextView>(R.id.tv_peoplenum).setVisibility(View.VISIBLE)
                helper.getView<TextView>(R.id.dv_publish_time).setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            Log.e("BankuaiSPPageListAdapter", "convert failed", e)
        }
    }
}
