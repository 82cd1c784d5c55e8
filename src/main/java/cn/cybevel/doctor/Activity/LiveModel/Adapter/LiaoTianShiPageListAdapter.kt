/*
 * Binds rows that pair a user's circular avatar with a single line of the form name: text. The
 * avatar falls back to head_moren when loading fails. Exceptions during binding are logged under
 * TAG.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.text.Html
import android.text.TextUtils
import android.util.Log

import cn.cybevel.doctor.Bean.Data.LiaoTianShiData
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class LiaoTianShiPageListAdapter(layoutId: Int, data: List<LiaoTianShiData>) : BaseQuickAdapter<LiaoTianShiData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: LiaoTianShiData) {
        try {
            // Taps on the avatar and on the text line are forwarded as child clicks.
            helper.addOnClickListener(R.id.iv_head_liaotianshi)
            helper.addOnClickListener(R.id.tv_ly_liaotianshi)
            val imageView = helper.getView<CircleImageView>(R.id.iv_head_liaotianshi)
            Glide.with(mContext).load(item.avatar).error(R.mipmap.head_moren).into(imageView)
            // Both fields are HTML-escaped before being put into the font markup, so < or & in
            // user content shows as typed instead of being parsed as tags. The string template
            // turns a null field into the text null.
            helper.setText(R.id.tv_ly_liaotianshi, Html.fromHtml("<font color=\"#9CA0A6\">" + TextUtils.htmlEncode("${item.userName}") + ": </font>" + "<font color=\"#373B41\">" + TextUtils.htmlEncode("${item.data}") + "</font>"))
        } catch (e: Exception) {
            Log.e(TAG, "convert: $e")
        }
    }

}
