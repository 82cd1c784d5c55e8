/*
 * Exposes R.layout.pop_sp_choose as a RelativeLayout root with three RelativeLayout children:
 * rlExit, rlSp1 and rlSp2. inflate builds the tree and bind fetches each child by id. bind returns
 * the binding when all three exist and otherwise throws a NullPointerException with the first
 * absent id's name.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopSpChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlSp1;

  @NonNull
  public final RelativeLayout rlSp2;

  /**
   * All four parameters share one type, so argument order alone decides which view lands in which
   * field.
   */
  private PopSpChooseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlExit,
      @NonNull RelativeLayout rlSp1, @NonNull RelativeLayout rlSp2) {
    this.rootView = rootView;
    this.rlExit = rlExit;
    this.rlSp1 = rlSp1;
    this.rlSp2 = rlSp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_sp_choose, parent, false);
    // parent must be non-null here; calling addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.rl_exit;
      RelativeLayout rlExit = rootView.findViewById(id);
      if (rlExit == null) {
        break missingId;
      }

      // With rl_exit found but rl_sp1 absent, id is R.id.rl_sp1 at the break and rl_sp2 is never
      // searched.
      id = R.id.rl_sp1;
      RelativeLayout rlSp1 = rootView.findViewById(id);
      if (rlSp1 == null) {
        break missingId;
      }

      id = R.id.rl_sp2;
      RelativeLayout rlSp2 = rootView.findViewById(id);
      if (rlSp2 == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast then requires the top element to be a
      // RelativeLayout.
      return new PopSpChooseBinding((RelativeLayout) rootView, rlExit, rlSp1, rlSp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
