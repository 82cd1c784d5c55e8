/*
 * Wraps the item_bankuai_head_page layout in a holder with typed references to its LinearLayout
 * root and ten views inside it. inflate builds the view tree and passes its root to bind, which
 * checks each ID in turn and calls the private constructor only when every view is present. Two of
 * the fields are plain View, so they are found by ID alone, while the others also need the
 * matching widget class. A missing ID ends binding with a NullPointerException naming it.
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

public final class ItemBankuaiHeadPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankuai;

  @NonNull
  public final LinearLayout llTabBk;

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

  /**
   * Typed as plain View, so this field and viewTvTab2Bk accept any view class at their IDs and can
   * only fail for being absent, unlike the typed fields.
   */
  @NonNull
  public final View viewTvTab1Bk;

  @NonNull
  public final View viewTvTab2Bk;

  /**
   * Arguments arrive in the same alphabetical ID order that bind uses for its lookups.
   */
  private ItemBankuaiHeadPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankuai,
      @NonNull LinearLayout llTabBk, @NonNull RelativeLayout rlTop, @NonNull TextView tvGuanzhu,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTab1Bk,
      @NonNull TextView tvTab2Bk, @NonNull View viewTvTab1Bk, @NonNull View viewTvTab2Bk) {
    this.rootView = rootView;
    this.ivBankuai = ivBankuai;
    this.llTabBk = llTabBk;
    this.rlTop = rlTop;
    this.tvGuanzhu = tvGuanzhu;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTab1Bk = tvTab1Bk;
    this.tvTab2Bk = tvTab2Bk;
    this.viewTvTab1Bk = viewTvTab1Bk;
    this.viewTvTab2Bk = viewTvTab2Bk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankuaiHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankuaiHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root for bind;
    // parent is passed only to size its LayoutParams, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_bankuai_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankuaiHeadPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Ten lookups run alphabetically and the first failure decides the message: with tv_name and
    // view_tv_tab2_bk both missing, only tv_name is named.
    missingId: {
      id = R.id.iv_bankuai;
      ImageView ivBankuai = rootView.findViewById(R.id.iv_bankuai);
      if (ivBankuai == null) {
        break missingId;
      }

      id = R.id.ll_tab_bk;
      LinearLayout llTabBk = rootView.findViewById(R.id.ll_tab_bk);
      if (llTabBk == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(R.id.tv_guanzhu);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tab1_bk;
      TextView tvTab1Bk = rootView.findViewById(R.id.tv_tab1_bk);
      if (tvTab1Bk == null) {
        break missingId;
      }

      id = R.id.tv_tab2_bk;
      TextView tvTab2Bk = rootView.findViewById(R.id.tv_tab2_bk);
      if (tvTab2Bk == null) {
        break missingId;
      }

      id = R.id.view_tv_tab1_bk;
      View viewTvTab1Bk = rootView.findViewById(R.id.view_tv_tab1_bk);
      if (viewTvTab1Bk == null) {
        break missingId;
      }

      id = R.id.view_tv_tab2_bk;
      View viewTvTab2Bk = rootView.findViewById(R.id.view_tv_tab2_bk);
      if (viewTvTab2Bk == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all ten lookups succeed.
      return new ItemBankuaiHeadPageBinding((LinearLayout) rootView, ivBankuai, llTabBk, rlTop,
          tvGuanzhu, tvName, tvNum, tvTab1Bk, tvTab2Bk, viewTvTab1Bk, viewTvTab2Bk);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
