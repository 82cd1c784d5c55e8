package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity;
import cn.cybevel.doctor.Activity.IMModel.ChatDetailPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.FansNumPageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.MyFragment;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.PersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalDongTaiPageFragment;
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalWenZhangPageFragment;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity;
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity;
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel;
import cn.cybevel.doctor.Utils.SPUtil;

/** A10: my tab summary, verification, inviting, my centre, follows and fans, another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void backend() {
        Backend.start();
    }

    // --- helpers reading the screen

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<?> list(View recycler) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        Backend.waitUntil(type.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return (F) a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static void assertStarted(Activity from, Class<?> target) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), i == null ? null : i.getComponent().getClassName());
    }

    private static Intent started(Activity from, Class<?> target) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** The 我的 tab as MainActivity shows it. */
    private static View myTab(MainActivity[] host) {
        host[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        return fragment(host[0], MyFragment.class).requireView();
    }

    // --- A10-1 my summary

    @Test
    public void myTabShowsMySummary() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        Backend.waitUntil("summary", () -> text(my, R.id.btn_smrz).equals("主任医师"));
        assertEquals("李明", text(my, R.id.tv_nickname));
        assertEquals("20", text(my, R.id.tv_jf_num));
        assertEquals("-", text(my, R.id.tv_gz_num));
        assertEquals("已完成职业认证", text(my, R.id.tv_smrz));
        assertEquals("个人主页", text(my, R.id.tv_grzx));
        assertEquals("LM0001", SPUtil.getinvitationCode(main[0]));
    }

    @Test
    public void myTabLoggedOutInvitesToLogIn() {
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        Backend.waitUntil("logged-out summary", () -> text(my, R.id.tv_grzx).equals("点击注册/登录"));
        assertEquals("未登录", text(my, R.id.tv_nickname));
        assertEquals("去认证", text(my, R.id.btn_smrz));
        my.findViewById(R.id.tv_grzx).performClick();
        assertStarted(main[0], LoginPageActivity.class);
        my.findViewById(R.id.btn_smrz).performClick();
        assertStarted(main[0], LoginPageActivity.class);
    }

    // --- A10-2 verification from the banner

    @Test
    public void realNameCheckFromMyTabMarksMeVerified() throws Exception {
        Backend.signIn("13800000003");
        JsonObject me = Backend.start().store().users.get("3");
        try {
            MainActivity[] main = new MainActivity[1];
            View my = myTab(main);
            Backend.waitUntil("not verified", () -> text(my, R.id.tv_smrz).equals("你还没有进行实名认证") && text(my, R.id.tv_nickname).equals("张伟"));
            my.findViewById(R.id.btn_smrz).performClick();
            Backend.waitUntil("verified", () -> text(my, R.id.btn_smrz).equals("去职业认证"));
            assertEquals("已完成实名认证", text(my, R.id.tv_smrz));
            assertEquals("1", SPUtil.getisRealName(main[0]));
            assertEquals("1", me.get("isRealName").getAsString());
            assertEquals("实名信息提交完成！，请等待审核", ShadowToast.getTextOfLatestToast());

            my.findViewById(R.id.btn_smrz).performClick();
            assertStarted(main[0], ProfessionVerifyActivity.class);
        } finally {
            synchronized (Backend.start().store()) {
                me.addProperty("isRealName", "0");
            }
        }
    }

    @Test
    public void failedVerificationLeavesMeUnverified() throws Exception {
        Backend.signIn("13800000003");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        Backend.waitUntil("not verified", () -> text(my, R.id.tv_smrz).equals("你还没有进行实名认证") && text(my, R.id.tv_nickname).equals("张伟"));
        synchronized (Backend.start().store()) {
            Backend.start().store().tokens.remove(SPUtil.getToken(main[0]));
        }
        my.findViewById(R.id.btn_smrz).performClick();
        HomeViewModel home = new ViewModelProvider(main[0]).get(HomeViewModel.class);
        Backend.waitUntil("token answer", () -> "".equals(home.getVerifyToken().getValue()));
        assertEquals("去认证", text(my, R.id.btn_smrz));
        assertEquals("0", Backend.start().store().users.get("3").get("isRealName").getAsString());
        assertFalse(String.valueOf(SPUtil.getisRealName(main[0])).equals("1"));
    }

    @Test
    public void certifiedUserGoesToRecertification() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        Backend.waitUntil("summary", () -> text(my, R.id.btn_smrz).equals("主任医师"));
        my.findViewById(R.id.btn_smrz).performClick();
        assertStarted(main[0], RefreshRenZhengPageActivity.class);
    }

    // --- A10-3 invite friends

    @Test
    public void inviteOpensTheShareSheetAndNeedsWeChat() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        my.findViewById(R.id.rl_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_wechat).performClick();
        assertEquals("手机微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        sheet.getContentView().findViewById(R.id.rl_quxiao_share).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void inviteWhenLoggedOutGoesToLogin() {
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        my.findViewById(R.id.rl_share).performClick();
        assertStarted(main[0], LoginPageActivity.class);
    }

    // --- A10-4 my personal centre

    @Test
    public void myCentreShowsCountsAndMyPosts() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        my.findViewById(R.id.tv_grzx).performClick();
        started(main[0], PersonalCenterActivity.class);

        PersonalCenterActivity c = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        XTabLayout tabs = c.findViewById(R.id.tablayout);
        Backend.waitUntil("counts", () -> "文章(2)".contentEquals(tabs.getTabAt(1).getText())
                && "视频(2)".contentEquals(tabs.getTabAt(2).getText()) && text(c.getWindow().getDecorView(), R.id.tv_fans_nums).equals("2"));
        assertEquals("0", text(c.getWindow().getDecorView(), R.id.tv_nums));
        assertEquals("心内科主任医师", text(c.getWindow().getDecorView(), R.id.tv_zhiyerenzhengname));

        RecyclerView dyn = fragment(c, PersonalDongTaiPageFragment.class).requireView().findViewById(R.id.recycler_other_sp);
        Backend.waitUntil("recent activity", () -> list(dyn).size() > 0);

        RecyclerView arts = fragment(c, PersonalWenZhangPageFragment.class).requireView().findViewById(R.id.recycler_wz);
        Backend.waitUntil("my articles", () -> list(arts).size() == 2);
        row(arts, 0).findViewById(R.id.ll_xuexiquan).performClick();
        Intent i = started(c, ArticleDetailActivity.class);
        assertTrue(Set.of("1", "4").contains(i.getStringExtra("id")));
    }

    // --- A10-5 who I follow

    @Test
    public void myFollowsListAndUnfollow() throws Exception {
        Backend.signIn("13800000002");
        Set<String> follows = Backend.start().store().follows;
        try {
            MainActivity[] main = new MainActivity[1];
            View my = myTab(main);
            my.findViewById(R.id.tv_gz).performClick();
            assertEquals("0", started(main[0], AllAttentionPageActivity.class).getStringExtra("id"));

            AllAttentionPageActivity a = Robolectric.buildActivity(AllAttentionPageActivity.class,
                    new Intent().putExtra("id", "0")).setup().get();
            RecyclerView rv = a.findViewById(R.id.recycler_gz_all);
            Backend.waitUntil("follows", () -> list(rv).size() == 1);
            row(rv, 0).findViewById(R.id.rl_bk_list).performClick();
            Intent profile = started(a, OtherPersonalCenterActivity.class);
            assertEquals("1", profile.getStringExtra("id"));

            row(rv, 0).findViewById(R.id.tv_gz_type).performClick();
            Backend.waitUntil("unfollowed", () -> !follows.contains("2>1"));
            assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (Backend.start().store()) {
                follows.add("2>1");
            }
        }
    }

    // --- A10-6 my fans (H5)

    @Test
    public void myFansPageOpensWithTokenAndLeadsToProfiles() throws Exception {
        Backend.signIn("13800000001");
        PersonalCenterActivity c = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        c.findViewById(R.id.rl_fans).performClick();
        Intent i = started(c, FansNumPageActivity.class);
        assertEquals("1", i.getStringExtra("id"));

        FansNumPageActivity f = Robolectric.buildActivity(FansNumPageActivity.class, i).setup().get();
        BridgeWebView web = f.findViewById(R.id.webviewfs);
        assertEquals(Backend.start().baseUrl() + "/#/myfans?token=" + SPUtil.getToken(f) + "&id=1", web.getUrl());
        web.dispatch("userHome", "2", null);
        assertEquals("2", started(f, OtherPersonalCenterActivity.class).getStringExtra("id"));
        web.dispatch("goAuth", "", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fansPageLoggedOutCarriesNoTokenAndAsksToLogIn() {
        FansNumPageActivity f = Robolectric.buildActivity(FansNumPageActivity.class, new Intent().putExtra("id", "1")).setup().get();
        BridgeWebView web = f.findViewById(R.id.webviewfs);
        assertEquals(Backend.start().baseUrl() + "/#/myfans?id=1", web.getUrl());
        web.dispatch("userHome", "2", null);
        assertStarted(f, LoginPageActivity.class);
    }

    // --- A10-8..10 another user's profile: view, follow, message

    private static OtherPersonalCenterActivity profile(String id) {
        return Robolectric.buildActivity(OtherPersonalCenterActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void anotherUsersProfileShowsTheirDetails() throws Exception {
        Backend.signIn("13800000002");
        OtherPersonalCenterActivity p = profile("1");
        View root = p.getWindow().getDecorView();
        Backend.waitUntil("profile", () -> text(root, R.id.tv_nickname).equals("李明"));
        assertEquals("北京协和医院", text(root, R.id.tv_gongzuodanwei));
        assertEquals("2", text(root, R.id.tv_fans_nums));
        assertEquals("已关注", text(root, R.id.tv_gz_gr));
        XTabLayout tabs = p.findViewById(R.id.tablayout_other);
        Backend.waitUntil("their counts", () -> "文章(2)".contentEquals(tabs.getTabAt(1).getText()) && "视频(2)".contentEquals(tabs.getTabAt(2).getText()));
    }

    @Test
    public void followAnotherUserFromTheirProfile() throws Exception {
        Backend.signIn("13800000001");
        Set<String> follows = Backend.start().store().follows;
        try {
            OtherPersonalCenterActivity p = profile("2");
            View root = p.getWindow().getDecorView();
            Backend.waitUntil("profile", () -> text(root, R.id.tv_nickname).equals("王芳"));
            assertEquals("+关注", text(root, R.id.tv_gz_gr));
            p.findViewById(R.id.tv_gz_gr).performClick();
            Backend.waitUntil("followed", () -> follows.contains("1>2") && text(root, R.id.tv_gz_gr).equals("已关注"));
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (Backend.start().store()) {
                follows.remove("1>2");
            }
        }
    }

    @Test
    public void messageAnotherUserOpensTheChat() throws Exception {
        Backend.signIn("13800000001");
        OtherPersonalCenterActivity p = profile("2");
        View root = p.getWindow().getDecorView();
        Backend.waitUntil("profile", () -> text(root, R.id.tv_nickname).equals("王芳"));
        p.findViewById(R.id.tv_gz_sx).performClick();
        Intent chat = started(p, ChatDetailPageActivity.class);
        assertEquals("2", chat.getStringExtra("id"));
        assertEquals("王芳", chat.getStringExtra("name"));
    }

    @Test
    public void loggedOutFollowOrMessageGoesToLogin() {
        int before = Backend.start().store().follows.size();
        OtherPersonalCenterActivity p = profile("2");
        View root = p.getWindow().getDecorView();
        Backend.waitUntil("profile", () -> text(root, R.id.tv_nickname).equals("王芳"));
        p.findViewById(R.id.tv_gz_gr).performClick();
        assertStarted(p, LoginPageActivity.class);
        p.findViewById(R.id.tv_gz_sx).performClick();
        assertStarted(p, LoginPageActivity.class);
        assertEquals(before, Backend.start().store().follows.size());
    }

    @Test
    public void myOwnProfileHasNoFollowOrMessage() throws Exception {
        Backend.signIn("13800000001");
        OtherPersonalCenterActivity p = profile("1");
        assertEquals(View.GONE, p.findViewById(R.id.tv_gz_gr).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.tv_gz_sx).getVisibility());
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}
