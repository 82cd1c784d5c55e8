/*
 * Inflates the frgement_otherpersonal_shiping_page layout, or wraps a copy already inflated, and
 * resolves its three required child views into final fields. Both inflate overloads end in bind.
 * bind looks up class_header, recycler_other_sp and refresh_layout in that order. It either
 * returns a binding or throws, naming the first id it could not find. Instances share no state:
 * each holds only references to views in the tree it was built from.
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

public final class FrgementOtherpersonalShipingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerOtherSp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FrgementOtherpersonalShipingPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerOtherSp,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerOtherSp = recyclerOtherSp;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgementOtherpersonalShipingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgementOtherpersonalShipingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params for it, but is always told not to
    // attach. The explicit addView below does the attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.frgement_otherpersonal_shiping_page, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException, so callers that ask to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgementOtherpersonalShipingPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_other_sp;
      RecyclerView recyclerOtherSp = rootView.findViewById(id);
      if (recyclerOtherSp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Another root type throws
      // ClassCastException here, but only after all three lookups succeed.
      return new FrgementOtherpersonalShipingPageBinding((LinearLayout) rootView, classHeader,
          recyclerOtherSp, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
