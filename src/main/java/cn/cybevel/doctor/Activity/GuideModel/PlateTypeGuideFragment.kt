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
    var plateedataBean: List<PlateListData> = ArrayList()

    val banKuaiViewModel: BanKuaiViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // This reads the list stored under "list" by newInstance. Without arguments the list
            // stays empty and the empty view is shown.
            plateedataBean = requireArguments().getSerializable("list") as List<PlateListData>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_all_plate_palate_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDate()
        // initClick dereferences the adapter with !!, so it must run after initDate has created
        // it.
        initClick()
    }

    fun initDate() {
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).layoutManager = LinearLayoutManager(context)
        banKuaiList2PageListAdapter = BanKuaiList2PageListAdapter(R.layout.item_all_bankuai_layout, plateedataBean)

        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
        val view2 = layoutInflater.inflate(R.layout.layout_nodata, null)
        // The layout_nodata view is displayed whenever plateedataBean has no rows.
        banKuaiList2PageListAdapter!!.emptyView = view2
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
    }

    private fun initClick() {
        banKuaiList2PageListAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            when (view.id) {
                R.id.rl_bk_list -> {
                    try {
                        // A row without an id silently ignores taps. An out-of-range position or
                        // any other exception falls to the toast below.
                        if (plateedataBean[position].id == null || plateedataBean[position].id!!.isEmpty()) {
                            return@setOnItemChildClickListener
                        }
                        val intent = Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "0")
                        intent.putExtra("id", plateedataBean[position].id)
                        intent.putExtra("plateName", plateedataBean[position].plateName)
                        intent.putExtra("plateUrl", plateedataBean[position].plateUrl)
                        intent.putExtra("subscribeStatus", plateedataBean[position].subscribeStatus)
                        intent.putExtra("subscribeNum", plateedataBean[position].subscribeNum)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                    }
                }
                R.id.tv_gz_type -> {
                    try {
                        // Unlike a row tap, a follow tap on a row without an id shows the toast
                        // before returning.
                        if (plateedataBean[position].id == null || plateedataBean[position].id!!.isEmpty()) {
                            ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                            return@setOnItemChildClickListener
                        }

                        // Toggle the subscription locally and broadcast the plate id
                        if (plateedataBean[position].subscribeStatus == "0"|| plateedataBean[position].subscribeStatus == null) {
                            // Both branches post the same plate id, so the event carries no
                            // direction. Receivers must look up the new state themselves.
                            EventBus.getDefault().post(plateedataBean[position].id)
                            plateedataBean[position].subscribeStatus= "1"
                            banKuaiViewModel.plateSubscribeBaocunBenDi(plateedataBean[position].id!!, "0")
                        } else {
                            EventBus.getDefault().post(plateedataBean[position].id)
                            plateedataBean[position].subscribeStatus= "0"
                            banKuaiViewModel.plateSubscribeBaocunBenDi(plateedataBean[position].id!!, "1")
                        }

                        // This redraws the whole list so the follow button reflects the flipped
                        // subscribeStatus.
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
