/*
 * Binds the activity_ren_zheng_message_page layout, a LinearLayout root holding two LinearLayouts
 * and one TextView that are looked up by id. inflate creates the tree, attaches it if asked, then
 * calls bind. bind checks ll_smxx, ll_zyrz and tv_shimingrengheng in that order and throws a
 * NullPointerException for the first one missing. The root itself is reachable only through
 * getRoot.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityRenZhengMessagePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSmxx;

  @NonNull
  public final LinearLayout llZyrz;

  @NonNull
  public final TextView tvShimingrengheng;

  private ActivityRenZhengMessagePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSmxx, @NonNull LinearLayout llZyrz,
      @NonNull TextView tvShimingrengheng) {
    this.rootView = rootView;
    this.llSmxx = llSmxx;
    this.llZyrz = llZyrz;
    this.tvShimingrengheng = tvShimingrengheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenZhengMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater. The attach is a separate addView call, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityRenZhengMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ren_zheng_message_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenZhengMessagePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_smxx;
      LinearLayout llSmxx = rootView.findViewById(id);
      if (llSmxx == null) {
        break missingId;
      }

      id = R.id.ll_zyrz;
      LinearLayout llZyrz = rootView.findViewById(id);
      if (llZyrz == null) {
        break missingId;
      }

      // Reached only when both LinearLayouts were found, so a missing tv_shimingrengheng is
      // reported only if ll_smxx and ll_zyrz both exist.
      id = R.id.tv_shimingrengheng;
      TextView tvShimingrengheng = rootView.findViewById(id);
      if (tvShimingrengheng == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a wrong root type
      // shows up as ClassCastException.
      return new ActivityRenZhengMessagePageBinding((LinearLayout) rootView, llSmxx, llZyrz,
          tvShimingrengheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
