/*
 * Fills one grid cell for an image-picker item: either an "add" tile or a picked image with a
 * delete button. Items whose mimeType is "add" are the placeholder tile. Every other item is a
 * selected image.
 */
package cn.cybevel.doctor.Activity.FaBuModel.Adapter

import android.util.Log
import android.view.View
import android.widget.ImageView

import cn.cybevel.doctor.R
import cn.cybevel.doctor.Views.GlideRoundTransform

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.imagepicker.bean.ImageItem

class GridListAdapter(layoutId: Int, data: List<ImageItem>) :
    BaseQuickAdapter<ImageItem, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: ImageItem?) {
        if (helper != null) {
            try {
                val delImage = helper.getView<ImageView>(R.id.iv_del_image_tl)
                val imgadd = helper.getView<ImageView>(R.id.iv_image_tl)
                // Both views are registered for child clicks on every bind. The host's child-click
                // listener therefore gets taps on the add tile, the image and the delete icon, and
                // must tell them apart by view id and item.
                helper.addOnClickListener(R.id.iv_del_image_tl)
                helper.addOnClickListener(R.id.iv_image_tl)
                item?.apply {
                    // Only a mimeType of exactly "add" hides the delete icon and shows the add
                    // drawable. Any other value, including null, loads the item's uri with corner
                    // radius 4.
                    if ("add" == mimeType) {
                        delImage.visibility = View.GONE
                        Glide.with(this@GridListAdapter.mContext)
                            .load(R.mipmap.icon_add_image_taolu).into(imgadd)
                    } else {
                        delImage.visibility = View.VISIBLE
                        Glide.with(this@GridListAdapter.mContext).load(uri)
                            .transform(GlideRoundTransform(4)).into(imgadd)
                    }
                }

            } catch (e: Exception) {
                // Any binding failure is only logged, so the cell keeps whatever was set before
                // the exception.
                Log.e("发布讨论选择相册", "convert: $e")
            }
        }
    }
}
