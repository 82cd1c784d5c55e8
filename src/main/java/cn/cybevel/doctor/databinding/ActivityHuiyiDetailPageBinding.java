/*
 * Holds typed references to a layout's video frame, its web view and its RelativeLayout root, so
 * callers reach those views without repeated lookups. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each required view and creates the object through the private
 * constructor. Since bind is the only way to get an instance, every field of an instance is
 * non-null.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityHuiyiDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final BridgeWebView webviewjf;

  private ActivityHuiyiDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull RelativeLayout llParent,
      @NonNull BridgeWebView webviewjf) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.llParent = llParent;
    this.webviewjf = webviewjf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuiyiDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuiyiDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching happens only below, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_huiyi_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuiyiDetailPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      // llParent is the root itself, not a child lookup, so llParent and getRoot() return the same
      // object; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.webviewjf;
      BridgeWebView webviewjf = rootView.findViewById(id);
      if (webviewjf == null) {
        break missingId;
      }

      return new ActivityHuiyiDetailPageBinding((RelativeLayout) rootView, flVideo, llParent,
          webviewjf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
