/*
 * Wraps the item_all_guanzhu_layout layout in a holder with typed references to its LinearLayout
 * root and seven child views, one of them a CircleImageView. inflate turns the layout into a view
 * tree and passes its root to bind, which finds each child by ID before the private constructor
 * stores them. A missing ID aborts with a NullPointerException naming it, and a view of the wrong
 * class at a known ID fails with a ClassCastException instead.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAllGuanzhuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind has already cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBk;

  /**
   * Declared as CircleImageView, so if the view under iv_bk is a plain ImageView, the assignment
   * in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final CircleImageView ivBk;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlBkList;

  @NonNull
  public final TextView tvBkName;

  @NonNull
  public final TextView tvBkNum;

  @NonNull
  public final TextView tvGzType;

  private ItemAllGuanzhuLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBk,
      @NonNull CircleImageView ivBk, @NonNull ImageView ivTag, @NonNull RelativeLayout rlBkList,
      @NonNull TextView tvBkName, @NonNull TextView tvBkNum, @NonNull TextView tvGzType) {
    this.rootView = rootView;
    this.flBk = flBk;
    this.ivBk = ivBk;
    this.ivTag = ivTag;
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
  public static ItemAllGuanzhuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllGuanzhuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind needs,
    // while parent still shapes its LayoutParams; the optional attach is done by addView.
    View root = inflater.inflate(R.layout.item_all_guanzhu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllGuanzhuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Seven lookups run in alphabetical ID order and the first missing one wins, e.g. fl_bk absent
    // together with tv_gz_type gives a message naming fl_bk.
    missingId: {
      id = R.id.fl_bk;
      FrameLayout flBk = rootView.findViewById(R.id.fl_bk);
      if (flBk == null) {
        break missingId;
      }

      id = R.id.iv_bk;
      CircleImageView ivBk = rootView.findViewById(R.id.iv_bk);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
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

      // The root's LinearLayout cast comes last, after all seven children were found.
      return new ItemAllGuanzhuLayoutBinding((LinearLayout) rootView, flBk, ivBk, ivTag, rlBkList,
          tvBkName, tvBkNum, tvGzType);
    }
    // Reached only by a break, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
