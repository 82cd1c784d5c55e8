/*
 * Binds the dialog_renzheng layout, exposing the four TextViews btnN, btnP, tishi1 and tishi2 as
 * final fields. inflate creates the tree from the layout and hands it to bind. bind checks all
 * four IDs in a fixed order and either returns a fully populated instance or throws, so no field
 * is null on a returned object.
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

public final class DialogRenzhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnN;

  @NonNull
  public final TextView btnP;

  @NonNull
  public final TextView tishi1;

  @NonNull
  public final TextView tishi2;

  private DialogRenzhengBinding(@NonNull LinearLayout rootView, @NonNull TextView btnN,
      @NonNull TextView btnP, @NonNull TextView tishi1, @NonNull TextView tishi2) {
    this.rootView = rootView;
    this.btnN = btnN;
    this.btnP = btnP;
    this.tishi1 = tishi1;
    this.tishi2 = tishi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenzhengBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in the order btn_n, btn_p, tishi1, tishi2 and stop at the first miss, so
      // if both btn_p and tishi2 are absent, the exception names btn_p only.
      id = R.id.btn_n;
      TextView btnN = rootView.findViewById(id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_p;
      TextView btnP = rootView.findViewById(id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.tishi1;
      TextView tishi1 = rootView.findViewById(id);
      if (tishi1 == null) {
        break missingId;
      }

      id = R.id.tishi2;
      TextView tishi2 = rootView.findViewById(id);
      if (tishi2 == null) {
        break missingId;
      }

      // The root passed in becomes getRoot's return value; it must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogRenzhengBinding((LinearLayout) rootView, btnN, btnP, tishi1, tishi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
