/*
 * Binds item_section_head_page: a LinearLayout root with an ImageView and a TextView. inflate
 * inflates the layout and delegates to bind, which finds both children and only then constructs
 * the binding.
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

public final class ItemSectionHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionHeadImg;

  @NonNull
  public final TextView tvSectionName1;

  private ItemSectionHeadPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionHeadImg, @NonNull TextView tvSectionName1) {
    this.rootView = rootView;
    this.sectionHeadImg = sectionHeadImg;
    this.tvSectionName1 = tvSectionName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the explicit addView does so when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_section_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeadPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With section_head_img present and tv_section_name1 absent, the second check breaks with id
    // set to R.id.tv_section_name1, and the message names that entry.
    missingId: {
      id = R.id.section_head_img;
      ImageView sectionHeadImg = rootView.findViewById(id);
      if (sectionHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_section_name1;
      TextView tvSectionName1 = rootView.findViewById(id);
      if (tvSectionName1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemSectionHeadPageBinding((LinearLayout) rootView, sectionHeadImg, tvSectionName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
