/*
 * Binds the activity_zjt layout: a LinearLayout root holding one BridgeWebView under the id
 * webview. inflate builds the tree and bind requires that id, so an instance always carries a
 * non-null web view.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityZjtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView webview;

  private ActivityZjtBinding(@NonNull LinearLayout rootView, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the parentless overload. It is equivalent to calling the three-argument form with a
   * null parent and false.
   */
  @NonNull
  public static ActivityZjtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zjt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      // Only this one lookup runs. If webview is absent the block breaks with id set to it, and
      // the message names id/webview.
      BridgeWebView webview = (BridgeWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The web view may be nested at any depth because
      // findViewById searches the whole subtree.
      return new ActivityZjtBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
