/*
 * Builds the home tab around a three-page pager driven by a tab strip, a title bar with search,
 * scan and message entries, a live entry and a post button. onCreateView binds the layout and
 * title, then onViewCreated runs initView and then initClick. When the stored login flag is true,
 * onResume fetches the notice summary through XSQViewModel, and the unreadmessage observer turns
 * it into the badge. Posting goes through LoginManage.checkLogin and two stored verification
 * flags, then either opens the post sheet or builds a dialog that setdialog2 shows.
 */
package cn.cybevel.doctor.Activity.HomeModel

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.Activity.FaBuModel.PostNewsArtActivity
import cn.cybevel.doctor.Activity.FaBuModel.PostTaoLunPageActivity
import cn.cybevel.doctor.Activity.HomeModel.Attention.Fragment.XSQAttentionPageFragment1
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Fragment.XSQRecommendPageFragment
import cn.cybevel.doctor.Activity.HomeModel.Section.Fragment.XSQSectionPageFragment
import cn.cybevel.doctor.Activity.LiveModel.LiveHomePageActivity
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity
import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity
import cn.cybevel.doctor.Activity.SearchMode.ViewModel.XSQViewModel
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.App
import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.LoginManage
import cn.cybevel.doctor.Utils.MyDialog2string
import cn.cybevel.doctor.Utils.SPUtil
import cn.cybevel.doctor.Xpopup.FaBuWenZhangBomXpopup
import cn.cybevel.doctor.databinding.FragmentXueShuQuanBinding
import cn.cybevel.doctor.databinding.IncludeXueshuquanTitleBinding

import com.androidkun.xtablayout.XTabLayout
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup

import pub.devrel.easypermissions.EasyPermissions

