/*
 * Drop-down popup with a partial shadow for choosing a single option from three rows and reporting
 * it through a PopupRv. onCreate must run first: it fills the view fields that the click handlers
 * and setxuanzong dereference with !!. A row tap with its flag at 0 makes setxuanzong check that
 * icon and zero all flags, after which the handler sets xztag to the row's code and raises the
 * row's flag. A second tap clears the icons and the selection. Send forwards the code with a fixed
 * "4" and closes the popup, or shows a toast if nothing is picked.
 */
package cn.cybevel.doctor.Xpopup

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.cybevel.doctor.R

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

class FaBuWenZhangBanQuanXpopup : PartShadowPopupView {
    var iv_yc: ImageView? = null
    var iv_dj: ImageView? = null
    var iv_zz: ImageView? = null
    var ll_yuanchuang: LinearLayout? = null
    var ll_dujia: LinearLayout? = null
    var ll_zhuanzai: LinearLayout? = null
    /**
     * Selected flags for the three rows; the send check reads them together with xztag.
     */
    var tag1 = 0
    var tag2 = 0
    var tag3 = 0
    /**
     * "0" means no selection; the row handlers set "3", "2" or "1".
     */
    var xztag = "0"
    var tv_send: TextView? = null
    /**
     * Non-null from the constructor onward, so the !! in the send handler holds.
     */
    private var popupRvs: PopupRv? = null

    constructor(context: Context, popupRv: PopupRv) : super(context) {
        popupRvs = popupRv
    }

    override fun onCreate() {
        super.onCreate()

        // These lookups must happen before any click can reach setxuanzong, which assumes all
        // three icon fields are set.
        ll_yuanchuang = findViewById<LinearLayout>(R.id.ll_yuanchuang)
        ll_dujia = findViewById<LinearLayout>(R.id.ll_dujia)
        ll_zhuanzai = findViewById<LinearLayout>(R.id.ll_zhuanzai)
        iv_yc = findViewById<ImageView>(R.id.iv_yc)
        iv_dj = findViewById<ImageView>(R.id.iv_dj)
        iv_zz = findViewById<ImageView>(R.id.iv_zz)
        tv_send = findViewById<TextView>(R.id.tv_send)


        // 点击版权申明
        val tv_addbanquan = findViewById<TextView>(R.id.tv_addbanquan)
        tv_addbanquan.setOnClickListener {
            // Opens the bottom declaration popup on top of this one; this popup's selection state
            // is left unchanged.
            XPopup.Builder(context).asCustom(BanQuanShengMingBomXpopup(context!!)).show()
        }
        // Selecting a row clears the other rows' flags, so at most one tag is 1 and it matches
        // the checked icon.
        ll_yuanchuang!!.setOnClickListener {
            // Example: nothing selected, tap this row: setxuanzong(iv_yc, 0) checks iv_yc, then
            // xztag = "3" and tag1 = 1, so send calls popupRv("3", "4").
            if (tag1 == 0) {
                setxuanzong(iv_yc!!, tag1)
                xztag = "3"
                tag1 = 1
            } else {
                // Passing the current flag of 1 makes setxuanzong clear all icons, matching the
                // reset of xztag and tag1 that follows.
                setxuanzong(iv_yc!!, tag1)
                xztag = "0"
                tag1 = 0
            }
        }

        ll_dujia!!.setOnClickListener {
            if (tag2 == 0) {
                setxuanzong(iv_dj!!, tag2)
                xztag = "2"
                tag2 = 1
            } else {
                setxuanzong(iv_dj!!, tag2)
                xztag = "0"
                tag2 = 0
            }
        }
        ll_zhuanzai!!.setOnClickListener {
            if (tag3 == 0) {
                setxuanzong(iv_zz!!, tag3)
                xztag = "1"
                tag3 = 1
            } else {
                setxuanzong(iv_zz!!, tag3)
                xztag = "0"
                tag3 = 0
            }
        }

        tv_send!!.setOnClickListener {
            // The code check is kept alongside the flag check.
            if (tag1 == 1 || tag2 == 1 || tag3 == 1) {
                if ("1" == xztag || "2" == xztag || "3" == xztag) {  /// // 1文章转载，2原创独家，3原创首发
                    // The fixed "4" goes with every send; the popup is dismissed only after the
                    // callback.
                    popupRvs!!.popupRv(xztag, "4")
                    dismiss()
                } else {
                    ToastUtils.show("请选择")
                }
            } else {
                ToastUtils.show("请选择")
            }
        }
    }

    /**
     * Called with the flag before it flips: 0 selects iv exclusively and resets every flag,
     * nonzero clears every icon.
     */
    fun setxuanzong(iv: ImageView, tag: Int) {
        // Resetting all three flags here is what keeps the other rows' flags at 0 once the caller
        // raises its own flag.
        if (tag == 0) {
            tag1 = 0; tag2 = 0; tag3 = 0
            // The branch is chosen by the view id, so passing an ImageView other than the three
            // fields changes no icon.
            when (iv.id) {
                R.id.iv_yc -> {
                    iv_yc!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_yes))
                    iv_dj!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                    iv_zz!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                }
                R.id.iv_dj -> {
                    iv_dj!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_yes))
                    iv_yc!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                    iv_zz!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                }
                R.id.iv_zz -> {
                    iv_zz!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_yes))
                    iv_yc!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                    iv_dj!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
                }
            }
        } else {
            iv_yc!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
            iv_dj!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
            iv_zz!!.setBackground(context.resources.getDrawable(R.mipmap.icon_check_no))
        }
    }

    interface PopupRv {
        /**
         * Both parameters are non-null String, so the caller receives the code and "4" without
         * null checks.
         */
        fun popupRv(name: String, id: String)
    }

    override fun getImplLayoutId(): Int {
        // popupview_banquan_top must contain every id looked up in onCreate, or the !! lookups
        // there throw.
        return R.layout.popupview_banquan_top
    }
}
