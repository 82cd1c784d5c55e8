/*
 * Binds activity_all_plate_by_bankuai to typed fields: a button, a RecyclerView, two TextViews and
 * a NoScrollViewPager, all found under a LinearLayout root. inflate and bind are the two entry
 * points, and inflate ends by calling bind. bind fails fast with a NullPointerException naming the
 * first ID it cannot find.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.NoScrollViewPager;

public final class ActivityAllPlateByBankuaiBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns the inflated LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKaishishiyong;

  @NonNull
  public final RecyclerView recyclerPlateType;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvZjdl;

  @NonNull
  public final NoScrollViewPager vpPlate;

  private ActivityAllPlateByBankuaiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKaishishiyong, @NonNull RecyclerView recyclerPlateType,
      @NonNull TextView tvGuanzhu, @NonNull TextView tvZjdl, @NonNull NoScrollViewPager vpPlate) {
    this.rootView = rootView;
    this.btnKaishishiyong = btnKaishishiyong;
    this.recyclerPlateType = recyclerPlateType;
    this.tvGuanzhu = tvGuanzhu;
    this.tvZjdl = tvZjdl;
    this.vpPlate = vpPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlateByBankuaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlateByBankuaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root is returned; addView attaches only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_all_plate_by_bankuai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlateByBankuaiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in field order and each check overwrites id, so the error names the first
      // absent view; for example, tv_guanzhu is named when both it and tv_zjdl are missing.
      id = R.id.btn_kaishishiyong;
      Button btnKaishishiyong = rootView.findViewById(id);
      if (btnKaishishiyong == null) {
        break missingId;
      }

      id = R.id.recycler_plate_type;
      RecyclerView recyclerPlateType = rootView.findViewById(id);
      if (recyclerPlateType == null) {
        break missingId;
      }

      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_zjdl;
      TextView tvZjdl = rootView.findViewById(id);
      if (tvZjdl == null) {
        break missingId;
      }

      id = R.id.vp_plate;
      NoScrollViewPager vpPlate = rootView.findViewById(id);
      if (vpPlate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to LinearLayout here.
      return new ActivityAllPlateByBankuaiBinding((LinearLayout) rootView, btnKaishishiyong,
          recyclerPlateType, tvGuanzhu, tvZjdl, vpPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
