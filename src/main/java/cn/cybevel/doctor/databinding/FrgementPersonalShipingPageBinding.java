/*
 * Wraps the frgement_personal_shiping_page layout as a binding whose public final fields give
 * direct access to class_header, recycler_sp and refresh_layout, with getRoot returning the top
 * LinearLayout. The binding is built only through the static methods: inflate creates the views
 * and calls bind, and bind resolves every id or throws. A returned binding therefore never holds a
 * null field.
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

public final class FrgementPersonalShipingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerSp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FrgementPersonalShipingPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerSp,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerSp = recyclerSp;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgementPersonalShipingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgementPersonalShipingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the explicit addView
    // below does the attaching instead.
    View root = inflater.inflate(R.layout.frgement_personal_shiping_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgementPersonalShipingPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.class_header;
      // The generic findViewById result is cast to the declared type. A view with this id but of
      // another class throws ClassCastException rather than breaking out to the missing-view
      // error.
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_sp;
      RecyclerView recyclerSp = rootView.findViewById(id);
      if (recyclerSp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FrgementPersonalShipingPageBinding((LinearLayout) rootView, classHeader,
          recyclerSp, refreshLayout);
    }
    // Reached only when one lookup returned null; the exception message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
