/*
 * Binds the activity_fa_bu_shi_ping_page layout to typed fields. Its LinearLayout root holds two
 * EditTexts, a JzvdStdRound player, a Switch, four TextViews and a plain View. inflate builds the
 * views and hands the root to bind. bind looks up nine children by id and exposes the root twice,
 * as the private root and as the public llParent. A binding is returned only when every lookup
 * succeeds, so no public field is null.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.JzvdStdRound;

public final class ActivityFaBuShiPingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSpJiesao;

  @NonNull
  public final EditText etSpTitle;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final JzvdStdRound mPlayer;

  @NonNull
  public final Switch switcherSp;

  @NonNull
  public final TextView tvAddFm;

  @NonNull
  public final TextView tvAddSp;

  @NonNull
  public final TextView tvMzsmSp;

  @NonNull
  public final TextView tvXzbk;

  @NonNull
  public final View viewHeng;

  private ActivityFaBuShiPingPageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSpJiesao, @NonNull EditText etSpTitle, @NonNull LinearLayout llParent,
      @NonNull JzvdStdRound mPlayer, @NonNull Switch switcherSp, @NonNull TextView tvAddFm,
      @NonNull TextView tvAddSp, @NonNull TextView tvMzsmSp, @NonNull TextView tvXzbk,
      @NonNull View viewHeng) {
    this.rootView = rootView;
    this.etSpJiesao = etSpJiesao;
    this.etSpTitle = etSpTitle;
    this.llParent = llParent;
    this.mPlayer = mPlayer;
    this.switcherSp = switcherSp;
    this.tvAddFm = tvAddFm;
    this.tvAddSp = tvAddSp;
    this.tvMzsmSp = tvMzsmSp;
    this.tvXzbk = tvXzbk;
    this.viewHeng = viewHeng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaBuShiPingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaBuShiPingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as this layout's LinearLayout, not the parent, which bind relies on
    // when casting. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fa_bu_shi_ping_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaBuShiPingPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the order written below. Any null jumps past the return with id holding that
    // view, so a layout missing both tv_add_fm and tv_xzbk reports only tv_add_fm.
    missingId: {
      id = R.id.et_sp_jiesao;
      EditText etSpJiesao = rootView.findViewById(id);
      if (etSpJiesao == null) {
        break missingId;
      }

      id = R.id.et_sp_title;
      EditText etSpTitle = rootView.findViewById(id);
      if (etSpTitle == null) {
        break missingId;
      }

      // llParent is the root cast directly, with no id lookup or null check. Because this cast
      // runs after the two EditText lookups, a non-LinearLayout root with both fields present
      // throws ClassCastException before later missing views are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.mPlayer;
      // The assignment casts to the player view type, so a differently typed view with this id
      // throws ClassCastException rather than the missing-view error.
      JzvdStdRound mPlayer = rootView.findViewById(id);
      if (mPlayer == null) {
        break missingId;
      }

      id = R.id.switcher_sp;
      // Switch here is android.widget.Switch, and any other class under switcher_sp fails the
      // cast.
      Switch switcherSp = rootView.findViewById(id);
      if (switcherSp == null) {
        break missingId;
      }

      id = R.id.tv_add_fm;
      TextView tvAddFm = rootView.findViewById(id);
      if (tvAddFm == null) {
        break missingId;
      }

      id = R.id.tv_add_sp;
      TextView tvAddSp = rootView.findViewById(id);
      if (tvAddSp == null) {
        break missingId;
      }

      id = R.id.tv_mzsm_sp;
      TextView tvMzsmSp = rootView.findViewById(id);
      if (tvMzsmSp == null) {
        break missingId;
      }

      id = R.id.tv_xzbk;
      TextView tvXzbk = rootView.findViewById(id);
      if (tvXzbk == null) {
        break missingId;
      }

      id = R.id.view_heng;
      // Typed as plain View, so any view type with this id is accepted. Only its absence causes an
      // error.
      View viewHeng = rootView.findViewById(id);
      if (viewHeng == null) {
        break missingId;
      }

      // Arguments are positional. Swapping two of the TextViews would still compile but bind each
      // field to the wrong view.
      return new ActivityFaBuShiPingPageBinding((LinearLayout) rootView, etSpJiesao, etSpTitle,
          llParent, mPlayer, switcherSp, tvAddFm, tvAddSp, tvMzsmSp, tvXzbk, viewHeng);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
