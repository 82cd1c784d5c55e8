/*
 * Binds the two image views of item_taolun_image under a LinearLayout root, either by inflating
 * the layout or by wrapping a view inflated elsewhere, and throws if either ID is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ItemTaolunImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelImageTl;

  @NonNull
  public final ImageView ivImageTl;

  /**
   * Private, so every instance comes from bind with both image views already found.
   */
  private ItemTaolunImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelImageTl,
      @NonNull ImageView ivImageTl) {
    this.rootView = rootView;
    this.ivDelImageTl = ivDelImageTl;
    this.ivImageTl = ivImageTl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaolunImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaolunImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, and the root is added only after inflation, so bind
    // always gets the item's own root.
    View root = inflater.inflate(R.layout.item_taolun_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaolunImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searched first, so when both IDs are missing the exception names iv_del_image_tl.
      id = R.id.iv_del_image_tl;
      ImageView ivDelImageTl = rootView.findViewById(id);
      if (ivDelImageTl == null) {
        break missingId;
      }

      id = R.id.iv_image_tl;
      ImageView ivImageTl = rootView.findViewById(id);
      if (ivImageTl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemTaolunImageBinding((LinearLayout) rootView, ivDelImageTl, ivImageTl);
    }
    // getResourceName converts the integer ID in id into a readable package:type/entry name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
