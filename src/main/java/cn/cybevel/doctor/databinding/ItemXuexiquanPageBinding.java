/*
 * Wraps the view tree inflated from R.layout.item_xuexiquan_page and exposes its root card plus 21
 * views found by ID as final fields, so callers reach them without repeated searches. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each child by ID in field
 * order and builds the binding through the private constructor. A binding is produced only when
 * every lookup finds a view; otherwise bind throws, naming the first ID it could not find. No
 * field changes after construction.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.zyp.cardview.YcCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are made only by bind, so every field is set once and is non-null when a caller sees
 * it.
 */
public final class ItemXuexiquanPageBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as cardview.
   */
  @NonNull
  private final YcCardView rootView;

  /**
   * Not looked up by ID: bind takes it from the root itself, so this field and getRoot return the
   * same card.
   */
  @NonNull
  public final YcCardView cardview;

  @NonNull
  public final FrameLayout flIv3;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivDing;

  @NonNull
  public final ImageView ivJinribidu;

  @NonNull
  public final ImageView ivTuijian;

  @NonNull
  public final ImageView ivYoujiangwenda;

  @NonNull
  public final LinearLayout llGuanzhu;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llXuexiquan;

  @NonNull
  public final RelativeLayout rlImgMore;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCreated;

  @NonNull
  public final TextView tvCommenttitle;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvImgMore;

  @NonNull
  public final TextView tvPlNums;

  @NonNull
  public final TextView tvSeeNums;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private, so the only way to build a binding is through bind, which checks each view before
   * passing it here; the root arrives twice, as rootView and as cardview.
   */
  private ItemXuexiquanPageBinding(@NonNull YcCardView rootView, @NonNull YcCardView cardview,
      @NonNull FrameLayout flIv3, @NonNull CircleImageView imgPhoto, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivDing,
      @NonNull ImageView ivJinribidu, @NonNull ImageView ivTuijian,
      @NonNull ImageView ivYoujiangwenda, @NonNull LinearLayout llGuanzhu,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llXuexiquan,
      @NonNull RelativeLayout rlImgMore, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentCreated, @NonNull TextView tvCommenttitle,
      @NonNull TextView tvFollowed, @NonNull TextView tvImgMore, @NonNull TextView tvPlNums,
      @NonNull TextView tvSeeNums, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.flIv3 = flIv3;
    this.imgPhoto = imgPhoto;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDing = ivDing;
    this.ivJinribidu = ivJinribidu;
    this.ivTuijian = ivTuijian;
    this.ivYoujiangwenda = ivYoujiangwenda;
    this.llGuanzhu = llGuanzhu;
    this.llImg = llImg;
    this.llXuexiquan = llXuexiquan;
    this.rlImgMore = rlImgMore;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCreated = tvCommentCreated;
    this.tvCommenttitle = tvCommenttitle;
    this.tvFollowed = tvFollowed;
    this.tvImgMore = tvImgMore;
    this.tvPlNums = tvPlNums;
    this.tvSeeNums = tvSeeNums;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXuexiquanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXuexiquanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attachToRoot is false, so the
    // layout's own root comes back; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_xuexiquan_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXuexiquanPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a YcCardView fails here with
      // ClassCastException, ahead of any missing-ID check.
      YcCardView cardview = (YcCardView) rootView;

      id = R.id.fl_iv3;
      // Because findViewById is generic, its result is cast to the local's type at this
      // assignment, so a view of an unrelated class under this ID throws ClassCastException
      // instead of reaching the null check.
      FrameLayout flIv3 = rootView.findViewById(id);
      if (flIv3 == null) {
        break missingId;
      }

      id = R.id.img_photo;
      CircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      ImageView ivDing = rootView.findViewById(id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_jinribidu;
      ImageView ivJinribidu = rootView.findViewById(id);
      if (ivJinribidu == null) {
        break missingId;
      }

      id = R.id.iv_tuijian;
      ImageView ivTuijian = rootView.findViewById(id);
      if (ivTuijian == null) {
        break missingId;
      }

      id = R.id.iv_youjiangwenda;
      ImageView ivYoujiangwenda = rootView.findViewById(id);
      if (ivYoujiangwenda == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu;
      LinearLayout llGuanzhu = rootView.findViewById(id);
      if (llGuanzhu == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_xuexiquan;
      LinearLayout llXuexiquan = rootView.findViewById(id);
      if (llXuexiquan == null) {
        break missingId;
      }

      id = R.id.rl_img_more;
      RelativeLayout rlImgMore = rootView.findViewById(id);
      if (rlImgMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = rootView.findViewById(id);
      if (tvCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_commenttitle;
      TextView tvCommenttitle = rootView.findViewById(id);
      if (tvCommenttitle == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_img_more;
      TextView tvImgMore = rootView.findViewById(id);
      if (tvImgMore == null) {
        break missingId;
      }

      id = R.id.tv_pl_nums;
      TextView tvPlNums = rootView.findViewById(id);
      if (tvPlNums == null) {
        break missingId;
      }

      id = R.id.tv_see_nums;
      TextView tvSeeNums = rootView.findViewById(id);
      if (tvSeeNums == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only after all 21 lookups found a view; every break skips this line and lands on
      // the error path below.
      return new ItemXuexiquanPageBinding((YcCardView) rootView, cardview, flIv3, imgPhoto, iv1,
          iv2, iv3, ivDing, ivJinribidu, ivTuijian, ivYoujiangwenda, llGuanzhu, llImg, llXuexiquan,
          rlImgMore, tvCommentContent, tvCommentCreated, tvCommenttitle, tvFollowed, tvImgMore,
          tvPlNums, tvSeeNums, tvUserNickname);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry name. For example, if tv_pl_nums were absent, the earlier lookups
    // would pass, id would hold R.id.tv_pl_nums, and the message would end with id/tv_pl_nums.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked NullPointerException with this message instead of a binding
    // that holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
