/*
 * Wraps the item_all_bankuai_layout layout in a holder with typed references to its LinearLayout
 * root and five views inside it. inflate builds the tree and passes its root to bind, which
 * resolves every child by ID and only then calls the private constructor. The first ID that cannot
 * be found ends binding with a NullPointerException naming it.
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

public final class ItemAllBankuaiLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type kept, narrowing the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBk;

  @NonNull
  public final RelativeLayout rlBkList;

  @NonNull
  public final TextView tvBkName;

  @NonNull
  public final TextView tvBkNum;

  @NonNull
  public final TextView tvGzType;

  private ItemAllBankuaiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBk,
      @NonNull RelativeLayout rlBkList, @NonNull TextView tvBkName, @NonNull TextView tvBkNum,
      @NonNull TextView tvGzType) {
    this.rootView = rootView;
    this.ivBk = ivBk;
    this.rlBkList = rlBkList;
    this.tvBkName = tvBkName;
    this.tvBkNum = tvBkNum;
    this.tvGzType = tvGzType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllBankuaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes produce no LayoutParams yet; they come from
    // whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllBankuaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as this layout's root for bind; when
    // asked, the root is attached afterwards with addView.
    View root = inflater.inflate(R.layout.item_all_bankuai_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllBankuaiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // IDs are searched alphabetically, so if iv_bk and tv_bk_num were both missing the message
    // would name iv_bk.
    missingId: {
      id = R.id.iv_bk;
      ImageView ivBk = rootView.findViewById(R.id.iv_bk);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.rl_bk_list;
      RelativeLayout rlBkList = rootView.findViewById(R.id.rl_bk_list);
      if (rlBkList == null) {
        break missingId;
      }

      id = R.id.tv_bk_name;
      TextView tvBkName = rootView.findViewById(R.id.tv_bk_name);
      if (tvBkName == null) {
        break missingId;
      }

      id = R.id.tv_bk_num;
      TextView tvBkNum = rootView.findViewById(R.id.tv_bk_num);
      if (tvBkNum == null) {
        break missingId;
      }

      id = R.id.tv_gz_type;
      TextView tvGzType = rootView.findViewById(R.id.tv_gz_type);
      if (tvGzType == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a non-LinearLayout root fails with
      // ClassCastException only when all five IDs exist.
      return new ItemAllBankuaiLayoutBinding((LinearLayout) rootView, ivBk, rlBkList, tvBkName,
          tvBkNum, tvGzType);
    }
    // The name comes back as package:type/entry, so a missing iv_bk yields a message ending in
    // id/iv_bk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
