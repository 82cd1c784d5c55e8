/*
 * Binds the fragment_live_tui_jie_page layout, exposing its LinearLayout root, a
 * SmartRefreshLayout, its ClassicsHeader and the RecyclerView recyclerLiveTj. Both inflate
 * overloads funnel into bind, which also works on an already inflated tree. bind finds the three
 * views by ID and throws NullPointerException naming the first missing one, so a returned binding
 * has all of them.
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

public final class FragmentLiveTuiJiePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerLiveTj;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLiveTuiJiePageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerLiveTj,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerLiveTj = recyclerLiveTj;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTuiJiePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and any container must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTuiJiePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_tui_jie_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTuiJiePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      // If class_header was found but recycler_live_tj is absent, the break leaves id set to
      // R.id.recycler_live_tj, and that name goes into the exception message.
      id = R.id.recycler_live_tj;
      RecyclerView recyclerLiveTj = rootView.findViewById(id);
      if (recyclerLiveTj == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters; all three lookups must have
      // succeeded to get here, and the cast requires a LinearLayout root.
      return new FragmentLiveTuiJiePageBinding((LinearLayout) rootView, classHeader, recyclerLiveTj,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
