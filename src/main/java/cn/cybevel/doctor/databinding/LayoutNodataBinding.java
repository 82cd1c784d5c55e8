/*
 * Binds the views of layout_nodata: the root itself, kept both as rootView and as rootLayout, plus
 * one TextView with ID tv_nodata_title1. The inflate overloads end in bind, which looks up that
 * TextView and throws naming its ID if it is absent.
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

public final class LayoutNodataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvNodataTitle1;

  private LayoutNodataBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvNodataTitle1) {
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
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when tv_nodata_title1 exists; rootView and rootLayout end up as the
    // same object.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_nodata_title1;
      TextView tvNodataTitle1 = rootView.findViewById(id);
      if (tvNodataTitle1 == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object and cannot fail once the first one
      // has passed.
      return new LayoutNodataBinding((RelativeLayout) rootView, rootLayout, tvNodataTitle1);
    }
    // Reached only through the break above, so id is always tv_nodata_title1 and the message ends
    // in id/tv_nodata_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
