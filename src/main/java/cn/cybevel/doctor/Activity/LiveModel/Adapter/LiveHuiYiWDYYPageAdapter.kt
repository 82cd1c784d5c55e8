/*
 * Binds reservation records into plain rows of title, meeting time and meeting address. No child
 * clicks are registered, and any exception during binding is logged under TAG.
 */
package cn.cybevel.doctor.Activity.LiveModel.Adapter

import android.util.Log

import cn.cybevel.doctor.Bean.Data.YuYueKechengBean
import cn.cybevel.doctor.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveHuiYiWDYYPageAdapter(layoutId: Int, data: List<YuYueKechengBean.DataData>) : BaseQuickAdapter<YuYueKechengBean.DataData, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: YuYueKechengBean.DataData) {
        try {
            helper.setText(R.id.tv_title_wdbm, item.title)
            helper.setText(R.id.tv_time_bm, item.meetingTime)
            helper.setText(R.id.tv_address_bm, item.meetingAddr)


        } catch (e: Exception) {
            Log.e(TAG, "convert: $e")
        }
    }

}
