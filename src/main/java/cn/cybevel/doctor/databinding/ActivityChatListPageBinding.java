/*
 * Binds the activity_chat_list_page layout, a LinearLayout root holding a SmartRefreshLayout with
 * a ClassicsHeader and a RecyclerView, to typed fields. inflate creates the views and passes the
 * root to bind. bind finds the three children by id in a fixed order and fails on the first one
 * absent, so a returned binding always holds all of them.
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

public final class ActivityChatListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityChatListPageBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classHeader, @NonNull RecyclerView recyclerChat,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classHeader = classHeader;
    this.recyclerChat = recyclerChat;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the layout's LinearLayout rather than the parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order class_header, recycler_chat, refresh_layout. If the header and the
    // list are both missing, only class_header appears in the error.
    missingId: {
      id = R.id.class_header;
      // The typed assignment casts, so a view with this id that is not a ClassicsHeader throws
      // ClassCastException rather than the missing-view error.
      ClassicsHeader classHeader = rootView.findViewById(id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      RecyclerView recyclerChat = rootView.findViewById(id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new ActivityChatListPageBinding((LinearLayout) rootView, classHeader, recyclerChat,
          refreshLayout);
    }
    // getResourceName turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
