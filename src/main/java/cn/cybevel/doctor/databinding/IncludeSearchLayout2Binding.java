/*
 * Wraps the include_search_layout2 layout in a holder with typed references to its LinearLayout
 * root and the views inside it. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so any instance has every field set. bind looks up each required view
 * by ID under the root and stops at the first one it cannot find, throwing a NullPointerException
 * that names that ID.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;

import com.androidkun.xtablayout.XTabLayout;

public final class IncludeSearchLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot; llSearchLayout2 holds this same view object, not a separate child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBgJg;

  @NonNull
  public final LinearLayout llNewsRed;

  @NonNull
  public final LinearLayout llSearchLayout2;

  @NonNull
  public final XTabLayout tablayoutSearch;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSsjieguo;

  @NonNull
  public final ViewPager vpXxSearh;

  private IncludeSearchLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBgJg, @NonNull LinearLayout llNewsRed,
      @NonNull LinearLayout llSearchLayout2, @NonNull XTabLayout tablayoutSearch,
      @NonNull TextView tvNews, @NonNull TextView tvRed, @NonNull TextView tvSsjieguo,
      @NonNull ViewPager vpXxSearh) {
    this.rootView = rootView;
    this.llBgJg = llBgJg;
    this.llNewsRed = llNewsRed;
    this.llSearchLayout2 = llSearchLayout2;
    this.tablayoutSearch = tablayoutSearch;
    this.tvNews = tvNews;
    this.tvRed = tvRed;
    this.tvSsjieguo = tvSsjieguo;
    this.vpXxSearh = vpXxSearh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout attributes,
    // so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would otherwise
    // return the parent rather than this layout's root, and bind needs the root; passing parent
    // still sizes the root's LayoutParams for it.
    View root = inflater.inflate(R.layout.include_search_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of ID name, and a break leaves id on the failed lookup, so
    // if tv_news and tv_red were both absent only tv_news would be reported.
    missingId: {
      id = R.id.ll_bg_jg;
      RelativeLayout llBgJg = rootView.findViewById(R.id.ll_bg_jg);
      if (llBgJg == null) {
        break missingId;
      }

      id = R.id.ll_news_red;
      LinearLayout llNewsRed = rootView.findViewById(R.id.ll_news_red);
      if (llNewsRed == null) {
        break missingId;
      }

      // Taken from the root itself with no ID lookup; the cast throws ClassCastException here,
      // after only two lookups have run, if the root is not a LinearLayout.
      LinearLayout llSearchLayout2 = (LinearLayout) rootView;

      id = R.id.tablayout_search;
      XTabLayout tablayoutSearch = rootView.findViewById(R.id.tablayout_search);
      if (tablayoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = rootView.findViewById(R.id.tv_news);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(R.id.tv_red);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_ssjieguo;
      TextView tvSsjieguo = rootView.findViewById(R.id.tv_ssjieguo);
      if (tvSsjieguo == null) {
        break missingId;
      }

      id = R.id.vp_xx_searh;
      ViewPager vpXxSearh = rootView.findViewById(R.id.vp_xx_searh);
      if (vpXxSearh == null) {
        break missingId;
      }

      return new IncludeSearchLayout2Binding((LinearLayout) rootView, llBgJg, llNewsRed,
          llSearchLayout2, tablayoutSearch, tvNews, tvRed, tvSsjieguo, vpXxSearh);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so the
    // message ends in something like id/tv_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
