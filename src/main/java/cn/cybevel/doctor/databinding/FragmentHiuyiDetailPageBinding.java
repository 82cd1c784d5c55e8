/*
 * Binds the fragment_hiuyi_detail_page layout: a LinearLayout root holding llDjs, five TextViews
 * (tvDay, tvDaydanw, tvXiaoshi, tvFenzhong, tvMiao) and a BridgeWebView from the jsbridge library.
 * inflate builds the tree and calls bind, which resolves seven IDs one after another and only then
 * calls the private constructor, so a returned binding has every view present. The fields are
 * final and public, so callers update the text views and reach the web view directly through them.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragmentHiuyiDetailPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDjs;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDaydanw;

  @NonNull
  public final TextView tvFenzhong;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvXiaoshi;

  @NonNull
  public final BridgeWebView webviewHuiyijiesao;

  private FragmentHiuyiDetailPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDjs, @NonNull TextView tvDay, @NonNull TextView tvDaydanw,
      @NonNull TextView tvFenzhong, @NonNull TextView tvMiao, @NonNull TextView tvXiaoshi,
      @NonNull BridgeWebView webviewHuiyijiesao) {
    this.rootView = rootView;
    this.llDjs = llDjs;
    this.tvDay = tvDay;
    this.tvDaydanw = tvDaydanw;
    this.tvFenzhong = tvFenzhong;
    this.tvMiao = tvMiao;
    this.tvXiaoshi = tvXiaoshi;
    this.webviewHuiyijiesao = webviewHuiyijiesao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiuyiDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiuyiDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching is done by hand below so that bind
    // receives the inflated root itself, since an attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_hiuyi_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiuyiDetailPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_djs;
      LinearLayout llDjs = rootView.findViewById(id);
      if (llDjs == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_daydanw;
      TextView tvDaydanw = rootView.findViewById(id);
      if (tvDaydanw == null) {
        break missingId;
      }

      id = R.id.tv_fenzhong;
      TextView tvFenzhong = rootView.findViewById(id);
      if (tvFenzhong == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = rootView.findViewById(id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshi;
      TextView tvXiaoshi = rootView.findViewById(id);
      if (tvXiaoshi == null) {
        break missingId;
      }

      id = R.id.webview_huiyijiesao;
      // findViewById is generic, so this assignment casts the found view to BridgeWebView; a view
      // with this ID of another type throws ClassCastException rather than taking the missing-view
      // path.
      BridgeWebView webviewHuiyijiesao = rootView.findViewById(id);
      if (webviewHuiyijiesao == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the argument order must match the
      // constructor's parameter order, since five of them share the TextView type and a swap would
      // still compile.
      return new FragmentHiuyiDetailPageBinding((LinearLayout) rootView, llDjs, tvDay, tvDaydanw,
          tvFenzhong, tvMiao, tvXiaoshi, webviewHuiyijiesao);
    }
    // The name has the form package:type/entry, for example cn.cybevel.doctor:id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
