/*
 * Binds one recommended user into a row: photo, name, a follow toggle and a certification line
 * with badge. Row and toggle clicks are registered here and reach the adapter's item-child click
 * listener. The listener setup and view lookups run before the try, so an exception there is not
 * caught. Any exception from the photo load onward is caught and ignored.
 */
package cn.cybevel.doctor.Activity.HomeModel.Attention.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.RecommendBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class XSQTuiJianListAdapter(layoutResId: Int, data: MutableList<RecommendBean.DataData>) : BaseQuickAdapter<RecommendBean.DataData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RecommendBean.DataData) {
        //        为控件设置监听事件
        helper.addOnClickListener(R.id.rl_bk_list)
        helper.addOnClickListener(R.id.tv_gz_type)
        val photoView=helper.getView<ImageView>(R.id.iv_bk)
        val guanzhuView=helper.getView<TextView>(R.id.tv_gz_type)
        try {


        // photoUrl is loaded with 50 px rounded corners. head_moren is shown if loading fails.
        Glide.with(mContext).load(item.photoUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(photoView)


        helper.setText(R.id.tv_bk_name,item.username)


        // tag "1" shows the followed look. Null or any other value shows the follow button.
        if (item.tag=="1"){
            guanzhuView.text="已关注"
            guanzhuView.setTextColor(mContext.resources.getColor(R.color.text_six))
            guanzhuView.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_followed))
        }else{
            guanzhuView.text="+ 关注"
            guanzhuView.setTextColor(mContext.resources.getColor(R.color.white))
            guanzhuView.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.shape_no_followed))
        }


        val iv_tag=helper.getView<ImageView>(R.id.iv_tag)
        // isCertification 1 and 2 each set their own description in tv_bk_num and their own badge.
        // Any other value, null included, shows 暂未认证 and hides the badge with GONE.
        when (item.isCertification) {
            1 -> {
                helper.setText(R.id.tv_bk_num,"已职业认证")
                iv_tag.visibility=View.VISIBLE
                iv_tag.setBackground(mContext.resources.getDrawable(R.mipmap.icon_zhiyerenzheng))

            }
            2 -> {
                helper.setText(R.id.tv_bk_num,"医师圈认证企业/机构")
                iv_tag.visibility=View.VISIBLE
                iv_tag.setBackground(mContext.resources.getDrawable(R.mipmap.icon_shimingrenzheng))

            }
            else -> {
               helper.setText(R.id.tv_bk_num,"暂未认证")
                iv_tag.visibility=View.GONE

            }
        }


        }catch (e:Exception){

        }
    }

}
