/*
 * Gives typed access to the activity_message_tab_page layout, a LinearLayout root with an
 * ImageView, an XTabLayout, a TextView and a ViewPager. The inflate overloads load the layout and
 * pass the root to bind, which resolves the four views in field order. It returns an instance only
 * when each is found, otherwise throwing a NullPointerException that names the first absent id.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivityMessageTabPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final XTabLayout tablayoutMessage;

  @NonNull
  public final TextView tvMessageTab;

  @NonNull
  public final ViewPager vpMessage;

  /**
   * Private, so bind's checks are the only way in and every field holds a found view.
   */
  private ActivityMessageTabPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImg, @NonNull XTabLayout tablayoutMessage,
      @NonNull TextView tvMessageTab, @NonNull ViewPager vpMessage) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.tablayoutMessage = tablayoutMessage;
    this.tvMessageTab = tvMessageTab;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params, because attachment is never requested of
    // the inflater. addView attaches afterwards and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_message_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageTabPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With left_img and tablayout_message present but tv_message_tab absent, the break leaves id
    // at tv_message_tab, and vp_message is not looked up.
    missingId: {
      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.tablayout_message;
      XTabLayout tablayoutMessage = rootView.findViewById(id);
      if (tablayoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_tab;
      TextView tvMessageTab = rootView.findViewById(id);
      if (tvMessageTab == null) {
        break missingId;
      }

      id = R.id.vp_message;
      ViewPager vpMessage = rootView.findViewById(id);
      if (vpMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityMessageTabPageBinding((LinearLayout) rootView, leftImg, tablayoutMessage,
          tvMessageTab, vpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced here; its
    // message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
