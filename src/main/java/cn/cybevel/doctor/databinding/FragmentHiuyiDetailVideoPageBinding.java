/*
 * Binds the fragment_hiuyi_detail_video_page layout, whose only named view is recyclerVideo under
 * a LinearLayout root. inflate builds the tree and delegates to bind, which checks that single ID
 * and either returns the binding or throws NullPointerException naming it.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class FragmentHiuyiDetailVideoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideo;

  private FragmentHiuyiDetailVideoPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerVideo) {
    this.rootView = rootView;
    this.recyclerVideo = recyclerVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiuyiDetailVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiuyiDetailVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument stays false so the returned view is the layout root, not parent;
    // when attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_hiuyi_detail_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiuyiDetailVideoPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_video;
      RecyclerView recyclerVideo = rootView.findViewById(id);
      if (recyclerVideo == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; bind on a tree with a different root type throws
      // ClassCastException.
      return new FragmentHiuyiDetailVideoPageBinding((LinearLayout) rootView, recyclerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
