/*
 * Binds the gz_head2_page layout, whose LinearLayout root must contain an ImageView with id iv_gz.
 * inflate creates the tree and passes it to bind, which either wraps the root and the image in a
 * binding or throws naming iv_gz.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class GzHead2PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGz;

  private GzHead2PageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGz) {
    this.rootView = rootView;
    this.ivGz = ivGz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GzHead2PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GzHead2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gz_head2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GzHead2PageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.iv_gz;
      // There is only one lookup, so any failure reported below always names iv_gz.
      ImageView ivGz = rootView.findViewById(id);
      if (ivGz == null) {
        break missingId;
      }

      // The root is cast only after iv_gz is found. A non-LinearLayout root without iv_gz
      // therefore reports the missing id instead of a ClassCastException.
      return new GzHead2PageBinding((LinearLayout) rootView, ivGz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
