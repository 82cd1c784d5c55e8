/*
 * Binds each recommended-video record to a feed row through BaseQuickAdapter's convert callback:
 * name, relative publish time, view count, cover, avatar and duration, then a title prefixed with
 * icon spans for the featured and pinned flags. Badge images for two more flags replace the count
 * and time labels. The whole body sits in a catch that discards exceptions, so a failure stops
 * binding at that step and leaves the rest of the row as it was.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Attention.Adapter

import android.text.SpannableString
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

class SPAttentionPageListAdapter(
    layoutId: Int,
    data: MutableList<RecommendVideoBean.DataBean.RecordsBean>
) :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        try {
            // Registers cc_center for the adapter's child-click callback, so the host can handle
            // taps on it by position.
            helper.addOnClickListener(R.id.cc_center)
            helper.setText(R.id.tv_name, "" + item.authorName)
            // PickUtil.dateDiff gets publishTime and the current time from PickUtil, both in the
            // pattern given, and its result becomes the label.
            helper.setText(
                R.id.tv_year,
                PickUtil.dateDiff(
                    item.publishTime,
                    PickUtil.YYYYMMDDHHMMSS(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            if (item.pageView == null) {
                helper.setText(R.id.tv_peoplenum, "0人看过")
            } else {
                helper.setText(R.id.tv_peoplenum, item.pageView!!.toInt().toString() + "人看过")
            }
            //视频封面
            Glide.with(mContext).load(item.imageUrl).into(helper.getView<ImageView>(R.id.iv_video))
            //头像
            Glide.with(mContext)
                .load(item.authorAvatar)
                .error(R.mipmap.head_moren)
                .into(helper.getView<CircleImageView>(R.id.iv_video_head))
            // This has its own try so a bad video length does not abort binding of the title and
            // badges below. A null length leaves the label blank.
            try {
                // Clearing first keeps a recycled row from showing the previous item's duration
                // when this one has none.
                helper.setText(R.id.tv_videoLength, "")
                if (item.videoLength != null) {
                    val mTime = item.videoLength!!
                    helper.setText(R.id.tv_videoLength, "" + mTime.toLong().let {
                        PickUtil.timeParse(it)
                    })
                }
            } catch (e: Exception) {

            }

            //标题
            val mTextView = helper.getView<TextView>(R.id.tv_title)
            //获取到文字 Drawable 对象
            val jingdrawableTag = mContext.resources.getDrawable(R.mipmap.icon_jtuijie)
            //设置图片及大小
            jingdrawableTag.setBounds(0, 0, 40, 40)

            // The pinned icon gets the same 40 by 40 bounds; an ImageSpan draws its drawable at
            // its bounds, so without setBounds the icon would have zero size.
            val topdrawableTag = mContext.resources.getDrawable(R.mipmap.icon_ding)
            //设置图片及大小
            topdrawableTag.setBounds(0, 0, 40, 40)

            // 创建 ImageSpan
            val jingimageSpan = CenterAlignImageSpan(jingdrawableTag)
            val topimageSpan = CenterAlignImageSpan(topdrawableTag)

            //精选和置顶
            if (item.choicest != null && item.choicest == 1 && item.top != null && item.top == 1) {
                // Four leading spaces make room for two icons: span 0..1 replaces the first space
                // with the featured icon, span 2..3 replaces the third with the pinned icon, and
                // spaces 1 and 3 stay as gaps.
                var mItemTitle = SpannableString("    " + item.title)
                //setSpan(what: Any?, start: Int, end: Int, flags: Int)    //what：你需要添加的效果；
                // start：标签起始位置；
                // end：标签结束位置，start~end（ 包括start，不包括end ）这段字符串将会被加上指定标签功能；
                // 将 ImageSpan 设置为开头
                mItemTitle.setSpan(jingimageSpan, 0, 1, 1)
                mItemTitle.setSpan(topimageSpan, 2, 3, 1)
                mTextView.setLineSpacing(12f, 1.0f);//动态调整行间距 参数一：行间距值，参数二：行间距倍数
                mTextView.text = mItemTitle
            } else if ((item.choicest == null || item.choicest != 1) && item.top != null && item.top == 1) {//仅置顶
                var mItemTitle = SpannableString("  " + item.title)
                //setSpan(what: Any?, start: Int, end: Int, flags: Int)    //what：你需要添加的效果；
                // start：标签起始位置；
                // end：标签结束位置，start~end（ 包括start，不包括end ）这段字符串将会被加上指定标签功能；
                // 将 ImageSpan 设置为开头
                mItemTitle.setSpan(topimageSpan, 0, 1, 1)
                mTextView.setLineSpacing(12f, 1.0f);//动态调整行间距 参数一：行间距值，参数二：行间距倍数
                mTextView.text = mItemTitle
            } else if ((item.choicest != null && item.choicest == 1) && (item.top == null || item.top != 1)) {//仅精选
                var mItemTitle = SpannableString("  " + item.title)
                //setSpan(what: Any?, start: Int, end: Int, flags: Int)    //what：你需要添加的效果；
                // start：标签起始位置；
                // end：标签结束位置，start~end（ 包括start，不包括end ）这段字符串将会被加上指定标签功能；
                // 将 ImageSpan 设置为开头
                mItemTitle.setSpan(jingimageSpan, 0, 1, 1)
                mTextView.setLineSpacing(12f, 1.0f);//动态调整行间距 参数一：行间距值，参数二：行间距倍数
                mTextView.text = mItemTitle
            } else {
                var mItemTitle = SpannableString(item.title)
                mTextView.setLineSpacing(12f, 1.0f);//动态调整行间距 参数一：行间距值，参数二：行间距倍数
                mTextView.text = mItemTitle
            }
            //有奖问答和每日必读
            val mIVYoujiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)
            val mIVJinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
            // Both badges are hidden first and then shown per flag, so a recycled row never keeps
            // a previous item's badge.
            mIVYoujiangwenda.visibility = View.GONE
            mIVJinribidu.visibility = View.GONE
            // When qa or requireRead is 1, the badges take the place of the view count and
            // publish-time labels, which are hidden; otherwise the labels are shown.
            if ((item.qa != null && item.qa == 1) || (item.requireRead != null && item.requireRead == 1)) {
                if (item.qa != null && item.qa == 1) {
                    mIVYoujiangwenda.visibility = View.VISIBLE
                }
                if (item.requireRead != null && item.requireRead == 1) {
                    mIVJinribidu.visibility = View.VISIBLE
                }
                helper.getView<TextView>(R.id.tv_peoplenum).visibility = View.GONE

                helper.getView<TextView>(R.id.tv_year).visibility = View.GONE
            } else {
                mIVYoujiangwenda.visibility = View.GONE
                mIVJinribidu.visibility = View.GONE

                // Making the labels visible again matters because a recycled row may have hidden
                // them for an earlier badge item.
                helper.getView<TextView>(R.id.tv_peoplenum).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_year).visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }
}
