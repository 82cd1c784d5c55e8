/*
 * Binds the activity_yinh_shi_she_zhi_page layout, whose root is a ScrollView. Its six fields form
 * two matching groups of ImageView, RelativeLayout and TextView, with suffixes 1 and 2. inflate
 * creates the tree and bind finds all six ids under that root or throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityYinhShiSheZhiPageBinding implements ViewBinding {
  /**
   * This is stored as a ScrollView, so getRoot returns that type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivQx1;

  @NonNull
  public final ImageView ivQx2;

  @NonNull
  public final RelativeLayout rlQx1;

  @NonNull
  public final RelativeLayout rlQx2;

  @NonNull
  public final TextView tvQx1;

  @NonNull
  public final TextView tvQx2;

  private ActivityYinhShiSheZhiPageBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivQx1, @NonNull ImageView ivQx2, @NonNull RelativeLayout rlQx1,
      @NonNull RelativeLayout rlQx2, @NonNull TextView tvQx1, @NonNull TextView tvQx2) {
    this.rootView = rootView;
    this.ivQx1 = ivQx1;
    this.ivQx2 = ivQx2;
    this.rlQx1 = rlQx1;
    this.rlQx2 = rlQx2;
    this.tvQx1 = tvQx1;
    this.tvQx2 = tvQx2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinhShiSheZhiPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinhShiSheZhiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yinh_shi_she_zhi_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinhShiSheZhiPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv, rl, tv for each suffix rather than by group, so that order
      // decides which id is reported when several are absent.
      id = R.id.iv_qx1;
      ImageView ivQx1 = (ImageView) rootView.findViewById(id);
      if (ivQx1 == null) {
        break missingId;
      }

      id = R.id.iv_qx2;
      ImageView ivQx2 = (ImageView) rootView.findViewById(id);
      if (ivQx2 == null) {
        break missingId;
      }

      // The resource ids carry an extra underscore, rl_qx_1 and rl_qx_2, unlike tv_qx1 and iv_qx1,
      // so the field names do not map to the ids by a single rule.
      id = R.id.rl_qx_1;
      RelativeLayout rlQx1 = (RelativeLayout) rootView.findViewById(id);
      if (rlQx1 == null) {
        break missingId;
      }

      id = R.id.rl_qx_2;
      RelativeLayout rlQx2 = (RelativeLayout) rootView.findViewById(id);
      if (rlQx2 == null) {
        break missingId;
      }

      id = R.id.tv_qx1;
      TextView tvQx1 = (TextView) rootView.findViewById(id);
      if (tvQx1 == null) {
        break missingId;
      }

      id = R.id.tv_qx2;
      TextView tvQx2 = (TextView) rootView.findViewById(id);
      if (tvQx2 == null) {
        break missingId;
      }

      // A ScrollView accepts only one direct child, but the findViewById lookups search the whole
      // subtree, so these views may sit at any depth below it.
      return new ActivityYinhShiSheZhiPageBinding((ScrollView) rootView, ivQx1, ivQx2, rlQx1,
          rlQx2, tvQx1, tvQx2);
    }
    // Here id still holds the lookup that broke out, and that value drives the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
