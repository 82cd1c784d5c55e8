/*
 * Binds the shanyan_demo_other_login_item_b layout, whose RelativeLayout root is itself exposed as
 * rlWx alongside one TextView, shanyanDemoWeixin. inflate creates the tree and hands it to bind.
 * bind looks up only the TextView by id and throws a NullPointerException naming it if it is
 * absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ShanyanDemoOtherLoginItemBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlWx is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView shanyanDemoWeixin;

  private ShanyanDemoOtherLoginItemBBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlWx, @NonNull TextView shanyanDemoWeixin) {
    this.rootView = rootView;
    this.rlWx = rlWx;
    this.shanyanDemoWeixin = shanyanDemoWeixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shanyan_demo_other_login_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rlWx comes from casting the root, not from an id lookup, so it can never cause a break; a
      // root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlWx = (RelativeLayout) rootView;

      id = R.id.shanyan_demo_weixin;
      TextView shanyanDemoWeixin = rootView.findViewById(id);
      if (shanyanDemoWeixin == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rlWx.
      return new ShanyanDemoOtherLoginItemBBinding((RelativeLayout) rootView, rlWx,
          shanyanDemoWeixin);
    }
    // shanyan_demo_weixin is the only id ever assigned, so this message can only name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
