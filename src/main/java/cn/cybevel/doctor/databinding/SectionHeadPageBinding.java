/*
 * Binds the section_head_page layout, a LinearLayout root with one required RecyclerView,
 * recyclerAttentionBk. inflate creates the tree and passes its root to bind, which throws a
 * NullPointerException naming recycler_attention_bk if that view is absent.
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

public final class SectionHeadPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAttentionBk;

  private SectionHeadPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAttentionBk) {
    this.rootView = rootView;
    this.recyclerAttentionBk = recyclerAttentionBk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_head_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeadPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break can only mean recycler_attention_bk was missing, so that is
    // the id reported.
    missingId: {
      id = R.id.recycler_attention_bk;
      RecyclerView recyclerAttentionBk = rootView.findViewById(id);
      if (recyclerAttentionBk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SectionHeadPageBinding((LinearLayout) rootView, recyclerAttentionBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
