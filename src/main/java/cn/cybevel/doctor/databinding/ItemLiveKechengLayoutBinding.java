/*
 * Holds typed references to the eight child views of the item_live_kecheng_layout layout under its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up every child
 * by ID, and the private constructor runs only after all eight lookups return non-null. Once
 * built, the instance only exposes these views and keeps no other state.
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

public final class ItemLiveKechengLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Named flImage but typed RelativeLayout; bind assigns the lookup to a RelativeLayout, so the
   * view with ID fl_image must be that type or a subclass.
   */
  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuyue;

  @NonNull
  public final TextView tvYuyuerenshu;

  private ItemLiveKechengLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout flImage, @NonNull ImageView ivLiveTag,
      @NonNull ImageView ivVideo, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvYuyue, @NonNull TextView tvYuyuerenshu) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flImage = flImage;
    this.ivLiveTag = ivLiveTag;
    this.ivVideo = ivVideo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYuyue = tvYuyue;
    this.tvYuyuerenshu = tvYuyuerenshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveKechengLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form to get them from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveKechengLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies LayoutParams;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_live_kecheng_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveKechengLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Eight lookups run in the listed order. For example, if fl_content and fl_image exist but
    // iv_live_tag does not, the block breaks with id equal to R.id.iv_live_tag, and the five later
    // views are never searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_image;
      RelativeLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_live_tag;
      ImageView ivLiveTag = rootView.findViewById(id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuyue;
      TextView tvYuyue = rootView.findViewById(id);
      if (tvYuyue == null) {
        break missingId;
      }

      id = R.id.tv_yuyuerenshu;
      TextView tvYuyuerenshu = rootView.findViewById(id);
      if (tvYuyuerenshu == null) {
        break missingId;
      }

      return new ItemLiveKechengLayoutBinding((LinearLayout) rootView, flContent, flImage, ivLiveTag,
          ivVideo, tvTime, tvTitle, tvYuyue, tvYuyuerenshu);
    }
    // getResourceName gives the package:type/entry form of the last ID tried, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
