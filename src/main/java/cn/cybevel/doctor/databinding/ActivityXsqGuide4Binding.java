/*
 * Binds the activity_xsq_guide4 layout, whose root is a RelativeLayout, to six typed fields: two
 * Buttons, an ImageView, two LinearLayouts and a TextView. The path matches the other bindings:
 * inflate builds the tree, bind resolves every id or throws, and the instance only holds the found
 * references.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityXsqGuide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext4;

  @NonNull
  public final Button btnQx4;

  @NonNull
  public final ImageView ivWenzi4;

  @NonNull
  public final LinearLayout llBtn4;

  /**
   * The name starts with rl, but the field and the cast in bind are LinearLayout, so rl_guide4
   * must be a LinearLayout, or a subclass of one, in the layout.
   */
  @NonNull
  public final LinearLayout rlGuide4;

  @NonNull
  public final TextView tv4;

  private ActivityXsqGuide4Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext4,
      @NonNull Button btnQx4, @NonNull ImageView ivWenzi4, @NonNull LinearLayout llBtn4,
      @NonNull LinearLayout rlGuide4, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnNext4 = btnNext4;
    this.btnQx4 = btnQx4;
    this.ivWenzi4 = ivWenzi4;
    this.llBtn4 = llBtn4;
    this.rlGuide4 = rlGuide4;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes from the layout file are not applied until some caller adds it to a
   * parent.
   */
  @NonNull
  public static ActivityXsqGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsqGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xsq_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsqGuide4Binding bind(@NonNull View rootView) {
    int id;
    // There are six lookups in declaration order. The first null one breaks out with id still set
    // to it, so a layout missing both iv_wenzi4 and tv4 reports only iv_wenzi4.
    missingId: {
      id = R.id.btn_next4;
      Button btnNext4 = (Button) rootView.findViewById(id);
      if (btnNext4 == null) {
        break missingId;
      }

      id = R.id.btn_qx4;
      Button btnQx4 = (Button) rootView.findViewById(id);
      if (btnQx4 == null) {
        break missingId;
      }

      id = R.id.iv_wenzi4;
      ImageView ivWenzi4 = (ImageView) rootView.findViewById(id);
      if (ivWenzi4 == null) {
        break missingId;
      }

      id = R.id.ll_btn4;
      LinearLayout llBtn4 = (LinearLayout) rootView.findViewById(id);
      if (llBtn4 == null) {
        break missingId;
      }

      id = R.id.rl_guide4;
      LinearLayout rlGuide4 = (LinearLayout) rootView.findViewById(id);
      if (rlGuide4 == null) {
        break missingId;
      }

      // This looks up the id tv4 and casts it to TextView, so any TextView subclass in the layout
      // passes the cast.
      id = R.id.tv4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      return new ActivityXsqGuide4Binding((RelativeLayout) rootView, btnNext4, btnQx4, ivWenzi4,
          llBtn4, rlGuide4, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
