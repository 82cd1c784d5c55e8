package cn.cybevel.doctor.Activity.IMModel.Adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.GetTimeUtil

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

import de.hdodenhof.circleimageview.CircleImageView

/**
 * One row per conversation: avatar, name, unread badge, last-message time and preview.
 */
class ChatPageListAdapter(
    layoutId: Int, data: ArrayList<V2TIMConversation>,
) :
    BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: V2TIMConversation) {
        try {
            val ivItemChatHead: CircleImageView =
                helper.getView<View>(R.id.iv_head_chat) as CircleImageView
            val tvItemUnReadCount: TextView = helper.getView<View>(R.id.tv_num_chat) as TextView
            //加载头像
            Glide.with(mContext)
                .load(item.faceUrl)
                .into(ivItemChatHead)
            helper.setText(R.id.tv_nickname_chat, item.showName)
            // The badge is hidden at zero and capped at "99+". For example, 150 unread shows "99+"
            // and 7 shows "7".
            if (item.unreadCount > 0) {
                tvItemUnReadCount.visibility = View.VISIBLE
                if (item.unreadCount > 99) {
                    tvItemUnReadCount.text = "99+"
                } else {
                    tvItemUnReadCount.text = item.unreadCount.toString() + ""
                }
            } else {
                tvItemUnReadCount.visibility = View.GONE
            }

            // With no last message, the time and preview are not set, so a recycled row keeps its
            // earlier text.
            if (item.lastMessage != null) {
//最后一条会话时间
                helper.setText(
                    R.id.tv_time_chat,
                    GetTimeUtil.getTime(item.lastMessage.timestamp.toInt()).toString()
                )
                helper.setText(
                    R.id.tv_time_chat,
                    GetTimeUtil.getTime(item.lastMessage.timestamp.toInt()).toString()
                )
                //最后一条消息类型
                when (item.lastMessage.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> helper.setText(
                        R.id.tv_ly_chat,
                        item.lastMessage.textElem.text
                    )
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> helper.setText(
                        R.id.tv_ly_chat,
                        "对方给你发送一张图片"
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "convert:会话报错$e")
        }
    }
}
