/*
 * Compares two lists of project records for DiffUtil. Rows are matched by id, and a matched pair
 * counts as unchanged only when status, participateNum and attentionStatus are all equal. DiffUtil
 * asks for both sizes first, then calls areItemsTheSame on candidate pairs, and calls
 * areContentsTheSame only for pairs that already share an id.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Fragment

import androidx.recyclerview.widget.DiffUtil
import cn.cybevel.doctor.Bean.ResponseBean.ProjectFindAllBean

class DiffCallBack(//初始化数据
    var olddata:List<ProjectFindAllBean.DataBean.RecordsBean>,var newsdata:List<ProjectFindAllBean.DataBean.RecordsBean>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return if (olddata==null) 0 else olddata.size
    }

    override fun getNewListSize(): Int {
        return if (newsdata==null) 0 else newsdata.size
    }

    /**
     * 获取老的位置和新的位置
     * 并且判断数据是否相同
     * 先比较Item 布局是否一样
     * 在它的基础上比较这个Item 的内容是否相同
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean { //item是否相同
        // Identity rests on id alone, so an edited record keeps its row and is shown as a change
        // rather than as a removal plus an insertion.
        return olddata.get(oldItemPosition).id.equals(newsdata.get(newItemPosition).id)
    }

    /**
     * item布局如果一样就之后才执行这个方法
     * 判断里面的数据是否一样
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldbean =  olddata.get(oldItemPosition)
        val newsbean =  newsdata.get(newItemPosition)
        //非本值
        if(!(oldbean.status==newsbean.status)){
            return false
        }
        //非本值
        if(!(oldbean.participateNum==newsbean.participateNum)){
            return false
        }
        //非本值
        if(!(oldbean.attentionStatus==newsbean.attentionStatus)){
            return false
        }
        return true

    }

    /**
     * 执行这个方法时候代表两个Item缓存不一样（不是同一个对象）
     * 也就是areItemsTheSame方法返回为true并且areContentsTheSame方法返回false的情况(这种情况下都会执行getChangePayload方法)
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The default returns no payload, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
