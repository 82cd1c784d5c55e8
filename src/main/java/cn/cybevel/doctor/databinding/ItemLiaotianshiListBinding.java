/*
 * Wraps the item_liaotianshi_list layout: a LinearLayout root holding a CircleImageView and a
 * TextView. Both inflate overloads end in bind, which finds each child by ID and calls the private
 * constructor only after both are found, so every field of a returned instance is non-null.
 * Callers keep the instance and read its public fields instead of calling findViewById again.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiaotianshiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadLiaotianshi;

  @NonNull
  public final TextView tvLyLiaotianshi;

  private ItemLiaotianshiListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadLiaotianshi, @NonNull TextView tvLyLiaotianshi) {
    this.rootView = rootView;
    this.ivHeadLiaotianshi = ivHeadLiaotianshi;
    this.tvLyLiaotianshi = tvLyLiaotianshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiaotianshiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiaotianshiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams without attaching the root; the addView below
    // attaches it instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_liaotianshi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiaotianshiListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If the head lookup succeeds but tv_ly_liaotianshi is absent, id still holds
    // R.id.tv_ly_liaotianshi when the break reaches the throw.
    missingId: {
      id = R.id.iv_head_liaotianshi;
      CircleImageView ivHeadLiaotianshi = rootView.findViewById(id);
      if (ivHeadLiaotianshi == null) {
        break missingId;
      }

      id = R.id.tv_ly_liaotianshi;
      TextView tvLyLiaotianshi = rootView.findViewById(id);
      if (tvLyLiaotianshi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new ItemLiaotianshiListBinding((LinearLayout) rootView, ivHeadLiaotianshi,
          tvLyLiaotianshi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
