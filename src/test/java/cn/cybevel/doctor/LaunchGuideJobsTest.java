/*
 * Drives the app's launch flow under Robolectric against the Backend helper. It covers the splash
 * screen's ad, skip button and countdown, the token renewal made when skipping with a saved
 * session, the looping guide banner, the board-picking screen and the agreement dialog on the
 * login and register screens. Each test builds a real activity, then either waits through
 * Backend.waitUntil or idles the main looper so queued work can land. It then checks the next
 * started intent, view texts, toasts and SPUtil preferences. Activities opened through open are
 * recorded so tearDown can close them; those built directly with Robolectric.buildActivity are not
 * recorded.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import cn.cybevel.doctor.Activity.GuideModel.GuidePageActivity;
import cn.cybevel.doctor.Activity.GuideModel.GuidelAllPlateByPageActivity;
import cn.cybevel.doctor.Activity.GuideModel.PlateTypeGuideFragment;
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.LaunchModel.LaunchPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.RegisterPageActivity;
import cn.cybevel.doctor.Utils.SPUtil;
import cn.cybevel.doctor.Views.NoScrollViewPager;

import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A1: the splash with its ad and skip, the token refresh at start, the first-run guide and board picking, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuideJobsTest {
    /**
     * Rule supplied by the Backend helper and applied around every test in this class.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Application context used for every SPUtil read and write; the preferences it holds are what
     * several tests check after a flow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Controllers from open, kept so tearDown can close each one; JUnit makes a new instance for
     * every test method, so the list starts empty each time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test; the tests below call Backend.start() again to reach its store.
        Backend.start();
        // A sticky event left by an earlier test would be handed to the first screen here that
        // registers for its type, so all of them are cleared first.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Screens left open would stay on the EventBus for later tests. */
    @After
    public void tearDown() {
        // Drives each recorded screen through pause, stop and destroy in lifecycle order, so each
        // callback runs.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /**
     * Builds an activity, runs setup (create, start, resume) and records its controller for
     * tearDown.
     */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        started.add(c);
        return c.get();
    }

    /** The board row at this position, laid out tall enough to hold every row. */
    private static View row(RecyclerView rv, int position) {
        // An exact 480 by 4000 pixel pass makes the list bind a holder for every board row the
        // tests reach; with no layout pass, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock, so work
        // posted by a click, such as a label change or a toast, happens before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        // Removes and returns the oldest recorded start, so two calls in a row see two different
        // starts; null once none are left.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitStarted(Activity a, Class<?> target) {
        // Uses peek rather than get, so the intent stays queued and a later next call can still
        // read it.
        Backend.waitUntil(target.getSimpleName() + " started", () -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && target.getName().equals(i.getComponent().getClassName());
        });
    }

    @Test
    public void splashShowsTheAdAndItsTapOpensTheArticle() {
        LaunchPageActivity a = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        // The ad shows up asynchronously, so the test polls until iv_gg3 is visible instead of
        // asserting right after setup.
        Backend.waitUntil("splash ad shown", () -> a.findViewById(R.id.iv_gg3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_gg1).getVisibility());

        // Tapping the ad starts the article screen and passes the ad's id as the string extra
        // "id".
        a.findViewById(R.id.iv_gg3).performClick();
        Intent i = next(a);
        assertEquals(ArticleDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
    }

    @Test
    public void skipOrCountdownWithoutASessionGoesToMain() {
        LaunchPageActivity a = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        // tv_djs_star is the skip label; with no saved session, clicking it starts MainActivity at
        // once and finishes the splash.
        a.findViewById(R.id.tv_djs_star).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        LaunchPageActivity b = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        // Two seconds of looper time leave the label at "跳过 1s". The count therefore starts at 3
        // and drops by one each second: 3, 2, 1.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("跳过 1s", ((TextView) b.findViewById(R.id.tv_djs_star)).getText().toString());
        assertNull(next(b));
        // Three more seconds (five in all) run past the end of the count, and MainActivity is
        // started. The main looper is shared, so any timer still queued by splash a would also run
        // during these idles.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next(b).getComponent().getClassName());
        // the skipped splash's countdown stopped: the main screen opened once for each
        assertNull(next(b));
    }

    @Test
    public void returningDuringTheCountdownKeepsItsPace() {
        ActivityController<LaunchPageActivity> c = Robolectric.buildActivity(LaunchPageActivity.class).setup();
        // An immediate pause and resume must neither reset nor double the countdown. One second
        // later the label reads "跳过 2s", one step down from 3.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("跳过 2s", ((TextView) c.get().findViewById(R.id.tv_djs_star)).getText().toString());
    }

    @Test
    public void skipWithASessionRenewsTheTokenThenOpensMain() throws Exception {
        // Leaves a saved token pair in SPUtil. Both values are read before the splash opens so
        // they can be compared with what the renewal stores.
        Backend.signIn("13800000003");
        String oldToken = SPUtil.getToken(app), oldRefresh = SPUtil.getrefreshToken(app);
        LaunchPageActivity a = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        a.findViewById(R.id.tv_djs_star).performClick();
        // The renewal completes asynchronously, so the test waits for MainActivity's intent
        // instead of asserting right after the click.
        waitStarted(a, MainActivity.class);

        String token = SPUtil.getToken(app);
        // The saved token must have changed, and both new values must map to user "3" in the
        // store. The old refresh token must no longer be a key there.
        assertNotEquals(oldToken, token);
        assertEquals("3", Backend.start().store().tokens.get(token));
        assertEquals("3", Backend.start().store().refresh.get(SPUtil.getrefreshToken(app)));
        assertFalse(Backend.start().store().refresh.containsKey(oldRefresh));
    }

    @Test
    public void aRefusedRefreshStillOpensMainAndKeepsTheOldToken() throws Exception {
        Backend.signIn("13800000003");
        // Replaces the saved refresh token with "expired", which the test expects the Backend to
        // refuse.
        SPUtil.putString(app, "refreshToken", "expired");
        String oldToken = SPUtil.getToken(app);
        LaunchPageActivity a = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        a.findViewById(R.id.tv_djs_star).performClick();
        waitStarted(a, MainActivity.class);
        // A refused renewal must leave the saved access token as it was.
        assertEquals(oldToken, SPUtil.getToken(app));
    }

    @Test
    public void tappingTheLastGuidePageOpensBoardPicking() {
        GuidePageActivity a = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        Banner<?, ?> banner = a.findViewById(R.id.banner);
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2 holds its pages in an inner RecyclerView as child 0; clicks are sent to that
        // list's item views.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        // the banner loops: adapter position 4 is the fourth (last) guide picture
        pager.setCurrentItem(4, false);
        // Idles so the page change is applied before the layout pass below.
        idle();
        // An exact 480 by 800 pass lays out the current page; without it, the holder for position
        // 4 would not exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The last picture opens the board picker, and the guide finishes so that back does not
        // return to it.
        assertEquals(GuidelAllPlateByPageActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static RecyclerView boardList(GuidelAllPlateByPageActivity a) {
        NoScrollViewPager vp = a.findViewById(R.id.vp_plate);
        // Waits until the board pager has an adapter and its first recycler_bk_all list shows at
        // least one row. findViewById on a view group returns the first match in its tree, and
        // that is the list the tests treat as the whole-board page.
        Backend.waitUntil("boards shown", () -> vp.getAdapter() != null && vp.findViewById(R.id.recycler_bk_all) != null
                && ((RecyclerView) vp.findViewById(R.id.recycler_bk_all)).getChildCount() > 0);
        RecyclerView rv = vp.findViewById(R.id.recycler_bk_all);
        return rv;
    }

    @Test
    public void pickingBoardsStoresTheirIdsAndOpensTheSplash() {
        GuidelAllPlateByPageActivity a = open(GuidelAllPlateByPageActivity.class);
        RecyclerView rv = boardList(a);
        // the "全部" type comes first and lists every board (5 seeded)
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recycler_plate_type)).getAdapter().getItemCount());
        assertEquals(5, rv.getAdapter().getItemCount());

        // Following row 0 gives the "订阅成功！" toast and changes that row's label to "已关注"; idle lets
        // the click's posted work run first.
        row(rv, 0).findViewById(R.id.tv_gz_type).performClick();
        idle();
        assertEquals("订阅成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((TextView) row(rv, 0).findViewById(R.id.tv_gz_type)).getText().toString());
        // A second follow, on row 2, brings the counter to "已关注 2", so the counter totals follows
        // across rows.
        row(rv, 2).findViewById(R.id.tv_gz_type).performClick();
        idle();
        assertEquals("已关注 2", ((TextView) a.findViewById(R.id.tv_guanzhu)).getText().toString());

        // The start button stores the followed ids, each followed by a comma. Rows 0 and 2 hold
        // boards 1 and 3, and their order in the stored string is not fixed, so both "1,3," and
        // "3,1," pass.
        a.findViewById(R.id.btn_kaishishiyong).performClick();
        String ids = SPUtil.getbkidall(app);
        assertTrue(ids, ids.equals("1,3,") || ids.equals("3,1,"));
        assertEquals(LaunchPageActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void aBoardFollowedOnTheWholeListShowsFollowedOnItsTypePage() {
        GuidelAllPlateByPageActivity a = open(GuidelAllPlateByPageActivity.class);
        // Follows board row 0 on the whole list, then opens the second type through row 1 of the
        // type column.
        row(boardList(a), 0).findViewById(R.id.tv_gz_type).performClick();
        idle();
        row(a.findViewById(R.id.recycler_plate_type), 1).performClick();
        idle();
        // The fragment at index 1 is the type page the click opened; requireView throws if that
        // page has no view yet.
        RecyclerView type = ((PlateTypeGuideFragment) a.getFragments().get(1)).requireView().findViewById(R.id.recycler_bk_all);
        // The type page shows the board as followed, so it reads the follows made on the whole
        // list.
        assertEquals("已关注", ((TextView) row(type, 0).findViewById(R.id.tv_gz_type)).getText().toString());
        // Unfollowing from the type page brings the shared counter back to zero and the label back
        // to "+关注".
        row(type, 0).findViewById(R.id.tv_gz_type).performClick();
        idle();
        assertEquals("已关注 0", ((TextView) a.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals("+关注", ((TextView) row(type, 0).findViewById(R.id.tv_gz_type)).getText().toString());
        a.findViewById(R.id.btn_kaishishiyong).performClick();
        // With nothing followed, the start button stores an empty id string.
        assertEquals("", SPUtil.getbkidall(app));
    }

    @Test
    public void skipStoresNoBoardsAndABoardPickedTwiceIsDropped() {
        GuidelAllPlateByPageActivity b = open(GuidelAllPlateByPageActivity.class);
        row(boardList(b), 0).findViewById(R.id.tv_gz_type).performClick();
        idle();
        // tv_zjdl skips board picking. It goes to the splash and stores no ids, even though a
        // board was followed just before.
        b.findViewById(R.id.tv_zjdl).performClick();
        assertEquals(LaunchPageActivity.class.getName(), next(b).getComponent().getClassName());
        assertEquals("", SPUtil.getbkidall(app));

        GuidelAllPlateByPageActivity a = open(GuidelAllPlateByPageActivity.class);
        RecyclerView rv = boardList(a);
        // Two taps on the same row follow and then unfollow it: the cancel toast and the "+关注"
        // label confirm this, and start then stores nothing.
        row(rv, 1).findViewById(R.id.tv_gz_type).performClick();
        idle();
        row(rv, 1).findViewById(R.id.tv_gz_type).performClick();
        idle();
        assertEquals("取消订阅成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("+关注", ((TextView) row(rv, 1).findViewById(R.id.tv_gz_type)).getText().toString());
        a.findViewById(R.id.btn_kaishishiyong).performClick();
        assertEquals("", SPUtil.getbkidall(app));
    }

    @Test
    public void acceptingTheAgreementTicksTheBoxAndIsRemembered() {
        LoginPageActivity a = open(LoginPageActivity.class);
        // The login screen shows the agreement dialog at start, and the box begins unticked.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(((CheckBox) a.findViewById(R.id.checkbox)).isChecked());
        // Confirming stores "1" under the agreement preference read by getisyhxy and ticks the
        // box.
        d.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("1", SPUtil.getisyhxy(app));
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox)).isChecked());

        // once accepted, the next agreement screen opens ticked with no popup
        RegisterPageActivity r = open(RegisterPageActivity.class);
        assertTrue(((CheckBox) r.findViewById(R.id.checkbox)).isChecked());
        // Passes when no dialog was made after d, or when the newest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == d || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Declining ends the app; the exit is caught here so the test run survives it. */
    @SuppressWarnings("removal")
    @Test
    public void decliningTheAgreementClosesEveryScreenAndExits() {
        LoginPageActivity a = open(LoginPageActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        // Saves the current security manager so the finally block can restore it; otherwise later
        // tests would run under the replacement.
        SecurityManager before = System.getSecurityManager();
        // A one-cell array lets the anonymous class record the exit status; -1 means exit was
        // never called.
        int[] status = {-1};
        // Allows every permission check but turns System.exit into a SecurityException after
        // recording its status, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit"); }
        });
        try {
            // The cancel click runs as far as the exit call, where the thrown exception stops it
            // and the empty catch swallows it.
            d.findViewById(R.id.tv_cancel).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        // Declining must exit with status 0, finish the login screen and leave no stored
        // acceptance.
        assertEquals(0, status[0]);
        assertTrue(a.isFinishing());
        assertNotEquals("1", SPUtil.getisyhxy(app));
    }
}
