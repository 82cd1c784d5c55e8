/*
 * Binds the dialog_clean layout: a LinearLayout root holding three TextViews with the ids btn_n,
 * btn_p and tishi1. inflate produces the tree and bind resolves all three in that order. It throws
 * a NullPointerException naming the first one it could not find.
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

public final class DialogCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed TextView, so the view under btn_n may be a Button or any other TextView
   * subclass; the cast in bind accepts all of them.
   */
  @NonNull
  public final TextView btnN;

  @NonNull
  public final TextView btnP;

  @NonNull
  public final TextView tishi1;

  private DialogCleanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnN,
      @NonNull TextView btnP, @NonNull TextView tishi1) {
    this.rootView = rootView;
    this.btnN = btnN;
    this.btnP = btnP;
    this.tishi1 = tishi1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in declaration order. With btn_p and tishi1 both absent, only btn_p
      // is named in the exception.
      id = R.id.btn_n;
      TextView btnN = (TextView) rootView.findViewById(id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_p;
      TextView btnP = (TextView) rootView.findViewById(id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.tishi1;
      TextView tishi1 = (TextView) rootView.findViewById(id);
      if (tishi1 == null) {
        break missingId;
      }

      // This is reached only when all three lookups are non-null, and it still requires the root
      // to be a LinearLayout.
      return new DialogCleanBinding((LinearLayout) rootView, btnN, btnP, tishi1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
