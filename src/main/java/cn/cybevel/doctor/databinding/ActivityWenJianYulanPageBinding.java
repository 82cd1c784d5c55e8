/*
 * Binds the file preview layout: a ConstraintLayout root containing one BridgeWebView, exposed as
 * webviewyl. Both inflate overloads end in bind, which either finds that view and returns the
 * binding or throws with the missing id's resource name.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityWenJianYulanPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id webviewyl must be a BridgeWebView or a subclass; findViewById's generic
   * assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final BridgeWebView webviewyl;

  private ActivityWenJianYulanPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView webviewyl) {
    this.rootView = rootView;
    this.webviewyl = webviewyl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenJianYulanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenJianYulanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, which the
    // ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_wen_jian_yulan_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenJianYulanPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.webviewyl;
      BridgeWebView webviewyl = rootView.findViewById(id);
      if (webviewyl == null) {
        break missingId;
      }

      // Unlike most of the other bindings here, this root is cast to ConstraintLayout, so the
      // layout's top element must be one.
      return new ActivityWenJianYulanPageBinding((ConstraintLayout) rootView, webviewyl);
    }
    // Only one id is looked up, so a throw here always names webviewyl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
