/*
 * Hosts three child pages in a ViewPager under a three-tab XTabLayout and keeps the two in step.
 * Once the view is inflated, onActivityCreated builds the page list and adapter and adds the tabs
 * in the same order. It then registers a tab listener that moves the pager and a page listener
 * that selects the matching tab. The companion factory stores two strings in the arguments bundle,
 * and onCreate reads them back.
 */
package cn.cybevel.doctor.Activity.XiangMuModel.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.cybevel.doctor.Activity.XiangMuModel.BanKuai.Fragment.XMBanKuaiPageFragment
import cn.cybevel.doctor.Activity.XiangMuModel.Follow.Fragment.XMFollowPageFragment
import cn.cybevel.doctor.Activity.XiangMuModel.Recommend.Fragment.XMRecommendPageFragment
import cn.cybevel.doctor.R
import com.androidkun.xtablayout.XTabLayout

/**
 * A simple [Fragment] subclass.
 * Use the [XiangMuFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class XiangMuFragment : Fragment() {


    /**
     * Tabs are created in initView and stay null until it runs.
     */
    var tab1: XTabLayout.Tab?=null
    var tab2: XTabLayout.Tab?=null
    var tab3: XTabLayout.Tab?=null

    private var param1: String? = null
    private var param2: String? = null
    /**
     * These bundle keys are shared by newInstance and onCreate. Both must use the same strings, or
     * the values read back come out null.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_xiang_mu, container, false)
    }

    /**
     * This runs after onCreateView, so requireView in initView and initClick finds the inflated
     * layout; calling either of them earlier would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    /**
     * Holds the pages in tab order. Each initView call builds fresh page fragments.
     */
    private var listfragment:ArrayList<Fragment>?=null
    fun initView(){
        listfragment= ArrayList()
        listfragment!!.add(XMRecommendPageFragment())
        listfragment!!.add(XMFollowPageFragment())
        listfragment!!.add(XMBanKuaiPageFragment())
        // The child fragment manager keeps the pages nested under this fragment rather than under
        // the activity.
        val adapter=myFragmentPagerAdapter(childFragmentManager,listfragment!!)
        requireView().findViewById<ViewPager>(R.id.vp_xm).adapter= adapter
        requireView().findViewById<ViewPager>(R.id.vp_xm).currentItem=0
        // With three pages, a limit of 3 keeps every page created. For example, while page 0
        // shows, pages 1 and 2 stay alive instead of being destroyed and rebuilt during swipes.
        requireView().findViewById<ViewPager>(R.id.vp_xm).offscreenPageLimit=3
        tab1 = requireView().findViewById<XTabLayout>(R.id.tablayout_xm).newTab()
        tab2 = requireView().findViewById<XTabLayout>(R.id.tablayout_xm).newTab()
        tab3 = requireView().findViewById<XTabLayout>(R.id.tablayout_xm).newTab()
        // The labels follow the order of listfragment, so tab i and page i share index i. Both
        // listeners in initClick rely on this one-to-one mapping.
        tab1!!.text = "首页"
        tab2!!.text = "关注"
        tab3!!.text = "版块"
        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).addTab(tab1!!)
        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).addTab(tab2!!)
        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).addTab(tab3!!)
        // The posted block only builds this Runnable; it is never run
        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).post {
            Runnable {
                view?.findViewById<XTabLayout>(R.id.tablayout_xm)!!.setupWithViewPager(view?.findViewById<ViewPager>(R.id.vp_xm))
            }
        }
    }

    fun initClick(){
        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).addOnTabSelectedListener(object :XTabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            // Each tab position selects the page with the same index. Positions outside 0..2 fall
            // through and do nothing.
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                when(tab!!.position){
                    0->{
                        requireView().findViewById<ViewPager>(R.id.vp_xm).currentItem=0
                    }
                    1->{
                        requireView().findViewById<ViewPager>(R.id.vp_xm).currentItem=1
                    }
                    2->{
                        requireView().findViewById<ViewPager>(R.id.vp_xm).currentItem=2
                    }
                }
            }
        })
        requireView().findViewById<ViewPager>(R.id.vp_xm).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

            // Swipes feed back into the tab strip, so the selected tab follows the visible page.
            override fun onPageSelected(position: Int) {
                when(position){
                    0 ->{
                        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).getTabAt(0)?.select()
                    }
                    1 ->{
                        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).getTabAt(1)?.select()
                    }
                    2 ->{
                        requireView().findViewById<XTabLayout>(R.id.tablayout_xm).getTabAt(2)?.select()
                    }
                }
            }
        })
    }
    /**
     * getItem hands out the prebuilt fragment at that index instead of creating a new one.
     * getCount fixes the pager at the list's size, which is three here.
     */
    class myFragmentPagerAdapter(private val fragmentManager:FragmentManager,private val listfragment:List<Fragment>): FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return listfragment.get(position)
        }
        override fun getCount(): Int {
            return listfragment.size
        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment XiangMuFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XiangMuFragment().apply {
                // The keys resolve to the new instance's ARG_PARAM1 and ARG_PARAM2, which are the
                // same keys onCreate reads.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
