/*
 * Wraps the activity_xsq_guide5 layout: a RelativeLayout root with two Buttons, an ImageView and a
 * TextView, each resolved once by bind. The inflate overloads only create the tree and delegate,
 * so bind is the single place where missing or mistyped views surface.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityXsqGuide5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext5;

  @NonNull
  public final Button btnQx5;

  @NonNull
  public final ImageView ivWenzi5;

  @NonNull
  public final TextView tvGuide5;

  private ActivityXsqGuide5Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext5,
      @NonNull Button btnQx5, @NonNull ImageView ivWenzi5, @NonNull TextView tvGuide5) {
    this.rootView = rootView;
    this.btnNext5 = btnNext5;
    this.btnQx5 = btnQx5;
    this.ivWenzi5 = ivWenzi5;
    this.tvGuide5 = tvGuide5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsqGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView separately keeps bind working on the
   * inflated root in both cases; attaching through the inflater would return parent instead.
   */
  @NonNull
  public static ActivityXsqGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xsq_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsqGuide5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Falling off its end is impossible because the final
    // statement returns, so the code after the block runs only after a failed lookup.
    missingId: {
      id = R.id.btn_next5;
      Button btnNext5 = (Button) rootView.findViewById(id);
      if (btnNext5 == null) {
        break missingId;
      }

      id = R.id.btn_qx5;
      Button btnQx5 = (Button) rootView.findViewById(id);
      if (btnQx5 == null) {
        break missingId;
      }

      id = R.id.iv_wenzi5;
      ImageView ivWenzi5 = (ImageView) rootView.findViewById(id);
      if (ivWenzi5 == null) {
        break missingId;
      }

      id = R.id.tv_guide5;
      TextView tvGuide5 = (TextView) rootView.findViewById(id);
      if (tvGuide5 == null) {
        break missingId;
      }

      // All four children were non-null at this point, which makes the fields' NonNull annotations
      // hold. The root cast still fails with ClassCastException if activity_xsq_guide5 has a
      // different root type.
      return new ActivityXsqGuide5Binding((RelativeLayout) rootView, btnNext5, btnQx5, ivWenzi5,
          tvGuide5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
