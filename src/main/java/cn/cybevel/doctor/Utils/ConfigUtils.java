/*
 * Builds the one-key login authorisation page configuration. getAConfig inflates three custom
 * layouts (a top block, a mid block and a WeChat row), places each with dp margins and
 * RelativeLayout rules, and attaches click handlers through the three private helpers. It then
 * passes those views and the checkbox and button drawables to a ShanYanUIConfig builder. The
 * handlers start activities from the application context, and most of them close the authorisation
 * page after navigating.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.RegisterPageActivity;
import cn.cybevel.doctor.App;
import cn.cybevel.doctor.MainActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.R;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ConfigUtils {
    /**
     * Assigned in the WeChat click handler each time that entry is tapped.
     */
    public static WeChatShareUtil weChatShareUtil;
    public static IWXAPI WXapi;

    /**
     * Each call inflates fresh views bound to mContext and returns a newly built config, so click
     * handlers belong to the views of that call only.
     */
    public static ShanYanUIConfig getAConfig(final Context mContext) {
        Drawable bg_checked = mContext.getResources().getDrawable(R.mipmap.icon_s);
        Drawable bg_uncheck = mContext.getResources().getDrawable(R.mipmap.icon_f);
        Drawable logBtn = mContext.getResources().getDrawable(R.drawable.btn_blue_shape25);

        //自定义控件1
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_login_top, null);
        // Top block wraps its content, is centred horizontally and pinned to the parent top, with
        // 35dp side and top margins and 20dp below.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(AbScreenUtils.dp2px(mContext, 35), AbScreenUtils.dp2px(mContext, 35), AbScreenUtils.dp2px(mContext, 35), AbScreenUtils.dp2px(mContext, 20));
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        customView.setLayoutParams(params1);
        // Handlers are attached to the same view instance that is later handed to addCustomView.
        oneLogin(mContext, customView);

        //自定义控件2
        RelativeLayout customView2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.activity_login_mid, null);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the top block there is no top margin, and the view is pinned to the parent bottom
        // rather than the top.
        params2.setMargins(AbScreenUtils.dp2px(mContext, 35), 0, AbScreenUtils.dp2px(mContext, 35), AbScreenUtils.dp2px(mContext, 20));
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView2.setLayoutParams(params2);
        twoLogin(mContext, customView2);

        //自定义控件3
        RelativeLayout customView3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shanyan_demo_other_login_item_b, null);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin of 80dp, which lifts the WeChat row clear of the bottom area where
        // the privacy clause is placed.
        params3.setMargins(0, 0, 0, AbScreenUtils.dp2px(mContext, 80));
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView3.setLayoutParams(params3);
        thirdLogin(mContext, customView3);

        // The vertical offsets 190, 240 and 280 stack the number field, slogan and login button
        // from top to bottom. The privacy checkbox starts unchecked. The user-agreement link is
        // built from HttpRequest.baseUrl, so it follows whatever base URL the network layer holds.
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder()
                //隐藏授权页导航栏
                .setAuthNavHidden(true)
                //隐藏授权页logo图标
                .setLogoHidden(true)
                //设置授权页背景
                .setAuthBGImgPath(App.getmInstance().getResources().getDrawable(R.mipmap.logo_bg))
                //添加自定义控件1
                .addCustomView(customView, true, false, null)
                //设置手机号码栏的纵向位移量
                .setNumFieldOffsetY(190)
                //设置号码栏字体大小
                .setNumberSize(25)
                //设置手机号码字体加粗
                .setNumberBold(true)
                //设置slogan的纵向位移量
                .setSloganOffsetY(240)
                //设置slogan字体大小
                .setSloganTextSize(14)
                //设置slogan字体颜色
                .setSloganTextColor(Color.parseColor("#48505a"))
                //添加相对位置的自定义控件2
                .setRelativeCustomView(customView2, false, 35, 0, 35, 0, null)
                //设置登录按钮的纵向位移量
                .setLogBtnOffsetY(280)
                //设置登录按钮背景图片
                .setLogBtnImgPath(logBtn)
                //设置登录按钮的高度
                .setLogBtnHeight(45)
                //添加自定义控件3
                .addCustomView(customView3, false, false, null)
                //设置checkbox选中时的样式
                .setCheckedImgPath(bg_checked)
                //设置checkbox未选中时的样式
                .setUncheckedImgPath(bg_uncheck)
                //设置checkbox的宽高
                .setCheckBoxWH(20, 20)
                .setcheckBoxOffsetXY(0, 0)
                //设置隐私栏checkbox默认不选中
                .setPrivacyState(false)
                //设置隐私条款距离底部的位移量
                .setPrivacyOffsetBottomY(30)
                //设置隐私条款字体大小
                .setPrivacyTextSize(13)
                //设置隐私条款文字颜色和协议名称颜色
                .setAppPrivacyColor(Color.parseColor("#9948505a"), Color.parseColor("#69A5FD"))
                .setAppPrivacyOne("我已阅读并医师圈用户协议", HttpRequest.baseUrl+"/#/agreementUser")
                .setPrivacyText("阅读并同意","和","并授权医师圈获得本机号码","","")
                .setPrivacySmhHidden(true);
        // build() turns every setting above into the config handed back to the caller.
        return builder.build();
    }


    /**
     * Wires the top block: its login entry opens MainActivity and closes the authorisation page,
     * and its register entry opens RegisterPageActivity while leaving that page open.
     */
    private static void oneLogin(final Context mContext, RelativeLayout customView) {
        TextView tv_login = customView.findViewById(R.id.btn_login);
        TextView btn_register = customView.findViewById(R.id.btn_register);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(App.getmInstance(), MainActivity.class);
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getmInstance().startActivity(i);
                // Closed only after MainActivity has been launched, so the user lands on the main
                // screen.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(App.getmInstance(), RegisterPageActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authorisation page is not finished here, so it stays beneath the
                // registration screen.
                App.getmInstance().startActivity(i);
            }
        });
    }

    /**
     * Wires the mid block's button, which switches to LoginPageActivity and closes the
     * authorisation page.
     */
    private static void twoLogin(final Context mContext, RelativeLayout customView) {
        Button btn_other_login = customView.findViewById(R.id.btn_other_login);
        btn_other_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(App.getmInstance(), LoginPageActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getmInstance().startActivity(i);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * Wires the WeChat entry in the third custom view.
     */
    private static void thirdLogin(final Context mContext, RelativeLayout customView) {
        TextView iv_weixin = customView.findViewById(R.id.shanyan_demo_weixin);
        iv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the mContext captured from getAConfig and stores the result in the static
                // field.
                weChatShareUtil = WeChatShareUtil.getInstance(mContext);
                // When WeChat login is supported, it starts that login and closes the
                // authorisation page. Otherwise it shows a toast and leaves the page open so the
                // user can choose another way in.
                if (weChatShareUtil.isSupportWX()) {
                    weChatShareUtil.LoginToWx();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    ToastUtils.show("手机微信版本不支持微信登录");
                }
            }
        });
    }
}
