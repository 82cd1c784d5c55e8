/*
 * Binds one reply, a tree node under a top-level comment, into a nested row: avatar, reply text,
 * user name, certification title, time, certification tag, reply-target label and like count with
 * its icon. Clicks on ll1, iv_head, tv_pl, iv_sandian_huifu and tv_zan are registered as child
 * clicks, and ShiPingCommentPageListAdapter handles them for each parent comment. The whole bind
 * runs inside a try block that logs any exception, so a failure leaves the remaining views of that
 * row as they were.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.Adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class ShiPingCommentHuiFuPageListAdapter : BaseQuickAdapter<VideoComentBean.DataData.RecordsData.TreeNodeData, BaseViewHolder> {
    constructor(layoutId: Int, data: List<VideoComentBean.DataData.RecordsData.TreeNodeData>) : super(
        layoutId,
        data
    ) {

    }

    override fun convert(helper: BaseViewHolder, item: VideoComentBean.DataData.RecordsData.TreeNodeData) {
        try {
            helper.addOnClickListener(R.id.ll1)
            helper.addOnClickListener(R.id.iv_head)
            helper.addOnClickListener(R.id.tv_pl)
            helper.addOnClickListener(R.id.iv_sandian_huifu)
            helper.addOnClickListener(R.id.tv_zan)

            // 头像
            val iv_head: CircleImageView = helper.getView<CircleImageView>(R.id.iv_head)
            // RoundedCorners(50) is applied on top of the CircleImageView, and the default head
            // image replaces an avatar that fails to load.
            Glide.with(mContext)
                .load(item.avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(iv_head)
            // 话
            helper.setText(R.id.tv_pl,item.comments)
            // 名字
            helper.setText(R.id.tv_username,item.userName)
            // 认证
            if (item.title!=null)
            {
                helper.setText(R.id.tv_sp_time,item.title.toString())
            }else
            {
                helper.setText(R.id.tv_sp_time,"暂无认证")
            }


            // 回复时间
            helper.setText(R.id.tv_lou_time,item.createTime.toString())
            // 认证标识
            val tag:TextView=helper.getView<TextView>(R.id.tv_tag)
            // Only the string "1" shows the certification badge; any other value, null included,
            // hides it.
            if (item.tag=="1")
            {
                tag.visibility=View.VISIBLE
            }else
            {
                tag.visibility=View.GONE
            }

            val tv_tag_huifui:TextView=helper.getView<TextView>(R.id.tv_tag_huifui)
            val tv_tag_huifui_username:TextView=helper.getView<TextView>(R.id.tv_tag_huifui_username)
            // tv_tag_huifui is made visible in every branch. tv_tag_huifui_username shows only
            // when replyAuthorName is non-null and non-empty, and only that branch sets both
            // texts, so in the other two branches tv_tag_huifui keeps its current text.
            if (item.replyAuthorName!=null)
            {
                if (item.replyAuthorName.length==0)
                {
                    tv_tag_huifui.visibility=View.VISIBLE
                    tv_tag_huifui_username.visibility=View.GONE
                }else
                {
                    tv_tag_huifui.visibility=View.VISIBLE
                    tv_tag_huifui_username.visibility=View.VISIBLE
                    tv_tag_huifui.text="回复"
                    tv_tag_huifui_username.text=item.replyAuthorName
                }
            }else
            {
                tv_tag_huifui.visibility=View.VISIBLE
                tv_tag_huifui_username.visibility=View.GONE
            }

            // 点赞
            val tv_zan:TextView=helper.getView<TextView>(R.id.tv_zan)
            // praiseNum is held as a String (the fragment changes it through toInt() and
            // toString()), so setText shows it as text and does not read it as a resource id.
            tv_zan.setText(item.praiseNum)


            val icon_sp_cm_no_zan: Drawable = mContext.resources.getDrawable(R.mipmap.icon_sp_cm_no_zan)
            val icon_sp_cm_zan: Drawable = mContext.resources.getDrawable(R.mipmap.icon_sp_cm_zan)

            tv_zan.setText(item.praiseNum)

            // praise "1" means the current user has liked this reply and selects the filled icon;
            // any other value, null included, selects the empty one. The icon goes on the left at
            // its intrinsic size.
            if (item.praise == "1") {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(icon_sp_cm_zan, null, null, null)
            } else {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(icon_sp_cm_no_zan, null, null, null)
            }



        } catch (e: Exception) {
            Log.e("报错",e.toString())

        }


    }

}
