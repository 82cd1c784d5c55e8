/*
 * Robolectric tests for the settings screens and the pages they open. Most tests build an
 * activity, click a row or dispatch a bridge handler on its web view, and read the next started
 * Intent through next(). That Intent then builds the following activity. Web view URLs are
 * compared with page(), which rebuilds the route URL from the stored token. pass() advances the
 * main looper's clock so delayed closes run. Tests that need an account call Backend.signIn.
 * Seeded user 3's real-name flag in the shared store is reset after every test.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.cybevel.doctor.Activity.ClausePrivacyActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifySuccessActivity;
import cn.cybevel.doctor.Activity.MyModel.RealNamePageActivity;
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.AboutusPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.RenZhengMessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.SheZhiHomeActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.UserinfoPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.YinhShiSheZhiPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ZhiFuDetailPageActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ZhiFuSheZhiPageActivity;
import cn.cybevel.doctor.Activity.UserAgreementActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

/** A12: settings — account, verification, feedback, payment password, privacy, push, cache, about, contact, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * The application context that SPUtil reads and writes in every test.
     */
    private Context app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Each test is a fresh app start: no loading popup left over from an earlier test's activity.
        cn.cybevel.doctor.Utils.LoginManage.INSTANCE.setLoadingPopup(null);
    }

    @After
    public void restoreSeedUser3() {
        // The face-check test flips this flag to "1" in the shared store; setting it back to "0"
        // after every test keeps other tests starting from the seed state.
        Backend.start().store().users.get("3").addProperty("isRealName", "0");
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails with a clear message here instead of a NullPointerException in target().
        assertNotNull("no activity started", i);
        return i;
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    private String page(String route) {
        // Builds a route URL: route "feedback" gives baseUrl + "/#/feedback?token=" + the current
        // token. It reads the token when called, so it must match the token the page used when it
        // loaded.
        return HttpRequest.baseUrl + "/#/" + route + "?token=" + SPUtil.getToken(app);
    }

    private static void pass(long ms) {
        // idleFor moves the paused main looper's clock forward and runs the tasks posted to run
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private SheZhiHomeActivity settingsFromMyTab() {
        // Opens the main screen and selects bottom tab index 4, where the settings row is found.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar_homepage)).selectTab(4);
        // Drops Intents started while the main screen came up, so next(main) returns the settings
        // Intent.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.rl_sz).performClick();
        Intent i = next(main);
        assertEquals(SheZhiHomeActivity.class.getName(), target(i));
        // Builds settings from the Intent that was actually sent, not from a fresh one.
        return Robolectric.buildActivity(SheZhiHomeActivity.class, i).setup().get();
    }

    private SheZhiHomeActivity settings() {
        return Robolectric.buildActivity(SheZhiHomeActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountRowsOnlyWhenLoggedIn() throws Exception {
        Backend.signIn("13800000001");
        SheZhiHomeActivity s = settingsFromMyTab();
        assertEquals("李明", text(s, R.id.tv_nicheng));
        for (int id : new int[] {R.id.rl_message, R.id.rl_renzheng, R.id.rl_exit, R.id.rl_zhifushishezhi}) {
            assertEquals(View.VISIBLE, s.findViewById(id).getVisibility());
        }
        s.findViewById(R.id.rl_message).performClick();
        assertEquals(UserinfoPageActivity.class.getName(), target(next(s)));

        // Only the login flag is flipped; a newly built settings screen reads it on creation and
        // hides the account rows.
        SPUtil.putBoolean(app, "isLogin", false);
        SheZhiHomeActivity out = settings();
        for (int id : new int[] {R.id.rl_message, R.id.rl_renzheng, R.id.rl_exit, R.id.rl_zhifushishezhi}) {
            assertEquals(View.GONE, out.findViewById(id).getVisibility());
        }
    }

    @Test
    public void realNameFaceCheckFromSettingsMarksTheUserVerified() throws Exception {
        Backend.signIn("13800000003");
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_renzheng).performClick();
        Intent i = next(s);
        assertEquals(RenZhengMessagePageActivity.class.getName(), target(i));
        RenZhengMessagePageActivity rz = Robolectric.buildActivity(RenZhengMessagePageActivity.class, i).setup().get();
        rz.findViewById(R.id.ll_smxx).performClick();
        // The success toast is the signal that the face check finished; both the local flag and
        // the store's user record are then "1".
        Backend.waitUntil("real name submitted", () -> "实名信息提交完成！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", SPUtil.getisRealName(app));
        assertEquals("1", Backend.start().store().users.get("3").get("isRealName").getAsString());

        // Once verified, the same row opens the real-name info page instead of starting another
        // check.
        rz.findViewById(R.id.ll_smxx).performClick();
        Intent info = next(rz);
        assertEquals(RealNamePageActivity.class.getName(), target(info));
        RealNamePageActivity real = Robolectric.buildActivity(RealNamePageActivity.class, info).setup().get();
        assertEquals(page("realInfo"), ((BridgeWebView) real.findViewById(R.id.webviewjf)).getUrl());
    }

    @Test
    public void aRefusedVerifyTokenStartsNoFaceCheck() throws Exception {
        Backend.signIn("13800000003");
        // Replaces the signed-in token with one the backend refuses.
        SPUtil.putString(app, "token", "expired");
        RenZhengMessagePageActivity rz = Robolectric.buildActivity(RenZhengMessagePageActivity.class).setup().get();
        rz.findViewById(R.id.ll_smxx).performClick();
        // This toast appears at once on click, before any answer arrives.
        assertEquals("请求稍等！马上进入实名认证", ShadowToast.getTextOfLatestToast());
        // Waits until the view model's verify-token LiveData holds an answer.
        Backend.waitUntil("token answer", () -> rz.getShareviewmodel().getVerifyToken().getValue() != null);
        // Gives any follow-up work 100 ms to run; the unchanged toast shows that no check started.
        pass(100);
        assertEquals("请求稍等！马上进入实名认证", ShadowToast.getTextOfLatestToast());
        // The local real-name value stays empty and the store keeps "0".
        assertEquals("", SPUtil.getisRealName(app));
        assertEquals("0", Backend.start().store().users.get("3").get("isRealName").getAsString());
    }

    @Test
    public void jobCertificationRowFollowsTheCertificationState() throws Exception {
        Backend.signIn("13800000001");
        RenZhengMessagePageActivity rz = Robolectric.buildActivity(RenZhengMessagePageActivity.class).setup().get();
        rz.findViewById(R.id.ll_zyrz).performClick();
        assertEquals(ProfessionVerifyActivity.class.getName(), target(next(rz)));
        // Certification states "1" and "2" both lead to the refresh page, while the unset state
        // opened the verify page above. The state is used as the failure message.
        for (String state : new String[] {"1", "2"}) {
            SPUtil.putString(app, "isCertification", state);
            rz.findViewById(R.id.ll_zyrz).performClick();
            assertEquals(state, RefreshRenZhengPageActivity.class.getName(), target(next(rz)));
        }
        RefreshRenZhengPageActivity again = Robolectric.buildActivity(RefreshRenZhengPageActivity.class).setup().get();
        BridgeWebView web = again.findViewById(R.id.webviewjf);
        assertEquals(page("authInfo"), web.getUrl());
        // The refresh page's "occupation" handler opens the verify page and finishes itself.
        web.dispatch("occupation", "", null);
        assertEquals(ProfessionVerifyActivity.class.getName(), target(next(again)));
        assertTrue(again.isFinishing());
    }

    @Test
    public void jobCertificationUploadsAPickedPhotoAndAnswersThePage() throws Exception {
        Backend.signIn("13800000001");
        ProfessionVerifyActivity pv = Robolectric.buildActivity(ProfessionVerifyActivity.class).setup().get();
        BridgeWebView web = pv.findViewById(R.id.webview);
        assertEquals(page("occupation"), web.getUrl());

        // A one-slot array lets the bridge reply lambda store its value, since captured locals
        // must be effectively final.
        String[] answer = new String[1];
        web.dispatch("quaUpload", "", reply -> answer[0] = reply);
        // Without camera permission the upload handler only shows a toast.
        assertEquals("请打开相机权限，否则上传头像功能无法使用", ShadowToast.getTextOfLatestToast());

        // Grants camera and both storage permissions through the shadow application, so the next
        // dispatch reaches the picture chooser.
        shadowOf(pv.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        web.dispatch("quaUpload", "", reply -> answer[0] = reply);
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        // The album button in the chooser dialog starts the image picker activity.
        pick.findViewById(R.id.btn_xiangce).performClick();
        Intent picker = next(pv);
        assertEquals(com.lzy.imagepicker.ui.ImageGridActivity.class.getName(), target(picker));

        // Delivers the chosen pictures to the page as the picker's result.
        Backend.pick(pv, picker, Backend.picture("cert.png"));
        Backend.waitUntil("upload answered to the page", () -> answer[0] != null);
        // The reply sent back to the page is an uploaded picture address beginning with http.
        assertTrue(answer[0], answer[0].startsWith("http"));
        // The certificate takes two pictures, and picking it again answers with the new pair alone.
        for (String round : new String[] {"first", "again"}) {
            String[] cert = new String[1];
            web.dispatch("cerUpload", "", reply -> cert[0] = reply);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_xiangce).performClick();
            Backend.pick(pv, next(pv), Backend.picture(round + "front.png"), Backend.picture(round + "back.png"));
            Backend.waitUntil("both pictures answered to the page", () -> cert[0] != null);
            // Two comma-separated parts means the second round's reply holds only the new pair,
            // e.g. "againfront.png" and "againback.png". If the first pair had been kept, there
            // would be four parts.
            assertEquals(cert[0], 2, cert[0].split(",").length);
            assertTrue(cert[0], cert[0].contains(round + "front.png") && cert[0].contains(round + "back.png"));
        }

        // The "success" handler opens the success page and finishes the verify page.
        web.dispatch("success", "", null);
        Intent done = next(pv);
        assertEquals(ProfessionVerifySuccessActivity.class.getName(), target(done));
        assertTrue(pv.isFinishing());
        ProfessionVerifySuccessActivity ok = Robolectric.buildActivity(ProfessionVerifySuccessActivity.class, done).setup().get();
        assertEquals(page("success"), ((BridgeWebView) ok.findViewById(R.id.webview)).getUrl());
        ((BridgeWebView) ok.findViewById(R.id.webview)).dispatch("closePage", "", null);
        // closePage finishes the page only after a delay, so the looper clock is moved 2000 ms
        // ahead first.
        pass(2000);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void feedbackNeedsALoginAndClosesWhenThePageSaysOk() throws Exception {
        SheZhiHomeActivity out = settings();
        out.findViewById(R.id.rl_yijianfankui).performClick();
        assertEquals(LoginPageActivity.class.getName(), target(next(out)));

        Backend.signIn("13800000001");
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_yijianfankui).performClick();
        Intent i = next(s);
        assertEquals(FeedbackPageActivity.class.getName(), target(i));
        FeedbackPageActivity fb = Robolectric.buildActivity(FeedbackPageActivity.class, i).setup().get();
        BridgeWebView web = fb.findViewById(R.id.webviewjf);
        assertEquals(page("feedback"), web.getUrl());
        // A payload message of "error" leaves the feedback page open even after the delay; only
        // "ok" finishes it.
        web.dispatch("close_feedback", "{\"message\":\"error\"}", null);
        pass(2000);
        assertFalse(fb.isFinishing());
        web.dispatch("close_feedback", "{\"message\":\"ok\"}", null);
        pass(2000);
        assertTrue(fb.isFinishing());
    }

    @Test
    public void feedbackPictureRefusedStoragePermissionAnswersThePage() throws Exception {
        Backend.signIn("13800000001");
        FeedbackPageActivity fb = Robolectric.buildActivity(FeedbackPageActivity.class).setup().get();
        BridgeWebView web = fb.findViewById(R.id.webviewjf);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The page's file input hears that nothing was picked.
        boolean[] answered = new boolean[1];
        // Opens the page's file input with a callback that records whether it was given null; the
        // chooser params are passed as null.
        web.getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        // Request code 123 with both storage permissions denied must answer the file input with
        // null.
        fb.onRequestPermissionsResult(123, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(answered[0]);
    }

    @Test
    public void paymentPasswordRowsFollowTheStoredPassword() throws Exception {
        Backend.signIn("13800000001");
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_zhifushishezhi).performClick();
        Intent i = next(s);
        assertEquals(ZhiFuSheZhiPageActivity.class.getName(), target(i));
        ZhiFuSheZhiPageActivity pay = Robolectric.buildActivity(ZhiFuSheZhiPageActivity.class, i).setup().get();
        // With no payment password stored, only the "set" row ll_1 is shown, and the change row
        // inside ll_2 is hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_2).getVisibility());
        assertFalse(pay.findViewById(R.id.rl_xiugaizhifumima).isShown());
        pay.findViewById(R.id.ll_1).performClick();
        Intent set = next(pay);
        // These URLs join baseUrl and "#/" with no slash, unlike page(), and carry the type in the
        // query.
        assertEquals(HttpRequest.baseUrl + "#/setPassword?type=forget&", set.getStringExtra("url"));
        assertTrue(pay.isFinishing());

        // A stored payment password switches the screen to the change and forget rows when it is
        // next built.
        SPUtil.putString(app, "payPassword", "123456");
        pay = Robolectric.buildActivity(ZhiFuSheZhiPageActivity.class).setup().get();
        assertEquals(View.GONE, pay.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_2).getVisibility());
        pay.findViewById(R.id.rl_xiugaizhifumima).performClick();
        assertEquals(HttpRequest.baseUrl + "#/setPassword?type=mod&", next(pay).getStringExtra("url"));
        pay = Robolectric.buildActivity(ZhiFuSheZhiPageActivity.class).setup().get();
        pay.findViewById(R.id.rl_wangjizhifumima).performClick();
        Intent forget = next(pay);
        ZhiFuDetailPageActivity page = Robolectric.buildActivity(ZhiFuDetailPageActivity.class, forget).setup().get();
        // The forget page appends the stored token to its route.
        assertEquals(HttpRequest.baseUrl + "/#/forget?token=" + SPUtil.getToken(app),
                ((BridgeWebView) page.findViewById(R.id.webview_zf)).getUrl());
    }

    @Test
    public void paymentPasswordPageHandlersSwitchPagesAndGoBack() throws Exception {
        Backend.signIn("13800000001");
        ZhiFuDetailPageActivity p = Robolectric.buildActivity(ZhiFuDetailPageActivity.class,
                new Intent(app, ZhiFuDetailPageActivity.class).putExtra("url", HttpRequest.baseUrl + "#/setPassword?type=mod&")).setup().get();
        BridgeWebView web = p.findViewById(R.id.webview_zf);
        // Each row pairs a bridge handler with the URL the new detail page must get.
        String[][] routes = {
                {"updatePwd", HttpRequest.baseUrl + "#/setPassword?type=forget&"},
                {"setPwd", HttpRequest.baseUrl + "#/setPassword?"},
                {"pwdForget", HttpRequest.baseUrl + "/#/forget?"},
        };
        for (String[] r : routes) {
            web.dispatch(r[0], "", null);
            Intent i = next(p);
            assertEquals(r[0], ZhiFuDetailPageActivity.class.getName(), target(i));
            assertEquals(r[0], r[1], i.getStringExtra("url"));
        }
        // The handlers open a new detail page and finish the current one.
        assertTrue(p.isFinishing());
        ZhiFuDetailPageActivity q = Robolectric.buildActivity(ZhiFuDetailPageActivity.class,
                new Intent(app, ZhiFuDetailPageActivity.class).putExtra("url", HttpRequest.baseUrl + "#/setPassword?")).setup().get();
        ((BridgeWebView) q.findViewById(R.id.webview_zf)).dispatch("backCenter", "", null);
        assertTrue(q.isFinishing());
    }

    @Test
    public void theTokenGoesOnlyToTheAppsOwnPages() throws Exception {
        Backend.signIn("13800000001");
        ZhiFuDetailPageActivity p = Robolectric.buildActivity(ZhiFuDetailPageActivity.class,
                new Intent(app, ZhiFuDetailPageActivity.class).putExtra("url", "https://elsewhere.invalid/#/setPassword?")).setup().get();
        // A URL outside baseUrl is loaded exactly as given, with no token added.
        assertEquals("https://elsewhere.invalid/#/setPassword?", ((BridgeWebView) p.findViewById(R.id.webview_zf)).getUrl());
    }

    @Test
    public void privacyRowsOpenThisAppsSystemSettings() {
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_yinshishezhi).performClick();
        Intent i = next(s);
        assertEquals(YinhShiSheZhiPageActivity.class.getName(), target(i));
        YinhShiSheZhiPageActivity p = Robolectric.buildActivity(YinhShiSheZhiPageActivity.class, i).setup().get();
        // Both privacy rows open the system app-details screen for this package.
        for (int id : new int[] {R.id.rl_qx1, R.id.rl_qx2}) {
            p.findViewById(id).performClick();
            Intent sys = next(p);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, sys.getAction());
            assertEquals("package:" + app.getPackageName(), sys.getDataString());
        }
    }

    @Test
    public void pushSwitchTurnsTheChannelOffAndOn() {
        SheZhiHomeActivity s = settings();
        // Push is on by default; each click toggles the stored "0"/"1" value, the label and the
        // toast.
        assertEquals("已开启", text(s, R.id.tv_xiaoxituisong));
        s.findViewById(R.id.rl_xiaoxituisong).performClick();
        assertEquals("0", SPUtil.getpushService(app));
        assertEquals("已关闭", text(s, R.id.tv_xiaoxituisong));
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.rl_xiaoxituisong).performClick();
        assertEquals("1", SPUtil.getpushService(app));
        assertEquals("已开启", text(s, R.id.tv_xiaoxituisong));
    }

    @Test
    public void clearingTheCacheEmptiesItOnlyWhenConfirmed() throws Exception {
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 4096 bytes in the cache directory show as "4KB" in the cache size label.
            out.write(new byte[4096]);
        }
        SheZhiHomeActivity s = settings();
        assertEquals("4KB", text(s, R.id.tv_hckb));
        s.findViewById(R.id.rl_qinglihuanc).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // btn_p only dismisses the dialog and leaves the file. btn_n below deletes the cache, and
        // the label then reads "0K".
        d.findViewById(R.id.btn_p).performClick();
        assertTrue(junk.exists());
        assertFalse(d.isShowing());
        s.findViewById(R.id.rl_qinglihuanc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_n).performClick();
        assertFalse(junk.exists());
        assertEquals("0K", text(s, R.id.tv_hckb));
    }

    @Test
    public void aboutUsShowsTheVersionAndItsLinksLeadOn() {
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_guanyuwomeng).performClick();
        Intent i = next(s);
        assertEquals(AboutusPageActivity.class.getName(), target(i));
        AboutusPageActivity about = Robolectric.buildActivity(AboutusPageActivity.class, i).setup().get();
        BridgeWebView web = about.findViewById(R.id.webviewjf);
        assertEquals(HttpRequest.baseUrl + "/#/aboutus?VERSION=1.4.2", web.getUrl());
        web.dispatch("agreementUser", "", null);
        assertEquals(UserAgreementActivity.class.getName(), target(next(about)));
        web.dispatch("clausePrivacy", "", null);
        assertEquals(ClausePrivacyActivity.class.getName(), target(next(about)));
        // The callMe payload becomes a tel: URI for ACTION_DIAL.
        web.dispatch("callMe", "01012345678", null);
        Intent dial = next(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void contactUsDialsFromTheDialog() {
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_lianxiwomeng).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's phone button starts the dialer with the contact number and closes the
        // dialog.
        d.findViewById(R.id.btn_phone).performClick();
        Intent dial = next(s);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
        assertFalse(d.isShowing());
    }

    @Test
    public void loggingOutClearsTheSessionAndOffersTheLoginAgain() throws Exception {
        Backend.signIn("13800000001");
        File junk = new File(app.getCacheDir(), "junk.bin");
        // An empty file is enough to check that logging out clears the cache directory.
        new FileOutputStream(junk).close();
        SheZhiHomeActivity s = settings();
        s.findViewById(R.id.rl_exit).performClick();
        // The default is true, so reading false proves that logout wrote the flag.
        assertFalse(SPUtil.getBoolean(app, "isLogin", true));
        assertEquals("", SPUtil.getToken(app));
        assertEquals("", SPUtil.getString(app, "userId"));
        assertEquals("", SPUtil.getString(app, "userPhone"));
        assertFalse(junk.exists());
        assertEquals(View.GONE, s.findViewById(R.id.rl_exit).getVisibility());
        assertEquals(LoginPageActivity.class.getName(), target(next(s)));
        // the next start renews no session: the stored refresh token was issued to another phone number
        String refresh = SPUtil.getrefreshToken(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends once the store's refresh map no longer has this token as a key, after
        // which the session is still logged out.
        Backend.waitUntil("the refresh to be answered", () -> !Backend.start().store().refresh.containsKey(refresh));
        assertFalse(SPUtil.getBoolean(app, "isLogin", true));
        assertEquals("", SPUtil.getToken(app));
    }
}
