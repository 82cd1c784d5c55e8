/*
 * Wraps the pop_youjiangwenda layout in an object that holds its RelativeLayout root and typed
 * final references to twenty-three views found by ID. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or call bind on a tree they already
 * hold. bind searches for every view in a fixed order. It either builds the binding in one step or
 * throws naming the first ID it could not find, so an instance never holds a missing view.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopYoujiangwendaBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEndQck;

  @NonNull
  public final Button btnStartYjwd;

  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final ImageView ivTopYywd;

  @NonNull
  public final LinearLayout llContentEnd;

  @NonNull
  public final LinearLayout llContentMid;

  @NonNull
  public final LinearLayout llContentStar;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RelativeLayout rlDaanBg1;

  @NonNull
  public final RelativeLayout rlDaanBg2;

  @NonNull
  public final RelativeLayout rlDaanBg3;

  @NonNull
  public final RelativeLayout rlDaanBg4;

  @NonNull
  public final TextView tvDaanItem1;

  @NonNull
  public final TextView tvDaanItem2;

  @NonNull
  public final TextView tvDaanItem3;

  @NonNull
  public final TextView tvDaanItem4;

  @NonNull
  public final TextView tvJfYjwd;

  @NonNull
  public final TextView tvMus;

  @NonNull
  public final TextView tvQuxiaoYjwd;

  @NonNull
  public final TextView tvShangyiti;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final TextView tvXiayiti;

  /**
   * Held as a plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View viewTi;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once to a found view.
   */
  private PopYoujiangwendaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEndQck,
      @NonNull Button btnStartYjwd, @NonNull ImageView ivClosePop, @NonNull ImageView ivTopYywd,
      @NonNull LinearLayout llContentEnd, @NonNull LinearLayout llContentMid,
      @NonNull LinearLayout llContentStar, @NonNull LinearLayout llPop,
      @NonNull RelativeLayout rlDaanBg1, @NonNull RelativeLayout rlDaanBg2,
      @NonNull RelativeLayout rlDaanBg3, @NonNull RelativeLayout rlDaanBg4,
      @NonNull TextView tvDaanItem1, @NonNull TextView tvDaanItem2, @NonNull TextView tvDaanItem3,
      @NonNull TextView tvDaanItem4, @NonNull TextView tvJfYjwd, @NonNull TextView tvMus,
      @NonNull TextView tvQuxiaoYjwd, @NonNull TextView tvShangyiti, @NonNull TextView tvTitles,
      @NonNull TextView tvXiayiti, @NonNull View viewTi) {
    this.rootView = rootView;
    this.btnEndQck = btnEndQck;
    this.btnStartYjwd = btnStartYjwd;
    this.ivClosePop = ivClosePop;
    this.ivTopYywd = ivTopYywd;
    this.llContentEnd = llContentEnd;
    this.llContentMid = llContentMid;
    this.llContentStar = llContentStar;
    this.llPop = llPop;
    this.rlDaanBg1 = rlDaanBg1;
    this.rlDaanBg2 = rlDaanBg2;
    this.rlDaanBg3 = rlDaanBg3;
    this.rlDaanBg4 = rlDaanBg4;
    this.tvDaanItem1 = tvDaanItem1;
    this.tvDaanItem2 = tvDaanItem2;
    this.tvDaanItem3 = tvDaanItem3;
    this.tvDaanItem4 = tvDaanItem4;
    this.tvJfYjwd = tvJfYjwd;
    this.tvMus = tvMus;
    this.tvQuxiaoYjwd = tvQuxiaoYjwd;
    this.tvShangyiti = tvShangyiti;
    this.tvTitles = tvTitles;
    this.tvXiayiti = tvXiayiti;
    this.viewTi = viewTi;
  }

  /**
   * Returns the view that was passed to bind, narrowed from the View type ViewBinding declares to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * layout params from a container; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PopYoujiangwendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopYoujiangwendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // suited to that parent; attaching, if wanted, is done separately just below.
    View root = inflater.inflate(R.layout.pop_youjiangwenda, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any other, so a layout lacking one of the IDs
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static PopYoujiangwendaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error message below reports.
    int id;
    // Each step sets id before searching and breaks out on null, skipping every later lookup and
    // the return; for example, if btn_end_qck is found but btn_start_yjwd is not, control leaves
    // the block with id equal to R.id.btn_start_yjwd.
    missingId: {
      id = R.id.btn_end_qck;
      // findViewById checks rootView itself and all its descendants, so each view may sit at any
      // depth in the tree.
      Button btnEndQck = rootView.findViewById(id);
      if (btnEndQck == null) {
        break missingId;
      }

      id = R.id.btn_start_yjwd;
      Button btnStartYjwd = rootView.findViewById(id);
      if (btnStartYjwd == null) {
        break missingId;
      }

      id = R.id.iv_close_pop;
      ImageView ivClosePop = rootView.findViewById(id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.iv_top_yywd;
      ImageView ivTopYywd = rootView.findViewById(id);
      if (ivTopYywd == null) {
        break missingId;
      }

      id = R.id.ll_content_end;
      LinearLayout llContentEnd = rootView.findViewById(id);
      if (llContentEnd == null) {
        break missingId;
      }

      id = R.id.ll_content_mid;
      LinearLayout llContentMid = rootView.findViewById(id);
      if (llContentMid == null) {
        break missingId;
      }

      id = R.id.ll_content_star;
      LinearLayout llContentStar = rootView.findViewById(id);
      if (llContentStar == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = rootView.findViewById(id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rl_daan_bg1;
      RelativeLayout rlDaanBg1 = rootView.findViewById(id);
      if (rlDaanBg1 == null) {
        break missingId;
      }

      id = R.id.rl_daan_bg2;
      RelativeLayout rlDaanBg2 = rootView.findViewById(id);
      if (rlDaanBg2 == null) {
        break missingId;
      }

      id = R.id.rl_daan_bg3;
      RelativeLayout rlDaanBg3 = rootView.findViewById(id);
      if (rlDaanBg3 == null) {
        break missingId;
      }

      id = R.id.rl_daan_bg4;
      RelativeLayout rlDaanBg4 = rootView.findViewById(id);
      if (rlDaanBg4 == null) {
        break missingId;
      }

      id = R.id.tv_daan_item1;
      TextView tvDaanItem1 = rootView.findViewById(id);
      if (tvDaanItem1 == null) {
        break missingId;
      }

      id = R.id.tv_daan_item2;
      TextView tvDaanItem2 = rootView.findViewById(id);
      if (tvDaanItem2 == null) {
        break missingId;
      }

      id = R.id.tv_daan_item3;
      TextView tvDaanItem3 = rootView.findViewById(id);
      if (tvDaanItem3 == null) {
        break missingId;
      }

      id = R.id.tv_daan_item4;
      TextView tvDaanItem4 = rootView.findViewById(id);
      if (tvDaanItem4 == null) {
        break missingId;
      }

      id = R.id.tv_jf_yjwd;
      TextView tvJfYjwd = rootView.findViewById(id);
      if (tvJfYjwd == null) {
        break missingId;
      }

      id = R.id.tv_mus;
      TextView tvMus = rootView.findViewById(id);
      if (tvMus == null) {
        break missingId;
      }

      id = R.id.tv_quxiao_yjwd;
      TextView tvQuxiaoYjwd = rootView.findViewById(id);
      if (tvQuxiaoYjwd == null) {
        break missingId;
      }

      id = R.id.tv_shangyiti;
      TextView tvShangyiti = rootView.findViewById(id);
      if (tvShangyiti == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.tv_xiayiti;
      TextView tvXiayiti = rootView.findViewById(id);
      if (tvXiayiti == null) {
        break missingId;
      }

      id = R.id.view_ti;
      View viewTi = rootView.findViewById(id);
      if (viewTi == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; if it is not a RelativeLayout this throws
      // ClassCastException instead of the missing-view error.
      return new PopYoujiangwendaBinding((RelativeLayout) rootView, btnEndQck, btnStartYjwd,
          ivClosePop, ivTopYywd, llContentEnd, llContentMid, llContentStar, llPop, rlDaanBg1,
          rlDaanBg2, rlDaanBg3, rlDaanBg4, tvDaanItem1, tvDaanItem2, tvDaanItem3, tvDaanItem4,
          tvJfYjwd, tvMus, tvQuxiaoYjwd, tvShangyiti, tvTitles, tvXiayiti, viewTi);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is reported, so fixing one
    // may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
