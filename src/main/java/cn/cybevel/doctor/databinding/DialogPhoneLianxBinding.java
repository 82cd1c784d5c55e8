/*
 * Wraps the dialog_phone_lianx layout so callers reach btnPhone and btnQuxiao as typed fields
 * instead of looking them up. The one-argument inflate delegates with no parent, and the
 * three-argument inflate builds the tree and may attach it. Both end in bind, which checks the two
 * IDs and builds the instance through the private constructor.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class DialogPhoneLianxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnQuxiao;

  private DialogPhoneLianxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPhone,
      @NonNull TextView btnQuxiao) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnQuxiao = btnQuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLianxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout parameters for the root, so whoever adds
    // the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLianxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_lianx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLianxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_phone;
      TextView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_quxiao;
      TextView btnQuxiao = rootView.findViewById(id);
      if (btnQuxiao == null) {
        break missingId;
      }

      return new DialogPhoneLianxBinding((LinearLayout) rootView, btnPhone, btnQuxiao);
    }
    // Here id still holds the ID whose lookup failed, because each step assigns id before calling
    // findViewById; for example, a missing btn_quxiao leaves id equal to R.id.btn_quxiao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
