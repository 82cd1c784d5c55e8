/*
 * Binds activity_all_plate_palate_page, whose only required child is the RecyclerView
 * recycler_bk_all under a LinearLayout root.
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

public final class ActivityAllPlatePalatePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBkAll;

  private ActivityAllPlatePalatePageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBkAll) {
    this.rootView = rootView;
    this.recyclerBkAll = recyclerBkAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlatePalatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlatePalatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then optionally added, so the bound root is always the
    // layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_plate_palate_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlatePalatePageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always recycler_bk_all when the error path runs.
    missingId: {
      id = R.id.recycler_bk_all;
      RecyclerView recyclerBkAll = rootView.findViewById(id);
      if (recyclerBkAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAllPlatePalatePageBinding((LinearLayout) rootView, recyclerBkAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
