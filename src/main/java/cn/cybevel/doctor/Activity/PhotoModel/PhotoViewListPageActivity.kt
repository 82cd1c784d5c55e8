/*
 * Shows a full-screen, swipeable pager of images passed in through the intent, with an "n/total"
 * counter and a close button. initView reads up to two sources: a list of URL strings under
 * "imageurs" and a serialized ImageItem list under "imageursurl". Each entry in either list
 * becomes one inflated page with a PhotoView that Glide loads, and every page is appended to
 * pageView, so pages from both sources can end up in one pager. A PagerAdapter serves those
 * prebuilt views by position, a scroll listener rewrites the counter, and the "pos" extra picks
 * the first page shown.
 */
package cn.cybevel.doctor.Activity.PhotoModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.cybevel.doctor.R

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.bean.ImageItem

/**
 * 点击大图 滑动查看  大图页面
 */
class PhotoViewListPageActivity : AppCompatActivity() {

    /**
     * URL strings from the "imageurs" extra; starts as an empty list and becomes null if that
     * extra is absent.
     */
    var mList: List<String>? = emptyList()
    /**
     * Items from the "imageursurl" extra; keeps this initial empty list if reading that extra
     * throws.
     */
    private var images: ArrayList<ImageItem>? = ArrayList()
    /**
     * Start page index kept as text and parsed only at the end of initView.
     */
    var pos: String = "0"
    /**
     * One prebuilt page per image in insertion order; the adapter indexes it directly, so its
     * order is the page order.
     */
    private val pageView = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // setContentView must come before initView, which looks up views by id.
        setContentView(R.layout.activity_photo_view_list_page)
        initView()
    }

    fun initView() {
        // A missing extra gives null, and toString turns it into the text "null", whose toInt
        // later throws and is caught, so the pager stays on page 0.
        pos = intent.getStringExtra("pos").toString()
        try {
            // Any exception in this block is swallowed, so a failure here still lets the second
            // source load.
            mList = intent.getStringArrayListExtra("imageurs")
            if (mList?.size != 0) {
                val view = findViewById<TextView>(R.id.tv_nums_photo)
                // The counter starts on the first page, for example "1/3" for three URLs.
                view.text = "1/" + mList?.size
                for (pig in mList!!) {
                    // Inflated without a parent because the adapter attaches it to the pager
                    // later.
                    val view = LayoutInflater.from(this).inflate(R.layout.viewpage_imageview, null)
                    var photoview = view.findViewById<PhotoView>(R.id.photoview)
                    Glide.with(this).load(pig).into(photoview)
                    photoview.enable()
                    pageView.add(view)
                }
            }
        } catch (e: Exception) {

        }

        try {
            // If the extra is missing, casting null to ArrayList throws before the assignment and
            // the catch leaves images empty.
            images = intent.getSerializableExtra("imageursurl") as ArrayList<ImageItem>
            if (images!!.size != 0) {
                // When both sources have items, this total overwrites the one set from mList.
                findViewById<TextView>(R.id.tv_nums_photo).text = "1/" + images!!.size
                for (data in images!!) {
                    val view = LayoutInflater.from(this).inflate(R.layout.viewpage_imageview, null)
                    var photoview = view.findViewById<PhotoView>(R.id.photoview)
                    Glide.with(this).load(data.uri).into(photoview)
                    photoview.enable()
                    pageView.add(view)
                }
            }
        } catch (e: Exception) {
        }

        // The adapter never creates views; it attaches and detaches the prebuilt pages, and
        // isViewFromObject compares by identity because instantiateItem returns the page itself.
        val adapter: PagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return pageView.size
            }

            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 === arg1
            }

            // The page is only detached from the pager and stays in pageView, so it can be
            // attached again when scrolled back into range.
            override fun destroyItem(container: View, position: Int, `object`: Any) {
                (container as ViewPager).removeView(pageView.get(position))
            }

            override fun instantiateItem(container: View, position: Int): Any {
                (container as ViewPager).addView(pageView.get(position))
                return pageView.get(position)
            }
        }
        findViewById<ViewPager>(R.id.vp_photo_list).adapter = adapter
        findViewById<ViewPager>(R.id.vp_photo_list).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // position is the leftmost visible page, so with four URLs position 1 shows "2/4"; if
            // images is non-empty its block runs second and its total is the one shown.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                try {
                    if (mList != null) {
                        if (mList!!.size != 0) {
                            val view = findViewById<TextView>(R.id.tv_nums_photo)
                            view.text = (position + 1).toString() + "/" + mList!!.size
                        }
                    }
                } catch (e: Exception) {

                }
                try {
                    if (images != null) {
                        if (images!!.size != 0) {
                            val view = findViewById<TextView>(R.id.tv_nums_photo)
                            view.text = (position + 1).toString() + "/" + images!!.size
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The close icon ends the activity.
        findViewById<ImageView>(R.id.iv_guanbi).setOnClickListener {
            this@PhotoViewListPageActivity.finish()
        }

        try {
            // For example "2" opens the third page; non-numeric text throws and the catch leaves
            // the first page showing.
            if (pos.length != 0) {
                findViewById<ViewPager>(R.id.vp_photo_list).currentItem = pos.toInt()
            }
        } catch (e: Exception) {

        }
    }
}
