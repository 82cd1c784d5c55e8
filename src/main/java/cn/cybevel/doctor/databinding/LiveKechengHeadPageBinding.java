/*
 * Binds the views of live_kecheng_head_page: a Banner from the com.youth.banner library, an
 * ImageView, a RecyclerView and a TextView under a LinearLayout root. Inflating feeds bind, which
 * checks these IDs in that order and throws with the first missing one's resource name. When all
 * four are present, the private constructor stores them for access through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.youth.banner.Banner;

public final class LiveKechengHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivWdyy;

  @NonNull
  public final RecyclerView recyclerViewWdyy;

  @NonNull
  public final TextView tvAllKc;

  private LiveKechengHeadPageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivWdyy, @NonNull RecyclerView recyclerViewWdyy,
      @NonNull TextView tvAllKc) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivWdyy = ivWdyy;
    this.recyclerViewWdyy = recyclerViewWdyy;
    this.tvAllKc = tvAllKc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveKechengHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater builds no layout params, so the root's layout_ attributes
    // are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveKechengHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.live_kecheng_head_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveKechengHeadPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // Must resolve to a Banner or a subclass, because the generic findViewById result is cast on
      // assignment.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_wdyy;
      ImageView ivWdyy = rootView.findViewById(id);
      if (ivWdyy == null) {
        break missingId;
      }

      id = R.id.recyclerView_wdyy;
      // Must be an androidx RecyclerView; another view type with this ID throws ClassCastException
      // rather than reporting a missing ID.
      RecyclerView recyclerViewWdyy = rootView.findViewById(id);
      if (recyclerViewWdyy == null) {
        break missingId;
      }

      id = R.id.tv_all_kc;
      TextView tvAllKc = rootView.findViewById(id);
      if (tvAllKc == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all four lookups pass.
      return new LiveKechengHeadPageBinding((LinearLayout) rootView, banner, ivWdyy,
          recyclerViewWdyy, tvAllKc);
    }
    // For example, a layout missing both iv_wdyy and tv_all_kc reports only id/iv_wdyy, because
    // iv_wdyy is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
