/*
 * Base activity for app screens. It wraps each subclass layout in a shared activity_base root with
 * a toolbar, adds left-edge swipe-to-go-back through BGASwipeBackHelper, and registers every
 * instance with ActivityUtil for as long as it lives. onCreate sets up swipe-back before
 * super.onCreate, then sets the base layout. A subclass's later setContentView adds its own view
 * to that layout and runs initToolbar, initView, initClick and iniToolBar, in that order. onResume
 * sets the status bar style, and the open helpers change toolbar text, images and colour or start
 * other screens.
 */
package cn.cybevel.doctor.BaseActivity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import com.androidlove.myapplication.Util.ActivityUtil
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import com.jaeger.library.StatusBarUtil

abstract class BaseActivity : AppCompatActivity(), BGASwipeBackHelper.Delegate {
    /**
     * lateinit: this is assigned in initSwipeBackFinish, and onBackPressed and the swipe callbacks
     * read it without any check.
     */
    private lateinit var mSwipeBackHelper: BGASwipeBackHelper
    var main: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        initSwipeBackFinish()
        super.onCreate(savedInstanceState)
        // Calling super here skips this class's override, so the base layout is set without
        // running the subclass hooks. The subclass's own setContentView call then goes through the
        // override below.
        super.setContentView(R.layout.activity_base)
        // Paired with removeActivity in onDestroy, so the registry holds only activities that have
        // not yet been destroyed.
        ActivityUtil.getInstance()!!.addActivity(this)
    }

    override fun onResume() {
        super.onResume()
        val res: Resources = getResources()
        val config: Configuration = res.getConfiguration()
        val dm: DisplayMetrics = res.getDisplayMetrics()
        // Applies the current configuration and display metrics to the resources again on every
        // resume.
        res.updateConfiguration(config, dm)


        // ImmersionBar is initialised here only when OSUtils reports EMUI 3.0 or 3.1.
        if (OSUtils.isEMUI3_0()) {
            ImmersionBar.with(this)
                .init()
        }
        if (OSUtils.isEMUI3_1()) {
            ImmersionBar.with(this).init()
        }
        // From API 23, the screen content is laid out under the status bar and the
        // light-status-bar flag gives dark status bar icons. Older versions use StatusBarUtil's
        // light mode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            StatusBarUtil.setLightMode(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtil.getInstance()!!.removeActivity(this)
    }

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    fun initSwipeBackFinish() {
        // 参数一：Activity
        // 参数二：SwipeBackLayout 中的 Delegate 回调，由 Activity 自身实现
        mSwipeBackHelper = BGASwipeBackHelper(this, this)
        mSwipeBackHelper.setSwipeBackEnable(true) // 启用滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true) // 仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsWeChatStyle(true) // 使用微信滑动返回样式
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow) // 设置阴影资源 id
        mSwipeBackHelper.setIsNeedShowShadow(true) // 显示滑动返回的阴影效果
        mSwipeBackHelper.setIsShadowAlphaGradient(true) // 阴影区域的透明度根据滑动的距离渐变
        mSwipeBackHelper.setSwipeBackThreshold(0.3f) // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setIsNavigationBarOverlap(false) // 设置是否让导航栏悬浮在内容上
    }

    override fun onSwipeBackLayoutSlide(slideOffset: Float) {}
    override fun onSwipeBackLayoutCancel() {}
    /**
     * When a swipe completes, the helper's swipeBackward is called to close the screen.
     */
    override fun onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward()
    }

    override fun isSupportSwipeBack(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return
        }
        // The back key goes through the helper's backward, not the default super.onBackPressed.
        mSwipeBackHelper.backward()
    }


    override fun setContentView(layoutId: Int) {
        // The view is inflated with no parent, so the XML root's layout params are not applied.
        // The view receives MATCH_PARENT params when it is added below.
        setContentView(View.inflate(this, layoutId, null))
    }

    override fun setContentView(view: View) {
        // Order matters: the toolbar is set up first, and iniToolBar runs last so a subclass's
        // toolbar settings override the defaults. Exceptions are logged; a toolbar setup failure
        // does not stop the later steps, but one in any other step skips the steps after it.
        try {
            // root_layout exists only after onCreate sets activity_base. If it is missing, the
            // cast throws and the exception is caught by the outer catch.
            val linearLayout =
                findViewById<View>(R.id.root_layout) as LinearLayout
            linearLayout.addView(
                view, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            try {
                initToolbar()
            } catch (e: Exception) {
                Log.e("TAG", "Toolbar setup failed.", e)
            }
            initView()
            initClick()
            iniToolBar()
        } catch (e: Exception) {
            Log.e("TAG", "Content setup failed.", e)
        }
    }

    /**
     * 初始化Toolbar及其按钮的点击事件
     */
    private fun initToolbar() {

        if (isImmersionBarEnabled()) {
            // The toolbar id passed to titleBar comes from com.luck.picture.lib.R, not from this
            // app's R.
            ImmersionBar.with(this).titleBar(com.luck.picture.lib.R.id.toolbar).keyboardEnable(true).init()
        }


        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
        val actionBar = supportActionBar
        // Without a toolbar, supportActionBar is null and !! throws, which skips the rest of
        // initToolbar. With the default title hidden, toolbar_center_tv acts as the title.
        actionBar!!.setDisplayShowTitleEnabled(false)

        if (findViewById<View>(R.id.toolbar) != null) {
            showToolbar(true)

            val leftView = findViewById<View>(R.id.toolbar_left_img) as ImageView

            // Both the left image and the left text run navigatBarLeft, so a subclass that
            // overrides it changes both.
            leftView.setOnClickListener(View.OnClickListener {
                navigatBarLeft()
            })
            val rightView2 = findViewById<View>(R.id.toolbar_left_tv) as TextView

            rightView2.setOnClickListener(View.OnClickListener {
                navigatBarLeft()
            })
            val rightView = findViewById<View>(R.id.toolbar_right_tv) as TextView

            // The right-side views get empty listeners. A subclass can replace them by setting its
            // own listener in initClick, which runs later.
            rightView.setOnClickListener(View.OnClickListener { })
            val rightView1 = findViewById<View>(R.id.toolbar_right_img) as ImageView

            rightView1.setOnClickListener(View.OnClickListener { })
            val rightView3 = findViewById<View>(R.id.toolbar_right_img2) as ImageView

            rightView3.setOnClickListener(View.OnClickListener { })
        }
    }

    /**
     * 初始化控件
     */
    protected abstract fun initView()

    /**
     * 显示或隐藏Toolbar
     *
     * @param show 是否展示Toolbar
     */
    open fun showToolbar(show: Boolean) {
        // A layout without a toolbar logs this message, and the method returns without any change.
        if (findViewById<View>(R.id.toolbar) == null) {
            Log.e("TAG", "Toolbar is null.")
            return
        }
        val topbar = findViewById<View>(R.id.toolbar) as Toolbar
        topbar.visibility = if (show) View.VISIBLE else View.GONE
    }



    protected abstract fun iniToolBar()


    /**
     * 监听，控件的各种操作
     */
    protected abstract fun initClick()

    /**
     * 设置标题文字
     *
     * @param txt 文字
     */
    open fun setBarTitle(txt: String?) {
        // These setters cast without a null check, so if the id is not in the layout, the null
        // cast throws.
        val barTextView =  findViewById<View>(R.id.toolbar_center_tv) as TextView
        barTextView.text = txt
    }

    /**
     * 设置右键文字
     *
     * @param txt 文字
     */
    open fun setmBarRightTxt(txt: String?) {
        val barTextView =  findViewById<View>(R.id.toolbar_right_tv) as TextView
        barTextView.text = txt
    }

    /**
     * 设置右键图片
     *
     * @param res
     */
    open fun setBarRightImg(res: Int) {
        val barImageView = findViewById<View>(R.id.toolbar_right_img) as ImageView
        // Makes the image visible again, since a subclass's iniToolBar may have set it to GONE.
        barImageView.visibility = View.VISIBLE
        val rightView1 = findViewById<View>(R.id.toolbar_right_img) as ImageView
        rightView1.setImageResource(res)
    }

    /**
     * 设置左键图片
     *
     * @param res
     */
    open fun setmBarLeftImg(res: Int) {
        val leftView = findViewById<View>(R.id.toolbar_left_img) as ImageView
        leftView.setImageResource(res)
    }


    /**
     * 设置Toolbar 背景色
     *
     */
    open fun setBarBackground(res: Int) {

        val topbar = findViewById<View>(R.id.toolbar) as Toolbar
        // res is used as a colour value, not a resource id; for example, 0xFFFFFFFF.toInt() gives
        // white.
        topbar.setBackgroundColor(res)
    }

    open fun navigatBarLeft() {
        // Calls PickUtil.KeyBoardCancle before finishing, so it runs while the screen is still
        // open.
        PickUtil.KeyBoardCancle(this)
        finish()
    }

    open fun navigatBarRight(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    open fun navigatBarRight(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent()
        // A null class throws at !!, while a null bundle only means that no extras are added.
        intent.setClass(this, clz!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }


    protected open fun isImmersionBarEnabled(): Boolean {
        // A subclass returns false to skip the ImmersionBar setup in initToolbar.
        return true
    }
}
