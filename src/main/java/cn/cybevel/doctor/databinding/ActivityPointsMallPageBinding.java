/*
 * Gives typed access to the activity_points_mall_page layout, a LinearLayout root holding a
 * ProgressBar, a RelativeLayout and a BridgeWebView from the lzyzsd jsbridge library. The inflate
 * overloads pass the inflated root to bind, which looks up progress, rl_search_zsk and webviewjf
 * in that order. It builds the instance only when all three are found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityPointsMallPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlSearchZsk;

  @NonNull
  public final BridgeWebView webviewjf;

  /**
   * Private; bind is the only caller, so each field refers to a found view.
   */
  private ActivityPointsMallPageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlSearchZsk,
      @NonNull BridgeWebView webviewjf) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlSearchZsk = rlSearchZsk;
    this.webviewjf = webviewjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params. addView
    // attaches when asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_points_mall_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out. With webviewjf absent, progress and rl_search_zsk are
    // found but the message names webviewjf.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_search_zsk;
      RelativeLayout rlSearchZsk = rootView.findViewById(id);
      if (rlSearchZsk == null) {
        break missingId;
      }

      id = R.id.webviewjf;
      BridgeWebView webviewjf = rootView.findViewById(id);
      if (webviewjf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPointsMallPageBinding((LinearLayout) rootView, progress, rlSearchZsk,
          webviewjf);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
