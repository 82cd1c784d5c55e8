/*
 * Binds the item_xuexiquan_bk_page layout, whose root is a YcCardView holding a LinearLayout and a
 * RecyclerView. inflate always delegates to bind, and bind throws a NullPointerException naming
 * the first of the two IDs that cannot be found.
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

import com.zyp.cardview.YcCardView;

public final class ItemXuexiquanBkPageBinding implements ViewBinding {
  /**
   * Typed as YcCardView, so getRoot returns the card itself and callers can use its API directly.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final LinearLayout llHuanyipiBk;

  @NonNull
  public final RecyclerView recyclerTjBk;

  /**
   * Private; bind calls it only after both child lookups have returned views.
   */
  private ItemXuexiquanBkPageBinding(@NonNull YcCardView rootView,
      @NonNull LinearLayout llHuanyipiBk, @NonNull RecyclerView recyclerTjBk) {
    this.rootView = rootView;
    this.llHuanyipiBk = llHuanyipiBk;
    this.recyclerTjBk = recyclerTjBk;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXuexiquanBkPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXuexiquanBkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; the root is added below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_xuexiquan_bk_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXuexiquanBkPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names ll_huanyipi_bk.
      id = R.id.ll_huanyipi_bk;
      LinearLayout llHuanyipiBk = rootView.findViewById(id);
      if (llHuanyipiBk == null) {
        break missingId;
      }

      id = R.id.recycler_tj_bk;
      // Only the reference is kept here; no adapter or layout manager is set on the RecyclerView.
      RecyclerView recyclerTjBk = rootView.findViewById(id);
      if (recyclerTjBk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a YcCardView.
      return new ItemXuexiquanBkPageBinding((YcCardView) rootView, llHuanyipiBk, recyclerTjBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
