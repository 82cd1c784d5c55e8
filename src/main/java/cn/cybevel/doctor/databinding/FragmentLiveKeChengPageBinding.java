/*
 * Binds the fragment_live_ke_cheng_page layout, whose LinearLayout root holds a SmartRefreshLayout
 * with a ClassicsHeader and the RecyclerView recyclerLiveKecheng. inflate builds the tree from the
 * layout and calls bind. bind checks class_header, recycler_live_kecheng and refreshLayout in that
 * order and throws NullPointerException naming the first one not found; otherwise it returns the
 * filled binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentLiveKeChengPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerLiveKecheng;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLiveKeChengPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerLiveKecheng,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerLiveKecheng = recyclerLiveKecheng;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveKeChengPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveKeChengPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the inflated layout itself; attachToParent
    // then adds it to parent, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_ke_cheng_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveKeChengPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_live_kecheng;
      RecyclerView recyclerLiveKecheng = rootView.findViewById(id);
      if (recyclerLiveKecheng == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; getRoot later returns the same
      // object.
      return new FragmentLiveKeChengPageBinding((LinearLayout) rootView, classHeader,
          recyclerLiveKecheng, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
