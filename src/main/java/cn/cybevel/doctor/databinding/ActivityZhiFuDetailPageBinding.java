/*
 * Binds the activity_zhi_fu_detail_page layout: a ConstraintLayout root holding one BridgeWebView
 * from the com.github.lzyzsd.jsbridge library. inflate builds the tree, and bind checks that the
 * single webview_zf id exists before an instance is created.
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

public final class ActivityZhiFuDetailPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView webviewZf;

  private ActivityZhiFuDetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView webviewZf) {
    this.rootView = rootView;
    this.webviewZf = webviewZf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiFuDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhiFuDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhi_fu_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiFuDetailPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_zf;
      // The cast requires webview_zf to be a BridgeWebView, or a subclass of one, in the layout. A
      // plain WebView with that id would pass the null check and then throw ClassCastException
      // here.
      BridgeWebView webviewZf = (BridgeWebView) rootView.findViewById(id);
      if (webviewZf == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the web view is found, so a missing id is
      // reported before any root type mismatch.
      return new ActivityZhiFuDetailPageBinding((ConstraintLayout) rootView, webviewZf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
