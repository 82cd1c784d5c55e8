/*
 * Gives typed access to the activity_main layout: a LinearLayout root holding a
 * BottomNavigationBar and a NoScrollViewPager. Both inflate overloads end in bind, which finds
 * bottomNavigationBar_homepage and then viewpager_homepage. It either wraps them with the root or
 * throws, naming the first one not found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.NoScrollViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavigationBarHomepage;

  @NonNull
  public final NoScrollViewPager viewpagerHomepage;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationBarHomepage,
      @NonNull NoScrollViewPager viewpagerHomepage) {
    this.rootView = rootView;
    this.bottomNavigationBarHomepage = bottomNavigationBarHomepage;
    this.viewpagerHomepage = viewpagerHomepage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The flag is applied by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the bottom bar is absent, the pager is never looked up and the message names
    // bottomNavigationBar_homepage.
    missingId: {
      id = R.id.bottomNavigationBar_homepage;
      BottomNavigationBar bottomNavigationBarHomepage = rootView.findViewById(id);
      if (bottomNavigationBarHomepage == null) {
        break missingId;
      }

      id = R.id.viewpager_homepage;
      NoScrollViewPager viewpagerHomepage = rootView.findViewById(id);
      if (viewpagerHomepage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationBarHomepage,
          viewpagerHomepage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
