/*
 * Binds one instant message into a chat row, showing the sender's or the receiver's bubble from
 * isSelf and then a text or image body from the element type. For each row it loads the avatar
 * with Glide and registers child click targets for the adapter's item-child-click listener. Image
 * bubbles are sized into one of two fixed boxes by the picture's shape. The time label is shown or
 * hidden by comparing this message's formatted time with the previous entry in data, so data must
 * be kept in display order. Any exception during binding is logged, and the row stays as far as it
 * got.
 */
package cn.cybevel.doctor.Activity.IMModel.Adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.GetTimeUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage

import de.hdodenhof.circleimageview.CircleImageView

/**
 * layoutId must contain both the incoming (rl_chat1) and outgoing (rl_chat2) rows, since convert
 * looks up views from both sides on every bind.
 */
class ChatPageDetailAdapter(layoutId: Int, data: ArrayList<V2TIMMessage>) :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(layoutId, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: V2TIMMessage) {
        try {
            // This is registered on every bind whatever the side, so the incoming avatar is a
            // click target even when its row is hidden.
            helper.addOnClickListener(R.id.iv_head_chat_detil1)
            val rlMessage1 = helper.getView<View>(R.id.rl_chat1) as RelativeLayout
            val rlMessage1Me = helper.getView<View>(R.id.rl_chat2) as RelativeLayout
            val view1 = helper.getView<View>(R.id.rl_iv_duifang_chat) as RelativeLayout
            val view1Me = helper.getView<View>(R.id.rl_iv_duifang_chat2) as RelativeLayout
            val tv1 = helper.getView<View>(R.id.tv_duifang_chat) as TextView
            val tv1Me = helper.getView<View>(R.id.tv_duifang_chat2) as TextView
            // Both rows are switched explicitly because holders are recycled; a row left visible
            // from an earlier message would otherwise remain.
            if (item.isSelf) {
                //消息来自于你
                rlMessage1.visibility = View.GONE
                rlMessage1Me.visibility = View.VISIBLE
                val ivHead1: CircleImageView =
                    helper.getView<View>(R.id.iv_head_chat_detil2) as CircleImageView
                val view2: ImageView = helper.getView<View>(R.id.iv2_duifang_chat) as ImageView
                helper.addOnClickListener(R.id.iv2_duifang_chat)
                helper.addOnClickListener(R.id.tv_duifang_chat2)
                Glide.with(mContext)
                    .load(item.faceUrl)
                    .into(ivHead1)
                when (item.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        view1Me.visibility = (View.GONE)
                        tv1Me.visibility = (View.VISIBLE)
                        // Text failures are swallowed here so that the time-label logic below
                        // still runs.
                        try {
                            helper.setText(
                                R.id.tv_duifang_chat2,
                                item.textElem.text.toString()
                            )
                        } catch (e: Exception) {
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        view1Me.visibility = (View.VISIBLE)
                        tv1Me.visibility = (View.GONE)
                        val ivlayoutParams = view2.layoutParams
                        val boundsOptions = BitmapFactory.Options()
                        // With inJustDecodeBounds set, decodeFile reads only the image header into
                        // outWidth and outHeight and allocates no bitmap; the sent image is
                        // measured from its local path.
                        boundsOptions.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(item.imageElem.path, boundsOptions)
                        // Only a strictly wider image takes the first box: an 800x600 file gets
                        // 508 high by 422 wide, while 600x800 or a square gets 342 by 407. The
                        // values go straight into layoutParams, so they are pixels.
                        if (boundsOptions.outWidth > boundsOptions.outHeight) {
                            ivlayoutParams.height = 508 //设置当前控件布局的高度
                            ivlayoutParams.width = 422 //设置当前控件布局的宽度
                        } else {
                            ivlayoutParams.height = 342 //设置当前控件布局的高度
                            ivlayoutParams.width = 407 //设置当前控件布局的宽度
                        }
                        // Assigning layoutParams back requests a new layout, so the size applies
                        // before Glide fills the view.
                        view2.layoutParams = ivlayoutParams
                        Glide.with(mContext)
                            .load(item.imageElem.path.toString())
                            .into(view2)
                    }
                }
            } else if (!item.isSelf) {
                //消息来自于对方
                rlMessage1.visibility = View.VISIBLE
                rlMessage1Me.visibility = View.GONE
                val ivHead1: CircleImageView =
                    helper.getView<View>(R.id.iv_head_chat_detil1) as CircleImageView
                val view2: ImageView = helper.getView<View>(R.id.iv_duifang_chat) as ImageView
                helper.addOnClickListener(R.id.iv_duifang_chat)
                helper.addOnClickListener(R.id.tv_duifang_chat)
                Glide.with(mContext)
                    .load(item.faceUrl)
                    .into(ivHead1)
                when (item.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        view1.visibility = (View.GONE)
                        tv1.visibility = (View.VISIBLE)
                        try {
                            helper.setText(
                                R.id.tv_duifang_chat,
                                item.textElem.text.toString()
                            )
                        } catch (e: Exception) {
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        view1.visibility = (View.VISIBLE)
                        tv1.visibility = (View.GONE)
                        val ivlayoutParams = view2.layoutParams
                        // Incoming images are measured from the first imageList entry rather than
                        // a local file, and that entry's url is the one loaded below; an empty
                        // list throws and is caught by the outer handler.
                        if (item.imageElem.imageList[0].width > item.imageElem.imageList[0].height) {
                            ivlayoutParams.height = 508 //设置当前控件布局的高度
                            ivlayoutParams.width = 422 //设置当前控件布局的宽度
                        } else {
                            ivlayoutParams.height = 342 //设置当前控件布局的高度
                            ivlayoutParams.width = 407 //设置当前控件布局的宽度
                        }
                        view2.layoutParams = ivlayoutParams
                        Glide.with(mContext)
                            .load(item.imageElem.imageList[0].url.toString())
                            .into(view2)
                    }
                }
            }
            val tvItemChatDetailTime: TextView =
                helper.getView<View>(R.id.tv_chat_detail_time) as TextView
            // The label starts visible. The checks below may hide it, and the first row (position
            // 0) always keeps it.
            tvItemChatDetailTime.text = GetTimeUtil.getTime(item.timestamp.toInt()).toString()
            tvItemChatDetailTime.visibility = View.VISIBLE
            if (helper.position != 0) {
                val time =
                    GetTimeUtil.getTime(item.timestamp.toInt()).toString()
                val beforetime =
                    GetTimeUtil.getTime(
                        data[helper.position - 1].timestamp.toInt()
                    ).toString()
                // Each formatted time is split into a prefix and its last five characters. That
                // suffix is then split on ':' into two numeric segments, so getTime's output must
                // end in a pair such as 10:40.
                val temtime = time.subSequence(0, time.length - 5)
                val temtime1 = time.subSequence(time.length - 5, time.length)
                val tufenmiao = temtime1.split(":")
                val tembeforetime = beforetime.subSequence(0, beforetime.length - 5)
                val tembeforetime1 = beforetime.subSequence(
                    beforetime.length - 5,
                    beforetime.length
                )
                val beforetufenmiao = tembeforetime1.split(":")
                // These checks run in order, and later ones override earlier ones. Identical
                // strings hide the label, a different prefix shows it again, and the last rule may
                // hide it again within the same prefix.
                if (temtime == tembeforetime && temtime1 == tembeforetime1) {
                    //末尾五个字符也相同
                    tvItemChatDetailTime.visibility = View.GONE
                }
                if (temtime != tembeforetime) {
                    //不同天
                    tvItemChatDetailTime.visibility = View.VISIBLE
                }
                // On the same prefix, the label is hidden when the first segment matches, or when
                // the time is at most 5 minutes after the previous row's. For example, 10:42
                // after 10:40 is hidden.
                if (temtime == tembeforetime && (tufenmiao[0].toString() == beforetufenmiao[0].toString() || (tufenmiao[0].toInt() * 60 + tufenmiao[1].toInt() - (beforetufenmiao[0].toInt() * 60 + beforetufenmiao[1].toInt())) in 0..5)) {
                    //同一天内第一段相同或第二段相差不超过5
                    tvItemChatDetailTime.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Catching here keeps one malformed message from breaking the list bind. The row keeps
            // whatever state was set before the failure.
            Log.e(TAG, "convert:会话报错$e")
        }
    }
}
