/*
 * Binds the item_search_video_layout layout, whose root is a YcCardView holding a RelativeLayout,
 * four ImageViews, a CircleImageView and five TextViews. The two inflate overloads inflate that
 * layout and pass its root to bind. bind resolves all eleven children by ID and builds the binding
 * only when each one is present. Unlike the LinearLayout-rooted bindings here, the stored root and
 * getRoot are typed YcCardView.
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

import com.zyp.cardview.YcCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchVideoLayoutBinding implements ViewBinding {
  /**
   * Kept as YcCardView so getRoot can return the card type; bind casts the passed root to it.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivJinribidu;

  @NonNull
  public final ImageView ivLing;

  @NonNull
  public final ImageView ivVideo;

  /**
   * This is the only CircleImageView among the image fields; the other four are plain ImageViews.
   */
  @NonNull
  public final CircleImageView ivVideoHead;

  @NonNull
  public final ImageView ivYoujiangwenda;

  @NonNull
  public final TextView tvCommentCreated;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeoplenum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoLength;

  private ItemSearchVideoLayoutBinding(@NonNull YcCardView rootView,
      @NonNull RelativeLayout flImage, @NonNull ImageView ivJinribidu, @NonNull ImageView ivLing,
      @NonNull ImageView ivVideo, @NonNull CircleImageView ivVideoHead,
      @NonNull ImageView ivYoujiangwenda, @NonNull TextView tvCommentCreated,
      @NonNull TextView tvName, @NonNull TextView tvPeoplenum, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoLength) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivJinribidu = ivJinribidu;
    this.ivLing = ivLing;
    this.ivVideo = ivVideo;
    this.ivVideoHead = ivVideoHead;
    this.ivYoujiangwenda = ivYoujiangwenda;
    this.tvCommentCreated = tvCommentCreated;
    this.tvName = tvName;
    this.tvPeoplenum = tvPeoplenum;
    this.tvTitle = tvTitle;
    this.tvVideoLength = tvVideoLength;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below instead of through the inflater keeps root pointing at the
    // inflated card; the inflater would return parent if it attached, and bind needs the card.
    View root = inflater.inflate(R.layout.item_search_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Eleven lookups run in the listed order. If the first five resolve and iv_youjiangwenda is
    // missing, id is R.id.iv_youjiangwenda at the break, and the remaining five TextViews are not
    // searched.
    missingId: {
      id = R.id.fl_image;
      RelativeLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_jinribidu;
      ImageView ivJinribidu = rootView.findViewById(id);
      if (ivJinribidu == null) {
        break missingId;
      }

      id = R.id.iv_ling;
      ImageView ivLing = rootView.findViewById(id);
      if (ivLing == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_head;
      CircleImageView ivVideoHead = rootView.findViewById(id);
      if (ivVideoHead == null) {
        break missingId;
      }

      id = R.id.iv_youjiangwenda;
      ImageView ivYoujiangwenda = rootView.findViewById(id);
      if (ivYoujiangwenda == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = rootView.findViewById(id);
      if (tvCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_peoplenum;
      TextView tvPeoplenum = rootView.findViewById(id);
      if (tvPeoplenum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ID mixes cases as tv_videoLength, so the layout must declare exactly that name.
      id = R.id.tv_videoLength;
      TextView tvVideoLength = rootView.findViewById(id);
      if (tvVideoLength == null) {
        break missingId;
      }

      // The cast requires the layout root to be a YcCardView; any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new ItemSearchVideoLayoutBinding((YcCardView) rootView, flImage, ivJinribidu, ivLing,
          ivVideo, ivVideoHead, ivYoujiangwenda, tvCommentCreated, tvName, tvPeoplenum, tvTitle,
          tvVideoLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
