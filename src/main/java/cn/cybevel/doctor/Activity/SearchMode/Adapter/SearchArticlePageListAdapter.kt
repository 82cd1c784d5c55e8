/*
 * Binds article search results into list rows: title, content, author name and avatar, plus view
 * and comment counts that fall back to 0 when the record holds null. The content constructor
 * argument is not read by convert. Binding runs inside one try block, so an exception stops the
 * rest of that row from being filled.
 */
package cn.cybevel.doctor.Activity.SearchMode.Adapter

import cn.cybevel.doctor.Bean.ResponseBean.RecommendArticleBean
import cn.cybevel.doctor.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class SearchArticlePageListAdapter(layoutId: Int, data: MutableList<RecommendArticleBean.DataBean.RecordsBean>, content: String) :
    BaseQuickAdapter<RecommendArticleBean.DataBean.RecordsBean, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder, item: RecommendArticleBean.DataBean.RecordsBean) {
        try {
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_content, item.content)
            helper.setText(R.id.tv_pingjia_nums, item.authorName)
            var view = helper.getView<CircleImageView>(R.id.iv_head)
            // If the avatar load fails, Glide shows the head_moren mipmap instead.
            Glide.with(mContext).load(item.authorAvatar).error(R.mipmap.head_moren).into(view)
            if (item.pageView != null) {
                // The count is shown followed by a fixed suffix; a null count shows 0 with the
                // same suffix.
                helper.setText(R.id.tv_see_nums, "" + item.pageView + "人看过")
            } else {
                helper.setText(R.id.tv_see_nums, "" + 0 + "人看过")
            }
            if (item.commentsNum != null) {
                helper.setText(R.id.tv_pl_nums, "" + item.commentsNum + "人评论")
            } else {
                helper.setText(R.id.tv_pl_nums, "" + 0 + "人评论")
            }
        } catch (e: Exception) {
        }
    }
}
