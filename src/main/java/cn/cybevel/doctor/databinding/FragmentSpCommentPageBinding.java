/*
 * Binds the fragment_sp_comment_page layout, a RelativeLayout root with nine required children: a
 * ClassicsHeader, an EditText, a CircleImageView, an ImageView, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and two TextViews. inflate creates the tree without attaching it, adds it to
 * the parent only on request, and hands the root to bind. bind resolves each child by id in
 * alphabetical order of id name and fails fast with a NullPointerException naming the first id it
 * cannot find.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSpCommentPageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * findViewById searches the whole subtree, so the header is found wherever it sits under the
   * root, whether or not it is nested inside refreshLayout.
   */
  public final ClassicsHeader classHeader;

  public final EditText etSearch;

  public final CircleImageView idCircle;

  public final ImageView ivIconComment;

  public final LinearLayout llZpl;

  public final RecyclerView recyclerSpComment;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvFabu;

  public final TextView tvZpl;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private FragmentSpCommentPageBinding(RelativeLayout rootView, ClassicsHeader classHeader,
      EditText etSearch, CircleImageView idCircle, ImageView ivIconComment, LinearLayout llZpl,
      RecyclerView recyclerSpComment, SmartRefreshLayout refreshLayout, TextView tvFabu,
      TextView tvZpl) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSpCommentPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException
   * after inflation has already run.
   */
  public static FragmentSpCommentPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sp_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSpCommentPageBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // R.id names follow the XML id exactly, so this one is camelCase while the others use
      // underscores.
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

      // All nine lookups passed, so no field is null. Argument order must match the constructor,
      // where tvFabu and tvZpl could be swapped without a compile error.
      return new FragmentSpCommentPageBinding((RelativeLayout) rootView, classHeader, etSearch,
          idCircle, ivIconComment, llZpl, recyclerSpComment, refreshLayout, tvFabu, tvZpl);
    }
    // id still holds the failed lookup; for a layout without tv_zpl, the message ends with
    // package:id/tv_zpl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
