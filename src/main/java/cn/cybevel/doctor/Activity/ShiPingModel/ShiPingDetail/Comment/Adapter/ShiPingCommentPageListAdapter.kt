/*
 * Binds each top-level video comment into a row and, when the comment has replies, builds a nested
 * ShiPingCommentHuiFuPageListAdapter for them inside recycler_huifu. Child clicks on the comment's
 * own views go to the hosting fragment's listener. Clicks inside the nested list are handled here:
 * iv_head opens OtherPersonalCenterActivity, reply and like actions are posted on the default
 * EventBus as EventBusData or EventSPCommentData, and the more button opens a BottomSpPopup2. The
 * floor label is the row's layout position plus one, so the first row reads floor 1.
 */
package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.Adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.EventSPCommentData
import cn.cybevel.doctor.Bean.ResponseBean.VideoComentBean
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Views.BottomSpPopup2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.util.DensityUtil
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus

class ShiPingCommentPageListAdapter : BaseQuickAdapter<VideoComentBean.DataData.RecordsData, BaseViewHolder> {
    /**
     * Holds only the nested adapter made for the most recently bound comment with replies; each
     * such bind replaces it. The click listener below reads the captured item rather than this
     * field.
     */
    var shiPingCommentHuiFuPageListAdapter: ShiPingCommentHuiFuPageListAdapter? = null
    constructor(layoutId: Int, data: List<VideoComentBean.DataData.RecordsData>) : super(
        layoutId,
        data
    ) {

    }

