/*
 * Binds each project record to a card row. One Glide transformation chain is built per bind and
 * reused for the project image, the party avatar and four participant avatars. It runs
 * CornerTransform first, then a ColorFilterTransformation tinted with R.color.translucent. Status
 * and attention status pick the label text and backgrounds, and the card and follow button are
 * registered for child clicks. The whole body sits in a try/catch that discards exceptions, so a
 * failure stops binding partway. The views after that point keep whatever a recycled holder last
 * showed.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Recommend.Adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CornerTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import jp.wasabeef.glide.transformations.ColorFilterTransformation

class XMRecommendPageListAdapter(layoutId: Int, data: List<ProjectFindAllBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<ProjectFindAllBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ProjectFindAllBean.DataBean.RecordsBean) {
        try {
            val iv_xiangmu = helper.getView<ImageView>(R.id.item_xiangmu_iv)
            // CornerTransform gets a radius of 10F. The four setExceptCorner flags are interpreted
            // by CornerTransform itself.
            val transformation1 = CornerTransform(mContext, 10F)
            transformation1.setExceptCorner(false, false, true, true);
            // MultiTransformation applies its parts in order: the corner transform runs first,
            // then the color filter over the result. The same multi instance also goes onto the
            // circular avatar images below.
            val multi = MultiTransformation(transformation1, ColorFilterTransformation(
                ContextCompat.getColor(
                    mContext,
                    R.color.translucent
                )
            ))
            Glide.with(mContext)
                .load(item.projectUrl)
                .apply(RequestOptions().transforms(multi))
                .error(R.mipmap.pic112)
                .into(iv_xiangmu)

            helper.setText(R.id.tv_title, item.projectName)
            val tvType = helper.getView<View>(R.id.tv_type) as TextView
            // Status 0 shows "未开始" with the grey shape, and 1 shows "进行中" with shape_type. Status
            // 2, null and any other value all show "已结束" with the grey shape.
            val status = item.status
            if (status != null && status == 0) {
                tvType.setText("未开始")
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_type_grey))
            } else if (status != null && status == 1) {
                tvType.setText("进行中")
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_type))
            } else if (status != null && status == 2) {
                tvType.setText("已结束")
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_type_grey))
            } else {
                tvType.setText("已结束")
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_type_grey))
            }

            // A null participateNum shows as zero. A value of 5 gives "已有5人参与".
            if (item.participateNum!=null){
                helper.setText(R.id.tv_num_people, "已有" + item.participateNum+"人参与")
            }else{
                helper.setText(R.id.tv_num_people, "已有0人参与")
            }

            if (item.projectDesc!=null){
                // projectDesc is parsed as HTML, so markup renders as styled text rather than raw
                // tags. Only a null description gets the fallback prompt; an empty string is
                // parsed as-is.
                helper.setText(R.id.tv_commentxm, Html.fromHtml(item.projectDesc))
            }else{
                helper.setText(R.id.tv_commentxm, "请点击项目仔细查看内容...")

            }

            helper.setText(R.id.tv_name_xm, item.projectPartyName)


            Glide.with(mContext)
                .load(item.projectPartyUrl)
                .apply(RequestOptions().transforms(multi))
                .error(R.mipmap.head_moren)
                .into(helper.getView<CircleImageView>(R.id.iv_head_xm))
            try {
                // Splitting on a space keeps the date part: a value in "yyyy-MM-dd HH:mm:ss" form
                // shows only its "yyyy-MM-dd" prefix. A value with no space is shown whole, and if
                // the split throws, the raw createTime is shown instead.
                val date = item.createTime.split(" ")
                helper.setText(R.id.tv_star_time_xm, "" + date[0])
            }catch (e:Exception){
                helper.setText(R.id.tv_star_time_xm,  item.createTime)
            }


            val tvAttentionFollowed = helper.getView<TextView>(R.id.tv_attention_followed)
            // Only attentionStatus == 1 gets the followed text, color and background. A null or
            // any other value gets the "+ 关注" style.
            if (item.attentionStatus != null && item.attentionStatus == 1) {

                tvAttentionFollowed.setText("已关注")
                tvAttentionFollowed.setTextColor(mContext.getResources().getColor(R.color.text_six))
                tvAttentionFollowed.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_followed))
            } else {
                tvAttentionFollowed.setText("+ 关注")
                tvAttentionFollowed.setTextColor(mContext.getResources().getColor(R.color.white))
                tvAttentionFollowed.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_no_followed))
            }

            // These child clicks reach the adapter's item-child-click listener, where the caller
            // tells the card tap apart from the follow tap by view id.
            helper.addOnClickListener(R.id.ll_xm)
            helper.addOnClickListener(R.id.tv_attention_followed)
            val iv_head1 = helper.getView<CircleImageView>(R.id.iv_head1)
            val iv_head2 = helper.getView<CircleImageView>(R.id.iv_head2)
            val iv_head3 = helper.getView<CircleImageView>(R.id.iv_head3)
            val iv_head4 = helper.getView<CircleImageView>(R.id.iv_head4)

            // Only the first four participant avatars are shown
            if (item.photoUrlList!=null){
                // drop(size) selects the avatar views past the end of the URL list and resets them
                // to head_moren, so a recycled row cannot keep a previous project's faces. With 2
                // URLs, iv_head3 and iv_head4 are reset; with 4 or more, nothing is dropped-in and
                // this loop does nothing.
                for (head in listOf(iv_head1, iv_head2, iv_head3, iv_head4).drop(item.photoUrlList!!.size)) {
                    Glide.with(mContext)
                        .load(R.mipmap.head_moren)
                        .apply(RequestOptions().transforms(multi)).into(head)
                }
                if (item.photoUrlList!!.size!=0){
                    // Each URL goes to the view matching its index, with head_moren shown if the
                    // load fails. Indices from 4 upward match no branch and are skipped.
                    for ((index, value) in item.photoUrlList!!.withIndex()) {
                        if (index == 0) {
                            Glide.with(mContext)
                                .load(value)
                                .apply(RequestOptions().transforms(multi))
                                .error(R.mipmap.head_moren)
                                .into(iv_head1)
                        }
                        if (index == 1) {
                            Glide.with(mContext)
                                .load(value)
                                .apply(RequestOptions().transforms(multi))
                                .error(R.mipmap.head_moren)
                                .into(iv_head2)
                        }
                        if (index == 2) {
                            Glide.with(mContext)
                                .load(value)
                                .apply(RequestOptions().transforms(multi))
                                .error(R.mipmap.head_moren)
                                .into(iv_head3)
                        }
                        if (index == 3) {
                            Glide.with(mContext)
                                .load(value)
                                .apply(RequestOptions().transforms(multi))
                                .error(R.mipmap.head_moren)
                                .into(iv_head4)
                        }
                    }
                }
            }else{
                // With no URL list at all, all four avatar slots are reset to the default image.
                Glide.with(mContext)
                    .load(R.mipmap.head_moren)
                    .apply(RequestOptions().transforms(multi)).into(iv_head1)
                Glide.with(mContext)
                    .load(R.mipmap.head_moren)
                    .apply(RequestOptions().transforms(multi)).into(iv_head2)
                Glide.with(mContext)
                    .load(R.mipmap.head_moren)
                    .apply(RequestOptions().transforms(multi)).into(iv_head3)
                Glide.with(mContext)
                    .load(R.mipmap.head_moren)
                    .apply(RequestOptions().transforms(multi)).into(iv_head4)
            }


        } catch (e: Exception) {

        }
    }
}
