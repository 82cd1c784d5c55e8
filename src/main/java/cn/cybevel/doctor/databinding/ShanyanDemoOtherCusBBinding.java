/*
 * Gives typed access to the shanyan_demo_other_cus_b layout: two TextViews, shanyanDemoTv1 and
 * shanyanDemoTv2, under a RelativeLayout root. The inflate overloads create the tree and then call
 * bind, and bind also works on an existing tree. bind fails with a NullPointerException naming the
 * first of the two ids it cannot find.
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

public final class ShanyanDemoOtherCusBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shanyanDemoTv1;

  @NonNull
  public final TextView shanyanDemoTv2;

  private ShanyanDemoOtherCusBBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shanyanDemoTv1, @NonNull TextView shanyanDemoTv2) {
    this.rootView = rootView;
    this.shanyanDemoTv1 = shanyanDemoTv1;
    this.shanyanDemoTv2 = shanyanDemoTv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoOtherCusBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanDemoOtherCusBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use parent's layout parameters
    // without attaching; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.shanyan_demo_other_cus_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanDemoOtherCusBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // shanyan_demo_tv1 is checked before shanyan_demo_tv2, so if both are missing the message
    // names only shanyan_demo_tv1.
    missingId: {
      id = R.id.shanyan_demo_tv1;
      TextView shanyanDemoTv1 = rootView.findViewById(id);
      if (shanyanDemoTv1 == null) {
        break missingId;
      }

      id = R.id.shanyan_demo_tv2;
      TextView shanyanDemoTv2 = rootView.findViewById(id);
      if (shanyanDemoTv2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after both
      // TextViews were found.
      return new ShanyanDemoOtherCusBBinding((RelativeLayout) rootView, shanyanDemoTv1,
          shanyanDemoTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
