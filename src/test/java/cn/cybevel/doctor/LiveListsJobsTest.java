/*
 * Tests the live-streaming lists under Robolectric against the Backend helper's Store. It covers
 * the recommended, course and meeting tabs of LiveHomePageActivity, the all-meetings and
 * all-courses screens, and a web list page's bridge call. Each test edits the Store's signups or
 * banners to set up its case, signs in when needed, builds a screen and waits for its lists to
 * fill. It then clicks rows or their buttons and checks the Store, the toasts and the next started
 * screen, which is reported as a "class#id" string. The banner test removes the entries it adds in
 * a finally block.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

import backend.Store;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiHomeListPageActivity;
import cn.cybevel.doctor.Activity.LiveModel.LiveHomePageActivity;
import cn.cybevel.doctor.Activity.LiveModel.LiveHuiYiAllPageActivity;
import cn.cybevel.doctor.Activity.LiveModel.LiveKeChengAllPageActivity;
import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveHuiyiPageFragment;
import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveKeChengPageFragment;
import cn.cybevel.doctor.Activity.LiveModel.NewFragment.LiveTuiJiePageFragment;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A7: the live home tabs (推荐 / 课程 / 会议), the all-meetings and all-courses lists, the H5 list pages. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsJobsTest {
    /**
     * Rule supplied by the Backend helper and applied around every test in this class.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Store taken from the Backend in setUp; tests read its meetings and banners, edit its signups
     * and banners directly, and assert on them after clicks.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Backend.start().store();
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 8000 pixel pass makes the list bind holders for the rows the tests
        // reach; with no layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** The item view at data position i (after a header when there is one). */
    private static View item(RecyclerView list, int headers, int i) {
        layout(list);
        // headers is 1 for the home tabs' lists and 0 for the all-meetings and all-courses
        // screens, as the calls below pass it.
        return list.findViewHolderForAdapterPosition(headers + i).itemView;
    }

    private static int rows(RecyclerView list, int headers) {
        // Counts data rows only. For example, an adapter count of 3 with one header gives 2 rows.
        return list.getAdapter().getItemCount() - headers;
    }

    private static String title(RecyclerView list, int headers, int i) {
        return ((TextView) item(list, headers, i).findViewById(R.id.tv_title)).getText().toString();
    }

    private static View tab(FragmentActivity a, Class<? extends Fragment> type) {
        // requireView throws if the fragment has no view yet, so a tab that was never created
        // fails here.
        return fragment(a, type).requireView();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Searches the activity's support fragment manager and returns the first fragment of the
        // requested type; the test fails with AssertionError if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The banner slides of the 推荐, 课程 and 会议 tabs. */
    private static String banners(FragmentActivity a) {
        // The getDataBean sizes of the three tabs joined with commas in tab order, for example
        // "1,1,1" when each tab has one entry.
        return fragment(a, LiveTuiJiePageFragment.class).getDataBean().size() + "," + fragment(a, LiveKeChengPageFragment.class).getDataBean().size()
                + "," + fragment(a, LiveHuiyiPageFragment.class).getDataBean().size();
    }

    /** The next screen started (the login gate's permission request, which has no component, is passed over). */
    private static String started(Activity a) {
        Intent next;
        do {
            // Looks in the activity's own start queue first, then the application's, so starts
            // made through either context are found.
            next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (next != null && next.getComponent() == null);
        // A start without an "id" extra reads as "#null", which is how the login checks below
        // match it.
        return next == null ? null : next.getComponent().getClassName() + "#" + next.getStringExtra("id");
    }

    @Test
    public void recommendedLivesListAndOpenOne() {
        LiveHomePageActivity a = Robolectric.buildActivity(LiveHomePageActivity.class).setup().get();
        RecyclerView list = tab(a, LiveTuiJiePageFragment.class).findViewById(R.id.recycler_live_tj);
        // Waits until the list shows one data row per meeting in the Store, not counting the tab's
        // header.
        Backend.waitUntil("the recommended lives", () -> rows(list, 1) == store.meetings.size());
        // live first
        item(list, 1, 0).performClick();
        // The first row is expected to be meeting 31, whose id reaches the detail screen as the
        // "id" extra.
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName() + "#31", started(a));
    }

    @Test
    public void tabBannersShowEachNoticeOnceWhenTheScreenIsRecreated() {
        ActivityController<LiveHomePageActivity> home = Robolectric.buildActivity(LiveHomePageActivity.class).setup();
        // Each tab begins with one entry.
        Backend.waitUntil("the tabs' banners", () -> banners(home.get()).equals("1,1,1"));
        // one more notice for each tab, then the screen is built again (as on turning the phone)
        List<JsonObject> added = new ArrayList<>();
        // Copies the first banner of types "2", "3" and "4", one per tab. deepCopy makes new
        // objects, so the cleanup can tell them apart from the originals by identity.
        for (String type : new String[] {"2", "3", "4"}) {
            JsonObject b = store.banners.stream().filter(x -> x.get("type").getAsString().equals(type)).findFirst().get().deepCopy();
            added.add(b);
        }
        store.banners.addAll(added);
        try {
            // recreate tears down and rebuilds the activity and its fragments, which then load
            // their banners again.
            home.recreate();
            // Any count from 2 to 9 ends the wait, so a doubled load such as "3,3,3" stops the
            // wait too; the exact assert below then fails with the real numbers instead of a
            // timeout.
            Backend.waitUntil("the new banners", () -> banners(home.get()).matches("[2-9],[2-9],[2-9]"));
            assertEquals("2,2,2", banners(home.get()));
        } finally {
            // Removes entries by reference (==), so the originals, which have the same content as
            // the copies, are kept.
            store.banners.removeIf(x -> added.stream().anyMatch(b -> b == x));
        }
    }

    @Test
    public void courseTabListsFeaturedAndMyReservedCoursesAndReserves() throws Exception {
        // With "1>34" added and "1>33" removed, course 34 is in the reserved strip and course 33
        // appears as the featured row, which the reserve click below turns into "1>33".
        store.signups.add("1>34");
        store.signups.remove("1>33");
        Backend.signIn("13800000001");
        LiveHomePageActivity a = Robolectric.buildActivity(LiveHomePageActivity.class).setup().get();
        View page = tab(a, LiveKeChengPageFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_live_kecheng);
        RecyclerView mine = page.findViewById(R.id.recyclerView_wdyy);
        // Waits for one featured course row and for the my-reservations strip to become visible.
        Backend.waitUntil("featured courses and my reservations", () -> rows(list, 1) == 1 && mine.getVisibility() == View.VISIBLE);
        assertEquals("心电图入门课程", title(list, 1, 0));
        layout(mine);
        // The strip has no header, so position 0 is its first item, course 34.
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName() + "#34", started(a));

        // The reservation goes through the Backend, so both the store entry and the toast are
        // waited for.
        item(list, 1, 0).findViewById(R.id.tv_yuyue).performClick();
        Backend.waitUntil("the reservation", () -> store.signups.contains("1>33"));
        Backend.waitUntil("the toast", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void meetingTabListsFeaturedAndMySignUpsAndSignsUp() throws Exception {
        // Marks meeting 31 as signed up and meeting 32 as not, for the "2" prefix used by the
        // account signed in further down.
        store.signups.remove("2>32");
        store.signups.add("2>31");
        LiveHomePageActivity anon = Robolectric.buildActivity(LiveHomePageActivity.class).setup().get();
        RecyclerView anonList = tab(anon, LiveHuiyiPageFragment.class).findViewById(R.id.recycler_live_kecheng);
        // The two featured meetings load without a login.
        Backend.waitUntil("featured meetings", () -> rows(anonList, 1) == 2);
        // signing up needs a login
        item(anonList, 1, 1).findViewById(R.id.tv_yuyue).performClick();
        assertEquals(LoginPageActivity.class.getName() + "#null", started(anon));

        Backend.signIn("13800000002");
        // A new screen is built after signing in, so the tabs load with the my-sign-ups strip.
        LiveHomePageActivity a = Robolectric.buildActivity(LiveHomePageActivity.class).setup().get();
        View page = tab(a, LiveHuiyiPageFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_live_kecheng);
        RecyclerView mine = page.findViewById(R.id.recyclerView_wdbm);
        Backend.waitUntil("featured meetings and my sign-ups", () -> rows(list, 1) == 2 && mine.getVisibility() == View.VISIBLE);
        assertEquals(1, mine.getAdapter().getItemCount());
        // Row 0 is meeting 31, already signed up; row 1 is meeting 32, whose sign-up below adds
        // "2>32".
        assertEquals("已报名", ((TextView) item(list, 1, 0).findViewById(R.id.tv_yuyue)).getText().toString());
        assertEquals("儿童呼吸疾病研讨会", title(list, 1, 1));
        // a second on, as a user would: the page takes a refresh within 1000 ms of the last (wall clock) as a repeat
        Thread.sleep(1000);
        item(list, 1, 1).findViewById(R.id.tv_yuyue).performClick();
        Backend.waitUntil("the sign-up", () -> store.signups.contains("2>32"));
        Backend.waitUntil("the toast", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // swiping my sign-ups strip reaches the new meeting
        Backend.waitUntil("the new sign-up in my strip", () -> {
            // Each poll scrolls the strip right by one width to bring position 1 into layout, and
            // repeats until that holder exists and shows the new meeting's title.
            mine.scrollBy(mine.getWidth(), 0);
            RecyclerView.ViewHolder row = mine.findViewHolderForAdapterPosition(1);
            return row != null && "儿童呼吸疾病研讨会".equals(((TextView) row.itemView.findViewById(R.id.tv_title_wdbm)).getText().toString());
        });
    }

    @Test
    public void allMeetingsListSignsUpAndOpensADetail() throws Exception {
        // Meeting 32 is made not signed up for the "3" prefix before account 13800000003 signs in.
        store.signups.remove("3>32");
        Backend.signIn("13800000003");
        LiveHuiYiAllPageActivity a = Robolectric.buildActivity(LiveHuiYiAllPageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_live_huiyi);
        // This screen has no header, so every call here passes 0 headers.
        Backend.waitUntil("all meetings", () -> rows(list, 0) == 2);
        assertEquals("立即报名", ((TextView) item(list, 0, 1).findViewById(R.id.tv_yuyue)).getText().toString());
        item(list, 0, 1).findViewById(R.id.tv_yuyue).performClick();
        Backend.waitUntil("the sign-up", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store is checked once the toast has appeared.
        assertTrue(store.signups.contains("3>32"));

        // fl_content is the row body; clicking it, rather than the button, opens the detail for
        // meeting 32.
        item(list, 0, 1).findViewById(R.id.fl_content).performClick();
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName() + "#32", started(a));
    }

    @Test
    public void allCoursesListReservesAndCancels() throws Exception {
        // Course 33 is reserved and course 34 is not, the opposite of the course-tab test.
        store.signups.add("1>33");
        store.signups.remove("1>34");
        Backend.signIn("13800000001");
        LiveKeChengAllPageActivity a = Robolectric.buildActivity(LiveKeChengAllPageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_live_kecheng);
        Backend.waitUntil("all courses", () -> rows(list, 0) == 2);
        // 33 has ended (replays), 34 is upcoming: upcoming first
        assertEquals("骨科康复训练课程", title(list, 0, 0));
        // Row 1 is course 33, reserved above.
        assertEquals("已预约", ((TextView) item(list, 0, 1).findViewById(R.id.tv_yuyue)).getText().toString());

        // The button toggles: on row 0 it reserves 34, on row 1 it cancels 33.
        item(list, 0, 0).findViewById(R.id.tv_yuyue).performClick();
        Backend.waitUntil("the reservation", () -> store.signups.contains("1>34"));
        item(list, 0, 1).findViewById(R.id.tv_yuyue).performClick();
        Backend.waitUntil("the cancel", () -> !store.signups.contains("1>33"));
        Backend.waitUntil("the toast", () -> "取消预约成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allMeetingsWebPageOpensADetailBehindTheLogin() throws Exception {
        HuiYiHomeListPageActivity anon = Robolectric.buildActivity(HuiYiHomeListPageActivity.class).setup().get();
        BridgeWebView web = anon.findViewById(R.id.webviewjf);
        // Sends "goMeetDet" with data "32" through the web view's bridge; with no login, this
        // leads to the login screen.
        web.dispatch("goMeetDet", "32", null);
        assertEquals(LoginPageActivity.class.getName() + "#null", started(anon));

        Backend.signIn("13800000001");
        // The same call after signing in opens detail 32, so the login is checked at the moment of
        // each call.
        web.dispatch("goMeetDet", "32", null);
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName() + "#32", started(anon));
    }
}
