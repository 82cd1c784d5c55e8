/*
 * Wraps the search_page layout, a LinearLayout root with a ClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout, in typed final fields. It looks up the same three ids as
 * RecycleviewerPageBinding, but has no no-login layout and uses a different root type. inflate
 * builds the view tree and then calls bind, which fails with a NullPointerException naming the
 * first id it cannot find.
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

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerXk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SearchPageBinding(@NonNull LinearLayout rootView, @NonNull ClassicsHeader classHeader,
      @NonNull RecyclerView recyclerXk, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerXk = recyclerXk;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout parameters are applied when inflating, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as class_header, recycler_xk, then refreshLayout, so that is the order in
    // which a missing view is reported.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_xk;
      RecyclerView recyclerXk = rootView.findViewById(id);
      if (recyclerXk == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when all three children were found.
      return new SearchPageBinding((LinearLayout) rootView, classHeader, recyclerXk, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
