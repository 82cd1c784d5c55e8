/*
 * Binds a row layout with a RelativeLayout root holding two images, two text views and an inner
 * RelativeLayout container. Both inflate overloads defer to bind. Bind checks the five ids in
 * field order and either constructs the holder or throws a NullPointerException naming the first
 * id it could not resolve.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ItemHuiyiVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoBgTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoLength;

  private ItemHuiyiVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flImage, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoBgTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoLength) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivVideo = ivVideo;
    this.ivVideoBgTime = ivVideoBgTime;
    this.tvTitle = tvTitle;
    this.tvVideoLength = tvVideoLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuiyiVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuiyiVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, then calling addView, keeps the parent's layout params on the root. It
    // also hands bind the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_huiyi_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuiyiVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_image;
      // findViewById searches the root's own id too. A root carrying fl_image would bind flImage
      // to the root itself.
      RelativeLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_bg_time;
      ImageView ivVideoBgTime = rootView.findViewById(id);
      if (ivVideoBgTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is tv_videoLength in camelCase, while the other ids use underscores, and it must
      // match the layout exactly.
      id = R.id.tv_videoLength;
      TextView tvVideoLength = rootView.findViewById(id);
      if (tvVideoLength == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // after all lookups pass.
      return new ItemHuiyiVideoLayoutBinding((RelativeLayout) rootView, flImage, ivVideo,
          ivVideoBgTime, tvTitle, tvVideoLength);
    }
    // For example, if iv_video resolves but iv_video_bg_time does not, the exception names
    // iv_video_bg_time, and tv_title and tv_videoLength are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
