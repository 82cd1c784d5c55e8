/*
 * Binds the second guide screen: a RelativeLayout root with two Buttons, a LinearLayout and a
 * TextView, each exposed as a public final field. The inflate overloads build the tree and call
 * bind. bind searches for the four children in a fixed order and either returns a complete binding
 * or throws on the first absent id. A binding holds only references into its view tree and has no
 * other state.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityXsqGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext2;

  @NonNull
  public final Button btnQx2;

  /**
   * llBtn2 is a LinearLayout that bind looks up on its own; changing its type in the layout breaks
   * the assignment there.
   */
  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final TextView tvWenzhang;

  private ActivityXsqGuide2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext2,
      @NonNull Button btnQx2, @NonNull LinearLayout llBtn2, @NonNull TextView tvWenzhang) {
    this.rootView = rootView;
    this.btnNext2 = btnNext2;
    this.btnQx2 = btnQx2;
    this.llBtn2 = llBtn2;
    this.tvWenzhang = tvWenzhang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsqGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container. Use the
    // three-argument form to inflate against the view that will hold it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsqGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; true would return the parent and send the
    // wrong view to bind.
    View root = inflater.inflate(R.layout.activity_xsq_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsqGuide2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The sequence btn_next2, btn_qx2, ll_btn2, tv_wenzhang fixes which id is reported. If ll_btn2
    // and tv_wenzhang are both missing, id is R.id.ll_btn2 at the break.
    missingId: {
      id = R.id.btn_next2;
      Button btnNext2 = rootView.findViewById(id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.btn_qx2;
      Button btnQx2 = rootView.findViewById(id);
      if (btnQx2 == null) {
        break missingId;
      }

      id = R.id.ll_btn2;
      LinearLayout llBtn2 = rootView.findViewById(id);
      if (llBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_wenzhang;
      TextView tvWenzhang = rootView.findViewById(id);
      if (tvWenzhang == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityXsqGuide2Binding((RelativeLayout) rootView, btnNext2, btnQx2, llBtn2,
          tvWenzhang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
