/*
 * Binds the fragment_x_x_q_web_view layout, a LinearLayout root that contains one required
 * BridgeWebView found by id. inflate builds the tree without attaching it, adds it to a parent
 * only on request, and hands it to bind, which wraps both views or throws a NullPointerException
 * naming the missing id.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragmentXXQWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Non-null in any constructed instance, because bind throws before construction when the lookup
   * fails.
   */
  public final BridgeWebView webview;

  private FragmentXXQWebViewBinding(LinearLayout rootView, BridgeWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentXXQWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentXXQWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to addView below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_x_x_q_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentXXQWebViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webview;
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentXXQWebViewBinding((LinearLayout) rootView, webview);
    }
    // Only reached through the break. id is R.id.webview, so the message ends in
    // package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
