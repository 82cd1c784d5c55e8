/*
 * Binds the activity_huiyi_detail_new_page layout to typed fields. Its RelativeLayout root holds
 * text fields, images, a circular avatar, nested layouts, a MyLiveJzvd player, an XTabLayout, a
 * ViewPager and several TextViews. inflate builds the views and passes the root to bind. bind
 * looks up twenty children by id in a fixed order and stops at the first one missing. The root is
 * exposed twice, as the private root and as the public huiyiToot. Only a fully resolved set
 * reaches the private constructor, so every public field is non-null.
 */
package cn.cybevel.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Views.MyLiveJzvd;

import com.androidkun.xtablayout.XTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHuiyiDetailNewPageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same object as huiyiToot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etLiaotians;

  @NonNull
  public final FrameLayout ffSp;

  /**
   * Not a child: bind fills this with the root itself, so changes made through huiyiToot affect
   * getRoot too.
   */
  @NonNull
  public final RelativeLayout huiyiToot;

  @NonNull
  public final ImageView ivFengxianq;

  @NonNull
  public final ImageView ivHuidaozhibo;

  @NonNull
  public final ImageView ivMPlayerHuiyi;

  @NonNull
  public final CircleImageView ivYonghutoux;

  @NonNull
  public final RelativeLayout leftImg;

  @NonNull
  public final LinearLayout llBtnHuiyi;

  @NonNull
  public final LinearLayout llEtLiaot;

  @NonNull
  public final LinearLayout llHuiyiTop;

  @NonNull
  public final MyLiveJzvd mPlayerHuiyi;

  @NonNull
  public final XTabLayout tablayoutHuiyi;

  @NonNull
  public final TextView tvFabu;

  @NonNull
  public final TextView tvIsbaoming;

  @NonNull
  public final TextView tvRenshuguankan;

  @NonNull
  public final TextView tvYonghuguanzhu;

  @NonNull
  public final TextView tvYonghunicheng;

  @NonNull
  public final TextView tvYuyuezhibo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpSpDetailHuiyi;

  /**
   * Private, so instances come only from bind or the inflate methods. Each argument has already
   * passed its null check or, for huiyiToot, is the root.
   */
  private ActivityHuiyiDetailNewPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etLiaotians, @NonNull FrameLayout ffSp, @NonNull RelativeLayout huiyiToot,
      @NonNull ImageView ivFengxianq, @NonNull ImageView ivHuidaozhibo,
      @NonNull ImageView ivMPlayerHuiyi, @NonNull CircleImageView ivYonghutoux,
      @NonNull RelativeLayout leftImg, @NonNull LinearLayout llBtnHuiyi,
      @NonNull LinearLayout llEtLiaot, @NonNull LinearLayout llHuiyiTop,
      @NonNull MyLiveJzvd mPlayerHuiyi, @NonNull XTabLayout tablayoutHuiyi, @NonNull TextView tvFabu,
      @NonNull TextView tvIsbaoming, @NonNull TextView tvRenshuguankan,
      @NonNull TextView tvYonghuguanzhu, @NonNull TextView tvYonghunicheng,
      @NonNull TextView tvYuyuezhibo, @NonNull View viewLine,
      @NonNull ViewPager vpSpDetailHuiyi) {
    this.rootView = rootView;
    this.etLiaotians = etLiaotians;
    this.ffSp = ffSp;
    this.huiyiToot = huiyiToot;
    this.ivFengxianq = ivFengxianq;
    this.ivHuidaozhibo = ivHuidaozhibo;
    this.ivMPlayerHuiyi = ivMPlayerHuiyi;
    this.ivYonghutoux = ivYonghutoux;
    this.leftImg = leftImg;
    this.llBtnHuiyi = llBtnHuiyi;
    this.llEtLiaot = llEtLiaot;
    this.llHuiyiTop = llHuiyiTop;
    this.mPlayerHuiyi = mPlayerHuiyi;
    this.tablayoutHuiyi = tablayoutHuiyi;
    this.tvFabu = tvFabu;
    this.tvIsbaoming = tvIsbaoming;
    this.tvRenshuguankan = tvRenshuguankan;
    this.tvYonghuguanzhu = tvYonghuguanzhu;
    this.tvYonghunicheng = tvYonghunicheng;
    this.tvYuyuezhibo = tvYuyuezhibo;
    this.viewLine = viewLine;
    this.vpSpDetailHuiyi = vpSpDetailHuiyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuiyiDetailNewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuiyiDetailNewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's RelativeLayout instead of the
    // parent, which the cast in bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_huiyi_detail_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuiyiDetailNewPageBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Every null lookup breaks here with id naming that view. The return at the end of the block
    // runs only after all twenty lookups succeed.
    missingId: {
      id = R.id.et_liaotians;
      EditText etLiaotians = rootView.findViewById(id);
      if (etLiaotians == null) {
        break missingId;
      }

      id = R.id.ff_sp;
      FrameLayout ffSp = rootView.findViewById(id);
      if (ffSp == null) {
        break missingId;
      }

      // A cast of the root with no lookup. It runs after et_liaotians and ff_sp are found, so a
      // non-RelativeLayout root throws ClassCastException before any later missing view is
      // reported.
      RelativeLayout huiyiToot = (RelativeLayout) rootView;

      id = R.id.iv_fengxianq;
      ImageView ivFengxianq = rootView.findViewById(id);
      if (ivFengxianq == null) {
        break missingId;
      }

      id = R.id.iv_huidaozhibo;
      ImageView ivHuidaozhibo = rootView.findViewById(id);
      if (ivHuidaozhibo == null) {
        break missingId;
      }

      // A separate id from mPlayer_huiyi below: this is an ImageView, and that one is the player.
      id = R.id.iv_m_player_huiyi;
      ImageView ivMPlayerHuiyi = rootView.findViewById(id);
      if (ivMPlayerHuiyi == null) {
        break missingId;
      }

      id = R.id.iv_yonghutoux;
      // The assignment casts to CircleImageView. A plain ImageView with this id throws
      // ClassCastException rather than the missing-view error.
      CircleImageView ivYonghutoux = rootView.findViewById(id);
      if (ivYonghutoux == null) {
        break missingId;
      }

      id = R.id.left_img;
      // A nested RelativeLayout found by id, distinct from the root even though it has the same
      // type.
      RelativeLayout leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_btn_huiyi;
      LinearLayout llBtnHuiyi = rootView.findViewById(id);
      if (llBtnHuiyi == null) {
        break missingId;
      }

      id = R.id.ll_et_liaot;
      LinearLayout llEtLiaot = rootView.findViewById(id);
      if (llEtLiaot == null) {
        break missingId;
      }

      id = R.id.ll_huiyi_top;
      LinearLayout llHuiyiTop = rootView.findViewById(id);
      if (llHuiyiTop == null) {
        break missingId;
      }

      id = R.id.mPlayer_huiyi;
      // Casts to the player view type, so the layout must declare that exact class or a subclass
      // under this id.
      MyLiveJzvd mPlayerHuiyi = rootView.findViewById(id);
      if (mPlayerHuiyi == null) {
        break missingId;
      }

      id = R.id.tablayout_huiyi;
      // A view with this id that is not an XTabLayout fails the cast here.
      XTabLayout tablayoutHuiyi = rootView.findViewById(id);
      if (tablayoutHuiyi == null) {
        break missingId;
      }

      id = R.id.tv_fabu;
      TextView tvFabu = rootView.findViewById(id);
      if (tvFabu == null) {
        break missingId;
      }

      id = R.id.tv_isbaoming;
      TextView tvIsbaoming = rootView.findViewById(id);
      if (tvIsbaoming == null) {
        break missingId;
      }

      id = R.id.tv_renshuguankan;
      TextView tvRenshuguankan = rootView.findViewById(id);
      if (tvRenshuguankan == null) {
        break missingId;
      }

      id = R.id.tv_yonghuguanzhu;
      TextView tvYonghuguanzhu = rootView.findViewById(id);
      if (tvYonghuguanzhu == null) {
        break missingId;
      }

      id = R.id.tv_yonghunicheng;
      TextView tvYonghunicheng = rootView.findViewById(id);
      if (tvYonghunicheng == null) {
        break missingId;
      }

      id = R.id.tv_yuyuezhibo;
      // Example of the reporting order: if both tv_yuyuezhibo and view_line are missing, the loop
      // stops here and only tv_yuyuezhibo is named.
      TextView tvYuyuezhibo = rootView.findViewById(id);
      if (tvYuyuezhibo == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view type is accepted under view_line. Only absence fails.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_sp_detail_huiyi;
      // The last lookup. Its success is the only way to reach the constructor call.
      ViewPager vpSpDetailHuiyi = rootView.findViewById(id);
      if (vpSpDetailHuiyi == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's order. Swapping two same-typed
      // views, such as the TextViews, would still compile but bind each field to the wrong view.
      return new ActivityHuiyiDetailNewPageBinding((RelativeLayout) rootView, etLiaotians, ffSp,
          huiyiToot, ivFengxianq, ivHuidaozhibo, ivMPlayerHuiyi, ivYonghutoux, leftImg, llBtnHuiyi,
          llEtLiaot, llHuiyiTop, mPlayerHuiyi, tablayoutHuiyi, tvFabu, tvIsbaoming,
          tvRenshuguankan, tvYonghuguanzhu, tvYonghunicheng, tvYuyuezhibo, viewLine,
          vpSpDetailHuiyi);
    }
    // Produces the message from the resource name of the failed id, for example one ending in
    // id/tv_fabu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
