/*
 * Binds the fragment_sp_detail_page layout, whose root is a NestedScrollView, to fourteen required
 * child views, among them a RecyclerView and an X5WebView. inflate builds the tree, using the
 * parent only for layout params, attaches it when asked, and always returns through bind. bind
 * looks up each id in field order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name. Otherwise it returns a binding whose fields are all
 * non-null and fixed.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Utils.X5WebView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSpDetailPageBinding implements ViewBinding {
  /**
   * getRoot returns the concrete NestedScrollView type, so callers can use its scrolling methods
   * without a cast.
   */
  private final NestedScrollView rootView;

  public final CircleImageView imgPhoto;

  public final ImageView ivBanquan;

  public final ImageView ivYjwd;

  public final LinearLayout llYingsixieyi;

  public final RecyclerView recyclerSpDetail;

  public final TextView tvBanquan;

  public final TextView tvCommentContent;

  public final TextView tvCommentCreated;

  public final TextView tvContent;

  public final TextView tvFollowed;

  public final TextView tvTime;

  public final TextView tvUserNickname;

  public final TextView tvZhicheng;

  /**
   * bind assigns the findViewById result to this type, so the layout element must be this class or
   * a subclass, or bind throws ClassCastException.
   */
  public final X5WebView webContent;

  /**
   * Parameters are in alphabetical order by id and include eight TextViews in a row. The call in
   * bind must keep that order, because swapped TextViews still compile.
   */
  private FragmentSpDetailPageBinding(NestedScrollView rootView, CircleImageView imgPhoto,
      ImageView ivBanquan, ImageView ivYjwd, LinearLayout llYingsixieyi,
      RecyclerView recyclerSpDetail, TextView tvBanquan, TextView tvCommentContent,
      TextView tvCommentCreated, TextView tvContent, TextView tvFollowed, TextView tvTime,
      TextView tvUserNickname, TextView tvZhicheng, X5WebView webContent) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivBanquan = ivBanquan;
    this.ivYjwd = ivYjwd;
    this.llYingsixieyi = llYingsixieyi;
    this.recyclerSpDetail = recyclerSpDetail;
    this.tvBanquan = tvBanquan;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCreated = tvCommentCreated;
    this.tvContent = tvContent;
    this.tvFollowed = tvFollowed;
    this.tvTime = tvTime;
    this.tvUserNickname = tvUserNickname;
    this.tvZhicheng = tvZhicheng;
    this.webContent = webContent;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentSpDetailPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSpDetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // needs, while the parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sp_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all fourteen ids. A null rootView fails at the first
   * findViewById with NullPointerException before any message is built.
   */
  public static FragmentSpDetailPageBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If img_photo and web_content were both missing, only img_photo would be named in the
      // error, since it is checked first.
      id = R.id.img_photo;
      CircleImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_banquan;
      ImageView ivBanquan = rootView.findViewById(id);
      if (ivBanquan == null) {
        break missingId;
      }

      id = R.id.iv_yjwd;
      ImageView ivYjwd = rootView.findViewById(id);
      if (ivYjwd == null) {
        break missingId;
      }

      id = R.id.ll_yingsixieyi;
      LinearLayout llYingsixieyi = rootView.findViewById(id);
      if (llYingsixieyi == null) {
        break missingId;
      }

      id = R.id.recycler_sp_detail;
      RecyclerView recyclerSpDetail = rootView.findViewById(id);
      if (recyclerSpDetail == null) {
        break missingId;
      }

      id = R.id.tv_banquan;
      TextView tvBanquan = rootView.findViewById(id);
      if (tvBanquan == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_created;
      TextView tvCommentCreated = rootView.findViewById(id);
      if (tvCommentCreated == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = rootView.findViewById(id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = rootView.findViewById(id);
      if (tvZhicheng == null) {
        break missingId;
      }

      id = R.id.web_content;
      X5WebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast is the last check and rejects a
      // root that is not a NestedScrollView.
      return new FragmentSpDetailPageBinding((NestedScrollView) rootView, imgPhoto, ivBanquan,
          ivYjwd, llYingsixieyi, recyclerSpDetail, tvBanquan, tvCommentContent, tvCommentCreated,
          tvContent, tvFollowed, tvTime, tvUserNickname, tvZhicheng, webContent);
    }
    // id is the failed lookup; for example, a missing iv_yjwd gives a message ending in
    // package:id/iv_yjwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
