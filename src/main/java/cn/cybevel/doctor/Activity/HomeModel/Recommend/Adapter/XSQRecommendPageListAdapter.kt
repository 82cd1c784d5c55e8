/*
 * Binds one recommended-feed record to a recycled list row. The row gets its click targets,
 * author, time line, title and body, up to three thumbnails with an overflow count, counters, a
 * follow button, title badges, two flag icons and a certification icon. BaseQuickAdapter calls
 * convert for each row it binds. Because rows are reused, nearly every branch sets both the shown
 * and hidden state, so values from the previous item do not stay visible. Type "1" selects the
 * discussion style, where content serves as the title; any other type, including null, selects the
 * article style with title plus body.
 */
package cn.cybevel.doctor.Activity.HomeModel.Recommend.Adapter

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.util.Log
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

class XSQRecommendPageListAdapter(layoutId: Int, data: MutableList<RecommendArticleBean.DataBean.RecordsBean>): BaseQuickAdapter<RecommendArticleBean.DataBean.RecordsBean,BaseViewHolder>(layoutId, data) {
    /**
     * Steps run in a fixed order. The title text set in the type branch is later replaced by the
     * badge-span block. The typeface and size chosen earlier still apply to that replacement text.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendArticleBean.DataBean.RecordsBean) {
// A single try covers the whole binding. If any step throws, the steps after it are skipped, and
// those views keep whatever the recycled row last showed.
try {
        // These seven child ids are registered so taps on them reach the adapter's item-child
        // click callback instead of being handled here.
        helper.addOnClickListener(R.id.tv_isfollow)
        helper.addOnClickListener(R.id.ll_xuexiquan)
        helper.addOnClickListener(R.id.img_photo)
        helper.addOnClickListener(R.id.iv1)
        helper.addOnClickListener(R.id.iv2)
        helper.addOnClickListener(R.id.iv3)
        helper.addOnClickListener(R.id.rl_img_more)
        val mTvTitle: TextView = helper.getView(R.id.tv_commenttitle)
        val head: ImageView = helper.getView(R.id.img_photo)
        // RoundedCorners takes its radius in pixels. The error drawable replaces the avatar when
        // the load fails, including when the URL is null.
        Glide.with(mContext).load(item.authorAvatar).apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(head)
        // A null author name gets a fixed placeholder, so the name view never shows "null".
        if (item.authorName != null) {
            helper.setText(R.id.tv_name, "" + item.authorName)
        } else {
            helper.setText(R.id.tv_name, "该用户暂未设置昵称")
        }
        if("1" == item.type)
        {
            // The elapsed-time text from dateDiff is built from the publish time and the current
            // time, using the given pattern. Only the suffix differs between the two branches.
            helper.setText(R.id.tv_time, PickUtil.dateDiff(item.publishTime,PickUtil.YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"发布了讨论")
            helper.setText(R.id.tv_commenttitle, "" + item.content)
            mTvTitle.typeface = Typeface.DEFAULT
            // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without
            // scaling it a second time.
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimension(R.dimen.text_14))
            helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
        }else{
            helper.setText(R.id.tv_time, PickUtil.dateDiff(item.publishTime,PickUtil.YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"发布了文章")
            helper.setText(R.id.tv_commenttitle, "" + item.title)
            mTvTitle.typeface = Typeface.DEFAULT_BOLD
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.resources.getDimension(R.dimen.text_16))
            // Html.fromHtml parses the markup. Concatenating with "" turns the result into a plain
            // String, so only the text survives and any HTML styling is dropped.
            helper.setText(R.id.tv_content, "" + Html.fromHtml(item.content))
            helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }


        // The thumbnail strip. rl_more is the overlay that holds the extra-image count.
        val rl_more: RelativeLayout = helper.getView(R.id.rl_img_more)
        val llImg: LinearLayout = helper.getView(R.id.ll_img)
        val iv1: ImageView = helper.getView(R.id.iv1)
        val iv2: ImageView = helper.getView(R.id.iv2)
        val iv3: ImageView = helper.getView(R.id.iv3)
        val tv_more: TextView = helper.getView(R.id.tv_img_more)
        // Empty slots are set INVISIBLE rather than GONE, so they keep their space in the strip.
        // Example: with 5 images, the first three load and the overlay reads "+2". With 2 images,
        // the third slot stays blank but still takes its space.
        if (item.imageList != null && item.imageList.size > 0) {
            llImg.visibility = View.VISIBLE
            // The overlay is hidden first and shown again only in the more-than-three branch.
            rl_more.visibility = View.GONE
            if (item.imageList.size == 1) {
                Glide.with(mContext).load(item.imageList[0]).into(iv1)
                iv1.visibility = View.VISIBLE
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
                rl_more.visibility = View.VISIBLE
                tv_more.setText("+" + (item.imageList.size - 3))
                Glide.with(mContext).load(item.imageList[0]).into(iv1)
                Glide.with(mContext).load(item.imageList[1]).into(iv2)
                Glide.with(mContext).load(item.imageList[2]).into(iv3)
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.VISIBLE
                iv3.visibility = View.VISIBLE
            }
        } else {
            // A null or empty list hides the whole strip. The three slots are also reset, so a
            // later bind starts from a known state.
            llImg.visibility = View.GONE
            iv1.visibility = View.INVISIBLE
            iv2.visibility = View.INVISIBLE
            iv3.visibility = View.INVISIBLE
        }

        // A null comment count is shown as zero instead of "null".
        if (item.commentsNum != null) {
            helper.setText(R.id.tv_pl_nums, "" + item.commentsNum + "人评论")
        } else {
            helper.setText(R.id.tv_pl_nums, "0人评论")
        }

        if (item.pageView != null) {
            // toInt() drops any fractional part of the view count before it is displayed.
            helper.setText(R.id.tv_see_nums, "" + item.pageView.toInt() + "人看过")
        } else {
            helper.setText(R.id.tv_see_nums, "0人看过")
        }
        val tv_isfollow: TextView=helper.getView(R.id.tv_isfollow)
        // Only isFocus exactly 1 gives the followed style. Null and every other value get the
        // not-followed text, color and background.
        if (item.isFocus != null) {
            if (item.isFocus == 1) {
                tv_isfollow.setText("已关注")
                tv_isfollow.setTextColor(mContext.resources.getColor(R.color.text_six))
                tv_isfollow.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_followed))
            } else {
                tv_isfollow.setText("+ 关注")
                tv_isfollow.setTextColor(mContext.resources.getColor(R.color.white))
                tv_isfollow.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
            }
        } else {
            tv_isfollow.setText("+ 关注")
            tv_isfollow.setTextColor(mContext.resources.getColor(R.color.white))
            tv_isfollow.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
        }
        // On the user's own posts the follow button is hidden but keeps its layout space. A null
        // oneself counts as not own.
        if (item.oneself == true) {
            tv_isfollow.visibility = View.INVISIBLE
        } else {
            tv_isfollow.visibility = View.VISIBLE
        }

        // ImageSpan draws a drawable using its bounds, so both badge icons are fixed at 40 by 40
        // pixels here.
        val drawablel: Drawable =mContext.resources.getDrawable(R.mipmap.icon_jtuijie)
        drawablel.setBounds(0, 0, 40, 40)

        val drawabler: Drawable =mContext.resources.getDrawable(R.mipmap.icon_ding)
        drawabler.setBounds(0, 0, 40, 40)

        val imageSpanl = CenterAlignImageSpan(drawablel)
        val imageSpanr = CenterAlignImageSpan(drawabler)

        // Leading spaces act as placeholders, and each span replaces one character with an icon.
        // With both badges, four spaces are added: the left icon covers index 0 and the right icon
        // covers index 2. Indices 1 and 3 stay spaces and act as gaps. With one badge, two spaces
        // are added and the icon covers index 0.
        if("1" == item.type) {
            if (item.choicest==1&&item.top==1) {
                val ssb = SpannableString("    " + item.content)
                ssb.setSpan(imageSpanl, 0, 1, 1)
                ssb.setSpan(imageSpanr, 2, 3, 1)
                // Every branch sets 12 pixels of extra line spacing with a multiplier of 1, so the
                // spacing is the same whether or not badges are present.
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            } else if (item.choicest!=1&&item.top == 1) {
                val ssb = SpannableString("  "+item.content)
                ssb.setSpan(imageSpanr, 0, 1, 1)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            }else if (item.choicest==1&&item.top!=1) {
                val ssb = SpannableString("  "+item.content)
                ssb.setSpan(imageSpanl, 0, 1, 1)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            }else{
                val mSpanTitle1 = SpannableString(item.content)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = mSpanTitle1
            }
        }else{
            // The article branch repeats the badge logic on the title instead of the content.
            if (item.choicest==1&&item.top==1) {
                val ssb = SpannableString("    " + item.title)
                ssb.setSpan(imageSpanl, 0, 1, 1)
                ssb.setSpan(imageSpanr, 2, 3, 1)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            } else if (item.choicest!=1&&item.top == 1) {
                val ssb = SpannableString("  "+item.title)
                ssb.setSpan(imageSpanr, 0, 1, 1)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            }else if (item.choicest==1&&item.top!=1) {
                val ssb = SpannableString("  "+item.title)
                ssb.setSpan(imageSpanl, 0, 1, 1)
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = ssb
            }else{
                // The elvis fallback keeps a null title from reaching the SpannableString
                // constructor.
                val mSpanTitle1 = SpannableString(item.title ?: "")
                mTvTitle.setLineSpacing(12f, 1f)
                mTvTitle.text = mSpanTitle1
            }
        }

        val iv_youjiang: ImageView=helper.getView(R.id.iv_youjiangwenda)
        // The flag icon appears only when qa is exactly 1. Null and other values hide it with
        // GONE, which frees its space.
        if(item.qa!=null) {
            if (item.qa == 1) {
                iv_youjiang.visibility = View.VISIBLE
            } else {
                iv_youjiang.visibility = View.GONE
            }
        }else{
            iv_youjiang.visibility = View.GONE
        }

        val iv_jinribidu: ImageView=helper.getView(R.id.iv_jinribidu)
        // Same rule as qa: only requireRead equal to 1 shows this icon.
        if(item.requireRead!=null) {
            if (item.requireRead == 1) {
                iv_jinribidu.visibility = View.VISIBLE
            } else {
                iv_jinribidu.visibility = View.GONE
            }
        }else{
            iv_jinribidu.visibility = View.GONE
        }

        val tv_name: TextView=helper.getView(R.id.tv_name)
        // jobCert 1 and 2 each pick a different icon for the right side of the name.
        // setCompoundDrawables uses the bounds exactly as given, so they are first set to the
        // drawable's minimum size. Any other value, or null, clears the icon so a recycled row
        // cannot keep the old one.
        if(item.jobCert!=null) {
            if (item.jobCert == 1) {
                val drawable =mContext.resources.getDrawable(R.mipmap.icon_zhiyerenzheng)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_name.setCompoundDrawables(null,null, drawable, null);
            } else if (item.jobCert == 2) {
                val drawable =mContext.resources.getDrawable(R.mipmap.icon_shimingrenzheng)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_name.setCompoundDrawables(null,null, drawable, null);
            }else{
                tv_name.setCompoundDrawables(null,null, null, null);
            }
        }else{
            tv_name.setCompoundDrawables(null,null, null, null);
        }

}catch (e:Exception){
    // The stack trace is logged and the exception is swallowed, so one bad record does not stop
    // the list from showing.
    Log.e("XSQRecommendPageList", "convert failed", e)
}
    }
}
