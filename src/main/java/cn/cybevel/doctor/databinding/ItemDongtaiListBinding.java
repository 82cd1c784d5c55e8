/*
 * Holds typed references to the 29 child views of one list-row layout plus its LinearLayout root.
 * A caller obtains an instance only through inflate or bind. Bind looks up every child by id in
 * field order and fails fast with a NullPointerException naming the first id that is absent. Views
 * for every suffix group (Type12, Type3, Type45, WzSp) sit in the one inflated layout at the same
 * time. All of them must exist for binding to succeed, so no field is null whichever ones a caller
 * chooses to fill or show.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders: every field is final, set once by the private constructor, and
 * the constructor is called only from bind.
 */
public final class ItemDongtaiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIv3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final CircleImageView ivDtPhoto;

  @NonNull
  public final ImageView ivFmWzSp;

  @NonNull
  public final ImageView ivType45;

  /**
   * llImg, llKapian, llType12, llType3 and llType45 are containers. Code that fills the row can
   * reach their children through these fields or through the individual views below.
   */
  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llKapian;

  @NonNull
  public final LinearLayout llType12;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final LinearLayout llType45;

  @NonNull
  public final RelativeLayout rlImgMore;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommenttitle;

  @NonNull
  public final TextView tvCommenttitleType45;

  @NonNull
  public final TextView tvDianplNumsType45;

  @NonNull
  public final TextView tvDtCommentCreated;

  @NonNull
  public final TextView tvDtName;

  @NonNull
  public final TextView tvImgMore;

  @NonNull
  public final TextView tvPlNums;

  @NonNull
  public final TextView tvPlNumsType45;

  @NonNull
  public final TextView tvPlNumsWzSp;

  @NonNull
  public final TextView tvPlType12;

  @NonNull
  public final TextView tvSeeNums;

  @NonNull
  public final TextView tvSeeNumsType45;

  @NonNull
  public final TextView tvSeeNumsWzSp;

  @NonNull
  public final TextView tvTitleWzSp;

  @NonNull
  public final TextView tvZuozeiWzSp;

  /**
   * Parameter order must match the argument order in bind. Many neighbouring parameters share the
   * TextView type, so swapping two would still compile but wire the wrong views to the fields.
   */
  private ItemDongtaiListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIv3,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull CircleImageView ivDtPhoto, @NonNull ImageView ivFmWzSp, @NonNull ImageView ivType45,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llKapian, @NonNull LinearLayout llType12,
      @NonNull LinearLayout llType3, @NonNull LinearLayout llType45,
      @NonNull RelativeLayout rlImgMore, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommenttitle, @NonNull TextView tvCommenttitleType45,
      @NonNull TextView tvDianplNumsType45, @NonNull TextView tvDtCommentCreated,
      @NonNull TextView tvDtName, @NonNull TextView tvImgMore, @NonNull TextView tvPlNums,
      @NonNull TextView tvPlNumsType45, @NonNull TextView tvPlNumsWzSp,
      @NonNull TextView tvPlType12, @NonNull TextView tvSeeNums, @NonNull TextView tvSeeNumsType45,
      @NonNull TextView tvSeeNumsWzSp, @NonNull TextView tvTitleWzSp,
      @NonNull TextView tvZuozeiWzSp) {
    this.rootView = rootView;
    this.flIv3 = flIv3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivDtPhoto = ivDtPhoto;
    this.ivFmWzSp = ivFmWzSp;
    this.ivType45 = ivType45;
    this.llImg = llImg;
    this.llKapian = llKapian;
    this.llType12 = llType12;
    this.llType3 = llType3;
    this.llType45 = llType45;
    this.rlImgMore = rlImgMore;
    this.tvCommentContent = tvCommentContent;
    this.tvCommenttitle = tvCommenttitle;
    this.tvCommenttitleType45 = tvCommenttitleType45;
    this.tvDianplNumsType45 = tvDianplNumsType45;
    this.tvDtCommentCreated = tvDtCommentCreated;
    this.tvDtName = tvDtName;
    this.tvImgMore = tvImgMore;
    this.tvPlNums = tvPlNums;
    this.tvPlNumsType45 = tvPlNumsType45;
    this.tvPlNumsWzSp = tvPlNumsWzSp;
    this.tvPlType12 = tvPlType12;
    this.tvSeeNums = tvSeeNums;
    this.tvSeeNumsType45 = tvSeeNumsType45;
    this.tvSeeNumsWzSp = tvSeeNumsWzSp;
    this.tvTitleWzSp = tvTitleWzSp;
    this.tvZuozeiWzSp = tvZuozeiWzSp;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDongtaiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and stays detached,
    // so callers usually attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDongtaiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind always receives the row root. When attachToParent is
    // true, addView attaches it afterwards. A null parent in that case throws NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.item_dongtai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDongtaiListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. That order decides which id is reported when
      // several are missing, because the first failure breaks out at once.
      id = R.id.fl_iv3;
      // findViewById searches the root and its descendants. If an id repeats inside the row, only
      // one of those views is bound.
      FrameLayout flIv3 = rootView.findViewById(id);
      if (flIv3 == null) {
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

      id = R.id.iv_dt_photo;
      // The assignment relies on iv_dt_photo being a CircleImageView in the layout. Another class
      // there fails with ClassCastException rather than taking the missing-id path.
      CircleImageView ivDtPhoto = rootView.findViewById(id);
      if (ivDtPhoto == null) {
        break missingId;
      }

      id = R.id.iv_fm_wz_sp;
      ImageView ivFmWzSp = rootView.findViewById(id);
      if (ivFmWzSp == null) {
        break missingId;
      }

      id = R.id.iv_type45;
      ImageView ivType45 = rootView.findViewById(id);
      if (ivType45 == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_kapian;
      LinearLayout llKapian = rootView.findViewById(id);
      if (llKapian == null) {
        break missingId;
      }

      id = R.id.ll_type12;
      LinearLayout llType12 = rootView.findViewById(id);
      if (llType12 == null) {
        break missingId;
      }

      id = R.id.ll_type3;
      LinearLayout llType3 = rootView.findViewById(id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.ll_type45;
      LinearLayout llType45 = rootView.findViewById(id);
      if (llType45 == null) {
        break missingId;
      }

      id = R.id.rl_img_more;
      RelativeLayout rlImgMore = rootView.findViewById(id);
      if (rlImgMore == null) {
        break missingId;
      }

      // Some ids in this layout mix camelCase and underscores, such as tv_commentContent and
      // tv_dt_commentCreated. They must be referenced exactly as declared in the layout.
      id = R.id.tv_commentContent;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_commenttitle;
      TextView tvCommenttitle = rootView.findViewById(id);
      if (tvCommenttitle == null) {
        break missingId;
      }

      id = R.id.tv_commenttitle_type45;
      TextView tvCommenttitleType45 = rootView.findViewById(id);
      if (tvCommenttitleType45 == null) {
        break missingId;
      }

      id = R.id.tv_dianpl_nums_type45;
      TextView tvDianplNumsType45 = rootView.findViewById(id);
      if (tvDianplNumsType45 == null) {
        break missingId;
      }

      id = R.id.tv_dt_commentCreated;
      TextView tvDtCommentCreated = rootView.findViewById(id);
      if (tvDtCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_dt_name;
      TextView tvDtName = rootView.findViewById(id);
      if (tvDtName == null) {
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

      id = R.id.tv_pl_nums_type45;
      TextView tvPlNumsType45 = rootView.findViewById(id);
      if (tvPlNumsType45 == null) {
        break missingId;
      }

      id = R.id.tv_pl_nums_wz_sp;
      TextView tvPlNumsWzSp = rootView.findViewById(id);
      if (tvPlNumsWzSp == null) {
        break missingId;
      }

      id = R.id.tv_pl_type12;
      TextView tvPlType12 = rootView.findViewById(id);
      if (tvPlType12 == null) {
        break missingId;
      }

      id = R.id.tv_see_nums;
      TextView tvSeeNums = rootView.findViewById(id);
      if (tvSeeNums == null) {
        break missingId;
      }

      id = R.id.tv_see_nums_type45;
      TextView tvSeeNumsType45 = rootView.findViewById(id);
      if (tvSeeNumsType45 == null) {
        break missingId;
      }

      id = R.id.tv_see_nums_wz_sp;
      TextView tvSeeNumsWzSp = rootView.findViewById(id);
      if (tvSeeNumsWzSp == null) {
        break missingId;
      }

      id = R.id.tv_title_wz_sp;
      TextView tvTitleWzSp = rootView.findViewById(id);
      if (tvTitleWzSp == null) {
        break missingId;
      }

      id = R.id.tv_zuozei_wz_sp;
      TextView tvZuozeiWzSp = rootView.findViewById(id);
      if (tvZuozeiWzSp == null) {
        break missingId;
      }

      // The arguments must line up with the constructor parameters one for one. This call is the
      // only place that order is checked, and the compiler cannot catch a swap between two
      // TextViews.
      return new ItemDongtaiListBinding((LinearLayout) rootView, flIv3, iv1, iv2, iv3, ivDtPhoto,
          ivFmWzSp, ivType45, llImg, llKapian, llType12, llType3, llType45, rlImgMore,
          tvCommentContent, tvCommenttitle, tvCommenttitleType45, tvDianplNumsType45,
          tvDtCommentCreated, tvDtName, tvImgMore, tvPlNums, tvPlNumsType45, tvPlNumsWzSp,
          tvPlType12, tvSeeNums, tvSeeNumsType45, tvSeeNumsWzSp, tvTitleWzSp, tvZuozeiWzSp);
    }
    // For example, if every lookup through tv_see_nums_wz_sp succeeds but tv_title_wz_sp fails, id
    // equals R.id.tv_title_wz_sp and the message names it. In that case tv_zuozei_wz_sp is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
