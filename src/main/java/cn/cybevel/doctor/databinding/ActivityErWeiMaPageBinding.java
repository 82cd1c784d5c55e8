/*
 * Binds the activity_er_wei_ma_page layout, a RelativeLayout root with one Button, to a typed
 * field. inflate builds the views and hands the root to bind. bind finds the button by id and
 * throws, naming the id, if it is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityErWeiMaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErweima;

  private ActivityErWeiMaPageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErweima) {
    this.rootView = rootView;
    this.btnErweima = btnErweima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErWeiMaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErWeiMaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding manually keeps root as the layout's own view. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_er_wei_ma_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErWeiMaPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_erweima;
      // Searches the root and its subtree. A view with this id of a non-Button type fails the cast
      // at this assignment.
      Button btnErweima = rootView.findViewById(id);
      if (btnErweima == null) {
        break missingId;
      }

      return new ActivityErWeiMaPageBinding((RelativeLayout) rootView, btnErweima);
    }
    // Reached only when btn_erweima was not found. The message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
