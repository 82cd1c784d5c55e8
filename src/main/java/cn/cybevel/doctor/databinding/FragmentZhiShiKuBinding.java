/*
 * Maps the fragment_zhi_shi_ku layout onto ten typed fields under a LinearLayout root: one
 * ImageView, five RelativeLayouts and four TextViews. Both inflate overloads pass the new view
 * tree to bind. bind resolves the ten IDs one after another, keeping the current ID in a single
 * variable. It builds the binding only when every lookup succeeds and otherwise throws with the
 * full name of the first absent ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

/**
 * A view binding class for the layout 'fragment_zhi_shi_ku.xml'.
 */
public final class FragmentZhiShiKuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZjt;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlSearchZsk;

  @NonNull
  public final TextView tvBlk;

  @NonNull
  public final TextView tvLczn;

  @NonNull
  public final TextView tvYp;

  @NonNull
  public final TextView tvZlgw;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private FragmentZhiShiKuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZjt,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlSearchZsk, @NonNull TextView tvBlk,
      @NonNull TextView tvLczn, @NonNull TextView tvYp, @NonNull TextView tvZlgw) {
    this.rootView = rootView;
    this.ivZjt = ivZjt;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlSearchZsk = rlSearchZsk;
    this.tvBlk = tvBlk;
    this.tvLczn = tvLczn;
    this.tvYp = tvYp;
    this.tvZlgw = tvZlgw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhiShiKuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are derived from the root's XML attributes, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhiShiKuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to generate layout parameters. The view is added by
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zhi_shi_ku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhiShiKuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The order of the steps sets which ID gets reported. With rl3 and tv_yp both absent, the
    // block exits at rl3 and tv_yp is never checked.
    missingId: {
      id = R.id.iv_zjt;
      ImageView ivZjt = rootView.findViewById(id);
      if (ivZjt == null) {
        break missingId;
      }

      // rl1 through rl4 are four separate IDs, each checked on its own; any one of them missing
      // stops the binding.
      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_search_zsk;
      RelativeLayout rlSearchZsk = rootView.findViewById(id);
      if (rlSearchZsk == null) {
        break missingId;
      }

      id = R.id.tv_blk;
      TextView tvBlk = rootView.findViewById(id);
      if (tvBlk == null) {
        break missingId;
      }

      id = R.id.tv_lczn;
      TextView tvLczn = rootView.findViewById(id);
      if (tvLczn == null) {
        break missingId;
      }

      id = R.id.tv_yp;
      TextView tvYp = rootView.findViewById(id);
      if (tvYp == null) {
        break missingId;
      }

      id = R.id.tv_zlgw;
      TextView tvZlgw = rootView.findViewById(id);
      if (tvZlgw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass, so a layout whose root
      // element is another type throws ClassCastException at this point.
      return new FragmentZhiShiKuBinding((LinearLayout) rootView, ivZjt, rl1, rl2, rl3, rl4,
          rlSearchZsk, tvBlk, tvLczn, tvYp, tvZlgw);
    }
    // id still holds the last ID assigned before the break. For a missing tv_zlgw, for example,
    // the message ends in ":id/tv_zlgw".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
