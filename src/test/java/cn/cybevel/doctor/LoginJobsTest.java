/*
 * Drives the login, registration and WeChat screens under Robolectric against Backend and checks
 * what they leave behind: the isLogin, userId and token entries in SPUtil, the records in the
 * server's Store, toasts, started intents and EventBus strings. Screens are opened through open,
 * which records each controller so tearDown can take it through pause, stop and destroy. setUp
 * registers a Heard subscriber so that strings posted during a test are collected. type and click
 * idle the main looper after each action, so UI work the action posts runs before the next
 * assertion. Server replies are awaited with Backend.waitUntil on a condition.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.RegisterPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.WXLoginPageActivity;
import cn.cybevel.doctor.Utils.LoginManage;
import cn.cybevel.doctor.Utils.SPUtil;
import cn.cybevel.doctor.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A2: log in with a code or a password, register, WeChat login and binding, one-click login, guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Server-side records from Backend.start(), replaced in each setUp. codes is keyed
     * "phone|type", tokens maps a session token to a user id, and users maps a user id to its
     * JsonObject.
     */
    private Store store;

    /**
     * Controllers of every activity opened through open, in the order they were opened, so
     * tearDown can end each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * A new Heard for each test instance. It is registered in setUp and unregistered in tearDown,
     * so events from one test never reach another test's list.
     */
    private final Heard heard = new Heard();

    /** Hears the app's EventBus strings ("isLogin", "isZcLogin") as its own screens do. */
    public static class Heard {
        /**
         * Guarded by its own monitor in on and got. ThreadMode.POSTING delivers on whatever thread
         * posts, which need not be the test thread.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(String event) {
            synchronized (events) {
                events.add(event);
            }
        }

        /**
         * True if the string was posted at least once since registration. Order and repeat counts
         * are ignored.
         */
        boolean got(String event) {
            synchronized (events) {
                return events.contains(event);
            }
        }
    }

    @Before
    public void setUp() {
        store = Backend.start().store();
        // Drops sticky events an earlier test left on the shared default bus. Screens opened in
        // this test that subscribe stickily would otherwise react to them at once.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(heard);
        // Written before any screen opens, so a screen that reads this key at startup already
        // finds it set to "1".
        SPUtil.putString(app, "isyhxy", "1");
    }

    @After
    public void tearDown() {
        // Unregisters from the shared default bus. Otherwise this test's Heard would go on
        // collecting the next test's events.
        EventBus.getDefault().unregister(heard);
        // Lets each opened activity run its own teardown lifecycle, so its callbacks and
        // registrations end with the test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and ready for findViewById and clicks. A null intent gives Robolectric's
        // default launch intent.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper, such as those a click posted,
        // without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idles so text watchers, and anything they post, run before the next step.
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void waitToast(String text) {
        // Compares only the most recent toast. If an earlier step already left the same text as
        // the latest toast, the wait succeeds at once.
        Backend.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for an SMS code on this screen and returns the one the stand-in sent. */
    private String smsCode(Activity a, String phoneField, String phone, String type) {
        // "rg" picks the register screen's phone field. Any other value, including "", picks
        // et_phone, the field used by the login and WeChat-binding screens.
        type(a, phoneField.equals("rg") ? R.id.et_rg_phone : R.id.et_phone, phone);
        click(a, R.id.btn_hqyzm);
        // The send request is answered asynchronously, so the code is read from the store only
        // after the success toast appears.
        waitToast("短信发送成功!请等待");
        // The key joins phone and type, e.g. "13800000002|LOGIN_APP_USER". A type that was never
        // requested gives null.
        return store.codes.get(phone + "|" + type);
    }

    /**
     * Checks four signs of a live session: the isLogin flag, the saved userId, the server mapping
     * the saved token to that same user, and an "isLogin" string having been posted.
     */
    private void assertSignedInAs(String userId) {
        assertTrue(SPUtil.getBoolean(app, "isLogin", false));
        assertEquals(userId, SPUtil.getString(app, "userId"));
        assertEquals(userId, store.tokens.get(SPUtil.getToken(app)));
        assertTrue(heard.got("isLogin"));
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        String code = smsCode(a, "", "13800000002", "LOGIN_APP_USER");
        // After a successful send, the code button is disabled before the code is even typed.
        assertFalse(a.findViewById(R.id.btn_hqyzm).isEnabled());
        type(a, R.id.et_yzm, code);
        click(a, R.id.sl_btn_login);
        Backend.waitUntil("login screen closed", a::isFinishing);
        // Phone 13800000002 belongs to user "2" in the backend's data.
        assertSignedInAs("2");
        assertEquals("13800000002", SPUtil.getUserPhone(app));
    }

    @Test
    public void codeLoginChecksPhoneCodeAndAgreementBeforeSending() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.sl_btn_login);
        // Local checks answer synchronously on click, so no wait is needed. A missing code is
        // reported even though a phone is filled in.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "");
        click(a, R.id.btn_hqyzm);
        // The code button and the login button report an empty phone with slightly different
        // texts, one with "!" and one without.
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        click(a, R.id.sl_btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_phone, "13800000002");
        type(a, R.id.et_yzm, "123456");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(false);
        click(a, R.id.sl_btn_login);
        // The agreement box is only checked once phone and code are both filled, and an unticked
        // box stops the login before any request.
        assertEquals("请先勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtil.getBoolean(app, "isLogin", false));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aWrongOrUnregisteredCodeIsRefused() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        String code = smsCode(a, "", "13800000001", "LOGIN_APP_USER");
        // Picks a six-digit code that differs from the one sent, whatever that was.
        type(a, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.sl_btn_login);
        waitToast("验证码错误");

        // A number with no account is refused with its own toast, even though a code is still
        // filled in.
        type(a, R.id.et_phone, "13911112222");
        click(a, R.id.sl_btn_login);
        waitToast("该账号未注册");
        assertFalse(SPUtil.getBoolean(app, "isLogin", false));
        assertFalse(a.isFinishing());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        // tv_login_type switches to password mode, showing ll_phonepassword and hiding
        // ll_phoneyzm.
        click(a, R.id.tv_login_type);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_phonepassword).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_phoneyzm).getVisibility());
        type(a, R.id.et_phone2, "13800000003");
        click(a, R.id.sl_btn_login);
        // An empty password is caught locally. The wrong password "1234567" needs the server's
        // reply, hence waitToast below.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_password2, "1234567");
        click(a, R.id.sl_btn_login);
        waitToast("账号或密码错误");
        type(a, R.id.et_password2, "123456");
        click(a, R.id.sl_btn_login);
        Backend.waitUntil("login screen closed", a::isFinishing);
        // Phone 13800000003 with password "123456" is user "3".
        assertSignedInAs("3");
    }

    @Test
    public void registerWithPhoneCodeAndInvitationCode() {
        LoginPageActivity login = open(LoginPageActivity.class, null);
        click(login, R.id.tv_zhuce);
        // The register link's intent is captured by the login screen's shadow and replayed here,
        // so the register screen starts exactly as the app would start it.
        Intent i = shadowOf(login).getNextStartedActivity();
        RegisterPageActivity a = open(RegisterPageActivity.class, i);
        String code = smsCode(a, "rg", "13900000011", "REGISTER_APP_USER");
        type(a, R.id.et_rg_yzm, code);
        // The field with id et_rg_password carries the invitation code here; the assertion below
        // finds it stored as invitedBy.
        type(a, R.id.et_rg_password, "LM0001");
        click(a, R.id.btn_zc);
        Backend.waitUntil("register screen closed", a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The new user's id is assigned by the server, so it is read back from SPUtil rather than
        // fixed.
        JsonObject u = store.users.get(SPUtil.getString(app, "userId"));
        assertEquals("13900000011", u.get("mobile").getAsString());
        assertEquals("LM0001", u.get("invitedBy").getAsString());
        assertTrue(SPUtil.getBoolean(app, "isLogin", false));
        // the sticky "isZcLogin" closes the login screen underneath
        assertTrue(heard.got("isZcLogin"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerChecksItsFieldsAndTheCode() {
        RegisterPageActivity a = open(RegisterPageActivity.class, null);
        assertNotNull(a.findViewById(R.id.ll_phoneyzm).findViewById(R.id.et_rg_phone));
        click(a, R.id.btn_zc);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_rg_phone, "13900000012");
        click(a, R.id.btn_zc);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_rg_yzm, "123456");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(false);
        click(a, R.id.btn_zc);
        assertEquals("请先勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        // With the box ticked, "123456" reaches the server and is refused, since no code was
        // requested for 13900000012 in this test.
        click(a, R.id.btn_zc);
        waitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertFalse(SPUtil.getBoolean(app, "isLogin", false));
    }

    @Test
    public void weChatLoginNeedsWeChatInstalled() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        // No WeChat app is present under Robolectric, so the button shows the unsupported-version
        // toast and the screen stays open.
        click(a, R.id.tv_wx_login);
        assertEquals("手机微信版本不支持微信登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * Plays WeChat's reply to an auth request. It opens WXEntryActivity, hands it a SendAuth.Resp
     * with errCode 0 and the given code, waits for the entry screen to finish, and returns what it
     * started next, or null if it started nothing.
     */
    private Intent weChatAnswers(String code) {
        WXEntryActivity e = open(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        e.onResp(resp);
        idle();
        Backend.waitUntil("WeChat entry closed", e::isFinishing);
        return shadowOf(e).getNextStartedActivity();
    }

    @Test
    public void weChatLoginOfAKnownUser() {
        // Links user 2 to openid "wx_known2". The backend turns auth code "known2" into that
        // openid, just as "bind1" becomes "wx_bind1" and "fresh7" becomes "wx_fresh7" in the other
        // tests.
        store.users.get("2").addProperty("wechatOpenId", "wx_known2");
        Intent i = weChatAnswers("known2");
        // When signed out, the entry screen hands over to WXLoginPageActivity.
        assertEquals(WXLoginPageActivity.class.getName(), i.getComponent().getClassName());
        WXLoginPageActivity a = open(WXLoginPageActivity.class, i);
        // A known openid needs no phone binding, so the screen logs in and closes without any
        // input.
        Backend.waitUntil("WeChat login screen closed", a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertSignedInAs("2");
    }

    @Test
    public void aNewWeChatIdentityBindsAPhoneAndLogsIn() {
        WXLoginPageActivity a = open(WXLoginPageActivity.class, weChatAnswers("fresh7"));
        assertNotNull(a.findViewById(R.id.ll_phoneyzm).findViewById(R.id.btn_hqyzm));
        // The screen fetches the WeChat profile after opening and shows a nickname containing 微信用户
        // once it arrives.
        Backend.waitUntil("WeChat nickname shown", () -> ((TextView) a.findViewById(R.id.tv_wx)).getText().toString().contains("微信用户"));
        click(a, R.id.sl_btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Binding requests its code with type BIND_MOBILE, using the same et_phone field as the
        // login screen.
        String code = smsCode(a, "", "13900000013", "BIND_MOBILE");
        click(a, R.id.sl_btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_yzm, code);
        click(a, R.id.sl_btn_login);
        Backend.waitUntil("WeChat login screen closed", a::isFinishing);
        JsonObject u = store.users.get(SPUtil.getString(app, "userId"));
        assertEquals("13900000013", u.get("mobile").getAsString());
        assertEquals("wx_fresh7", u.get("wechatOpenId").getAsString());
        // The session belongs to the newly created user, whose id is read from the account record.
        assertSignedInAs(u.get("id").getAsString());
    }

    @Test
    public void weChatAuthWhileSignedInBindsItToTheAccount() throws Exception {
        Backend.signIn("13800000001");
        // When already signed in, the entry screen binds the openid to the current user instead of
        // logging in, so it finishes without starting any activity.
        assertNull(weChatAnswers("bind1"));
        Backend.waitUntil("bind toast", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx_bind1", store.users.get("1").get("wechatOpenId").getAsString());
    }

    @Test
    public void closingTheLoginScreenContinuesAsAGuest() {
        LoginPageActivity a = open(LoginPageActivity.class, null);
        // Closing starts MainActivity and finishes the login screen without setting isLogin.
        click(a, R.id.close);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(SPUtil.getBoolean(app, "isLogin", false));
    }

    @Test
    public void anAnonymousUserAtALoginGateIsSentToTheLoginScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity host = open(Activity.class, null);
        boolean[] ran = {false};
        // Without a session the callback is not run; checkLogin starts LoginPageActivity from the
        // host instead.
        LoginManage.INSTANCE.checkLogin(host, () -> ran[0] = true);
        idle();
        assertFalse(ran[0]);
        assertEquals(LoginPageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With isLogin true the callback runs synchronously (no idle is needed before the check),
        // and no activity is started.
        SPUtil.putBoolean(app, "isLogin", true);
        LoginManage.INSTANCE.checkLogin(host, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void oneClickLoginWithTheCarrierTokenStartsASession() {
        Activity host = open(Activity.class, null);
        // checkLogin is called once as signed in, so LoginManage has already seen this host before
        // login_One runs. The flag is then cleared so the one-click login starts signed out.
        SPUtil.putBoolean(app, "isLogin", true);
        LoginManage.INSTANCE.checkLogin(host, () -> { });
        SPUtil.putBoolean(app, "isLogin", false);
        // what the carrier's auth page hands back: its token for the phone number
        LoginManage.INSTANCE.login_One("", "", "one_click", "", "", "", "13800000002", "YOUR_APP_ID", "YOUR_APP_KEY");
        // Waits on the posted "isLogin" string and then checks the toast and the full session.
        Backend.waitUntil("session stored", () -> heard.got("isLogin"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertSignedInAs("2");

        SPUtil.putBoolean(app, "isLogin", false);
        // An empty phone number does not sign in; instead LoginPageActivity is started from the
        // host given to checkLogin earlier.
        LoginManage.INSTANCE.login_One("", "", "one_click", "", "", "", "", "YOUR_APP_ID", "YOUR_APP_KEY");
        // peekNextStartedActivity does not take the intent off the queue, so
        // getNextStartedActivity below still returns it.
        Backend.waitUntil("fallback to the login screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginPageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtil.getBoolean(app, "isLogin", false));
    }
}
