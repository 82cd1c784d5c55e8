/*
 * Binds a followed author's avatar, name and certification badge into a compact row. No click
 * listeners are added here. Any exception during binding is caught and logged under the tag 关注人头像,
 * so the row keeps whatever was set before the failing step.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter

import android.util.Log
import android.view.View
import android.widget.ImageView

import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class XSQAttentionHeadPageListAdapter(layoutResId: Int, data: MutableList<UserFocusBean.DataData.RecordsData>) : BaseQuickAdapter<UserFocusBean.DataData.RecordsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: UserFocusBean.DataData.RecordsData) {
        try {
            val photoView = helper.getView<CircleImageView>(R.id.iv_attention_name)
            // The target is a CircleImageView, and the load also applies 50 px rounded corners.
            // head_moren is shown if loading fails.
            Glide.with(mContext).load(item.authorAvatar).apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(photoView)

            // A null authorName shows the fallback 暂未昵称 rather than the word null.
            if (item.authorName != null) {
                helper.setText(R.id.tv_attention_name, "${item.authorName}")
            } else {
                helper.setText(R.id.tv_attention_name, "暂未昵称")
            }


            val iv_tag = helper.getView<ImageView>(R.id.iv_tag)

            // jobCert is matched as a string. "1" and "2" each set their own badge as the view
            // background and make it visible. Anything else, null included, hides the badge with
            // GONE so a reused row drops its old badge.
            val tag = item.jobCert
            when (tag) {
                "1" -> {
                    iv_tag.visibility = View.VISIBLE
                    iv_tag.background = mContext.resources.getDrawable(R.mipmap.icon_zhiyerenzheng)
                }
                "2" -> {
                    iv_tag.visibility = View.VISIBLE
                    iv_tag.background = mContext.resources.getDrawable(R.mipmap.icon_shimingrenzheng)
                }
                else -> {
                    iv_tag.visibility = View.GONE
                }
            }


        } catch (e: Exception) {
            Log.e("关注人头像", "convert: $e")
        }
    }

}
