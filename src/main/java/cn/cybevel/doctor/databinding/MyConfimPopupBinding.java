/*
 * Binds R.layout.my_confim_popup, whose root is a CardView, to five TextViews: tvCancel,
 * tvConfirm, tvExit, tvTitle and webviewContent. inflate creates the tree without attaching it and
 * optionally adds it to parent. bind then resolves every id in a fixed order and either builds the
 * binding or throws for the first unresolved one.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class MyConfimPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as TextView; if the view with id webview_content is some other class, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView webviewContent;

  private MyConfimPopupBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvExit, @NonNull TextView tvTitle,
      @NonNull TextView webviewContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyConfimPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyConfimPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the CardView itself rather than parent; parent
    // only lends LayoutParams.
    View root = inflater.inflate(R.layout.my_confim_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyConfimPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Lookups run in this order, so if tv_cancel and tv_title are both absent, the exception
      // names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_content;
      TextView webviewContent = rootView.findViewById(id);
      if (webviewContent == null) {
        break missingId;
      }

      // All five references are non-null at this point, matching the @NonNull fields.
      return new MyConfimPopupBinding((CardView) rootView, tvCancel, tvConfirm, tvExit, tvTitle,
          webviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
