/*
 * Robolectric tests that drive the app's profile screens against the data store reached through
 * Backend.start(). The screens covered are the my tab inside MainActivity, real-name verification,
 * inviting, the personal centre, follow and fan lists, another user's profile and the bridged web
 * pages. Each test signs in or stays logged out and builds activities with Robolectric. It then
 * clicks views, waits with Backend.waitUntil for asynchronous answers, and checks texts, toasts,
 * started intents and store contents. Tests that change the shared store undo the change in a
 * finally block while holding the store's lock, so later tests start from the same data.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.OtherAllAttentionPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.OtherAllFansPageActivity;
import cn.cybevel.doctor.Activity.IMModel.ChatDetailPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.FansNumPageActivity;
import cn.cybevel.doctor.Activity.MyModel.MyCollectionPageActivity;
import cn.cybevel.doctor.Activity.MyModel.MyReleasePageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.MyFragment;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.PersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalDongTaiPageFragment;
import cn.cybevel.doctor.Activity.MyModel.PersonalFragment.PersonalWenZhangPageFragment;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity;
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.UserinfoPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel;
import cn.cybevel.doctor.Bean.ResponseBean.DongTasiBean;
import cn.cybevel.doctor.Bean.ResponseBean.UserFocusBean;
import cn.cybevel.doctor.Utils.SPUtil;

/** A10: my tab summary, verification, inviting, my centre, follows and fans, another user's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Every test runs inside the rule Backend.settles() supplies.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    @Before
    public void backend() {
        // Tests also call Backend.start() later to reach its store and base URL, and they treat
        // each call as the same store this setup uses.
        Backend.start();
        EventBus.getDefault().removeAllStickyEvents(); // a fresh app has no "isLogin" left over
    }

    // --- helpers reading the screen

    private static String text(View root, int id) {
        // Casts to TextView, so an id that names another widget fails with a ClassCastException.
        // An id missing from root fails with a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<?> list(View recycler) {
        // Returns the adapter's own data list rather than a snapshot. A condition passed to
        // waitUntil can therefore call it repeatedly and see rows as they arrive. It only works
        // for lists backed by a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two steps findViewHolderForAdapterPosition would return null. The exact 1080 by 4000
        // size gives room for the handful of rows these tests load.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position outside the laid-out area still yields null here and fails with a
        // NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Fragments can be attached after setup returns, so this first waits until the activity's
        // fragment manager holds an instance of the requested type.
        Backend.waitUntil(type.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // The isInstance filter guarantees the unchecked cast. If several fragments match, the
        // first in the manager's order is returned.
        return (F) a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** How many toasts with this text were shown. */
    private static long toasts(String text) {
        // The shown text is read from the shadow's private "text" field through reflection. Toasts
        // with a different or null text do not count, because text.equals is called on the
        // expected string.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> text.equals(ReflectionHelpers.getField(shadowOf(t), "text"))).count();
    }

    private static void assertStarted(Activity from, Class<?> target) {
        // getNextStartedActivity removes the intent it returns. Two clicks therefore need two
        // separate checks, each seeing the next launch in order.
        Intent i = shadowOf(from).getNextStartedActivity();
        // When nothing was started, null is compared with the expected class name, so the
        // assertion message names the missing target instead of throwing a NullPointerException.
        assertEquals(target.getName(), i == null ? null : i.getComponent().getClassName());
    }

    private static Intent started(Activity from, Class<?> target) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Makes the same check as assertStarted but returns the intent, so callers can read extras
        // or reuse it to build the target activity.
        assertEquals(target.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** The 我的 tab as MainActivity shows it. */
    private static View myTab(MainActivity[] host) {
        // The one-element array acts as an out parameter. The caller gets back both the
        // MainActivity, for intent checks and SPUtil reads, and the my tab's view.
        host[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        return fragment(host[0], MyFragment.class).requireView();
    }

    // --- A10-1 my summary

    @Test
    public void myTabShowsMySummary() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        // The summary arrives asynchronously, and the certification text is the last field these
        // checks wait on. The remaining assertions run only after it shows.
        Backend.waitUntil("summary", () -> text(my, R.id.btn_smrz).equals("主任医师"));
        assertEquals("李明", text(my, R.id.tv_nickname));
        assertEquals("20", text(my, R.id.tv_jf_num));
        assertEquals("-", text(my, R.id.tv_gz_num));
        assertEquals("已完成职业认证", text(my, R.id.tv_smrz));
        assertEquals("个人主页", text(my, R.id.tv_grzx));
        // Signing in also stores the user's invitation code in SPUtil, which the invite feature
        // reads.
        assertEquals("LM0001", SPUtil.getinvitationCode(main[0]));
    }

    @Test
    public void myTabLoggedOutInvitesToLogIn() {
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        // Without a sign-in the tab still fills its fields asynchronously, so the test waits for
        // the login prompt text before reading the others.
        Backend.waitUntil("logged-out summary", () -> text(my, R.id.tv_grzx).equals("点击注册/登录"));
        assertEquals("未登录", text(my, R.id.tv_nickname));
        assertEquals("去认证", text(my, R.id.btn_smrz));
        my.findViewById(R.id.tv_grzx).performClick();
        // Both the centre link and the verification button send a logged-out user to the login
        // page. Each click consumes one started intent.
        assertStarted(main[0], LoginPageActivity.class);
        my.findViewById(R.id.btn_smrz).performClick();
        assertStarted(main[0], LoginPageActivity.class);
    }

    // --- A10-2 verification from the banner

    @Test
    public void realNameCheckFromMyTabMarksMeVerified() throws Exception {
        Backend.signIn("13800000003");
        // Holds on to user 3's record in the store, so the test can check the flag the app writes
        // and reset it afterwards.
        JsonObject me = Backend.start().store().users.get("3");
        try {
            MainActivity[] main = new MainActivity[1];
            View my = myTab(main);
            // Waiting for the nickname as well as the banner text makes sure the prompt belongs to
            // user 3's loaded profile and not to a default state.
            Backend.waitUntil("not verified", () -> text(my, R.id.tv_smrz).equals("你还没有进行实名认证") && text(my, R.id.tv_nickname).equals("张伟"));
            my.findViewById(R.id.btn_smrz).performClick();
            Backend.waitUntil("verified", () -> text(my, R.id.btn_smrz).equals("去职业认证"));
            assertEquals("已完成实名认证", text(my, R.id.tv_smrz));
            // The verified state must reach both the local SPUtil copy and the store record.
            assertEquals("1", SPUtil.getisRealName(main[0]));
            assertEquals("1", me.get("isRealName").getAsString());
            assertEquals("实名信息提交完成！，请等待审核", ShadowToast.getTextOfLatestToast());
            // One tap, one face check and one submission, though two tabs share the token.
            assertEquals(1, toasts("请稍等 ，正在载入认证中！！！"));
            assertEquals(1, toasts("实名信息提交完成！，请等待审核"));

            // Once real-name verification is done, the same button leads on to profession
            // verification.
            my.findViewById(R.id.btn_smrz).performClick();
            assertStarted(main[0], ProfessionVerifyActivity.class);
        } finally {
            synchronized (Backend.start().store()) {
                // Puts the flag back to "0" under the store's lock, so other tests that sign in as
                // user 3 find them unverified again.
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
        // Removing the session token from the store under its lock leaves the app's stored token
        // unknown to the backend. The verification token request therefore gets no usable answer.
        synchronized (Backend.start().store()) {
            Backend.start().store().tokens.remove(SPUtil.getToken(main[0]));
        }
        my.findViewById(R.id.btn_smrz).performClick();
        // Fetches the HomeViewModel instance scoped to this MainActivity, to watch the
        // verification token the tab requests.
        HomeViewModel home = new ViewModelProvider(main[0]).get(HomeViewModel.class);
        // The test treats an empty verify token as the sign that the refused request has been
        // answered. Only then does it check that nothing changed.
        Backend.waitUntil("token answer", () -> "".equals(home.getVerifyToken().getValue()));
        assertEquals("去认证", text(my, R.id.btn_smrz));
        assertEquals("0", Backend.start().store().users.get("3").get("isRealName").getAsString());
        // String.valueOf lets a never-stored null flag pass without a NullPointerException.
        assertFalse(String.valueOf(SPUtil.getisRealName(main[0])).equals("1"));
    }

    @Test
    public void certifiedUserGoesToRecertification() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        // User 1 is already certified, so the banner button shows the title and leads to
        // recertification instead of verification.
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
        // The invite button shows a popup, which Robolectric's application shadow records as the
        // latest popup window.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_wechat).performClick();
        // Tapping WeChat shows this toast, which the test expects because no WeChat client is
        // present under Robolectric.
        assertEquals("手机微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        // The cancel button must dismiss the sheet.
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
        // The intent is only checked for its target. The centre is built afresh below, since it
        // needs no extras.
        started(main[0], PersonalCenterActivity.class);

        PersonalCenterActivity c = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        XTabLayout tabs = c.findViewById(R.id.tablayout);
        // The tab titles carry counts in parentheses: tab 1 holds articles and tab 2 videos. All
        // three values load asynchronously, so they are awaited together.
        Backend.waitUntil("counts", () -> "文章(2)".contentEquals(tabs.getTabAt(1).getText())
                && "视频(2)".contentEquals(tabs.getTabAt(2).getText()) && text(c.getWindow().getDecorView(), R.id.tv_fans_nums).equals("2"));
        assertEquals("0", text(c.getWindow().getDecorView(), R.id.tv_nums));
        assertEquals("心内科主任医师", text(c.getWindow().getDecorView(), R.id.tv_zhiyerenzhengname));

        RecyclerView dyn = fragment(c, PersonalDongTaiPageFragment.class).requireView().findViewById(R.id.recycler_other_sp);
        Backend.waitUntil("recent activity", () -> list(dyn).size() > 0);
        // A posted video's row shows its comment count.
        int videos = 0;
        for (int k = 0; k < list(dyn).size(); k++) {
            DongTasiBean.DataDTO.RecordsDTO d = (DongTasiBean.DataDTO.RecordsDTO) list(dyn).get(k);
            // Only rows of type 4 are checked. The count confirms at least one such row existed,
            // so the loop could not pass vacuously.
            if (d.getType() != 4) continue;
            // The expected text is built from each record's own comment count. A record with 5
            // comments, for example, must show "5人评论".
            assertEquals(d.getMetaMap().getCommentsNum() + "人评论", text(row(dyn, k), R.id.tv_pl_nums_type45));
            videos++;
        }
        assertTrue(videos > 0);

        RecyclerView arts = fragment(c, PersonalWenZhangPageFragment.class).requireView().findViewById(R.id.recycler_wz);
        Backend.waitUntil("my articles", () -> list(arts).size() == 2);
        row(arts, 0).findViewById(R.id.ll_xuexiquan).performClick();
        Intent i = started(c, ArticleDetailActivity.class);
        // Either of user 1's two article ids is accepted, because the test does not rely on the
        // order the list returns them in.
        assertTrue(Set.of("1", "4").contains(i.getStringExtra("id")));
    }

    @Test
    public void myCentreShowsNoCertificationBadgeWhenNotCertified() throws Exception {
        Backend.signIn("13800000003");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        // The centre is opened only once the tab has stored the profile, including a non-empty
        // certification flag, so the centre is built after that data exists.
        Backend.waitUntil("profile stored", () -> text(my, R.id.tv_nickname).equals("张伟") && !SPUtil.getisCertification(main[0]).isEmpty());
        PersonalCenterActivity c = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        Backend.waitUntil("department", () -> text(c.getWindow().getDecorView(), R.id.tv_zhiyerenzhengname).equals("骨科主治医师"));
        // User 3 is not certified, so the certification badge stays hidden while the department
        // text still shows.
        assertEquals(View.GONE, c.findViewById(R.id.iv_zyrz).getVisibility());
    }

    // --- A10-5 who I follow

    @Test
    public void myFollowsListAndUnfollow() throws Exception {
        Backend.signIn("13800000002");
        // follows holds one "follower>followee" entry per follow edge. For example, "2>1" means
        // user 2 follows user 1.
        Set<String> follows = Backend.start().store().follows;
        try {
            MainActivity[] main = new MainActivity[1];
            View my = myTab(main);
            my.findViewById(R.id.tv_gz).performClick();
            // From the my tab the follows page is opened with id "0", which this test passes again
            // when building it.
            assertEquals("0", started(main[0], AllAttentionPageActivity.class).getStringExtra("id"));

            AllAttentionPageActivity a = Robolectric.buildActivity(AllAttentionPageActivity.class,
                    new Intent().putExtra("id", "0")).setup().get();
            RecyclerView rv = a.findViewById(R.id.recycler_gz_all);
            // User 2 follows exactly one user in the seed data, user 1, so a single row is
            // expected.
            Backend.waitUntil("follows", () -> list(rv).size() == 1);
            row(rv, 0).findViewById(R.id.rl_bk_list).performClick();
            Intent profile = started(a, OtherPersonalCenterActivity.class);
            assertEquals("1", profile.getStringExtra("id"));

            row(rv, 0).findViewById(R.id.tv_gz_type).performClick();
            // The unfollow is confirmed by its toast, and then by the "2>1" edge disappearing from
            // the store.
            Backend.waitUntil("unfollowed", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(follows.contains("2>1"));
        } finally {
            synchronized (Backend.start().store()) {
                // Restores the "2>1" edge the test removed, so later tests still see user 2
                // following user 1.
                follows.add("2>1");
            }
        }
    }

    // --- A10-6 my fans (H5)

    @Test
    public void myFansPageOpensWithTokenAndLeadsToProfiles() throws Exception {
        Backend.signIn("13800000001");
        // The centre is opened directly here; its fans row passes the signed-in user's id, "1".
        PersonalCenterActivity c = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        c.findViewById(R.id.rl_fans).performClick();
        Intent i = started(c, FansNumPageActivity.class);
        assertEquals("1", i.getStringExtra("id"));

        FansNumPageActivity f = Robolectric.buildActivity(FansNumPageActivity.class, i).setup().get();
        BridgeWebView web = f.findViewById(R.id.webviewfs);
        // The page URL carries the session token and the user id as query parameters of the myfans
        // route.
        assertEquals(Backend.start().baseUrl() + "/#/myfans?token=" + SPUtil.getToken(f) + "&id=1", web.getUrl());
        // Dispatching a bridge handler fires it as the web page would. userHome's data is the user
        // id to open.
        web.dispatch("userHome", "2", null);
        assertEquals("2", started(f, OtherPersonalCenterActivity.class).getStringExtra("id"));
        web.dispatch("goAuth", "", null);
        // goAuth answers with a dialog rather than a new activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fansPageLoggedOutCarriesNoTokenAndAsksToLogIn() {
        FansNumPageActivity f = Robolectric.buildActivity(FansNumPageActivity.class, new Intent().putExtra("id", "1")).setup().get();
        BridgeWebView web = f.findViewById(R.id.webviewfs);
        // Logged out, the URL drops the token parameter and keeps only the id.
        assertEquals(Backend.start().baseUrl() + "/#/myfans?id=1", web.getUrl());
        web.dispatch("userHome", "2", null);
        assertStarted(f, LoginPageActivity.class);
    }

    // --- A10-7 edit my profile (H5)

    @Test
    public void editProfileUploadsAPickedAvatarAndAnswersThePage() throws Exception {
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        View my = myTab(main);
        // The avatar and the iv_wode view both open the same profile editing page. Each click
        // consumes one started intent.
        my.findViewById(R.id.iv_headview).performClick();
        Intent open = started(main[0], UserinfoPageActivity.class);
        my.findViewById(R.id.iv_wode).performClick();
        started(main[0], UserinfoPageActivity.class);

        ActivityController<UserinfoPageActivity> screen = Robolectric.buildActivity(UserinfoPageActivity.class, open).setup();
        UserinfoPageActivity u = screen.get();
        BridgeWebView web = u.findViewById(R.id.webviewjf);
        // This route is written as "#/userinfo" straight after the base URL, unlike the "/#/" form
        // of the other pages.
        assertEquals(Backend.start().baseUrl() + "#/userinfo?token=" + SPUtil.getToken(u), web.getUrl());

        // Granting camera and storage permissions first lets the changeHeadImg handler go straight
        // to its picture-source dialog.
        shadowOf(u.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] answer = new String[1];
        // The callback captures the reply the page would receive, which is the URL of the uploaded
        // avatar.
        web.dispatch("changeHeadImg", "", reply -> answer[0] = reply);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_xiangce).performClick();
        Intent picker = started(u, ImageGridActivity.class);
        // Backend.pick answers the picker intent with the named picture, which the page then
        // uploads.
        Backend.pick(u, picker, Backend.picture("avatar.png"));
        Backend.waitUntil("avatar answered to the page", () -> answer[0] != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        synchronized (Backend.start().store()) {
            // The reply must equal the url of a file now held in the store. The reply doubles as
            // the failure message.
            assertTrue(answer[0], Backend.start().store().files.values().stream().anyMatch(f -> f.get("url").getAsString().equals(answer[0])));
        }

        // Turning the device after the upload brings the page back.
        u = screen.recreate().get();
        web = u.findViewById(R.id.webviewjf);
        // After recreate the new activity instance must load the same tokenised URL again.
        assertEquals(Backend.start().baseUrl() + "#/userinfo?token=" + SPUtil.getToken(u), web.getUrl());

        web.dispatch("close_userinfo", "{\"message\":\"ok\"}", null);
        // Advances the main looper by two seconds, so any delayed step the close handler posts
        // runs before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(u.isFinishing());
    }

    // --- A10-8..10 another user's profile: view, follow, message

    private static OtherPersonalCenterActivity profile(String id) {
        // Opens another user's profile for the given id with the current sign-in state.
        return Robolectric.buildActivity(OtherPersonalCenterActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void anotherUsersProfileShowsTheirDetails() throws Exception {
        Backend.signIn("13800000002");
        OtherPersonalCenterActivity p = profile("1");
        View root = p.getWindow().getDecorView();
        Backend.waitUntil("profile", () -> text(root, R.id.tv_nickname).equals("李明"));
        assertEquals("北京协和医院", text(root, R.id.tv_gongzuodanwei));
        // Seen by user 2, user 1 has two fans. The button reads as followed because the seed data
        // holds "2>1".
        assertEquals("2", text(root, R.id.tv_fans_nums));
        assertEquals("已关注", text(root, R.id.tv_gz_gr));
        XTabLayout tabs = p.findViewById(R.id.tablayout_other);
        // Like the own centre, tabs 1 and 2 show article and video counts in parentheses.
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
            // User 1 does not follow user 2 at first, so the button offers to follow.
            assertEquals("+关注", text(root, R.id.tv_gz_gr));
            p.findViewById(R.id.tv_gz_gr).performClick();
            Backend.waitUntil("followed", () -> text(root, R.id.tv_gz_gr).equals("已关注") && "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            // The follow must be stored as the "1>2" edge.
            assertTrue(follows.contains("1>2"));
        } finally {
            synchronized (Backend.start().store()) {
                // Removes the edge the test added, restoring the seed data for other tests.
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
        // The chat is opened with the other user's id and nickname as extras.
        assertEquals("2", chat.getStringExtra("id"));
        assertEquals("王芳", chat.getStringExtra("name"));
    }

    @Test
    public void loggedOutFollowOrMessageGoesToLogin() {
        // Records the edge count first, so the test can show that logged-out taps added no follow.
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
        // When the profile id equals the signed-in user, both follow and message buttons are
        // hidden, and opening it starts nothing.
        assertEquals(View.GONE, p.findViewById(R.id.tv_gz_gr).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.tv_gz_sx).getVisibility());
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    // --- A10-11 another user's follows and fans

    private static int rowOf(RecyclerView rv, String userId) {
        List<?> l = list(rv);
        for (int i = 0; i < l.size(); i++) {
            // Rows are located by user id because the list order is not fixed. Each item must be a
            // UserFocusBean.DataData.RecordsData.
            if (userId.equals(((UserFocusBean.DataData.RecordsData) l.get(i)).getId())) return i;
        }
        // Fails with the row count, which helps tell an empty list from a missing user.
        throw new AssertionError("no row for user " + userId + " in " + l.size());
    }

    @Test
    public void anotherUsersFollowsAndFansAndFollowBack() throws Exception {
        Backend.signIn("13800000002");
        Set<String> follows = Backend.start().store().follows;
        // Collects every controller built here, so the finally block can tear them down even when
        // an assertion fails.
        List<ActivityController<?>> open = new ArrayList<>();
        try {
            OtherPersonalCenterActivity three = profile("3");
            three.findViewById(R.id.rl_guanzhu).performClick();
            Intent followsOf3 = started(three, OtherAllAttentionPageActivity.class);
            assertEquals("3", followsOf3.getStringExtra("id"));
            ActivityController<OtherAllAttentionPageActivity> gz = Robolectric.buildActivity(OtherAllAttentionPageActivity.class, followsOf3).setup();
            open.add(gz);
            RecyclerView theirFollows = gz.get().findViewById(R.id.recycler_gz_all);
            Backend.waitUntil("their follows", () -> list(theirFollows).size() == 1);
            // User 3 follows one user, user 1. That row shows as followed.
            assertEquals("已关注", text(row(theirFollows, rowOf(theirFollows, "1")), R.id.tv_gz_type));

            OtherPersonalCenterActivity p = profile("1");
            p.findViewById(R.id.rl_fans).performClick();
            Intent fansOf1 = started(p, OtherAllFansPageActivity.class);
            assertEquals("1", fansOf1.getStringExtra("id"));
            ActivityController<OtherAllFansPageActivity> fs = Robolectric.buildActivity(OtherAllFansPageActivity.class, fansOf1).setup();
            open.add(fs);
            RecyclerView fans = fs.get().findViewById(R.id.recycler_gz_all);
            Backend.waitUntil("their fans", () -> list(fans).size() == 2);
            // Among user 1's two fans, user 2 is the signed-in user, whose own row has no follow
            // button.
            assertEquals(View.GONE, row(fans, rowOf(fans, "2")).findViewById(R.id.tv_gz_type).getVisibility());
            View fan3 = row(fans, rowOf(fans, "3"));
            // User 3 is a fan user 2 does not yet follow, so the row offers to follow back.
            assertEquals("+ 关注", text(fan3, R.id.tv_gz_type));
            fan3.findViewById(R.id.tv_gz_type).performClick();
            Backend.waitUntil("followed back", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            // Following back stores the "2>3" edge.
            assertTrue(follows.contains("2>3"));

            // A fresh fans page is built from the same intent, so its rows reload and must now
            // show user 3 as followed.
            ActivityController<OtherAllFansPageActivity> again = Robolectric.buildActivity(OtherAllFansPageActivity.class, fansOf1).setup();
            open.add(again);
            RecyclerView after = again.get().findViewById(R.id.recycler_gz_all);
            Backend.waitUntil("row shows the follow", () -> list(after).size() == 2 && text(row(after, rowOf(after, "3")), R.id.tv_gz_type).equals("已关注"));
        } finally {
            synchronized (Backend.start().store()) {
                // Removes the follow-back edge before tearing down the open pages.
                follows.remove("2>3");
            }
            // Each controller is paused, stopped and destroyed in that lifecycle order.
            for (ActivityController<?> c : open) c.pause().stop().destroy();
        }
    }

    /** Opens a web page of the my tab by its button and checks that it loads the route with my token. */
    private static <T extends Activity> T myWebPage(int button, Class<T> page, String route) throws Exception {
        // Every web page of the my tab is checked as user 1.
        Backend.signIn("13800000001");
        MainActivity[] main = new MainActivity[1];
        myTab(main).findViewById(button).performClick();
        // The intent the button started is reused to build the page, so the page receives the
        // extras the tab sent.
        T p = Robolectric.buildActivity(page, started(main[0], page)).setup().get();
        // These pages build their URL as base URL, "/#/", the route, then the token query
        // parameter.
        assertEquals(Backend.start().baseUrl() + "/#/" + route + "?token=" + SPUtil.getToken(p), ((BridgeWebView) p.findViewById(R.id.webviewjf)).getUrl());
        return p;
    }

    // --- A10-12 my posts (H5)

    @Test
    public void myPostsPageOpensWithTokenAndLeadsToDetails() throws Exception {
        MyReleasePageActivity r = myWebPage(R.id.tv_wdfb, MyReleasePageActivity.class, "myrelease");
        BridgeWebView web = r.findViewById(R.id.webviewjf);
        // articleDet and videoDet carry the target id as their data.
        web.dispatch("articleDet", "4", null);
        Intent art = started(r, ArticleDetailActivity.class);
        assertEquals("4", art.getStringExtra("id"));
        // Articles opened from my posts carry the tag "my".
        assertEquals("my", art.getStringExtra("tag"));
        web.dispatch("videoDet", "2", null);
        assertEquals("2", started(r, ShiPingDetailPageActivity.class).getStringExtra("id"));
    }

    // --- A10-13 my collection (H5)

    @Test
    public void myCollectionPageOpensWithTokenAndLeadsToDetails() throws Exception {
        MyCollectionPageActivity c = myWebPage(R.id.tv_wdsc, MyCollectionPageActivity.class, "mycollection");
        BridgeWebView web = c.findViewById(R.id.webviewjf);
        web.dispatch("articleDet", "1", null);
        assertEquals("1", started(c, ArticleDetailActivity.class).getStringExtra("id"));
        // The collection page opens details the same way as the posts page, with the id as the
        // only checked extra.
        web.dispatch("videoDet", "3", null);
        assertEquals("3", started(c, ShiPingDetailPageActivity.class).getStringExtra("id"));
    }
}
