/*
 * Binds the fragment_huiyi_comment_page layout, whose root is a RelativeLayout, to nine typed
 * fields: a SmartRefreshLayout with its ClassicsHeader, a RecyclerView, an EditText, a
 * CircleImageView, an ImageView, a LinearLayout and two TextViews. inflate builds the tree and
 * calls bind. bind resolves the nine IDs in a fixed sequence and passes them to the private
 * constructor, so callers get either a complete binding or an exception. getRoot returns the
 * RelativeLayout that was given to bind.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHuiyiCommentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView idCircle;

  @NonNull
  public final ImageView ivIconComment;

  @NonNull
  public final LinearLayout llZpl;

  @NonNull
  public final RecyclerView recyclerSpComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFabu;

  @NonNull
  public final TextView tvZpl;

  /**
   * Private so that bind is the only way to create an instance, which keeps every field non-null
   * as the annotations state.
   */
  private FragmentHuiyiCommentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull EditText etSearch,
      @NonNull CircleImageView idCircle, @NonNull ImageView ivIconComment,
      @NonNull LinearLayout llZpl, @NonNull RecyclerView recyclerSpComment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvFabu,
      @NonNull TextView tvZpl) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.etSearch = etSearch;
    this.idCircle = idCircle;
    this.ivIconComment = ivIconComment;
    this.llZpl = llZpl;
    this.recyclerSpComment = recyclerSpComment;
    this.refreshLayout = refreshLayout;
    this.tvFabu = tvFabu;
    this.tvZpl = tvZpl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuiyiCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuiyiCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which bind needs for its RelativeLayout cast; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_huiyi_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuiyiCommentPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // IDs are checked in the order class_header, et_search, id_circle, iv_icon_comment, ll_zpl,
      // recycler_sp_comment, refreshLayout, tv_fabu, tv_zpl; if several are absent, only the
      // earliest in that order is reported.
      id = R.id.class_header;
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.id_circle;
      CircleImageView idCircle = rootView.findViewById(id);
      if (idCircle == null) {
        break missingId;
      }

      id = R.id.iv_icon_comment;
      ImageView ivIconComment = rootView.findViewById(id);
      if (ivIconComment == null) {
        break missingId;
      }

      id = R.id.ll_zpl;
      LinearLayout llZpl = rootView.findViewById(id);
      if (llZpl == null) {
        break missingId;
      }

      id = R.id.recycler_sp_comment;
      RecyclerView recyclerSpComment = rootView.findViewById(id);
      if (recyclerSpComment == null) {
        break missingId;
      }

      // This resource ID is named refreshLayout in camel case, unlike the snake-case IDs around
      // it, and the field takes the same name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_fabu;
      TextView tvFabu = rootView.findViewById(id);
      if (tvFabu == null) {
        break missingId;
      }

      id = R.id.tv_zpl;
      TextView tvZpl = rootView.findViewById(id);
      if (tvZpl == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; if the tree passed to bind has a different root
      // type, it throws ClassCastException even though every lookup passed.
      return new FragmentHuiyiCommentPageBinding((RelativeLayout) rootView, classHeader, etSearch,
          idCircle, ivIconComment, llZpl, recyclerSpComment, refreshLayout, tvFabu, tvZpl);
    }
    // Produces a name such as cn.cybevel.doctor:id/tv_zpl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
