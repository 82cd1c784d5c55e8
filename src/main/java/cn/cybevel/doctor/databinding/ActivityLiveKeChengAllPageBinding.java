/*
 * Holds a SmartRefreshLayout, its ClassicsHeader and a RecyclerView from a layout whose root is a
 * LinearLayout. The inflate overloads build the tree and delegate to bind, which checks the three
 * ids in order and throws for the first missing one. An instance exists only when all three were
 * found, so callers can use the fields without null checks.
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

public final class ActivityLiveKeChengAllPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  /**
   * Same shape as ActivityLiveHuiYiAllPageBinding except for this list, which is looked up under
   * recycler_live_kecheng.
   */
  @NonNull
  public final RecyclerView recyclerLiveKecheng;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLiveKeChengAllPageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLiveKeChengAllPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no parent layout parameters; the
    // caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveKeChengAllPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_ke_cheng_all_page, parent, false);
    if (attachToParent) {
      // Only this explicit add attaches the root, and it needs a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveKeChengAllPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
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

      // Casting rootView here means a root other than a LinearLayout throws ClassCastException
      // even when every child was found.
      return new ActivityLiveKeChengAllPageBinding((LinearLayout) rootView, classHeader,
          recyclerLiveKecheng, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
