/*
 * Maps the fragment_xue_shu_quan layout, a RelativeLayout root, onto typed fields: two ImageViews,
 * a LinearLayout, an inner RelativeLayout, an XTabLayout and a ViewPager. inflate produces the
 * view tree and then always calls bind. bind resolves all six IDs in order before it constructs
 * anything, so a returned binding has every field set and unchanging.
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

/**
 * A view binding class for the layout 'fragment_xue_shu_quan.xml'.
 */
public final class FragmentXueShuQuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFabu;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final LinearLayout llXtablayout;

  @NonNull
  public final RelativeLayout rlLiveTag;

  @NonNull
  public final XTabLayout tablayoutXsq;

  @NonNull
  public final ViewPager vpXx;

  private FragmentXueShuQuanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFabu,
      @NonNull ImageView ivLiveTag, @NonNull LinearLayout llXtablayout,
      @NonNull RelativeLayout rlLiveTag, @NonNull XTabLayout tablayoutXsq, @NonNull ViewPager vpXx) {
    this.rootView = rootView;
    this.ivFabu = ivFabu;
    this.ivLiveTag = ivLiveTag;
    this.llXtablayout = llXtablayout;
    this.rlLiveTag = rlLiveTag;
    this.tablayoutXsq = tablayoutXsq;
    this.vpXx = vpXx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXueShuQuanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without a parent, so its XML layout attributes do not
    // become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXueShuQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. The parent only
    // shapes the layout parameters, and the conditional addView does the attach, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xue_shu_quan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXueShuQuanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Checks run iv_fabu through vp_xx in field order and stop at the first null. If iv_live_tag
    // and vp_xx are both missing, only iv_live_tag appears in the error.
    missingId: {
      id = R.id.iv_fabu;
      ImageView ivFabu = rootView.findViewById(id);
      if (ivFabu == null) {
        break missingId;
      }

      id = R.id.iv_live_tag;
      ImageView ivLiveTag = rootView.findViewById(id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.ll_xtablayout;
      LinearLayout llXtablayout = rootView.findViewById(id);
      if (llXtablayout == null) {
        break missingId;
      }

      id = R.id.rl_live_tag;
      RelativeLayout rlLiveTag = rootView.findViewById(id);
      if (rlLiveTag == null) {
        break missingId;
      }

      id = R.id.tablayout_xsq;
      XTabLayout tablayoutXsq = rootView.findViewById(id);
      if (tablayoutXsq == null) {
        break missingId;
      }

      id = R.id.vp_xx;
      ViewPager vpXx = rootView.findViewById(id);
      if (vpXx == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all six views are found, so a root of
      // another type throws ClassCastException here.
      return new FragmentXueShuQuanBinding((RelativeLayout) rootView, ivFabu, ivLiveTag,
          llXtablayout, rlLiveTag, tablayoutXsq, vpXx);
    }
    // getResourceName turns the saved id into its full package:id/entry name. A missing
    // rl_live_tag therefore yields a message ending in ":id/rl_live_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
