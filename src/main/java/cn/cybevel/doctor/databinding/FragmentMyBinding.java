/*
 * Binds the fragment_my layout, a LinearLayout root with 23 required children looked up by id: one
 * Button, one CircleImageView, six ImageViews, five RelativeLayouts and ten TextViews. inflate
 * builds the tree detached, attaches it to the parent only when asked, and always ends in bind.
 * bind checks each id in a fixed order and either returns a binding that holds every view or
 * throws on the first one it cannot find. Callers read the public final fields directly; the
 * private constructor assigns them once.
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

import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the same alphabetical order of id
   * names.
   */
  public final Button btnSmrz;

  public final CircleImageView ivHeadview;

  public final ImageView ivJt1;

  public final ImageView ivJt2;

  public final ImageView ivJt3;

  public final ImageView ivSex;

  public final ImageView ivSmrz;

  public final ImageView ivWode;

  /**
   * Typed as RelativeLayout: bind assigns the findViewById result to this type, so the layout
   * element must be a RelativeLayout or binding fails with ClassCastException.
   */
  public final RelativeLayout llMyXm;

  public final RelativeLayout rlAddress;

  public final RelativeLayout rlShare;

  public final RelativeLayout rlSmrzBg;

  public final RelativeLayout rlSz;

  public final TextView tvGrzx;

  public final TextView tvGz;

  public final TextView tvGzNum;

  public final TextView tvJf;

  public final TextView tvJfNum;

  public final TextView tvJfsc;

  public final TextView tvNickname;

  public final TextView tvSmrz;

  public final TextView tvWdfb;

  public final TextView tvWdsc;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private FragmentMyBinding(LinearLayout rootView, Button btnSmrz, CircleImageView ivHeadview,
      ImageView ivJt1, ImageView ivJt2, ImageView ivJt3, ImageView ivSex, ImageView ivSmrz,
      ImageView ivWode, RelativeLayout llMyXm, RelativeLayout rlAddress, RelativeLayout rlShare,
      RelativeLayout rlSmrzBg, RelativeLayout rlSz, TextView tvGrzx, TextView tvGz,
      TextView tvGzNum, TextView tvJf, TextView tvJfNum, TextView tvJfsc, TextView tvNickname,
      TextView tvSmrz, TextView tvWdfb, TextView tvWdsc) {
    this.rootView = rootView;
    this.btnSmrz = btnSmrz;
    this.ivHeadview = ivHeadview;
    this.ivJt1 = ivJt1;
    this.ivJt2 = ivJt2;
    this.ivJt3 = ivJt3;
    this.ivSex = ivSex;
    this.ivSmrz = ivSmrz;
    this.ivWode = ivWode;
    this.llMyXm = llMyXm;
    this.rlAddress = rlAddress;
    this.rlShare = rlShare;
    this.rlSmrzBg = rlSmrzBg;
    this.rlSz = rlSz;
    this.tvGrzx = tvGrzx;
    this.tvGz = tvGz;
    this.tvGzNum = tvGzNum;
    this.tvJf = tvJf;
    this.tvJfNum = tvJfNum;
    this.tvJfsc = tvJfsc;
    this.tvNickname = tvNickname;
    this.tvSmrz = tvSmrz;
    this.tvWdfb = tvWdfb;
    this.tvWdsc = tvWdsc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container.
   */
  public static FragmentMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from the parent
    // without adding it. Attaching separately means bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a fragment_my tree, such as the view returned by inflate. A null rootView
   * throws NullPointerException at the first findViewById, and a root that is not a LinearLayout
   * throws ClassCastException at construction.
   */
  public static FragmentMyBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit: a failed lookup breaks out to the error path with id
    // set, and success returns from inside, so code after the block runs only on failure.
    missingId: {
      // The first missing id wins: if both btn_smrz and tv_wdsc were absent, only btn_smrz would
      // be reported.
      id = R.id.btn_smrz;
      Button btnSmrz = rootView.findViewById(id);
      if (btnSmrz == null) {
        break missingId;
      }

      id = R.id.iv_headview;
      CircleImageView ivHeadview = rootView.findViewById(id);
      if (ivHeadview == null) {
        break missingId;
      }

      id = R.id.iv_jt1;
      ImageView ivJt1 = rootView.findViewById(id);
      if (ivJt1 == null) {
        break missingId;
      }

      id = R.id.iv_jt2;
      ImageView ivJt2 = rootView.findViewById(id);
      if (ivJt2 == null) {
        break missingId;
      }

      id = R.id.iv_jt3;
      ImageView ivJt3 = rootView.findViewById(id);
      if (ivJt3 == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_smrz;
      ImageView ivSmrz = rootView.findViewById(id);
      if (ivSmrz == null) {
        break missingId;
      }

      id = R.id.iv_wode;
      ImageView ivWode = rootView.findViewById(id);
      if (ivWode == null) {
        break missingId;
      }

      id = R.id.ll_my_xm;
      RelativeLayout llMyXm = rootView.findViewById(id);
      if (llMyXm == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_smrz_bg;
      RelativeLayout rlSmrzBg = rootView.findViewById(id);
      if (rlSmrzBg == null) {
        break missingId;
      }

      id = R.id.rl_sz;
      RelativeLayout rlSz = rootView.findViewById(id);
      if (rlSz == null) {
        break missingId;
      }

      id = R.id.tv_grzx;
      TextView tvGrzx = rootView.findViewById(id);
      if (tvGrzx == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = rootView.findViewById(id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_gz_num;
      TextView tvGzNum = rootView.findViewById(id);
      if (tvGzNum == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = rootView.findViewById(id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_jf_num;
      TextView tvJfNum = rootView.findViewById(id);
      if (tvJfNum == null) {
        break missingId;
      }

      id = R.id.tv_jfsc;
      TextView tvJfsc = rootView.findViewById(id);
      if (tvJfsc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_smrz;
      TextView tvSmrz = rootView.findViewById(id);
      if (tvSmrz == null) {
        break missingId;
      }

      id = R.id.tv_wdfb;
      TextView tvWdfb = rootView.findViewById(id);
      if (tvWdfb == null) {
        break missingId;
      }

      id = R.id.tv_wdsc;
      TextView tvWdsc = rootView.findViewById(id);
      if (tvWdsc == null) {
        break missingId;
      }

      // All 23 lookups succeeded. The argument order must match the constructor's, because many
      // arguments share a type and a swap would still compile.
      return new FragmentMyBinding((LinearLayout) rootView, btnSmrz, ivHeadview, ivJt1, ivJt2,
          ivJt3, ivSex, ivSmrz, ivWode, llMyXm, rlAddress, rlShare, rlSmrzBg, rlSz, tvGrzx, tvGz,
          tvGzNum, tvJf, tvJfNum, tvJfsc, tvNickname, tvSmrz, tvWdfb, tvWdsc);
    }
    // For example, a layout lacking iv_sex gives a message ending in a name of the form
    // package:id/iv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
