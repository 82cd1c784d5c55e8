/*
 * Binds a row layout whose root is a YcCardView, giving typed access to one ImageView, one
 * LinearLayout and four TextViews inside it. Both inflate overloads end in bind. Bind looks up the
 * six children by id in field order. It throws a NullPointerException naming the first missing id,
 * so no partially filled holder is ever returned.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.zyp.cardview.YcCardView;

/**
 * Every field is final and non-null once construction finishes, so callers can use each view
 * without null checks.
 */
public final class ItemHuiyiZiliaoLayoutBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView ivZlType;

  @NonNull
  public final LinearLayout llZiliaoBtn;

  @NonNull
  public final TextView tvZiliaoDakai;

  @NonNull
  public final TextView tvZiliaoSize;

  @NonNull
  public final TextView tvZiliaoTitle;

  @NonNull
  public final TextView tvZiliaoXiazai;

  private ItemHuiyiZiliaoLayoutBinding(@NonNull YcCardView rootView, @NonNull ImageView ivZlType,
      @NonNull LinearLayout llZiliaoBtn, @NonNull TextView tvZiliaoDakai,
      @NonNull TextView tvZiliaoSize, @NonNull TextView tvZiliaoTitle,
      @NonNull TextView tvZiliaoXiazai) {
    this.rootView = rootView;
    this.ivZlType = ivZlType;
    this.llZiliaoBtn = llZiliaoBtn;
    this.tvZiliaoDakai = tvZiliaoDakai;
    this.tvZiliaoSize = tvZiliaoSize;
    this.tvZiliaoTitle = tvZiliaoTitle;
    this.tvZiliaoXiazai = tvZiliaoXiazai;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuiyiZiliaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuiyiZiliaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attaching is done afterwards by addView. A true
    // attachToParent with a null parent throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.item_huiyi_ziliao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuiyiZiliaoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order here fixes which id is reported when more than one child is missing.
      id = R.id.iv_zl_type;
      ImageView ivZlType = rootView.findViewById(id);
      if (ivZlType == null) {
        break missingId;
      }

      id = R.id.ll_ziliao_btn;
      LinearLayout llZiliaoBtn = rootView.findViewById(id);
      if (llZiliaoBtn == null) {
        break missingId;
      }

      id = R.id.tv_ziliao_dakai;
      TextView tvZiliaoDakai = rootView.findViewById(id);
      if (tvZiliaoDakai == null) {
        break missingId;
      }

      id = R.id.tv_ziliao_size;
      TextView tvZiliaoSize = rootView.findViewById(id);
      if (tvZiliaoSize == null) {
        break missingId;
      }

      id = R.id.tv_ziliao_title;
      TextView tvZiliaoTitle = rootView.findViewById(id);
      if (tvZiliaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_ziliao_xiazai;
      TextView tvZiliaoXiazai = rootView.findViewById(id);
      if (tvZiliaoXiazai == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a YcCardView. Any other root type throws
      // ClassCastException even when all six children were found.
      return new ItemHuiyiZiliaoLayoutBinding((YcCardView) rootView, ivZlType, llZiliaoBtn,
          tvZiliaoDakai, tvZiliaoSize, tvZiliaoTitle, tvZiliaoXiazai);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // tv_ziliao_size is missing, the message names it, and tv_ziliao_title and tv_ziliao_xiazai
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
