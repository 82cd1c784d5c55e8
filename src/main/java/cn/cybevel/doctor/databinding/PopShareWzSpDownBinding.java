/*
 * Binds R.layout.pop_share_wz_sp_down: a RelativeLayout root, the rlQuxiaoShare container and
 * eight TextViews, among them tvDel, tvJb, tvWechat and tvWechatfriend. bind resolves the nine ids
 * one by one in the order the fields are declared and returns a binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first absent id. Either inflate
 * overload produces the root and passes it straight to bind.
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

public final class PopShareWzSpDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlQuxiaoShare;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final TextView tvJb;

  @NonNull
  public final TextView tvQuxiaoShare;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatfriend;

  /**
   * Eight parameters share the TextView type, so the compiler cannot catch a misordered argument;
   * bind must pass them in this exact order.
   */
  private PopShareWzSpDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlQuxiaoShare, @NonNull TextView tvBj, @NonNull TextView tvDel,
      @NonNull TextView tvFz, @NonNull TextView tvJb, @NonNull TextView tvQuxiaoShare,
      @NonNull TextView tvSc, @NonNull TextView tvWechat, @NonNull TextView tvWechatfriend) {
    this.rootView = rootView;
    this.rlQuxiaoShare = rlQuxiaoShare;
    this.tvBj = tvBj;
    this.tvDel = tvDel;
    this.tvFz = tvFz;
    this.tvJb = tvJb;
    this.tvQuxiaoShare = tvQuxiaoShare;
    this.tvSc = tvSc;
    this.tvWechat = tvWechat;
    this.tvWechatfriend = tvWechatfriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareWzSpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareWzSpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the returned view; true would return parent, which bind cannot use as
    // this layout's root.
    View root = inflater.inflate(R.layout.pop_share_wz_sp_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareWzSpDownBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Lookups stop at the first null: if tv_fz is absent, tv_jb through tv_wechatfriend are
      // never searched.
      id = R.id.rl_quxiao_share;
      RelativeLayout rlQuxiaoShare = rootView.findViewById(id);
      if (rlQuxiaoShare == null) {
        break missingId;
      }

      id = R.id.tv_bj;
      TextView tvBj = rootView.findViewById(id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = rootView.findViewById(id);
      if (tvFz == null) {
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

      id = R.id.tv_sc;
      TextView tvSc = rootView.findViewById(id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechatfriend;
      TextView tvWechatfriend = rootView.findViewById(id);
      if (tvWechatfriend == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all nine lookups, so a wrong root type surfaces only
      // once every child exists.
      return new PopShareWzSpDownBinding((RelativeLayout) rootView, rlQuxiaoShare, tvBj, tvDel,
          tvFz, tvJb, tvQuxiaoShare, tvSc, tvWechat, tvWechatfriend);
    }
    // id holds whichever R.id value was assigned last before the break, for example R.id.tv_sc
    // when only tv_sc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
