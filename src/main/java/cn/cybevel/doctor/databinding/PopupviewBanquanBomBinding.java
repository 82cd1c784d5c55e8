/*
 * Binds the popupview_banquan_bom layout, whose LinearLayout root is exposed both through getRoot
 * and as character, next to one TextView looked up by ID. inflate builds the tree and hands it to
 * bind, which throws naming tvfbwz if that view is absent.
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

public final class PopupviewBanquanBomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout character;

  @NonNull
  public final TextView tvfbwz;

  private PopupviewBanquanBomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout character, @NonNull TextView tvfbwz) {
    this.rootView = rootView;
    this.character = character;
    this.tvfbwz = tvfbwz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewBanquanBomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewBanquanBomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent; addView runs only when attachToParent is true, with parent then required non-null.
    View root = inflater.inflate(R.layout.popupview_banquan_bom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewBanquanBomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvfbwz;
      TextView tvfbwz = rootView.findViewById(id);
      if (tvfbwz == null) {
        break missingId;
      }

      // No lookup here: character is the root itself, so it cannot be missing and holds the same
      // object getRoot returns.
      LinearLayout character = (LinearLayout) rootView;

      return new PopupviewBanquanBomBinding((LinearLayout) rootView, character, tvfbwz);
    }
    // Reached only when tvfbwz is absent, since it is the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
