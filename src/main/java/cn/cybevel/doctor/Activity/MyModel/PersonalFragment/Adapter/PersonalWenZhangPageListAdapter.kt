/*
 * Binds each article or discussion record to a feed row. The follow controls are hidden, and taps
 * on the row, the three thumbnails and the more-images badge are registered so they reach the
 * adapter's child-click listener. The record's type then picks one of two layouts: a discussion
 * shows its content as a plain title, and an article shows a bold title over its HTML body. After
 * that the image strip and the comment and view counts are filled in. An exception anywhere is
 * caught and logged, which leaves the rest of that row unbound.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter

import android.graphics.Typeface
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PersonalWenZhangPageListAdapter(layoutId: Int, data: MutableList<RecommendArticleBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<RecommendArticleBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: RecommendArticleBean.DataBean.RecordsBean) {
        try {
            // Follow controls are hidden on every row of this list, whatever the record holds.
            var llGuanzhu = helper.getView<LinearLayout>(R.id.ll_guanzhu)
            llGuanzhu.visibility = View.GONE
            val mIvGzhint = helper.getView<TextView>(R.id.iv_gzhint)
            mIvGzhint.visibility = View.GONE
            // These ids are delivered through BaseQuickAdapter's child-click callback, so whoever
            // owns the adapter sets that listener and tells the ids apart.
            helper.addOnClickListener(R.id.ll_xuexiquan)
            helper.addOnClickListener(R.id.iv1)
            helper.addOnClickListener(R.id.iv2)
            helper.addOnClickListener(R.id.iv3)
            helper.addOnClickListener(R.id.rl_img_more)
            val imgPhoto = helper.getView<ImageView>(R.id.img_photo)
            val tvCommentTitle = helper.getView<TextView>(R.id.tv_commenttitle)
            // RoundedCorners(50) crops the avatar with a 50-pixel corner radius; if the load
            // fails, the head_moren image is shown instead.
            Glide.with(mContext).load(item.getAuthorAvatar())
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(imgPhoto)
            // A null author name gets fixed placeholder text, not an empty label.
            if (item.getAuthorName() != null) {
                helper.setText(R.id.tv_nickname, "" + item.getAuthorName())
            } else {
                helper.setText(R.id.tv_nickname, "该用户暂未设置昵称")
            }
            // Only the exact string "1" counts as a discussion; any other value, null included,
            // renders as an article, because Kotlin's == is null-safe here.
            if ("1" == item.getType()) {
                helper.setText(R.id.tv_time, PickUtil.dateDiff(item.getPublishTime(), PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss")+"发布了讨论")
                helper.setText(R.id.tv_commenttitle, "" + item.getContent())
                // Both branches set typeface, size and visibility, since a recycled row may last
                // have been styled by the other branch.
                tvCommentTitle.typeface = Typeface.DEFAULT
                // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from
                // being scaled a second time.
                tvCommentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.text_14))
                helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_content).visibility = View.GONE
            } else {
                helper.setText(R.id.tv_time, PickUtil.dateDiff(item.getPublishTime(), PickUtil.YYYYMMDDHHMMSS(), "yyyy-MM-dd HH:mm:ss")+"发布了文章")
                helper.setText(R.id.tv_commenttitle, "" + item.getTitle())
                tvCommentTitle.typeface = Typeface.DEFAULT_BOLD
                tvCommentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.text_16))
                // Html.fromHtml turns tags into styled text, but concatenating with "" turns it
                // into a plain String, so tags are dropped and no styling remains.
                helper.setText(R.id.tv_content, "" + Html.fromHtml(item.getContent()))
                helper.getView<TextView>(R.id.tv_commenttitle).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
            }
            val rlImgMore = helper.getView<RelativeLayout>(R.id.rl_img_more)
            val llImg = helper.getView<LinearLayout>(R.id.ll_img)
            val iv1 = helper.getView<ImageView>(R.id.iv1)
            val iv2 = helper.getView<ImageView>(R.id.iv2)
            val iv3 = helper.getView<ImageView>(R.id.iv3)
            val tvImgMore = helper.getView<TextView>(R.id.tv_img_more)
            // A null image list is treated as empty. Up to three slots are filled,
            // and unused ones are INVISIBLE rather than GONE so filled slots keep their positions.
            // Beyond three, the first three show with a "+n" badge, e.g. 5 images give "+2".
            if (item.getImageList() != null && item.getImageList().size > 0) {
                llImg.visibility = View.VISIBLE
                // The more-images badge starts hidden and is shown again only in the over-three
                // branch.
                rlImgMore.visibility = View.GONE
                if (item.getImageList().size == 1) {
                    Glide.with(mContext).load(item.getImageList()[0]).into(iv1)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.INVISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item.imageList.size == 2) {
                    Glide.with(mContext).load(item.getImageList()[0]).into(iv1)
                    Glide.with(mContext).load(item.getImageList()[1]).into(iv2)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.INVISIBLE
                } else if (item.imageList.size == 3) {
                    Glide.with(mContext).load(item.getImageList()[0]).into(iv1)
                    Glide.with(mContext).load(item.getImageList()[1]).into(iv2)
                    Glide.with(mContext).load(item.getImageList()[2]).into(iv3)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                } else if (item.imageList.size > 3) {
                    rlImgMore.visibility = View.VISIBLE
                    tvImgMore.text = "+" + (item.imageList.size - 3)
                    Glide.with(mContext).load(item.imageList[0]).into(iv1)
                    Glide.with(mContext).load(item.imageList[1]).into(iv2)
                    Glide.with(mContext).load(item.imageList[2]).into(iv3)
                    iv1.visibility = View.VISIBLE
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.VISIBLE
                }
            } else {
                // With no images the whole strip collapses; the slots are also reset so stale
                // images stay hidden if the strip is shown later.
                llImg.visibility = View.GONE
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.INVISIBLE
            }
            // Missing counts fall back to zero so a recycled row never shows the previous record's
            // numbers.
            if (item.getCommentsNum() != null) {
                helper.setText(R.id.tv_pl_nums, item.getCommentsNum().toString()+"人评论")
            }else{
                helper.setText(R.id.tv_pl_nums,"0人评论")
            }
            if (item.getPageView() != null) {
                helper.setText(R.id.tv_see_nums, item.getPageView().toInt().toString()+"人看过")
            } else {
                helper.setText(R.id.tv_see_nums, "0人看过")
            }
        }catch (e:Exception){
            // Only a fixed message is logged; the exception details are not kept.
            Log.e(BaseQuickAdapter.TAG,"convert: 文章报错")
        }
    }
}
