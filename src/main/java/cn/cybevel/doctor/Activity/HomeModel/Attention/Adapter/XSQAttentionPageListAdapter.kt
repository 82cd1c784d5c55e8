/*
 * Binds one post from the followed feed into a card with these parts: author avatar, name and
 * certification icon; a time line saying whether a discussion or an article was posted; a title
 * with optional inline icons; the HTML body as plain text; up to three thumbnails with an overflow
 * count; comment and view counts; a follow toggle; and two flag badges. BaseQuickAdapter calls
 * convert for each shown row and reuses views, so every optional view gets both a shown and a
 * hidden state. Taps on the avatar, thumbnails, overflow, toggle and card are only registered here
 * and reach the item-child click listener. Any exception is logged with the row position, and the
 * steps after it are skipped.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter

import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CenterAlignImageSpan
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class XSQAttentionPageListAdapter(layoutResId: Int, data: MutableList<RecommendArticleBean.DataBean.RecordsBean>) : BaseQuickAdapter<RecommendArticleBean.DataBean.RecordsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RecommendArticleBean.DataBean.RecordsBean) {
        try {
            //        为控件设置监听事件
            helper.addOnClickListener(R.id.tv_attention)
            helper.addOnClickListener(R.id.ll_xuexiquan)
            helper.addOnClickListener(R.id.img_photo)
            helper.addOnClickListener(R.id.iv1)
            helper.addOnClickListener(R.id.iv2)
            helper.addOnClickListener(R.id.iv3)
            helper.addOnClickListener(R.id.rl_img_more)


            val photoView = helper.getView<ImageView>(R.id.img_photo)
            val tv_commenttitle = helper.getView<TextView>(R.id.tv_commenttitle)

            Glide.with(mContext).load(item.authorAvatar).apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(photoView)
            helper.setText(R.id.tv_name, "${item.authorName}")


//            发布文章、讨论的处理
            if ("1" == item.type) {
                // type "1" is a discussion, so its title view is emptied and hidden. The title
                // block further down rewrites this view's text, but leaves it GONE, so a
                // discussion still shows no title.
                helper.setText(R.id.tv_time, "${PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss")}发布了讨论")
                helper.setText(R.id.tv_commenttitle, "")
                helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.GONE
            } else {
                // Every other type, null included, is treated as an article with a visible title.
                // The time prefix is whatever PickUtil.dateDiff returns for publishTime and
                // PickUtil.YYYYMMDDHHMMSS() with the pattern yyyy-MM-dd HH:mm:ss.
                helper.setText(R.id.tv_time, "${PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss")}发布了文章")
                helper.setText(R.id.tv_commenttitle, "${item.title}")
                helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
            }

            // Putting the parsed HTML into a string template keeps only its text. Tags are removed
            // and no styling reaches tv_content.
            helper.setText(R.id.tv_content, "${Html.fromHtml(item.content)}")

            val rl_img_more = helper.getView<RelativeLayout>(R.id.rl_img_more)
            val ll_img = helper.getView<LinearLayout>(R.id.ll_img)
            val iv1 = helper.getView<ImageView>(R.id.iv1)
            val iv2 = helper.getView<ImageView>(R.id.iv2)
            val iv3 = helper.getView<ImageView>(R.id.iv3)
            val tv_img_more = helper.getView<TextView>(R.id.tv_img_more)
            // A null or empty list hides the whole strip. One to three images fill iv1 to iv3 in
            // order and leave unused slots INVISIBLE, so the filled slots keep their width. More
            // than three images show the first three plus the overlay.
            if (item.imageList != null && item.imageList.size > 0) {
                ll_img.visibility = View.VISIBLE
                // The overlay starts hidden for every non-empty list. Only the more-than-three
                // branch turns it back on.
                rl_img_more.visibility = View.GONE
                if (item.imageList.size == 1) {
                    // run with into inside is the same as calling into directly. Thumbnails get no
                    // transform and no error image.
                    Glide.with(mContext).load(item.imageList[0]).run { into(iv1) }
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.INVISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item.imageList.size == 2) {
                    Glide.with(mContext).load(item.imageList[0]).run { into(iv1) }
                    Glide.with(mContext).load(item.imageList[1]).run { into(iv2) }
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item.imageList.size == 3) {
                    Glide.with(mContext).load(item.imageList[0]).run { into(iv1) }
                    Glide.with(mContext).load(item.imageList[1]).run { into(iv2) }
                    Glide.with(mContext).load(item.imageList[2]).run { into(iv3) }
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                } else if (item.imageList.size > 3) {
                    rl_img_more.visibility = View.VISIBLE
                    // The overflow count is the size minus the three shown. For example, 5 images
                    // make the overlay read +2.
                    tv_img_more.setText("+${item.imageList.size - 3}")
                    Glide.with(mContext).load(item.imageList[0]).run { into(iv1) }
                    Glide.with(mContext).load(item.imageList[1]).run { into(iv2) }
                    Glide.with(mContext).load(item.imageList[2]).run { into(iv3) }
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                }
            } else {
                ll_img.visibility = View.GONE
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.INVISIBLE
            }

            // Null counts print as 0. For example, commentsNum 7 gives 7人评论.
            if (item.commentsNum != null) {
                helper.setText(R.id.tv_pl_nums, "${item.commentsNum}人评论")
            } else {
                helper.setText(R.id.tv_pl_nums, "0人评论")
            }

            if (item.pageView != null) {
                // pageView goes through toInt() before it is printed.
                helper.setText(R.id.tv_see_nums, "${item.pageView.toInt()}人看过")
            } else {
                helper.setText(R.id.tv_see_nums, "0人看过")
            }


            val tv_attention = helper.getView<TextView>(R.id.tv_attention)

            // Here isFocus is compared with the number 1, unlike the string check in the
            // author-list adapters.
            if (item.isFocus == 1) {
                tv_attention.text = "已关注"
                tv_attention.setTextColor(mContext.resources.getColor(R.color.text_six))
                tv_attention.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_followed))
            } else {
                tv_attention.text = "+ 关注"
                tv_attention.setTextColor(mContext.resources.getColor(R.color.white))
                tv_attention.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
            }
            // oneself true hides the toggle with INVISIBLE, so it keeps its space in the layout.
            // Null or false shows it.
            if (item.oneself == true) {
                tv_attention.visibility = View.INVISIBLE
            } else {
                tv_attention.visibility = View.VISIBLE
            }


            // Both inline icons get fixed 40 by 40 px bounds, which the image spans use as their
            // size in the text.
            val jtuijie_icon = mContext.resources.getDrawable(R.mipmap.icon_jtuijie)//小图标
            jtuijie_icon.setBounds(0, 0, 40, 40)
            val ding_icon = mContext.resources.getDrawable(R.mipmap.icon_ding)
            ding_icon.setBounds(0, 0, 40, 40)

            val jtuijieImageSpan = CenterAlignImageSpan(jtuijie_icon)
            val dingImageSpan = CenterAlignImageSpan(ding_icon)

            // Each marked title is prefixed with spaces, and an icon span covers one space. With
            // both flags and the title Hi, the text is four spaces then Hi: the recommend icon
            // covers character 0 and the pin icon covers character 2. Characters 1 and 3 stay as
            // gaps. With one flag, two spaces are added and the icon covers character 0.
            if (item.choicest == 1 && item.top == 1) {
                val content = "    ${item.title}"
                val ss = SpannableString(content)
                ss.setSpan(jtuijieImageSpan, 0, 1, 1) //控制小图标
                ss.setSpan(dingImageSpan, 2, 3, 1) //控制小图标
                // Every branch adds 12 px of extra line spacing with multiplier 1.
                tv_commenttitle.setLineSpacing(12f, 1f)
                tv_commenttitle.text = ss
            } else if (item.choicest != 1 && item.top == 1) {
                val content = "  ${item.title}"
                val ss = SpannableString(content)
                ss.setSpan(dingImageSpan, 0, 1, 1) //控制小图标
                tv_commenttitle.setLineSpacing(12f, 1f)
                tv_commenttitle.text = ss
            } else if (item.choicest == 1 && item.top != 1) {
                val content = "  ${item.title}"
                val ss = SpannableString(content)
                ss.setSpan(jtuijieImageSpan, 0, 1, 1) //控制小图标
                tv_commenttitle.setLineSpacing(12f, 1f)
                tv_commenttitle.text = ss
            } else {
                // With neither flag set, a null title becomes an empty string.
                val content = item.title ?: ""
                val ss = SpannableString(content)
                tv_commenttitle.setLineSpacing(12f, 1f)
                tv_commenttitle.text = ss
            }

            val iv_youjiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)
            // qa and requireRead each show their badge only when they equal 1. Null or any other
            // value hides the badge with GONE.
            if (item.qa == 1) {
                iv_youjiangwenda.visibility = View.VISIBLE
            } else {
                iv_youjiangwenda.visibility = View.GONE
            }

            val iv_jinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
            if (item.requireRead == 1) {
                iv_jinribidu.visibility = View.VISIBLE
            } else {
                iv_jinribidu.visibility = View.GONE
            }


            val tv_name = helper.getView<TextView>(R.id.tv_name)

            // jobCert is matched as a number here. setCompoundDrawables uses the drawable's own
            // bounds, so each icon is first sized to its minimum width and height. The else branch
            // clears any right-hand icon a reused view may still carry.
            val tag = item.jobCert
            when (tag ) {
                1 -> {
                    val drawable = mContext.resources.getDrawable(R.mipmap.icon_zhiyerenzheng)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    /**
                     * drawLeft:左边图标
                     * drawRight：右边图标
                     * drawTop：上面图标
                     * drawBottom:下面图标
                     */
                    tv_name.setCompoundDrawables(null, null, drawable, null)
                }
                2 -> {
                    val drawable = mContext.resources.getDrawable(R.mipmap.icon_shimingrenzheng)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tv_name.setCompoundDrawables(null, null, drawable, null)
                }
                else -> {
                    tv_name.setCompoundDrawables(null, null, null, null)
                }
            }

        } catch (e: Exception) {
            Log.e("XSQAttentionPageList", "convert failed at position ${helper.adapterPosition}", e)
        }
    }

}
