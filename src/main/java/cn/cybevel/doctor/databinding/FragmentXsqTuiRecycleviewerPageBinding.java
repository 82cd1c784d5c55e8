/*
 * Maps the fragment_xsq_tui_recycleviewer_page layout onto typed fields: a header, a RecyclerView
 * and a refresh container inside a RelativeLayout root. bind looks up those three children by ID.
 * The fourth field, rlXsq, is the root view itself and needs no lookup. Both inflate overloads end
 * in bind.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * A view binding class for the layout 'fragment_xsq_tui_recycleviewer_page.xml'.
 */
public final class FragmentXsqTuiRecycleviewerPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerTj;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field refers to the same object as rootView, so rlXsq and getRoot() return one view and
   * changing either one affects both.
   */
  @NonNull
  public final RelativeLayout rlXsq;

  private FragmentXsqTuiRecycleviewerPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerTj,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlXsq) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerTj = recyclerTj;
    this.refreshLayout = refreshLayout;
    this.rlXsq = rlXsq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsqTuiRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsqTuiRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated; addView below attaches the
    // view and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xsq_tui_recycleviewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsqTuiRecycleviewerPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Only three IDs can trigger the error below. rlXsq cannot, because it is taken from the root
    // rather than looked up.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_tj;
      RecyclerView recyclerTj = rootView.findViewById(id);
      if (recyclerTj == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view itself carries this ID.
      RelativeLayout rlXsq = (RelativeLayout) rootView;

      return new FragmentXsqTuiRecycleviewerPageBinding((RelativeLayout) rootView, classHeader,
          recyclerTj, refreshLayout, rlXsq);
    }
    // If refresh_layout is absent, for example, id still holds R.id.refresh_layout, and the
    // message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
