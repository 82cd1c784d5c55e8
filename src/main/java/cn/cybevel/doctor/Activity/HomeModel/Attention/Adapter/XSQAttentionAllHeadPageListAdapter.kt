/*
 * Binds each followed-author record into one list row: avatar, name, follower count and a follow
 * toggle whose look depends on isFocus. BaseQuickAdapter calls convert for every row it shows and
 * reuses row views, so each branch sets both the toggle's text and its look. Taps on the row and
 * on the toggle are only registered here. The host receives them through this adapter's item-child
 * click listener.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 关注次页面里所有头像
 */
class XSQAttentionAllHeadPageListAdapter(layoutResId: Int, data: MutableList<UserFocusBean.DataData.RecordsData>) : BaseQuickAdapter<UserFocusBean.DataData.RecordsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: UserFocusBean.DataData.RecordsData) {
        //        为控件设置监听事件
        helper.addOnClickListener(R.id.rl_bk_list)
        helper.addOnClickListener(R.id.tv_gz_type)
        val photoView = helper.getView<ImageView>(R.id.iv_bk)
        val guanzhuView = helper.getView<TextView>(R.id.tv_gz_type)
        try {
            // The avatar gets 50 px rounded corners. If loading fails, Glide shows head_moren
            // instead.
            Glide.with(mContext).load(item.authorAvatar).apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(photoView)


            helper.setText(R.id.tv_bk_name, item.authorName)

            // isFocus is compared as the string "1". Null or any other value falls to the
            // unfollowed look.
            when (item.isFocus) {
                "1" -> {
                    guanzhuView.text = "已关注"
                    guanzhuView.setTextColor(mContext.resources.getColor(R.color.text_six))
                    guanzhuView.background = mContext.resources.getDrawable(R.drawable.btn_grey_shape25)
                }
                else -> {
                    guanzhuView.text = "+ 关注"
                    guanzhuView.setTextColor(mContext.resources.getColor(R.color.white))
                    guanzhuView.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
                }
            }


            // The toggle is hidden when item.id equals the value from SPUtil.getUserId, and shown
            // otherwise. Both states are set because a reused view may carry the previous row's
            // visibility.
            if (SPUtil.getUserId(mContext)!=item.id){
                guanzhuView.visibility=View.VISIBLE
            }else{
                guanzhuView.visibility=View.GONE
            }

            // A null fansNum prints as 0. For example, fansNum 12 gives 12人正在关注.
            if (item.fansNum != null) {
                helper.setText(R.id.tv_bk_num, "${item.fansNum}人正在关注")
            } else {
                helper.setText(R.id.tv_bk_num, "0人正在关注")
            }
        } catch (e: Exception) {
        }
    }

}
