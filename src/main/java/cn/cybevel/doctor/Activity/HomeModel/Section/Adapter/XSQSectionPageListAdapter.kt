/*
 * Fills each row of a recommended-posts list from a RecordsBean through BaseQuickAdapter's convert
 * hook. A record with id "110" only has its card hidden. Other records get an avatar, the author
 * name, a publish line, and a title and body chosen by type. They also get up to three thumbnails
 * with a "+n" overflow marker, comment and view counts, a follow button, badge icons and a
 * certification icon beside the name. Row views are reused, so the code sets visibility, text and
 * icons for both outcomes of each check. The title text set early on is later replaced by a
 * span-decorated version. Taps on the registered child views go to the adapter's item-child click
 * listener.
 */
package cn.cybevel.doctor.Activity.HomeModel.Section.Adapter

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.util.TypedValue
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
import com.zyp.cardview.YcCardView

class XSQSectionPageListAdapter(layoutResId: Int, data: List<RecommendArticleBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<RecommendArticleBean.DataBean.RecordsBean, BaseViewHolder>(layoutResId, data) {

    /**
     * BaseQuickAdapter calls this for each bound position. helper holds the recycled row's views,
     * and item is the record at that position.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendArticleBean.DataBean.RecordsBean) {


        //推荐帖子适配器
        try {
            val cardView = helper.getView<YcCardView>(R.id.cardview)
            val tv_commenttitle = helper.getView<TextView>(R.id.tv_commenttitle)

            // Record id "110" is compared as a string. Such a row keeps its card hidden, and
            // nothing else in it is bound.
            if (item.id == "110") {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
                // Each registered view id reports its taps to the adapter's
                // OnItemChildClickListener rather than to the whole-row click listener.
                helper.addOnClickListener(R.id.section_button_guanzhu)
                helper.addOnClickListener(R.id.img_photo)
                helper.addOnClickListener(R.id.ll_xuexiquan)
                helper.addOnClickListener(R.id.iv1)
                helper.addOnClickListener(R.id.iv2)
                helper.addOnClickListener(R.id.iv3)
                helper.addOnClickListener(R.id.rl_img_more)
                /*头像*/
                val imageView = helper.getView<ImageView>(R.id.img_photo)
                // The avatar is cut with a 50 px corner radius, and head_moren is shown if the
                // load fails.
                Glide.with(mContext).load(item.authorAvatar)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                    .error(R.mipmap.head_moren)
                    .into(imageView)
                /*用户名*/
                helper.setText(R.id.tv_section_name2, "" + item.authorName)
                var type = item.type
                // Type "1" is shown as a discussion: its content becomes the regular text_14
                // heading, and the separate body view is hidden. Any other type, including null,
                // is an article with a bold text_16 title and its content in the body view.
                if ("1".equals(type)) {
                    helper.setText(
                        R.id.tv_section_time,
                        PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss") + "发布了讨论"
                    )
                    helper.setText(R.id.tv_commenttitle, "" + item.content)
                    tv_commenttitle.typeface = Typeface.DEFAULT
                    // getDimension returns pixels already scaled for the screen, so the size is
                    // applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
                    tv_commenttitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.text_14)
                    )
                    helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_sectiontitle_content).visibility =
                        View.GONE
                } else {
                    helper.setText(
                        R.id.tv_section_time,
                        PickUtil.dateDiff(item.publishTime, PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss") + "发布了文章"
                    )
                    helper.setText(R.id.tv_commenttitle, "" + item.title)
                    tv_commenttitle.typeface = Typeface.DEFAULT_BOLD
                    tv_commenttitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.text_16)
                    )
                    // Html.fromHtml turns the markup into styled text. Adding it to an empty
                    // string keeps only the plain characters. A null content gives an empty body.
                    helper.setText(R.id.tv_sectiontitle_content, "" + Html.fromHtml(item.content ?: ""))
                    helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_sectiontitle_content).visibility =
                        View.VISIBLE
                }
                /*初始化图片区域*****/
                val rl_img_more = helper.getView<RelativeLayout>(R.id.rl_img_more)
                val ll_img = helper.getView<LinearLayout>(R.id.ll_img)
                val iv1 = helper.getView<ImageView>(R.id.iv1)
                val iv2 = helper.getView<ImageView>(R.id.iv2)
                val iv3 = helper.getView<ImageView>(R.id.iv3)
                val tv_img_more = helper.getView<TextView>(R.id.tv_img_more)
                // Up to three images fill iv1 to iv3 in order. The more-images overlay is set to
                // GONE first so that a reused row does not keep it from a previous record.
                if (item.imageList != null && item.imageList.size > 0) {
                    ll_img.visibility = View.VISIBLE
                    rl_img_more.visibility = View.GONE
                    if (item.imageList.size == 1) {
                        Glide.with(mContext).load(item.imageList[0]).into(iv1)
                        iv1.visibility = View.VISIBLE
                        // INVISIBLE, unlike GONE, keeps the unused slots taking up their space in
                        // the row.
                        iv2.visibility = View.INVISIBLE
                        iv3.visibility = View.INVISIBLE
                    } else if (item.imageList.size == 2) {
                        Glide.with(mContext).load(item.imageList[0]).into(iv1)
                        Glide.with(mContext).load(item.imageList[1]).into(iv2)
                        iv1.visibility = View.VISIBLE
                        iv2.visibility = View.VISIBLE
                        iv3.visibility = View.INVISIBLE
                    } else if (item.imageList.size == 3) {
                        Glide.with(mContext).load(item.imageList[0]).into(iv1)
                        Glide.with(mContext).load(item.imageList[1]).into(iv2)
                        Glide.with(mContext).load(item.imageList[2]).into(iv3)
                        iv1.visibility = View.VISIBLE
                        iv2.visibility = View.VISIBLE
                        iv3.visibility = View.VISIBLE
                    } else if (item.imageList.size > 3) {
                        // With more than three images, only the first three are shown and the
                        // overlay counts the rest; for example, seven images give "+4".
                        rl_img_more.visibility = View.VISIBLE
                        tv_img_more.text = "+" + (item.imageList.size - 3)
                        Glide.with(mContext).load(item.imageList[0]).into(iv1)
                        Glide.with(mContext).load(item.imageList[1]).into(iv2)
                        Glide.with(mContext).load(item.imageList[2]).into(iv3)
                        iv1.visibility = View.VISIBLE
                        iv2.visibility = View.VISIBLE
                        iv3.visibility = View.VISIBLE
                    }
                } else {
                    // 没有图片就隐藏区域
                    ll_img.visibility = View.GONE
                    // With no images, the whole strip is GONE and each slot is also hidden, so the
                    // slots start hidden when the row is reused.
                    iv1.visibility = View.INVISIBLE
                    iv2.visibility = View.INVISIBLE
                    iv3.visibility = View.INVISIBLE
                }
                /*评论数量*/
                if (item.commentsNum != null) {
                    helper.setText(R.id.tv_pl_nums, item.commentsNum.toString() + "人评论")
                } else {
                    helper.setText(R.id.tv_pl_nums, "0人评论")
                }
                /*查阅数量*/
                if (item.pageView != null) {
                    // toInt() drops any fractional part. A null view count shows 0.
                    helper.setText(R.id.tv_see_nums, item.pageView.toInt().toString() + "人看过")
                } else {
                    helper.setText(R.id.tv_see_nums, "0人看过")
                }
                /*关注按钮*/
                val section_button_guanzhu = helper.getView<TextView>(R.id.section_button_guanzhu)
                // Any isFocus other than 1, including null, gets the white "+ 关注" style; only 1
                // gets the followed style.
                if (item.isFocus != 1) {
                    section_button_guanzhu.text = "+ 关注"
                    section_button_guanzhu.setTextColor(mContext.resources.getColor(R.color.white))
                    section_button_guanzhu.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
                } else {
                    section_button_guanzhu.text = "已关注"
                    section_button_guanzhu.setTextColor(mContext.resources.getColor(R.color.text_six))
                    section_button_guanzhu.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_followed))
                }
                // 判断是否是本人
                if (item.oneself == true) {
                    section_button_guanzhu.visibility = View.INVISIBLE
                } else {
                    section_button_guanzhu.visibility = View.VISIBLE
                }
                /*精推置顶栏*/
                //资源文件转换为图片
                val drawable = mContext.resources.getDrawable(R.mipmap.icon_jtuijie)
                val drawable2 = mContext.resources.getDrawable(R.mipmap.icon_ding)
                drawable.setBounds(0, 0, 40, 40)//需要显示图片的矩阵范围，从（0,0）到 （40,40）
                drawable2.setBounds(0, 0, 40, 40)
                // Each span replaces one character of the text with its icon, so the decorated
                // strings below start with spaces for the icons to cover.
                val span = CenterAlignImageSpan(drawable)
                val span2 = CenterAlignImageSpan(drawable2)
                // setLineSpacing adds 12 px of extra spacing between lines, and the multiplier 1
                // leaves the base line height unchanged.
                var destLineHeight = 12F
                // This block replaces the title text set earlier with a decorated version and
                // keeps the same type split: discussions decorate content, and articles decorate
                // title.
                if ("1".equals(type)) {

                    // With both flags equal to 1, the text gets four leading spaces. The choicest
                    // icon covers index 0 and the top icon covers index 2, while spaces 1 and 3
                    // separate the icons from each other and from the text. With only one flag
                    // set, two spaces are used and the icon sits at index 0.
                    if (item.choicest == 1 && item.top == 1) {
                        val spannableString = SpannableString("    " + item.content)
                        spannableString.setSpan(span, 0, 1, 1)
                        spannableString.setSpan(span2, 2, 3, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else if (item.choicest != 1 && item.top == 1) {
                        val spannableString = SpannableString("  " + item.content)
                        spannableString.setSpan(span2, 0, 1, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else if (item.choicest == 1 && item.top != 1) {
                        val spannableString = SpannableString("  " + item.content)
                        spannableString.setSpan(span, 0, 1, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else {
                        // With neither flag set, the plain text is used, and a null value becomes
                        // empty.
                        val spannableString = SpannableString(item.content ?: "")
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    }
                } else {

                    // The article title gets the same icon layout as the discussion content above.
                    if (item.choicest == 1 && item.top == 1) {
                        val spannableString = SpannableString("    " + item.title)
                        spannableString.setSpan(span, 0, 1, 1)
                        spannableString.setSpan(span2, 2, 3, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else if (item.choicest != 1 && item.top == 1) {
                        val spannableString = SpannableString("  " + item.title)
                        spannableString.setSpan(span2, 0, 1, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else if (item.choicest == 1 && item.top != 1) {
                        val spannableString = SpannableString("  " + item.title)
                        spannableString.setSpan(span, 0, 1, 1)
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    } else {
                        val spannableString = SpannableString(item.title ?: "")
                        tv_commenttitle.setLineSpacing(destLineHeight, 1f)
                        tv_commenttitle.text = spannableString
                    }
                }
                val iv_youjiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)
                // qa and requireRead each show their badge only when exactly 1; null or any other
                // value hides it.
                if (item.qa != 1) {
                    iv_youjiangwenda.visibility = View.GONE
                } else {
                    iv_youjiangwenda.visibility = View.VISIBLE
                }

                /*今日必读*/
                val iv_jinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
                if (item.requireRead != 1) {
                    iv_jinribidu.visibility = View.GONE
                } else {
                    iv_jinribidu.visibility = View.VISIBLE
                }
                // info_collect_head is the same author-name view filled earlier.
                val info_collect_head = helper.getView<TextView>(R.id.tv_section_name2)//用户名
                // jobCert values 1 and 2 pick different certification icons for the right side of
                // the name. setCompoundDrawables draws each drawable at the bounds it already has,
                // so each icon is first given its minimum size.
                if (item.jobCert == 1) {//已经认证用户

                    val second = mContext.resources.getDrawable(R.mipmap.icon_zhiyerenzheng)
                    second.setBounds(
                        0,
                        0,
                        second.minimumWidth,
                        second.minimumHeight
                    )
                    info_collect_head.setCompoundDrawables(
                        null,
                        null,
                        second,
                        null
                    )
                } else if (item.jobCert == 2) {
                    val second = mContext.resources.getDrawable(R.mipmap.icon_shimingrenzheng)
                    second.setBounds(
                        0,
                        0,
                        second.minimumWidth,
                        second.minimumHeight
                    )
                    info_collect_head.setCompoundDrawables(
                        null,
                        null,
                        second,
                        null
                    )
                } else {
                    // Any other jobCert clears the right-hand icon, which a reused row may still
                    // carry.
                    info_collect_head.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                }

            }
        } catch (e: Exception) {
        }
    }

}
