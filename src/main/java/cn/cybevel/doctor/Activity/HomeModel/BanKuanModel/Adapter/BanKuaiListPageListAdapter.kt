/*
 * Binds rows the same way as the other plate list adapter, but for
 * PlateGetAllPlateByPageBean.DataData items and with no placeholders or error image: the name and
 * follower count are written straight from the item. The click targets are registered before the
 * try block, so they are in place even if later binding throws. Exceptions thrown while binding
 * are swallowed.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter

import android.widget.ImageView
import android.widget.TextView
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BanKuaiListPageListAdapter(layoutId: Int, data:  MutableList<PlateGetAllPlateByPageBean.DataData>):
    BaseQuickAdapter<PlateGetAllPlateByPageBean.DataData , BaseViewHolder>(layoutId,data) {
    override fun convert(helper: BaseViewHolder, item: PlateGetAllPlateByPageBean.DataData) {
        helper.addOnClickListener(R.id.rl_bk_list)
        helper.addOnClickListener(R.id.tv_gz_type)
        val imageView: ImageView = helper.getView(R.id.iv_bk)
        val textView: TextView = helper.getView(R.id.tv_gz_type)
        try {
            Glide.with(mContext) //配置上下文
                .load(item.plateUrl) //设置图片路径
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))//圆角 15
                .into(imageView)
            helper.setText(R.id.tv_bk_name, item.plateName)
            helper.setText(R.id.tv_bk_num, item.subscribeNum + "人正在关注")
            //是否已关注
            val gz_status: String? = item.subscribeStatus
            // "1" means followed and gives the grey style. Any other value, including null, shows
            // the blue "+关注". The activity flips this same field when the button is tapped.
            if (gz_status == "1") {
                textView.text = "已关注"
                textView.setTextColor(mContext.resources.getColor(R.color.text_six)) // 设置字体颜色
                textView.setBackground(mContext.resources.getDrawable(R.drawable.btn_grey_shape25)) //设置字体背景
            } else {
                textView.text = "+关注"
                textView.setTextColor(mContext.resources.getColor(R.color.white)) // 设置字体颜色
                textView.setBackground(mContext.resources.getDrawable(R.drawable.btn_blue_shape25)) //设置字体背景
            }
        }catch (e: Exception){}
    }
}
