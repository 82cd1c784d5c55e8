/*
 * Binds knowledge-base records as a title plus content parsed from HTML. convert hides the ll_b
 * section of the row layout.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.text.Html
import android.view.View
import android.widget.LinearLayout

import cn.cybevel.doctor.Bean.ResponseBean.ZSKBean
import cn.cybevel.doctor.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

// 知识库
class SearchKnowledgePageListAdapter(layoutId: Int, data: MutableList<ZSKBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<ZSKBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: ZSKBean.DataBean.RecordsBean) {
        try {
            helper.getView<LinearLayout>(R.id.ll_b).visibility = View.GONE

            helper.setText(R.id.tv_title, item.title)
            // Null content becomes an empty string before parsing. Concatenating with "" calls
            // toString on the parsed text, so the row shows plain text with the HTML tags and
            // styling removed.
            helper.setText(R.id.tv_content, "" + Html.fromHtml(item.content ?: ""))
        } catch (e: Exception) {
        }
    }
}
