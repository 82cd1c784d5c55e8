/*
 * Binds the popupview_banquan_shiping layout: a LinearLayout root holding three ImageViews, three
 * LinearLayouts and two TextViews, each reached through a final field. Both inflate overloads
 * finish in bind, which searches the tree for the eight IDs in a fixed order and either returns a
 * complete binding or throws naming the first missing one. The root is exposed twice, through
 * getRoot and through character.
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

public final class PopupviewBanquanShipingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind assigns it without any lookup, so it is present whenever the
   * binding exists.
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
   * Called only from bind once all eight lookups have found a view.
   */
  private PopupviewBanquanShipingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout character, @NonNull ImageView ivDj, @NonNull ImageView ivYc,
      @NonNull ImageView ivZz, @NonNull LinearLayout llDujia, @NonNull LinearLayout llYuanchuang,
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
  public static PopupviewBanquanShipingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewBanquanShipingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; the root is attached below only when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.popupview_banquan_shiping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewBanquanShipingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break leaves the ID that failed; for
    // example, if iv_dj and iv_yc exist but iv_zz does not, the message names iv_zz.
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

      // Taken from the root rather than found by ID, so it cannot cause the missing-view error;
      // the cast requires the root to be a LinearLayout.
      LinearLayout character = (LinearLayout) rootView;

      return new PopupviewBanquanShipingBinding((LinearLayout) rootView, character, ivDj, ivYc,
          ivZz, llDujia, llYuanchuang, llZhuanzai, tvAddbanquan, tvSend);
    }
    // Converts the failed ID to its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID it cannot name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
