/*
 * Binds each dynamic-feed record to one list row, using the record's type code to choose which of
 * three alternative panels in the row is shown. Every row shows the author's avatar and name. The
 * chosen panel is then filled from the record's metaMap: cover image, title, comment and view
 * counters, an image strip, or HTML body text. The action line combines the result of dateDiff on
 * the record time with a fixed label for the type. Rows are reused, so every visibility a branch
 * relies on is set again each time rather than assumed from the layout.
 */
package cn.cybevel.doctor.Activity.MyModel.PersonalFragment.Adapter

import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean.DataDTO.RecordsDTO
import cn.cybevel.doctor.R
import cn.cybevel.doctor.Utils.PickUtil.YYYYMMDDHHMMSS
import cn.cybevel.doctor.Utils.PickUtil.dateDiff

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The layout passed as layoutId must contain every view id looked up in convert, because the three
 * panels of all types live in the same row and are shown or hidden per item; data is handed
 * straight to BaseQuickAdapter, which owns the list.
 */
class PersonalDongtaiPageListAdapter(layoutId: Int, data: MutableList<RecordsDTO>) : BaseQuickAdapter<RecordsDTO, BaseViewHolder>(layoutId, data) {
    /**
     * BaseQuickAdapter calls this for each visible position, often with a holder that last showed
     * a record of another type. It fills the shared header first, hides all panels, then lets the
     * type branch reveal and fill exactly one panel.
     */
    override fun convert(helper: BaseViewHolder, item: RecordsDTO) {
        try {
            var iv_dt_photo = helper.getView<CircleImageView>(R.id.iv_dt_photo)
            // The avatar is cropped with a 50-pixel corner radius; if the URL is null or fails to
            // load, Glide shows head_moren instead.
            Glide.with(mContext).load(item.urlimg).apply(bitmapTransform(RoundedCorners(50))).error(R.mipmap.head_moren).into(iv_dt_photo)
            helper.setText(R.id.tv_dt_name,item.name)
            // These register child clicks for the three panels and the author label, so taps reach
            // the adapter's item child click listener with the view id rather than the row click
            // listener.
            helper.addOnClickListener(R.id.ll_type12)
            helper.addOnClickListener(R.id.ll_type3)
            helper.addOnClickListener(R.id.ll_type45)
            helper.addOnClickListener(R.id.tv_zuozei_wz_sp)
            var ll_type12 = helper.getView<LinearLayout>(R.id.ll_type12)
            var ll_type3 = helper.getView<LinearLayout>(R.id.ll_type3)
            var ll_type45 = helper.getView<LinearLayout>(R.id.ll_type45)

             /**
              * type 1. 回复文章/讨论
              * 2. 回复视频
              * 3. 发布文章
              * 4. 发布视频
              * 5. 直播
              * 6. 发布讨论
              */
            ll_type12.setVisibility(View.GONE)
            // The three panels are hidden before the type switch so a reused row never keeps the
            // panel of its previous record; a type outside 1 to 6 therefore renders only the
            // header.
            ll_type3.setVisibility(View.GONE)
            ll_type45.setVisibility(View.GONE)
            // Types 1 and 2 share ll_type12, types 3 and 6 share ll_type3, and types 4 and 5 share
            // ll_type45. Each branch again sets all three visibilities explicitly.
            when(item.type){
                2->{
                     //回复视频
                    ll_type12.setVisibility(View.VISIBLE)
                    ll_type3.setVisibility(View.GONE)
                    ll_type45.setVisibility(View.GONE)
                    // The reply text itself goes into the panel's main text; the quoted item's
                    // author and title follow below it.
                    helper.setText(R.id.tv_pl_type12,item.metaMap.comments)
                    // The author label doubles as a click target registered above, so its text is
                    // always rebuilt here, e.g. authorName "Li" shows "@Li".
                    helper.setText(R.id.tv_zuozei_wz_sp,"@"+item.metaMap.authorName)
                    helper.setText(R.id.tv_title_wz_sp,""+item.metaMap.videoTitle)
                    // The quoted video's cover falls back to bg_nologin when loading fails; no
                    // rounding is applied in this panel.
                    Glide.with(mContext).load(item.metaMap.cover).error(R.mipmap.bg_nologin).into(helper.getView<ImageView>(R.id.iv_fm_wz_sp))
                    // A null counter is shown as "0人评论" rather than left empty, so a reused row
                    // never keeps the previous record's count.
                    if (item.metaMap.commentsNum!=null){
                        helper.setText(R.id.tv_pl_nums_wz_sp,item.metaMap.commentsNum+"人评论")
                    }else{
                        helper.setText(R.id.tv_pl_nums_wz_sp,"0人评论")
                    }
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums_wz_sp,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums_wz_sp,"0人看过")
                    }
                    if (item.dynamicTime!=null){
                        // dateDiff receives the record time, the value of YYYYMMDDHHMMSS() and the
                        // shared pattern; its result is put directly in front of the label.
                        // Without a record time only the label appears.
                        helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"回复了视频")
                    }else{
                        helper.setText(R.id.tv_dt_commentCreated,"回复了视频")
                    }
                }
                1->{
                    //回复文章或讨论
                    ll_type12.setVisibility(View.VISIBLE)
                    ll_type3.setVisibility(View.GONE)
                    ll_type45.setVisibility(View.GONE)
                    // Same panel and fields as the video-reply branch, except the quoted title
                    // comes from articleTitle and the label depends on metaMap.title.
                    helper.setText(R.id.tv_pl_type12,item.metaMap.comments)
                    helper.setText(R.id.tv_zuozei_wz_sp,"@"+item.metaMap.authorName)
                    Glide.with(mContext).load(item.metaMap.cover).error(R.mipmap.bg_nologin).into(helper.getView<ImageView>(R.id.iv_fm_wz_sp))
                    if (item.metaMap.commentsNum!=null){
                        helper.setText(R.id.tv_pl_nums_wz_sp,item.metaMap.commentsNum+"人评论")
                    }else{
                        helper.setText(R.id.tv_pl_nums_wz_sp,"0人评论")
                    }
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums_wz_sp,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums_wz_sp,"0人看过")
                    }
                    if (item.dynamicTime!=null){
                        // A non-empty metaMap.title marks the quoted target as an article, an
                        // empty one as a discussion; the same test picks the label whether or not
                        // a time prefix is present.
                        if (item.metaMap.title.length>0){
                            helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"回复了文章")
                        }else{
                            helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"回复了讨论")
                        }
                    }else{
                        if (item.metaMap.title.length>0){
                            helper.setText(R.id.tv_dt_commentCreated,"回复了文章")
                        }else{
                            helper.setText(R.id.tv_dt_commentCreated,"回复了讨论")
                        }
                    }
                    // The "" + prefix turns the value into a String; in Kotlin a null articleTitle
                    // becomes the text "null".
                    helper.setText(R.id.tv_title_wz_sp,""+item.metaMap.articleTitle)
                }
                4->{
                    //发布视频
                    ll_type12.setVisibility(View.GONE)
                    ll_type3.setVisibility(View.GONE)
                    ll_type45.setVisibility(View.VISIBLE)
                    // Published videos use videoTitle for the panel heading, while the live branch
                    // below fills the same view from title.
                    helper.setText(R.id.tv_commenttitle_type45, item.metaMap.videoTitle)
                    // The cover in this panel gets a 4-pixel corner radius, with bg_nologin shown
                    // on load failure.
                    Glide.with(mContext).load(item.metaMap.cover).apply(bitmapTransform(RoundedCorners(4))).error(R.mipmap.bg_nologin).into(helper.getView<ImageView>(R.id.iv_type45))
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums_type45,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums_type45,"0人看过")
                    }
                    // Both comment views are shown again here because the live branch hides them,
                    // and this row may have last displayed a live record.
                    helper.getView<TextView>(R.id.tv_pl_nums_type45).setVisibility(View.VISIBLE)
                    helper.getView<TextView>(R.id.tv_dianpl_nums_type45).setVisibility(View.VISIBLE)
                    if (item.metaMap.commentsNum!=null){
                        helper.setText(R.id.tv_pl_nums_type45,item.metaMap.commentsNum+"人评论")
                    }else{
                        helper.setText(R.id.tv_pl_nums_type45,"0人评论")
                    }
                    if (item.dynamicTime!=null){
                        helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"发布了视频")
                    }else{
                        helper.setText(R.id.tv_dt_commentCreated,"发布了视频")
                    }
                }
                3->{
                    //发布文章
                    ll_type12.setVisibility(View.GONE)
                    ll_type3.setVisibility(View.VISIBLE)
                    ll_type45.setVisibility(View.GONE)
                    // The image strip, its overflow badge and the three fixed image slots are
                    // looked up once and reused by every image-count case below.
                    var rl_img_more = helper.getView<RelativeLayout>(R.id.rl_img_more)
                    var ll_img = helper.getView<LinearLayout>(R.id.ll_img)
                    var iv1 = helper.getView<ImageView>(R.id.iv1)
                    var iv2 = helper.getView<ImageView>(R.id.iv2)
                    var iv3 = helper.getView<ImageView>(R.id.iv3)
                    var tv_img_more = helper.getView<TextView>(R.id.tv_img_more)
                    // The strip is shown only for a non-null, non-empty imageList; the overflow
                    // badge starts hidden and is revealed only for more than three images.
                    if (item.metaMap.imageList != null && item.metaMap.imageList.size >0){
                        ll_img.setVisibility(View.VISIBLE)
                        rl_img_more.setVisibility(View.GONE)
                        if (item.metaMap.imageList.size==1){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            iv1.setVisibility(View.VISIBLE)
                            // Unused slots become INVISIBLE rather than GONE, so they still take
                            // up layout space and one or two images keep the same size as in a
                            // full row of three.
                            iv2.setVisibility(View.INVISIBLE)
                            iv3.setVisibility(View.INVISIBLE)
                        }else if (item.metaMap.imageList.size==2){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.INVISIBLE)
                        }else if (item.metaMap.imageList.size==3){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            Glide.with(mContext).load(item.metaMap.imageList[2]).into(iv3)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.VISIBLE)
                        }else if (item.metaMap.imageList.size>3){
                            rl_img_more.setVisibility(View.VISIBLE)
                            tv_img_more.setText("+"+(item.metaMap.imageList.size-3).toString())
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            Glide.with(mContext).load(item.metaMap.imageList[2]).into(iv3)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.VISIBLE)
                        }
                    }else{
                        // With no images the whole strip is hidden, and the slots are also made
                        // invisible so they never show images loaded for an earlier record.
                        ll_img.setVisibility(View.GONE)
                        iv1.setVisibility(View.INVISIBLE)
                        iv2.setVisibility(View.INVISIBLE)
                        iv3.setVisibility(View.INVISIBLE)
                    }
                    // The article panel has its own counter views, tv_pl_nums and tv_see_nums,
                    // separate from those in the reply and video panels.
                    if (item.metaMap.commentsNum!=null){
                        helper.setText(R.id.tv_pl_nums,item.metaMap.commentsNum+"人评论")
                    }else{
                        helper.setText(R.id.tv_pl_nums,"0人评论")
                    }
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums,"0人看过")
                    }
                    helper.setText(R.id.tv_commenttitle,""+item.metaMap.articleTitle)
                    // Html.fromHtml parses the stored HTML, and concatenation with "" takes its
                    // plain-text string, so tags are removed and styling spans are not kept in the
                    // shown text.
                    helper.setText(R.id.tv_content,""+Html.fromHtml(item.metaMap.content))
                    // The body view is made visible again because the discussion branch hides it
                    // on the shared panel.
                    helper.getView<TextView>(R.id.tv_content).setVisibility(View.VISIBLE)
                    if (item.dynamicTime!=null){
                        helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"发布了文章")
                    }else{
                        helper.setText(R.id.tv_dt_commentCreated,"发布了文章")
                    }
                }
                5->{
                    //直播 列表
                    ll_type12.setVisibility(View.GONE)
                    ll_type3.setVisibility(View.GONE)
                    ll_type45.setVisibility(View.VISIBLE)
                    // Live entries reuse the published-video panel but take their heading from
                    // metaMap.title.
                    helper.setText(R.id.tv_commenttitle_type45, item.metaMap.title)
                    Glide.with(mContext).load(item.metaMap.cover).apply(bitmapTransform(RoundedCorners(4))).error(R.mipmap.bg_nologin).into(helper.getView<ImageView>(R.id.iv_type45))
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums_type45,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums_type45,"0人看过")
                    }
                    // Live entries have no comment count, so both comment views are hidden; the
                    // published-video branch restores them.
                    helper.getView<TextView>(R.id.tv_pl_nums_type45).setVisibility(View.GONE)
                    helper.getView<TextView>(R.id.tv_dianpl_nums_type45).setVisibility(View.GONE)
                    if (item.dynamicTime!=null){
                        helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"进行了直播")
                    }else{
                        helper.setText(R.id.tv_dt_commentCreated,"进行了直播")
                    }
                }
                6->{
                    //讨论 列表
                    ll_type12.setVisibility(View.GONE)
                    ll_type3.setVisibility(View.VISIBLE)
                    ll_type45.setVisibility(View.GONE)
                    // Discussions lay out their images exactly like published articles, using the
                    // same views in ll_type3.
                    var rl_img_more = helper.getView<RelativeLayout>(R.id.rl_img_more)
                    var ll_img = helper.getView<LinearLayout>(R.id.ll_img)
                    var iv1 = helper.getView<ImageView>(R.id.iv1)
                    var iv2 = helper.getView<ImageView>(R.id.iv2)
                    var iv3 = helper.getView<ImageView>(R.id.iv3)
                    var tv_img_more = helper.getView<TextView>(R.id.tv_img_more)
                    if (item.metaMap.imageList != null && item.metaMap.imageList.size >0){
                        ll_img.setVisibility(View.VISIBLE)
                        rl_img_more.setVisibility(View.GONE)
                        if (item.metaMap.imageList.size==1){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.INVISIBLE)
                            iv3.setVisibility(View.INVISIBLE)
                        }else if (item.metaMap.imageList.size==2){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.INVISIBLE)
                        }else if (item.metaMap.imageList.size==3){
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            Glide.with(mContext).load(item.metaMap.imageList[2]).into(iv3)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.VISIBLE)
                        }else if (item.metaMap.imageList.size>3){
                            rl_img_more.setVisibility(View.VISIBLE)
                            tv_img_more.setText("+"+(item.metaMap.imageList.size-3).toString())
                            Glide.with(mContext).load(item.metaMap.imageList[0]).into(iv1)
                            Glide.with(mContext).load(item.metaMap.imageList[1]).into(iv2)
                            Glide.with(mContext).load(item.metaMap.imageList[2]).into(iv3)
                            iv1.setVisibility(View.VISIBLE)
                            iv2.setVisibility(View.VISIBLE)
                            iv3.setVisibility(View.VISIBLE)
                        }
                    }else{
                        ll_img.setVisibility(View.GONE)
                        iv1.setVisibility(View.INVISIBLE)
                        iv2.setVisibility(View.INVISIBLE)
                        iv3.setVisibility(View.INVISIBLE)
                    }
                    if (item.metaMap.commentsNum!=null){
                        helper.setText(R.id.tv_pl_nums,item.metaMap.commentsNum+"人评论")
                    }else{
                        helper.setText(R.id.tv_pl_nums,"0人评论")
                    }
                    if (item.metaMap.pageView!=null){
                        helper.setText(R.id.tv_see_nums,item.metaMap.pageView+"人看过")
                    }else{
                        helper.setText(R.id.tv_see_nums,"0人看过")
                    }
                    // A discussion has no separate title, so its raw content text is placed in the
                    // title view instead of being parsed as HTML.
                    helper.setText(R.id.tv_commenttitle,""+item.metaMap.content)
                    // The body view is hidden because the content already appears in the title
                    // view; the article branch turns it back on.
                    helper.getView<TextView>(R.id.tv_content).setVisibility(View.GONE)
                    if (item.dynamicTime!=null){
                        // As in the other branches, the dateDiff result is placed in front of the
                        // label only when dynamicTime is not null.
                        helper.setText(R.id.tv_dt_commentCreated,dateDiff(item.dynamicTime,YYYYMMDDHHMMSS(),"yyyy-MM-dd HH:mm:ss")+"发布了讨论")
                    }else{
                        helper.setText(R.id.tv_dt_commentCreated,"发布了讨论")
                    }
                }
            }
        }catch (e:Exception){
            // Any exception thrown while binding is logged and swallowed, so the row stays with
            // whatever was set before the failure instead of crashing the list.
            Log.e("动态", "convert: 动态"+e )
        }
    }

}
