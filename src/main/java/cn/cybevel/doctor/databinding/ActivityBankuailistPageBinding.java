/*
 * Binds activity_bankuailist_page, a RelativeLayout screen with an app bar, a refresh header and a
 * SmartRefreshLayout, a MingRecyclerView list, an image, a tab row with three tab labels each
 * paired with a plain View, and three more text views. bind looks up all sixteen children in a
 * fixed order and builds the holder only when every one is found. The first absent child is named
 * in a NullPointerException. inflate only creates the tree and hands it to bind.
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
import cn.cybevel.doctor.Views.MingRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityBankuailistPageBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the other bindings, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final ImageView ivBankuai;

  @NonNull
  public final LinearLayout llTabBk;

  @NonNull
  public final MingRecyclerView recyclerBk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTab1Bk;

  @NonNull
  public final TextView tvTab2Bk;

  @NonNull
  public final TextView tvTab3Bk;

  /**
   * The three viewTvTab fields are typed only as View, so callers need a cast to use any subclass
   * methods.
   */
  @NonNull
  public final View viewTvTab1Bk;

  @NonNull
  public final View viewTvTab2Bk;

  @NonNull
  public final View viewTvTab3Bk;

  /**
   * Arguments follow the same order as the lookups in bind, and each is stored unchanged.
   */
  private ActivityBankuailistPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClassicsHeader classHeader,
      @NonNull ImageView ivBankuai, @NonNull LinearLayout llTabBk,
      @NonNull MingRecyclerView recyclerBk, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvGuanzhu, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTab1Bk, @NonNull TextView tvTab2Bk,
      @NonNull TextView tvTab3Bk, @NonNull View viewTvTab1Bk, @NonNull View viewTvTab2Bk,
      @NonNull View viewTvTab3Bk) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classHeader = classHeader;
    this.ivBankuai = ivBankuai;
    this.llTabBk = llTabBk;
    this.recyclerBk = recyclerBk;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.tvGuanzhu = tvGuanzhu;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTab1Bk = tvTab1Bk;
    this.tvTab2Bk = tvTab2Bk;
    this.tvTab3Bk = tvTab3Bk;
    this.viewTvTab1Bk = viewTvTab1Bk;
    this.viewTvTab2Bk = viewTvTab2Bk;
    this.viewTvTab3Bk = viewTvTab3Bk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankuailistPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankuailistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false; when attachToParent is true the root is added to
    // parent explicitly, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_bankuailist_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankuailistPageBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on break it still holds the ID whose view was null;
    // if rl_top is missing, the error names rl_top even when later views are also absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.iv_bankuai;
      ImageView ivBankuai = rootView.findViewById(id);
      if (ivBankuai == null) {
        break missingId;
      }

      id = R.id.ll_tab_bk;
      LinearLayout llTabBk = rootView.findViewById(id);
      if (llTabBk == null) {
        break missingId;
      }

      id = R.id.recycler_bk;
      // Assigning to MingRecyclerView casts the result, so a view of another type under this ID
      // fails with ClassCastException.
      MingRecyclerView recyclerBk = rootView.findViewById(id);
      if (recyclerBk == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tab1_bk;
      TextView tvTab1Bk = rootView.findViewById(id);
      if (tvTab1Bk == null) {
        break missingId;
      }

      id = R.id.tv_tab2_bk;
      TextView tvTab2Bk = rootView.findViewById(id);
      if (tvTab2Bk == null) {
        break missingId;
      }

      id = R.id.tv_tab3_bk;
      TextView tvTab3Bk = rootView.findViewById(id);
      if (tvTab3Bk == null) {
        break missingId;
      }

      id = R.id.view_tv_tab1_bk;
      // These lookups only require a View, so any view type under this ID is accepted.
      View viewTvTab1Bk = rootView.findViewById(id);
      if (viewTvTab1Bk == null) {
        break missingId;
      }

      id = R.id.view_tv_tab2_bk;
      View viewTvTab2Bk = rootView.findViewById(id);
      if (viewTvTab2Bk == null) {
        break missingId;
      }

      id = R.id.view_tv_tab3_bk;
      View viewTvTab3Bk = rootView.findViewById(id);
      if (viewTvTab3Bk == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root is then cast to
      // RelativeLayout.
      return new ActivityBankuailistPageBinding((RelativeLayout) rootView, appBarLayout,
          classHeader, ivBankuai, llTabBk, recyclerBk, refreshLayout, rlTop, tvGuanzhu, tvName,
          tvNum, tvTab1Bk, tvTab2Bk, tvTab3Bk, viewTvTab1Bk, viewTvTab2Bk, viewTvTab3Bk);
    }
    // Resolves the integer ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
