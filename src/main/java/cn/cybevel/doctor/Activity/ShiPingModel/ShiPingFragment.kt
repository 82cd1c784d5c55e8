/*
 * Hosts a three-page video area: a ViewPager with recommended, following and section pages is kept
 * in step with an XTabLayout, and a publish button is gated by login and certification.
 * onActivityCreated calls initView, which builds the pager, the tabs and a verifyToken observer,
 * and then initClick, which links tabs and pages both ways and handles the publish button. The
 * publish path reads the stored real-name and certification flags. If both pass, it opens the
 * publish screen. Otherwise it fills myDialog2 and calls setdialog2, whose type code decides what
 * the dialog's btn_n does.
 */
package cn.cybevel.doctor.Activity.ShiPingModel

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.Activity.FaBuModel.FaBuShiPingPageActivity
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.ShiPingModel.Attention.Fragment.SPAttentionPageFragment
import cn.cybevel.doctor.Activity.ShiPingModel.Recommend.Fragment.SPRecommendPageFragment
import cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Fragment.SPSectionPageFragment
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil

import com.alibaba.security.realidentity.RPVerify
import com.alibaba.security.realidentity.RPVerifyCheckEnvException
import com.androidkun.xtablayout.XTabLayout
import com.hjq.toast.ToastUtils