    override fun convert(helper: BaseViewHolder, item: VideoComentBean.DataData.RecordsData) {

        try {
            helper.addOnClickListener(R.id.ll1)
            helper.addOnClickListener(R.id.iv_head)
            helper.addOnClickListener(R.id.tv_pl)
            helper.addOnClickListener(R.id.iv_sandian)
            helper.addOnClickListener(R.id.tv_zan)

            // 头像
            val iv_head: CircleImageView = helper.getView<CircleImageView>(R.id.iv_head)
            Glide.with(mContext)
                .load(item.avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                .error(R.mipmap.head_moren)
                .into(iv_head)
            // 话
            helper.setText(R.id.tv_pl,item.comments)
            // 名字
            helper.setText(R.id.tv_username,item.userName)
            // 楼层
            helper.setText(R.id.tv_lou,(helper.layoutPosition+1).toString()+"楼")
            // 楼层时间
            helper.setText(R.id.tv_lou_time,item.createTime)
            // 认证
            if (item.title!=null)
            {
                // A null title shows the no-certification text; any non-null value, even an empty
                // one, is shown as it is.
                helper.setText(R.id.tv_sp_time,item.title.toString())
            }else
            {
                helper.setText(R.id.tv_sp_time,"暂无认证")
            }
            // 认证标识
            val tag:TextView=helper.getView<TextView>(R.id.tv_tag)
            if (item.tag=="1")
            {
                tag.visibility=View.VISIBLE
            }else
            {
                tag.visibility=View.GONE
            }


            // 回复
            val recycler_huifu:RecyclerView=helper.getView<RecyclerView>(R.id.recycler_huifu)
            // 点赞
            val tv_zan:TextView=helper.getView<TextView>(R.id.tv_zan)

            val icon_sp_cm_no_zan: Drawable = mContext.resources.getDrawable(R.mipmap.icon_sp_cm_no_zan)
            val icon_sp_cm_zan: Drawable = mContext.resources.getDrawable(R.mipmap.icon_sp_cm_zan)

            tv_zan.setText(item.praiseNum)

            // Same rule as in the reply rows: only praise "1" shows the filled like icon.
            if (item.praise == "1") {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(icon_sp_cm_zan, null, null, null)
            } else {
                tv_zan.setCompoundDrawablesWithIntrinsicBounds(icon_sp_cm_no_zan, null, null, null)
            }

            // treeNode must be non-null here; a null list throws on size, and the outer catch logs
            // it before recycler_huifu's visibility is set.
            if (item.treeNode.size!=0) {
                recycler_huifu.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on every bind, so a recycled row
                // never keeps the previous comment's replies.
                recycler_huifu.layoutManager = LinearLayoutManager(mContext)
                val treeNode = item.treeNode
                shiPingCommentHuiFuPageListAdapter =
                    ShiPingCommentHuiFuPageListAdapter(R.layout.item_sppl_layout, treeNode)
                recycler_huifu.setAdapter(shiPingCommentHuiFuPageListAdapter);

                // The height is fixed from the reply count alone: with 3 replies, dip2px receives
                // 300, no matter how long each reply's text is.
                val layoutParams: ViewGroup.LayoutParams = recycler_huifu.getLayoutParams()

                // 100dp per reply
                layoutParams.height =
                    DensityUtil().dip2px(item.treeNode.size * 100)
                recycler_huifu.setNestedScrollingEnabled(true);
                recycler_huifu.setLayoutParams(layoutParams);

                shiPingCommentHuiFuPageListAdapter!!.notifyDataSetChanged()
                // 详情条目的点击事件
                shiPingCommentHuiFuPageListAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                    // position is the reply's index within this comment's treeNode, so every
                    // branch reads item.treeNode[position] from the comment captured when the row
                    // was bound.
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        when (view.getId()) {
                            R.id.iv_head ->
                            {
                                val intent = Intent(mContext, OtherPersonalCenterActivity::class.java)
                                // Opens the reply author's profile, passing the reply's userId
                                // under the "id" extra.
                                intent.putExtra("id", item.treeNode[position].userId)
                                intent.putExtra("isgz","0")
                                mContext.startActivity(intent)
                            }
                            R.id.ll1 ->
                            {
                                // ll1 and tv_pl post the same EventBusData: parent comment id,
                                // reply id, video id, reply text and reply avatar.
                                // ShiPingCommentPageFragment's EventBusData subscriber reads these
                                // to put its input bar into reply mode.
                                EventBus.getDefault().post(
                                    EventBusData(item.id,item.treeNode[position].id,item.videoId,item.treeNode[position].comments,item.treeNode[position].avatar)
                                )
                            }

                            R.id.tv_pl ->
                            {
                                EventBus.getDefault().post(
                                    EventBusData(item.id,item.treeNode[position].id,item.videoId,item.treeNode[position].comments,item.treeNode[position].avatar)
                                )
                            }
                            R.id.tv_zan ->
                            {
                                // A null praise is sent as "0", the not-liked state.
                                val praiseString:String= if (item.treeNode[position].praise!=null)
                                {
                                    item.treeNode[position].praise
                                }else
                                {
                                    "0"
                                }
                                // The tag "sp_zj_cm" and the reply index as a string tell the
                                // fragment to send praiseComment and flip this reply's like state
                                // locally. The fragment finds the parent comment from its own
                                // positions field, not from this item.
                                EventBus.getDefault().post(
                                    EventSPCommentData(item.treeNode[position].id,"sp_zj_cm",praiseString,position.toString())
                                )
                            }
                            R.id.iv_sandian_huifu ->
                            {
                                try {
                                    // The popup gets the reply's userId and id. A null id throws
                                    // at the !!, and the surrounding catch absorbs it, so no popup
                                    // appears.
                                    XPopup.Builder(mContext)
                                        .moveUpToKeyboard(false)
                                        .enableDrag(true)
                                        .isDestroyOnDismiss(false)
                                        .asCustom(
                                            BottomSpPopup2(
                                                mContext,
                                                item.treeNode[position].userId, item.treeNode[position].id!!
                                            )
                                        ).show()
                                } catch (e: Exception) {

                                }
                            }
                        }
                    }
                })


            } else {
                // Rows without replies hide the nested list; the nested adapter field is left as
                // it was.
                recycler_huifu.setVisibility(View.GONE)
            }

        } catch (e: Exception) {
            Log.e("评论数量", "convert: " + e)
        }

    }
}
