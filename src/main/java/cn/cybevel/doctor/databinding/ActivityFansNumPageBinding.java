/*
 * Binds the activity_fans_num_page layout, a ConstraintLayout root containing a BridgeWebView, to
 * a typed field. inflate produces the view tree and passes its root to bind. bind finds the web
 * view by id, throwing with that id's name when it is absent.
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

public final class ActivityFansNumPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView webviewfs;

  private ActivityFansNumPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView webviewfs) {
    this.rootView = rootView;
    this.webviewfs = webviewfs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansNumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansNumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's ConstraintLayout instead of the parent. The manual
    // addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fans_num_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansNumPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.webviewfs;
      // The lookup covers the root and all descendants. A non-BridgeWebView under webviewfs fails
      // the cast at this assignment.
      BridgeWebView webviewfs = rootView.findViewById(id);
      if (webviewfs == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the lookup succeeds, and any other
      // root type throws ClassCastException.
      return new ActivityFansNumPageBinding((ConstraintLayout) rootView, webviewfs);
    }
    // Only reached when webviewfs is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
