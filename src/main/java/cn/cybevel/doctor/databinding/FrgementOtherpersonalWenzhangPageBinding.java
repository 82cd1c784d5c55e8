/*
 * Builds a view binding for the frgement_otherpersonal_wenzhang_page layout. inflate creates the
 * view tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind fetches class_header, recycler_other_wz and refresh_layout in order and stores them with
 * the root in final fields, or throws if one is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FrgementOtherpersonalWenzhangPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerOtherWz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FrgementOtherpersonalWenzhangPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerOtherWz,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerOtherWz = recyclerOtherWz;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgementOtherpersonalWenzhangPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgementOtherpersonalWenzhangPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgement_otherpersonal_wenzhang_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgementOtherpersonalWenzhangPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.class_header;
      // findViewById searches the whole subtree under the root, the root included, so these ids
      // may sit at any depth of the layout.
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_other_wz;
      RecyclerView recyclerOtherWz = rootView.findViewById(id);
      if (recyclerOtherWz == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FrgementOtherpersonalWenzhangPageBinding((LinearLayout) rootView, classHeader,
          recyclerOtherWz, refreshLayout);
    }
    // id still holds the lookup that failed. If recycler_other_wz is absent, the message names it
    // even when refresh_layout is also absent, since the block is left at the first gap.
    // getResourceName gives a name of the form package:id/recycler_other_wz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
