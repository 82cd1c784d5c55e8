/*
 * Binds meeting document entries into rows showing the name, an icon picked by file type, a
 * formatted size, and either an open action or a download action. Which action shows depends on
 * whether the name appears in the saved file names read through SPUtil. The title and both action
 * views are registered as child-click targets, so the hosting screen's item-child click listener
 * receives those taps and tells them apart by view id. If binding throws, the error is logged and
 * the row falls back to showing download and hiding open.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.SPUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HuiYiDetailZiLiaoPageListAdapter(layoutId: Int, data: List<MeetingDetBean.DataBean.MeetingDocumentDTOListBean>) : BaseQuickAdapter<MeetingDetBean.DataBean.MeetingDocumentDTOListBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: MeetingDetBean.DataBean.MeetingDocumentDTOListBean) {
        try {
            // Child clicks registered here are delivered to the adapter's OnItemChildClickListener
            // together with the tapped view.
            helper.addOnClickListener(R.id.tv_ziliao_title)
            helper.addOnClickListener(R.id.tv_ziliao_xiazai)
            helper.addOnClickListener(R.id.tv_ziliao_dakai)
            helper.setText(R.id.tv_ziliao_title, "" + item.name)
            val ivZlType = helper.getView<ImageView>(R.id.iv_zl_type)
            // The match is exact and case-sensitive. doc and docx share the word icon, and any
            // other type, null included, gets the generic image icon.
            when (item.type) {
                "ppt" ->  Glide.with(mContext).load(R.mipmap.con_ppt).into(ivZlType)
                "pdf" ->  Glide.with(mContext).load(R.mipmap.icon_pdf).into(ivZlType)
                "xlsx" ->  Glide.with(mContext).load(R.mipmap.icon_xlsx).into(ivZlType)
                "doc" ->  Glide.with(mContext).load(R.mipmap.icon_word).into(ivZlType)
                "docx" ->  Glide.with(mContext).load(R.mipmap.icon_word).into(ivZlType)
                else ->  Glide.with(mContext).load(R.mipmap.icon_img).into(ivZlType)
            }
            // The size is converted with toLong and formatted by the platform into a unit such as
            // kB or MB, after the 共 prefix. A null size clears the text so a recycled row shows no
            // stale size.
            if (item.size!=null){
                helper.setText(R.id.tv_ziliao_size,"共"+Formatter.formatFileSize(mContext,item.size.toLong()))            }else{
                helper.setText(R.id.tv_ziliao_size,"")
            }
            // A document already saved locally can be opened instead of downloaded
            if (SPUtil.getfilename(mContext).contains(item.name)){
                // Each branch sets both views, so exactly one of open and download is visible
                // after every bind, whatever the recycled row showed before.
                helper.getView<TextView>(R.id.tv_ziliao_dakai).visibility=View.VISIBLE
                helper.getView<TextView>(R.id.tv_ziliao_xiazai).visibility=View.GONE
            }else{
                helper.getView<TextView>(R.id.tv_ziliao_dakai).visibility=View.GONE
                helper.getView<TextView>(R.id.tv_ziliao_xiazai).visibility=View.VISIBLE
            }

        } catch (e: Exception) {
            // The warning log keeps the stack trace. The fallback assumes the file is not saved,
            // so the user is offered download rather than open.
            Log.w("HuiYiDetailZiLiao", "bind failed", e)
            helper.getView<TextView>(R.id.tv_ziliao_dakai).visibility=View.GONE
            helper.getView<TextView>(R.id.tv_ziliao_xiazai).visibility=View.VISIBLE
        }
    }

}
