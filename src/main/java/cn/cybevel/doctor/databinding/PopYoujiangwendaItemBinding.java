/*
 * Binds the pop_youjiangwenda_item layout, giving final fields for a RelativeLayout and a TextView
 * found by ID beside the RelativeLayout root. Both inflate overloads finish in bind, which finds
 * the two views in order and either returns a full binding or throws naming the first missing ID.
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

public final class PopYoujiangwendaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDaanBg;

  @NonNull
  public final TextView tvDaanItem;

  private PopYoujiangwendaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDaanBg, @NonNull TextView tvDaanItem) {
    this.rootView = rootView;
    this.rlDaanBg = rlDaanBg;
    this.tvDaanItem = tvDaanItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopYoujiangwendaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopYoujiangwendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params; addView follows only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_youjiangwenda_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopYoujiangwendaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_daan_bg is checked before tv_daan_item, so if both are missing the message names
      // rl_daan_bg.
      id = R.id.rl_daan_bg;
      RelativeLayout rlDaanBg = rootView.findViewById(id);
      if (rlDaanBg == null) {
        break missingId;
      }

      id = R.id.tv_daan_item;
      TextView tvDaanItem = rootView.findViewById(id);
      if (tvDaanItem == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; unlike rlDaanBg, the root is not looked up
      // by ID.
      return new PopYoujiangwendaItemBinding((RelativeLayout) rootView, rlDaanBg, tvDaanItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
