/*
 * Binds the item_live_wdyy_huiyi_layout layout to three TextView fields under a LinearLayout root.
 * Either inflate overload inflates the layout and passes the root to bind, which succeeds only if
 * all three TextViews are found. bind can also be called directly on a root that is already
 * inflated.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ItemLiveWdyyHuiyiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressBm;

  @NonNull
  public final TextView tvTimeBm;

  @NonNull
  public final TextView tvTitleWdbm;

  private ItemLiveWdyyHuiyiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressBm, @NonNull TextView tvTimeBm, @NonNull TextView tvTitleWdbm) {
    this.rootView = rootView;
    this.tvAddressBm = tvAddressBm;
    this.tvTimeBm = tvTimeBm;
    this.tvTitleWdbm = tvTitleWdbm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveWdyyHuiyiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWdyyHuiyiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_wdyy_huiyi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWdyyHuiyiLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If tv_address_bm and tv_time_bm are found but tv_title_wdbm is not, id is R.id.tv_title_wdbm
    // when control reaches the throw below.
    missingId: {
      id = R.id.tv_address_bm;
      TextView tvAddressBm = rootView.findViewById(id);
      if (tvAddressBm == null) {
        break missingId;
      }

      id = R.id.tv_time_bm;
      TextView tvTimeBm = rootView.findViewById(id);
      if (tvTimeBm == null) {
        break missingId;
      }

      id = R.id.tv_title_wdbm;
      TextView tvTitleWdbm = rootView.findViewById(id);
      if (tvTitleWdbm == null) {
        break missingId;
      }

      // The cast matches the getRoot return type; a root of any other type fails here with
      // ClassCastException.
      return new ItemLiveWdyyHuiyiLayoutBinding((LinearLayout) rootView, tvAddressBm, tvTimeBm,
          tvTitleWdbm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
