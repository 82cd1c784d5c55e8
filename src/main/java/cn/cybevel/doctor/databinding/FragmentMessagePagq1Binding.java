/*
 * Binds the fragment_message_pagq1 layout. inflate creates the view tree without attaching it,
 * adds it to a parent only on request, and passes it to bind. bind finds the single BridgeWebView
 * child by id and wraps it together with the FrameLayout root. A missing child is reported as a
 * NullPointerException that names the resource.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragmentMessagePagq1Binding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Never null in a constructed instance, because bind throws before construction when the lookup
   * fails.
   */
  public final BridgeWebView webviewjf;

  private FragmentMessagePagq1Binding(FrameLayout rootView, BridgeWebView webviewjf) {
    this.rootView = rootView;
    this.webviewjf = webviewjf;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagePagq1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessagePagq1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_pagq1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagePagq1Binding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webview_jf;
      BridgeWebView webviewjf = rootView.findViewById(id);
      if (webviewjf == null) {
        break missingId;
      }

      return new FragmentMessagePagq1Binding((FrameLayout) rootView, webviewjf);
    }
    // Reached only through the break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable string of the form package:id/webview_jf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
