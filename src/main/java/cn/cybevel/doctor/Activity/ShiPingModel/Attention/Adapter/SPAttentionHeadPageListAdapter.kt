/*
 * Binds each followed-author record to a list row through BaseQuickAdapter's convert callback:
 * Glide loads the avatar into the circular view with a rounded-corner transform and a default
 * mipmap on failure, then the name label is filled. Any exception during binding is caught and
 * dropped, leaving that row partly bound.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.Attention.Adapter

import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class SPAttentionHeadPageListAdapter(layoutId: Int, data: MutableList<UserFocusBean.DataData.RecordsData>) :
    BaseQuickAdapter<UserFocusBean.DataData.RecordsData, BaseViewHolder>(layoutId, data) {


    override fun convert(helper: BaseViewHolder, item: UserFocusBean.DataData.RecordsData) {
        try {
            //头像
            Glide.with(mContext)
                .load(item.authorAvatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(helper.getView<CircleImageView>(R.id.iv_attention_name))
            //名字
            if (item.authorName != null) {
                helper.setText(R.id.tv_attention_name, item.authorName + "")
            } else {
                // A null authorName shows this fixed placeholder instead of the text "null" that
                // the concatenation above would give.
                helper.setText(R.id.tv_attention_name, "暂未昵称")
            }
        } catch (e: Exception) {

        }
    }
}
