/*
 * Sets up a two-page pager with a matching tab strip, plus a back button that finishes the
 * activity; a pair of listeners keeps the tabs and pages in step.
 */
package cn.cybevel.doctor.Activity.MessageModel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.MainActivity
import cn.cybevel.doctor.databinding.ActivityMessageTabPageBinding

import com.androidkun.xtablayout.XTabLayout

/** Message centre (from the home title and notifications): system notices and private chats. */
class MessagePageActivity : AppCompatActivity() {
    private var _binding: ActivityMessageTabPageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMessageTabPageBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)
        val binding = _binding!!
        binding.leftImg.setOnClickListener { finish() }
        // The tab order below matches this list: position 0 is MessagePage1Fragment and position 1
        // is the fragment from MessagePage2Fragment.newInstance.
        val listfragment = arrayListOf<Fragment>(MessagePage1Fragment(), MessagePage2Fragment.newInstance("", ""))
        binding.vpMessage.adapter = MainActivity.myFragmentPagerAdapter(supportFragmentManager, listfragment)
        for (name in arrayOf("通知", "私信")) {
            val tab = binding.tablayoutMessage.newTab()
            tab.setText(name)
            binding.tablayoutMessage.addTab(tab)
        }
        // A tab tap moves the pager and a swipe selects the tab. Selecting a tab that is already
        // selected only reaches onTabReselected, which does nothing, so the two do not loop.
        binding.tablayoutMessage.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.vpMessage.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
        binding.vpMessage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tablayoutMessage.getTabAt(position)?.select()
            }
        })
    }
}
