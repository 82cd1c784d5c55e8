/*
 * Wraps the include_xueshuquan_title layout in a holder with typed references to its LinearLayout
 * root and five child views. The inflate overloads build the view tree and hand its root to bind,
 * which finds each child by ID, checking each result for null, before calling the private
 * constructor. A missing view stops binding with a NullPointerException naming the first ID not
 * found.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class IncludeXueshuquanTitleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMesssage;

  @NonNull
  public final ImageView ivSaoyisao;

  @NonNull
  public final RelativeLayout rlMesssage;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvMessage;

  private IncludeXueshuquanTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMesssage, @NonNull ImageView ivSaoyisao,
      @NonNull RelativeLayout rlMesssage, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivMesssage = ivMesssage;
    this.ivSaoyisao = ivSaoyisao;
    this.rlMesssage = rlMesssage;
    this.rlSearch = rlSearch;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeXueshuquanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeXueshuquanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs; the parent is passed only so the root gets matching LayoutParams, and attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.include_xueshuquan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeXueshuquanTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups follow alphabetical ID order, so with iv_saoyisao and tv_message both absent the
    // exception names iv_saoyisao and the later IDs are never searched.
    missingId: {
      id = R.id.iv_messsage;
      ImageView ivMesssage = rootView.findViewById(R.id.iv_messsage);
      if (ivMesssage == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao;
      ImageView ivSaoyisao = rootView.findViewById(R.id.iv_saoyisao);
      if (ivSaoyisao == null) {
        break missingId;
      }

      id = R.id.rl_messsage;
      RelativeLayout rlMesssage = rootView.findViewById(R.id.rl_messsage);
      if (rlMesssage == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another type
      // that holds every ID fails here with ClassCastException rather than the exception below.
      return new IncludeXueshuquanTitleBinding((LinearLayout) rootView, ivMesssage, ivSaoyisao,
          rlMesssage, rlSearch, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
