/*
 * Wraps the item_attention_head_page layout in a holder with typed references to its LinearLayout
 * root and three child views. inflate builds the tree and hands its root to bind, which resolves
 * each child by ID and only then calls the private constructor. The first ID not found ends
 * binding with a NullPointerException naming it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAttentionHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so a view of another class under iv_attention_name makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAttentionName;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAttentionName;

  private ItemAttentionHeadPageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAttentionName, @NonNull ImageView ivTag,
      @NonNull TextView tvAttentionName) {
    this.rootView = rootView;
    this.ivAttentionName = ivAttentionName;
    this.ivTag = ivTag;
    this.tvAttentionName = tvAttentionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root; attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_attention_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionHeadPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // IDs are checked in alphabetical order, so with iv_tag and tv_attention_name both absent,
    // iv_tag is the one reported.
    missingId: {
      id = R.id.iv_attention_name;
      CircleImageView ivAttentionName = rootView.findViewById(R.id.iv_attention_name);
      if (ivAttentionName == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_attention_name;
      TextView tvAttentionName = rootView.findViewById(R.id.tv_attention_name);
      if (tvAttentionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children exist.
      return new ItemAttentionHeadPageBinding((LinearLayout) rootView, ivAttentionName, ivTag,
          tvAttentionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
