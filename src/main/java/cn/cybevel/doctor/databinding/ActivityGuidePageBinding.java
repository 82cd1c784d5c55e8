/*
 * Binds the activity_guide_page layout, a LinearLayout root containing a Banner, to a typed field.
 * inflate creates the views and passes the root to bind. bind looks the banner up by id and
 * throws, naming that id, if it is not present.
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

import com.youth.banner.Banner;

public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  private ActivityGuidePageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout for bind.
    // attachToParent true then adds it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.banner;
      // Searches the root's subtree. A view with this id that is not a Banner throws
      // ClassCastException here.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new ActivityGuidePageBinding((LinearLayout) rootView, banner);
    }
    // Names the banner id in the exception when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
