/*
 * Gives typed access to the activity_photo_view_list_page layout, a LinearLayout root with an
 * ImageView, a TextView and a ViewPager. Each inflate overload loads the layout and passes the
 * root to bind, which looks up iv_guanbi, tv_nums_photo and vp_photo_list in that order. It either
 * wraps them or throws a NullPointerException naming the first that is absent.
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
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

public final class ActivityPhotoViewListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuanbi;

  @NonNull
  public final TextView tvNumsPhoto;

  @NonNull
  public final ViewPager vpPhotoList;

  /**
   * Only bind constructs instances, after confirming each of the three views is present.
   */
  private ActivityPhotoViewListPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuanbi, @NonNull TextView tvNumsPhoto,
      @NonNull ViewPager vpPhotoList) {
    this.rootView = rootView;
    this.ivGuanbi = ivGuanbi;
    this.tvNumsPhoto = tvNumsPhoto;
    this.vpPhotoList = vpPhotoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only shapes layout params. addView attaches
    // when requested and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_photo_view_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewListPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_guanbi is found but tv_nums_photo is not, the block exits with id on tv_nums_photo.
    missingId: {
      id = R.id.iv_guanbi;
      ImageView ivGuanbi = rootView.findViewById(id);
      if (ivGuanbi == null) {
        break missingId;
      }

      id = R.id.tv_nums_photo;
      TextView tvNumsPhoto = rootView.findViewById(id);
      if (tvNumsPhoto == null) {
        break missingId;
      }

      id = R.id.vp_photo_list;
      ViewPager vpPhotoList = rootView.findViewById(id);
      if (vpPhotoList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPhotoViewListPageBinding((LinearLayout) rootView, ivGuanbi, tvNumsPhoto,
          vpPhotoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
