/*
 * Binds an article-style layout: a LinearLayout root holding a ProgressBar and a BridgeWebView,
 * exposed as progressWz and webviewWz. inflate builds the tree and delegates to bind. bind checks
 * the progress bar first and then the web view, so a returned binding always has both and a
 * failure names the first missing one.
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

public final class ActivityWenzhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressWz;

  @NonNull
  public final BridgeWebView webviewWz;

  private ActivityWenzhangBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressWz,
      @NonNull BridgeWebView webviewWz) {
    this.rootView = rootView;
    this.progressWz = progressWz;
    this.webviewWz = webviewWz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWenzhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWenzhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching by
    // hand afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wenzhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWenzhangBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // If both views are missing, id is still R.id.progress_wz when the break happens, so only that
    // name appears in the exception.
    missingId: {
      id = R.id.progress_wz;
      ProgressBar progressWz = rootView.findViewById(id);
      if (progressWz == null) {
        break missingId;
      }

      id = R.id.webview_wz;
      // Must be a BridgeWebView or a subclass, or this assignment throws ClassCastException.
      BridgeWebView webviewWz = rootView.findViewById(id);
      if (webviewWz == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityWenzhangBinding((LinearLayout) rootView, progressWz, webviewWz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
