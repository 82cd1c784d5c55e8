/*
 * Binds the fragment_shi_ping layout, a LinearLayout root that holds an ImageView, an XTabLayout
 * and a ViewPager, all required. inflate builds the tree detached and may attach it to a parent.
 * bind then looks up the three children by id in that order and either wraps them or throws a
 * NullPointerException naming the first missing id.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

public final class FragmentShiPingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivFabusp;

  /**
   * The tab layout and the pager are exposed as separate views, and nothing here links them, so
   * callers connect tabs to pages themselves.
   */
  public final XTabLayout tablayoutSp;

  public final ViewPager vpSp;

  private FragmentShiPingBinding(LinearLayout rootView, ImageView ivFabusp, XTabLayout tablayoutSp,
      ViewPager vpSp) {
    this.rootView = rootView;
    this.ivFabusp = ivFabusp;
    this.tablayoutSp = tablayoutSp;
    this.vpSp = vpSp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentShiPingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShiPingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shi_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShiPingBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_fabusp;
      ImageView ivFabusp = rootView.findViewById(id);
      if (ivFabusp == null) {
        break missingId;
      }

      id = R.id.tablayout_sp;
      XTabLayout tablayoutSp = rootView.findViewById(id);
      if (tablayoutSp == null) {
        break missingId;
      }

      id = R.id.vp_sp;
      ViewPager vpSp = rootView.findViewById(id);
      if (vpSp == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is given a root of another type,
      // even if all three children are found.
      return new FragmentShiPingBinding((LinearLayout) rootView, ivFabusp, tablayoutSp, vpSp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
