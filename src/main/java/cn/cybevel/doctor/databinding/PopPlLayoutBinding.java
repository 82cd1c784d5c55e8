/*
 * Maps R.layout.pop_pl_layout to a RelativeLayout root plus rlQuxiaoShare, tvDel, tvJb and
 * tvQuxiaoShare. bind checks those four ids in order and constructs the binding only when all are
 * present. The inflate overloads just produce the root view for it, optionally added to a parent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopPlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlQuxiaoShare;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvQuxiaoShare;

  /**
   * Private, so the all-present rule enforced in bind cannot be bypassed.
   */
  private PopPlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlQuxiaoShare, @NonNull TextView tvDel, @NonNull TextView tvJb,
      @NonNull TextView tvQuxiaoShare) {
    this.rootView = rootView;
    this.rlQuxiaoShare = rlQuxiaoShare;
    this.tvDel = tvDel;
    this.tvJb = tvJb;
    this.tvQuxiaoShare = tvQuxiaoShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; LayoutInflater then inflates without generating LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.pop_pl_layout, parent, false);
    // Adding after inflation, instead of passing true above, keeps root as the layout's own top
    // view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rl_quxiao_share;
      RelativeLayout rlQuxiaoShare = rootView.findViewById(id);
      if (rlQuxiaoShare == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_jb;
      TextView tvJb = rootView.findViewById(id);
      if (tvJb == null) {
        break missingId;
      }

      id = R.id.tv_quxiao_share;
      TextView tvQuxiaoShare = rootView.findViewById(id);
      if (tvQuxiaoShare == null) {
        break missingId;
      }

      return new PopPlLayoutBinding((RelativeLayout) rootView, rlQuxiaoShare, tvDel, tvJb,
          tvQuxiaoShare);
    }
    // Example: rl_quxiao_share present but tv_del absent leaves id at R.id.tv_del, so tv_jb and
    // tv_quxiao_share are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
