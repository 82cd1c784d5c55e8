/*
 * Binds item_xuexiquan_gz_page, which has a YcCardView root holding a LinearLayout and a
 * RecyclerView. inflate and bind follow a fixed sequence: inflate without attaching, attach only
 * on request, then look up both children and fail on the first missing ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.zyp.cardview.YcCardView;

public final class ItemXuexiquanGzPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a YcCardView, so callers do not need to cast it.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RecyclerView rlXsqGz;

  /**
   * Private; the only caller is bind, after both lookups have succeeded.
   */
  private ItemXuexiquanGzPageBinding(@NonNull YcCardView rootView, @NonNull LinearLayout llRefresh,
      @NonNull RecyclerView rlXsqGz) {
    this.rootView = rootView;
    this.llRefresh = llRefresh;
    this.rlXsqGz = rlXsqGz;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXuexiquanGzPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXuexiquanGzPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_xuexiquan_gz_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXuexiquanGzPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.rl_xsq_gz;
      // Example: if ll_refresh is present but rl_xsq_gz is not, id equals R.id.rl_xsq_gz when the
      // block exits, so the message names rl_xsq_gz.
      RecyclerView rlXsqGz = rootView.findViewById(id);
      if (rlXsqGz == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a YcCardView.
      return new ItemXuexiquanGzPageBinding((YcCardView) rootView, llRefresh, rlXsqGz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
