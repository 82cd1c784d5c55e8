/*
 * Robolectric tests for the article detail screen. Each test signs in, or deliberately does not,
 * against the in-JVM server, then opens ArticleDetailActivity for an article id. It drives the web
 * page by dispatching bridge handler names on its BridgeWebView and clicks the dialogs and popups
 * that follow. It then asserts on started intents, toasts, the clipboard and the server's store.
 * The server and its store last for the whole JVM, so tearDown destroys every opened activity and
 * deletes the articles a test made together with their comments.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import backend.Store;
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.FaBuModel.PostNewsArtActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.PointsMallPageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.LoginManage;
import cn.cybevel.doctor.Utils.SPUtil;

/** A5: the article detail screen (H5 page + its native bridge), comments, the prize quiz, share, edit/delete. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    /**
     * After each test, waits until the app's background requests end, so no late response reaches
     * the next test.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    private final Context app = RuntimeEnvironment.getApplication();
    private Store store;
    /**
     * Controllers created by open(); tearDown takes each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Ids from article(). tearDown removes these articles and every comment whose targetId is one
     * of them.
     */
    private final List<String> made = new ArrayList<>();

    @Before
    public void setUp() {
        // Returns the shared server and points the app's base URLs at it again for this test.
        store = Backend.start().store();
        // Sticky events from an earlier test would otherwise be delivered to this test's new
        // activity.
        EventBus.getDefault().removeAllStickyEvents();
        // Clears the loading popup LoginManage still holds from an earlier test.
        LoginManage.INSTANCE.setLoadingPopup(null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        for (String id : made) {
            store.articles.remove(id);
            // removeIf on the values view deletes the matching map entries themselves. Comments a
            // test adds to seed article "1" are not covered here, so such tests remove them by
            // hand.
            store.comments.values().removeIf(c -> c.get("targetId").getAsString().equals(id));
        }
    }

    /**
     * setup() runs create, start and resume. The wait then holds until the view model has the
     * article bean and no background task runs, so the title and page URL are final before the
     * caller asserts. A tag of "my" is how the edit tests open their own article.
     */
    private ArticleDetailActivity open(String id, String tag) {
        Intent i = new Intent(app, ArticleDetailActivity.class).putExtra("id", id);
        if (tag != null) i.putExtra("tag", tag);
        ActivityController<ArticleDetailActivity> c = Robolectric.buildActivity(ArticleDetailActivity.class, i).setup();
        started.add(c);
        ArticleDetailActivity a = c.get();
        Backend.waitUntil("article info", () -> a.getArticleViewModel().getArticleBean().getValue() != null);
        return a;
    }

    private static BridgeWebView page(ArticleDetailActivity a) {
        return a.findViewById(R.id.webview_wz);
    }

    private static String title(ArticleDetailActivity a) {
        return ((TextView) a.findViewById(R.id.toolbar_center_tv)).getText().toString();
    }

    /** Opens the ⋯ share sheet of the toolbar and returns its view. */
    private static View shareSheet(ArticleDetailActivity a) {
        a.findViewById(R.id.toolbar_right_img).performClick();
        // The popup is not reachable from the activity's views, so it is fetched as the
        // application's most recently shown popup window.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** A fresh article by the given user, with a copy of the seed quiz. */
    private String article(String authorId, boolean quiz) {
        // deepCopy keeps changes off the seed article. The id adds both map sizes to 9300, so with
        // 4 articles and 2 comments stored the new id is "9306". Each call grows the articles map,
        // so the next call gets a different id.
        JsonObject a = store.articles.get("1").deepCopy();
        String id = String.valueOf(9300 + store.articles.size() + store.comments.size());
        a.addProperty("id", id);
        a.addProperty("authorId", authorId);
        if (!quiz) a.remove("quiz");
        store.articles.put(id, a);
        made.add(id);
        return id;
    }

    private String comment(String articleId, String userId) {
        // Builds a top-level comment, since parentId and replyId are empty. Its id comes from the
        // current comment count.
        String id = "t3c" + store.comments.size();
        store.comments.put(id, JsonParser.parseString("{\"id\":\"" + id + "\",\"kind\":\"article\",\"targetId\":\"" + articleId
                + "\",\"userId\":\"" + userId + "\",\"parentId\":\"\",\"replyId\":\"\",\"replyUserId\":\"\",\"comments\":\"t3\",\"createTime\":\"2024-05-01 12:00:00\"}").getAsJsonObject());
        return id;
    }

    private Intent next(ArticleDetailActivity a) {
        // getNextStartedActivity consumes the intent, so consecutive calls each check a later
        // start.
        Intent n = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", n);
        return n;
    }

    // ---- jobs

    @Test
    public void readArticle_opensThePageWithTokenAndFetchesShareInfo() throws Exception {
        JsonObject me = Backend.signIn("13800000001");
        ArticleDetailActivity a = open("1", null);
        assertEquals("文章详情", title(a));
        assertEquals("高血压患者的长期管理", a.getTitle_2());
        // The page URL carries the signed-in user's token, the article id and the user id, in that
        // order.
        assertEquals(HttpRequest.baseUrl + "/#/articleDet?token=" + me.get("token").getAsString() + "&id=1&userId=1", page(a).getUrl());
    }

    @Test
    public void deleteOwnComment_fromThePageMenu() throws Exception {
        Backend.signIn("13800000002");
        ArticleDetailActivity a = open("1", null);
        String c = comment("1", "2");
        List<String> replies = new ArrayList<>();
        // Simulates the page asking for the comment menu of a comment owned by the signed-in user.
        // The replies list collects what the native side answers back through the bridge.
        page(a).dispatch("handleComment", "{\"id\":\"" + c + "\",\"userId\":\"2\"}", replies::add);
        Dialog menu = ShadowDialog.getLatestDialog();
        View del = menu.findViewById(R.id.tv_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        Backend.waitUntil("comment deleted", () -> !store.comments.containsKey(c));
        Backend.waitUntil("toast", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After deletion the native side answers the page exactly once, with "1".
        assertEquals(List.of("1"), replies);
    }

    @Test
    public void reportAComment_opensFeedback() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("1", null);
        String c = comment("1", "2");
        page(a).dispatch("handleComment", "{\"id\":\"" + c + "\",\"userId\":\"2\"}", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jb).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(store.comments.containsKey(c));
        // The comment belongs to seed article "1", which is not in made, so tearDown would leave
        // it behind.
        store.comments.remove(c);
    }

    @Test
    public void openAuthorProfile_fromThePage() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("2", null);
        // The userHome payload is the author id, which comes back as the "id" extra of the profile
        // screen.
        page(a).dispatch("userHome", "2", null);
        Intent n = next(a);
        assertEquals(OtherPersonalCenterActivity.class.getName(), n.getComponent().getClassName());
        assertEquals("2", n.getStringExtra("id"));
    }

    /** Opens the article's prize quiz, answers question q right where right[q] and skips it otherwise, submits; returns the popup. */
    private View takeQuiz(ArticleDetailActivity a, boolean... right) {
        // The answerQues handler opens the quiz as a popup window. Its next button becomes VISIBLE
        // once the questions load, while isShown is still false because the start page hides its
        // container.
        page(a).dispatch("answerQues", "", null);
        View quiz = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView next = quiz.findViewById(R.id.tv_xiayiti);
        Backend.waitUntil("questions", () -> next.getVisibility() == View.VISIBLE);
        assertTrue(quiz.findViewById(R.id.btn_start_yjwd).isShown());
        assertFalse(next.isShown());
        quiz.findViewById(R.id.btn_start_yjwd).performClick();
        // the question page: 开始答题 gone, 去查看 not yet there
        assertTrue(quiz.findViewById(R.id.tv_titles).isShown());
        assertFalse(quiz.findViewById(R.id.btn_start_yjwd).isShown());
        assertFalse(quiz.findViewById(R.id.btn_end_qck).isShown());
        assertEquals("高血压的诊断标准是？", ((TextView) quiz.findViewById(R.id.tv_titles)).getText().toString());
        for (int q = 0; q < right.length; q++) {
            // Correct answers are read from seed article "1", which is valid only because
            // article() copies that quiz. The answer is a 1-based string index into the four
            // option views, so "2" clicks rl_daan_bg2.
            String answer = store.articles.get("1").getAsJsonObject("quiz").getAsJsonArray("items").get(q).getAsJsonObject().get("correct").getAsString();
            if (right[q]) quiz.findViewById(new int[] {R.id.rl_daan_bg1, R.id.rl_daan_bg2, R.id.rl_daan_bg3, R.id.rl_daan_bg4}[Integer.parseInt(answer) - 1]).performClick();
            // Pressing next without an option selected skips the question.
            next.performClick();
        }
        TextView points = quiz.findViewById(R.id.tv_jf_yjwd);
        Backend.waitUntil("points shown", () -> points.getText().length() > 0);
        assertTrue(points.isShown() && quiz.findViewById(R.id.btn_end_qck).isShown());
        assertFalse(next.isShown());
        return quiz;
    }

    @Test
    public void answerPrizeQuiz_submitsAnswersAndEarnsPoints() throws Exception {
        Backend.signIn("13800000002");
        String id = article("1", true);
        ArticleDetailActivity a = open(id, null);
        long before = store.users.get("2").get("integral").getAsLong();
        // Both answers are right, so the quiz earns 10 points. That is 5 per correct answer, as
        // the second quiz below confirms.
        View quiz = takeQuiz(a, true, true);
        assertEquals("+10积分", ((TextView) quiz.findViewById(R.id.tv_jf_yjwd)).getText().toString());
        assertEquals(before + 10, store.users.get("2").get("integral").getAsLong());
        // Completed quizzes are recorded as userId>articleId.
        assertTrue(store.qaDone.contains("2>" + id));
        quiz.findViewById(R.id.btn_end_qck).performClick();
        assertEquals(PointsMallPageActivity.class.getName(), next(a).getComponent().getClassName());
        ArticleDetailActivity again = open(id, null);
        // A second attempt on the same article shows the already-answered toast instead of opening
        // a quiz.
        page(again).dispatch("answerQues", "", null);
        assertEquals("您已填写过问卷", ShadowToast.getTextOfLatestToast());
        // a second quiz in the same process, its first question skipped: only its own answer counts, under its own question
        View other = takeQuiz(open(article("1", true), null), false, true);
        assertEquals("+5积分", ((TextView) other.findViewById(R.id.tv_jf_yjwd)).getText().toString());
        assertEquals(before + 15, store.users.get("2").get("integral").getAsLong());
    }

    @Test
    public void shareToWeChat_withoutWeChatSaysSo() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("1", null);
        View sheet = shareSheet(a);
        sheet.findViewById(R.id.tv_wechat).performClick();
        assertEquals("手机微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the second assert check a new toast, not the one left by the
        // first button.
        ShadowToast.reset();
        sheet.findViewById(R.id.tv_wechatfriend).performClick();
        assertEquals("手机微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyArticleLink() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("2", null);
        shareSheet(a).findViewById(R.id.tv_fz).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the share URL, built from the base URL and the article id, with no
        // token.
        assertEquals(HttpRequest.baseUrl + "/#/articleShare?id=2", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportArticle_opensFeedback() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("2", null);
        shareSheet(a).findViewById(R.id.tv_jb).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void editAndDeleteOwnArticle() throws Exception {
        Backend.signIn("13800000001");
        String id = article("1", false);
        ArticleDetailActivity a = open(id, "my");
        View sheet = shareSheet(a);
        sheet.findViewById(R.id.tv_bj).performClick();
        Intent edit = next(a);
        assertEquals(PostNewsArtActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("id"));
        // The sheet is opened again because the first click already used it to start the editor.
        shareSheet(a).findViewById(R.id.tv_del).performClick();
        Backend.waitUntil("article deleted", () -> !store.articles.containsKey(id));
        // Deleting the article also finishes the detail screen.
        Backend.waitUntil("screen closed", a::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules and branches

    @Test
    public void pageUrl_withoutLoginHasNoToken_andADiscussionIsTitledAsOne() {
        ArticleDetailActivity a = open("3", null);
        // Without login the URL has no token parameter and an empty userId. Seed article 3 gets
        // the discussion title rather than the article one.
        assertEquals(HttpRequest.baseUrl + "/#/articleDet?id=3&userId=", page(a).getUrl());
        assertEquals("讨论详情", title(a));
    }

    @Test
    public void commentMenu_ofSomeoneElsesComment_hasNoDelete() throws Exception {
        Backend.signIn("13800000001");
        ArticleDetailActivity a = open("1", null);
        // Comment 21 belongs to user 2 while user 1 is signed in, so the menu is shown without its
        // delete item.
        page(a).dispatch("handleComment", "{\"id\":\"21\",\"userId\":\"2\"}", null);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).isShown());
    }

    @Test
    public void editAndDelete_hiddenWhenNotOpenedFromMyPosts() throws Exception {
        Backend.signIn("13800000001");
        // Opening without the "my" tag hides edit and delete, whoever wrote the article.
        View sheet = shareSheet(open("4", null));
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_bj).getVisibility());
    }

    @Test
    public void editAndDelete_hiddenOnMyArticleWithPublishStatus1() throws Exception {
        Backend.signIn("13800000001");
        String id = article("1", false);
        // publishStatus 1 hides both items even when the screen is opened with the "my" tag.
        store.articles.get(id).addProperty("publishStatus", 1);
        View sheet = shareSheet(open(id, "my"));
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_bj).getVisibility());
    }

    @Test
    public void notLoggedIn_pageActionsLeadToLogin() {
        ArticleDetailActivity a = open("1", null);
        // Every handler gets the same payload. Each one must start the login screen while logged
        // out, and next() consumes each intent so no iteration sees an earlier one.
        for (String handler : new String[] {"goLogin", "userHome", "answerQues", "handleComment"}) {
            page(a).dispatch(handler, "{\"id\":\"21\",\"userId\":\"2\"}", null);
            assertEquals(handler, LoginPageActivity.class.getName(), next(a).getComponent().getClassName());
        }
        // Copying the link from the share sheet also requires login.
        shareSheet(a).findViewById(R.id.tv_fz).performClick();
        assertEquals(LoginPageActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void goAuth_notRealNamed_dialogRunsTheFaceCheckAndMarksRealName() throws Exception {
        Backend.signIn("13800000003");
        // With isRealName "0", goAuth shows the certification dialog instead of going on.
        store.users.get("3").addProperty("isRealName", "0");
        ArticleDetailActivity a = open("1", null);
        page(a).dispatch("goAuth", "", null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("认证提醒", ((TextView) d.findViewById(R.id.tishi1)).getText().toString());
        d.findViewById(R.id.btn_n).performClick();
        // Confirming runs the real-name flow. It ends with "1" both in the app's preferences and
        // in the store's user record.
        Backend.waitUntil("real name stored", () -> "1".equals(SPUtil.getisRealName(app)));
        assertEquals("1", store.users.get("3").get("isRealName").getAsString());
        assertEquals("实名信息提交完成！", ShadowToast.getTextOfLatestToast());
        // User 3 lives in the shared store, so the flag is put back for later tests.
        store.users.get("3").addProperty("isRealName", "0");
    }
}
