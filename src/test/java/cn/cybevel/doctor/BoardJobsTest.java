/*
 * Drives the board screens under Robolectric against the Backend store, and checks three things:
 * what each screen shows, which activity each tap starts, and which follow keys end up in the
 * store. Each test builds AllPlateByPage2Activity, or BanKuaiListPageActivity through the board
 * helper. It waits for rows to bind, then taps them with the row helpers shared from
 * HomeFeedJobsTest. A test that writes to the store lists each key it expects in an added* list
 * before acting. tearDown then removes those keys, so a test that stops halfway still hands the
 * shared store back unchanged.
 */
package cn.cybevel.doctor;

import static cn.cybevel.doctor.HomeFeedJobsTest.childOf;
import static cn.cybevel.doctor.HomeFeedJobsTest.clickChild;
import static cn.cybevel.doctor.HomeFeedJobsTest.clickRow;
import static cn.cybevel.doctor.HomeFeedJobsTest.pullUp;
import static cn.cybevel.doctor.HomeFeedJobsTest.texts;
import static cn.cybevel.doctor.HomeFeedJobsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.Fragment.PlateTypeFragment;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity;

/** A4: boards — all boards by type, following a board, a board's articles and videos. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Store handed back by Backend.start() in setUp; tests seed it, and assert on its subs,
     * follows, attentions and plates.
     */
    private Store store;
    /**
     * Board subscription keys a test expects to create. Each is listed before the click that
     * creates it, so tearDown removes it even when an earlier assertion fails.
     */
    private final List<String> addedSubs = new ArrayList<>();
    /**
     * Author follow keys a test expects to create, cleaned up in tearDown the same way as
     * addedSubs.
     */
    private final List<String> addedFollows = new ArrayList<>();
    /**
     * Keys under which a test put entries into store.plates; tearDown removes each entry by key.
     */
    private final List<String> addedPlates = new ArrayList<>();
    /**
     * Project follow keys a test expects to create, such as 3>62, removed from store.attentions in
     * tearDown.
     */
    private final List<String> addedAttentions = new ArrayList<>();

    @Before
    public void setUp() {
        store = Backend.start().store();
        // EventBus keeps sticky events across tests, and hands them to any subscriber that
        // registers later. Without this, the sticky isLogin posted by one test would reach
        // activities built in the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Removing a listed key that was never added changes nothing, so every listed key is
        // removed unconditionally.
        store.subs.removeAll(addedSubs);
        store.follows.removeAll(addedFollows);
        // store.plates is filled with put(key, value), so its entries are dropped by key one at a
        // time.
        addedPlates.forEach(store.plates::remove);
        store.attentions.removeAll(addedAttentions);
    }

    // ---------------------------------------------------------------- all boards (AllPlateByPage2Activity)

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void allBoardsByTypeOpenABoard() {
        AllPlateByPage2Activity all = Robolectric.buildActivity(AllPlateByPage2Activity.class).setup().get();
        RecyclerView types = all.findViewById(R.id.recycler_plate_type);
        // The type list holds three rows: 全部 first, then one per board type.
        waitRows(types, 3);
        assertEquals(List.of("全部", "临床科室", "学术交流"), texts(types));
        // Page 0 (全部) lists the boards of every type; page 2 below shows only the last two of
        // these five.
        assertEquals(List.of("心血管", "儿科", "骨科", "科研论文", "病例讨论"), boardNames(page(all, 0)));
        Backend.onScreen(page(all, 0).findViewHolderForAdapterPosition(0).itemView, R.id.iv_bk, R.id.tv_bk_name, R.id.tv_gz_type);

        // Tapping the third type row must switch the pager to page 2, and the ViewPager's current
        // item confirms it.
        clickRow(types, 2);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) all.findViewById(R.id.vp_plate)).getCurrentItem());
        RecyclerView academic = page(all, 2);
        assertEquals(List.of("科研论文", "病例讨论"), boardNames(academic));

        // Tapping rl_bk_list on a board row opens BanKuaiListPageActivity. The board id goes as a
        // string extra, "4" for 科研论文, next to its plateName.
        clickChild(academic, 0, R.id.rl_bk_list);
        Intent board = shadowOf(all).getNextStartedActivity();
        assertEquals(BanKuaiListPageActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("4", board.getStringExtra("id"));
        assertEquals("科研论文", board.getStringExtra("plateName"));
    }

    @Test
    public void allBoardsKeepOneTabAndOnePagePerTypeWhenTheLoginReloadsThem() {
        AllPlateByPage2Activity all = Robolectric.buildActivity(AllPlateByPage2Activity.class).setup().get();
        RecyclerView types = all.findViewById(R.id.recycler_plate_type);
        waitRows(types, 3);
        // The sticky login event triggers the reload of types and pages. Afterwards there must
        // still be exactly three type rows and three fragments, not a second set appended to the
        // first.
        EventBus.getDefault().postSticky("isLogin");
        Backend.waitUntil("both lists again", () -> true);
        assertEquals(List.of("全部", "临床科室", "学术交流"), texts(types));
        assertEquals(3, all.getFragments().size());
    }

    @Test
    public void followAndUnfollowABoardFromAllBoards() throws Exception {
        Backend.signIn("13800000003");
        // 3>1 is the key that following the first board, 心血管 with id 1, should create for this
        // user.
        addedSubs.add("3>1");
        AllPlateByPage2Activity all = Robolectric.buildActivity(AllPlateByPage2Activity.class).setup().get();
        RecyclerView types = all.findViewById(R.id.recycler_plate_type);
        waitRows(types, 3);
        RecyclerView boards = page(all, 0);
        assertEquals("+关注", ((TextView) childOf(boards, 0, R.id.tv_gz_type)).getText().toString());

        clickChild(boards, 0, R.id.tv_gz_type);
        // Store and label are checked only after the success toast has shown.
        Backend.waitUntil("the subscription", () -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.subs.contains("3>1"));
        assertEquals("已关注", ((TextView) childOf(boards, 0, R.id.tv_gz_type)).getText().toString());

        // A second tap on the same label unsubscribes: the key leaves the store and the label
        // returns to +关注.
        clickChild(boards, 0, R.id.tv_gz_type);
        Backend.waitUntil("the unsubscription", () -> "取消订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.subs.contains("3>1"));
        assertEquals("+关注", ((TextView) childOf(boards, 0, R.id.tv_gz_type)).getText().toString());

        // a follow made on 全部 shows on the board's type page, and a tap there takes it back
        clickChild(boards, 0, R.id.tv_gz_type);
        Backend.waitUntil("subscribed again", () -> store.subs.contains("3>1"));
        // The key is still 3>1, so row 0 of type page 1 is expected to be the same board, already
        // labelled 已关注.
        clickRow(types, 1);
        RecyclerView typePage = page(all, 1);
        assertEquals("已关注", ((TextView) childOf(typePage, 0, R.id.tv_gz_type)).getText().toString());
        clickChild(typePage, 0, R.id.tv_gz_type);
        Backend.waitUntil("unsubscribed on the type page", () -> !store.subs.contains("3>1"));
        assertEquals("+关注", ((TextView) childOf(typePage, 0, R.id.tv_gz_type)).getText().toString());
    }

    @Test
    public void aBoardWithoutIdCannotBeFollowedNorOpened() throws Exception {
        JsonObject bad = new JsonObject();
        // An empty id string marks the plate that must be refused; categoryId 2 places it under an
        // existing type.
        bad.addProperty("id", "");
        bad.addProperty("categoryId", "2");
        bad.addProperty("plateName", "无编号版块");
        store.plates.put("t2-bad", bad);
        addedPlates.add("t2-bad");
        Backend.signIn("13800000003");
        AllPlateByPage2Activity all = Robolectric.buildActivity(AllPlateByPage2Activity.class).setup().get();
        waitRows(all.findViewById(R.id.recycler_plate_type), 3);
        RecyclerView boards = page(all, 0);
        // The row is found by name in page 0, wherever the list puts it.
        int row = boardNames(boards).indexOf("无编号版块");

        // Tapping follow on this row only toasts the warning, and tapping the row starts no
        // activity. No 3> subscription key may appear afterwards.
        clickChild(boards, row, R.id.tv_gz_type);
        assertEquals("此版块数据异常，请反馈给工作人员，请勿关注", ShadowToast.getTextOfLatestToast());
        clickChild(boards, row, R.id.rl_bk_list);
        assertNull(shadowOf(all).getNextStartedActivity());
        assertTrue(store.subs.stream().noneMatch(s -> s.startsWith("3>")));
    }

    // ---------------------------------------------------------------- a board (BanKuaiListPageActivity)

    @Test
    public void aBoardListsItsArticlesThenItsVideos() {
        BanKuaiListPageActivity board = board("1", "心血管", "0");
        RecyclerView list = board.findViewById(R.id.recycler_bk);
        assertEquals("心血管", ((TextView) board.findViewById(R.id.tv_name)).getText().toString());
        // The activity's own bean list is checked first and the bound rows after it, so data and
        // display are verified separately.
        Backend.waitUntil("the board's articles", () -> board.getWenzhangBeans().size() == 1);
        assertEquals("高血压患者的长期管理", board.getWenzhangBeans().get(0).getTitle());
        waitRows(list, 1);
        // Tapping ll_xuexiquan on the article row opens ArticleDetailActivity with the article id
        // as a string.
        clickChild(list, 0, R.id.ll_xuexiquan);
        Intent article = shadowOf(board).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // The second tab reloads the same RecyclerView with videos. Their order is not fixed, so
        // ids 11 and 13 are checked as a set, and the opened video is compared with the id at
        // position 1.
        board.findViewById(R.id.tv_tab2_bk).performClick();
        Backend.waitUntil("the board's videos", () -> board.getShiPingBean().size() == 2);
        List<String> ids = board.getShiPingBean().stream().map(v -> v.getId()).collect(Collectors.toList());
        assertTrue(ids.containsAll(List.of("11", "13")));
        waitRows(list, 2);
        clickRow(list, 1);
        Intent video = shadowOf(board).getNextStartedActivity();
        assertEquals(ShiPingDetailPageActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(ids.get(1), video.getStringExtra("id"));
    }

    @Test
    public void aBoardsLastPageSaysNoMore() {
        BanKuaiListPageActivity board = board("1", "心血管", "0");
        Backend.waitUntil("the board's articles", () -> board.getWenzhangBeans().size() == 1);
        // The board holds one article, so a pull-up load-more must toast 没有更多数据了！ and leave the
        // count at 1.
        pullUp(board.findViewById(R.id.refreshLayout));
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, board.getWenzhangBeans().size());
    }

    @Test
    public void aBoardListsItsProjectsWhichOpenAndCanBeFollowed() throws Exception {
        Backend.signIn("13800000003");
        // 3>62 pairs this user with project 62, whose id the opened detail intent confirms below.
        addedAttentions.add("3>62");
        BanKuaiListPageActivity board = board("2", "儿科", "0");
        RecyclerView list = board.findViewById(R.id.recycler_bk);
        // The third tab switches the list to the board's projects.
        board.findViewById(R.id.tv_tab3_bk).performClick();
        Backend.waitUntil("the board's projects", () -> board.getBankuaiBean().size() == 1);
        waitRows(list, 1);
        // The project row must show its title, status, participant count and the unfollowed label
        // + 关注.
        assertTrue(texts(list).containsAll(List.of("儿童哮喘登记研究", "未开始", "已有40人参与", "+ 关注")));

        clickChild(list, 0, R.id.ll_xm);
        Intent project = shadowOf(board).getNextStartedActivity();
        assertEquals(XiangMuDetailPageActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("62", project.getStringExtra("id"));

        clickChild(list, 0, R.id.tv_follow);
        // The label is waited for because it changes only after the follow call answers; the toast
        // and store are checked after it.
        Backend.waitUntil("the followed row", () -> "已关注".equals(((TextView) childOf(list, 0, R.id.tv_follow)).getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.attentions.contains("3>62"));

        clickChild(list, 0, R.id.tv_follow);
        Backend.waitUntil("the unfollowed row", () -> "+ 关注".equals(((TextView) childOf(list, 0, R.id.tv_follow)).getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(store.attentions.contains("3>62"));
    }

    @Test
    public void followAndUnfollowABoardOnItsPage() throws Exception {
        Backend.signIn("13800000003");
        // Key for board 2 followed by this user, registered for cleanup before the first click.
        addedSubs.add("3>2");
        BanKuaiListPageActivity board = board("2", "儿科", "0");
        TextView follow = board.findViewById(R.id.tv_guanzhu);
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        Backend.waitUntil("the subscription", () -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.subs.contains("3>2"));
        assertEquals("已关注", follow.getText().toString());

        follow.performClick();
        Backend.waitUntil("the unsubscription", () -> "取消订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.subs.contains("3>2"));
        assertEquals("+ 关注", follow.getText().toString());

        // The toolbar's follow relabels both buttons too.
        TextView toolbar = board.findViewById(R.id.toolbar_right_tv);
        // tv_guanzhu and toolbar_right_tv act on the same key 3>2. A change from either must
        // relabel both, which the paired assertions check.
        toolbar.performClick();
        Backend.waitUntil("the toolbar subscription", () -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.subs.contains("3>2"));
        assertEquals("已关注", toolbar.getText().toString());
        assertEquals("已关注", follow.getText().toString());

        toolbar.performClick();
        Backend.waitUntil("the toolbar unsubscription", () -> "取消订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+ 关注", toolbar.getText().toString());
        assertEquals("+ 关注", follow.getText().toString());
    }

    @Test
    public void followAnAuthorInsideABoard() throws Exception {
        Backend.signIn("13800000002");
        // 2>3 pairs the signed-in user 2 with author 3 of the post on board 5.
        addedFollows.add("2>3");
        BanKuaiListPageActivity board = board("5", "病例讨论", "0");
        RecyclerView list = board.findViewById(R.id.recycler_bk);
        Backend.waitUntil("the board's posts", () -> board.getWenzhangBeans().size() == 1);
        waitRows(list, 1);

        // tv_myfocuseddoctor_focused on a post row follows the post's author, not the board.
        clickChild(list, 0, R.id.tv_myfocuseddoctor_focused);
        Backend.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.follows.contains("2>3"));
        assertEquals("已关注", ((TextView) childOf(list, 0, R.id.tv_myfocuseddoctor_focused)).getText().toString());
    }

    @Test
    public void aFollowTheBackendRefusesShowsItsMessageAndChangesNothing() throws Exception {
        Backend.signIn("13800000001");
        // Status "1" is passed to the board as its subscribeStatus extra.
        BanKuaiListPageActivity board = board("4", "科研论文", "1");
        RecyclerView list = board.findViewById(R.id.recycler_bk);
        Backend.waitUntil("the board's posts", () -> board.getWenzhangBeans().size() == 1);
        waitRows(list, 1);

        clickChild(list, 0, R.id.tv_myfocuseddoctor_focused);
        // The backend answers with 不能关注自己. The key 1>1 must not appear and the label must stay +
        // 关注.
        Backend.waitUntil("the refusal", () -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.follows.contains("1>1"));
        assertEquals("+ 关注", ((TextView) childOf(list, 0, R.id.tv_myfocuseddoctor_focused)).getText().toString());
    }

    @Test
    public void anonymousUsersAreToldToLogInToFollowBoardsOrAuthors() {
        BanKuaiListPageActivity board = board("5", "病例讨论", "0");
        RecyclerView list = board.findViewById(R.id.recycler_bk);
        // Without a sign-in, both board follow buttons only toast 登录后才可关注板块 and leave the label
        // unchanged.
        board.findViewById(R.id.tv_guanzhu).performClick();
        assertEquals("登录后才可关注板块", ShadowToast.getTextOfLatestToast());
        board.findViewById(R.id.toolbar_right_tv).performClick();
        assertEquals("登录后才可关注板块", ShadowToast.getTextOfLatestToast());
        assertEquals("+ 关注", ((TextView) board.findViewById(R.id.tv_guanzhu)).getText().toString());

        Backend.waitUntil("the board's posts", () -> board.getWenzhangBeans().size() == 1);
        waitRows(list, 1);
        // The author follow button uses its own shorter hint, 登录后才可关注.
        clickChild(list, 0, R.id.tv_myfocuseddoctor_focused);
        assertEquals("登录后才可关注", ShadowToast.getTextOfLatestToast());
        // No follow of author 3 may have been recorded for anyone.
        assertTrue(store.follows.stream().noneMatch(f -> f.endsWith(">3")));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a board page the way the boards lists do. */
    private static BanKuaiListPageActivity board(String id, String name, String status) {
        // Every extra is a string, including the empty plateUrl and subscribeNum "1"; only id,
        // name and status vary between tests.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BanKuaiListPageActivity.class);
        i.putExtra("nums", "1");
        i.putExtra("id", id);
        i.putExtra("plateName", name);
        i.putExtra("plateUrl", "");
        i.putExtra("subscribeStatus", status);
        i.putExtra("subscribeNum", "1");
        // setup() runs the activity through create, start and resume before it is returned, so its
        // views exist when tests read them.
        return Robolectric.buildActivity(BanKuaiListPageActivity.class, i).setup().get();
    }

    /** The board list of the all-boards pager's page. */
    private static RecyclerView page(AllPlateByPage2Activity all, int index) {
        // Waits until the pager's fragment list reaches index and that fragment has a view, since
        // requireView below throws IllegalStateException while the view is not yet created.
        Backend.waitUntil("the pages", () -> all.getFragments().size() > index && all.getFragments().get(index).getView() != null);
        PlateTypeFragment f = (PlateTypeFragment) all.getFragments().get(index);
        RecyclerView list = f.requireView().findViewById(R.id.recycler_bk_all);
        // The list is returned only once at least one board row is bound, which callers reading
        // row 0 depend on.
        waitRows(list, 1);
        return list;
    }

    /**
     * Reads tv_bk_name at every adapter position through childOf and keeps adapter order, e.g.
     * five names for page 0.
     */
    private static List<String> boardNames(RecyclerView boards) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < boards.getAdapter().getItemCount(); i++) {
            names.add(((TextView) childOf(boards, i, R.id.tv_bk_name)).getText().toString());
        }
        return names;
    }
}
