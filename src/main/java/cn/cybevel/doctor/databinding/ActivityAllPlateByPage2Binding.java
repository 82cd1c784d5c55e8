/*
 * Binds activity_all_plate_by_page2, whose LinearLayout root must contain the RecyclerView
 * recycler_plate_type and the NoScrollViewPager vp_plate. bind returns the holder once both are
 * found, and otherwise throws naming the missing ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.NoScrollViewPager;

public final class ActivityAllPlateByPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerPlateType;

  @NonNull
  public final NoScrollViewPager vpPlate;

  private ActivityAllPlateByPage2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPlateType, @NonNull NoScrollViewPager vpPlate) {
    this.rootView = rootView;
    this.recyclerPlateType = recyclerPlateType;
    this.vpPlate = vpPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlateByPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlateByPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false and attaching is done below instead, so the layout
    // root is bound either way.
    View root = inflater.inflate(R.layout.activity_all_plate_by_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlateByPage2Binding bind(@NonNull View rootView) {
    int id;
    // Break target: leaving early skips construction and falls through to the error with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.recycler_plate_type;
      RecyclerView recyclerPlateType = rootView.findViewById(id);
      if (recyclerPlateType == null) {
        break missingId;
      }

      id = R.id.vp_plate;
      NoScrollViewPager vpPlate = rootView.findViewById(id);
      if (vpPlate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type raises
      // ClassCastException here.
      return new ActivityAllPlateByPage2Binding((LinearLayout) rootView, recyclerPlateType,
          vpPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
