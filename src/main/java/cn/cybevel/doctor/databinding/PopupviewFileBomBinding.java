/*
 * Binds the popupview_file_bom layout, giving final fields for two TextViews found by ID and for
 * the LinearLayout root itself. inflate hands the new tree to bind, which checks tvfbwz and then
 * tvtl and throws naming the first one missing.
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

public final class PopupviewFileBomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout character;

  @NonNull
  public final TextView tvfbwz;

  @NonNull
  public final TextView tvtl;

  private PopupviewFileBomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout character,
      @NonNull TextView tvfbwz, @NonNull TextView tvtl) {
    this.rootView = rootView;
    this.character = character;
    this.tvfbwz = tvfbwz;
    this.tvtl = tvtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewFileBomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewFileBomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are separate: the parent shapes layout params, and addView below
    // runs only when asked, with parent then required non-null.
    View root = inflater.inflate(R.layout.popupview_file_bom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewFileBomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvfbwz is searched first, so when both IDs are absent the error names tvfbwz.
      id = R.id.tvfbwz;
      TextView tvfbwz = rootView.findViewById(id);
      if (tvfbwz == null) {
        break missingId;
      }

      id = R.id.tvtl;
      TextView tvtl = rootView.findViewById(id);
      if (tvtl == null) {
        break missingId;
      }

      // character is the root itself rather than a looked-up child, so rootView must be a
      // LinearLayout or the cast fails.
      LinearLayout character = (LinearLayout) rootView;

      return new PopupviewFileBomBinding((LinearLayout) rootView, character, tvfbwz, tvtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
