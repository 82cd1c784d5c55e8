/*
 * Binds the detail page layout: a LinearLayout root holding a container, a custom player view, a
 * tab layout and a ViewPager, each exposed as a field. The inflate overloads build the tree and
 * delegate to bind. bind checks the four children in sequence and throws on the first one it
 * cannot find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.MyJzvd;

import com.androidkun.xtablayout.XTabLayout;

public final class ActivitySpDetailPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHuiyiTop;

  /**
   * Declared as the app's own MyJzvd type, so the view with id mPlayer must be that class or a
   * subclass; the assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final MyJzvd mPlayer;

  @NonNull
  public final XTabLayout tablayoutSp;

  @NonNull
  public final ViewPager vpSpDetail;

  private ActivitySpDetailPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHuiyiTop, @NonNull MyJzvd mPlayer, @NonNull XTabLayout tablayoutSp,
      @NonNull ViewPager vpSpDetail) {
    this.rootView = rootView;
    this.llHuiyiTop = llHuiyiTop;
    this.mPlayer = mPlayer;
    this.tablayoutSp = tablayoutSp;
    this.vpSpDetail = vpSpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent, so bind and the
    // LinearLayout cast below see the right view.
    View root = inflater.inflate(R.layout.activity_sp_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpDetailPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The lookup order fixes which id the message reports. If mPlayer and vp_sp_detail are both
    // missing, id is R.id.mPlayer at the break, so that is the name thrown.
    missingId: {
      id = R.id.ll_huiyi_top;
      LinearLayout llHuiyiTop = rootView.findViewById(id);
      if (llHuiyiTop == null) {
        break missingId;
      }

      id = R.id.mPlayer;
      MyJzvd mPlayer = rootView.findViewById(id);
      if (mPlayer == null) {
        break missingId;
      }

      id = R.id.tablayout_sp;
      XTabLayout tablayoutSp = rootView.findViewById(id);
      if (tablayoutSp == null) {
        break missingId;
      }

      id = R.id.vp_sp_detail;
      ViewPager vpSpDetail = rootView.findViewById(id);
      if (vpSpDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySpDetailPageBinding((LinearLayout) rootView, llHuiyiTop, mPlayer,
          tablayoutSp, vpSpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
