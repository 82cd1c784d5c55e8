/*
 * Binds each user search result into a list row: the avatar is loaded with rounded corners and
 * falls back to a default head image, and the row shows the name, the follower count and a follow
 * button whose label, colour and background show the follow state. Taps on the row and on the
 * follow button are registered as child clicks, so the hosting screen's child-click listener
 * receives both.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.SearchUserBean.DataDTO.RecordsDTO
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchYonghuPageListAdapter(layoutId: Int, data: List<RecordsDTO>) :
    BaseQuickAdapter<RecordsDTO, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RecordsDTO) {
        helper.addOnClickListener(R.id.rl_bk_list)
        helper.addOnClickListener(R.id.tv_gz_type)
        val iv = helper.getView<ImageView>(R.id.iv_bk)
        val tv_gz_type = helper.getView<TextView>(R.id.tv_gz_type) //关注
        try {
            Glide.with(mContext)
                .load(item.authorAvatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(iv)
            helper.setText(R.id.tv_bk_name, item.authorName)
            // A null isFocus, or any value other than 1, counts as not followed; only 1 shows
            // "已关注". Both branches set text, colour and background because row views are reused
            // between items.
            if (item.isFocus == null || item.isFocus != 1) {
                tv_gz_type.text = "+ 关注"
                tv_gz_type.setTextColor(mContext.resources.getColor(R.color.white))
                tv_gz_type.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
            } else {
                tv_gz_type.text = "已关注"
                tv_gz_type.setTextColor(mContext.resources.getColor(R.color.text_six))
                tv_gz_type.background =
                    mContext.resources.getDrawable(R.drawable.btn_grey_shape25)
            }
            // Visibility is set on every bind for the same reason. The button is hidden only on
            // the row whose id equals the id returned by SPUtil.getUserId.
            if (SPUtil.getUserId(mContext) != item.id) {
                tv_gz_type.visibility = View.VISIBLE
            } else {
                tv_gz_type.visibility = View.GONE
            }
            // A null count shows "0人正在关注"; otherwise the count is converted with toInt before the
            // suffix is added.
            if (item.fansNum != null) {
                helper.setText(R.id.tv_bk_num, item.fansNum.toInt().toString() + "人正在关注")
            } else {
                helper.setText(R.id.tv_bk_num, "0人正在关注")
            }
        } catch (e: Exception) {
        }
    }
}
