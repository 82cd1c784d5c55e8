/*
 * Shows a meeting's document list in a RecyclerView, fed by a ShareMessageViewModel shared with
 * the host activity. Once the activity is created, initView builds the adapter over a list this
 * fragment owns and subscribes to the view model's meeting details and isdown values. initClick
 * then attaches the row-button handler, and it must run after initView because it dereferences the
 * adapter with !!. The adapter and both observers share one list instance, which is changed in
 * place and then followed by notifyDataSetChanged.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.cybevel.doctor.Activity.LiveModel.Adapter.HuiYiDetailZiLiaoPageListAdapter
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Activity.LiveModel.WenJianYulanPageActivity
import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.R
import com.androidkun.xtablayout.XTabLayout
import kotlinx.android.synthetic.main.fragment_hiuyi_detail_ziliao_page.*

class HuiYiDetailZiLiaoPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    var tab1: XTabLayout.Tab? = null
    var tab2: XTabLayout.Tab? = null
    var tab3: XTabLayout.Tab? = null
    var tab4: XTabLayout.Tab? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    // activityViewModels returns the instance scoped to the host activity, so meeting data loaded
    // by the activity or sibling fragments reaches this fragment.
    val shareviewmodel: ShareMessageViewModel by activityViewModels()
    var huiYiDetailZiLiaoPageListAdapter: HuiYiDetailZiLiaoPageListAdapter? = null
    // The adapter is handed this exact list, so it is only ever cleared and refilled and never
    // reassigned, or the adapter would keep showing the old list.
    var meetingDocumentDTOListBean: MutableList<MeetingDetBean.DataBean.MeetingDocumentDTOListBean> =
        ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built without newInstance, and both params then
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HuiYiDetailZiLiaoPageFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYiDetailZiLiaoPageFragment().apply {
                // Arguments stored in the Bundle are restored when the system recreates the
                // fragment, unlike constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hiuyi_detail_ziliao_page, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    // This callback runs after onCreateView, so the synthetic recycler_ziliao reference resolves
    // to the inflated layout.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView() {
        huiYiDetailZiLiaoPageListAdapter =
            HuiYiDetailZiLiaoPageListAdapter(R.layout.item_huiyi_ziliao_layout,
                meetingDocumentDTOListBean)
        // Inflated with no parent and given to the adapter as its empty view, shown while the
        // document list has no items.
        val nodataview = layoutInflater.inflate(R.layout.layout_nodata_huiyi, null)
        (nodataview.findViewById<View>(R.id.tv_nodata_title1) as TextView).text = "暂无资料"
        recycler_ziliao.layoutManager = LinearLayoutManager(context)
        recycler_ziliao.adapter = huiYiDetailZiLiaoPageListAdapter
        huiYiDetailZiLiaoPageListAdapter!!.setEmptyView(nodataview)
        // Turning off nested scrolling leaves scrolling to the enclosing scrollable parent.
        recycler_ziliao.isNestedScrollingEnabled = false
        // The observer is bound to this fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        shareviewmodel.meetingDetBean.observe(viewLifecycleOwner, Observer {
            //会议详情
            if (it != null) {
                // Clearing first makes each emission replace the rows instead of appending, so 3
                // documents arriving after 2 give 3 rows, not 5.
                meetingDocumentDTOListBean.clear()
                val meetingDocumentDTOList = it.meetingDocumentDTOList
                meetingDocumentDTOListBean.addAll(meetingDocumentDTOList)
                huiYiDetailZiLiaoPageListAdapter!!.notifyDataSetChanged()
            }
        })
        shareviewmodel.isdown.observe(viewLifecycleOwner,
            Observer {
                if (it != null) {
                    // Only the value "1" acts. The list is copied, cleared and refilled with the
                    // same items in the same order, so its content is unchanged and the visible
                    // effect is that every row is rebound.
                    if (it == "1") {
                        val list =
                            mutableListOf<MeetingDetBean.DataBean.MeetingDocumentDTOListBean>()
                        list.addAll(meetingDocumentDTOListBean)
                        meetingDocumentDTOListBean.clear()
                        meetingDocumentDTOListBean.addAll(list)
                        huiYiDetailZiLiaoPageListAdapter!!.notifyDataSetChanged()
                    }
                }
            })
    }

    fun initClick() {
        // i is the adapter position, used directly as an index into the shared list that the
        // adapter was built over.
        huiYiDetailZiLiaoPageListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            try {
                when (view.id) {
                    R.id.tv_ziliao_title -> {
                        val intent = Intent(context, WenJianYulanPageActivity::class.java)
                        intent.putExtra("id", meetingDocumentDTOListBean[i].fileId)
                        startActivity(intent)
                    }
                    // This button and tv_ziliao_xiazai make the identical getWenJianDown call with
                    // the row's link, name and type.
                    R.id.tv_ziliao_dakai -> {
                        val link: String = meetingDocumentDTOListBean[i!!].link
                        val name: String = meetingDocumentDTOListBean[i!!].name
                        val type: String = meetingDocumentDTOListBean[i!!].type
                        shareviewmodel.getWenJianDown(link, name, type)
                    }
                    R.id.tv_ziliao_xiazai -> {
                        val link: String = meetingDocumentDTOListBean[i!!].link
                        val name: String = meetingDocumentDTOListBean[i!!].name
                        val type: String = meetingDocumentDTOListBean[i!!].type
                        shareviewmodel.getWenJianDown(link, name, type)
                    }
                }

            } catch (e: Exception) {
            }
        }
    }
}
