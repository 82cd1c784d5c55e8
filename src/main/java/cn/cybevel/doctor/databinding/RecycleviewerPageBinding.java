/*
 * Collects the views of the recycleviewer_page layout into one object, so callers get typed fields
 * instead of repeated findViewById calls. The object holds a ClassicsHeader, a nested no-login
 * binding, a RecyclerView and a SmartRefreshLayout under a RelativeLayout root. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also wrap a tree the
 * caller already has. An instance exists only when every required view was found, because each
 * field is final and set once.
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

public final class RecycleviewerPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final LayoutNologinBinding nologinLayout;

  @NonNull
  public final RecyclerView recyclerXk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RecycleviewerPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull LayoutNologinBinding nologinLayout,
      @NonNull RecyclerView recyclerXk, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.nologinLayout = nologinLayout;
    this.recyclerXk = recyclerXk;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is left to the addView below. A true attachToParent with a null parent calls addView on null
    // and throws.
    View root = inflater.inflate(R.layout.recycleviewer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewerPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so a break leaves it naming the view that was missing. With
    // several views missing, only the first in the order class_header, nologin_layout,
    // recycler_xk, refreshLayout is reported.
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.nologin_layout;
      View nologinLayout = rootView.findViewById(id);
      if (nologinLayout == null) {
        break missingId;
      }
      LayoutNologinBinding binding_nologinLayout = LayoutNologinBinding.bind(nologinLayout);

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

      return new RecycleviewerPageBinding((RelativeLayout) rootView, classHeader,
          binding_nologinLayout, recyclerXk, refreshLayout);
    }
    // For example, if only refreshLayout is absent, id holds R.id.refreshLayout and the message
    // ends with that resource's name, of the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
