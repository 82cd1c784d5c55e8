/*
 * Gathers fifteen views of a layout with a LinearLayout root into one object: two buttons, a check
 * box, four edit texts, three LinearLayout containers and five text views. The inflate overloads
 * create the tree and delegate to bind. bind looks each view up in the order the fields are
 * declared and gives up at the first absent one with a NullPointerException naming it. Otherwise
 * it hands all of them, plus the root cast to LinearLayout, to the private constructor. Because
 * that constructor is private and reached only from bind, no field of an instance is ever null.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityLoginPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHqyzm;

  @NonNull
  public final CheckBox checkbox;

  /**
   * This is a LinearLayout, not a text view; the separate tvClose found under tv_close is a
   * TextView, so the two ids must stay distinct.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final EditText etPassword2;

  /**
   * etPhone and etPhone2 come from two different ids, et_phone and et_phone2, and are separate
   * views.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final LinearLayout llPhonepassword;

  @NonNull
  public final LinearLayout llPhoneyzm;

  @NonNull
  public final Button slBtnLogin;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvWxLogin;

  @NonNull
  public final TextView tvZhuce;

  /**
   * The sixteen parameters are positional and several share a type, such as the four EditText and
   * five TextView ones, so swapping two of the same type at the call in bind would still compile.
   */
  private ActivityLoginPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnHqyzm,
      @NonNull CheckBox checkbox, @NonNull LinearLayout close, @NonNull EditText etPassword2,
      @NonNull EditText etPhone, @NonNull EditText etPhone2, @NonNull EditText etYzm,
      @NonNull LinearLayout llPhonepassword, @NonNull LinearLayout llPhoneyzm,
      @NonNull Button slBtnLogin, @NonNull TextView tvClose, @NonNull TextView tvLoginType,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvWxLogin, @NonNull TextView tvZhuce) {
    this.rootView = rootView;
    this.btnHqyzm = btnHqyzm;
    this.checkbox = checkbox;
    this.close = close;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.etPhone2 = etPhone2;
    this.etYzm = etYzm;
    this.llPhonepassword = llPhonepassword;
    this.llPhoneyzm = llPhoneyzm;
    this.slBtnLogin = slBtnLogin;
    this.tvClose = tvClose;
    this.tvLoginType = tvLoginType;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWxLogin = tvWxLogin;
    this.tvZhuce = tvZhuce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; with attachToParent true, the add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order. Example: if both et_yzm and tv_zhuce were missing, the
      // break at et_yzm leaves id on it, so the message names et_yzm and the remaining eight
      // lookups never run.
      id = R.id.btn_hqyzm;
      Button btnHqyzm = rootView.findViewById(id);
      if (btnHqyzm == null) {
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

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone2;
      EditText etPhone2 = rootView.findViewById(id);
      if (etPhone2 == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.ll_phonepassword;
      LinearLayout llPhonepassword = rootView.findViewById(id);
      if (llPhonepassword == null) {
        break missingId;
      }

      id = R.id.ll_phoneyzm;
      LinearLayout llPhoneyzm = rootView.findViewById(id);
      if (llPhoneyzm == null) {
        break missingId;
      }

      id = R.id.sl_btn_login;
      Button slBtnLogin = rootView.findViewById(id);
      if (slBtnLogin == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_zhuce;
      TextView tvZhuce = rootView.findViewById(id);
      if (tvZhuce == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, since
      // several adjacent arguments share a type.
      return new ActivityLoginPageBinding((LinearLayout) rootView, btnHqyzm, checkbox, close,
          etPassword2, etPhone, etPhone2, etYzm, llPhonepassword, llPhoneyzm, slBtnLogin, tvClose,
          tvLoginType, tvUserAgreement, tvWxLogin, tvZhuce);
    }
    // Reached only through a break, so id names the single view that was not found rather than
    // every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
