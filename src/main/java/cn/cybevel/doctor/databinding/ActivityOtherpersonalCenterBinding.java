/*
 * Gives typed access to the activity_otherpersonal_center layout, a CoordinatorLayout root with an
 * XTabLayout and a ViewPager. Both inflate overloads pass the inflated root to bind, which finds
 * tablayout_other and then vp_grzx_other. It either builds the instance or throws, naming the
 * first id not found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityOtherpersonalCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XTabLayout tablayoutOther;

  @NonNull
  public final ViewPager vpGrzxOther;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private ActivityOtherpersonalCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XTabLayout tablayoutOther, @NonNull ViewPager vpGrzxOther) {
    this.rootView = rootView;
    this.tablayoutOther = tablayoutOther;
    this.vpGrzxOther = vpGrzxOther;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherpersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherpersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is never asked of the inflater, a given parent only supplies layout
    // params. addView attaches when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_otherpersonal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherpersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tablayout_other is absent, vp_grzx_other is never looked up.
    missingId: {
      id = R.id.tablayout_other;
      XTabLayout tablayoutOther = rootView.findViewById(id);
      if (tablayoutOther == null) {
        break missingId;
      }

      id = R.id.vp_grzx_other;
      ViewPager vpGrzxOther = rootView.findViewById(id);
      if (vpGrzxOther == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityOtherpersonalCenterBinding((CoordinatorLayout) rootView, tablayoutOther,
          vpGrzxOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
