/*
 * Shows a full-screen, unfocusable pop-up listing plates and returns the chosen one through
 * OnSelectListener. Each call inflates a new window and asks the view model to load all plates. It
 * then observes allPlateList under the given lifecycle owner and refills a shared list that the
 * adapter renders. Tapping a row reports that entry and closes the pop-up, and any dismissal
 * removes the observer.
 */
package cn.cybevel.doctor.Views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.FaBuModel.Adapter.PopSectionListAdapter
import cn.cybevel.doctor.Activity.FaBuModel.ViewModel.FaBuViewModel
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.R

object SectionPop {
    /**
     * This list lives on the singleton, so its contents outlive each pop-up. The adapter wraps
     * this same list, which is why refilling it and calling notifyDataSetChanged refreshes the
     * rows.
     */
    var allPlateBeanList: MutableList<AllPlateBean.DataBean> = ArrayList()
    fun showPopWindow(mContext: Context,life: LifecycleOwner,parent: View?,viewModel: FaBuViewModel?, onSelectListener: OnSelectListener){
        val mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sectionLayout = mInflater.inflate(R.layout.pop_section, null)

        val popupWindow = PopupWindow(
            sectionLayout,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        popupWindow.isFocusable = false //弹窗不获取焦点
        popupWindow.isClippingEnabled = false //允许弹窗超出屏幕边界
        popupWindow.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.transparent_background)))
        popupWindow.animationStyle = R.style.mypopwindow_anim_style

        // NO_GRAVITY with offsets 0,0 places the window at the top-left of the window that parent
        // belongs to, and the MATCH_PARENT size makes it cover that window.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0,0)

        var pop_close = sectionLayout.findViewById<View>(R.id.pop_close)
        pop_close.setOnClickListener {
            popupWindow.dismiss()
        }
        var pop_recyclerView = sectionLayout.findViewById<RecyclerView>(R.id.pop_recyclerView)
        pop_recyclerView.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        val sectionListAdapter = PopSectionListAdapter(R.layout.pop_section_item,allPlateBeanList)
        sectionListAdapter.setEmptyView(mInflater.inflate(R.layout.layout_nodata,null))
        pop_recyclerView.adapter = sectionListAdapter
        sectionListAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectListener.onSelect(allPlateBeanList[position])
            popupWindow.dismiss()
        }
        // Starts the fetch before observing. If allPlateList already holds a value, observing
        // delivers it at once, and the new result arrives later as a second update.
        viewModel!!.getAllPlateByPage()
        val plateObserver = Observer<Collection<AllPlateBean.DataBean>> {
            if (it != null){
                allPlateBeanList.clear()
            }
            allPlateBeanList.addAll(it)
            pop_recyclerView.adapter!!.notifyDataSetChanged()
        }
        viewModel.allPlateList.observe(life, plateObserver)
        // If the observer were not removed, it would stay registered while life is active and keep
        // pointing at this closed pop-up's list. Each new show would also add another observer.
        popupWindow.setOnDismissListener { viewModel.allPlateList.removeObserver(plateObserver) }
    }

    interface OnSelectListener {
        fun onSelect(allPlateBean: AllPlateBean.DataBean)
    }
}
