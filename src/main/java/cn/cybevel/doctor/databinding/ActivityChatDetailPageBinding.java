/*
 * Binds the activity_chat_detail_page layout to typed fields: a RelativeLayout root holding an
 * EditText, an ImageView, a RecyclerView and a send TextView. inflate builds the views from the
 * layout and hands the root to bind. bind looks up each child by id and builds the binding only
 * once all four are found, so every public field is non-null. Binding a root from another layout
 * fails in bind with the id of the first child it cannot find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class ActivityChatDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView recyclerChatDetail;

  @NonNull
  public final TextView tvSend;

  private ActivityChatDetailPageBinding(@NonNull RelativeLayout rootView, @NonNull EditText etChat,
      @NonNull ImageView ivImage, @NonNull RecyclerView recyclerChatDetail,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.ivImage = ivImage;
    this.recyclerChatDetail = recyclerChatDetail;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the layout's own RelativeLayout, since
    // inflating with attach true returns the parent instead. The parent still supplies layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view, so the return
    // inside is reached only when all four views exist.
    missingId: {
      id = R.id.et_chat;
      // findViewById searches rootView and its descendants. Assigning to EditText casts the
      // result, so a view with this id but another type throws ClassCastException instead of
      // reaching the null check.
      EditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recycler_chat_detail;
      RecyclerView recyclerChatDetail = rootView.findViewById(id);
      if (recyclerChatDetail == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityChatDetailPageBinding((RelativeLayout) rootView, etChat, ivImage,
          recyclerChatDetail, tvSend);
    }
    // Converts the numeric id to its resource name, for example one ending in id/iv_image when
    // that view is absent. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
