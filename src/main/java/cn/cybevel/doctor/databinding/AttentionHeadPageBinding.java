/*
 * Binds the attention_head_page layout: a LinearLayout root holding a RecyclerView and a TextView.
 * Callers inflate it or bind an existing view. bind only finds recycler_attention and
 * tv_all_guanzhu and wraps them. It sets no adapter or layout manager, so that setup happens
 * wherever the binding is used.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class AttentionHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAttention;

  @NonNull
  public final TextView tvAllGuanzhu;

  private AttentionHeadPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAttention, @NonNull TextView tvAllGuanzhu) {
    this.rootView = rootView;
    this.recyclerAttention = recyclerAttention;
    this.tvAllGuanzhu = tvAllGuanzhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root take layout params from that
   * container without being added to it. This suits a view that a caller will add later.
   */
  @NonNull
  public static AttentionHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attention_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionHeadPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_attention is looked up first. If both ids are missing, the error names
      // recycler_attention, and tv_all_guanzhu is never searched.
      id = R.id.recycler_attention;
      RecyclerView recyclerAttention = (RecyclerView) rootView.findViewById(id);
      if (recyclerAttention == null) {
        break missingId;
      }

      id = R.id.tv_all_guanzhu;
      TextView tvAllGuanzhu = (TextView) rootView.findViewById(id);
      if (tvAllGuanzhu == null) {
        break missingId;
      }

      return new AttentionHeadPageBinding((LinearLayout) rootView, recyclerAttention,
          tvAllGuanzhu);
    }
    // Here id holds whichever of the two lookups failed, and getResourceName turns it into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
