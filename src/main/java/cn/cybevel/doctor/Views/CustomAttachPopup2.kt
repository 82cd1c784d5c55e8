/*
 * Defines an XPopup attach-style popup whose content is inflated from the custom_attach_popup2
 * layout.
 */
package cn.cybevel.doctor.Views

import android.content.Context
import cn.cybevel.doctor.R
import com.lxj.xpopup.core.AttachPopupView

class CustomAttachPopup2(context: Context): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_attach_popup2
    }

    /**
     * Adds no setup beyond what the base class does.
     */
    override fun onCreate() {
        super.onCreate()
    }
}
