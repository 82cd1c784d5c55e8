/*
 * Binds R.layout.pop_section_item, a LinearLayout root with an image and two texts. bind looks up
 * the image, tv1 and tv2 by id, but does not search for llPopShopItem. llPopShopItem is the root
 * itself, so the binding exposes that LinearLayout twice: as getRoot() and as llPopShopItem.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopSectionItem;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llPopShopItem;

  @NonNull
  public final TextView tv1PopSectionItem;

  @NonNull
  public final TextView tv2PopSectionItem;

  private PopSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPopSectionItem, @NonNull LinearLayout llPopShopItem,
      @NonNull TextView tv1PopSectionItem, @NonNull TextView tv2PopSectionItem) {
    this.rootView = rootView;
    this.imgPopSectionItem = imgPopSectionItem;
    this.llPopShopItem = llPopShopItem;
    this.tv1PopSectionItem = tv1PopSectionItem;
    this.tv2PopSectionItem = tv2PopSectionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind must receive.
    View root = inflater.inflate(R.layout.pop_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.img_pop_section_item;
      ImageView imgPopSectionItem = rootView.findViewById(id);
      if (imgPopSectionItem == null) {
        break missingId;
      }

      // rootView is non-null, so no null check is needed. The cast throws ClassCastException if
      // the root is not a LinearLayout, even before tv1 and tv2 are looked up.
      LinearLayout llPopShopItem = (LinearLayout) rootView;

      id = R.id.tv1_pop_section_item;
      TextView tv1PopSectionItem = rootView.findViewById(id);
      if (tv1PopSectionItem == null) {
        break missingId;
      }

      id = R.id.tv2_pop_section_item;
      TextView tv2PopSectionItem = rootView.findViewById(id);
      if (tv2PopSectionItem == null) {
        break missingId;
      }

      return new PopSectionItemBinding((LinearLayout) rootView, imgPopSectionItem, llPopShopItem,
          tv1PopSectionItem, tv2PopSectionItem);
    }
    // Only img_pop_section_item, tv1_pop_section_item or tv2_pop_section_item can be named here,
    // since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
