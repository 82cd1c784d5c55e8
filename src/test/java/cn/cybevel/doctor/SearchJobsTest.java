/*
 * Robolectric tests that drive the search page against the test backend. Each test opens the page
 * through open(), which waits until the hot-search list has data. It then types a term through
 * search() and finds a result fragment with tab(). Backend.waitUntil polls each fragment's adapter
 * list until the expected hits arrive. The tests then check record ids (read by reflection), the
 * comma-joined history in SPUtil, toasts, and the next started Intent. The page and controller
 * fields are shared between open() and the @After teardown. Tests that add entries to the shared
 * store do so while holding the store's monitor, and remove them again in a finally block.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchArticlePageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchKeChengPageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchKnowledgePageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchVideoPageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchYonghuPageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchZonghePageFragment;
import cn.cybevel.doctor.Activity.SearchMode.Fragment.SearchhuiYiPageFragment;
import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingDetailPageActivity;
import cn.cybevel.doctor.Utils.SPUtil;

/** A9: searching by keyword and each result tab, hot searches, history, live room by number. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Set by open(); tests that never open the page leave both fields null.
     */
    private SearchPageActivity page;
    /**
     * Kept so closeSearch can drive the lifecycle down; a null value means there is nothing to
     * close.
     */
    private ActivityController<SearchPageActivity> controller;

    @Before
    public void openSearch() {
        // Runs before every test. The tests later call Backend.start() again only to reach its
        // store.
        Backend.start();
    }

    /** Closes the page, so that no frame of it runs after this test's application is gone. */
    @After
    public void closeSearch() {
        if (controller != null) {
            // Follows the lifecycle in reverse from the resumed state that setup() leaves the page
            // in.
            controller.pause().stop().destroy();
        }
    }

    private SearchPageActivity open() {
        // Robolectric's setup() takes the activity through create, start, resume and visible
        // before returning.
        controller = Robolectric.buildActivity(SearchPageActivity.class).setup();
        page = controller.get();
        // Every test starts only after the hot-search answer has been applied, so any test that
        // reads recycler_rmss sees backend data rather than an empty list.
        Backend.waitUntil("hot searches", () -> list(page.findViewById(R.id.recycler_rmss)).size() > 0);
        return page;
    }

    private void search(String text) {
        // Takes the field straight from the page, so each call reuses the one search box.
        EditText et = page.findViewById(R.id.et_search);
        et.setText(text);
        // Fires the same editor action as the keyboard's search key. Whitespace is passed through
        // unchanged, so the page's own blank check decides what happens to it.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(Class<F> type) {
        // The result fragments are attached by the pager, not at once, so this polls the fragment
        // manager until one of the requested type is present.
        Backend.waitUntil(type.getSimpleName(), () -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // After the wait the stream has a match, so get() succeeds; if several instances are
        // attached, the first one is taken.
        return (F) page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static List<?> list(View recycler) {
        // Assumes every list uses a BaseQuickAdapter, and any other adapter throws
        // ClassCastException. The tests treat getData()'s size as the number of hits shown.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) recycler).getAdapter()).getData();
    }

    private static RecyclerView results(Fragment f) {
        // All the single-type tabs use the same recycler_xk id. requireView() throws if the
        // fragment's view has not been created yet.
        return f.requireView().findViewById(R.id.recycler_xk);
    }

    /** The row at this position, laid out as the list shows it. */
    private static View row(RecyclerView rv, int position) {
        // The list is not laid out on its own under Robolectric, so it is measured and laid out at
        // a fixed 1080 by 4000 size to bind its rows. A position outside that area has no holder,
        // and .itemView would then throw NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String id(Object record) {
        try {
            // Every result record class is expected to have getId(). String.valueOf lets numeric
            // and text ids both compare as strings, so an id of 2 becomes "2".
            return String.valueOf(record.getClass().getMethod("getId").invoke(record));
        } catch (ReflectiveOperationException e) {
            // A record without getId() becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private Intent next() {
        // Consumes the recorded Intent, so a second call returns the one after it, or null when
        // nothing more was started.
        return shadowOf(page).getNextStartedActivity();
    }

    // --- A9-1 search everything by keyword: history saved, results panel shown, every tab filled

    @Test
    public void keywordSearchFillsEveryResultTabAndIsRemembered() {
        open();
        search("儿");
        // With no earlier history, the stored history is exactly the single term.
        assertEquals("儿", SPUtil.getSearch(page));
        // ll_search_layout2 holds the results and ll_search_layout1 the start screen; a search
        // swaps which one is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_search_layout2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_search_layout1).getVisibility());
        // the combined tab hides the result bar, and with it the 最新/热门 switch
        assertFalse(page.findViewById(R.id.tv_news).isShown());
        // A single search fills all five typed tabs, so this waits for all of them together before
        // checking any ids.
        Backend.waitUntil("all tabs", () -> list(results(tab(SearchYonghuPageFragment.class))).size() == 1
                && list(results(tab(SearchhuiYiPageFragment.class))).size() == 1
                && list(results(tab(SearchArticlePageFragment.class))).size() == 1
                && list(results(tab(SearchVideoPageFragment.class))).size() == 1
                && list(results(tab(SearchKnowledgePageFragment.class))).size() == 1);
        // The expected ids are records from the backend's seed data that match this term.
        assertEquals("2", id(list(results(tab(SearchYonghuPageFragment.class))).get(0)));
        assertEquals("32", id(list(results(tab(SearchhuiYiPageFragment.class))).get(0)));
        assertEquals("2", id(list(results(tab(SearchArticlePageFragment.class))).get(0)));
        assertEquals("12", id(list(results(tab(SearchVideoPageFragment.class))).get(0)));
        assertEquals("73", id(list(results(tab(SearchKnowledgePageFragment.class))).get(0)));
    }

    @Test
    public void blankSearchAsksForTextAndSavesNothing() {
        open();
        search("   ");
        // A term made only of spaces is rejected, which shows the page trims before it checks.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so the history reads back as an empty string.
        assertEquals("", SPUtil.getSearch(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_search_layout1).getVisibility());
    }

    @Test
    public void searchesAppendToHistoryCommaJoined() {
        // The history is seeded before the page opens, so the page finds it when it reads storage.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "search", "高血压");
        open();
        search("康复");
        // The new term goes after the stored one with a comma: "高血压" plus "康复" gives "高血压,康复".
        assertEquals("高血压,康复", SPUtil.getSearch(page));
    }

    // --- A9-2 hot searches from the backend, tap one to run it

    @Test
    public void hotSearchesComeFromTheBackendAndRunWhenTapped() {
        open();
        List<?> hot = list(page.findViewById(R.id.recycler_rmss));
        // The hot list holds plain strings. The list's text is the failure message, so a miss
        // shows what did arrive.
        assertTrue(hot.toString(), hot.contains("心电图"));
        int at = hot.indexOf("心电图");
        // A click on the laid-out row runs the hot term just like typing it.
        row(page.findViewById(R.id.recycler_rmss), at).performClick();
        assertEquals("心电图", ((EditText) page.findViewById(R.id.et_search)).getText().toString());
        assertEquals("心电图", SPUtil.getSearch(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_search_layout2).getVisibility());
        // The course tab fills even though the combined tab is the one shown.
        Backend.waitUntil("course hit", () -> list(results(tab(SearchKeChengPageFragment.class))).size() == 1);
        assertEquals("33", id(list(results(tab(SearchKeChengPageFragment.class))).get(0)));
    }

    // --- A9-3 history: shown from SP, tap re-runs without saving again, clear empties it

    @Test
    public void historyReRunsATermWithoutSavingItAgain() {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "search", "高血压,儿童");
        open();
        RecyclerView history = page.findViewById(R.id.recycler_lsss);
        // The stored comma-joined value is split into rows in the order it was stored.
        assertEquals(List.of("高血压", "儿童"), new ArrayList<>(list(history)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_lisc).getVisibility());
        row(history, 0).performClick();
        // Running a term from history leaves the stored value unchanged, so the same term is not
        // appended a second time.
        assertEquals("高血压,儿童", SPUtil.getSearch(page));
        Backend.waitUntil("article hit", () -> list(results(tab(SearchArticlePageFragment.class))).size() == 1);
        assertEquals("1", id(list(results(tab(SearchArticlePageFragment.class))).get(0)));
    }

    @Test
    public void clearingHistoryEmptiesListAndStore() {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "search", "高血压,儿童");
        open();
        // This button empties both the on-screen list and the stored value.
        page.findViewById(R.id.rl_lsss_qc).performClick();
        assertEquals(0, list(page.findViewById(R.id.recycler_lsss)).size());
        assertEquals("", SPUtil.getSearch(page));
    }

    @Test
    public void noHistoryHidesTheHistorySection() {
        open();
        assertEquals(View.GONE, page.findViewById(R.id.rl_lisc).getVisibility());
        // isShown() is false whenever this view or any of its ancestors is not visible.
        assertFalse(page.findViewById(R.id.rl_lsss_qc).isShown());
    }

    // --- A9-4 live room by its 6-digit number

    @Test
    public void typingARoomNumberOpensThatMeeting() {
        open();
        ((EditText) page.findViewById(R.id.et_search)).setText("100001");
        // peek does not consume the Intent, which leaves it for next() on the following line.
        Backend.waitUntil("meeting opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent i = next();
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("31", i.getStringExtra("id"));
    }

    @Test
    public void searchingACourseRoomNumberOpensThatCourse() {
        open();
        // A room number that belongs to a course also opens its detail when entered through the
        // search key.
        search("200001");
        Backend.waitUntil("course opened", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("33", next().getStringExtra("id"));
    }

    @Test
    public void unknownRoomNumberSaysSo() {
        open();
        ((EditText) page.findViewById(R.id.et_search)).setText("999999");
        Backend.waitUntil("toast", () -> "暂无该房间号信息，请重新查询".equals(ShadowToast.getTextOfLatestToast()));
        // A number with no room only shows the toast and starts no activity.
        assertNull(next());
    }

    @Test
    public void otherNumbersAreAnOrdinarySearch() {
        open();
        // A four-digit number is searched as ordinary text rather than looked up as a room number.
        search("2024");
        Backend.waitUntil("meeting hits", () -> list(results(tab(SearchhuiYiPageFragment.class))).size() == 1);
        assertNull(next());
    }

    // --- A9-5 combined results, "more" switches to the type's tab, an item opens its detail

    @Test
    public void combinedResultsShowEachTypeAndMoreSwitchesTab() {
        open();
        search("心");
        SearchZonghePageFragment all = tab(SearchZonghePageFragment.class);
        // The combined tab has its own per-type lists; this waits until both the video and user
        // sections hold two hits.
        Backend.waitUntil("combined", () -> list(all.requireView().findViewById(R.id.recycler_sp)).size() == 2
                && list(all.requireView().findViewById(R.id.recycler_yh)).size() == 2);
        View v = all.requireView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_sp).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_yh).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_nodata_zh).getVisibility());
        // The user section's header carries the hit count in brackets.
        Backend.waitUntil("user count", () -> ((TextView) v.findViewById(R.id.tv_yh_num)).getText().toString().equals("用户 (2)"));

        v.findViewById(R.id.rl_more_sp).performClick();
        // The video section's "more" moves the result pager to index 5, which this test relies on
        // being the video tab.
        Backend.waitUntil("video tab", () -> ((ViewPager) page.findViewById(R.id.vp_xx_searh)).getCurrentItem() == 5);

        // The click goes to the rl_bk_list view inside row 1, not to the row itself, and the
        // started Intent carries that row's record id.
        row(v.findViewById(R.id.recycler_yh), 1).findViewById(R.id.rl_bk_list).performClick();
        Intent i = next();
        assertEquals(OtherPersonalCenterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id(list(v.findViewById(R.id.recycler_yh)).get(1)), i.getStringExtra("id"));
    }

    @Test
    public void combinedResultsWithNoHitsSayNothingFound() {
        open();
        search("无此内容xyz");
        SearchZonghePageFragment all = tab(SearchZonghePageFragment.class);
        // Stripping non-digits turns a header such as "用户 (0)" into "0". This is the signal that
        // the empty answer has been applied.
        Backend.waitUntil("answers", () -> "0".equals(getText(all, R.id.tv_yh_num).replaceAll("\\D", "")));
        assertEquals(View.VISIBLE, all.requireView().findViewById(R.id.tv_nodata_zh).getVisibility());
        assertEquals(View.GONE, all.requireView().findViewById(R.id.rl_wz).getVisibility());
    }

    /**
     * Reads a TextView's text from a fragment's view; requireView() throws if that view is gone.
     */
    private static String getText(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    // --- A9-6..9 each tab: its hits, and a tap opens the detail

    @Test
    public void articleTabOpensTheArticle() {
        open();
        search("高血压");
        RecyclerView rv = results(tab(SearchArticlePageFragment.class));
        // rv is taken before the wait, because the tab keeps the same RecyclerView while its data
        // changes.
        Backend.waitUntil("article", () -> list(rv).size() == 1);
        row(rv, 0).performClick();
        Intent i = next();
        assertEquals(ArticleDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
    }

    @Test
    public void videoTabOpensTheVideo() {
        open();
        search("心衰");
        RecyclerView rv = results(tab(SearchVideoPageFragment.class));
        Backend.waitUntil("video", () -> list(rv).size() == 1);
        row(rv, 0).performClick();
        Intent i = next();
        assertEquals(ShiPingDetailPageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("13", i.getStringExtra("id"));
    }

    @Test
    public void knowledgeTabOpensTheEntry() {
        open();
        search("阿司匹林");
        RecyclerView rv = results(tab(SearchKnowledgePageFragment.class));
        Backend.waitUntil("knowledge", () -> list(rv).size() == 1);
        // a knowledge entry shows its title without the author and counts bar
        assertTrue(row(rv, 0).findViewById(R.id.tv_title).isShown());
        assertFalse(row(rv, 0).findViewById(R.id.tv_see_nums).isShown());
        row(rv, 0).performClick();
        Intent i = next();
        assertEquals(YaoPingDetailPageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("71", i.getStringExtra("id"));
    }

    @Test
    public void knowledgeTabLoadsItsSecondPage() {
        // Records each inserted id as it is added, so the finally block removes exactly those
        // entries even if the insert loop stops partway.
        List<String> added = new ArrayList<>();
        try {
            // Store changes are made while holding the store's monitor, the same lock that every
            // cleanup in these tests takes.
            synchronized (Backend.start().store()) {
                // Twelve matching entries against the ten-row first page asserted below leave
                // exactly two for the second page.
                for (int n = 0; n < 12; n++) {
                    JsonObject k = new JsonObject();
                    String id = "t5k" + n;
                    k.addProperty("id", id);
                    k.addProperty("pageCode", "BLK");
                    k.addProperty("title", "分页检索条目" + n);
                    k.addProperty("content", "");
                    Backend.start().store().knowledge.put(id, k);
                    added.add(id);
                }
            }
            open();
            search("分页检索条目");
            SearchKnowledgePageFragment f = tab(SearchKnowledgePageFragment.class);
            Backend.waitUntil("page 1", () -> list(results(f)).size() == 10);
            ((SmartRefreshLayout) f.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
            Backend.waitUntil("page 2", () -> list(results(f)).size() == 12);
        } finally {
            synchronized (Backend.start().store()) {
                // Removes every added id from the knowledge map, including when the test failed
                // partway through.
                added.forEach(Backend.start().store().knowledge::remove);
            }
        }
    }

    @Test
    public void meetingTabOpensTheMeeting() {
        open();
        search("研讨会");
        RecyclerView rv = results(tab(SearchhuiYiPageFragment.class));
        Backend.waitUntil("meeting", () -> list(rv).size() == 1);
        row(rv, 0).performClick();
        Intent i = next();
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("32", i.getStringExtra("id"));
    }

    @Test
    public void meetingTabShowsASecondSearchRightAfterTheFirst() {
        open();
        search("研讨会");
        RecyclerView rv = results(tab(SearchhuiYiPageFragment.class));
        Backend.waitUntil("meeting", () -> list(rv).size() == 1);
        // A second search right after the first must replace the meeting list, not be skipped or
        // appended; the wait checks both the count and the new record's id.
        search("2024");
        Backend.waitUntil("the second search's meeting", () -> list(rv).size() == 1 && "31".equals(id(list(rv).get(0))));
    }

    @Test
    public void aKnowledgeHitWithoutTextShowsNoneOfTheLastHitsText() {
        // Unlike the seeded entries, this one has no content property at all.
        JsonObject k = new JsonObject();
        k.addProperty("id", "t31k");
        k.addProperty("pageCode", "BLK");
        k.addProperty("title", "无正文条目");
        try {
            synchronized (Backend.start().store()) {
                Backend.start().store().knowledge.put("t31k", k);
            }
            open();
            search("阿司匹林");
            RecyclerView rv = results(tab(SearchKnowledgePageFragment.class));
            Backend.waitUntil("knowledge", () -> list(rv).size() == 1);
            // Records the first hit's text so the later check can show it is not carried over to a
            // row whose entry has no text.
            assertEquals("用于抗血小板聚集。", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
            // the tab takes a new search a second after its last one
            long at = System.currentTimeMillis();
            // 1100 ms of wall-clock time leaves a 100 ms margin over the one-second gap the tab
            // needs between searches.
            Backend.waitUntil("a second on", () -> System.currentTimeMillis() - at > 1100);
            search("无正文条目");
            Backend.waitUntil("the entry without text", () -> list(rv).size() == 1 && "t31k".equals(id(list(rv).get(0))));
            assertEquals("无正文条目", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());
            // The row for the entry without text must show an empty content view, not the text
            // bound earlier for the previous hit.
            assertEquals("", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
        } finally {
            synchronized (Backend.start().store()) {
                Backend.start().store().knowledge.remove("t31k");
                // The term searched here is also removed from the store's searches map, so other
                // tests do not see it.
                Backend.start().store().searches.remove("无正文条目");
            }
        }
    }

    @Test
    public void courseTabOpensTheCourse() {
        open();
        search("骨科");
        RecyclerView rv = results(tab(SearchKeChengPageFragment.class));
        Backend.waitUntil("course", () -> list(rv).size() == 1);
        row(rv, 0).performClick();
        Intent i = next();
        assertEquals(HuiYiDetailPageNewsPageActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("34", i.getStringExtra("id"));
    }

    @Test
    public void userTabFollowsAUser() throws Exception {
        // Signs in as one of the seeded users, so the follow action reaches the backend instead of
        // the login page.
        Backend.signIn("13800000003");
        java.util.Set<String> follows = Backend.start().store().follows;
        // The test works from either starting state: the click toggles the follow, and the
        // expected toast depends on whether it was already there.
        boolean before = follows.contains("3>2");
        open();
        search("王芳");
        RecyclerView rv = results(tab(SearchYonghuPageFragment.class));
        Backend.waitUntil("user", () -> list(rv).size() == 1);
        row(rv, 0).findViewById(R.id.tv_gz_type).performClick();
        String said = before ? "取消关注成功" : "关注成功";
        Backend.waitUntil("followed", () -> said.equals(ShadowToast.getTextOfLatestToast()));
        // The click flipped the stored follow for this pair.
        assertTrue(follows.contains("3>2") != before);
        if (!before) {
            synchronized (Backend.start().store()) {
                follows.remove("3>2");
            }
        }
    }

    @Test
    public void followingFromSearchWhenLoggedOutGoesToLogin() {
        // There is no signIn here, so the page runs logged out. The follow count taken now must be
        // unchanged after the click.
        int follows = Backend.start().store().follows.size();
        open();
        search("王芳");
        RecyclerView rv = results(tab(SearchYonghuPageFragment.class));
        Backend.waitUntil("user", () -> list(rv).size() == 1);
        row(rv, 0).findViewById(R.id.tv_gz_type).performClick();
        Intent i = next();
        assertEquals(LoginPageActivity.class.getName(), i.getComponent().getClassName());
        // The redirect to login records no follow in the store.
        assertEquals(follows, Backend.start().store().follows.size());
    }
}
