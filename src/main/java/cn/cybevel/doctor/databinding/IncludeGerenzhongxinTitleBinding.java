/*
 * Binds the include_gerenzhongxin_title layout, a LinearLayout whose fourteen named children
 * become public final fields: a CircleImageView, an ImageView, two RelativeLayouts and ten
 * TextViews. inflate creates the tree and hands the root to bind, and bind can also be called on a
 * root that already exists. bind resolves the ids one by one in a fixed order and constructs the
 * binding only when all fourteen are present. Otherwise it throws, naming the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeGerenzhongxinTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library and is an ImageView
   * subclass, so ordinary image-setting calls work on it.
   */
  @NonNull
  public final CircleImageView ivHeadGr;

  @NonNull
  public final ImageView ivZyrz;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlGuanzhu;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNums;

  @NonNull
  public final TextView tvGongzuodanwei;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvGzGr;

  @NonNull
  public final TextView tvGzSx;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvZhiyerenzhengname;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null; the
   * parameter order follows the lookup order in bind.
   */
  private IncludeGerenzhongxinTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeadGr, @NonNull ImageView ivZyrz, @NonNull RelativeLayout rlFans,
      @NonNull RelativeLayout rlGuanzhu, @NonNull TextView tvFans, @NonNull TextView tvFansNums,
      @NonNull TextView tvGongzuodanwei, @NonNull TextView tvGuanzhu, @NonNull TextView tvGzGr,
      @NonNull TextView tvGzSx, @NonNull TextView tvNickname, @NonNull TextView tvNums,
      @NonNull TextView tvSign, @NonNull TextView tvZhiyerenzhengname) {
    this.rootView = rootView;
    this.ivHeadGr = ivHeadGr;
    this.ivZyrz = ivZyrz;
    this.rlFans = rlFans;
    this.rlGuanzhu = rlGuanzhu;
    this.tvFans = tvFans;
    this.tvFansNums = tvFansNums;
    this.tvGongzuodanwei = tvGongzuodanwei;
    this.tvGuanzhu = tvGuanzhu;
    this.tvGzGr = tvGzGr;
    this.tvGzSx = tvGzSx;
    this.tvNickname = tvNickname;
    this.tvNums = tvNums;
    this.tvSign = tvSign;
    this.tvZhiyerenzhengname = tvZhiyerenzhengname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGerenzhongxinTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGerenzhongxinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent yields layout params suited to that parent type, while passing
    // false leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.include_gerenzhongxin_title, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGerenzhongxinTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both tv_fans and
      // tv_sign are absent, only tv_fans is reported; the tv_sign gap shows up once tv_fans is
      // restored.
      id = R.id.iv_head_gr;
      CircleImageView ivHeadGr = rootView.findViewById(id);
      if (ivHeadGr == null) {
        break missingId;
      }

      id = R.id.iv_zyrz;
      ImageView ivZyrz = rootView.findViewById(id);
      if (ivZyrz == null) {
        break missingId;
      }

      id = R.id.rl_fans;
      // rl_fans and rl_guanzhu must be RelativeLayouts. A view with either id but of another type
      // throws ClassCastException from the typed assignment instead of the missing-view error.
      RelativeLayout rlFans = rootView.findViewById(id);
      if (rlFans == null) {
        break missingId;
      }

      id = R.id.rl_guanzhu;
      RelativeLayout rlGuanzhu = rootView.findViewById(id);
      if (rlGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_nums;
      TextView tvFansNums = rootView.findViewById(id);
      if (tvFansNums == null) {
        break missingId;
      }

      id = R.id.tv_gongzuodanwei;
      TextView tvGongzuodanwei = rootView.findViewById(id);
      if (tvGongzuodanwei == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_gz_gr;
      TextView tvGzGr = rootView.findViewById(id);
      if (tvGzGr == null) {
        break missingId;
      }

      id = R.id.tv_gz_sx;
      TextView tvGzSx = rootView.findViewById(id);
      if (tvGzSx == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_zhiyerenzhengname;
      TextView tvZhiyerenzhengname = rootView.findViewById(id);
      if (tvZhiyerenzhengname == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast still requires the root itself
      // to be a LinearLayout.
      return new IncludeGerenzhongxinTitleBinding((LinearLayout) rootView, ivHeadGr, ivZyrz,
          rlFans, rlGuanzhu, tvFans, tvFansNums, tvGongzuodanwei, tvGuanzhu, tvGzGr, tvGzSx,
          tvNickname, tvNums, tvSign, tvZhiyerenzhengname);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
