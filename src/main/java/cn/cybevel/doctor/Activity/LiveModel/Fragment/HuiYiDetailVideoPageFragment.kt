/*
 * Shows a meeting's videos in a RecyclerView, filled from a ShareMessageViewModel shared with the
 * host activity. initView builds the adapter over liveInfoDTOListBean, so the fragment and the
 * adapter hold the same list. The observer on meetingDetBean refills that list and refreshes the
 * adapter. initClick must run after initView, because it reaches the adapter through `!!`. Tapping
 * an entry that has a replay link posts an EventBusData to the shared view model; otherwise a
 * toast is shown.
 */
package cn.cybevel.doctor.Activity.LiveModel.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cybevel.doctor.Activity.LiveModel.Adapter.HuiYiDetailPageListAdapter
import cn.cybevel.doctor.Activity.LiveModel.ViewModel.ShareMessageViewModel
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.ResponseBean.MeetingDetBean
import cn.cybevel.doctor.R

import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils

class HuiYiDetailVideoPageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
   var huiYiDetailPageListAdapter: HuiYiDetailPageListAdapter? = null

    var  tab1: XTabLayout.Tab? = null
    var  tab2: XTabLayout.Tab? = null
    var  tab3: XTabLayout.Tab? = null
    var  tab4: XTabLayout.Tab? = null
  private val ARG_PARAM1 = "param1"
  private val ARG_PARAM2 = "param2"
    val shareviewmodel: ShareMessageViewModel by activityViewModels()
 /**
  * The adapter keeps this same list instance, so updates clear and refill it in place rather than
  * assigning a new list, which the adapter would never see.
  */
 var liveInfoDTOListBean:MutableList<MeetingDetBean.DataBean.LiveInfoDTOListBean> = mutableListOf()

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
        return inflater.inflate(R.layout.fragment_hiuyi_detail_video_page, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * Runs after onCreateView, so `view` is already inflated when initView looks up the
     * RecyclerView. initView must come before initClick, which needs the adapter it creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initClick()
    }

    fun initView() {
        huiYiDetailPageListAdapter =
            HuiYiDetailPageListAdapter(R.layout.item_huiyi_video_layout,liveInfoDTOListBean)
        val inflater = layoutInflater
        // Inflated with no parent. The adapter shows this view in place of rows whenever the list
        // is empty.
        val emptyView: View = inflater.inflate(R.layout.layout_nodata_huiyi, null)
        val noDataTv = emptyView.findViewById<View>(R.id.tv_nodata_title1) as TextView
        noDataTv.text = "暂无视频"


        // Each lookup fails with `!!` if the fragment's view has not been created yet.
        view?.findViewById<RecyclerView>(R.id.recycler_video)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.recycler_video)!!.adapter = huiYiDetailPageListAdapter
        huiYiDetailPageListAdapter!!.setEmptyView(emptyView)
        // Nested scrolling is off, so an enclosing scrolling parent handles the scroll.
        view?.findViewById<RecyclerView>(R.id.recycler_video)!!.isNestedScrollingEnabled=false
        // The observer is bound to this fragment's view lifecycle, so it is removed when the
        // view is destroyed.
        shareviewmodel.meetingDetBean.observe(viewLifecycleOwner, Observer {

            // A null value leaves the current rows unchanged. Otherwise the list is fully
            // replaced, so three entries followed by two leave exactly two.
            if (it!=null){
                liveInfoDTOListBean.clear()
                val data = it!!.liveInfoDTOList
                liveInfoDTOListBean.addAll(data)

                // A full refresh, because the whole contents were swapped.
                huiYiDetailPageListAdapter!!.notifyDataSetChanged()
            }


        })



    }



    companion object {

        /**
         * The two strings travel in the arguments Bundle and are read back into param1 and param2
         * in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HuiYiDetailVideoPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    fun initClick() {
        huiYiDetailPageListAdapter!!.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // Any exception while reading the tapped entry, such as a position outside the
                // list, shows the same toast as a missing link.
                try {
                    // For example, tapping position 0 when its replayLink is set posts that link,
                    // totalViewNum as a string, and the title.
                    if (liveInfoDTOListBean[position]!!.replayLink!=null){
                        var data = EventBusData(
                            liveInfoDTOListBean[position]!!.replayLink,
                            liveInfoDTOListBean[position].totalViewNum.toString(),
                            liveInfoDTOListBean[position]?.title
                        )
                        // postValue hands the value to the main thread, where observers of
                        // eventBusData in the activity scope receive it.
                        shareviewmodel!!.eventBusData.postValue(data)
                    }else{
                        ToastUtils.show("回放链接异常！")
                    }

                }catch (e:Exception){
                    ToastUtils.show("回放链接异常！")
                }
            }
        })
    }

}
