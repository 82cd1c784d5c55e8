/*
 * Collects the views of the activity_post_tao_lun_page layout: the LinearLayout root, a
 * RichEditor, a RecyclerView and a TextView. inflate builds the tree, attaches it if asked, then
 * hands it to bind. bind resolves three ids in order and throws on the first one that is absent.
 * The root is exposed twice, through getRoot and through llParent.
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
import cn.cybevel.doctor.Views.RichEditor;

public final class ActivityPostTaoLunPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RecyclerView recyclerViewXiangce;

  @NonNull
  public final TextView tvXzbk;

  private ActivityPostTaoLunPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RichEditor mEditor,
      @NonNull RecyclerView recyclerViewXiangce, @NonNull TextView tvXzbk) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.mEditor = mEditor;
    this.recyclerViewXiangce = recyclerViewXiangce;
    this.tvXzbk = tvXzbk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTaoLunPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but the attach is a separate addView call made after inflation
   * and before bind. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPostTaoLunPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_tao_lun_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTaoLunPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.mEditor;
      RichEditor mEditor = rootView.findViewById(id);
      if (mEditor == null) {
        break missingId;
      }

      id = R.id.recyclerViewXiangce;
      // The found view is cast to RecyclerView on assignment, so a view of another type under
      // recyclerViewXiangce throws ClassCastException instead of breaking out.
      RecyclerView recyclerViewXiangce = rootView.findViewById(id);
      if (recyclerViewXiangce == null) {
        break missingId;
      }

      id = R.id.tv_xzbk;
      TextView tvXzbk = rootView.findViewById(id);
      if (tvXzbk == null) {
        break missingId;
      }

      return new ActivityPostTaoLunPageBinding((LinearLayout) rootView, llParent, mEditor,
          recyclerViewXiangce, tvXzbk);
    }
    // For example, if only tv_xzbk is absent, both earlier lookups succeed and the exception names
    // tv_xzbk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
