/*
 * Binds the views of layout_nodata_huiyi: the root, held as both rootView and rootLayout, plus a
 * TextView with ID tv_nodata_title1. Inflating goes through bind, which throws with that ID's
 * resource name when the TextView is absent.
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

public final class LayoutNodataHuiyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvNodataTitle1;

  private LayoutNodataHuiyiBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNodataHuiyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodataHuiyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs; when
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_nodata_huiyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodataHuiyiBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException rather than
    // the missing-ID message.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_nodata_title1;
      TextView tvNodataTitle1 = rootView.findViewById(id);
      if (tvNodataTitle1 == null) {
        break missingId;
      }

      return new LayoutNodataHuiyiBinding((RelativeLayout) rootView, rootLayout, tvNodataTitle1);
    }
    // The only way here is the break above, so the message always names tv_nodata_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
