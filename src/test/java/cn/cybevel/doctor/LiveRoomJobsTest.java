/*
 * Tests HuiYiDetailPageNewsPageActivity, the meeting and course detail screen, under Robolectric
 * against the Backend helper's Store. It covers the sign-up and reservation buttons with their
 * login and real-name gates, following the author, the share sheet, the player moving between a
 * live FLV stream and replays, the materials tab, and chat messages that go out over the room's
 * socket and return in the discussion tab. room builds the screen with an "id" extra and waits
 * until the detail has loaded. It records each controller so leaveRooms can destroy any room still
 * alive after the test. signIn pairs the Backend login with an isRealName preference of "1" or
 * "0", which decides whether the real-name gate passes.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.LiveModel.WenJianYulanPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity;
import cn.cybevel.doctor.Utils.SPUtil;

/** A7: the meeting / course detail page (HuiYiDetailPageNewsPageActivity), its gates and its live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {
    /**
     * Rule supplied by the Backend helper and applied around every test in this class.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    private Store store;
    private Context app;
    /**
     * Controllers built by room, kept so leaveRooms can destroy each one after the test.
     */
    private final List<ActivityController<HuiYiDetailPageNewsPageActivity>> rooms = new ArrayList<>();

    @Before
    public void setUp() {
        store = Backend.start().store();
        app = RuntimeEnvironment.getApplication();
    }

    /** A room left open keeps its socket, whose late messages would reach the next test's start. */
    @After
    public void leaveRooms() {
        for (ActivityController<HuiYiDetailPageNewsPageActivity> room : rooms) {
            // The isDestroyed check keeps destroy from being called on a room that is already
            // gone.
            if (!room.get().isDestroyed()) room.destroy();
        }
    }

    private void signIn(String mobile, String realName) throws Exception {
        Backend.signIn(mobile);
        // Written after Backend.signIn, so the test's value replaces whatever is stored there. "0"
        // brings up the 认证提醒 dialog; "1" lets the action go ahead.
        SPUtil.putString(app, "isRealName", realName);
    }

    private HuiYiDetailPageNewsPageActivity open(String id) {
        return room(id).get();
    }

    private ActivityController<HuiYiDetailPageNewsPageActivity> room(String id) {
        // The detail screen reads its meeting or course id from the "id" string extra.
        Intent intent = new Intent(app, HuiYiDetailPageNewsPageActivity.class).putExtra("id", id);
        ActivityController<HuiYiDetailPageNewsPageActivity> room = Robolectric.buildActivity(HuiYiDetailPageNewsPageActivity.class, intent).setup();
        rooms.add(room);
        // Waits until getTitle_2() no longer returns "会议详情", which is taken as the sign that the
        // detail data has arrived.
        Backend.waitUntil("the meeting detail", () -> !room.get().getTitle_2().equals("会议详情"));
        return room;
    }

    /** The next screen started (the login gate's permission request, which has no component, is passed over). */
    private Intent started(android.app.Activity a) {
        // Uses the same search as the list tests' helper, but returns the whole Intent so callers
        // can read its extras; null when nothing with a component was started.
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private String text(HuiYiDetailPageNewsPageActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs on a 360 by 640 dp xhdpi screen, so the on-screen check is made against a phone-sized
     * display.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void meetingDetailShowsTheSponsorAndSignsUp() throws Exception {
        // Meeting 32 is made not signed up for the "1" prefix before that account signs in.
        store.signups.remove("1>32");
        signIn("13800000001", "1");
        HuiYiDetailPageNewsPageActivity a = open("32");
        // a meeting that is not live shows its cover, and under it the tabs and their page
        Backend.onScreen(a.findViewById(R.id.huiyi_toot), R.id.iv_mPlayer_huiyi, R.id.tablayout_huiyi, R.id.vp_sp_detail_huiyi);
        assertEquals("儿科学分会", text(a, R.id.tv_yonghunicheng));
        assertEquals("线下报名", text(a, R.id.tv_isbaoming));

        // The first tap signs up: the store gains "1>32" and the button changes to "已报名".
        a.findViewById(R.id.tv_isbaoming).performClick();
        Backend.waitUntil("sign-up", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.signups.contains("1>32"));
        assertEquals("已报名", text(a, R.id.tv_isbaoming));

        // A second tap makes no new sign-up; it only shows the "您已报名" toast.
        a.findViewById(R.id.tv_isbaoming).performClick();
        assertEquals("您已报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpAndLiveChatGates() throws Exception {
        // not logged in: the sign-up and the chat's send go to the login page
        HuiYiDetailPageNewsPageActivity a = open("32");
        // Each tap starts the login screen. started removes it from the queue, so the second
        // assertion sees the send button's own start.
        a.findViewById(R.id.tv_isbaoming).performClick();
        assertEquals(LoginPageActivity.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.tv_fabu).performClick();
        assertEquals(LoginPageActivity.class.getName(), started(a).getComponent().getClassName());

        // logged in but not real-named: the 认证提醒 dialog, nothing sent
        store.signups.remove("3>32");
        signIn("13800000003", "0");
        a.findViewById(R.id.tv_isbaoming).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("认证提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi1)).getText().toString());
        assertFalse(store.signups.contains("3>32"));

        // real-named with an empty chat box
        SPUtil.putString(app, "isRealName", "1");
        ((EditText) a.findViewById(R.id.et_liaotians)).setText("");
        // Once real-name is passed, an empty box gives the "请输入内容" toast.
        a.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveRoomChatGoesOverTheSocketAndShowsInTheDiscussionTab() throws Exception {
        signIn("13800000001", "1");
        HuiYiDetailPageNewsPageActivity a = open("31");
        // the room's socket joins and pushes the viewer count
        Backend.waitUntil("the viewer count", () -> !text(a, R.id.tv_renshuguankan).equals("0观看"));
        // Page 2 of the detail pager is the discussion tab; selecting it shows the chat input bar.
        a.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_sp_detail_huiyi).setCurrentItem(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_et_liaot).getVisibility());

        // nanoTime makes the text unique, so it cannot match a message already in the store.
        String words = "大家好 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_liaotians)).setText(words);
        a.findViewById(R.id.tv_fabu).performClick();
        // The message comes back into the list with the sender's name "李明". The input box is
        // cleared, and the store holds the message under meetingId "31".
        RecyclerView list = discussion(a);
        Backend.waitUntil("the pushed message", () -> shows(list, words));
        assertTrue(shows(list, "李明"));
        assertEquals("", text(a, R.id.et_liaotians));
        assertTrue(store.chats.stream().anyMatch(c -> c.get("data").getAsString().equals(words) && c.get("meetingId").getAsString().equals("31")));
        // a message of two lines with angle brackets shows its text, the lines one space apart
        long n = System.nanoTime();
        // Row count before sending, so the wait can look for exactly one new row.
        int rows = list.getAdapter().getItemCount();
        ((EditText) a.findViewById(R.id.et_liaotians)).setText("血压<140 & >90\n复查 " + n);
        a.findViewById(R.id.tv_fabu).performClick();
        Backend.waitUntil("the two-line message", () -> list.getAdapter().getItemCount() == rows + 1);
        // Each row reads as the name, a colon and a space, then the message.
        assertTrue(shows(list, "李明: 血压<140 & >90 复查 " + n));

        // the history: opening the room again lists the message from currentLiveRoomChats
        // (with more than a page of it)
        JsonObject sent = store.chats.stream().filter(c -> c.get("data").getAsString().equals(words)).findFirst().get();
        // Ten copies plus the original make 11 stored messages with this text, more than the 10
        // rows the history's first page is expected to show.
        for (int i = 0; i < 10; i++) {
            store.chats.add(sent.deepCopy());
        }
        // A second room on meeting 31 is opened while a is still open, so b joins as another
        // viewer.
        ActivityController<HuiYiDetailPageNewsPageActivity> again = room("31");
        HuiYiDetailPageNewsPageActivity b = again.get();
        RecyclerView history = discussion(b);
        Backend.waitUntil("the chat history", () -> shows(history, words));
        Backend.waitUntil("b's viewer count", () -> !text(b, R.id.tv_renshuguankan).equals("0观看"));
        // Reads b's count by removing the "观看" suffix.
        int viewers = Integer.parseInt(text(b, R.id.tv_renshuguankan).replace("观看", ""));

        // an earlier page pulled down, then leaving and coming back: the first page again, and b still one viewer
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) history.getParent()).autoRefresh();
        Backend.waitUntil("the earlier page", () -> history.getAdapter().getItemCount() > 10);
        // A full stop and restart; on return, the history is expected to drop back to its first
        // page of 10 rows.
        again.pause().stop().restart().resume();
        Backend.waitUntil("the first page again", () -> history.getAdapter().getItemCount() == 10);
        HuiYiDetailPageNewsPageActivity third = open("31");
        Backend.waitUntil("the third viewer's count", () -> !text(third, R.id.tv_renshuguankan).equals("0观看"));
        // If b saw 2 viewers, the third room must show 3; a larger number would mean b's restart
        // joined the room a second time.
        assertEquals((viewers + 1) + "观看", text(third, R.id.tv_renshuguankan));
    }

    private RecyclerView discussion(HuiYiDetailPageNewsPageActivity a) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp_sp_detail_huiyi);
        // Selecting page 2 first makes the pager create that page's view if it does not exist yet.
        vp.setCurrentItem(2);
        return vp.findViewById(R.id.recycler_sp_comment);
    }

    private static boolean shows(RecyclerView list, String words) {
        // Lays the list out at 1080 by 4000 and scans only its attached children, so a row placed
        // lower than that height is not checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_ly_liaotianshi);
            // Rows without tv_ly_liaotianshi are skipped, and a row matches if it contains the
            // words anywhere in its text.
            if (t != null && t.getText().toString().contains(words)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void courseReservationIsMadeAndCancelled() throws Exception {
        store.signups.remove("1>34");
        signIn("13800000001", "1");
        HuiYiDetailPageNewsPageActivity a = open("34");
        // A course hides the sign-up button and shows "预约直播" instead.
        assertEquals(View.GONE, a.findViewById(R.id.tv_isbaoming).getVisibility());
        assertEquals("预约直播", text(a, R.id.tv_yuyuezhibo));

        // The same button toggles: the first tap reserves and turns it into "取消预约", the second
        // cancels and turns it back.
        a.findViewById(R.id.tv_yuyuezhibo).performClick();
        Backend.waitUntil("the reservation", () -> text(a, R.id.tv_yuyuezhibo).equals("取消预约"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.signups.contains("1>34"));

        a.findViewById(R.id.tv_yuyuezhibo).performClick();
        Backend.waitUntil("the cancel", () -> text(a, R.id.tv_yuyuezhibo).equals("预约直播"));
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertFalse(store.signups.contains("1>34"));
    }

    @Test
    public void followTheCourseAuthorAndOpenTheirProfile() throws Exception {
        // Removing "1>3" means account 1 starts out not following the course author, whose profile
        // extra below is "3".
        store.follows.remove("1>3");
        signIn("13800000001", "1");
        HuiYiDetailPageNewsPageActivity a = open("34");
        assertEquals("张伟", text(a, R.id.tv_yonghunicheng));
        assertEquals("+关注", text(a, R.id.tv_yonghuguanzhu));

        a.findViewById(R.id.tv_yonghuguanzhu).performClick();
        Backend.waitUntil("the follow", () -> text(a, R.id.tv_yonghuguanzhu).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.follows.contains("1>3"));

        // Tapping the author's avatar opens their profile, passing the author id as the "id"
        // extra.
        a.findViewById(R.id.iv_yonghutoux).performClick();
        Intent profile = started(a);
        assertEquals(OtherPersonalCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("id"));
    }

    @Test
    public void ownCourseHidesTheFollowButton() throws Exception {
        signIn("13800000001", "1");
        HuiYiDetailPageNewsPageActivity a = open("33");
        // Signed in as the account the test treats as this course's own, the follow button is
        // gone.
        assertEquals(View.GONE, a.findViewById(R.id.tv_yonghuguanzhu).getVisibility());
    }

    @Test
    public void shareSheetCopiesTheMeetingLinkAndReports() throws Exception {
        HuiYiDetailPageNewsPageActivity a = open("32");
        View sheet = sheet(a);
        // report while logged out
        sheet.findViewById(R.id.tv_jb).performClick();
        assertEquals("请登录之后，进行举报", ShadowToast.getTextOfLatestToast());

        // The same sheet is used after signing in. Copying puts the Backend's baseUrl followed by
        // "/#/meetShare?meetId=32" on the clipboard.
        signIn("13800000002", "1");
        sheet.findViewById(R.id.tv_fz).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Backend.start().baseUrl() + "/#/meetShare?meetId=32", cb.getPrimaryClip().getItemAt(0).getText().toString());

        // A new sheet is opened for the report made while logged in, which starts the feedback
        // screen.
        sheet(a).findViewById(R.id.tv_jb).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), started(a).getComponent().getClassName());
    }

    private View sheet(HuiYiDetailPageNewsPageActivity a) {
        // Asserts that the share icon is visible, taps it, and returns the content of the newest
        // PopupWindow recorded by the application shadow.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_fengxianq).getVisibility());
        a.findViewById(R.id.iv_fengxianq).performClick();
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private RecyclerView tabList(HuiYiDetailPageNewsPageActivity a, int tab, int listId) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.vp_sp_detail_huiyi);
        // Selects the tab, then lays out its list at 1080 by 4000 so the first holders are bound
        // before the caller looks them up.
        vp.setCurrentItem(tab);
        RecyclerView list = vp.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String playing(cn.jzvd.Jzvd player) {
        // Returns "" before any data source is set; String.valueOf turns a null URL into "null".
        return player.jzDataSource == null ? "" : String.valueOf(player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void liveMeetingPlaysTheFlvStreamAndAReplayGoesBackToLive() throws Exception {
        // Builds a replay entry with liveStatus 2, its own replayLink and a view count of 88, and
        // appends it to meeting 31's lives. The finally block removes this same object.
        JsonObject replay = new JsonObject();
        replay.addProperty("id", "49");
        replay.addProperty("title", "昨日回放");
        replay.addProperty("liveStatus", 2);
        replay.addProperty("replayLink", Backend.start().baseUrl() + "/files/seed/r43.mp4");
        replay.addProperty("totalViewNum", 88);
        store.meetings.get("31").getAsJsonArray("lives").add(replay);
        try {
            HuiYiDetailPageNewsPageActivity a = open("31");
            cn.jzvd.Jzvd player = a.findViewById(R.id.mPlayer_huiyi);
            String flv = Backend.start().baseUrl() + "/files/seed/live41.flv";
            // Waits until the player has loaded the live FLV address.
            Backend.waitUntil("the live stream", () -> flv.equals(playing(player)));
            assertEquals(View.VISIBLE, player.getVisibility());
            // While the stream plays, the button row keeps its space but is hidden (INVISIBLE).
            assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_btn_huiyi).getVisibility());

            // a replay picked in the 视频 tab plays instead; 回到直播 comes back to the stream
            RecyclerView replays = tabList(a, 1, R.id.recycler_video);
            // Row 0 of the video tab is the replay added above; tapping it plays r43.mp4 in place
            // of the stream.
            replays.findViewHolderForAdapterPosition(0).itemView.performClick();
            Backend.waitUntil("the replay", () -> playing(player).endsWith("/r43.mp4"));
            // The view count switches to the replay's 88, and the 回到直播 button appears.
            assertEquals("88观看", text(a, R.id.tv_renshuguankan));
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_huidaozhibo).getVisibility());
            a.findViewById(R.id.iv_huidaozhibo).performClick();
            Backend.waitUntil("back to live", () -> flv.equals(playing(player)));
        } finally {
            store.meetings.get("31").getAsJsonArray("lives").remove(replay);
        }
    }

    @Test
    public void endedCourseShowsItsCoverAndPlaysAReplay() {
        ActivityController<HuiYiDetailPageNewsPageActivity> room = room("33");
        HuiYiDetailPageNewsPageActivity a = room.get();
        cn.jzvd.Jzvd player = a.findViewById(R.id.mPlayer_huiyi);
        // An ended course shows its cover image, and the player stays INVISIBLE until a replay is
        // picked.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_mPlayer_huiyi).getVisibility());
        assertEquals(View.INVISIBLE, player.getVisibility());
        RecyclerView replays = tabList(a, 1, R.id.recycler_video);
        assertEquals("第一讲", ((TextView) replays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        replays.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.waitUntil("the replay", () -> playing(player).endsWith("/r43.mp4"));
        assertEquals(View.VISIBLE, player.getVisibility());
        // 356 is this replay's own view count, and with no live stream to return to, the 回到直播
        // button stays gone.
        assertEquals("356观看", text(a, R.id.tv_renshuguankan));
        assertEquals(View.GONE, a.findViewById(R.id.iv_huidaozhibo).getVisibility());

        // leaving the page and coming back goes on with the replay
        int state = player.state;
        room.pause().resume();
        Backend.waitUntil("the detail again", () -> true);
        // After pause and resume, the player's state and source must be the same as before.
        assertEquals(state, player.state);
        assertTrue(playing(player).endsWith("/r43.mp4"));
    }

    @Test
    public void materialsTabPreviewsADocument() {
        HuiYiDetailPageNewsPageActivity a = open("31");
        // Page 3 is the materials tab. Tapping a document's title opens the preview screen with
        // the document id as the "id" extra.
        RecyclerView docs = tabList(a, 3, R.id.recycler_ziliao);
        View row = docs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会议日程.pdf", ((TextView) row.findViewById(R.id.tv_ziliao_title)).getText().toString());
        row.findViewById(R.id.tv_ziliao_title).performClick();
        Intent preview = started(a);
        assertEquals(WenJianYulanPageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("51", preview.getStringExtra("id"));
    }
}
