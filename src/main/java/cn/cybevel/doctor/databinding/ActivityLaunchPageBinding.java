/*
 * Binds three image views and a text view under a RelativeLayout root into one object, so callers
 * get them without lookups. inflate builds the tree from its layout and defers to bind, which
 * checks the four ids in declaration order and stops at the first gap. The private constructor
 * runs only when all four are found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityLaunchPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGg1;

  @NonNull
  public final ImageView ivGg2;

  @NonNull
  public final ImageView ivGg3;

  @NonNull
  public final TextView tvDjsStar;

  private ActivityLaunchPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGg1,
      @NonNull ImageView ivGg2, @NonNull ImageView ivGg3, @NonNull TextView tvDjsStar) {
    this.rootView = rootView;
    this.ivGg1 = ivGg1;
    this.ivGg2 = ivGg2;
    this.ivGg3 = ivGg3;
    this.tvDjsStar = tvDjsStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_gg1;
      ImageView ivGg1 = rootView.findViewById(id);
      if (ivGg1 == null) {
        break missingId;
      }

      // Example: if ivGg2 and tvDjsStar were both absent, the break here leaves id on ivGg2, so
      // only that view is named in the exception and the later lookups are skipped.
      id = R.id.iv_gg2;
      ImageView ivGg2 = rootView.findViewById(id);
      if (ivGg2 == null) {
        break missingId;
      }

      id = R.id.iv_gg3;
      ImageView ivGg3 = rootView.findViewById(id);
      if (ivGg3 == null) {
        break missingId;
      }

      id = R.id.tv_djs_star;
      TextView tvDjsStar = rootView.findViewById(id);
      if (tvDjsStar == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree of rootView, so the views may sit at any depth, not
      // only as direct children.
      return new ActivityLaunchPageBinding((RelativeLayout) rootView, ivGg1, ivGg2, ivGg3,
          tvDjsStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
