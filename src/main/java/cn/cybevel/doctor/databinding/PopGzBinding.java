/*
 * Gives typed access to R.layout.pop_gz: a RelativeLayout root, the rlQuxiao container and the
 * tvQueding and tvQuxiao texts. Instances come only from bind, reached directly or through either
 * inflate overload. Each holds the same view objects found in the tree, in final fields.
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

public final class PopGzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; if the view with id rl_quxiao is another class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlQuxiao;

  @NonNull
  public final TextView tvQueding;

  @NonNull
  public final TextView tvQuxiao;

  private PopGzBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlQuxiao,
      @NonNull TextView tvQueding, @NonNull TextView tvQuxiao) {
    this.rootView = rootView;
    this.rlQuxiao = rlQuxiao;
    this.tvQueding = tvQueding;
    this.tvQuxiao = tvQuxiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGzBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGzBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rl_quxiao;
      RelativeLayout rlQuxiao = rootView.findViewById(id);
      if (rlQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_queding;
      TextView tvQueding = rootView.findViewById(id);
      if (tvQueding == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would be.
      return new PopGzBinding((RelativeLayout) rootView, rlQuxiao, tvQueding, tvQuxiao);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
