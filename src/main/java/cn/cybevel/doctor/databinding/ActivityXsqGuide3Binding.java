/*
 * Gives typed access to the views of the activity_xsq_guide3 layout: a RelativeLayout root holding
 * two Buttons, a CircleImageView, an ImageView, two LinearLayouts, a nested RelativeLayout and two
 * TextViews. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required id in a fixed order and throws on the first one that is absent. getRoot returns
 * the same root that bind received, and no field changes after construction.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityXsqGuide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext3;

  @NonNull
  public final Button btnQx3;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so img_photo must use that class in
   * the layout or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivWenzi;

  @NonNull
  public final LinearLayout llBtn3;

  @NonNull
  public final LinearLayout llGuanzhu;

  @NonNull
  public final RelativeLayout rlGuide3;

  @NonNull
  public final TextView tvCommentCreated;

  @NonNull
  public final TextView tvUserNickname;

  private ActivityXsqGuide3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext3,
      @NonNull Button btnQx3, @NonNull CircleImageView imgPhoto, @NonNull ImageView ivWenzi,
      @NonNull LinearLayout llBtn3, @NonNull LinearLayout llGuanzhu,
      @NonNull RelativeLayout rlGuide3, @NonNull TextView tvCommentCreated,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.btnNext3 = btnNext3;
    this.btnQx3 = btnQx3;
    this.imgPhoto = imgPhoto;
    this.ivWenzi = ivWenzi;
    this.llBtn3 = llBtn3;
    this.llGuanzhu = llGuanzhu;
    this.rlGuide3 = rlGuide3;
    this.tvCommentCreated = tvCommentCreated;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsqGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so it returns the layout's own root
   * rather than parent, which is the view bind needs, while a non-null parent still supplies
   * layout params. When attachToParent is true the root is added afterwards, so parent must then
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityXsqGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xsq_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsqGuide3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing view. For example, if btn_next3 is found but btn_qx3 is not, the block exits at the
    // second check and the seven later ids are never searched.
    missingId: {
      id = R.id.btn_next3;
      Button btnNext3 = (Button) rootView.findViewById(id);
      if (btnNext3 == null) {
        break missingId;
      }

      id = R.id.btn_qx3;
      Button btnQx3 = (Button) rootView.findViewById(id);
      if (btnQx3 == null) {
        break missingId;
      }

      id = R.id.img_photo;
      CircleImageView imgPhoto = (CircleImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_wenzi;
      ImageView ivWenzi = (ImageView) rootView.findViewById(id);
      if (ivWenzi == null) {
        break missingId;
      }

      id = R.id.ll_btn3;
      LinearLayout llBtn3 = (LinearLayout) rootView.findViewById(id);
      if (llBtn3 == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu;
      LinearLayout llGuanzhu = (LinearLayout) rootView.findViewById(id);
      if (llGuanzhu == null) {
        break missingId;
      }

      id = R.id.rl_guide3;
      RelativeLayout rlGuide3 = (RelativeLayout) rootView.findViewById(id);
      if (rlGuide3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = (TextView) rootView.findViewById(id);
      if (tvCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = (TextView) rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, and it throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityXsqGuide3Binding((RelativeLayout) rootView, btnNext3, btnQx3, imgPhoto,
          ivWenzi, llBtn3, llGuanzhu, rlGuide3, tvCommentCreated, tvUserNickname);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // package:id/name string, so the message ends in, say, id/btn_qx3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
