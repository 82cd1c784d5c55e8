/*
 * Binds the fragment_liaotioansi_comment_page layout: a RelativeLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a header of the app's own MRefreshHeader type. inflate
 * builds the tree and passes it to bind, which finds the three views by ID in order and constructs
 * the binding only when all are present.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Utils.MRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLiaotioansiCommentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MRefreshHeader, so the view with ID class_header in this layout must be of that
   * class; a different class there makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final MRefreshHeader classHeader;

  @NonNull
  public final RecyclerView recyclerSpComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLiaotioansiCommentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MRefreshHeader classHeader, @NonNull RecyclerView recyclerSpComment,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerSpComment = recyclerSpComment;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiaotioansiCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiaotioansiCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; attaching
    // happens afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_liaotioansi_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiaotioansiCommentPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.class_header;
      MRefreshHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_sp_comment;
      RecyclerView recyclerSpComment = rootView.findViewById(id);
      if (recyclerSpComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentLiaotioansiCommentPageBinding((RelativeLayout) rootView, classHeader,
          recyclerSpComment, refreshLayout);
    }
    // Only reached after a break, so id holds the first absent ID out of class_header,
    // recycler_sp_comment and refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
