/*
 * Binds the fourteen child views of item_xiangmu_page under a RelativeLayout root. Unlike the
 * LinearLayout-rooted bindings, getRoot and the bind cast here both use RelativeLayout. inflate
 * inflates the layout, optionally attaches it, and delegates to bind. bind looks up every ID in a
 * fixed order and throws a NullPointerException for the first one missing, so a returned binding
 * has every field filled. Five fields share the CircleImageView type, and each is matched only by
 * its own ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemXiangmuPageBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, matching both the getRoot return type and the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemXiangmuIv;

  /**
   * ivHead1 to ivHead4 are separate fields with separate IDs; there is no array or list over them,
   * so code that loops across them has to name each field.
   */
  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHead2;

  @NonNull
  public final CircleImageView ivHead3;

  @NonNull
  public final CircleImageView ivHead4;

  @NonNull
  public final CircleImageView ivHeadXm;

  @NonNull
  public final LinearLayout llXm;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentxm;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvNameXm;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvStarTimeXm;

  @NonNull
  public final TextView tvType;

  /**
   * Private; only bind constructs instances, and only after all fourteen lookups return non-null
   * views.
   */
  private ItemXiangmuPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemXiangmuIv, @NonNull CircleImageView ivHead1,
      @NonNull CircleImageView ivHead2, @NonNull CircleImageView ivHead3,
      @NonNull CircleImageView ivHead4, @NonNull CircleImageView ivHeadXm,
      @NonNull LinearLayout llXm, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentxm, @NonNull TextView tvFollowed, @NonNull TextView tvNameXm,
      @NonNull TextView tvNums, @NonNull TextView tvStarTimeXm, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemXiangmuIv = itemXiangmuIv;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHeadXm = ivHeadXm;
    this.llXm = llXm;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentxm = tvCommentxm;
    this.tvFollowed = tvFollowed;
    this.tvNameXm = tvNameXm;
    this.tvNums = tvNums;
    this.tvStarTimeXm = tvStarTimeXm;
    this.tvType = tvType;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiangmuPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are ignored until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiangmuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the root returned is the layout's own
    // RelativeLayout, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.item_xiangmu_page, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiangmuPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_xiangmu_iv;
      // findViewById searches rootView and its descendants and returns the first match it meets,
      // so if the layout reused an ID, only one of those views would be bound.
      ImageView itemXiangmuIv = rootView.findViewById(id);
      if (itemXiangmuIv == null) {
        break missingId;
      }

      id = R.id.iv_head1;
      CircleImageView ivHead1 = rootView.findViewById(id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      CircleImageView ivHead2 = rootView.findViewById(id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      CircleImageView ivHead3 = rootView.findViewById(id);
      // Example: on a tree that lacks iv_head3, ivHead1 and ivHead2 are found, id becomes
      // R.id.iv_head3, the lookup returns null, and the exception names iv_head3 without ever
      // searching iv_head4.
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_head4;
      CircleImageView ivHead4 = rootView.findViewById(id);
      if (ivHead4 == null) {
        break missingId;
      }

      id = R.id.iv_head_xm;
      CircleImageView ivHeadXm = rootView.findViewById(id);
      if (ivHeadXm == null) {
        break missingId;
      }

      id = R.id.ll_xm;
      LinearLayout llXm = rootView.findViewById(id);
      if (llXm == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_commentxm;
      TextView tvCommentxm = rootView.findViewById(id);
      if (tvCommentxm == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_name_xm;
      TextView tvNameXm = rootView.findViewById(id);
      if (tvNameXm == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_star_time_xm;
      TextView tvStarTimeXm = rootView.findViewById(id);
      if (tvStarTimeXm == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemXiangmuPageBinding((RelativeLayout) rootView, itemXiangmuIv, ivHead1, ivHead2,
          ivHead3, ivHead4, ivHeadXm, llXm, tvCommentContent, tvCommentxm, tvFollowed, tvNameXm,
          tvNums, tvStarTimeXm, tvType);
    }
    // Converts the integer ID in id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
