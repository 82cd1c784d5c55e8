/*
 * Holds typed references to every child view of the item_sp_comment_page layout so callers can
 * fill them without repeated lookups. An instance comes either from inflate, which inflates the
 * layout and then hands its root to bind, or from bind on a view inflated elsewhere. bind resolves
 * each child ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. A returned binding therefore always has all twelve child fields set, and its root is
 * always a LinearLayout.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSpCommentPageBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while the child views are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivSandian;

  @NonNull
  public final LinearLayout ll1;

  /**
   * bind only finds this RecyclerView and attaches no adapter or layout manager, so the caller has
   * to set both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerHuifu;

  @NonNull
  public final TextView tvCommentCreated;

  @NonNull
  public final TextView tvLou;

  @NonNull
  public final TextView tvLouTime;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final View viewFgx;

  private ItemSpCommentPageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPhoto,
      @NonNull ImageView ivSandian, @NonNull LinearLayout ll1, @NonNull RecyclerView recyclerHuifu,
      @NonNull TextView tvCommentCreated, @NonNull TextView tvLou, @NonNull TextView tvLouTime,
      @NonNull TextView tvPl, @NonNull TextView tvTag, @NonNull TextView tvUserNickname,
      @NonNull TextView tvZan, @NonNull View viewFgx) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivSandian = ivSandian;
    this.ll1 = ll1;
    this.recyclerHuifu = recyclerHuifu;
    this.tvCommentCreated = tvCommentCreated;
    this.tvLou = tvLou;
    this.tvLouTime = tvLouTime;
    this.tvPl = tvPl;
    this.tvTag = tvTag;
    this.tvUserNickname = tvUserNickname;
    this.tvZan = tvZan;
    this.viewFgx = viewFgx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // without adding it; adding happens below only when asked.
    View root = inflater.inflate(R.layout.item_sp_comment_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpCommentPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_photo;
      CircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sandian;
      ImageView ivSandian = rootView.findViewById(id);
      if (ivSandian == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.recycler_huifu;
      RecyclerView recyclerHuifu = rootView.findViewById(id);
      if (recyclerHuifu == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = rootView.findViewById(id);
      if (tvCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_lou;
      TextView tvLou = rootView.findViewById(id);
      if (tvLou == null) {
        break missingId;
      }

      id = R.id.tv_lou_time;
      TextView tvLouTime = rootView.findViewById(id);
      if (tvLouTime == null) {
        break missingId;
      }

      id = R.id.tv_pl;
      TextView tvPl = rootView.findViewById(id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_fgx;
      View viewFgx = rootView.findViewById(id);
      if (viewFgx == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, and it throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new ItemSpCommentPageBinding((LinearLayout) rootView, imgPhoto, ivSandian, ll1,
          recyclerHuifu, tvCommentCreated, tvLou, tvLouTime, tvPl, tvTag, tvUserNickname, tvZan,
          viewFgx);
    }
    // Example: if img_photo is found but iv_sandian is not, id equals R.id.iv_sandian and the
    // message ends with the resource name in package:type/entry form, such as id/iv_sandian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
