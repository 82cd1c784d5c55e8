/*
 * Binds each recommended video record into one list row. It fills in the author name, the relative
 * publish time, the view count, the cover and avatar images and the duration. It also sets a title
 * prefixed by inline badge images and shows or hides two badge icons. All binding runs inside one
 * try block, so an exception is logged and the row keeps whatever had already been set. Taps on
 * tv_concern are registered as child clicks, which reach whatever child-click listener the
 * adapter's owner sets.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Recommend.Adapter

import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CenterAlignImageSpan
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class SPRecommendPageListAdapter(layoutResId: Int, data: MutableList<RecommendVideoBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Rows are recycled, so every text and visibility set here must be set again on each bind, or
     * values from an earlier item would stay on screen.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        try {
            // Routes taps on tv_concern to the adapter's item-child-click listener rather than the
            // row's item-click listener.
            helper.addOnClickListener(R.id.tv_concern)
            // A null or empty author name falls back to a placeholder text.
            if (item.authorName == null || item.authorName.length == 0) {
                helper.setText(R.id.tv_nickname, "暂无昵称")
            } else {
                helper.setText(R.id.tv_nickname, "" + item.authorName)
            }
            // The publish time is compared with PickUtil.YYYYMMDDHHMMSS(), and both are read with
            // the pattern yyyy-MM-dd HH:mm:ss.
            helper.setText(
                R.id.tv_time, PickUtil.dateDiff(
                    item.publishTime,
                    PickUtil.YYYYMMDDHHMMSS(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            // A null view count shows as zero viewers.
            if (item.pageView != null) {
                helper.setText(
                    R.id.tv_peoplenum,
                    item.pageView!!.toInt().toString() + "人看过"
                )
            } else {
                helper.setText(R.id.tv_peoplenum, "0人看过")
            }
            val iv_video = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.imageUrl).into(iv_video)
            val view = helper.getView<CircleImageView>(R.id.iv_video_head)
            Glide.with(mContext).load(item.authorAvatar).error(R.mipmap.head_moren).into(view)
            try {
                // This is cleared first, so a recycled row never shows an earlier item's duration
                // when videoLength is null or timeParse throws. The inner catch keeps a duration
                // failure from skipping the title and badges below.
                helper.setText(R.id.tv_videoLength, "")
                if (item.videoLength != null) {
                    val videoLength: Long = item.videoLength!!
                    helper.setText(
                        R.id.tv_videoLength,
                        "" + PickUtil.timeParse(videoLength)
                    )
                }
            } catch (e: Exception) {
            }
            // Both badge drawables get 40x40 px bounds, because an ImageSpan draws its drawable at
            // the drawable's own bounds.
            val draw2 = mContext.resources.getDrawable(R.mipmap.icon_jtuijie)
            draw2.setBounds(0, 0, 2 * 20, 2 * 20)

            val draw3 = mContext.resources.getDrawable(R.mipmap.icon_ding)
            draw3.setBounds(0, 0, 2 * 20, 2 * 20)

            val span2 = CenterAlignImageSpan(draw2)
            val span3 = CenterAlignImageSpan(draw3)

            // Each badge span covers one space of the padded title. When choicest and top are both
            // 1, the title "    title" gets the recommend badge at index 0 and the top badge at
            // index 2, with a space between them. When only top is 1, "  title" gets the top badge
            // at 0. When only choicest is 1, "  title" gets the recommend badge at 0. Otherwise
            // the title is shown plain.
            val choicest: Int? = item.choicest
            val top: Int? = item.top
            if (choicest != null && choicest == 1 && top != null && top == 1) {

                val spannString1: SpannableString = SpannableString("    " + item.title)

                spannString1.setSpan(span2, 0, 1, ImageSpan.ALIGN_BASELINE)
                spannString1.setSpan(span3, 2, 3, ImageSpan.ALIGN_BASELINE)
                (helper.getView<View>(R.id.tv_title) as TextView).setLineSpacing(
                    12f,
                    1f
                ) //设置行间距
                (helper.getView<View>(R.id.tv_title) as TextView).text = spannString1
            } else if ((choicest == null || choicest != 1) && top != null && top == 1) {

                val spannString3: SpannableString = SpannableString("  " + item.title)
                spannString3.setSpan(span3, 0, 1, ImageSpan.ALIGN_BASELINE)
                (helper.getView<View>(R.id.tv_title) as TextView).setLineSpacing(
                    12f,
                    1f
                ) //设置行间距
                (helper.getView<View>(R.id.tv_title) as TextView).text = spannString3
            } else if (choicest != null && choicest == 1) {

                if (top == null || top != 1) {
                    val spannString2: SpannableString = SpannableString("  " + item.title)
                    spannString2.setSpan(span2, 0, 1, ImageSpan.ALIGN_BASELINE)
                    (helper.getView<View>(R.id.tv_title) as TextView).setLineSpacing(
                        12f,
                        1f
                    ) //设置行间距
                    (helper.getView<View>(R.id.tv_title) as TextView).text = spannString2
                } else {
                    (helper.getView<View>(R.id.tv_title) as TextView).text =
                        item.title
                }
            } else {

                (helper.getView<View>(R.id.tv_title) as TextView).text =
                    item.title
            }

            // Both badges start hidden on each bind, so a recycled row never keeps icons from an
            // earlier item.
            val iv_youjiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)
            val iv_jinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
            iv_youjiangwenda.visibility = View.GONE
            iv_jinribidu.visibility = View.GONE
            // A Q&A or required-reading item shows its badges in place of the view count and time.
            // Any other item shows the count and time again, which restores rows recycled from a
            // badge item.
            if (item.qa != null && item.qa == 1 || item.requireRead != null && item.requireRead == 1) {
                if (item.qa != null && item.qa == 1) {
                    iv_youjiangwenda.visibility = View.VISIBLE
                }
                if (item.requireRead != null && item.requireRead == 1) {
                    iv_jinribidu.visibility = View.VISIBLE
                }
                helper.getView<View>(R.id.tv_peoplenum).visibility = View.GONE
                helper.getView<View>(R.id.tv_time).visibility = View.GONE
            } else {
                iv_youjiangwenda.visibility = View.GONE
                iv_jinribidu.visibility = View.GONE
                helper.getView<View>(R.id.tv_peoplenum).visibility = View.VISIBLE
                helper.getView<View>(R.id.tv_time).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // The row keeps whatever was bound before the failure.
            Log.e(TAG, "convert: " + e)
        }

    }
}
