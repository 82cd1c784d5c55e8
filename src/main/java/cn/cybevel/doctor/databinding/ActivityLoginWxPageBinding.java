/*
 * Gives typed access to the twelve views of the activity_login_wx_page layout under a LinearLayout
 * root, including two EditTexts, two Buttons, a CheckBox and a CircleImageView. Both inflate
 * overloads funnel into bind, which looks up each view by id. bind either returns an instance
 * holding them all or throws, naming the first id it could not find. The private constructor is
 * reachable only through bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLoginWxPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHqyzm;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final CircleImageView ivHeadWx;

  @NonNull
  public final LinearLayout llPhoneyzm;

  @NonNull
  public final Button slBtnLogin;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvZhuce;

  private ActivityLoginWxPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnHqyzm,
      @NonNull CheckBox checkbox, @NonNull LinearLayout close, @NonNull EditText etPhone,
      @NonNull EditText etYzm, @NonNull CircleImageView ivHeadWx,
      @NonNull LinearLayout llPhoneyzm, @NonNull Button slBtnLogin, @NonNull TextView tvClose,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvWx, @NonNull TextView tvZhuce) {
    this.rootView = rootView;
    this.btnHqyzm = btnHqyzm;
    this.checkbox = checkbox;
    this.close = close;
    this.etPhone = etPhone;
    this.etYzm = etYzm;
    this.ivHeadWx = ivHeadWx;
    this.llPhoneyzm = llPhoneyzm;
    this.slBtnLogin = slBtnLogin;
    this.tvClose = tvClose;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWx = tvWx;
    this.tvZhuce = tvZhuce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWxPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not attached to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWxPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, letting a non-null parent still provide layout
    // params for the root. The attach is then done by addView only when asked, and a null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_wx_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWxPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of field name, from btn_hqyzm to tv_zhuce, and the first
    // null breaks out. If both et_phone and tv_wx are absent, only et_phone is reported. A view
    // whose id exists but whose class differs fails with ClassCastException at the assignment.
    missingId: {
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.iv_head_wx;
      CircleImageView ivHeadWx = rootView.findViewById(id);
      if (ivHeadWx == null) {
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

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_zhuce;
      TextView tvZhuce = rootView.findViewById(id);
      if (tvZhuce == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityLoginWxPageBinding((LinearLayout) rootView, btnHqyzm, checkbox, close,
          etPhone, etYzm, ivHeadWx, llPhoneyzm, slBtnLogin, tvClose, tvUserAgreement, tvWx, tvZhuce);
    }
    // getResourceName turns the int id into its package:type/entry name. If the id is not in the
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
