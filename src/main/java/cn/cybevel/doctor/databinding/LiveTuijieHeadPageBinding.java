/*
 * Keeps direct references to the LinearLayout root of R.layout.live_tuijie_head_page and its
 * banner, tvKaibo and tvMyzhibi views. Both inflate overloads end in bind, which finds each view
 * by id once. Callers therefore get either a fully populated binding or an exception naming the
 * first absent id.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.youth.banner.Banner;

public final class LiveTuijieHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvKaibo;

  @NonNull
  public final TextView tvMyzhibi;

  private LiveTuijieHeadPageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvKaibo, @NonNull TextView tvMyzhibi) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvKaibo = tvKaibo;
    this.tvMyzhibi = tvMyzhibi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTuijieHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTuijieHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs, while a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.live_tuijie_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTuijieHeadPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_kaibo;
      TextView tvKaibo = rootView.findViewById(id);
      if (tvKaibo == null) {
        break missingId;
      }

      id = R.id.tv_myzhibi;
      TextView tvMyzhibi = rootView.findViewById(id);
      if (tvMyzhibi == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a top element that is not a
      // LinearLayout throws ClassCastException here.
      return new LiveTuijieHeadPageBinding((LinearLayout) rootView, banner, tvKaibo, tvMyzhibi);
    }
    // Example: if only tv_kaibo is absent, id still holds R.id.tv_kaibo and the message ends with
    // package:id/tv_kaibo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
