/*
 * Shows a list of plate entries passed in through the fragment arguments and reacts to taps on
 * each row. newInstance stores the list in a Bundle, and onCreate reads it back into
 * plateDataBeans. onActivityCreated then builds the RecyclerView adapter before wiring the click
 * listener, and initClick depends on that order because it dereferences the adapter with !!. The
 * adapter and the click handler share one list, so subscription changes made in the handler appear
 * on the next redraw.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Fragment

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
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateTypeByPage
import cn.cybevel.doctor.R

import com.hjq.toast.ToastUtils

import java.util.ArrayList

class PlateTypeFragment : Fragment() {

    // 版块列表数据
    var plateDataBeans: List<AllPlateTypeByPage.DataData.PlateListData> = mutableListOf()

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same instance.
     */
    val banKuaiViewModel by activityViewModels<BanKuaiViewModel>()

    var banKuaiList2PageListAdapter: BanKuaiList2PageListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the list keeps its empty default. The cast is unchecked, so a
            // wrong element type would only fail later, where an element is read.
            plateDataBeans = it.getSerializable("list") as List<AllPlateTypeByPage.DataData.PlateListData>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        // The view is not attached here (attachToRoot is false); the fragment manager adds it to
        // the container.
        return inflater.inflate(R.layout.activity_all_plate_palate_page, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDate()
        initClick()
    }

    fun initDate() {
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).layoutManager = LinearLayoutManager(context)
        // The adapter gets the same list the click handler indexes, so position maps directly to
        // plateDataBeans[position].
        banKuaiList2PageListAdapter = BanKuaiList2PageListAdapter(R.layout.item_all_bankuai_layout, plateDataBeans)
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
        var emptyView = layoutInflater.inflate(R.layout.layout_nodata, null)
        // Shown when plateDataBeans is empty.
        banKuaiList2PageListAdapter!!.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.recycler_bk_all).adapter = banKuaiList2PageListAdapter
    }

    private fun initClick() {
        banKuaiList2PageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.rl_bk_list -> {
                    // Any exception while reading the entry or starting the activity, such as a
                    // position beyond the list, is caught and shown as a toast instead of
                    // crashing.
                    try {

                        // On a row tap, an entry with a null or empty id is skipped silently,
                        // unlike the follow button below, which shows a toast.
                        if (plateDataBeans[position].id == null || plateDataBeans[position].id?.isNotEmpty() == false) {
                            return@setOnItemChildClickListener
                        }

                        var intent = Intent(context, BanKuaiListPageActivity::class.java)
                        intent.putExtra("nums", "0")
                        // The extras are copied from the tapped entry as it is now, including any
                        // subscribeStatus already changed by the follow button.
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

                        if (plateDataBeans[position].id == null || plateDataBeans[position].id?.isNotEmpty() == false) {
                            ToastUtils.show("此版块数据异常，请反馈给工作人员，请勿关注")
                            return@setOnItemChildClickListener
                        }

                        // Toggles the status. Any non-null value other than "0", for example "1",
                        // becomes "0" and sends "1". A "0" or null becomes "1" and sends "0".
                        if (plateDataBeans[position].subscribeStatus != "0" && plateDataBeans[position].subscribeStatus != null) {
                            // The local entry is changed before the request is made, and nothing
                            // here reverts it if plateSubscribe fails.
                            plateDataBeans[position].subscribeStatus = "0"
                            var id = plateDataBeans[position].id
                            banKuaiViewModel.plateSubscribe(id, "1")
                        } else {
                            plateDataBeans[position].subscribeStatus = "1"
                            var id = plateDataBeans[position].id
                            banKuaiViewModel.plateSubscribe(id, "0")
                        }
                        // Redraws every row so the changed subscribeStatus in the shared list
                        // appears on screen.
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
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PlateTypeFragment.
         */
        @JvmStatic
        fun newInstance(param3: ArrayList<AllPlateTypeByPage.DataData.PlateListData>) =
            PlateTypeFragment().apply {
                // The list goes in as an ArrayList because putSerializable needs a Serializable
                // value, and its elements must be Serializable too.
                arguments = Bundle().apply {
                    putSerializable("list", param3)
                }
            }
    }
}
