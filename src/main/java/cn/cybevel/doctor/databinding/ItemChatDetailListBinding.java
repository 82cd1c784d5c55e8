/*
 * Wraps the item_chat_detail_list layout in a holder with typed references to its LinearLayout
 * root and eleven views inside it, including two CircleImageView and four RelativeLayout fields.
 * inflate turns the layout into a view tree and passes its root to bind, which finds each child by
 * ID and only then calls the private constructor. The first ID that cannot be found aborts binding
 * with a NullPointerException naming it, and a view of the wrong class at a known ID fails with a
 * ClassCastException during assignment.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatDetailListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv2DuifangChat;

  @NonNull
  public final ImageView ivDuifangChat;

  /**
   * Declared as CircleImageView, as is ivHeadChatDetil2, so a view of another class at either ID
   * makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivHeadChatDetil1;

  @NonNull
  public final CircleImageView ivHeadChatDetil2;

  @NonNull
  public final RelativeLayout rlChat1;

  @NonNull
  public final RelativeLayout rlChat2;

  @NonNull
  public final RelativeLayout rlIvDuifangChat;

  @NonNull
  public final RelativeLayout rlIvDuifangChat2;

  @NonNull
  public final TextView tvChatDetailTime;

  @NonNull
  public final TextView tvDuifangChat;

  @NonNull
  public final TextView tvDuifangChat2;

  /**
   * Parameters follow the same alphabetical ID order as the lookups in bind.
   */
  private ItemChatDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv2DuifangChat, @NonNull ImageView ivDuifangChat,
      @NonNull CircleImageView ivHeadChatDetil1, @NonNull CircleImageView ivHeadChatDetil2,
      @NonNull RelativeLayout rlChat1, @NonNull RelativeLayout rlChat2,
      @NonNull RelativeLayout rlIvDuifangChat, @NonNull RelativeLayout rlIvDuifangChat2,
      @NonNull TextView tvChatDetailTime, @NonNull TextView tvDuifangChat,
      @NonNull TextView tvDuifangChat2) {
    this.rootView = rootView;
    this.iv2DuifangChat = iv2DuifangChat;
    this.ivDuifangChat = ivDuifangChat;
    this.ivHeadChatDetil1 = ivHeadChatDetil1;
    this.ivHeadChatDetil2 = ivHeadChatDetil2;
    this.rlChat1 = rlChat1;
    this.rlChat2 = rlChat2;
    this.rlIvDuifangChat = rlIvDuifangChat;
    this.rlIvDuifangChat2 = rlIvDuifangChat2;
    this.tvChatDetailTime = tvChatDetailTime;
    this.tvDuifangChat = tvDuifangChat;
    this.tvDuifangChat2 = tvDuifangChat2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than the parent; bind
    // needs that root, and addView does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The eleven lookups run in alphabetical ID order, which puts iv2_duifang_chat before
    // iv_duifang_chat because the digit 2 sorts before the underscore; if both were missing, the
    // message would name iv2_duifang_chat.
    missingId: {
      id = R.id.iv2_duifang_chat;
      ImageView iv2DuifangChat = rootView.findViewById(R.id.iv2_duifang_chat);
      if (iv2DuifangChat == null) {
        break missingId;
      }

      id = R.id.iv_duifang_chat;
      ImageView ivDuifangChat = rootView.findViewById(R.id.iv_duifang_chat);
      if (ivDuifangChat == null) {
        break missingId;
      }

      id = R.id.iv_head_chat_detil1;
      CircleImageView ivHeadChatDetil1 = rootView.findViewById(R.id.iv_head_chat_detil1);
      if (ivHeadChatDetil1 == null) {
        break missingId;
      }

      id = R.id.iv_head_chat_detil2;
      CircleImageView ivHeadChatDetil2 = rootView.findViewById(R.id.iv_head_chat_detil2);
      if (ivHeadChatDetil2 == null) {
        break missingId;
      }

      id = R.id.rl_chat1;
      RelativeLayout rlChat1 = rootView.findViewById(R.id.rl_chat1);
      if (rlChat1 == null) {
        break missingId;
      }

      id = R.id.rl_chat2;
      RelativeLayout rlChat2 = rootView.findViewById(R.id.rl_chat2);
      if (rlChat2 == null) {
        break missingId;
      }

      id = R.id.rl_iv_duifang_chat;
      RelativeLayout rlIvDuifangChat = rootView.findViewById(R.id.rl_iv_duifang_chat);
      if (rlIvDuifangChat == null) {
        break missingId;
      }

      id = R.id.rl_iv_duifang_chat2;
      RelativeLayout rlIvDuifangChat2 = rootView.findViewById(R.id.rl_iv_duifang_chat2);
      if (rlIvDuifangChat2 == null) {
        break missingId;
      }

      id = R.id.tv_chat_detail_time;
      TextView tvChatDetailTime = rootView.findViewById(R.id.tv_chat_detail_time);
      if (tvChatDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_duifang_chat;
      TextView tvDuifangChat = rootView.findViewById(R.id.tv_duifang_chat);
      if (tvDuifangChat == null) {
        break missingId;
      }

      id = R.id.tv_duifang_chat2;
      TextView tvDuifangChat2 = rootView.findViewById(R.id.tv_duifang_chat2);
      if (tvDuifangChat2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children have been found.
      return new ItemChatDetailListBinding((LinearLayout) rootView, iv2DuifangChat, ivDuifangChat,
          ivHeadChatDetil1, ivHeadChatDetil2, rlChat1, rlChat2, rlIvDuifangChat, rlIvDuifangChat2,
          tvChatDetailTime, tvDuifangChat, tvDuifangChat2);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
