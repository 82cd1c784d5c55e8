/*
 * Binds the include_search_layout1 layout, a LinearLayout root holding an ImageView, two
 * RecyclerViews and two RelativeLayouts. inflate creates the tree and hands the root to bind. bind
 * resolves the five child ids in order and returns a binding only if all are found; otherwise it
 * throws with the first absent id. The root appears twice, through getRoot and as llSearchLayout1.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class IncludeSearchLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLsssQc;

  /**
   * Same object as rootView; it is taken from the root rather than looked up, so it never triggers
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout llSearchLayout1;

  @NonNull
  public final RecyclerView recyclerLsss;

  @NonNull
  public final RecyclerView recyclerRmss;

  @NonNull
  public final RelativeLayout rlLisc;

  @NonNull
  public final RelativeLayout rlLsssQc;

  private IncludeSearchLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView icLsssQc, @NonNull LinearLayout llSearchLayout1,
      @NonNull RecyclerView recyclerLsss, @NonNull RecyclerView recyclerRmss,
      @NonNull RelativeLayout rlLisc, @NonNull RelativeLayout rlLsssQc) {
    this.rootView = rootView;
    this.icLsssQc = icLsssQc;
    this.llSearchLayout1 = llSearchLayout1;
    this.recyclerLsss = recyclerLsss;
    this.recyclerRmss = recyclerRmss;
    this.rlLisc = rlLisc;
    this.rlLsssQc = rlLsssQc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when asked, is done by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayout1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.ic_lsss_qc;
      ImageView icLsssQc = rootView.findViewById(id);
      if (icLsssQc == null) {
        break missingId;
      }

      // This cast comes after the first lookup. With a non-LinearLayout root, an absent ic_lsss_qc
      // is reported as a missing view, while a present one leads to ClassCastException here.
      LinearLayout llSearchLayout1 = (LinearLayout) rootView;

      id = R.id.recycler_lsss;
      RecyclerView recyclerLsss = rootView.findViewById(id);
      if (recyclerLsss == null) {
        break missingId;
      }

      id = R.id.recycler_rmss;
      RecyclerView recyclerRmss = rootView.findViewById(id);
      if (recyclerRmss == null) {
        break missingId;
      }

      id = R.id.rl_lisc;
      RelativeLayout rlLisc = rootView.findViewById(id);
      if (rlLisc == null) {
        break missingId;
      }

      id = R.id.rl_lsss_qc;
      RelativeLayout rlLsssQc = rootView.findViewById(id);
      if (rlLsssQc == null) {
        break missingId;
      }

      return new IncludeSearchLayout1Binding((LinearLayout) rootView, icLsssQc, llSearchLayout1,
          recyclerLsss, recyclerRmss, rlLisc, rlLsssQc);
    }
    // Reports the lookup that failed. For example, with rl_lisc absent the message names rl_lisc,
    // and the rl_lsss_qc lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
