/*
 * Gives typed access to the item_live_wdyy_kecheng_layout views: a CircleImageView and three
 * TextViews under a LinearLayout root. inflate creates the view tree and delegates to bind, which
 * checks each child ID in turn and builds the binding only when all four resolve. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views found
 * under its root.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveWdyyKechengLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; bind assigns the lookup to this type, so the
   * view with ID iv_usertouxiao_wdyy must be one.
   */
  @NonNull
  public final CircleImageView ivUsertouxiaoWdyy;

  @NonNull
  public final TextView tvLiveStuta;

  @NonNull
  public final TextView tvTitleWdyy;

  @NonNull
  public final TextView tvUsernameWdyy;

  private ItemLiveWdyyKechengLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUsertouxiaoWdyy, @NonNull TextView tvLiveStuta,
      @NonNull TextView tvTitleWdyy, @NonNull TextView tvUsernameWdyy) {
    this.rootView = rootView;
    this.ivUsertouxiaoWdyy = ivUsertouxiaoWdyy;
    this.tvLiveStuta = tvLiveStuta;
    this.tvTitleWdyy = tvTitleWdyy;
    this.tvUsernameWdyy = tvUsernameWdyy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveWdyyKechengLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveWdyyKechengLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent gives the root LayoutParams from that
    // parent; attachToParent true then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_wdyy_kecheng_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveWdyyKechengLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only tv_username_wdyy absent, the three earlier lookups all run and succeed first, and
    // id ends as R.id.tv_username_wdyy.
    missingId: {
      id = R.id.iv_usertouxiao_wdyy;
      CircleImageView ivUsertouxiaoWdyy = rootView.findViewById(id);
      if (ivUsertouxiaoWdyy == null) {
        break missingId;
      }

      id = R.id.tv_live_stuta;
      TextView tvLiveStuta = rootView.findViewById(id);
      if (tvLiveStuta == null) {
        break missingId;
      }

      id = R.id.tv_title_wdyy;
      TextView tvTitleWdyy = rootView.findViewById(id);
      if (tvTitleWdyy == null) {
        break missingId;
      }

      id = R.id.tv_username_wdyy;
      TextView tvUsernameWdyy = rootView.findViewById(id);
      if (tvUsernameWdyy == null) {
        break missingId;
      }

      return new ItemLiveWdyyKechengLayoutBinding((LinearLayout) rootView, ivUsertouxiaoWdyy,
          tvLiveStuta, tvTitleWdyy, tvUsernameWdyy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
