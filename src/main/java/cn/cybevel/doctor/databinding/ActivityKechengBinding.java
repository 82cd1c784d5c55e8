/*
 * Holds typed references to a progress bar and a web view inside a LinearLayout root, built once
 * from an inflated or existing view tree. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and passes them to the private constructor, so every instance has
 * all fields set.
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

public final class ActivityKechengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressKecheng;

  @NonNull
  public final BridgeWebView webview;

  private ActivityKechengBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressKecheng, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.progressKecheng = progressKecheng;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKechengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKechengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only for layout parameters; the view is added by hand next,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_kecheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKechengBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.progress_kecheng;
      ProgressBar progressKecheng = rootView.findViewById(id);
      if (progressKecheng == null) {
        break missingId;
      }

      id = R.id.webview;
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ActivityKechengBinding((LinearLayout) rootView, progressKecheng, webview);
    }
    // If the progress bar is absent, id still holds its id, so the message names that view and the
    // web view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
