/*
 * Shows a ranked list of trending search strings, each with a rank number equal to its layout
 * position plus one. The first three ranks each get their own number colour and every later rank
 * shares one colour.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import android.graphics.Color

import cn.cybevel.doctor.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchRedListPageListAdapter(layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Rank is one-based, so the row at position 0 shows "1".
        var p = helper.layoutPosition + 1
        // The colour is set on every bind because a recycled row would otherwise keep the colour
        // of its earlier rank.
        when (helper.layoutPosition) {
            0 -> {
                helper.setTextColor(R.id.tv_red_search_num,Color.parseColor("#FF415F"))
            }
            1 -> {
                helper.setTextColor(R.id.tv_red_search_num,Color.parseColor("#FF8141"))
            }
            2 -> {
                helper.setTextColor(R.id.tv_red_search_num,Color.parseColor("#FDB76F"))
            }
            else -> {
                helper.setTextColor(R.id.tv_red_search_num,Color.parseColor("#48505A"))
            }
        }
        helper.setText(R.id.tv_red_search_num, "" + p)
        helper.setText(R.id.tv_red_search, item.toString())
    }
}
