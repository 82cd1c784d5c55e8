/*
 * Maps the fragment_xsq_gz_recycleviewer_page1 layout, whose root is a RelativeLayout, onto typed
 * fields. bind checks six IDs in a fixed order. Two containers, cv_xsq_gz and
 * ll_attention_head_page, become nested bindings built by their own classes, and so does
 * nologin_layout. The header, RecyclerView and refresh container are kept as plain views. Either
 * inflate overload leads to bind, so every instance has all six fields set and non-null.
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
 * A view binding class for the layout 'fragment_xsq_gz_recycleviewer_page1.xml'.
 */
public final class FragmentXsqGzRecycleviewerPage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  /**
   * This wraps the included view found under cv_xsq_gz; the views inside it are reached through
   * this object's own fields.
   */
  @NonNull
  public final ItemXuexiquanGzPageBinding cvXsqGz;

  /**
   * This nested binding is built from the ll_attention_head_page container by
   * AttentionHeadPageBinding.bind.
   */
  @NonNull
  public final AttentionHeadPageBinding llAttentionHeadPage;

  @NonNull
  public final LayoutNologinBinding nologinLayout;

  @NonNull
  public final RecyclerView recyclerGz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentXsqGzRecycleviewerPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull ItemXuexiquanGzPageBinding cvXsqGz,
      @NonNull AttentionHeadPageBinding llAttentionHeadPage,
      @NonNull LayoutNologinBinding nologinLayout, @NonNull RecyclerView recyclerGz,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.cvXsqGz = cvXsqGz;
    this.llAttentionHeadPage = llAttentionHeadPage;
    this.nologinLayout = nologinLayout;
    this.recyclerGz = recyclerGz;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the caller gets a detached root with no layout
    // parameters taken from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences how layout parameters are generated. The view is attached by the
    // explicit addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xsq_gz_recycleviewer_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsqGzRecycleviewerPage1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each step overwrites id before the lookup, so when the block is left early, id still holds
    // the ID that was missing.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.cv_xsq_gz;
      View cvXsqGz = rootView.findViewById(id);
      if (cvXsqGz == null) {
        break missingId;
      }
      // The raw view is checked for null first, so ItemXuexiquanGzPageBinding.bind is only ever
      // given a found view.
      ItemXuexiquanGzPageBinding binding_cvXsqGz = ItemXuexiquanGzPageBinding.bind(cvXsqGz);

      id = R.id.ll_attention_head_page;
      View llAttentionHeadPage = rootView.findViewById(id);
      if (llAttentionHeadPage == null) {
        break missingId;
      }
      AttentionHeadPageBinding binding_llAttentionHeadPage = AttentionHeadPageBinding.bind(llAttentionHeadPage);

      id = R.id.nologin_layout;
      View nologinLayout = rootView.findViewById(id);
      if (nologinLayout == null) {
        break missingId;
      }
      LayoutNologinBinding binding_nologinLayout = LayoutNologinBinding.bind(nologinLayout);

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

      // The cast assumes a RelativeLayout root. Any lookup failure has already left the block
      // before this point, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view error.
      return new FragmentXsqGzRecycleviewerPage1Binding((RelativeLayout) rootView, classHeader,
          binding_cvXsqGz, binding_llAttentionHeadPage, binding_nologinLayout, recyclerGz,
          refreshLayout);
    }
    // For example, if recycler_gz is absent, id still equals R.id.recycler_gz here, and the
    // message ends in ":id/recycler_gz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
