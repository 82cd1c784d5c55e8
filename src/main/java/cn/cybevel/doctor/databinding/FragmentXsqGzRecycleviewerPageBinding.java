/*
 * Maps the fragment_xsq_gz_recycleviewer_page layout onto typed fields. The root is a LinearLayout
 * holding a header, two inner LinearLayouts, a RecyclerView and a refresh container, none of them
 * nested bindings. inflate creates the view tree and hands it to bind. bind finds the five
 * children in order and returns a binding only when all of them exist; otherwise it throws with
 * the first missing ID.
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

/**
 * A view binding class for the layout 'fragment_xsq_gz_recycleviewer_page.xml'.
 */
public final class FragmentXsqGzRecycleviewerPageBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final LinearLayout llGz;

  @NonNull
  public final LinearLayout llHuanyipiGz;

  @NonNull
  public final RecyclerView recyclerGz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentXsqGzRecycleviewerPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull LinearLayout llGz,
      @NonNull LinearLayout llHuanyipiGz, @NonNull RecyclerView recyclerGz,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.llGz = llGz;
    this.llHuanyipiGz = llHuanyipiGz;
    this.recyclerGz = recyclerGz;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: no parent, nothing attached, and no XML layout parameters applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent is only consulted for layout
    // parameters, and addView below does the attach, so a null parent combined with true throws
    // there.
    View root = inflater.inflate(R.layout.fragment_xsq_gz_recycleviewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // findViewById searches the root and its descendants. Order matters only for the error: with
    // ll_gz and recycler_gz both absent, ll_gz is the one reported.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.ll_gz;
      LinearLayout llGz = rootView.findViewById(id);
      if (llGz == null) {
        break missingId;
      }

      id = R.id.ll_huanyipi_gz;
      LinearLayout llHuanyipiGz = rootView.findViewById(id);
      if (llHuanyipiGz == null) {
        break missingId;
      }

      id = R.id.recycler_gz;
      RecyclerView recyclerGz = rootView.findViewById(id);
      if (recyclerGz == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at this point; a different root element type would throw
      // ClassCastException even though all five views were found.
      return new FragmentXsqGzRecycleviewerPageBinding((LinearLayout) rootView, classHeader, llGz,
          llHuanyipiGz, recyclerGz, refreshLayout);
    }
    // The name comes back as package:id/entry, for instance ending in ":id/ll_huanyipi_gz" when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
