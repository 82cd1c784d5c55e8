/*
 * Shows each QaItemListData's issue text in the row's tv_daan_item view; BaseQuickAdapter calls
 * convert once for each row it binds.
 */
package cn.cybevel.doctor.Activity.HomeModel.Adapter

import cn.cybevel.doctor.Bean.ResponseBean.QAConfig4AppDataBean
import cn.cybevel.doctor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopYouJiangWenDaSectionListAdapter(layoutId: Int, data: MutableList<QAConfig4AppDataBean.DataData.QaItemListData>) :
    BaseQuickAdapter<QAConfig4AppDataBean.DataData.QaItemListData, BaseViewHolder>(layoutId,data) {


    override fun convert(helper: BaseViewHolder, item: QAConfig4AppDataBean.DataData.QaItemListData) {

            // Any exception thrown while setting the text is caught and ignored, so binding goes
            // on for the other rows.
            try {
                helper.setText(R.id.tv_daan_item,item.issue)
            }catch (e:Exception){}
    }

}
