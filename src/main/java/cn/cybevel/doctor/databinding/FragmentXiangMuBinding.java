/*
 * Maps the fragment_xiang_mu layout onto typed fields: a LinearLayout root holding an XTabLayout
 * and a ViewPager. Both inflate overloads end in bind. bind looks up each child by ID and either
 * returns a binding whose fields never change afterwards, or throws and names the first ID it
 * could not find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

/**
 * A view binding class for the layout 'fragment_xiang_mu.xml'.
 */
public final class FragmentXiangMuBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to LinearLayout, and getRoot is the only way
   * to read it from outside.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tablayoutXm;

  @NonNull
  public final ViewPager vpXm;

  private FragmentXiangMuBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tablayoutXm, @NonNull ViewPager vpXm) {
    this.rootView = rootView;
    this.tablayoutXm = tablayoutXm;
    this.vpXm = vpXm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXiangMuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXiangMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build the root's layout parameters.
    // Attaching always happens through the explicit addView below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xiang_mu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXiangMuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tablayout_xm;
      XTabLayout tablayoutXm = rootView.findViewById(id);
      if (tablayoutXm == null) {
        break missingId;
      }

      id = R.id.vp_xm;
      ViewPager vpXm = rootView.findViewById(id);
      if (vpXm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even though both lookups succeeded.
      return new FragmentXiangMuBinding((LinearLayout) rootView, tablayoutXm, vpXm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
