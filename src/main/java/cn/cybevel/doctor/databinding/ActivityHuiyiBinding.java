/*
 * Binds the activity_huiyi layout, a LinearLayout root holding a ProgressBar and a BridgeWebView,
 * to typed fields. inflate builds the views and forwards the root to bind. bind finds both
 * children by id and returns a binding only when both exist; otherwise it throws with the first
 * missing id.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityHuiyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressHuiyi;

  @NonNull
  public final BridgeWebView webview;

  private ActivityHuiyiBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressHuiyi, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.progressHuiyi = progressHuiyi;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuiyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuiyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_huiyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuiyiBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // progress_huiyi is checked before webview, so when both are missing the error names
    // progress_huiyi.
    missingId: {
      id = R.id.progress_huiyi;
      ProgressBar progressHuiyi = rootView.findViewById(id);
      if (progressHuiyi == null) {
        break missingId;
      }

      id = R.id.webview;
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout after both lookups means a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new ActivityHuiyiBinding((LinearLayout) rootView, progressHuiyi, webview);
    }
    // id still holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
