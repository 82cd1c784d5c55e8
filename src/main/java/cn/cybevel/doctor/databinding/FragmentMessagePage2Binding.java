/*
 * Wraps the inflated fragment_message_page2 layout, whose root must be a FrameLayout, and exposes
 * only that root; inflate loads the layout and passes it to bind, which wraps it without looking
 * up any child views.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

public final class FragmentMessagePage2Binding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentMessagePage2Binding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMessagePage2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessagePage2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so attaching happens only through addView below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessagePage2Binding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a FrameLayout.
    return new FragmentMessagePage2Binding((FrameLayout) rootView);
  }
}
