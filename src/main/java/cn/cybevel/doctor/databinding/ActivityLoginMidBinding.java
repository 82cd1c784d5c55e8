/*
 * Binds a button and a LinearLayout container under a RelativeLayout root into one object with
 * final fields. inflate produces the tree and calls bind, which finds the button first and the
 * container second. It throws a NullPointerException naming the first of them that is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityLoginMidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOtherLogin;

  @NonNull
  public final LinearLayout llLoginType;

  private ActivityLoginMidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOtherLogin, @NonNull LinearLayout llLoginType) {
    this.rootView = rootView;
    this.btnOtherLogin = btnOtherLogin;
    this.llLoginType = llLoginType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so this overload never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_other_login;
      // findViewById matches the root itself if it carries this id; otherwise it searches the
      // root's descendants.
      Button btnOtherLogin = rootView.findViewById(id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_type;
      LinearLayout llLoginType = rootView.findViewById(id);
      if (llLoginType == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after both lookups succeed.
      return new ActivityLoginMidBinding((RelativeLayout) rootView, btnOtherLogin, llLoginType);
    }
    // Example: a layout lacking ll_login_type exits the block with id set to that id, so the
    // message names ll_login_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
