/*
 * Binds one row of a board's post list: convert gets a reused BaseViewHolder and one RecordsData
 * record and fills the author header, the time line, the headline and body, up to three
 * thumbnails, the counters, the follow button and two badge icons. Rows of type "1" are
 * discussions whose content is the headline; every other type is an article with a bold title plus
 * a plain-text body. The headline is written twice, first as plain text and then as a
 * SpannableString that may start with pinned or featured icons, so the second write is what shows.
 * Taps on the image strip, the follow button and ll_xuexiquan are registered as child clicks for
 * the hosting screen to handle.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.BanKuaiWenZhangBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CenterAlignImageSpan
import cn.cybevel.doctor.Utils.PickUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//板块文章列表适配器
class BankuaiPageListAdapter(layoutId: Int, data: MutableList<BanKuaiWenZhangBean.DataData.RecordsData>) :
        BaseQuickAdapter<BanKuaiWenZhangBean.DataData.RecordsData, BaseViewHolder>(layoutId, data) {


    /**
     * All binding runs inside one try block. Any exception, for example from a `!!` or from
     * SpannableString given a null, is logged, and every view after that point keeps whatever the
     * recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, item: BanKuaiWenZhangBean.DataData.RecordsData) {
        try {
            // BaseQuickAdapter sends taps on these child ids to its item-child click listener, not
            // to the row click, so the screen can tell images, follow and ll_xuexiquan apart.
            helper!!.addOnClickListener(R.id.ll_img)//图片
            helper.addOnClickListener(R.id.tv_myfocuseddoctor_focused)//关注
            helper.addOnClickListener(R.id.ll_xuexiquan)//学习圈

            var iv_user_head = helper!!.getView<ImageView>(R.id.img_photo)
            var tv_commenttitle = helper.getView<TextView>(R.id.tv_commenttitle)

            // RoundedCorners(50) rounds the avatar with a 50 px radius, and head_moren is shown
            // when loading fails.
            Glide.with(mContext)
                    .load(item!!.getAuthorAvatar())
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                    .error(R.mipmap.head_moren)
                    .into(iv_user_head)
            // A null author name shows fixed placeholder text instead of "null".
            if (item.authorName == null) {
                helper.setText(R.id.tv_user_name, "该用户暂未设置昵称")
            } else {
                helper.setText(R.id.tv_user_name, "" + item!!.getAuthorName())
            }
            //type 1 讨论,否则文章
            if ("1" == item!!.getType()) {
                // dateDiff gets the publish time, the current time from PickUtil and the pattern
                // both are written in. Its text then gets the discussion or article suffix.
                helper!!.setText(R.id.tv_timedata, PickUtil.dateDiff(item!!.getPublishTime(), PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss") + "发布了讨论")
                helper!!.setText(R.id.tv_commenttitle, "" + item!!.getContent())
                tv_commenttitle.setTypeface(Typeface.DEFAULT)//设置默认不加粗
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it for density a second time.
                tv_commenttitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_14))
                tv_commenttitle.setVisibility(View.VISIBLE)
                // Discussions have no separate body, so the detail view is GONE and takes no
                // space.
                helper.getView<View>(R.id.tv_contentdetailes).setVisibility(View.GONE)
            } else {
                helper!!.setText(R.id.tv_timedata, PickUtil.dateDiff(item!!.getPublishTime(), PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss") + "发布了文章")
                helper.setText(R.id.tv_commenttitle, "" + item!!.getTitle())
                tv_commenttitle.setTypeface(Typeface.DEFAULT_BOLD)//设置加粗
                tv_commenttitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_16))
                // Html.fromHtml parses the HTML content. Adding it to "" turns the Spanned into a
                // String, so the markup is dropped and only plain text is shown.
                helper.setText(R.id.tv_contentdetailes, "" + Html.fromHtml(item!!.getContent()))
                tv_commenttitle.setVisibility(View.VISIBLE)
                helper.getView<View>(R.id.tv_contentdetailes).setVisibility(View.VISIBLE)
            }
            var rl_img_more = helper.getView<RelativeLayout>(R.id.rl_img_more)
            var ll_img = helper.getView<LinearLayout>(R.id.ll_img)
            var iv1 = helper.getView<ImageView>(R.id.iv1)
            var iv2 = helper.getView<ImageView>(R.id.iv2)
            var iv3 = helper.getView<ImageView>(R.id.iv3)
            var tv_img_more = helper.getView<TextView>(R.id.tv_img_more)

            // The image count picks the branch. For example, 2 images load iv1 and iv2 and make
            // iv3 INVISIBLE. Every branch sets all three visibilities because the holder may still
            // show a previous row's images.
            if (item!!.getImageList() != null && item!!.getImageList().size > 0) {
                ll_img.visibility = View.VISIBLE
                // The "+N" overlay starts hidden, and only the more-than-three branch turns it
                // back on.
                rl_img_more.setVisibility(View.GONE)

                if (item!!.getImageList().size == 1) {
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(0))
                            .into(iv1)

                    iv1.visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, keeps the unused slots' space in the row.
                    iv2.visibility = View.INVISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item!!.getImageList().size == 2) {
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(0))
                            .into(iv1)
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(1))
                            .into(iv2)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item!!.getImageList().size == 3) {
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(0))
                            .into(iv1)
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(1))
                            .into(iv2)
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(2))
                            .into(iv3)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE

                } else if (item!!.getImageList().size > 3) {
                    rl_img_more.setVisibility(View.VISIBLE)
                    // Only the first three images are loaded. With 5 images the overlay reads
                    // "+2".
                    tv_img_more.setText("+" + (item!!.getImageList().size - 3))

                    Glide.with(mContext)
                            .load(item!!.getImageList().get(0))
                            .into(iv1)
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(1))
                            .into(iv2)
                    Glide.with(mContext)
                            .load(item!!.getImageList().get(2))
                            .into(iv3)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                }
            } else {
                // A null or empty image list removes the whole strip.
                ll_img.visibility = View.GONE
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.INVISIBLE
            }
            // A null comment count is shown as "0人评论".
            if (item!!.getCommentsNum() != null) {
                helper!!.setText(R.id.tv_pl_nums, item!!.getCommentsNum().toString() + "人评论")
            } else {
                helper.setText(R.id.tv_pl_nums, "0" + "人评论")
            }
            helper.setText(R.id.tv_see_nums, item!!.getPageView().toString() + "人看过")


            var tv_myfocuseddoctor_focused = helper.getView<TextView>(R.id.tv_myfocuseddoctor_focused)
            // Only isFocus == 1 gives the followed style. Any other value, null included, shows
            // the "+ 关注" prompt.
            if (item!!.isFocus == 1) {
                tv_myfocuseddoctor_focused.setText("已关注")
                tv_myfocuseddoctor_focused.setTextColor(mContext.getResources().getColor(R.color.text_six))
                tv_myfocuseddoctor_focused.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_followed))
            } else {
                tv_myfocuseddoctor_focused.setText("+ 关注")
                tv_myfocuseddoctor_focused.setTextColor(mContext.getResources().getColor(R.color.white))
                tv_myfocuseddoctor_focused.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_no_followed))
            }
            // On the user's own posts the button is INVISIBLE, so it cannot be tapped but still
            // keeps its place in the layout.
            if (item!!.oneself == true) {//是自己
                tv_myfocuseddoctor_focused.visibility = View.INVISIBLE
            } else {//不是自己
                tv_myfocuseddoctor_focused.setVisibility(View.VISIBLE)
            }
            if (item!!.oneself == true) {//是自己
                tv_myfocuseddoctor_focused.setVisibility(View.INVISIBLE)
            } else {//不是自己
                tv_myfocuseddoctor_focused.setVisibility(View.VISIBLE)
            }
            var iv_youjiangwenda = helper.getView<ImageView>(R.id.iv_youjiangwenda)//友讲问答图标
            // A null or non-1 qa hides the badge with GONE.
            if (item.qa != null && item.qa == 1) {//1答题,0非答题
                iv_youjiangwenda.visibility = View.VISIBLE
            } else {//0非答题
                iv_youjiangwenda.visibility = View.GONE
            }
            var iv_jinribidu = helper.getView<ImageView>(R.id.iv_jinribidu)
            if (item.requireRead != null && item.requireRead == 1) {//1必读,0不是必读
                iv_jinribidu.visibility = View.VISIBLE
            } else {//0非必读
                iv_jinribidu.visibility = View.GONE
            }

            // Each badge drawable gets a 40×40 px box from setBounds, and the spans below draw it
            // at that size.
            var jingxuan = mContext.getResources().getDrawable(R.mipmap.icon_jtuijie)
            jingxuan.setBounds(0, 0, 40, 40)
            var dingzhi = mContext.getResources().getDrawable(R.mipmap.icon_ding)
            dingzhi.setBounds(0, 0, 40, 40)
            var imageSpan = CenterAlignImageSpan(jingxuan)//精选
            var dingzhiSpan = CenterAlignImageSpan(dingzhi)//置顶
            // The headline is rebuilt with leading icons: spaces are prepended and each span
            // covers one character. With both flags, "    Title" gets the featured icon at index 0
            // and the pinned icon at index 2, leaving indexes 1 and 3 as gaps. With one flag, "
            // Title" has the icon at 0 and a space at 1.
            if ("1" == item!!.getType()) {//讨论
                //加入前边的两空格
                //判断置顶和精选
                if (item.choicest != null && item.choicest == 1 && item.top == 1) {//置顶和精选
                    val spanString = SpannableString("    " + item!!.getContent().toString())
                    spanString.setSpan(imageSpan, 0, 1, 1)
                    spanString.setSpan(dingzhiSpan, 2, 3, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else if ((item.choicest == null || item.choicest != 1) && item.top == 1) {//置顶
                    val spanString = SpannableString("  " + item!!.getContent().toString())
                    spanString.setSpan(dingzhiSpan, 0, 1, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else if (item.choicest != null && item.choicest == 1 && item.top != 1) {//精选
                    val spanString = SpannableString("  " + item!!.getContent().toString())
                    spanString.setSpan(imageSpan, 0, 1, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else {//都不是
                    // With no flags the content is shown as is. The 12 px extra line spacing is
                    // still set, so every row spaces its lines alike.
                    val spanString = SpannableString(item!!.getContent())
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                }

            } else {//文章
                //判断置顶和精选
                if (item.choicest != null && item.choicest == 1 && item.top == 1) {//置顶和精选
                    // Articles use the same icon layout, applied to the title instead of the
                    // content.
                    val spanString = SpannableString("    " + item!!.getTitle().toString())
                    spanString.setSpan(imageSpan, 0, 1, 1)
                    spanString.setSpan(dingzhiSpan, 2, 3, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else if ((item.choicest == null || item.choicest != 1) && item.top == 1) {//置顶
                    val spanString = SpannableString("  " + item!!.getTitle().toString())
                    spanString.setSpan(dingzhiSpan, 0, 1, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else if (item.choicest != null && item.choicest == 1 && item.top != 1) {//精选
                    val spanString = SpannableString("  " + item!!.getTitle().toString())
                    spanString.setSpan(imageSpan, 0, 1, 1)
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                } else {//都不是
                    val spanString = SpannableString(item!!.getTitle())
                    tv_commenttitle.setLineSpacing(12f, 1.0f)
                    tv_commenttitle.setText(spanString)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "convert: ", e)
        }
    }
}
