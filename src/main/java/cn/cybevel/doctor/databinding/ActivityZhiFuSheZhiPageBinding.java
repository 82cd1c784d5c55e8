/*
 * Binds the activity_zhi_fu_she_zhi_page layout: a LinearLayout root with four typed children,
 * three RelativeLayouts and one LinearLayout. inflate delegates to bind, which resolves ll_1,
 * ll_2, rl_wangjizhifumima and rl_xiugaizhifumima in that order. It stops at the first id that is
 * absent and reports it by resource name.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityZhiFuSheZhiPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is declared as RelativeLayout, not LinearLayout, and bind casts the ll_1 view to
   * match, so the layout must use a RelativeLayout for that id.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout rlWangjizhifumima;

  @NonNull
  public final RelativeLayout rlXiugaizhifumima;

  private ActivityZhiFuSheZhiPageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ll1, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout rlWangjizhifumima, @NonNull RelativeLayout rlXiugaizhifumima) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rlWangjizhifumima = rlWangjizhifumima;
    this.rlXiugaizhifumima = rlXiugaizhifumima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiFuSheZhiPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated without attaching. If attachToParent is true it is added to parent
   * afterwards, and in that case parent must be non-null.
   */
  @NonNull
  public static ActivityZhiFuSheZhiPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhi_fu_she_zhi_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiFuSheZhiPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ids with prefix ll are cast to different types, RelativeLayout for ll_1 and
      // LinearLayout for ll_2, so changing either element's type in the layout needs the matching
      // field type changed too.
      id = R.id.ll_1;
      RelativeLayout ll1 = (RelativeLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rl_wangjizhifumima;
      RelativeLayout rlWangjizhifumima = (RelativeLayout) rootView.findViewById(id);
      if (rlWangjizhifumima == null) {
        break missingId;
      }

      id = R.id.rl_xiugaizhifumima;
      RelativeLayout rlXiugaizhifumima = (RelativeLayout) rootView.findViewById(id);
      if (rlXiugaizhifumima == null) {
        break missingId;
      }

      // By this point all four ids were found. The cast of the root to LinearLayout is the last
      // check before construction.
      return new ActivityZhiFuSheZhiPageBinding((LinearLayout) rootView, ll1, ll2,
          rlWangjizhifumima, rlXiugaizhifumima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
