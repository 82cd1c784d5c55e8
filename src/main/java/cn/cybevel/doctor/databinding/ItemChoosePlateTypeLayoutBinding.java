/*
 * Binds a row layout whose root LinearLayout is exposed twice, as the private rootView and as the
 * public bgXzkc. It also binds one TextView and one RelativeLayout found by id. Inflation runs
 * through bind, which throws naming the first missing child.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ItemChoosePlateTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgXzkc;

  @NonNull
  public final TextView tvNameXzkc;

  @NonNull
  public final RelativeLayout viewBlye;

  private ItemChoosePlateTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgXzkc, @NonNull TextView tvNameXzkc,
      @NonNull RelativeLayout viewBlye) {
    this.rootView = rootView;
    this.bgXzkc = bgXzkc;
    this.tvNameXzkc = tvNameXzkc;
    this.viewBlye = viewBlye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePlateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePlateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, so bind always
    // receives the row's own root.
    View root = inflater.inflate(R.layout.item_choose_plate_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePlateTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup because bgXzkc is the root itself, so it can never be missing. The cast
      // still throws ClassCastException when the root is not a LinearLayout.
      LinearLayout bgXzkc = (LinearLayout) rootView;

      id = R.id.tv_name_xzkc;
      TextView tvNameXzkc = rootView.findViewById(id);
      if (tvNameXzkc == null) {
        break missingId;
      }

      id = R.id.view_blye;
      RelativeLayout viewBlye = rootView.findViewById(id);
      if (viewBlye == null) {
        break missingId;
      }

      return new ItemChoosePlateTypeLayoutBinding((LinearLayout) rootView, bgXzkc, tvNameXzkc,
          viewBlye);
    }
    // Only the first missing child is named; if tv_name_xzkc is absent, view_blye is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
