/*
 * Gives typed access to the views of the activity_register_page layout. Its root is a ScrollView
 * rather than a LinearLayout, and it holds two Buttons, a CheckBox, three EditTexts, two
 * LinearLayouts and two TextViews. inflate builds the tree, attaches it to parent only when asked,
 * and passes it to bind. bind resolves ten ids in a fixed order and either returns an instance
 * with all fields set or throws a NullPointerException naming the first id it could not find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityRegisterPageBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind requires the root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHqyzm;

  @NonNull
  public final Button btnZc;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Bound as a LinearLayout, so the view with id close must be a LinearLayout or a subclass, or
   * the assignment cast throws.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final EditText etRgPassword;

  @NonNull
  public final EditText etRgPhone;

  @NonNull
  public final EditText etRgYzm;

  @NonNull
  public final LinearLayout llPhoneyzm;

  @NonNull
  public final TextView tvDenglu;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityRegisterPageBinding(@NonNull ScrollView rootView, @NonNull Button btnHqyzm,
      @NonNull Button btnZc, @NonNull CheckBox checkbox, @NonNull LinearLayout close,
      @NonNull EditText etRgPassword, @NonNull EditText etRgPhone, @NonNull EditText etRgYzm,
      @NonNull LinearLayout llPhoneyzm, @NonNull TextView tvDenglu,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnHqyzm = btnHqyzm;
    this.btnZc = btnZc;
    this.checkbox = checkbox;
    this.close = close;
    this.etRgPassword = etRgPassword;
    this.etRgPhone = etRgPhone;
    this.etRgYzm = etRgYzm;
    this.llPhoneyzm = llPhoneyzm;
    this.tvDenglu = tvDenglu;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null. addView runs before bind, so the root stays
   * attached even if bind then throws.
   */
  @NonNull
  public static ActivityRegisterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is the root itself; the only root cast is to ScrollView, at the return, after
   * all ten lookups.
   */
  @NonNull
  public static ActivityRegisterPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_hqyzm;
      Button btnHqyzm = rootView.findViewById(id);
      if (btnHqyzm == null) {
        break missingId;
      }

      id = R.id.btn_zc;
      Button btnZc = rootView.findViewById(id);
      if (btnZc == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_rg_password;
      // The three EditText ids are checked in the order et_rg_password, et_rg_phone, et_rg_yzm, so
      // if all three are absent the error names et_rg_password.
      EditText etRgPassword = rootView.findViewById(id);
      if (etRgPassword == null) {
        break missingId;
      }

      id = R.id.et_rg_phone;
      EditText etRgPhone = rootView.findViewById(id);
      if (etRgPhone == null) {
        break missingId;
      }

      id = R.id.et_rg_yzm;
      EditText etRgYzm = rootView.findViewById(id);
      if (etRgYzm == null) {
        break missingId;
      }

      id = R.id.ll_phoneyzm;
      LinearLayout llPhoneyzm = rootView.findViewById(id);
      if (llPhoneyzm == null) {
        break missingId;
      }

      id = R.id.tv_denglu;
      TextView tvDenglu = rootView.findViewById(id);
      if (tvDenglu == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even though every child was
      // found.
      return new ActivityRegisterPageBinding((ScrollView) rootView, btnHqyzm, btnZc, checkbox,
          close, etRgPassword, etRgPhone, etRgYzm, llPhoneyzm, tvDenglu, tvUserAgreement);
    }
    // id is the last value assigned before the break, which is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
