/*
 * Collects the seven child views of item_search_article_layout (a CircleImageView, a nested
 * LinearLayout and five TextViews) under a LinearLayout root. Every instance comes from bind,
 * whether it is reached through inflate or called on an existing root, and the private constructor
 * only receives views that were all found. After that, the binding is a fixed set of references
 * with no behavior beyond getRoot.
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

public final class ItemSearchArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * llB is a LinearLayout nested inside the root and is a different view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlNums;

  @NonNull
  public final TextView tvSeeNums;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llB, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvPlNums, @NonNull TextView tvSeeNums,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llB = llB;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPlNums = tvPlNums;
    this.tvSeeNums = tvSeeNums;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root while parent still supplies LayoutParams.
    // The addView below attaches it once when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_search_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This ID is ivHead in camel case, unlike the snake_case IDs below, so the layout must
      // declare exactly that name.
      id = R.id.ivHead;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = rootView.findViewById(id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pl_nums;
      TextView tvPlNums = rootView.findViewById(id);
      if (tvPlNums == null) {
        break missingId;
      }

      id = R.id.tv_see_nums;
      TextView tvSeeNums = rootView.findViewById(id);
      if (tvSeeNums == null) {
        break missingId;
      }

      // This is the last of the seven checks and runs only after the six IDs before it resolve; a
      // layout missing both tv_title and ll_b is reported as missing ll_b.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchArticleLayoutBinding((LinearLayout) rootView, ivHead, llB, tvContent,
          tvName, tvPlNums, tvSeeNums, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
