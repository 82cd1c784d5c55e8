/*
 * Gives typed access to the fragment_hiuyi_detail_ziliao_page layout, holding its LinearLayout
 * root and recyclerZiliao. Both inflate overloads end in bind, which also works alone on an
 * existing tree. bind looks up recycler_ziliao and throws NullPointerException with the resource
 * name if the lookup fails.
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

public final class FragmentHiuyiDetailZiliaoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerZiliao;

  private FragmentHiuyiDetailZiliaoPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerZiliao) {
    this.rootView = rootView;
    this.recyclerZiliao = recyclerZiliao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiuyiDetailZiliaoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiuyiDetailZiliaoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hiuyi_detail_ziliao_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiuyiDetailZiliaoPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_ziliao;
      // findViewById searches rootView and its descendants, so the recycler may sit at any depth;
      // if the view with this ID is not a RecyclerView, the assignment throws ClassCastException.
      RecyclerView recyclerZiliao = rootView.findViewById(id);
      if (recyclerZiliao == null) {
        break missingId;
      }

      return new FragmentHiuyiDetailZiliaoPageBinding((LinearLayout) rootView, recyclerZiliao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
