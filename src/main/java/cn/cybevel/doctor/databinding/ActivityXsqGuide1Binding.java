/*
 * Binds the first guide screen: a RelativeLayout root with two Buttons and a TextView, exposed as
 * btnNext1, btnQx1 and tvGuide1. inflate creates the tree and passes it to bind. bind looks up
 * each child in order and returns a binding only when all three are present, otherwise it throws
 * with the first missing id's resource name.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityXsqGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext1;

  @NonNull
  public final Button btnQx1;

  @NonNull
  public final TextView tvGuide1;

  /**
   * Private, and reached only from bind after all three lookups pass, so none of the public fields
   * can be null.
   */
  private ActivityXsqGuide1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext1,
      @NonNull Button btnQx1, @NonNull TextView tvGuide1) {
    this.rootView = rootView;
    this.btnNext1 = btnNext1;
    this.btnQx1 = btnQx1;
    this.tvGuide1 = tvGuide1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsqGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsqGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, so bind searches and
    // casts the right view. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_xsq_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsqGuide1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookup order decides what is reported. For example, if btn_qx1 and tv_guide1 are both
    // missing, the break occurs with id set to R.id.btn_qx1, and that is the name in the message.
    missingId: {
      id = R.id.btn_next1;
      Button btnNext1 = rootView.findViewById(id);
      if (btnNext1 == null) {
        break missingId;
      }

      id = R.id.btn_qx1;
      Button btnQx1 = rootView.findViewById(id);
      if (btnQx1 == null) {
        break missingId;
      }

      id = R.id.tv_guide1;
      TextView tvGuide1 = rootView.findViewById(id);
      if (tvGuide1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityXsqGuide1Binding((RelativeLayout) rootView, btnNext1, btnQx1, tvGuide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
