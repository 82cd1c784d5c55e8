/*
 * Shows every plate. initView builds the BanKuaiViewModel, requests all plates and attaches an
 * adapter over plateDataBeans; each LiveData emission replaces that list's contents and refreshes
 * the view. initClick uses the adapter through !!, so it needs initView to have run first. Tapping
 * a row opens BanKuaiListPageActivity with the plate's fields. Tapping the follow button flips the
 * local status and sends a subscribe request.
 */
package cn.cybevel.doctor.Activity.HomeModel.BanKuanModel

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Adapter.BanKuaiListPageListAdapter
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.ViewModel.BanKuaiViewModel
import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.Bean.ResponseBean.PlateGetAllPlateByPageBean
import cn.cybevel.doctor.R

class AllPlatePalatePageActivity : BaseActivity() {
    var banKuaiViewModel: BanKuaiViewModel? = null
    /**
     * The adapter is built over this same list, so the observer refills it in place rather than
     * replacing the reference.
     */
    var plateDataBeans: MutableList<PlateGetAllPlateByPageBean.DataData> = ArrayList()
    var banKuaiListPageListAdapter: BanKuaiListPageListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_plate_palate_page)
    }

    override fun initView() {
        banKuaiViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[BanKuaiViewModel::class.java]
        banKuaiViewModel!!.BanKuaiViewModel(this, this)
        banKuaiViewModel!!.getAllPalate()
        findViewById<RecyclerView>(R.id.recycler_bk_all).setLayoutManager(LinearLayoutManager(this@AllPlatePalatePageActivity))
        banKuaiListPageListAdapter = BanKuaiListPageListAdapter(R.layout.item_all_bankuai_layout, plateDataBeans)
        findViewById<RecyclerView>(R.id.recycler_bk_all).setAdapter(banKuaiListPageListAdapter!!)
        val view = layoutInflater.inflate(R.layout.layout_nodata, null)
        // This view shows while plateDataBeans is empty, for example before the first response or
        // when no plates come back.
        banKuaiListPageListAdapter!!.setEmptyView(view)
        banKuaiViewModel!!.plateByPageBean.observe(this) {
            // A null emission leaves the current rows unchanged.
            if (it != null) {
                plateDataBeans.clear()
                plateDataBeans.addAll(it)
                banKuaiListPageListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun iniToolBar() {
        findViewById<TextView>(R.id.toolbar_center_tv).text = "全部版块"
    }

    override fun initClick() {
        banKuaiListPageListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_bk_list -> {
                    val intent = Intent(this, BanKuaiListPageActivity::class.java)
                    intent.putExtra("id",  plateDataBeans[position].id)
                    intent.putExtra("plateName",  plateDataBeans[position].plateName)
                    intent.putExtra("plateUrl",  plateDataBeans[position].plateUrl)
                    intent.putExtra("subscribeStatus",  plateDataBeans[position].subscribeStatus)
                    intent.putExtra("subscribeNum",  plateDataBeans[position].subscribeNum)
                    intent.putExtra("nums","0")
                    startActivity(intent)
                }
                R.id.tv_gz_type -> {
                    // The status is flipped locally before the request, so the button changes at
                    // once without waiting for the server. The second argument is the old status:
                    // "0" when subscribing and "1" otherwise, including when the status is null.
                    if (plateDataBeans[position].subscribeStatus=="0") {
                        plateDataBeans[position].subscribeStatus="1"
                        banKuaiViewModel!!.plateSubscribe(plateDataBeans[position].id,"0")
                    } else {
                        plateDataBeans[position].subscribeStatus="0"
                        banKuaiViewModel!!.plateSubscribe(plateDataBeans[position].id,"1")
                    }
                    banKuaiListPageListAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
