/*
 * Holds typed references to the views of the activity_post_articles layout: a LinearLayout root
 * with an AREditText, an ARE_ToolbarDefault, an ImageView, a nested LinearLayout, an EditText, a
 * Switch and two TextViews. inflate creates the tree and passes its root to bind. bind resolves
 * eight ids in order and either returns a fully populated instance or throws, naming the first
 * missing id. llParent is not looked up; it is the root itself.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

public final class ActivityPostArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AREditText arEditText;

  @NonNull
  public final ARE_ToolbarDefault areToolbar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final EditText etTitle;

  /**
   * Same object as rootView: bind stores the cast root here, not a child it found by id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Switch switcherWz;

  @NonNull
  public final TextView tvMzsm;

  @NonNull
  public final TextView tvXzbk;

  private ActivityPostArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull AREditText arEditText, @NonNull ARE_ToolbarDefault areToolbar,
      @NonNull ImageView arrow, @NonNull LinearLayout bottombar, @NonNull EditText etTitle,
      @NonNull LinearLayout llParent, @NonNull Switch switcherWz, @NonNull TextView tvMzsm,
      @NonNull TextView tvXzbk) {
    this.rootView = rootView;
    this.arEditText = arEditText;
    this.areToolbar = areToolbar;
    this.arrow = arrow;
    this.bottombar = bottombar;
    this.etTitle = etTitle;
    this.llParent = llParent;
    this.switcherWz = switcherWz;
    this.tvMzsm = tvMzsm;
    this.tvXzbk = tvXzbk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params from it. Attaching is a
   * separate addView call, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPostArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast for llParent runs after the etTitle lookup, so a
   * wrong root type shows up there as ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static ActivityPostArticlesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arEditText;
      AREditText arEditText = rootView.findViewById(id);
      if (arEditText == null) {
        break missingId;
      }

      id = R.id.areToolbar;
      // findViewById's generic result is cast to ARE_ToolbarDefault on assignment, so a view of
      // another class under areToolbar throws ClassCastException rather than breaking out.
      ARE_ToolbarDefault areToolbar = rootView.findViewById(id);
      if (areToolbar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottombar;
      LinearLayout bottombar = rootView.findViewById(id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.switcher_wz;
      Switch switcherWz = rootView.findViewById(id);
      if (switcherWz == null) {
        break missingId;
      }

      id = R.id.tv_mzsm;
      TextView tvMzsm = rootView.findViewById(id);
      if (tvMzsm == null) {
        break missingId;
      }

      id = R.id.tv_xzbk;
      TextView tvXzbk = rootView.findViewById(id);
      if (tvXzbk == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ActivityPostArticlesBinding((LinearLayout) rootView, arEditText, areToolbar,
          arrow, bottombar, etTitle, llParent, switcherWz, tvMzsm, tvXzbk);
    }
    // id holds the lookup that failed. For example, if arrow and bottombar are both absent, it is
    // R.id.arrow, because arrow is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
