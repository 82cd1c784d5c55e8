/*
 * Collects five views of a layout with a LinearLayout root: two RelativeLayout containers, an
 * image view, an XTabLayout and a ViewPager. Callers inflate through either overload or bind an
 * existing tree. bind fetches each view by id in a fixed order and stops at the first one missing
 * with a NullPointerException naming it. Otherwise it builds the object through the private
 * constructor, whose final fields never change afterwards.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityLiveHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final RelativeLayout llRight;

  /**
   * bind assigns the view found under rl_jt to an ImageView, so the layout must declare an
   * ImageView there or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView rlJt;

  @NonNull
  public final XTabLayout tablayoutLive;

  @NonNull
  public final ViewPager vpLive;

  private ActivityLiveHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llLeft, @NonNull RelativeLayout llRight, @NonNull ImageView rlJt,
      @NonNull XTabLayout tablayoutLive, @NonNull ViewPager vpLive) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlJt = rlJt;
    this.tablayoutLive = tablayoutLive;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ll_left;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_jt;
      ImageView rlJt = rootView.findViewById(id);
      if (rlJt == null) {
        break missingId;
      }

      // The cast inside findViewById fails if the layout puts a different widget type under this
      // id.
      id = R.id.tablayout_live;
      XTabLayout tablayoutLive = rootView.findViewById(id);
      if (tablayoutLive == null) {
        break missingId;
      }

      id = R.id.vp_live;
      ViewPager vpLive = rootView.findViewById(id);
      if (vpLive == null) {
        break missingId;
      }

      // The root is cast only here, after all five children exist, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view error.
      return new ActivityLiveHomePageBinding((LinearLayout) rootView, llLeft, llRight, rlJt,
          tablayoutLive, vpLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
