/*
 * Binds the views of layout_nodata_search: its RelativeLayout root, held as both rootView and
 * rootLayout, and a TextView with ID tv_nodata_title1. Both inflate overloads feed bind, which
 * throws naming the ID when that TextView is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class LayoutNodataSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvNodataTitle1;

  private LayoutNodataSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvNodataTitle1) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvNodataTitle1 = tvNodataTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodataSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nodata_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataSearchBinding bind(@NonNull View rootView) {
    // This cast runs first, so a non-RelativeLayout root fails before the lookup; the same object
    // is later passed as both rootView and rootLayout.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_nodata_title1;
      TextView tvNodataTitle1 = rootView.findViewById(id);
      if (tvNodataTitle1 == null) {
        break missingId;
      }

      return new LayoutNodataSearchBinding((RelativeLayout) rootView, rootLayout, tvNodataTitle1);
    }
    // getResourceName yields a package:id/tv_nodata_title1 name, the only ID this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
