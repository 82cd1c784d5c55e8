/*
 * Maps the item_sppl_layout layout onto eleven public final view fields, with a LinearLayout as
 * the root. inflate builds the view tree and always delegates to bind. bind looks up each child in
 * declaration order and either returns a complete binding or throws for the first missing ID. No
 * lookup result is cached anywhere, so each call to bind searches the tree again.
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
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSpplLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this field is always the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivSandianHuifu;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvCommentCreated;

  @NonNull
  public final TextView tvLouTime;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagHuifui;

  @NonNull
  public final TextView tvTagHuifuiUsername;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvZan;

  /**
   * Only bind calls this constructor, and it passes views whose lookups it has already checked, so
   * no field can end up null.
   */
  private ItemSpplLayoutBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPhoto,
      @NonNull ImageView ivSandianHuifu, @NonNull LinearLayout ll1,
      @NonNull TextView tvCommentCreated, @NonNull TextView tvLouTime, @NonNull TextView tvPl,
      @NonNull TextView tvTag, @NonNull TextView tvTagHuifui,
      @NonNull TextView tvTagHuifuiUsername, @NonNull TextView tvUserNickname,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivSandianHuifu = ivSandianHuifu;
    this.ll1 = ll1;
    this.tvCommentCreated = tvCommentCreated;
    this.tvLouTime = tvLouTime;
    this.tvPl = tvPl;
    this.tvTag = tvTag;
    this.tvTagHuifui = tvTagHuifui;
    this.tvTagHuifuiUsername = tvTagHuifuiUsername;
    this.tvUserNickname = tvUserNickname;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpplLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without parent-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpplLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false on purpose, so that attaching stays under
    // the check below and bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_sppl_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpplLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_photo;
      CircleImageView imgPhoto = rootView.findViewById(id);
      // Breaking out of the labelled block skips the constructor call and falls through to the
      // error path with id still set.
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sandian_huifu;
      ImageView ivSandianHuifu = rootView.findViewById(id);
      if (ivSandianHuifu == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = rootView.findViewById(id);
      if (tvCommentCreated == null) {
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

      id = R.id.tv_tag_huifui;
      TextView tvTagHuifui = rootView.findViewById(id);
      if (tvTagHuifui == null) {
        break missingId;
      }

      id = R.id.tv_tag_huifui_username;
      TextView tvTagHuifuiUsername = rootView.findViewById(id);
      if (tvTagHuifuiUsername == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSpplLayoutBinding((LinearLayout) rootView, imgPhoto, ivSandianHuifu, ll1,
          tvCommentCreated, tvLouTime, tvPl, tvTag, tvTagHuifui, tvTagHuifuiUsername, tvUserNickname,
          tvZan);
    }
    // Example: if the first seven views are found but tv_tag_huifui is not, id is
    // R.id.tv_tag_huifui, the remaining lookups never run, and the exception names tv_tag_huifui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
