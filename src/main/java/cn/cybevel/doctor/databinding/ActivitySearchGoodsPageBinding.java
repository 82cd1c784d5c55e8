/*
 * Binds the activity_search_goods_page layout: a LinearLayout root and one BridgeWebView under id
 * webviewjf. inflate builds the tree, attaches it to parent only when asked, and calls bind. bind
 * returns a binding holding both views, or throws a NullPointerException naming webviewjf if that
 * view is absent.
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

public final class ActivitySearchGoodsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView webviewjf;

  private ActivitySearchGoodsPageBinding(@NonNull LinearLayout rootView,
      @NonNull BridgeWebView webviewjf) {
    this.rootView = rootView;
    this.webviewjf = webviewjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. The root is attached before
   * bind runs, so it stays in parent even if bind throws.
   */
  @NonNull
  public static ActivitySearchGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_goods_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.webviewjf;
      BridgeWebView webviewjf = rootView.findViewById(id);
      if (webviewjf == null) {
        break missingId;
      }

      return new ActivitySearchGoodsPageBinding((LinearLayout) rootView, webviewjf);
    }
    // Only the id webviewjf can reach this point, and getResourceName renders it in
    // package:id/webviewjf form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
