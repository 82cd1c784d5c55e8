/*
 * Binds item_red_seach_layout, a LinearLayout root with the two TextViews tv_red_search and
 * tv_red_search_num. inflate produces the view tree, and bind resolves both children, returning a
 * binding only if both exist.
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

public final class ItemRedSeachLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedSearch;

  @NonNull
  public final TextView tvRedSearchNum;

  private ItemRedSeachLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedSearch, @NonNull TextView tvRedSearchNum) {
    this.rootView = rootView;
    this.tvRedSearch = tvRedSearch;
    this.tvRedSearchNum = tvRedSearchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedSeachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedSeachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_seach_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedSeachLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The two checks run in order, so a root lacking both TextViews is reported as missing
    // tv_red_search: the first break skips the second lookup.
    missingId: {
      id = R.id.tv_red_search;
      TextView tvRedSearch = rootView.findViewById(id);
      if (tvRedSearch == null) {
        break missingId;
      }

      id = R.id.tv_red_search_num;
      TextView tvRedSearchNum = rootView.findViewById(id);
      if (tvRedSearchNum == null) {
        break missingId;
      }

      return new ItemRedSeachLayoutBinding((LinearLayout) rootView, tvRedSearch, tvRedSearchNum);
    }
    // id still holds the ID of the failed lookup, because each assignment comes before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
