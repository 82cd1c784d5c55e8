/*
 * Binds the views of layout_nologin, whose root is a LinearLayout, to a Button with ID
 * btn_login_rigister and a TextView with ID tv_nodata_title1. bind looks up the Button first, then
 * the TextView, and returns a binding only when both exist; otherwise it throws naming the first
 * missing ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class LayoutNologinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginRigister;

  @NonNull
  public final TextView tvNodataTitle1;

  private LayoutNologinBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginRigister,
      @NonNull TextView tvNodataTitle1) {
    this.rootView = rootView;
    this.btnLoginRigister = btnLoginRigister;
    this.tvNodataTitle1 = tvNodataTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNologinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than the parent;
    // attaching is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nologin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNologinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Button is checked first, so when both views are missing the message names
      // btn_login_rigister.
      id = R.id.btn_login_rigister;
      Button btnLoginRigister = rootView.findViewById(id);
      if (btnLoginRigister == null) {
        break missingId;
      }

      id = R.id.tv_nodata_title1;
      TextView tvNodataTitle1 = rootView.findViewById(id);
      if (tvNodataTitle1 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only once both IDs are found.
      return new LayoutNologinBinding((LinearLayout) rootView, btnLoginRigister, tvNodataTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
