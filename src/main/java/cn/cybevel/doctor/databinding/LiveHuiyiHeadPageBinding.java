/*
 * Binds the views of live_huiyi_head_page: a Banner from the com.youth.banner library, an
 * ImageView, a RecyclerView and a TextView under a LinearLayout root. The inflate overloads end in
 * bind, which looks these up in that order, stops at the first absent one and throws naming its
 * ID. Only a complete set reaches the private constructor, which stores them.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.youth.banner.Banner;

public final class LiveHuiyiHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivWdbm;

  @NonNull
  public final RecyclerView recyclerViewWdbm;

  @NonNull
  public final TextView tvAllHy;

  private LiveHuiyiHeadPageBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivWdbm, @NonNull RecyclerView recyclerViewWdbm,
      @NonNull TextView tvAllHy) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivWdbm = ivWdbm;
    this.recyclerViewWdbm = recyclerViewWdbm;
    this.tvAllHy = tvAllHy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHuiyiHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHuiyiHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; when attachToParent is
    // true, the root is added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.live_huiyi_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHuiyiHeadPageBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so after a break the message names the view that failed.
    int id;
    missingId: {
      id = R.id.banner;
      // The view with this ID must be a Banner or a subclass; findViewById's generic result is
      // cast on assignment, so a different type throws ClassCastException here.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_wdbm;
      ImageView ivWdbm = rootView.findViewById(id);
      if (ivWdbm == null) {
        break missingId;
      }

      id = R.id.recyclerView_wdbm;
      // The view with this ID must be an androidx RecyclerView; a type mismatch fails on
      // assignment, not with the missing-ID message.
      RecyclerView recyclerViewWdbm = rootView.findViewById(id);
      if (recyclerViewWdbm == null) {
        break missingId;
      }

      id = R.id.tv_all_hy;
      TextView tvAllHy = rootView.findViewById(id);
      if (tvAllHy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new LiveHuiyiHeadPageBinding((LinearLayout) rootView, banner, ivWdbm, recyclerViewWdbm,
          tvAllHy);
    }
    // For example, if only tv_all_hy is absent, the first three lookups pass and the message ends
    // in id/tv_all_hy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
