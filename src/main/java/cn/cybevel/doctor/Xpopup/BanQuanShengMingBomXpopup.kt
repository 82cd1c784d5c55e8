/*
 * Bottom-sliding popup that only inflates popupview_banquan_bom; its onCreate adds nothing to the
 * base behaviour.
 */
package cn.cybevel.doctor.Xpopup

import android.content.Context

import cn.cybevel.doctor.R

import com.lxj.xpopup.core.BottomPopupView

class BanQuanShengMingBomXpopup(context: Context) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupview_banquan_bom
    }
}
