/*
 * Binds a layout with no named children, so the binding only carries its LinearLayout root.
 * inflate builds the tree and bind wraps it.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStartPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind then casts, rather than the parent.
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, a null argument would otherwise pass through
    // the cast silently and produce a binding with a null root; this check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStartPageBinding((LinearLayout) rootView);
  }
}