/** 学术圈: MainActivity's first tab; title bar, the three home feeds and the post button. */
class XueShuQuanFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; outside that span, reading binding
     * throws a NullPointerException.
     */
    private var _binding: FragmentXueShuQuanBinding? = null
    private val binding get() = _binding!!
    private lateinit var title: IncludeXueshuquanTitleBinding
    /**
     * Owned by the host activity, so every fragment that requests HomeViewModel the same way
     * shares this instance.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Owned by this fragment and created in initView; onResume reads it with !!, relying on
     * onViewCreated having run first.
     */
    var xsqViewModel: XSQViewModel? = null
    /**
     * Built just before each setdialog2 call, which reads it with !!.
     */
    var myDialog2: MyDialog2string? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentXueShuQuanBinding.inflate(inflater, container, false)
        // The title is an id-less <include>, so its binding is taken from the parent of one of its views.
        title = IncludeXueshuquanTitleBinding.bind(binding.root.findViewById<View>(R.id.rl_search).parent as View)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // The unread badge is refreshed each time the tab shows, e.g. after the message centre.
        if (SPUtil.getBoolean(App.getmInstance(), "isLogin", false)) xsqViewModel!!.getNoticeSummary()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun initView() {
        val listfragment = arrayListOf<Fragment>(
            XSQRecommendPageFragment.newInstance("", ""),
            XSQAttentionPageFragment1.newInstance("", ""),
            XSQSectionPageFragment.newInstance("", "")
        )
        // Page index follows this list, and the tabs below are added in the same order, so a tab
        // position maps straight to a page; e.g. position 2 shows XSQSectionPageFragment.
        binding.vpXx.adapter = MainActivity.myFragmentPagerAdapter(childFragmentManager, listfragment)
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild a feed.
        binding.vpXx.offscreenPageLimit = 3
        for (name in arrayOf("推荐", "关注", "版块")) {
            val tab = binding.tablayoutXsq.newTab()
            tab.setText(name)
            binding.tablayoutXsq.addTab(tab)
        }
        // The XSQViewModel call on the next line hands it the context and activity before the
        // observer is attached and before onResume can fetch.
        xsqViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(XSQViewModel::class.java)
        xsqViewModel!!.XSQViewModel(requireContext(), requireActivity())
        xsqViewModel!!.unreadmessage.observe(viewLifecycleOwner) {
            // The badge shows only a positive count.
            title.tvMessage.text = it
            // For example, "5" shows 5, while null, an empty value or "0" hide the badge.
            title.tvMessage.visibility = if (it.isNullOrEmpty() || it == "0") View.GONE else View.VISIBLE
        }
    }

    fun initClick() {
        // The two listeners mirror each other. When the pager selects a tab that is already
        // selected, XTabLayout reports a reselect, which is a no-op, so the two do not loop.
        binding.tablayoutXsq.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.vpXx.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
        binding.vpXx.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tablayoutXsq.getTabAt(position)?.select()
            }
        })
        title.rlSearch.setOnClickListener { startActivity(Intent(activity, SearchPageActivity::class.java)) }
        title.ivSaoyisao.setOnClickListener {
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                // Started from the activity, so MainActivity.onActivityResult reads SCAN_RESULT.
                requireActivity().startActivityForResult(Intent(activity, MyCaptureActivity::class.java), 100)
            } else {
                // Only asks for the camera, under request code 123. Nothing here waits for the
                // answer, so the toast shows at once, and a later tap starts the scan once the
                // permission is held.
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 123)
                ToastUtils.show("请打开相机权限，否则扫一扫功能无法使用")
            }
        }
        title.rlMesssage.setOnClickListener { startActivity(Intent(activity, MessagePageActivity::class.java)) }
        binding.rlLiveTag.setOnClickListener { startActivity(Intent(activity, LiveHomePageActivity::class.java)) }
        binding.ivFabu.setOnClickListener {
            LoginManage.checkLogin(activity, object : LoginManage.goToCheck {
                override fun toDo() {
                    // Posting needs real-name ("1") and professional certification ("1" or "2").
                    if (SPUtil.getisRealName(context).toString() == "1") {
                        val certify = SPUtil.getisCertification(context).toString()
                        if (certify == "1" || certify == "2") {
                            showFaBu()
                        } else {
                            // The two dialogs share one layout and set of buttons; they differ
                            // only in their message and in the type handed to setdialog2.
                            myDialog2 = MyDialog2string(context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通\n过职业认证才可以发布内容和交流。")
                            setdialog2("2")
                        }
                    } else {
                        myDialog2 = MyDialog2string(context, R.layout.dialog_renzheng, intArrayOf(R.id.btn_p, R.id.btn_n), R.id.tishi1, R.id.tishi2, "认证提醒", "为了维护社区的专业氛围，您需要通过实名认证才可以发布内容和交流。")
                        setdialog2("1")
                    }
                }
            })
        }
    }

    /** The bottom sheet reports "1" for an article and "2" for a discussion. */
    private fun showFaBu() {
        XPopup.Builder(context).asCustom(FaBuWenZhangBomXpopup(requireContext(), object : FaBuWenZhangBomXpopup.PopupRv {
            override fun popupRv(name: String, id: String) {
                // Any other name falls through, and nothing opens.
                when (name) {
                    "1" -> startActivity(Intent(activity, PostNewsArtActivity::class.java))
                    "2" -> startActivity(Intent(activity, PostTaoLunPageActivity::class.java))
                }
            }
        })).show()
    }

    /**
     * Both the press and the release of Back have repeatCount 0 and return true, so Back cannot
     * close the dialog; held-key repeats and other keys return false and get default handling.
     */
    private val keylistener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    /** "1": start real-name verification (the verify token's observer in ShiPingFragment runs RPVerify); "2": open ProfessionVerifyActivity. */
    fun setdialog2(type: String) {
        myDialog2!!.setOnKeyListener(keylistener)
        myDialog2!!.show()
        // btn_p only dismisses; btn_n runs the type's action and then dismisses, so a type other
        // than "1" or "2" also just dismisses.
        myDialog2!!.setOnCenterItemClickListener { dialogstring, view ->
            when (view.id) {
                R.id.btn_p -> myDialog2!!.dismiss()
                R.id.btn_n -> {
                    if (type == "1") {
                        ToastUtils.show("请等待，即将进行实名认证")
                        homeViewModel.userinfotoken()
                    } else if (type == "2") {
                        startActivity(Intent(context, ProfessionVerifyActivity::class.java))
                    }
                    myDialog2!!.dismiss()
                }
            }
        }
    }
}
