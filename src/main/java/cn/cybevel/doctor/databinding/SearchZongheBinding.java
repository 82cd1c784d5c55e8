/*
 * Maps the search_zonghe layout, whose root is a NestedScrollView, onto twenty-five typed view
 * fields. Six suffixes (Hy, Kc, Sp, Wz, Yh, Zsk) each get a RecyclerView, a RelativeLayout, an
 * rlMore RelativeLayout and a Num TextView. A single tvNodataZh TextView stands apart from these
 * groups. inflate builds the tree and calls bind, which resolves every id before the private
 * constructor stores the views. Nothing is built if even one view is absent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

/**
 * All twenty-five child references are public and final, so a holder of this binding reads them
 * directly and cannot swap them after bind.
 */
public final class SearchZongheBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * recyclerHy through recyclerZsk are the six list views, one per suffix, listed in the same
   * order as their bind lookups.
   */
  @NonNull
  public final RecyclerView recyclerHy;

  @NonNull
  public final RecyclerView recyclerKc;

  @NonNull
  public final RecyclerView recyclerSp;

  @NonNull
  public final RecyclerView recyclerWz;

  @NonNull
  public final RecyclerView recyclerYh;

  @NonNull
  public final RecyclerView recyclerZsk;

  /**
   * rlHy, rlKc, rlSp, rlWz, rlYh and rlZsk are the plain per-suffix RelativeLayouts. The rlMore
   * fields form a second set of six with the same suffixes.
   */
  @NonNull
  public final RelativeLayout rlHy;

  @NonNull
  public final RelativeLayout rlKc;

  @NonNull
  public final RelativeLayout rlMoreHy;

  @NonNull
  public final RelativeLayout rlMoreKc;

  @NonNull
  public final RelativeLayout rlMoreSp;

  @NonNull
  public final RelativeLayout rlMoreWz;

  @NonNull
  public final RelativeLayout rlMoreYh;

  @NonNull
  public final RelativeLayout rlMoreZsk;

  @NonNull
  public final RelativeLayout rlSp;

  @NonNull
  public final RelativeLayout rlWz;

  @NonNull
  public final RelativeLayout rlYh;

  @NonNull
  public final RelativeLayout rlZsk;

  /**
   * Each tv…Num TextView pairs with the RecyclerView and the layouts that share its suffix.
   */
  @NonNull
  public final TextView tvHyNum;

  @NonNull
  public final TextView tvKcNum;

  /**
   * tvNodataZh is the only child with no suffix group, and it is still required by bind like every
   * other child.
   */
  @NonNull
  public final TextView tvNodataZh;

  @NonNull
  public final TextView tvSpNum;

  @NonNull
  public final TextView tvWzNum;

  @NonNull
  public final TextView tvYhNum;

  @NonNull
  public final TextView tvZskNum;

  /**
   * Takes the root plus the twenty-five children in one fixed order: recyclers, then
   * RelativeLayouts, then TextViews. The single call in bind must pass them in exactly this order,
   * because several neighbouring parameters share a type, and a swap would still compile while
   * binding the wrong views.
   */
  private SearchZongheBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerHy,
      @NonNull RecyclerView recyclerKc, @NonNull RecyclerView recyclerSp,
      @NonNull RecyclerView recyclerWz, @NonNull RecyclerView recyclerYh,
      @NonNull RecyclerView recyclerZsk, @NonNull RelativeLayout rlHy, @NonNull RelativeLayout rlKc,
      @NonNull RelativeLayout rlMoreHy, @NonNull RelativeLayout rlMoreKc,
      @NonNull RelativeLayout rlMoreSp, @NonNull RelativeLayout rlMoreWz,
      @NonNull RelativeLayout rlMoreYh, @NonNull RelativeLayout rlMoreZsk,
      @NonNull RelativeLayout rlSp, @NonNull RelativeLayout rlWz, @NonNull RelativeLayout rlYh,
      @NonNull RelativeLayout rlZsk, @NonNull TextView tvHyNum, @NonNull TextView tvKcNum,
      @NonNull TextView tvNodataZh, @NonNull TextView tvSpNum, @NonNull TextView tvWzNum,
      @NonNull TextView tvYhNum, @NonNull TextView tvZskNum) {
    this.rootView = rootView;
    this.recyclerHy = recyclerHy;
    this.recyclerKc = recyclerKc;
    this.recyclerSp = recyclerSp;
    this.recyclerWz = recyclerWz;
    this.recyclerYh = recyclerYh;
    this.recyclerZsk = recyclerZsk;
    this.rlHy = rlHy;
    this.rlKc = rlKc;
    this.rlMoreHy = rlMoreHy;
    this.rlMoreKc = rlMoreKc;
    this.rlMoreSp = rlMoreSp;
    this.rlMoreWz = rlMoreWz;
    this.rlMoreYh = rlMoreYh;
    this.rlMoreZsk = rlMoreZsk;
    this.rlSp = rlSp;
    this.rlWz = rlWz;
    this.rlYh = rlYh;
    this.rlZsk = rlZsk;
    this.tvHyNum = tvHyNum;
    this.tvKcNum = tvKcNum;
    this.tvNodataZh = tvNodataZh;
    this.tvSpNum = tvSpNum;
    this.tvWzNum = tvWzNum;
    this.tvYhNum = tvYhNum;
    this.tvZskNum = tvZskNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchZongheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchZongheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only if attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.search_zonghe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchZongheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run as six recyclers, twelve RelativeLayouts, then seven TextViews. If, for
    // example, recycler_wz and tv_hy_num were both missing, the break after recycler_wz fires
    // first and tv_hy_num is never reached or reported.
    missingId: {
      id = R.id.recycler_hy;
      RecyclerView recyclerHy = rootView.findViewById(id);
      if (recyclerHy == null) {
        break missingId;
      }

      id = R.id.recycler_kc;
      RecyclerView recyclerKc = rootView.findViewById(id);
      if (recyclerKc == null) {
        break missingId;
      }

      id = R.id.recycler_sp;
      RecyclerView recyclerSp = rootView.findViewById(id);
      if (recyclerSp == null) {
        break missingId;
      }

      id = R.id.recycler_wz;
      RecyclerView recyclerWz = rootView.findViewById(id);
      if (recyclerWz == null) {
        break missingId;
      }

      id = R.id.recycler_yh;
      RecyclerView recyclerYh = rootView.findViewById(id);
      if (recyclerYh == null) {
        break missingId;
      }

      id = R.id.recycler_zsk;
      RecyclerView recyclerZsk = rootView.findViewById(id);
      if (recyclerZsk == null) {
        break missingId;
      }

      // The RelativeLayout lookups go rl_hy, rl_kc, every rl_more_ id, then rl_sp, rl_wz, rl_yh
      // and rl_zsk, in alphabetical id order rather than grouped by suffix.
      id = R.id.rl_hy;
      RelativeLayout rlHy = rootView.findViewById(id);
      if (rlHy == null) {
        break missingId;
      }

      id = R.id.rl_kc;
      RelativeLayout rlKc = rootView.findViewById(id);
      if (rlKc == null) {
        break missingId;
      }

      id = R.id.rl_more_hy;
      RelativeLayout rlMoreHy = rootView.findViewById(id);
      if (rlMoreHy == null) {
        break missingId;
      }

      id = R.id.rl_more_kc;
      RelativeLayout rlMoreKc = rootView.findViewById(id);
      if (rlMoreKc == null) {
        break missingId;
      }

      id = R.id.rl_more_sp;
      RelativeLayout rlMoreSp = rootView.findViewById(id);
      if (rlMoreSp == null) {
        break missingId;
      }

      id = R.id.rl_more_wz;
      RelativeLayout rlMoreWz = rootView.findViewById(id);
      if (rlMoreWz == null) {
        break missingId;
      }

      id = R.id.rl_more_yh;
      RelativeLayout rlMoreYh = rootView.findViewById(id);
      if (rlMoreYh == null) {
        break missingId;
      }

      id = R.id.rl_more_zsk;
      RelativeLayout rlMoreZsk = rootView.findViewById(id);
      if (rlMoreZsk == null) {
        break missingId;
      }

      id = R.id.rl_sp;
      RelativeLayout rlSp = rootView.findViewById(id);
      if (rlSp == null) {
        break missingId;
      }

      id = R.id.rl_wz;
      RelativeLayout rlWz = rootView.findViewById(id);
      if (rlWz == null) {
        break missingId;
      }

      id = R.id.rl_yh;
      RelativeLayout rlYh = rootView.findViewById(id);
      if (rlYh == null) {
        break missingId;
      }

      id = R.id.rl_zsk;
      RelativeLayout rlZsk = rootView.findViewById(id);
      if (rlZsk == null) {
        break missingId;
      }

      // The TextView lookups are last, so a missing TextView is only reported once every
      // RecyclerView and RelativeLayout has been found.
      id = R.id.tv_hy_num;
      TextView tvHyNum = rootView.findViewById(id);
      if (tvHyNum == null) {
        break missingId;
      }

      id = R.id.tv_kc_num;
      TextView tvKcNum = rootView.findViewById(id);
      if (tvKcNum == null) {
        break missingId;
      }

      id = R.id.tv_nodata_zh;
      TextView tvNodataZh = rootView.findViewById(id);
      if (tvNodataZh == null) {
        break missingId;
      }

      id = R.id.tv_sp_num;
      TextView tvSpNum = rootView.findViewById(id);
      if (tvSpNum == null) {
        break missingId;
      }

      id = R.id.tv_wz_num;
      TextView tvWzNum = rootView.findViewById(id);
      if (tvWzNum == null) {
        break missingId;
      }

      id = R.id.tv_yh_num;
      TextView tvYhNum = rootView.findViewById(id);
      if (tvYhNum == null) {
        break missingId;
      }

      id = R.id.tv_zsk_num;
      TextView tvZskNum = rootView.findViewById(id);
      if (tvZskNum == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView and throws ClassCastException for any
      // other root type.
      return new SearchZongheBinding((NestedScrollView) rootView, recyclerHy, recyclerKc,
          recyclerSp, recyclerWz, recyclerYh, recyclerZsk, rlHy, rlKc, rlMoreHy, rlMoreKc,
          rlMoreSp, rlMoreWz, rlMoreYh, rlMoreZsk, rlSp, rlWz, rlYh, rlZsk, tvHyNum, tvKcNum,
          tvNodataZh, tvSpNum, tvWzNum, tvYhNum, tvZskNum);
    }
    // id still holds the last value assigned before the break, which is the first missing view in
    // lookup order; getResourceName turns it into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
