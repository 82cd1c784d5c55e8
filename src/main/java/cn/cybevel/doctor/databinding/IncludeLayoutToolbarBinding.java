/*
 * Binds the include_layout_toolbar layout, whose root is itself an androidx Toolbar holding eleven
 * required child views. inflate creates the tree and calls bind. bind casts the root to Toolbar
 * first, then looks up each child in order, and either builds the binding or throws naming the
 * first absent id. The same Toolbar object is exposed twice, through getRoot and through the
 * toolbar field.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class IncludeLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView: bind takes it from the root cast instead of a lookup, so this field
   * can never cause a missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarCenterImg;

  @NonNull
  public final ImageView toolbarCenterImg1;

  @NonNull
  public final TextView toolbarCenterTv;

  @NonNull
  public final ImageView toolbarLeftImg;

  @NonNull
  public final TextView toolbarLeftTv;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final ImageView toolbarRightImg2;

  @NonNull
  public final ImageView toolbarRightImg3;

  @NonNull
  public final TextView toolbarRightTv;

  @NonNull
  public final TextView toolbarRightTv4;

  /**
   * Declared as plain View, so a widget of any type with id toolbar_right_view satisfies the
   * lookup; callers needing a specific type must cast it themselves.
   */
  @NonNull
  public final View toolbarRightView;

  private IncludeLayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarCenterImg, @NonNull ImageView toolbarCenterImg1,
      @NonNull TextView toolbarCenterTv, @NonNull ImageView toolbarLeftImg,
      @NonNull TextView toolbarLeftTv, @NonNull ImageView toolbarRightImg,
      @NonNull ImageView toolbarRightImg2, @NonNull ImageView toolbarRightImg3,
      @NonNull TextView toolbarRightTv, @NonNull TextView toolbarRightTv4,
      @NonNull View toolbarRightView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCenterImg = toolbarCenterImg;
    this.toolbarCenterImg1 = toolbarCenterImg1;
    this.toolbarCenterTv = toolbarCenterTv;
    this.toolbarLeftImg = toolbarLeftImg;
    this.toolbarLeftTv = toolbarLeftTv;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightImg2 = toolbarRightImg2;
    this.toolbarRightImg3 = toolbarRightImg3;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarRightTv4 = toolbarRightTv4;
    this.toolbarRightView = toolbarRightView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. The addView below does the attaching, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.include_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a Toolbar fails with
      // ClassCastException even when every child id is present, and no missing-view message is
      // produced.
      Toolbar toolbar = (Toolbar) rootView;
      // Example of the reporting order: if toolbar_left_tv and toolbar_right_tv4 are both absent,
      // the lookups stop at toolbar_left_tv and only that id is named.
      id = R.id.toolbar_center_img;
      ImageView toolbarCenterImg = rootView.findViewById(id);
      if (toolbarCenterImg == null) {
        break missingId;
      }

      id = R.id.toolbar_center_img1;
      ImageView toolbarCenterImg1 = rootView.findViewById(id);
      if (toolbarCenterImg1 == null) {
        break missingId;
      }

      id = R.id.toolbar_center_tv;
      TextView toolbarCenterTv = rootView.findViewById(id);
      if (toolbarCenterTv == null) {
        break missingId;
      }

      id = R.id.toolbar_left_img;
      ImageView toolbarLeftImg = rootView.findViewById(id);
      if (toolbarLeftImg == null) {
        break missingId;
      }

      id = R.id.toolbar_left_tv;
      TextView toolbarLeftTv = rootView.findViewById(id);
      if (toolbarLeftTv == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img;
      ImageView toolbarRightImg = rootView.findViewById(id);
      if (toolbarRightImg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img2;
      ImageView toolbarRightImg2 = rootView.findViewById(id);
      if (toolbarRightImg2 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img3;
      ImageView toolbarRightImg3 = rootView.findViewById(id);
      if (toolbarRightImg3 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_tv;
      TextView toolbarRightTv = rootView.findViewById(id);
      if (toolbarRightTv == null) {
        break missingId;
      }

      id = R.id.toolbar_right_tv4;
      TextView toolbarRightTv4 = rootView.findViewById(id);
      if (toolbarRightTv4 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_view;
      // findViewById also checks the root itself, so the lookups succeed wherever these ids sit
      // beneath the Toolbar.
      View toolbarRightView = rootView.findViewById(id);
      if (toolbarRightView == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it refers to the same object already held
      // in toolbar.
      return new IncludeLayoutToolbarBinding((Toolbar) rootView, toolbar, toolbarCenterImg,
          toolbarCenterImg1, toolbarCenterTv, toolbarLeftImg, toolbarLeftTv, toolbarRightImg,
          toolbarRightImg2, toolbarRightImg3, toolbarRightTv, toolbarRightTv4, toolbarRightView);
    }
    // id still holds the lookup that failed, and getResourceName converts it to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
