/*
 * Fills each row of the followed-projects list from one project record, using the same binding
 * steps as the board list adapter. Each convert call builds a fresh set of Glide options that
 * rounds the top corners and then tints. It shares those options across the cover, the creator
 * avatar and the participant avatars. It maps numeric status and follow flags to badge text and
 * backgrounds, and trims the creation time to its date. It marks ll_xm and tv_follow as
 * child-click sources for the host's listener.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Follow.Adapter

import android.graphics.Bitmap
import android.text.Html
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.CornerTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * 项目-关注
 */
class XMFollowPageListAdapter(layoutId: Int, data: List<ProjectFindAllBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<ProjectFindAllBean.DataBean.RecordsBean, BaseViewHolder>(
        layoutId, data
    ) {
    override fun convert(helper: BaseViewHolder, item: ProjectFindAllBean.DataBean.RecordsBean) {
        try {
            val iv = helper.getView<ImageView>(R.id.item_xiangmu_iv)
            // The cast is needed because setExceptCorner belongs to CornerTransform, not to the
            // Transformation<Bitmap> interface the variable is typed as.
            val transformation1: Transformation<Bitmap> = CornerTransform(mContext, 10f)
            //only round top left and top right
            //只有上边的左右圆角
            (transformation1 as CornerTransform).setExceptCorner(false, false, true, true)
            // Order matters here: the color filter runs after the rounding, so the tint covers
            // only the rounded bitmap.
            val transformation: Transformation<Bitmap> = MultiTransformation(
                transformation1,
                ColorFilterTransformation(ContextCompat.getColor(mContext, R.color.translucent))
            )
            // A new RequestOptions is built on every bind, and one instance serves all six image
            // loads in the row.
            val options1 = RequestOptions().transforms(transformation)
            Glide.with(mContext).load(item.projectUrl).apply(options1).error(R.mipmap.pic112).into(iv)
            //项目标题
            helper.setText(R.id.tv_title, item.projectName)
            //项目状态--0未开始 1进行中 其他已结束
            val tv_type = helper.getView<TextView>(R.id.tv_type)
            // Any status other than 0 or 1 falls through to the grey "已结束" badge, whether it is 2,
            // an unknown code or null.
            when (item.status) {
                0 -> {
                    tv_type.setText("未开始")
                    tv_type.setBackground(mContext.resources.getDrawable(R.drawable.shape_type_grey))
                }
                1 -> {
                    tv_type.setText("进行中")
                    tv_type.setBackground(mContext.resources.getDrawable(R.drawable.shape_type))
                }
                2 -> {
                    tv_type.setText("已结束")
                    tv_type.setBackground(mContext.resources.getDrawable(R.drawable.shape_type_grey))
                }
                else -> {
                    tv_type.setText("已结束")
                    tv_type.setBackground(mContext.resources.getDrawable(R.drawable.shape_type_grey))
                }
            }
            //参与人数
            if (item.participateNum != null) {
                // participateNum is concatenated as is, so a value of 3 reads "已有3人参与".
                helper.setText(R.id.tv_num, "已有" + item.participateNum + "人参与")
            } else {
                helper.setText(R.id.tv_num, "已有0人参与")
            }
            //            简介文本
            if (item.projectDesc != null) {
                // The description may contain HTML. Html.fromHtml converts it to a Spanned before
                // it is set on the text view.
                helper.setText(R.id.tv_commentxm, Html.fromHtml(item.projectDesc))
            } else {
                helper.setText(R.id.tv_commentxm, "请点击项目仔细查看内容...")
            }
//            创建者相关信息
            helper.setText(R.id.tv_name_xm, item.projectPartyName)
            val iv_header = helper.getView<CircleImageView>(R.id.iv_head_xm)
            Glide.with(mContext).load(item.projectPartyUrl).apply(options1).error(R.mipmap.head_moren).into(iv_header)
            //创建时间
            try {
                val createTime = item.createTime
                // split(" ")[0] drops the time part of a "date time" string. A string without
                // spaces passes through unchanged.
                helper.setText(R.id.tv_star_time_xm, createTime.split(" ")[0] + "")
            } catch (e: Exception) {
                helper.setText(R.id.tv_star_time_xm, item.createTime)
            }
            //关注状态--1:已关注 其他:未关注
            val mTvFollow = helper.getView<TextView>(R.id.tv_follow)
            // attentionStatus is compared with 1. Null and every other value render the unfollowed
            // button with white text.
            if (item.attentionStatus == 1) {
                mTvFollow.text = "已关注"
                mTvFollow.setTextColor(mContext.resources.getColor(R.color.text_six))
                mTvFollow.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_followed))
            } else {
                mTvFollow.text = "+ 关注"
                mTvFollow.setTextColor(mContext.resources.getColor(R.color.white))
                mTvFollow.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
            }
            //item子控件点击事件
            helper.addOnClickListener(R.id.ll_xm)
            // Without these registrations, taps on the container or the follow button would not
            // reach the adapter's child-click callback.
            helper.addOnClickListener(R.id.tv_follow)
            // i increases once per URL, so after the loop it equals the list size.
            var i = 0
            val iv_head1 = helper.getView<CircleImageView>(R.id.iv_head1)
            val iv_head2 = helper.getView<CircleImageView>(R.id.iv_head2)
            val iv_head3 = helper.getView<CircleImageView>(R.id.iv_head3)
            val iv_head4 = helper.getView<CircleImageView>(R.id.iv_head4)
            //            参与的头像地址
            if (item.photoUrlList != null) {
                if (item.photoUrlList.size != 0) {
                    for (headurl in item.photoUrlList) {
                        i++
                        Log.e("项目图片地址", "图片地址$headurl")
                        // URLs map to slots by position: the first to iv_head1 and so on up to the
                        // fourth. Later URLs are skipped.
                        when (i) {
                            1 -> Glide.with(mContext).load(headurl).apply(options1).error(R.mipmap.head_moren)
                                .into(iv_head1)
                            2 -> Glide.with(mContext).load(headurl).apply(options1).error(R.mipmap.head_moren)
                                .into(iv_head2)
                            3 -> Glide.with(mContext).load(headurl).apply(options1).error(R.mipmap.head_moren)
                                .into(iv_head3)
                            4 -> Glide.with(mContext).load(headurl).apply(options1).error(R.mipmap.head_moren)
                                .into(iv_head4)
                        }
                    }
                }
                // `i until 4` covers exactly the unfilled slots. With 1 URL, slots 1 to 3 are
                // reset to head_moren so a reused row cannot show stale faces.
                val slots = listOf(iv_head1, iv_head2, iv_head3, iv_head4)
                for (n in i until slots.size) {
                    Glide.with(mContext).load(R.mipmap.head_moren).apply(options1).into(slots[n])
                }
            } else {
                // With no list at all, every avatar slot is explicitly reset to the default image.
                Glide.with(mContext).load(R.mipmap.head_moren).apply(options1).into(iv_head1)
                Glide.with(mContext).load(R.mipmap.head_moren).apply(options1).into(iv_head2)
                Glide.with(mContext).load(R.mipmap.head_moren).apply(options1).into(iv_head3)
                Glide.with(mContext).load(R.mipmap.head_moren).apply(options1).into(iv_head4)
            }
        } catch (e: Exception) {
        }
    }
}
