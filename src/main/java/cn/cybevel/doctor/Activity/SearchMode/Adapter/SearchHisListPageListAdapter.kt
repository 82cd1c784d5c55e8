/*
 * Fills each row's text view with one search-history string, appending "" so a String is passed.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import cn.cybevel.doctor.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchHisListPageListAdapter(layoutId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        try {
            helper.setText(R.id.tv_his_seach, item + "")
        } catch (e: Exception) {
        }


    }
}
