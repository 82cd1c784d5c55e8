/*
 * Binds the views of the activity_post_art layout, whose root is a LinearLayout, into one
 * immutable holder of typed references. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or directly from bind on a view tree the caller already has.
 * bind looks up each child by id in a fixed order and throws on the first one it cannot find, so
 * any instance it returns has every field set. getRoot and llParent both give the same root view.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.ColorPickerView;
import cn.cybevel.doctor.Views.RichEditor;

public final class ActivityPostArtBinding implements ViewBinding {
  /**
   * The inflated or supplied root; bind passes the same object for llParent, so both references
   * reach the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAlignLeft;

  @NonNull
  public final ImageView buttonAlignRight;

  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonListOl;

  @NonNull
  public final ImageView buttonListUl;

  @NonNull
  public final TextView buttonTextColor;

  @NonNull
  public final ImageView buttonUnderline;

  @NonNull
  public final ImageView buttonWenjian;

  @NonNull
  public final ColorPickerView cpvMainColor;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llMainColor;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final Switch switcherWz;

  @NonNull
  public final TextView tvMzsm;

  @NonNull
  public final TextView tvXzbk;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * it stores references and does no checking of its own.
   */
  private ActivityPostArtBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonAlignLeft,
      @NonNull ImageView buttonAlignRight, @NonNull ImageView buttonBold,
      @NonNull ImageView buttonImage, @NonNull ImageView buttonListOl,
      @NonNull ImageView buttonListUl, @NonNull TextView buttonTextColor,
      @NonNull ImageView buttonUnderline, @NonNull ImageView buttonWenjian,
      @NonNull ColorPickerView cpvMainColor, @NonNull EditText etTitle,
      @NonNull LinearLayout llMainColor, @NonNull LinearLayout llParent,
      @NonNull RichEditor mEditor, @NonNull Switch switcherWz, @NonNull TextView tvMzsm,
      @NonNull TextView tvXzbk) {
    this.rootView = rootView;
    this.buttonAlignLeft = buttonAlignLeft;
    this.buttonAlignRight = buttonAlignRight;
    this.buttonBold = buttonBold;
    this.buttonImage = buttonImage;
    this.buttonListOl = buttonListOl;
    this.buttonListUl = buttonListUl;
    this.buttonTextColor = buttonTextColor;
    this.buttonUnderline = buttonUnderline;
    this.buttonWenjian = buttonWenjian;
    this.cpvMainColor = cpvMainColor;
    this.etTitle = etTitle;
    this.llMainColor = llMainColor;
    this.llParent = llParent;
    this.mEditor = mEditor;
    this.switcherWz = switcherWz;
    this.tvMzsm = tvMzsm;
    this.tvXzbk = tvXzbk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityPostArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and then adds the root by hand if asked, so layout params
   * still come from parent while the attach happens here. When attachToParent is true, parent must
   * not be null, because addView is called on it without a check.
   */
  @NonNull
  public static ActivityPostArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_art, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already inside parent when the lookups happen, and it
      // stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing views for all sixteen ids looked up below. A root
   * of another type throws ClassCastException at the llParent step, after the twelve lookups
   * before it have succeeded.
   */
  @NonNull
  public static ActivityPostArtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById checks the root and then its descendants, and returns the first view with the
      // id. Because the checks run in this fixed order, only the earliest absent id is reported:
      // if both etTitle and mEditor are missing, the message names etTitle.
      id = R.id.button_align_left;
      ImageView buttonAlignLeft = rootView.findViewById(id);
      if (buttonAlignLeft == null) {
        break missingId;
      }

      id = R.id.button_align_right;
      ImageView buttonAlignRight = rootView.findViewById(id);
      if (buttonAlignRight == null) {
        break missingId;
      }

      id = R.id.button_bold;
      ImageView buttonBold = rootView.findViewById(id);
      if (buttonBold == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = rootView.findViewById(id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_list_ol;
      ImageView buttonListOl = rootView.findViewById(id);
      if (buttonListOl == null) {
        break missingId;
      }

      id = R.id.button_list_ul;
      ImageView buttonListUl = rootView.findViewById(id);
      if (buttonListUl == null) {
        break missingId;
      }

      id = R.id.button_text_color;
      // Typed as TextView, not ImageView. findViewById's generic result is cast on assignment, so
      // a view of an incompatible class under button_text_color throws ClassCastException instead
      // of breaking out.
      TextView buttonTextColor = rootView.findViewById(id);
      if (buttonTextColor == null) {
        break missingId;
      }

      id = R.id.button_underline;
      ImageView buttonUnderline = rootView.findViewById(id);
      if (buttonUnderline == null) {
        break missingId;
      }

      id = R.id.buttonWenjian;
      ImageView buttonWenjian = rootView.findViewById(id);
      if (buttonWenjian == null) {
        break missingId;
      }

      id = R.id.cpv_main_color;
      ColorPickerView cpvMainColor = rootView.findViewById(id);
      if (cpvMainColor == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_main_color;
      LinearLayout llMainColor = rootView.findViewById(id);
      if (llMainColor == null) {
        break missingId;
      }

      // The root is used here instead of a lookup, so this step cannot break out.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.mEditor;
      RichEditor mEditor = rootView.findViewById(id);
      if (mEditor == null) {
        break missingId;
      }

      id = R.id.switcher_wz;
      Switch switcherWz = rootView.findViewById(id);
      if (switcherWz == null) {
        break missingId;
      }

      id = R.id.tv_mzsm;
      TextView tvMzsm = rootView.findViewById(id);
      if (tvMzsm == null) {
        break missingId;
      }

      id = R.id.tv_xzbk;
      TextView tvXzbk = rootView.findViewById(id);
      if (tvXzbk == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor always receives a
      // full set of views.
      return new ActivityPostArtBinding((LinearLayout) rootView, buttonAlignLeft, buttonAlignRight,
          buttonBold, buttonImage, buttonListOl, buttonListUl, buttonTextColor, buttonUnderline,
          buttonWenjian, cpvMainColor, etTitle, llMainColor, llParent, mEditor, switcherWz, tvMzsm,
          tvXzbk);
    }
    // Reachable only through a break, so id still holds the id of the lookup that failed;
    // getResourceName renders it in package:id/name form, for example ending in id/tv_xzbk.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name attached points the failure at the layout
    // entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
