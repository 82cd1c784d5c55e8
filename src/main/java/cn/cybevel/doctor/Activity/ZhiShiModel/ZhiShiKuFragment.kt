/*
 * Knowledge home screen: four tiles each open YaoPingPageActivity with a pageCode and a display
 * name, and a search bar opens SearchPageActivity. The fragment shares HomeViewModel with its host
 * activity and shows or hides the first tile whenever that model's isswitch value changes. Click
 * handlers are attached in onViewCreated because they find views through requireView, which only
 * works once onCreateView has returned the inflated layout. newInstance stores two strings in the
 * arguments bundle, and onCreate reads them back.
 */
package cn.cybevel.doctor.Activity.ZhiShiModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingPageActivity
import cn.cybevel.doctor.R

/**
 * Bundle keys shared by newInstance and onCreate. Both sides must use the same key, or the value
 * reads back as null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ZhiShiKuFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
/**
 * 知识主页
 */
class ZhiShiKuFragment : Fragment(){
    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets the same instance and sees the same isswitch value.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    private var param1: String? = null
    private var param2: String? = null

    /**
     * The framework keeps fragment arguments across recreation, so reading them here restores the
     * values that were given to newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was constructed directly, with no arguments bundle, both fields stay
        // null.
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
        return inflater.inflate(R.layout.fragment_zhi_shi_ku, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here, after the view exists, and not in onCreate, because requireView throws
        // while the fragment has no view.
        initClick()
        // Bound to the view's lifecycle, so it only fires while the fragment has a view and is
        // removed when that view is destroyed.
        homeViewModel.isswitch.observe(viewLifecycleOwner) {
            // A null value is skipped and leaves rl1 as it was. True shows the tile; false sets it
            // to GONE, so it takes no space in the layout.
            it?.let {
                try {
                    //true 显示，false 隐藏
                    if (it == true) {
                        requireView().findViewById<RelativeLayout>(R.id.rl1).visibility = View.VISIBLE


                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rl1).visibility = View.GONE

                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun initClick(){
        // The tiles differ only in the extras they send. For example, tapping rl3 starts
        // YaoPingPageActivity with pageCode "LCZN" and name "临床指南", which the target activity
        // receives as intent extras.
        requireView().findViewById<RelativeLayout>(R.id.rl1).setOnClickListener {
            var intent=Intent(context,YaoPingPageActivity::class.java)
            intent.putExtra("pageCode","YPSMS")
            intent.putExtra("name","药品说明书")
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl2).setOnClickListener {
            var intent=Intent(context,YaoPingPageActivity::class.java)
            intent.putExtra("pageCode","BLK")
            intent.putExtra("name","病例库")
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl3).setOnClickListener {
            var intent=Intent(context,YaoPingPageActivity::class.java)
            intent.putExtra("pageCode","LCZN")
            intent.putExtra("name","临床指南")
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl4).setOnClickListener {
            var intent=Intent(context,YaoPingPageActivity::class.java)
            intent.putExtra("pageCode","ZLGW")
            intent.putExtra("name","诊疗顾问")
            startActivity(intent)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_search_zsk).setOnClickListener {
            startActivity(Intent(activity, SearchPageActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.iv_zjt).setOnClickListener{
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ZhiShiKuFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ZhiShiKuFragment().apply {
                // Arguments set here, before the fragment is attached, are the values onCreate
                // reads back through the same ARG keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
