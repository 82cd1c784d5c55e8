/*
 * Binds R.layout.pop_section: a LinearLayout root holding popClose, a RecyclerView and the
 * tvShuomingApp text. inflate creates the root and bind resolves the three ids. bind returns a
 * binding whose fields are all non-null, or throws a NullPointerException that names the first id
 * not found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at id pop_close satisfies bind.
   */
  @NonNull
  public final View popClose;

  /**
   * Must be a RecyclerView or a subclass, otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView popRecyclerView;

  @NonNull
  public final TextView tvShuomingApp;

  private PopSectionBinding(@NonNull LinearLayout rootView, @NonNull View popClose,
      @NonNull RecyclerView popRecyclerView, @NonNull TextView tvShuomingApp) {
    this.rootView = rootView;
    this.popClose = popClose;
    this.popRecyclerView = popRecyclerView;
    this.tvShuomingApp = tvShuomingApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_section, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.pop_close;
      View popClose = rootView.findViewById(id);
      if (popClose == null) {
        break missingId;
      }

      // The resource name is mixed case, pop_recyclerView, and the lookup depends on that exact
      // id.
      id = R.id.pop_recyclerView;
      RecyclerView popRecyclerView = rootView.findViewById(id);
      if (popRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_shuoming_app;
      TextView tvShuomingApp = rootView.findViewById(id);
      if (tvShuomingApp == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast needs a LinearLayout top
      // element.
      return new PopSectionBinding((LinearLayout) rootView, popClose, popRecyclerView,
          tvShuomingApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
