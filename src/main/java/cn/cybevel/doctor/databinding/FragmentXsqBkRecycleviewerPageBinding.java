/*
 * Maps the fragment_xsq_bk_recycleviewer_page layout, whose root is a RelativeLayout, onto typed
 * fields. Three children are included sub-layouts. For these, bind finds the container view by ID
 * and passes it to that sub-layout's own bind class, then stores the nested binding rather than
 * the raw view. The header, list and refresh container are stored directly. Both inflate overloads
 * end in bind, and a binding is built only after all six lookups succeed.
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
 * A view binding class for the layout 'fragment_xsq_bk_recycleviewer_page.xml'.
 */
public final class FragmentXsqBkRecycleviewerPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  /**
   * This is a nested binding over the view with ID cv_xsq_bk; its own fields reach the views
   * inside that included layout.
   */
  @NonNull
  public final ItemXuexiquanBkPageBinding cvXsqBk;

  @NonNull
  public final SectionHeadPageBinding llSectionHeadPage;

  @NonNull
  public final LayoutNologinBinding nologinLayout;

  @NonNull
  public final RecyclerView recyclerBk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentXsqBkRecycleviewerPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull ItemXuexiquanBkPageBinding cvXsqBk,
      @NonNull SectionHeadPageBinding llSectionHeadPage,
      @NonNull LayoutNologinBinding nologinLayout, @NonNull RecyclerView recyclerBk,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.cvXsqBk = cvXsqBk;
    this.llSectionHeadPage = llSectionHeadPage;
    this.nologinLayout = nologinLayout;
    this.recyclerBk = recyclerBk;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsqBkRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsqBkRecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever the caller asks for, so the inflater never
    // attaches the view itself. The explicit addView is the only attach step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_xsq_bk_recycleviewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsqBkRecycleviewerPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in field order. If both class_header and cv_xsq_bk are absent, only class_header
    // is reported, because the block exits on the first null.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.cv_xsq_bk;
      View cvXsqBk = rootView.findViewById(id);
      if (cvXsqBk == null) {
        break missingId;
      }
      // This call is reached only after the null check, so the nested bind never receives null.
      ItemXuexiquanBkPageBinding binding_cvXsqBk = ItemXuexiquanBkPageBinding.bind(cvXsqBk);

      id = R.id.ll_section_head_page;
      View llSectionHeadPage = rootView.findViewById(id);
      if (llSectionHeadPage == null) {
        break missingId;
      }
      SectionHeadPageBinding binding_llSectionHeadPage = SectionHeadPageBinding.bind(llSectionHeadPage);

      id = R.id.nologin_layout;
      View nologinLayout = rootView.findViewById(id);
      if (nologinLayout == null) {
        break missingId;
      }
      LayoutNologinBinding binding_nologinLayout = LayoutNologinBinding.bind(nologinLayout);

      id = R.id.recycler_bk;
      RecyclerView recyclerBk = rootView.findViewById(id);
      if (recyclerBk == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. If the layout's root element were another type,
      // this would throw ClassCastException after every lookup had passed.
      return new FragmentXsqBkRecycleviewerPageBinding((RelativeLayout) rootView, classHeader,
          binding_cvXsqBk, binding_llSectionHeadPage, binding_nologinLayout, recyclerBk,
          refreshLayout);
    }
    // getResourceName gives the full package:id/entry form, so a missing refresh_layout produces a
    // message ending in ":id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
