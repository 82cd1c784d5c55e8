/*
 * Bottom popup offering two text options; tapping either reports a fixed name/id pair to the
 * caller's PopupRv callback, then dismisses the popup.
 */
package cn.cybevel.doctor.Xpopup

import android.content.Context
import android.widget.TextView

import cn.cybevel.doctor.R

import com.lxj.xpopup.core.BottomPopupView

class FaBuWenZhangBomXpopup(context: Context,private val popupRvs: PopupRv) : BottomPopupView(context) {

    var tvfbwz: TextView?=null
    var tvtl:TextView?=null
    override  fun onCreate() {
        super.onCreate()

        tvfbwz=findViewById(R.id.tvfbwz)
        tvtl=findViewById(R.id.tvtl)
       // Views exist only after onCreate inflates getImplLayoutId's layout; tvfbwz sends
       // ("1","1"), tvtl sends ("2","2").
       tvfbwz!!.setOnClickListener {
           popupRvs.popupRv("1","1")
           dismiss()
       }
         tvtl!!.setOnClickListener {
             popupRvs.popupRv("2","2")
             dismiss()
         }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.popupview_file_bom
    }
    interface PopupRv{
        fun popupRv(name:String,id:String)
    }
}
