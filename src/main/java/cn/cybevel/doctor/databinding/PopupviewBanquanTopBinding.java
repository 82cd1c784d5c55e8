/*
 * Binds the popupview_banquan_top layout with the same field set and lookup order as the
 * popupview_banquan_shiping binding: eight views found by ID plus the LinearLayout root, which is
 * also exposed as character. The inflate overloads create the tree and pass it to bind. bind
 * either returns a binding with every field filled or throws with the name of the first ID it
 * could not find.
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

public final class PopupviewBanquanTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself, so it needs no ID and is always the same object as getRoot.
   */
  @NonNull
  public final LinearLayout character;

  @NonNull
  public final ImageView ivDj;

  @NonNull
  public final ImageView ivYc;

  @NonNull
  public final ImageView ivZz;

  @NonNull
  public final LinearLayout llDujia;

  @NonNull
  public final LinearLayout llYuanchuang;

  @NonNull
  public final LinearLayout llZhuanzai;

  @NonNull
  public final TextView tvAddbanquan;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after each of
   * the eight views has been found.
   */
  private PopupviewBanquanTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout character,
      @NonNull ImageView ivDj, @NonNull ImageView ivYc, @NonNull ImageView ivZz,
      @NonNull LinearLayout llDujia, @NonNull LinearLayout llYuanchuang,
      @NonNull LinearLayout llZhuanzai, @NonNull TextView tvAddbanquan, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.character = character;
    this.ivDj = ivDj;
    this.ivYc = ivYc;
    this.ivZz = ivZz;
    this.llDujia = llDujia;
    this.llYuanchuang = llYuanchuang;
    this.llZhuanzai = llZhuanzai;
    this.tvAddbanquan = tvAddbanquan;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewBanquanTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewBanquanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflating and attaching stay separate; the parent still decides
    // the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupview_banquan_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewBanquanTopBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the rest of the block, including the return, and lands on the
    // throw with id still set to the ID that was not found; for instance, a layout without tv_send
    // passes seven checks and then reports tv_send.
    missingId: {
      id = R.id.iv_dj;
      ImageView ivDj = rootView.findViewById(id);
      if (ivDj == null) {
        break missingId;
      }

      id = R.id.iv_yc;
      ImageView ivYc = rootView.findViewById(id);
      if (ivYc == null) {
        break missingId;
      }

      id = R.id.iv_zz;
      ImageView ivZz = rootView.findViewById(id);
      if (ivZz == null) {
        break missingId;
      }

      id = R.id.ll_dujia;
      LinearLayout llDujia = rootView.findViewById(id);
      if (llDujia == null) {
        break missingId;
      }

      id = R.id.ll_yuanchuang;
      LinearLayout llYuanchuang = rootView.findViewById(id);
      if (llYuanchuang == null) {
        break missingId;
      }

      id = R.id.ll_zhuanzai;
      LinearLayout llZhuanzai = rootView.findViewById(id);
      if (llZhuanzai == null) {
        break missingId;
      }

      id = R.id.tv_addbanquan;
      TextView tvAddbanquan = rootView.findViewById(id);
      if (tvAddbanquan == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // No search is needed because the root itself serves as character; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout character = (LinearLayout) rootView;

      return new PopupviewBanquanTopBinding((LinearLayout) rootView, character, ivDj, ivYc, ivZz,
          llDujia, llYuanchuang, llZhuanzai, tvAddbanquan, tvSend);
    }
    // The numeric ID becomes a readable resource name here; getResourceName throws
    // Resources.NotFoundException if it cannot resolve the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
