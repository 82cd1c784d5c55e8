/*
 * Binds a one-line row layout made of a LinearLayout root and a single TextView. Inflation passes
 * through bind, which either returns the holder or throws naming tv_his_seach when that view is
 * absent.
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

public final class ItemHisSeachLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHisSeach;

  private ItemHisSeachLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHisSeach) {
    this.rootView = rootView;
    this.tvHisSeach = tvHisSeach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisSeachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisSeachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_his_seach_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisSeachLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_his_seach;
      TextView tvHisSeach = rootView.findViewById(id);
      if (tvHisSeach == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is not a LinearLayout, even
      // though tv_his_seach was found.
      return new ItemHisSeachLayoutBinding((LinearLayout) rootView, tvHisSeach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
