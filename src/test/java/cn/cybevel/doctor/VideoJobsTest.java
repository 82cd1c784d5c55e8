/*
 * Robolectric tests that drive the app's video tab and video detail screen against the backend
 * store, checking both what the screens show and what the store records. Each test signs in
 * through Backend, or stays logged out, then opens screens through start(), which keeps every
 * controller so tearDown can end the activities. Asynchronous answers are awaited with a label and
 * a condition passed to Backend.waitUntil before any assertion. ownVideo and videoComment insert
 * fresh records copied from seed entries and note their ids in made, and tearDown removes those
 * records and the favours and comments tied to them. Screens are read through view ids, and list
 * rows through a RecyclerView laid out at a fixed size.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;
import cn.cybevel.doctor.Activity.FaBuModel.FaBuShiPingPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.Attention.Fragment.SPAttentionPageFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.Recommend.Fragment.SPRecommendPageFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.SPSection.Fragment.SPSectionPageFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment.ShiPingCommentPageFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail.ShiPingDetailPageFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingFragment;
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.LoginManage;
import cn.cybevel.doctor.Utils.SPUtil;
import cn.cybevel.doctor.Views.MyJzvd;
import cn.jzvd.Jzvd;

/** A6: the video tab's three feeds, the video page (player, details, quiz, comments, favour, share, report, edit/delete). */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * JUnit applies this rule, built by Backend.settles(), around every test method of this class.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * The Robolectric application context, used to build intents and to reach the clipboard
     * service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity opened through start(), in the order they were opened, so
     * tearDown can end each of them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Ids of the videos and comments that this test inserted. Both kinds share one list, and
     * tearDown checks each id against videos, favours and comments alike.
     */
    private final List<String> made = new ArrayList<>();
    /**
     * Reassigned in setUp for each test. Tests change its maps and sets directly to prepare data,
     * and read them to check what the app sent.
     */
    private Store store;

    @Before
    public void setUp() {
        // Every test starts the backend here and keeps its store. Signing in is left to each test,
        // so a test that skips it runs logged out.
        store = Backend.start().store();
        // Clears sticky EventBus events, so a subscriber registered in this test does not receive
        // one posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
        // LoginManage.INSTANCE is one shared object, so its loading popup is set to null before
        // each test.
        LoginManage.INSTANCE.setLoadingPopup(null);
    }

    @After
    public void tearDown() {
        // Each recorded controller goes through pause, stop and destroy, so the activities of one
        // test are ended before the next test starts.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // A video id removes the video itself and any favour whose key ends in ">id". For example,
        // id 9603 removes "3>9603".
        for (String id : made) {
            store.videos.remove(id);
            store.favors.removeIf(f -> f.endsWith(">" + id));
            // Removes comments made on an inserted video (matching targetId) as well as comments
            // inserted by videoComment (matching id).
            store.comments.values().removeIf(c -> c.get("targetId").getAsString().equals(id) || c.get("id").getAsString().equals(id));
        }
    }

    private <A extends Activity> A start(Class<A> cls, Intent i) {
        // setup() takes the activity through create, start and resume with the given intent. The
        // controller is recorded before the activity is returned, so tearDown ends it even if the
        // test fails right afterwards.
        ActivityController<A> c = Robolectric.buildActivity(cls, i).setup();
        started.add(c);
        return c.get();
    }

    /** The app's main screen with the bottom tab 视频 picked. */
    private MainActivity videoTab() {
        // Every call opens a new MainActivity, which is then tracked for tearDown like any other
        // started activity.
        MainActivity m = start(MainActivity.class, new Intent(app, MainActivity.class));
        ((BottomNavigationBar) m.findViewById(R.id.bottom_navigation_bar_homepage)).selectTab(2);
        // Index 2 of the bottom bar is the tab that page() then searches through ShiPingFragment's
        // children.
        return m;
    }

    /**
     * Searches two levels: the top-level fragments for ShiPingFragment, then that fragment's child
     * fragments for the first instance of cls.
     */
    private static <F extends Fragment> F page(MainActivity m, Class<F> cls) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShiPingFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
            }
        }
        // Fails the test with the missing class's simple name, rather than returning null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Searches only the activity's own fragment manager, one level deep. The detail activity's
     * details and comment pages are found this way.
     */
    private static <F extends Fragment> F page(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row shown at this adapter position (the list laid out on a phone-sized area). */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView makes holders only for rows that fit its laid-out area. Measuring and
        // laying it out at exactly 1080 by 4000 pixels puts the first rows on screen, so their
        // holders can be found. Callers call row again after data changes, as in the like test, to
        // get a freshly bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // This is null when the position was not laid out or the adapter has no such item, and the
        // assertion names the position.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    private static String text(View v, int id) {
        // The id must belong to a TextView, or the cast throws a ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity takes the intent out of the shadow's queue, so successive calls
        // return successive starts. Tests that click twice call next() after each click.
        Intent n = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", n);
        return n;
    }

    private static String target(Intent i) {
        // Compared with Class.getName() of the expected activity, so an intent without an explicit
        // component would throw here.
        return i.getComponent().getClassName();
    }

    private ShiPingDetailPageActivity video(String id, String tag) {
        // "tag" is added only when given. editAndDeleteOwnVideo passes "my", and every other test
        // passes null.
        Intent i = new Intent(app, ShiPingDetailPageActivity.class).putExtra("id", id);
        if (tag != null) i.putExtra("tag", tag);
        ShiPingDetailPageActivity a = start(ShiPingDetailPageActivity.class, i);
        // Waits until the view model's video-info LiveData holds a value, so tests can read the
        // detail fields and player right after this returns.
        Backend.waitUntil("video info", () -> a.getShiPingDetailViewModel().getVideoInfoAppBean().getValue() != null);
        return a;
    }

    /** A fresh video by the given user (a copy of seed video 11), with or without a quiz. */
    private String ownVideo(String authorId, boolean quiz) {
        // deepCopy keeps edits to the copy out of seed video 11. Fields the test doesn't set, such
        // as the title and videoUrl, come from video 11.
        JsonObject v = store.videos.get("11").deepCopy();
        // With 3 videos and 4 comments stored, the id is "9607".
        String id = String.valueOf(9600 + store.videos.size() + store.comments.size());
        v.addProperty("id", id);
        v.addProperty("authorId", authorId);
        // The quiz is a deep copy of article 1's quiz object, so a change to it does not reach the
        // article.
        if (quiz) v.add("quiz", store.articles.get("1").getAsJsonObject("quiz").deepCopy());
        store.videos.put(id, v);
        // Recorded so tearDown removes the video, its favours and its comments.
        made.add(id);
        return id;
    }

    private String videoComment(String videoId, String userId) {
        // With 5 comments stored, the id is "t3v5".
        String id = "t3v" + store.comments.size();
        // The text and other fields come from seed comment 22. Only id, targetId and userId are
        // rewritten, and callers may add a parentId afterwards.
        JsonObject c = store.comments.get("22").deepCopy();
        c.addProperty("id", id);
        c.addProperty("targetId", videoId);
        c.addProperty("userId", userId);
        store.comments.put(id, c);
        made.add(id);
        return id;
    }

    private View shareSheet(ShiPingDetailPageActivity a) {
        // Each call opens a new sheet, which is why tests call shareSheet again before every share
        // action.
        a.findViewById(R.id.share).performClick();
        // The latest popup known to the application's shadow is taken to be the sheet the click
        // just opened, and it must be showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static RecyclerView commentList(ShiPingDetailPageActivity a) {
        ShiPingCommentPageFragment f = page(a, ShiPingCommentPageFragment.class);
        // Returns only once at least one comment is loaded, so it can't be used to wait for an
        // empty list. Tests that expect emptiness read the beans instead.
        Backend.waitUntil("comments", () -> !f.getShiPingCommentBeans().isEmpty());
        return f.requireView().findViewById(R.id.recycler_sp_comment);
    }

    // ---- jobs

    @Test
    public void browseRecommendedVideos_andOpenOne() throws Exception {
        // Signs in as the user whose id is 1 in the store keys used by other tests on this phone
        // number.
        Backend.signIn("13800000001");
        MainActivity m = videoTab();
        SPRecommendPageFragment f = page(m, SPRecommendPageFragment.class);
        // Waits for exactly min(10, stored videos): with 5 videos stored it waits for 5, and with
        // 14 it waits for 10.
        Backend.waitUntil("recommended videos", () -> f.getRecommendBeans().size() == Math.min(10, store.videos.size()));
        RecyclerView list = f.requireView().findViewById(R.id.recycler_xk);
        View first = row(list, 0);
        String id = f.getRecommendBeans().get(0).getId();
        JsonObject v = store.videos.get(id);
        // Row 0's title, compared after trim(), and its nickname must match the store's record for
        // the first bean. The nickname is looked up in users by the video's authorId.
        assertEquals(v.get("title").getAsString(), text(first, R.id.tv_title).trim());
        assertEquals(store.users.get(v.get("authorId").getAsString()).get("username").getAsString(), text(first, R.id.tv_nickname));
        // Tapping the row must open the detail activity with that video's id as the "id" extra.
        first.performClick();
        Intent n = next(m);
        assertEquals(ShiPingDetailPageActivity.class.getName(), target(n));
        assertEquals(id, n.getStringExtra("id"));
    }

    @Test
    public void browseFollowedAuthorsVideos_andTheirStrip() throws Exception {
        // Store keys for this phone number use user id 2, as in the follows check below.
        Backend.signIn("13800000002");
        MainActivity m = videoTab();
        SPAttentionPageFragment f = page(m, SPAttentionPageFragment.class);
        // Both the videos and the followed-user strip must be loaded before the header row is
        // read.
        Backend.waitUntil("followed videos", () -> !f.getAttentionBeans().isEmpty() && !f.getUserFocusBean().isEmpty());
        List<String> ids = f.getAttentionBeans().stream().map(v -> v.getId()).collect(Collectors.toList());
        assertTrue(ids.toString(), ids.containsAll(List.of("13", "11")));
        // Every video in the feed must have an author that user 2 follows, with follow keys
        // written as "follower>author".
        assertTrue(ids.toString(), ids.stream().allMatch(id -> store.follows.contains("2>" + store.videos.get(id).get("authorId").getAsString())));
        // Row 0 of the list is the header that holds the strip of followed users and the link to
        // all of them.
        View head = row(f.requireView().findViewById(R.id.recycler_xk), 0);
        RecyclerView strip = head.findViewById(R.id.recycler_attention);
        // The first user in the strip must open a profile with id "1".
        row(strip, 0).performClick();
        Intent n = next(m);
        assertEquals(OtherPersonalCenterActivity.class.getName(), target(n));
        assertEquals("1", n.getStringExtra("id"));
        head.findViewById(R.id.tv_all_guanzhu).performClick();
        assertEquals(AllAttentionPageActivity.class.getName(), target(next(m)));
    }

    @Test
    public void browseBoardVideos_andSubscribeARecommendedBoard() throws Exception {
        Backend.signIn("13800000001");
        MainActivity m = videoTab();
        SPSectionPageFragment f = page(m, SPSectionPageFragment.class);
        // The section heads must number exactly 3, and the first of them must be the 全部版块 entry.
        Backend.waitUntil("board videos", () -> !f.getShiPingBean().isEmpty() && !f.getPlateDataBeans().isEmpty() && f.getSectionHeadBeans().size() == 3);
        List<String> ids = f.getShiPingBean().stream().map(v -> v.getId()).collect(Collectors.toList());
        assertTrue(ids.toString(), ids.containsAll(List.of("13", "11")));
        // Every listed video's plateId must be subscribed to by user 1, with subscription keys
        // written as "user>plate".
        assertTrue(ids.toString(), ids.stream().allMatch(id -> store.subs.contains("1>" + store.videos.get(id).get("plateId").getAsString())));
        assertEquals("全部版块", f.getSectionHeadBeans().get(0).getPlateName());
        String plate = f.getPlateDataBeans().get(0).getId();
        // Subscribes through the first recommended board's button. The store and the toast are
        // awaited separately.
        row(f.requireView().findViewById(R.id.recycler_tj_bk), 0).findViewById(R.id.tv_gz_type).performClick();
        Backend.waitUntil("subscribed", () -> store.subs.contains("1>" + plate));
        Backend.waitUntil("toast", () -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The subscription is removed by hand, because tearDown only cleans up the ids in made.
        store.subs.remove("1>" + plate);
        // The first subscribed-board row opens AllPlateByPage2Activity.
        row(f.requireView().findViewById(R.id.recycler_attention_bk), 0).performClick();
        assertEquals(AllPlateByPage2Activity.class.getName(), target(next(m)));
    }

    @Test
    public void watchAVideo_playsItsLink() throws Exception {
        Backend.signIn("13800000001");
        ShiPingDetailPageActivity a = video("11", null);
        MyJzvd player = a.findViewById(R.id.mPlayer);
        // The player's current URL must be the stored videoUrl for video 11.
        assertEquals(store.videos.get("11").get("videoUrl").getAsString(), player.jzDataSource.getCurrentUrl().toString());
        assertEquals("心电图快速判读", text(player, R.id.title));
        // Identity check: the player on this screen must be the one held in Jzvd.CURRENT_JZVD.
        assertTrue("the player was started", Jzvd.CURRENT_JZVD == player);
    }

    @Test
    public void videoDetails_authorsOtherVideos_andFollowTheAuthor() throws Exception {
        Backend.signIn("13800000003");
        // User 3 watches video 12, and the copy made here belongs to author 2.
        String other = ownVideo("2", false);
        ShiPingDetailPageActivity a = video("12", null);
        ShiPingDetailPageFragment d = page(a, ShiPingDetailPageFragment.class);
        View v = d.requireView();
        assertEquals("王芳", text(v, R.id.tv_userNickname));
        assertEquals("儿童雾化吸入操作要点", text(v, R.id.tv_commentContent));
        Backend.waitUntil("other videos", () -> !d.getShiPingDetailBeans().isEmpty());
        List<String> others = d.getShiPingDetailBeans().stream().map(x -> x.getId()).collect(Collectors.toList());
        // The other-videos list must equal exactly [other]: video 12 itself is not in it, and the
        // copy made above is.
        assertEquals(List.of(other), others);
        assertEquals("+ 关注", text(v, R.id.tv_followed));
        v.findViewById(R.id.tv_followed).performClick();
        // The follow button toggles. The first click writes "3>2" and turns the label to 已关注, and
        // the second click removes the key again.
        Backend.waitUntil("followed", () -> store.follows.contains("3>2"));
        assertEquals("已关注", text(v, R.id.tv_followed));
        v.findViewById(R.id.tv_followed).performClick();
        Backend.waitUntil("unfollowed", () -> !store.follows.contains("3>2"));
        v.findViewById(R.id.img_photo).performClick();
        // The avatar opens the author's profile with id "2".
        assertEquals("2", next(a).getStringExtra("id"));
        row(v.findViewById(R.id.recycler_sp_detail), 0).performClick();
        // Tapping the other video replaces the details on the same screen, and the title 心电图快速判读
        // comes from the copied seed video 11.
        Backend.waitUntil("other video shown", () -> "心电图快速判读".equals(text(v, R.id.tv_commentContent)));
        shareSheet(a).findViewById(R.id.tv_fz).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // After the swap, the copied share link carries the new video's id, not 12.
        assertEquals(HttpRequest.baseUrl + "/#/videoShare?id=" + other, cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.screen).performClick();
        // The favour goes to the video now shown, and the check below makes sure video 12 was not
        // favoured.
        Backend.waitUntil("other video favoured", () -> store.favors.contains("3>" + other) && a.findViewById(R.id.screen).isSelected());
        assertFalse(store.favors.contains("3>12"));
    }

    @Test
    public void answerVideoQuiz() throws Exception {
        Backend.signIn("13800000003");
        // The video is inserted with a quiz, which the iv_yjwd entry on the details page depends
        // on.
        String id = ownVideo("1", true);
        ShiPingDetailPageActivity a = video(id, null);
        View yjwd = page(a, ShiPingDetailPageFragment.class).requireView().findViewById(R.id.iv_yjwd);
        assertEquals(View.VISIBLE, yjwd.getVisibility());
        yjwd.performClick();
        View quiz = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView next = quiz.findViewById(R.id.tv_xiayiti);
        // The popup fills in its questions asynchronously, so the test waits for the first
        // question title before answering.
        Backend.waitUntil("questions", () -> "高血压的诊断标准是？".equals(text(quiz, R.id.tv_titles)));
        quiz.findViewById(R.id.btn_start_yjwd).performClick();
        // Picks the first answer, goes next, picks the second answer and goes next again. The
        // final next leads to the points result.
        quiz.findViewById(R.id.rl_daan_bg1).performClick();
        next.performClick();
        quiz.findViewById(R.id.rl_daan_bg2).performClick();
        next.performClick();
        Backend.waitUntil("points shown", () -> "+10积分".equals(text(quiz, R.id.tv_jf_yjwd)));
        // A finished quiz is recorded as "user>video" in qaDone.
        assertTrue(store.qaDone.contains("3>" + id));
        yjwd.performClick();
        // A second tap toasts that the questionnaire was already filled in, instead of reopening
        // it.
        assertEquals("您已填写过问卷", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentOnAVideo() throws Exception {
        Backend.signIn("13800000001");
        // isRealName "1" lets the comment through. With "0", the verification dialog appears
        // instead, as in the test further down.
        SPUtil.putString(app, "isRealName", "1");
        String id = ownVideo("2", false);
        ShiPingDetailPageActivity a = video(id, null);
        View c = page(a, ShiPingCommentPageFragment.class).requireView();
        ((EditText) c.findViewById(R.id.et_search)).setText("t3 好视频");
        // With text entered, the button reads 发布. An empty field reads 取消, as checked in
        // comment_emptyInputSendsNothing.
        assertEquals("发布", text(c, R.id.tv_fabu));
        c.findViewById(R.id.tv_fabu).performClick();
        // Matches on both the text and the targetId, so the seed comments can't satisfy the check.
        Backend.waitUntil("comment stored", () -> store.comments.values().stream()
                .anyMatch(x -> x.get("comments").getAsString().equals("t3 好视频") && x.get("targetId").getAsString().equals(id)));
        Backend.waitUntil("input cleared", () -> text(c, R.id.et_search).isEmpty());
        Backend.waitUntil("toast", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeAndDeleteOwnVideoComment() throws Exception {
        Backend.signIn("13800000002");
        // The comment is written by user 2, the viewer, on a video by user 1, so it is the
        // viewer's own comment.
        String id = videoComment(ownVideo("1", false), "2");
        ShiPingDetailPageActivity a = video(store.comments.get(id).get("targetId").getAsString(), null);
        View first = row(commentList(a), 0);
        // A fresh comment starts with 0 likes. After the like, the key "2>commentId" is in praises
        // and the row is fetched again to read 1.
        assertEquals("0", text(first, R.id.tv_zan));
        first.findViewById(R.id.tv_zan).performClick();
        Backend.waitUntil("liked", () -> store.praises.contains("2>" + id));
        assertEquals("1", text(row(commentList(a), 0), R.id.tv_zan));
        row(commentList(a), 0).findViewById(R.id.iv_sandian).performClick();
        // The list is pulled again while the menu is open: the delete then comes within a second of a reload.
        ShiPingCommentPageFragment f = page(a, ShiPingCommentPageFragment.class);
        ((SmartRefreshLayout) f.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The condition always holds. This call is used for what Backend.waitUntil does before it
        // returns, not to check a state.
        Backend.waitUntil("list reloaded", () -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        Backend.waitUntil("comment deleted", () -> !store.comments.containsKey(id));
        // Checked on the beans rather than through commentList, because that helper waits for a
        // non-empty list.
        Backend.waitUntil("gone from the list", () -> f.getShiPingCommentBeans().isEmpty());
    }

    @Test
    public void deleteOwnReplyFromItsMenu() throws Exception {
        Backend.signIn("13800000002");
        // The parent comment is by user 3 and the reply by viewer 2, linked through parentId
        // below.
        String parent = videoComment(ownVideo("1", false), "3");
        String videoId = store.comments.get(parent).get("targetId").getAsString();
        String reply = videoComment(videoId, "2");
        store.comments.get(reply).addProperty("parentId", parent);
        ShiPingDetailPageActivity a = video(videoId, null);
        // The reply is row 0 of the nested recycler_huifu inside comment row 0, and its own menu
        // is opened from there.
        row(row(commentList(a), 0).findViewById(R.id.recycler_huifu), 0).findViewById(R.id.iv_sandian_huifu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // built as the comment menu is, it stays put when the keyboard shows
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                menu.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        // Deleting from the reply's menu must remove only the reply record.
        menu.findViewById(R.id.tv_del).performClick();
        Backend.waitUntil("reply deleted", () -> !store.comments.containsKey(reply));
    }

    @Test
    public void reportAVideoComment_opensFeedback() throws Exception {
        Backend.signIn("13800000001");
        // The comment is by user 3 and the viewer is user 1, so the menu must hide delete and
        // still offer report.
        String id = videoComment(ownVideo("2", false), "3");
        ShiPingDetailPageActivity a = video(store.comments.get(id).get("targetId").getAsString(), null);
        row(commentList(a), 0).findViewById(R.id.iv_sandian).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertFalse(menu.findViewById(R.id.tv_del).isShown());
        menu.findViewById(R.id.tv_jb).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), target(next(a)));
    }

    @Test
    public void favourAVideo_andTakeItBack() throws Exception {
        Backend.signIn("13800000002");
        ShiPingDetailPageActivity a = video("13", null);
        View fav = a.findViewById(R.id.screen);
        fav.performClick();
        // The store key, the button's selected state and the toast are awaited together, because
        // they can arrive at different times.
        Backend.waitUntil("favoured", () -> store.favors.contains("2>13") && fav.isSelected() && "视频收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the favour back goes through the share sheet's tv_sc entry, not the favour
        // button.
        shareSheet(a).findViewById(R.id.tv_sc).performClick();
        Backend.waitUntil("unfavoured", () -> !store.favors.contains("2>13") && !fav.isSelected() && "取消视频收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareAVideo_copyLinkAndWeChat() throws Exception {
        Backend.signIn("13800000001");
        ShiPingDetailPageActivity a = video("12", null);
        shareSheet(a).findViewById(R.id.tv_fz).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is HttpRequest.baseUrl followed by "/#/videoShare?id=" and the video id.
        assertEquals(HttpRequest.baseUrl + "/#/videoShare?id=12", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        shareSheet(a).findViewById(R.id.tv_wechat).performClick();
        // The WeChat entry ends in this toast instead of sharing.
        assertEquals("手机微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportAVideo_opensFeedback() throws Exception {
        Backend.signIn("13800000001");
        ShiPingDetailPageActivity a = video("12", null);
        // With a signed-in user, report opens the feedback screen. The logged-out case toasts
        // instead.
        shareSheet(a).findViewById(R.id.tv_jb).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), target(next(a)));
    }

    @Test
    public void editAndDeleteOwnVideo() throws Exception {
        Backend.signIn("13800000001");
        String id = ownVideo("1", false);
        // Opened with tag "my". With it, the share sheet's edit and delete entries are used below.
        ShiPingDetailPageActivity a = video(id, "my");
        shareSheet(a).findViewById(R.id.tv_bj).performClick();
        Intent edit = next(a);
        assertEquals(FaBuShiPingPageActivity.class.getName(), target(edit));
        // Edit opens the publishing screen with the video's id.
        assertEquals(id, edit.getStringExtra("id"));
        shareSheet(a).findViewById(R.id.tv_del).performClick();
        Backend.waitUntil("video deleted", () -> !store.videos.containsKey(id));
        // After the delete, the detail screen must finish itself.
        Backend.waitUntil("screen closed", a::isFinishing);
    }

    // ---- rules and branches

    @Test
    public void feedsWhenLoggedOut_followedAndBoardTabsAskToLogIn() {
        // No sign-in here, so all three feeds load logged out.
        MainActivity m = videoTab();
        SPRecommendPageFragment r = page(m, SPRecommendPageFragment.class);
        // The recommended feed still loads without a login.
        Backend.waitUntil("recommended videos", () -> !r.getRecommendBeans().isEmpty());
        for (Fragment f : new Fragment[] {page(m, SPAttentionPageFragment.class), page(m, SPSectionPageFragment.class)}) {
            View v = f.requireView();
            // The followed and board pages each show nologin_layout, and their login button opens
            // the login screen.
            assertEquals(View.VISIBLE, v.findViewById(R.id.nologin_layout).getVisibility());
            v.findViewById(R.id.btn_login_rigister).performClick();
            assertEquals(LoginPageActivity.class.getName(), target(next(m)));
        }
    }

    @Test
    public void videoFeeds_aSignalWhileAPageHasNoView_thenThePageShowsItsListOnce() throws Exception {
        Backend.signIn("13800000002");
        MainActivity m = videoTab();
        SPRecommendPageFragment r = page(m, SPRecommendPageFragment.class);
        SPAttentionPageFragment at = page(m, SPAttentionPageFragment.class);
        SPSectionPageFragment s = page(m, SPSectionPageFragment.class);
        Backend.waitUntil("feeds", () -> !r.getRecommendBeans().isEmpty() && !at.getAttentionBeans().isEmpty() && !s.getShiPingBean().isEmpty());
        int recommended = r.getRecommendBeans().size(), followed = at.getAttentionBeans().size(), board = s.getShiPingBean().size();
        // The three pages are children of ShiPingFragment, and this is its child manager.
        // commitNow detaches them synchronously, which destroys their views.
        FragmentManager fm = r.getParentFragmentManager();
        fm.beginTransaction().detach(r).detach(at).detach(s).commitNow();
        HomeViewModel vm = r.getHomeViewModel();
        // A refresh flag of "1" and a new first page are requested while no page has a view.
        vm.setisfresh("1");
        vm.getRecommendVideoPage("1", "0", "10");
        Backend.waitUntil("answers while the pages have no view", () -> true);
        fm.beginTransaction().attach(r).attach(at).attach(s).commitNow();
        Backend.waitUntil("pages shown again", () -> true);
        // After reattaching, each list keeps its earlier size, neither doubled nor emptied, and
        // row 0 shows the first bean's title.
        assertEquals(recommended, r.getRecommendBeans().size());
        assertEquals(followed, at.getAttentionBeans().size());
        assertEquals(board, s.getShiPingBean().size());
        assertEquals(r.getRecommendBeans().get(0).getTitle(), text(row(r.requireView().findViewById(R.id.recycler_xk), 0), R.id.tv_title).trim());
    }

    @Test
    public void recommendedFeed_aVideoWithNoLengthShowsNone() throws Exception {
        MainActivity m = videoTab();
        SPRecommendPageFragment f = page(m, SPRecommendPageFragment.class);
        Backend.waitUntil("recommended videos", () -> !f.getRecommendBeans().isEmpty());
        RecyclerView list = f.requireView().findViewById(R.id.recycler_xk);
        assertFalse(text(row(list, 0), R.id.tv_videoLength).isEmpty());
        JsonObject v = store.videos.get(f.getRecommendBeans().get(0).getId());
        // The store map returns the stored object, so removing the field changes what the backend
        // serves for this video.
        com.google.gson.JsonElement length = v.remove("videoLength");
        try {
            f.getHomeViewModel().getRecommendVideoPage("1", "0", "10");
            // Waits until the reloaded first bean has a null length, and then the row must show an
            // empty string.
            Backend.waitUntil("the list again", () -> f.getRecommendBeans().get(0).getVideoLength() == null);
            assertEquals("", text(row(list, 0), R.id.tv_videoLength));
        } finally {
            // Restored in finally, because this is a seed video and tearDown restores only
            // inserted records.
            v.add("videoLength", length);
        }
    }

    @Test
    public void videoComments_theListArrivingWhileThePageHasNoView() throws Exception {
        Backend.signIn("13800000002");
        String id = videoComment(ownVideo("1", false), "2");
        String video = store.comments.get(id).get("targetId").getAsString();
        ShiPingDetailPageActivity a = video(video, null);
        ShiPingCommentPageFragment f = page(a, ShiPingCommentPageFragment.class);
        Backend.waitUntil("comments", () -> f.getShiPingCommentBeans().size() == 1);
        // Detaching destroys the comment page's view before the view model is asked for page "1"
        // of this video's comments, 10 per page.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getShiPingDetailViewModel().getShiPingDetailList("1", video, "10");
        Backend.waitUntil("the list while the page has no view", () -> true);
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        Backend.waitUntil("page shown again", () -> true);
        // Once reattached, the page must hold exactly one comment, both in its beans and in its
        // adapter.
        assertEquals(1, f.getShiPingCommentBeans().size());
        assertEquals(1, commentList(a).getAdapter().getItemCount());
    }

    @Test
    public void playingVideo_upsideDownStaysAsIs_sidewaysGoesFullscreenAndBack() throws Exception {
        Backend.signIn("13800000001");
        ShiPingDetailPageActivity a = video("11", null);
        MyJzvd player = a.findViewById(R.id.mPlayer);
        // The player's state is set to 5 before rotating.
        player.state = 5;
        // Jzvd.lastAutoFullscreenTime is static, so it is set to 0 here rather than carried over
        // from earlier runs or calls.
        Jzvd.lastAutoFullscreenTime = 0;
        // Rotation 180 leaves screen at 0, rotation 270 sets it to 1, and after another reset
        // rotation 0 brings it back to 0.
        a.orientationChange(180);
        assertEquals(0, player.screen);
        a.orientationChange(270);
        assertEquals(1, player.screen);
        Jzvd.lastAutoFullscreenTime = 0;
        a.orientationChange(0);
        assertEquals(0, player.screen);
    }

    @Test
    public void badVideoLink_saysSo() throws Exception {
        Backend.signIn("13800000001");
        String id = ownVideo("2", false);
        // An empty videoUrl on an inserted video must produce the 视频链接异常 toast.
        store.videos.get(id).addProperty("videoUrl", "");
        video(id, null);
        Backend.waitUntil("toast", () -> "视频链接异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void comment_emptyInputSendsNothing() throws Exception {
        Backend.signIn("13800000001");
        SPUtil.putString(app, "isRealName", "1");
        ShiPingDetailPageActivity a = video("13", null);
        int before = store.comments.size();
        View c = page(a, ShiPingCommentPageFragment.class).requireView();
        ((EditText) c.findViewById(R.id.et_search)).setText("");
        assertEquals("取消", text(c, R.id.tv_fabu));
        c.findViewById(R.id.tv_fabu).performClick();
        ((EditText) c.findViewById(R.id.et_search)).onEditorAction(6);
        Backend.waitUntil("idle", () -> true);
        assertEquals(before, store.comments.size());
    }

    @Test
    public void comment_notRealNamed_showsTheVerificationDialog() throws Exception {
        Backend.signIn("13800000003");
        // isRealName "0" sends the publish click to a dialog titled 认证提醒 instead of the backend.
        SPUtil.putString(app, "isRealName", "0");
        ShiPingDetailPageActivity a = video("13", null);
        View c = page(a, ShiPingCommentPageFragment.class).requireView();
        ((EditText) c.findViewById(R.id.et_search)).setText("t3 未实名");
        c.findViewById(R.id.tv_fabu).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("认证提醒", text(d.getWindow().getDecorView(), R.id.tishi1));
        // btn_n closes with a toast pointing to the personal page, and no comment with this text
        // is stored.
        d.findViewById(R.id.btn_n).performClick();
        assertEquals("请跳转到我的界面，进行实名认证", ShadowToast.getTextOfLatestToast());
        Backend.waitUntil("idle", () -> true);
        assertFalse(store.comments.values().stream().anyMatch(x -> x.get("comments").getAsString().equals("t3 未实名")));
    }

    @Test
    public void notLoggedIn_commentFavourAndFollowLeadToLogin_reportIsRefused() {
        // Logged out. The inserted comment lets the comment menu be opened at the end of the test.
        String id = videoComment(ownVideo("2", false), "3");
        ShiPingDetailPageActivity a = video(store.comments.get(id).get("targetId").getAsString(), null);
        View c = page(a, ShiPingCommentPageFragment.class).requireView();
        ((EditText) c.findViewById(R.id.et_search)).setText("t3");
        c.findViewById(R.id.tv_fabu).performClick();
        // Publishing a comment, favouring and following each open the login screen, checked one by
        // one through the intent queue.
        assertEquals(LoginPageActivity.class.getName(), target(next(a)));
        a.findViewById(R.id.screen).performClick();
        assertEquals(LoginPageActivity.class.getName(), target(next(a)));
        page(a, ShiPingDetailPageFragment.class).requireView().findViewById(R.id.tv_followed).performClick();
        assertEquals(LoginPageActivity.class.getName(), target(next(a)));
        shareSheet(a).findViewById(R.id.tv_jb).performClick();
        // Reporting from the share sheet and from the comment menu both toast a request to log in,
        // instead of opening feedback.
        assertEquals("请登录之后，进行举报", ShadowToast.getTextOfLatestToast());
        row(commentList(a), 0).findViewById(R.id.iv_sandian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jb).performClick();
        assertEquals("请登录之后，进行举报", ShadowToast.getTextOfLatestToast());
    }
}
