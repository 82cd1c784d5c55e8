/*
 * Turns the dialog_cream_select layout into a holder of typed views. inflate builds the view tree
 * and passes its root to bind, which finds btnCream and btnXiangce by ID and stores them with the
 * root in final fields. A caller that already has the inflated tree can call bind directly and
 * skip inflation.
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

public final class DialogCreamSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCream;

  @NonNull
  public final TextView btnXiangce;

  private DialogCreamSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCream,
      @NonNull TextView btnXiangce) {
    this.rootView = rootView;
    this.btnCream = btnCream;
    this.btnXiangce = btnXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only lends
    // layout parameters. The addView below does the attaching, and it throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_cream_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreamSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cream;
      TextView btnCream = rootView.findViewById(id);
      if (btnCream == null) {
        break missingId;
      }

      id = R.id.btn_xiangce;
      TextView btnXiangce = rootView.findViewById(id);
      if (btnXiangce == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new DialogCreamSelectBinding((LinearLayout) rootView, btnCream, btnXiangce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
