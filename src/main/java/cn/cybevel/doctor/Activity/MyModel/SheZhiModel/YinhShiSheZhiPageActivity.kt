/*
 * Privacy settings screen: both rows, rl_qx1 and rl_qx2, open the system app-details settings for
 * this package, where the user grants or revokes permissions. A permission result shows a short
 * "granted" toast whenever any permission was part of the request.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import cn.cybevel.doctor.BaseActivity.BaseActivity
import cn.cybevel.doctor.R

import kotlinx.android.synthetic.main.activity_yinh_shi_she_zhi_page.*

class YinhShiSheZhiPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yinh_shi_she_zhi_page)
    }

    override fun initView() {

    }

    override fun iniToolBar() {
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar_center_tv.text="隐私设置"
    }

    override fun initClick() {
        rl_qx1.setOnClickListener {
            val intent = Intent()
            // This is the system action string for app details. It needs a data URI of the form
            // package:<name>, which Uri.fromParts builds. FLAG_ACTIVITY_NEW_TASK opens settings in
            // its own task.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }
        rl_qx2.setOnClickListener {
            val intent = Intent()
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            startActivity(intent)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {

            // The toast depends only on the permission list being non-empty, not on grantResults,
            // so it also appears when access is denied. An interrupted request gives empty arrays
            // and no toast.
            if (permissions.isNotEmpty()) {
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){

        }
    }
}
