/*
 * Drives MainActivity's home tab under Robolectric against the Backend store. It checks the
 * recommend, following and boards feeds, the banner, the follow and unfollow flows and the title
 * bar. Each test signs in or stays anonymous, then calls home() to build a fresh MainActivity and
 * find the wanted feed fragment inside XueShuQuanFragment. It waits through Backend.waitUntil for
 * rows or toasts, clicks views reached through childOf and clickChild, and reads the next started
 * Intent from the activity's shadow. Every change a test makes to store.articles, follows or subs
 * is recorded in a tracking list so tearDown can undo it.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.HomeModel.Attention.AllAttentionPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.Attention.Fragment.XSQAttentionPageFragment1;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.AllPlateByPage2Activity;
import cn.cybevel.doctor.Activity.HomeModel.BanKuanModel.BanKuaiListPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.Recommend.Fragment.XSQRecommendPageFragment;
import cn.cybevel.doctor.Activity.HomeModel.Section.Fragment.XSQSectionPageFragment;
import cn.cybevel.doctor.Activity.HomeModel.XueShuQuanFragment;
import cn.cybevel.doctor.Activity.LiveModel.LiveHomePageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity;
import cn.cybevel.doctor.Utils.SPUtil;

/** A3: the home tab 学术圈 in MainActivity — recommend (+ banner), following, boards feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    /**
     * Wraps every test in the rule that Backend.settles() returns.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Taken from Backend.start() before each test; tests read and change its collections directly,
     * so each change must be undone in tearDown.
     */
    private Store store;
    /**
     * Keys of articles a test put into store.articles; tearDown removes each one by key.
     */
    private final List<String> addedArticles = new ArrayList<>();
    /**
     * Follow entries of the form "a>b" (user a follows user b) that a test expects to create. They
     * are recorded before the click, so tearDown removes them even if a later assertion fails.
     */
    private final List<String> addedFollows = new ArrayList<>();
    /**
     * Seeded follow entries a test is about to delete; tearDown adds them back.
     */
    private final List<String> removedFollows = new ArrayList<>();
    /**
     * Subscription entries of the form "user>board" that a test creates; tearDown removes them.
     */
    private final List<String> addedSubs = new ArrayList<>();
    /**
     * Reassigned by every home() call, so getNextStartedActivity always reads the most recently
     * built activity.
     */
    private AppCompatActivity main;

    @Before
    public void setUp() {
        store = Backend.start().store();
        // Clears sticky EventBus events so one posted during an earlier test cannot reach the new
        // activity's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Puts the stand-in back as the seed had it, for the other tests in this JVM. */
    @After
    public void tearDown() {
        addedArticles.forEach(store.articles::remove);
        store.follows.removeAll(addedFollows);
        // Removals run before re-additions, so an entry listed both as added and as removed ends
        // up present.
        store.follows.addAll(removedFollows);
        store.subs.removeAll(addedSubs);
    }

    // ---------------------------------------------------------------- recommend (推荐)

    @Test
    public void recommendFeedListsArticlesAndItsBannerOpensTheLinkedArticle() throws Exception {
        // Signs in as the user that follow entries call "1".
        Backend.signIn("13800000001");
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_tj);
        // Row 0 is the banner header and the rest are articles, capped at a page of 10; with 6
        // seeded articles this waits for 7 rows.
        waitRows(feed, 1 + Math.min(10, store.articles.size()));
        // Fails through rowOf's AssertionError if this title is not among the loaded beans.
        rowOf(tab, "高血压患者的长期管理");
        assertTrue(texts(feed).stream().anyMatch(t -> t.contains("高血压患者的长期管理")));

        // The banner sits inside the header row at adapter position 0.
        Banner<?, ?> banner = (Banner<?, ?>) childOf(feed, 0, R.id.banner);
        Backend.waitUntil("the banner", () -> banner.getRealCount() == 2);
        // Each banner page opens what its link names (the first page an article, the second a video).
        List<String> opened = new ArrayList<>();
        // Adapter positions 1 and 2 are clicked as the first and second real pages, matching the
        // order in the expected list.
        for (int page = 1; page <= 2; page++) {
            // Passing false switches the page at once, with no scroll animation to wait for.
            banner.getViewPager2().setCurrentItem(page, false);
            // Lays the feed out again so the newly selected page has a bound view holder.
            layout(feed);
            // ViewPager2's first child is its internal RecyclerView, which holds the page views.
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            pages.findViewHolderForAdapterPosition(page).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The regex keeps only the text after the last dot, so
            // ".Activity.HomeModel.ArticleDetailActivity" becomes "ArticleDetailActivity"; the id
            // extra is appended after a space.
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("id"));
        }
        assertEquals(List.of("ArticleDetailActivity 1", "ShiPingDetailPageActivity 11"), opened);
    }

    @Test
    public void anonymousRecommendFeedKeepsToTheBoardsPickedAtFirstRun() {
        // No sign-in here: "4," stands for the board ids saved at first run, which limits what the
        // anonymous feed shows.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "bkidall", "4,");
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        // Two rows means the banner header plus one article.
        waitRows(tab.requireView().findViewById(R.id.recycler_tj), 2);
        // Waits until only one bean remains, the article from board 4.
        Backend.waitUntil("the board's article only", () -> tab.getRecommendBeans().size() == 1);
        assertEquals("如何撰写一篇临床研究论文", tab.getRecommendBeans().get(0).getTitle());
    }

    @Test
    public void recommendFeedLoadsTheNextPageThenSaysNoMore() {
        // Adds 8 articles by author 2 in board 2 so the total goes past one page of 10 and a
        // second page is needed. Since i + 1 runs from 1 to 8, the day stays a single digit.
        for (int i = 0; i < 8; i++) {
            String id = "t2-" + i;
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("authorId", "2");
            a.addProperty("plateId", "2");
            a.addProperty("type", "0");
            a.addProperty("title", "分页文章" + i);
            a.addProperty("content", "<p>内容</p>");
            a.addProperty("createTime", "2020-01-0" + (i + 1) + " 00:00:00");
            store.articles.put(id, a);
            addedArticles.add(id);
        }
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_tj);
        SmartRefreshLayout refresh = tab.requireView().findViewById(R.id.refreshLayout);
        // The first page holds the header plus 10 articles.
        waitRows(feed, 1 + 10);

        // The upward drag triggers load-more, which should bring in every remaining article.
        pullUp(refresh);
        waitRows(feed, 1 + store.articles.size());

        // A second drag finds nothing left: the feed shows the no-more toast and the row count
        // stays the same.
        pullUp(refresh);
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + store.articles.size(), feed.getAdapter().getItemCount());
    }

    @Test
    public void followAnAuthorFromARecommendCardThenUnfollowAfterConfirming() throws Exception {
        Backend.signIn("13800000001");
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_tj);
        waitRows(feed, 1 + Math.min(10, store.articles.size()));
        // rowOf gives the index in the beans; the adapter position is one higher because of the
        // banner row.
        int row = rowOf(tab, "儿童哮喘的规范化治疗");
        // Recorded before the click so tearDown undoes the follow even if a later check fails.
        addedFollows.add("1>2");

        clickChild(feed, 1 + row, R.id.tv_isfollow);
        Backend.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.follows.contains("1>2"));
        // Lays the feed out again so the rebound row shows the followed state.
        layout(feed);
        assertEquals("已关注", ((TextView) childOf(feed, 1 + row, R.id.tv_isfollow)).getText().toString());

        // Clicking an already followed author opens a confirmation popup instead of unfollowing at
        // once; tv_queding confirms.
        clickChild(feed, 1 + row, R.id.tv_isfollow);
        assertTrue(tab.getPopupWindow().isShowing());
        tab.getPopupWindow().getContentView().findViewById(R.id.tv_queding).performClick();
        Backend.waitUntil("the unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.follows.contains("1>2"));
        assertFalse(tab.getPopupWindow().isShowing());
    }

    @Test
    public void followingRulesOnARecommendCard() throws Exception {
        // Not logged in: the follow button leads to the login page.
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_tj);
        waitRows(feed, 1 + Math.min(10, store.articles.size()));
        clickChild(feed, 1 + rowOf(tab, "如何撰写一篇临床研究论文"), R.id.tv_isfollow);
        // Anonymous users are sent to the login page instead of following.
        assertEquals(LoginPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logged in as 2, who follows 1: one's own card has no follow button.
        Backend.signIn("13800000002");
        // Builds a second MainActivity; main now points at it, and the earlier tab is no longer
        // used.
        tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed2 = tab.requireView().findViewById(R.id.recycler_tj);
        waitRows(feed2, 1 + Math.min(10, store.articles.size()));
        // This article is by user 2, the signed-in user, so its follow button is hidden.
        assertEquals(View.INVISIBLE, childOf(feed2, 1 + rowOf(tab, "儿童哮喘的规范化治疗"), R.id.tv_isfollow).getVisibility());

        // A followed author's card asks first; cancelling keeps the follow.
        int followed = rowOf(tab, "如何撰写一篇临床研究论文");
        assertEquals("已关注", ((TextView) childOf(feed2, 1 + followed, R.id.tv_isfollow)).getText().toString());
        clickChild(feed2, 1 + followed, R.id.tv_isfollow);
        assertTrue(tab.getPopupWindow().isShowing());
        // rl_quxiao cancels. The looper is then idled so the dismissal runs before the popup is
        // checked, and the follow entry stays in the store.
        tab.getPopupWindow().getContentView().findViewById(R.id.rl_quxiao).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(tab.getPopupWindow().isShowing());
        assertTrue(store.follows.contains("2>1"));
    }

    @Test
    public void aRecommendCardOpensItsArticleItsAuthorAndItsImages() throws Exception {
        // Stays anonymous: opening an article, an author or an image does not require sign-in.
        XSQRecommendPageFragment tab = home(XSQRecommendPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_tj);
        waitRows(feed, 1 + Math.min(10, store.articles.size()));
        int row = rowOf(tab, "高血压患者的长期管理");

        // Clicking the card body opens the article with id 1.
        clickChild(feed, 1 + row, R.id.ll_xuexiquan);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // Clicking the avatar opens the author's profile (id 1).
        clickChild(feed, 1 + row, R.id.img_photo);
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherPersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("id"));

        // Clicking the first image opens the photo viewer at position "0" with the image URL list.
        clickChild(feed, 1 + row, R.id.iv1);
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewListPageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("0", photos.getStringExtra("pos"));
        assertTrue(photos.getStringArrayListExtra("imageurs").get(0).endsWith("/files/seed/a1.png"));
    }

    // ---------------------------------------------------------------- following (关注)

    @Test
    public void followingFeedShowsFollowedAuthorsPostsAndTheirStrip() throws Exception {
        // User 2 follows user 1 in the seed, so the following feed has posts.
        Backend.signIn("13800000002");
        XSQAttentionPageFragment1 tab = home(XSQAttentionPageFragment1.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_gz);
        RecyclerView strip = tab.requireView().findViewById(R.id.recycler_attention);
        // Expects two posts, and every one of them by author 1.
        Backend.waitUntil("the followed authors' posts", () -> tab.getAttentionBeans().size() == 2);
        assertTrue(tab.getAttentionBeans().stream().allMatch(a -> "1".equals(a.getAuthorId())));
        // Signed in and following someone hides both the login prompt and the suggestion card.
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.nologin_layout).getVisibility());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.cv_xsq_gz).getVisibility());
        waitRows(strip, 1);
        assertTrue(texts(strip).contains("李明"));

        tab.requireView().findViewById(R.id.tv_all_guanzhu).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(AllAttentionPageActivity.class.getName(), all.getComponent().getClassName());
        // The "all following" link passes id "0".
        assertEquals("0", all.getStringExtra("id"));

        // Unfollowing from a card of this feed.
        removedFollows.add("2>1");
        // On this feed, unfollowing takes effect without a confirmation popup.
        clickChild(feed, 0, R.id.tv_attention);
        Backend.waitUntil("the unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.follows.contains("2>1"));
    }

    @Test
    public void followingFeedAsksAnonymousUsersToLogIn() {
        XSQAttentionPageFragment1 tab = home(XSQAttentionPageFragment1.class);
        // Anonymous users get the login prompt instead of a feed; its button opens the login page.
        Backend.waitUntil("the login prompt", () -> tab.requireView().findViewById(R.id.nologin_layout).getVisibility() == View.VISIBLE);
        tab.requireView().findViewById(R.id.btn_login_rigister).performClick();
        assertEquals(LoginPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingNobodyShowsRecommendedAuthorsToFollow() throws Exception {
        // User 1 follows nobody in the seed, so the suggested-authors card appears.
        Backend.signIn("13800000001");
        XSQAttentionPageFragment1 tab = home(XSQAttentionPageFragment1.class);
        RecyclerView authors = tab.requireView().findViewById(R.id.rl_xsq_gz);
        Backend.waitUntil("the suggestion card", () -> tab.requireView().findViewById(R.id.cv_xsq_gz).getVisibility() == View.VISIBLE);
        waitRows(authors, 2);
        assertTrue(texts(authors).containsAll(List.of("王芳", "张伟")));
        // Whichever author is listed first is the one followed, so its id is recorded before the
        // click.
        String id = tab.getUserFocusBean().get(0).getId();
        addedFollows.add("1>" + id);

        clickChild(authors, 0, R.id.tv_gz_type);
        // Waits for both the toast and the row's label to show the follow.
        Backend.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast())
                && "已关注".equals(((TextView) childOf(authors, 0, R.id.tv_gz_type)).getText().toString()));
        assertTrue(store.follows.contains("1>" + id));
        // The header strip of followed users is reloaded with the new author.
        RecyclerView strip = tab.requireView().findViewById(R.id.recycler_attention);
        // The strip of followed users reloads and now has at least one row.
        waitRows(strip, 1);

        // 换一批 asks for the suggestions again: the one just followed is no longer offered.
        tab.requireView().findViewById(R.id.ll_refresh).performClick();
        // Waits until no suggestion has the id just followed.
        Backend.waitUntil("new suggestions", () -> tab.getUserFocusBean().stream().noneMatch(u -> id.equals(u.getId())));
    }

    // ---------------------------------------------------------------- boards (版块)

    @Test
    public void boardsFeedShowsPostsOfFollowedBoardsAndTheirChips() throws Exception {
        // User 1 follows the boards 心血管 and 科研论文, and the feed shows the posts of both.
        Backend.signIn("13800000001");
        XSQSectionPageFragment tab = home(XSQSectionPageFragment.class);
        RecyclerView chips = tab.requireView().findViewById(R.id.recycler_attention_bk);
        Backend.waitUntil("the followed boards' posts", () -> tab.getPlateDataList().size() == 2);
        assertTrue(tab.getPlateDataList().stream().allMatch(a -> List.of("高血压患者的长期管理", "如何撰写一篇临床研究论文").contains(a.getTitle())));
        // Chip 0 is the fixed "全部版块" entry, followed by one chip per followed board.
        waitRows(chips, 3);
        assertEquals(List.of("全部版块", "心血管", "科研论文"),
                tab.getSectionHeadBeans().stream().map(p -> p.getPlateName()).collect(java.util.stream.Collectors.toList()));
        // After loading, the feed stores the flag "1" under isFowllowBanKuai.
        assertEquals("1", SPUtil.getString(RuntimeEnvironment.getApplication(), "isFowllowBanKuai"));

        // A board chip opens that board's list with its id and name.
        clickRow(chips, 1);
        Intent board = shadowOf(main).getNextStartedActivity();
        assertEquals(BanKuaiListPageActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("1", board.getStringExtra("id"));
        assertEquals("心血管", board.getStringExtra("plateName"));

        // Chip 0 opens the page of all boards.
        clickRow(chips, 0);
        assertEquals(AllPlateByPage2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followARecommendedBoardFromTheBoardsFeed() throws Exception {
        Backend.signIn("13800000001");
        XSQSectionPageFragment tab = home(XSQSectionPageFragment.class);
        RecyclerView suggested = tab.requireView().findViewById(R.id.recycler_tj_bk);
        RecyclerView chips = tab.requireView().findViewById(R.id.recycler_attention_bk);
        // Three boards are suggested; there are 3 chips, the fixed entry plus two followed boards.
        Backend.waitUntil("suggested boards", () -> tab.getPlateDataBeans().size() == 3);
        waitRows(chips, 3);
        // The first suggested board is the one subscribed to, so its entry is recorded before the
        // click.
        String id = tab.getPlateDataBeans().get(0).getId();
        addedSubs.add("1>" + id);

        clickChild(suggested, 0, R.id.tv_gz_type);
        Backend.waitUntil("the subscription", () -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.subs.contains("1>" + id));
        // The chips grow to 4 once the new board is added.
        waitRows(chips, 4);

        // 换一批: the board just followed is no longer suggested.
        tab.requireView().findViewById(R.id.ll_huanyipi_bk).performClick();
        Backend.waitUntil("new suggestions", () -> tab.getPlateDataBeans().stream().noneMatch(p -> id.equals(p.getId())));
    }

    @Test
    public void boardsFeedAsksAnonymousUsersToLogIn() {
        // Anonymous: no posts load and the login prompt shows.
        XSQSectionPageFragment tab = home(XSQSectionPageFragment.class);
        Backend.waitUntil("the login prompt", () -> tab.requireView().findViewById(R.id.nologin_layout).getVisibility() == View.VISIBLE);
        assertTrue(tab.getPlateDataList().isEmpty());
        tab.requireView().findViewById(R.id.btn_login_rigister).performClick();
        assertEquals(LoginPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfollowAnAuthorFromABoardsFeedCardAndOpenTheirProfile() throws Exception {
        // Subscribes user 2 to board 1 so their boards feed has posts. The entry is tracked for
        // removal, and the seeded "2>1" follow, which this test deletes, is tracked for restoring.
        store.subs.add("2>1");
        addedSubs.add("2>1");
        removedFollows.add("2>1");
        Backend.signIn("13800000002");
        XSQSectionPageFragment tab = home(XSQSectionPageFragment.class);
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_bk);
        Backend.waitUntil("the followed boards' posts", () -> tab.getPlateDataList().size() == 2);
        waitRows(feed, 2);
        // Post order is not fixed, so user 2's own post is found by author id; if the first post's
        // author is "2", own is 0 and other is 1.
        int own = "2".equals(tab.getPlateDataList().get(0).getAuthorId()) ? 0 : 1;
        // The signed-in user's own post has no follow button.
        assertEquals(View.INVISIBLE, childOf(feed, own, R.id.section_button_guanzhu).getVisibility());
        int other = 1 - own;
        assertEquals("已关注", ((TextView) childOf(feed, other, R.id.section_button_guanzhu)).getText().toString());

        // The unfollow here needs no confirmation, and the label returns to "+ 关注".
        clickChild(feed, other, R.id.section_button_guanzhu);
        Backend.waitUntil("the unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.follows.contains("2>1"));
        assertEquals("+ 关注", ((TextView) childOf(feed, other, R.id.section_button_guanzhu)).getText().toString());

        // The avatar on the other post opens author 1's profile.
        clickChild(feed, other, R.id.img_photo);
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherPersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("1", author.getStringExtra("id"));
    }

    // ---------------------------------------------------------------- title bar and live tag

    @Test
    public void homeTitleShowsUnreadCountAndOpensMessagesAndTheLiveTagOpensLive() throws Exception {
        // Counts the store's unread notices whose userId is "1"; three such notices give the badge
        // text "3".
        String unread = String.valueOf(store.notices.stream()
                .filter(n -> "1".equals(n.get("userId").getAsString()) && !n.get("read").getAsBoolean()).count());
        Backend.signIn("13800000001");
        // The title bar belongs to the parent XueShuQuanFragment's view, not to the feed fragment.
        View home = home(XSQRecommendPageFragment.class).requireParentFragment().requireView();
        TextView badge = home.findViewById(R.id.tv_message);
        Backend.waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE && unread.equals(badge.getText().toString()));

        home.findViewById(R.id.rl_messsage).performClick();
        assertEquals(MessagePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rl_live_tag).performClick();
        assertEquals(LiveHomePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts MainActivity as the launcher leads to it and returns the given feed of its home tab. */
    private <T extends Fragment> T home(Class<T> feed) {
        // setup() takes the activity through create, start and resume before the fragments are
        // searched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A list holds the result because the lambda cannot assign a local variable.
        List<T> found = new ArrayList<>();
        // Waits until the feed appears among XueShuQuanFragment's child fragments.
        Backend.waitUntil("the home tab's " + feed.getSimpleName(), () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof XueShuQuanFragment) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        // Requiring a view means callers' requireView() cannot throw.
                        if (feed.isInstance(c) && c.getView() != null) {
                            found.add(feed.cast(c));
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * Returns the index in getRecommendBeans, not an adapter position; callers add 1 for the
     * banner row. Throws AssertionError when no bean has the title.
     */
    private static int rowOf(XSQRecommendPageFragment tab, String title) {
        for (int i = 0; i < tab.getRecommendBeans().size(); i++) {
            if (title.equals(tab.getRecommendBeans().get(i).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static void waitRows(RecyclerView list, int rows) {
        // Uses >= so a list with extra rows also passes. The layout afterwards binds view holders
        // for the visible positions.
        Backend.waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        layout(list);
    }

    static void layout(View v) {
        // Uses the current width, or 1080 when the view has not been laid out yet (width 0).
        int w = v.getWidth() > 0 ? v.getWidth() : 1080;
        // Allows a height of up to 20000 so a long list gets views for many rows; the layout
        // height is at least 1.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, w, Math.max(v.getMeasuredHeight(), 1));
    }

    static View childOf(RecyclerView list, int position, int id) {
        // Lays the list out first so that findViewHolderForAdapterPosition can find the row.
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        // May return null if the row has no such view; clickChild asserts against that.
        return h.itemView.findViewById(id);
    }

    static void clickChild(RecyclerView list, int position, int id) {
        View v = childOf(list, position, id);
        assertNotNull("view in row " + position, v);
        v.performClick();
        // Idles the main looper so work posted by the click runs before the caller's assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView list, int position) {
        // Scrolls first so a row beyond the laid-out area gets a view holder. Unlike clickChild,
        // this does not idle the looper afterwards.
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The visible texts of a list's rows. */
    static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so rows outside the laid-out area are missed; each
        // row's texts come from Start.texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(Start.texts(list.getChildAt(i)));
        }
        return out;
    }

    /** A drag upwards past the footer, as a finger does at the end of a list. */
    static void pullUp(SmartRefreshLayout refresh) {
        // Lays the view out so getWidth() is non-zero and the touch lands at the horizontal
        // centre.
        layout(refresh);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // Goes down at y 900, moves to 860 and then 100, and lifts: an upward drag of 800 px. The
        // looper is idled so load-more can start.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 860, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