class ShiPingFragment : Fragment() {
    /**
     * Holds the page fragments in tab order (recommended, following, section), so list index,
     * pager position and tab position all mean the same page.
     */
    private var listfragment: ArrayList<Fragment>? = null
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null
    /**
     * Holds only the most recently built dialog; each failed publish check replaces it before
     * setdialog2 reads it with !!, so it must be assigned first.
     */
    var myDialog2: MyDialog2string? = null
    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Scoped to the host activity, so this instance and its verifyToken are shared with anything
     * else in that activity that asks for HomeViewModel.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was made through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shi_ping, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView(){
        listfragment = ArrayList()
        (listfragment as ArrayList<Fragment>).add(SPRecommendPageFragment())
        (listfragment as ArrayList<Fragment>).add(SPAttentionPageFragment())
        (listfragment as ArrayList<Fragment>).add(SPSectionPageFragment())
        // Uses childFragmentManager so the page fragments are nested under this fragment rather
        // than the activity.
        val adapter = myFragmentPagerAdapter(childFragmentManager, (listfragment as ArrayList<Fragment>))
        requireView().findViewById<ViewPager>(R.id.vp_sp).setAdapter(adapter)
        requireView().findViewById<ViewPager>(R.id.vp_sp).setCurrentItem(0)
        // With three pages, a limit of 3 on each side keeps every page alive, so switching tabs
        // does not rebuild a page.
        requireView().findViewById<ViewPager>(R.id.vp_sp).setOffscreenPageLimit(3)

        tab1 = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).newTab()
        tab2 = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).newTab()
        tab3 = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).newTab()

        // The labels read home, following and section, in the same order as listfragment.
        tab1!!.setText("首页")
        tab2!!.setText("关注")
        tab3!!.setText("版块")

        requireView().findViewById<XTabLayout>(R.id.tablayout_sp).addTab(tab1!!)
        requireView().findViewById<XTabLayout>(R.id.tablayout_sp).addTab(tab2!!)
        requireView().findViewById<XTabLayout>(R.id.tablayout_sp).addTab(tab3!!)

        requireView().findViewById<ViewPager>(R.id.vp_sp).setCurrentItem(0)
        requireView().findViewById<XTabLayout>(R.id.tablayout_sp).post {
            bindTabsToPager(this@ShiPingFragment)
        }

        // Registered against this fragment's view lifecycle, so it is removed when the view is
        // destroyed. A null or empty token, or the token already held when the view was created,
        // is ignored. It is the only observer of the activity's token, so one token starts one check.
        val staleToken = homeViewModel.verifyToken.value
        homeViewModel.verifyToken.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty() || it === staleToken) {
                return@Observer
            }
            // If RPVerify.init reports an unusable environment, the exception is printed and shown
            // to the user, and toVerify is not reached for that token.
            try {
                RPVerify.init(App.getmInstance())
                homeViewModel.toVerify(it!!)
            } catch (e: RPVerifyCheckEnvException) {
                e.printStackTrace()
                ToastUtils.show("当前设备环境不支持实名认证")
            }


        })



    }

    private fun bindTabsToPager(fragment: ShiPingFragment) {
        // The runnable is only created here, never posted or run
        val r = Runnable {
            fragment.requireView().findViewById<XTabLayout>(R.id.tablayout_sp)
                .setupWithViewPager(fragment.requireView().findViewById(R.id.vp_sp))
        }

    }

    fun initClick(){
        requireView().findViewById<XTabLayout>(R.id.tablayout_sp).addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Tab position 0..2 maps straight to the pager item; any other position is
                // ignored. A null tab would throw here.
                when(tab!!.position){
                    0->{
                        requireView().findViewById<ViewPager>(R.id.vp_sp).setCurrentItem(0)
                    }
                    1->{
                        requireView().findViewById<ViewPager>(R.id.vp_sp).setCurrentItem(1)
                    }
                    2->{
                        requireView().findViewById<ViewPager>(R.id.vp_sp).setCurrentItem(2)
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })

        requireView().findViewById<ViewPager>(R.id.vp_sp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Mirrors the pager into the tabs. Calling setCurrentItem on the page already shown
            // does not fire onPageSelected again, so this listener and the tab listener settle
            // instead of looping.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        val t = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).getTabAt(0)
                        t?.select()
                    }
                    1->{
                        val t = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).getTabAt(1)
                        t?.select()
                    }
                    2->{
                        val t = requireView().findViewById<XTabLayout>(R.id.tablayout_sp).getTabAt(2)
                        t?.select()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        requireView().findViewById<ImageView>(R.id.iv_fabusp).setOnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // The flag is compared as text: only "1" counts as verified, and any other
                    // value leads to the real-name dialog.
                    val realName=SPUtil.getisRealName(context).toString()
                    if(realName=="1"){
                        //已经实名认证
                        val certify=SPUtil.getisCertification(context).toString()
                        // A certification value of "1" or "2" opens the publish screen; any other
                        // value shows the certification dialog.
                        if(certify=="1"||certify=="2"){
                            //已经专业认证
                            val intent = Intent(activity, FaBuShiPingPageActivity::class.java)
                            startActivity(intent)
                        }else{
                            //未专业认证
                            myDialog2 = MyDialog2string(context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2,"认证提醒", "为了维护社区的专业氛围，您需要通\n过职业认证才可以发布内容和交流。")
                            setdialog2("2")
                        }
                    }else{
                        // Type "1" makes btn_n show a wait toast and call userinfotoken on the
                        // shared view model.
                        myDialog2 = MyDialog2string(context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2,"认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。")
                        setdialog2("1")
                    }

                }
            })


        }
    }

    /**
     * Returns true, marking the event handled, for BACK key events with a repeat count of zero. A
     * single back press is therefore consumed here and does not close the dialog, and only
     * held-key repeats pass through.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }



    /**
     * Expects myDialog2 to be set. It shows the dialog and then attaches the click handler. btn_p
     * only dismisses; btn_n runs the type's action and then dismisses. A type other than "1" or
     * "2" just dismisses.
     */
    fun setdialog2(type:String){
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        myDialog2!!.setOnCenterItemClickListener { dialogstring, view ->
            when (view.id) {
                R.id.btn_p -> myDialog2!!.dismiss()
                R.id.btn_n -> {
                    if(type=="1"){
                        //实名认证
                        ToastUtils.show("请等待，即将进行实名认证")
                        homeViewModel.userinfotoken()
                    }else if(type=="2"){
                        //职业认证
                        startActivity(Intent(this@ShiPingFragment.context, ProfessionVerifyActivity::class.java))
                    }

                    myDialog2!!.dismiss()
                }
            }

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ShiPingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShiPingFragment().apply {
                // Stores both params under the same keys onCreate reads, so the values survive the
                // fragment being recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Serves fragments from a list built in advance instead of creating them. Position n returns
     * the nth entry, and the page count equals the list size.
     */
    class myFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        private val listfragment: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {

        //得到每个页面
        override fun getItem(arg0: Int): Fragment {
            // An index outside the list would throw, but the pager only asks for positions below
            // getCount.
            return listfragment[arg0]
        }

        //填充页面的个数
        override fun getCount(): Int {
            return listfragment.size
        }


    }
}
