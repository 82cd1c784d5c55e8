/*
 * Shows a full-screen banner of four guide images and leaves for GuidelAllPlateByPageActivity when
 * the last image is tapped. The drawable list feeds the banner adapter, which loads each resource
 * id through Glide. The click listener checks the page index to decide when the guide ends.
 */
package cn.cybevel.doctor.Activity.GuideModel

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import cn.cybevel.doctor.R

import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import com.bumptech.glide.Glide

class GuidePageActivity : AppCompatActivity() {
    /**
     * Drawable ids shown in this order. The click check below hardcodes index 3 as the last page,
     * so adding or removing an image also means changing that number.
     */
    val arrayOf = arrayListOf<Int>(
        R.mipmap.guide1,
        R.mipmap.guide2,
        R.mipmap.guide3,
        R.mipmap.guide4,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_page)
        // Hides the status bar on this activity's window so the guide images fill the screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.banner).setAdapter(object :
            BannerImageAdapter<Int>(arrayOf) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                // The holder and the data are both asserted non-null here, and the Int is loaded
                // as a drawable resource id.
                Glide.with(holder!!.itemView).load(data!!).into(holder.imageView)
            }
        })
        // Ties the banner to this activity's lifecycle.
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.banner).addBannerLifecycleObserver(this)
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.banner).setIndicator(CircleIndicator(this), false)
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.banner).setOnBannerListener(OnBannerListener<Int> { data, position ->
            //引导页结束
            if (position == 3) {
                startActivity(Intent(this, GuidelAllPlateByPageActivity::class.java))
                finish()
            }
        })
    }
}
