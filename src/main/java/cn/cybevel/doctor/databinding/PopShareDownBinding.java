/*
 * Wraps R.layout.pop_share_down: a RelativeLayout root with the rlQuxiaoShare container, a plain
 * tvMid view and four TextViews, tvQuxiaoShare, tvShuomingShare, tvWechat and tvWechatfriend. bind
 * resolves the six ids in declaration order and builds the binding only when all exist. The
 * inflate overloads supply the root and optionally add it to a parent.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class PopShareDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlQuxiaoShare;

  /**
   * Declared as View, not TextView, so bind accepts any view class at tv_mid.
   */
  @NonNull
  public final View tvMid;

  @NonNull
  public final TextView tvQuxiaoShare;

  @NonNull
  public final TextView tvShuomingShare;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatfriend;

  private PopShareDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlQuxiaoShare, @NonNull View tvMid,
      @NonNull TextView tvQuxiaoShare, @NonNull TextView tvShuomingShare,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatfriend) {
    this.rootView = rootView;
    this.rlQuxiaoShare = rlQuxiaoShare;
    this.tvMid = tvMid;
    this.tvQuxiaoShare = tvQuxiaoShare;
    this.tvShuomingShare = tvShuomingShare;
    this.tvWechat = tvWechat;
    this.tvWechatfriend = tvWechatfriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes; a later addView
    // falls back to the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share_down, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareDownBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Order matters for the error: with tv_wechat and tv_mid both absent, the exception names
      // tv_mid because it is checked first.
      id = R.id.rl_quxiao_share;
      RelativeLayout rlQuxiaoShare = rootView.findViewById(id);
      if (rlQuxiaoShare == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      View tvMid = rootView.findViewById(id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_quxiao_share;
      TextView tvQuxiaoShare = rootView.findViewById(id);
      if (tvQuxiaoShare == null) {
        break missingId;
      }

      id = R.id.tv_shuoming_share;
      TextView tvShuomingShare = rootView.findViewById(id);
      if (tvShuomingShare == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechatfriend;
      TextView tvWechatfriend = rootView.findViewById(id);
      if (tvWechatfriend == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextViews would still
      // compile but bind the wrong views.
      return new PopShareDownBinding((RelativeLayout) rootView, rlQuxiaoShare, tvMid,
          tvQuxiaoShare, tvShuomingShare, tvWechat, tvWechatfriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
