/*
 * Binds each video record to one list row: author name, title, relative publish time, view count,
 * cover image, author avatar and formatted video length. If any step throws, binding of that row
 * stops at that step and the error is logged, so one bad record does not break the list.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter

import android.util.Log
import android.widget.ImageView
import cn.cybevel.doctor.Bean.ResponseBean.RecommendVideoBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class PersonalShiPingPageListAdapter(layoutId: Int, data: MutableList<RecommendVideoBean.DataBean.RecordsBean>) :
    BaseQuickAdapter<RecommendVideoBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.DataBean.RecordsBean) {
        try {
            //author_name昵称 title 标题 time 发布时间 peoplenum 多少人看过
            helper.setText(R.id.tv_nickname, "" + item.authorName)
            helper.setText(R.id.tv_title, "" + item.title)
            // The publish time is compared with the value from PickUtil.YYYYMMDDHHMMSS, both read
            // with the same yyyy-MM-dd HH:mm:ss pattern.
            helper.setText(R.id.tv_time,PickUtil.dateDiff(item.publishTime,PickUtil.YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss"))
            // A missing view count is written as zero so a recycled row never keeps the previous
            // record's count.
            if (item.getPageView() != null) {
                helper.setText(R.id.tv_peoplenum,item.pageView.toInt().toString()+"人看过")
            }else {
                helper.setText(R.id.tv_peoplenum,"0人看过")
            }
            var bannerImg = helper.getView<ImageView>(R.id.iv_video)
            Glide.with(mContext).load(item.getImageUrl()).into(bannerImg)
            var headImg = helper.getView<CircleImageView>(R.id.iv_video_head)
            Glide.with(mContext).load(item.getAuthorAvatar()).into(headImg)
            helper.setText(R.id.tv_videoLength, "" + PickUtil.timeParse(item.videoLength))
        }catch (e:Exception){
            // Only a fixed message goes to the log; the exception itself is not logged.
            Log.e(BaseQuickAdapter.TAG,"convert: 视频报错")
        }

    }
}
