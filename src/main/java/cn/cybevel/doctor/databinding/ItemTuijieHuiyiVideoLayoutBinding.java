/*
 * Exposes the eight child views of item_tuijie_huiyi_video_layout as public final fields under a
 * LinearLayout root. inflate always ends in bind, and bind is also usable on its own for a tree
 * inflated elsewhere. bind checks each lookup in turn. The first null result aborts the whole
 * binding with a NullPointerException that names that ID, and views after it are never looked up.
 * The child fields mix framework types with library view types, and each lookup assigns into a
 * variable of the matching type.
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

import com.shehuan.niv.NiceImageView;

public final class ItemTuijieHuiyiVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with ID fl_image in the layout has to be a RelativeLayout
   * or a subclass of it.
   */
  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivLiveTag;

  /**
   * A NiceImageView from the library imported above; findViewById assigns it without an explicit
   * cast.
   */
  @NonNull
  public final NiceImageView ivUsertouxiao;

  @NonNull
  public final ImageView ivVideoBgTime;

  @NonNull
  public final ImageView ivVideoNick;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; only bind invokes it, after confirming that each of the eight views exists.
   */
  private ItemTuijieHuiyiVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flImage, @NonNull ImageView ivLiveTag,
      @NonNull NiceImageView ivUsertouxiao, @NonNull ImageView ivVideoBgTime,
      @NonNull ImageView ivVideoNick, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivLiveTag = ivLiveTag;
    this.ivUsertouxiao = ivUsertouxiao;
    this.ivVideoBgTime = ivVideoBgTime;
    this.ivVideoNick = ivVideoNick;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuijieHuiyiVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuijieHuiyiVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; this keeps the returned root equal to the
    // layout's own root view, which bind then casts.
    View root = inflater.inflate(R.layout.item_tuijie_huiyi_video_layout, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuijieHuiyiVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_image;
      RelativeLayout flImage = rootView.findViewById(id);
      // Example: if fl_image is absent, the block ends at once with id equal to R.id.fl_image, and
      // none of the other seven IDs is searched.
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_live_tag;
      ImageView ivLiveTag = rootView.findViewById(id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_usertouxiao;
      NiceImageView ivUsertouxiao = rootView.findViewById(id);
      if (ivUsertouxiao == null) {
        break missingId;
      }

      id = R.id.iv_video_bg_time;
      ImageView ivVideoBgTime = rootView.findViewById(id);
      if (ivVideoBgTime == null) {
        break missingId;
      }

      id = R.id.iv_video_nick;
      ImageView ivVideoNick = rootView.findViewById(id);
      if (ivVideoNick == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast throws ClassCastException if the bound root
      // is not a LinearLayout.
      return new ItemTuijieHuiyiVideoLayoutBinding((LinearLayout) rootView, flImage, ivLiveTag,
          ivUsertouxiao, ivVideoBgTime, ivVideoNick, tvTag, tvTitle, tvUsername);
    }
    // Builds the message from the resource name of the missing ID rather than from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
