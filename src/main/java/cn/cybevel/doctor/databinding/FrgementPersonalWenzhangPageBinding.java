/*
 * Binds the frgement_personal_wenzhang_page layout, whose LinearLayout root must contain
 * class_header, recycler_wz and refresh_layout. inflate creates the tree and passes the root to
 * bind. bind resolves the three ids in a fixed order and either constructs the binding or throws
 * for the first id it cannot find. Each instance keeps only references to the views of its own
 * tree.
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

public final class FrgementPersonalWenzhangPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerWz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FrgementPersonalWenzhangPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerWz,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerWz = recyclerWz;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgementPersonalWenzhangPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgementPersonalWenzhangPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgement_personal_wenzhang_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgementPersonalWenzhangPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_wz;
      RecyclerView recyclerWz = rootView.findViewById(id);
      if (recyclerWz == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Each reference is stored as found, not copied, so anything done through the binding's
      // fields acts on the live views in the tree.
      return new FrgementPersonalWenzhangPageBinding((LinearLayout) rootView, classHeader,
          recyclerWz, refreshLayout);
    }
    // The NullPointerException names the missing id here, up front, rather than surfacing later as
    // a dereference of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
