/*
 * Shows a list of plates passed in through the fragment's arguments and reacts to taps on its
 * rows. newInstance stores the list in a Bundle under "list", onCreate reads it back into
 * plateDataBeans, and onActivityCreated binds it and then wires clicks, in that order because
 * initClick dereferences the adapter that initDate creates. Tapping a row opens
 * BanKuaiListPageActivity with that plate's fields. Tapping the follow control flips
 * subscribeStatus in place, posts the plate id on the default EventBus and passes the id to the
 * activity-scoped BanKuaiViewModel.
 */
package cn.cybevel.doctor.Activity.GuideModel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiList2PageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel.BanKuaiViewModel
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage.DataData.PlateListData
import cn.cybevel.doctor.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class PlateTypeGuideFragment : Fragment() {
    var banKuaiList2PageListAdapter: BanKuaiList2PageListAdapter? = null
    /**
     * Starts empty so the adapter still gets a list when the fragment is created without
     * arguments.
     */
    var plateDataBeans: List<PlateListData> = ArrayList()

    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments.
     */
    val banKuaiViewModel: BanKuaiViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast relies on newInstance having stored an ArrayList of PlateListData under the
            // same "list" key.
            plateDataBeans = requireArguments().getSerializable("list") as List<PlateListData>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_all_plate_palate_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDate()
        initClick()
    }

    fun initDate() {
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).layoutManager = LinearLayoutManager(context)
        banKuaiList2PageListAdapter = BanKuaiList2PageListAdapter(R.layout.item_all_bankuai_layout, plateDataBeans)

        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
        val view2 = layoutInflater.inflate(R.layout.layout_nodata, null)
        // The layout_nodata view is displayed whenever plateDataBeans has no rows.
        banKuaiList2PageListAdapter!!.emptyView = view2
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
    }

    private fun initClick() {
        // The adapter was built on plateDataBeans itself, so position indexes that list directly.
        banKuaiList2PageListAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            when (view.id) {
                R.id.rl_bk_list -> {
                    try {
                        // Rows with a null or empty id are ignored silently here, while any
                        // exception in this block ends in the toast below instead of a crash.
                        if (plateDataBeans[position].id == null || plateDataBeans[position].id!!.isEmpty()) {
                            return@setOnItemChildClickListener
                        }
                        val intent = Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "0")
                        intent.putExtra("id", plateDataBeans[position].id)
                        intent.putExtra("plateName", plateDataBeans[position].plateName)
                        intent.putExtra("plateUrl", plateDataBeans[position].plateUrl)
                        intent.putExtra("subscribeStatus", plateDataBeans[position].subscribeStatus)
                        intent.putExtra("subscribeNum", plateDataBeans[position].subscribeNum)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                    }
                }
                R.id.tv_gz_type -> {
                    try {
                        if (plateDataBeans[position].id == null || plateDataBeans[position].id!!.isEmpty()) {
                            ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                            return@setOnItemChildClickListener
                        }

                        // Toggle the subscription locally and broadcast the plate id
                        if (plateDataBeans[position].subscribeStatus == "0"|| plateDataBeans[position].subscribeStatus == null) {
                            EventBus.getDefault().post(plateDataBeans[position].id)
                            plateDataBeans[position].subscribeStatus= "1"
                            banKuaiViewModel.plateSubscribeBaocunBenDi(plateDataBeans[position].id!!, "0")
                        } else {
                            // Both branches post the same bare id, so receivers learn which plate
                            // changed but not the new state.
                            EventBus.getDefault().post(plateDataBeans[position].id)
                            plateDataBeans[position].subscribeStatus= "0"
                            banKuaiViewModel.plateSubscribeBaocunBenDi(plateDataBeans[position].id!!, "1")
                        }

                        // The item was changed in place rather than replaced, so the list is
                        // redrawn to show the new follow state.
                        banKuaiList2PageListAdapter!!.notifyDataSetChanged()
                    } catch (e: Exception) {
                        ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(param3: ArrayList<PlateListData>): PlateTypeGuideFragment {
            val fragment = PlateTypeGuideFragment()
            val bundle = Bundle()
            bundle.putSerializable("list", param3)
            fragment.arguments = bundle
            return fragment
        }
    }
}
