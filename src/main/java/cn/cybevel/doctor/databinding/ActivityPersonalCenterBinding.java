/*
 * Gives typed access to the activity_personal_center layout: a CoordinatorLayout root holding an
 * XTabLayout and a ViewPager. The inflate overloads hand the inflated root to bind, which resolves
 * tablayout and then vp_grzx. It returns an instance only when both exist, otherwise throwing with
 * the first absent id's name.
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

public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final ViewPager vpGrzx;

  private ActivityPersonalCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XTabLayout tablayout, @NonNull ViewPager vpGrzx) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.vpGrzx = vpGrzx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView does it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tablayout;
      XTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_grzx;
      ViewPager vpGrzx = rootView.findViewById(id);
      if (vpGrzx == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout throws ClassCastException here.
      return new ActivityPersonalCenterBinding((CoordinatorLayout) rootView, tablayout, vpGrzx);
    }
    // id still holds the failed lookup, so with tablayout absent this names tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
