/*
 * Binds the settings-style home layout: a ScrollView root with twenty child views of four types,
 * each exposed as a public final field. The two inflate overloads build the tree and hand it to
 * bind. bind looks up every child in a fixed order and either returns a complete binding or throws
 * naming the first id it could not find. After construction the binding holds no state beyond
 * these view references, so one instance stays valid as long as its view tree does.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, so every one of the twenty child fields has already passed a
 * null check and refers to a view inside the rootView subtree.
 */
public final class ActivitySheZhiHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the third-party CircleImageView, so the view with id iv_head must be that class or a
   * subclass; the generic findViewById assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivLeft3;

  @NonNull
  public final ImageView ivLeft4;

  @NonNull
  public final ImageView ivLeft5;

  /**
   * The eleven RelativeLayout fields are looked up only as RelativeLayout, so changing any of
   * those rows to another container type in the layout breaks bind at its assignment.
   */
  @NonNull
  public final RelativeLayout rlExit;

  @NonNull
  public final RelativeLayout rlGuanyuwomeng;

  @NonNull
  public final RelativeLayout rlLianxiwomeng;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlQinglihuanc;

  @NonNull
  public final RelativeLayout rlRenzheng;

  @NonNull
  public final RelativeLayout rlRuanjianpingfen;

  @NonNull
  public final RelativeLayout rlXiaoxituisong;

  @NonNull
  public final RelativeLayout rlYijianfankui;

  @NonNull
  public final RelativeLayout rlYinshishezhi;

  @NonNull
  public final RelativeLayout rlZhifushishezhi;

  @NonNull
  public final TextView tvHckb;

  @NonNull
  public final TextView tvNicheng;

  @NonNull
  public final TextView tvXiaoxituisong;

  private ActivitySheZhiHomeBinding(@NonNull ScrollView rootView, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivLeft1, @NonNull ImageView ivLeft2, @NonNull ImageView ivLeft3,
      @NonNull ImageView ivLeft4, @NonNull ImageView ivLeft5, @NonNull RelativeLayout rlExit,
      @NonNull RelativeLayout rlGuanyuwomeng, @NonNull RelativeLayout rlLianxiwomeng,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlQinglihuanc,
      @NonNull RelativeLayout rlRenzheng, @NonNull RelativeLayout rlRuanjianpingfen,
      @NonNull RelativeLayout rlXiaoxituisong, @NonNull RelativeLayout rlYijianfankui,
      @NonNull RelativeLayout rlYinshishezhi, @NonNull RelativeLayout rlZhifushishezhi,
      @NonNull TextView tvHckb, @NonNull TextView tvNicheng, @NonNull TextView tvXiaoxituisong) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.ivLeft3 = ivLeft3;
    this.ivLeft4 = ivLeft4;
    this.ivLeft5 = ivLeft5;
    this.rlExit = rlExit;
    this.rlGuanyuwomeng = rlGuanyuwomeng;
    this.rlLianxiwomeng = rlLianxiwomeng;
    this.rlMessage = rlMessage;
    this.rlQinglihuanc = rlQinglihuanc;
    this.rlRenzheng = rlRenzheng;
    this.rlRuanjianpingfen = rlRuanjianpingfen;
    this.rlXiaoxituisong = rlXiaoxituisong;
    this.rlYijianfankui = rlYijianfankui;
    this.rlYinshishezhi = rlYinshishezhi;
    this.rlZhifushishezhi = rlZhifushishezhi;
    this.tvHckb = tvHckb;
    this.tvNicheng = tvNicheng;
    this.tvXiaoxituisong = tvXiaoxituisong;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySheZhiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_* attributes have nothing to resolve against, so a
    // caller that needs them honoured should use the three-argument form with the intended parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheZhiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; passing true would make
    // inflate return the parent, and bind would then search the wrong tree and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_she_zhi_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheZhiHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The lookup order decides which id is reported when several views are missing. For example,
    // if both rl_exit and tv_hckb are absent, the break happens at rl_exit and id still holds
    // R.id.rl_exit, so the message names that one.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = rootView.findViewById(id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = rootView.findViewById(id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_left3;
      ImageView ivLeft3 = rootView.findViewById(id);
      if (ivLeft3 == null) {
        break missingId;
      }

      id = R.id.iv_left4;
      ImageView ivLeft4 = rootView.findViewById(id);
      if (ivLeft4 == null) {
        break missingId;
      }

      id = R.id.iv_left5;
      ImageView ivLeft5 = rootView.findViewById(id);
      if (ivLeft5 == null) {
        break missingId;
      }

      id = R.id.rl_exit;
      RelativeLayout rlExit = rootView.findViewById(id);
      if (rlExit == null) {
        break missingId;
      }

      id = R.id.rl_guanyuwomeng;
      RelativeLayout rlGuanyuwomeng = rootView.findViewById(id);
      if (rlGuanyuwomeng == null) {
        break missingId;
      }

      id = R.id.rl_lianxiwomeng;
      RelativeLayout rlLianxiwomeng = rootView.findViewById(id);
      if (rlLianxiwomeng == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_qinglihuanc;
      RelativeLayout rlQinglihuanc = rootView.findViewById(id);
      if (rlQinglihuanc == null) {
        break missingId;
      }

      id = R.id.rl_renzheng;
      RelativeLayout rlRenzheng = rootView.findViewById(id);
      if (rlRenzheng == null) {
        break missingId;
      }

      id = R.id.rl_ruanjianpingfen;
      RelativeLayout rlRuanjianpingfen = rootView.findViewById(id);
      if (rlRuanjianpingfen == null) {
        break missingId;
      }

      id = R.id.rl_xiaoxituisong;
      RelativeLayout rlXiaoxituisong = rootView.findViewById(id);
      if (rlXiaoxituisong == null) {
        break missingId;
      }

      id = R.id.rl_yijianfankui;
      RelativeLayout rlYijianfankui = rootView.findViewById(id);
      if (rlYijianfankui == null) {
        break missingId;
      }

      id = R.id.rl_yinshishezhi;
      RelativeLayout rlYinshishezhi = rootView.findViewById(id);
      if (rlYinshishezhi == null) {
        break missingId;
      }

      id = R.id.rl_zhifushishezhi;
      RelativeLayout rlZhifushishezhi = rootView.findViewById(id);
      if (rlZhifushishezhi == null) {
        break missingId;
      }

      id = R.id.tv_hckb;
      TextView tvHckb = rootView.findViewById(id);
      if (tvHckb == null) {
        break missingId;
      }

      id = R.id.tv_nicheng;
      TextView tvNicheng = rootView.findViewById(id);
      if (tvNicheng == null) {
        break missingId;
      }

      id = R.id.tv_xiaoxituisong;
      TextView tvXiaoxituisong = rootView.findViewById(id);
      if (tvXiaoxituisong == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ScrollView; a layout whose root is another type
      // fails here with ClassCastException even when all children are present.
      return new ActivitySheZhiHomeBinding((ScrollView) rootView, ivHead, ivLeft1, ivLeft2, ivLeft3,
          ivLeft4, ivLeft5, rlExit, rlGuanyuwomeng, rlLianxiwomeng, rlMessage, rlQinglihuanc,
          rlRenzheng, rlRuanjianpingfen, rlXiaoxituisong, rlYijianfankui, rlYinshishezhi,
          rlZhifushishezhi, tvHckb, tvNicheng, tvXiaoxituisong);
    }
    // Resources.getResourceName turns the numeric id into the "package:type/entry" form, which
    // makes the message readable. It throws Resources.NotFoundException itself if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
