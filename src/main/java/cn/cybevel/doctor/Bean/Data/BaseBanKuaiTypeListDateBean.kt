/*
 * Wraps the plate entries from an AllPlateTypeByPage response, keeping them as an ArrayList in a
 * mutable lists property.
 */
package cn.cybevel.doctor.Bean.Data

import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage

class BaseBanKuaiTypeListDateBean(lists: List<AllPlateTypeByPage.DataData.PlateListData>) {
    var lists = ArrayList<AllPlateTypeByPage.DataData.PlateListData>()

    init {
        this.lists = lists as ArrayList<AllPlateTypeByPage.DataData.PlateListData>
    }
}
