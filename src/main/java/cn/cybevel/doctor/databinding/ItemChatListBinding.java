/*
 * Wraps one inflated row layout, a circular image and four text views under a LinearLayout root,
 * in typed fields so callers skip repeated view lookups. Both inflate overloads end in bind. Bind
 * resolves each child by id in a fixed order. It then builds the instance through the private
 * constructor, or throws on the first id it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadChat;

  @NonNull
  public final TextView tvLyChat;

  @NonNull
  public final TextView tvNicknameChat;

  @NonNull
  public final TextView tvNumChat;

  @NonNull
  public final TextView tvTimeChat;

  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHeadChat,
      @NonNull TextView tvLyChat, @NonNull TextView tvNicknameChat, @NonNull TextView tvNumChat,
      @NonNull TextView tvTimeChat) {
    this.rootView = rootView;
    this.ivHeadChat = ivHeadChat;
    this.tvLyChat = tvLyChat;
    this.tvNicknameChat = tvNicknameChat;
    this.tvNumChat = tvNumChat;
    this.tvTimeChat = tvTimeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand afterwards, so the parent
    // supplies only layout params. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head_chat;
      CircleImageView ivHeadChat = rootView.findViewById(id);
      if (ivHeadChat == null) {
        break missingId;
      }

      id = R.id.tv_ly_chat;
      TextView tvLyChat = rootView.findViewById(id);
      if (tvLyChat == null) {
        break missingId;
      }

      id = R.id.tv_nickname_chat;
      TextView tvNicknameChat = rootView.findViewById(id);
      if (tvNicknameChat == null) {
        break missingId;
      }

      id = R.id.tv_num_chat;
      TextView tvNumChat = rootView.findViewById(id);
      if (tvNumChat == null) {
        break missingId;
      }

      id = R.id.tv_time_chat;
      TextView tvTimeChat = rootView.findViewById(id);
      if (tvTimeChat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails with
      // ClassCastException, and only after all five children were found.
      return new ItemChatListBinding((LinearLayout) rootView, ivHeadChat, tvLyChat, tvNicknameChat,
          tvNumChat, tvTimeChat);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // iv_head_chat is found but tv_ly_chat is not, the message ends in tv_ly_chat's resource name,
    // of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
