/*
 * Robolectric tests that drive the project screens against the test Backend: the home page's
 * recommended, followed and board lists, the web-backed detail, add, record and data pages, and
 * the My tab's project entry. List tests find a page fragment with the recursive fragment lookup,
 * start or await its load, and poll with Backend.waitUntil because answers arrive asynchronously.
 * The row and title helpers then force a layout so rows can be read and clicked. Web pages are
 * checked through the URL their BridgeWebView loaded, and by dispatching bridge handler names with
 * JSON data. Tests that follow or unfollow change the store's attentions set, and the @After
 * method puts it back.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.MyFragment;
import cn.cybevel.doctor.Activity.MyModel.MyProjectPageActivity;
import cn.cybevel.doctor.Activity.ViewModel.HomeViewModel;
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.ProjectAddActivity;
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.ProjectDataActivity;
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.ProjectRecordPageActivity;
import cn.cybevel.doctor.Activity.XiangMuModel.Activity.XiangMuDetailPageActivity;
import cn.cybevel.doctor.Activity.XiangMuModel.BanKuai.Fragment.XMBanKuaiPageFragment;
import cn.cybevel.doctor.Activity.XiangMuModel.Follow.Fragment.XMFollowPageFragment;
import cn.cybevel.doctor.Activity.XiangMuModel.Recommend.Fragment.XMRecommendPageFragment;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** A14: the projects tab (recommended, followed, by board), a project's pages, my projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    private Application app;

    @Before
    public void setUp() {
        // The application context is used to build the activity intents and to read the saved
        // token through SPUtil.
        app = RuntimeEnvironment.getApplication();
        // The returned handle is not kept; later code calls Backend.start() again whenever it
        // needs the store.
        Backend.start();
    }

    @After
    public void restoreFollows() {
        // Undoes what the follow tests change: following the first recommended project adds
        // "1>62", and the unfollow tests remove "1>61". After this, each test starts with project
        // 61 followed and 62 not, which the counts and labels the tests expect depend on.
        java.util.Set<String> a = Backend.start().store().attentions;
        a.remove("1>62");
        a.add("1>61");
    }

    /**
     * Depth-first search: each fragment of this manager is checked before the search descends into
     * that fragment's child manager, and the first match of the given type wins. It returns null
     * when nothing at any depth matches, and the requireView calls the tests make on the result
     * would then throw.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The search starts at the activity's support fragment manager, so the home page's nested page
     * fragments are reached through their parents.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return fragment(a.getSupportFragmentManager(), type);
    }

    /** The list's row at position i, laid out as it would be on screen. */
    static View row(RecyclerView list, int i) {
        // Measuring and laying out at an exact 1080 by 4000 pixel size makes the RecyclerView bind
        // rows even though no window draws it. Without this, the holder lookup below has nothing
        // to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // this line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String title(RecyclerView list, int i) {
        // Reads the tv_title text of row i, so each call also repeats the measure and layout in
        // row.
        return ((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // getAdapter() returns null when no adapter is set, so this throws NullPointerException in
        // that case instead of returning 0.
        return list.getAdapter().getItemCount();
    }

    private static BridgeWebView web(Activity a) {
        // Every web-backed activity tested here is looked up by this one id; getUrl on the result
        // gives the address the page built from its extras and token.
        return a.findViewById(R.id.webviewjf);
    }

    /**
     * Starts the pull-to-refresh from code so the page requests its list. The answer arrives
     * later, so callers wait on the count instead of reading the list at once.
     */
    private static RecyclerView refreshedList(Fragment page) {
        ((SmartRefreshLayout) page.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        return page.requireView().findViewById(R.id.recycler_xk);
    }


    @Test
    public void recommendedProjectsListAndOpenAProject() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = refreshedList(fragment(main, XMRecommendPageFragment.class));
        // Waits for three rows with the expected first title before reading row 1. In this data,
        // project 61 sits at position 1, as the click below confirms.
        Backend.waitUntil("the projects", () -> count(list) == 3 && title(list, 0).equals("儿童哮喘登记研究"));
        assertEquals("社区高血压随访项目", title(list, 1));
        ((ViewPager) main.findViewById(R.id.viewpager_homepage)).setCurrentItem(1, false);
        Backend.onScreen(list.findViewHolderForAdapterPosition(0).itemView, R.id.item_xiangmu_iv, R.id.tv_title, R.id.tv_attention_followed);

        // Tapping row 1's container starts the detail activity with that row's project id, "61",
        // as a string extra.
        row(list, 1).findViewById(R.id.ll_xm).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(XiangMuDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("61", detail.getStringExtra("id"));
    }

    @Test
    public void followingARecommendedProjectTogglesAndNeedsSignIn() throws Exception {
        MainActivity anonymous = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView before = refreshedList(fragment(anonymous, XMRecommendPageFragment.class));
        Backend.waitUntil("the projects", () -> count(before) == 3);
        // While signed out, tapping follow opens the login screen.
        row(before, 0).findViewById(R.id.tv_attention_followed).performClick();
        assertEquals(LoginPageActivity.class.getName(), shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());

        // A fresh MainActivity is built after signing in so its pages load as the signed-in user.
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = refreshedList(fragment(main, XMRecommendPageFragment.class));
        Backend.waitUntil("the projects", () -> count(list) == 3 && title(list, 0).equals("儿童哮喘登记研究"));
        TextView follow = row(list, 0).findViewById(R.id.tv_attention_followed);
        // Row 0 starts unfollowed, which holds because restoreFollows removes "1>62" after each
        // test.
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        // The first wait checks the store, the second the row's label. The label is re-read
        // through row on every poll, not through the earlier follow variable.
        Backend.waitUntil("followed", () -> Backend.start().store().attentions.contains("1>62"));
        Backend.waitUntil("shown as followed", () -> ((TextView) row(list, 0).findViewById(R.id.tv_attention_followed)).getText().toString().equals("已关注"));

        // A second tap on the same button unfollows, and the entry leaves the store again.
        row(list, 0).findViewById(R.id.tv_attention_followed).performClick();
        Backend.waitUntil("unfollowed", () -> !Backend.start().store().attentions.contains("1>62"));
    }

    @Test
    public void followedProjectsListAndUnfollow() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XMFollowPageFragment page = fragment(main, XMFollowPageFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_xk);
        // The follow page loads by itself after sign-in, with no refresh trigger; only project 61
        // is followed at the start.
        Backend.waitUntil("my followed project", () -> count(list) == 1 && title(list, 0).equals("社区高血压随访项目"));

        // tv_follow on this page unfollows the row's project directly.
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        Backend.waitUntil("unfollowed", () -> !Backend.start().store().attentions.contains("1>61"));
    }

    @Test
    public void projectPagesTakeARefreshSignalWhileTheyHaveNoView() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XMRecommendPageFragment recommended = fragment(main, XMRecommendPageFragment.class);
        XMFollowPageFragment followed = fragment(main, XMFollowPageFragment.class);
        XMBanKuaiPageFragment boards = fragment(main, XMBanKuaiPageFragment.class);
        // All three lists are filled first, so the checks after reattaching compare against a
        // known state: 3 recommended rows, 1 followed, 1 board row.
        Backend.waitUntil("the three lists", () -> count(recommended.requireView().findViewById(R.id.recycler_xk)) == 3
                && count(followed.requireView().findViewById(R.id.recycler_xk)) == 1 && count(boards.requireView().findViewById(R.id.recycler_bk)) == 1);
        FragmentManager fm = recommended.getParentFragmentManager();
        // Detaching the three pages destroys their views. The view model then sends a refresh and
        // a project query while no page has a view, and the pages must still show the same data
        // once reattached.
        fm.beginTransaction().detach(recommended).detach(followed).detach(boards).commitNow();
        HomeViewModel vm = recommended.getHomeViewModel();
        vm.setisfresh("1");
        vm.getProjectfindAll(1, 0);
        // The condition is already true; the call is there for whatever settling Backend.waitUntil
        // does before it checks.
        Backend.waitUntil("answers while the pages have no view", () -> true);
        fm.beginTransaction().attach(recommended).attach(followed).attach(boards).commitNow();
        Backend.waitUntil("pages shown again", () -> true);
        RecyclerView list = recommended.requireView().findViewById(R.id.recycler_xk);
        assertEquals(3, count(list));
        assertEquals("儿童哮喘登记研究", title(list, 0));
        assertEquals("社区高血压随访项目", title(followed.requireView().findViewById(R.id.recycler_xk), 0));
        assertEquals(1, count(boards.requireView().findViewById(R.id.recycler_bk)));
    }

    @Test
    public void followedProjectsAskAVisitorToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XMFollowPageFragment page = fragment(main, XMFollowPageFragment.class);
        // A signed-out visitor sees nologin_layout in place of the list, and its button opens the
        // login screen.
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.nologin_layout).getVisibility());
        page.requireView().findViewById(R.id.btn_login_rigister).performClick();
        assertEquals(LoginPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void projectsOfMyBoardsListAndOpen() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XMBanKuaiPageFragment page = fragment(main, XMBanKuaiPageFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_bk);
        // The board page lists projects of the user's boards; here only project 61 appears.
        Backend.waitUntil("projects of plates 1 and 4", () -> count(list) == 1 && title(list, 0).equals("社区高血压随访项目"));

        row(list, 0).findViewById(R.id.ll_xm).performClick();
        assertEquals("61", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        // The board list's follow button unfollows in the same way as on the follow page.
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        Backend.waitUntil("unfollowed", () -> !Backend.start().store().attentions.contains("1>61"));
    }

    @Test
    public void projectDetailPageAndItsHandlers() throws Exception {
        // Uses a different account from the other tests; the goAuth step below is checked for this
        // account.
        Backend.signIn("13800000003");
        String token = SPUtil.getToken(app);
        XiangMuDetailPageActivity detail = Robolectric.buildActivity(XiangMuDetailPageActivity.class,
                new Intent(app, XiangMuDetailPageActivity.class).putExtra("id", "61")).setup().get();
        // The URL is baseUrl, the hash route projectDet, then token and id as query parameters.
        // For example, token abc gives baseUrl/#/projectDet?token=abc&id=61.
        assertEquals(HttpRequest.baseUrl + "/#/projectDet?token=" + token + "&id=61", web(detail).getUrl());

        // dispatch calls the bridge handler registered under that name with the JSON string and no
        // callback. Here projectAdd opens ProjectAddActivity with the id and type fields as
        // extras.
        web(detail).dispatch("projectAdd", "{\"id\":\"61\",\"name\":\"社区高血压随访项目\",\"type\":\"add\"}", null);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("61", add.getStringExtra("id"));
        assertEquals("add", add.getStringExtra("type"));

        web(detail).dispatch("projectData", "{\"id\":\"61\",\"name\":\"社区高血压随访项目\"}", null);
        Intent data = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProjectDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("61", data.getStringExtra("id"));

        // The toolbar's third right image opens the project records page.
        detail.findViewById(R.id.toolbar_right_img3).performClick();
        assertEquals(ProjectRecordPageActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The page asks a user who isn't real-named to verify: the 认证提醒 dialog.
        web(detail).dispatch("goAuth", "", null);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tishi1);
        assertEquals("认证提醒", tip.getText().toString());
    }

    @Test
    public void projectDetailForAVisitorHasNoTokenAndJoiningAsksToSignIn() {
        XiangMuDetailPageActivity detail = Robolectric.buildActivity(XiangMuDetailPageActivity.class,
                new Intent(app, XiangMuDetailPageActivity.class).putExtra("id", "61")).setup().get();
        // Without a signed-in user the token parameter is left out entirely rather than sent
        // empty.
        assertEquals(HttpRequest.baseUrl + "/#/projectDet?id=61", web(detail).getUrl());
        web(detail).dispatch("projectAdd", "{\"id\":\"61\",\"name\":\"x\",\"type\":\"add\"}", null);
        // Joining while signed out opens the login screen instead of the add page.
        assertEquals(LoginPageActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submittingAProjectRecordReturnsToTheProject() throws Exception {
        Backend.signIn("13800000001");
        String token = SPUtil.getToken(app);
        ProjectAddActivity add = Robolectric.buildActivity(ProjectAddActivity.class, new Intent(app, ProjectAddActivity.class)
                .putExtra("id", "61").putExtra("name", "社区高血压随访项目").putExtra("type", "add")).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/projectAdd?token=" + token + "&id=61&type=add", web(add).getUrl());
        // The projectDet handler on the add page finishes it, returning to whatever lies beneath.
        web(add).dispatch("projectDet", "{}", null);
        assertTrue(add.isFinishing());

        ProjectAddActivity edit = Robolectric.buildActivity(ProjectAddActivity.class, new Intent(app, ProjectAddActivity.class)
                .putExtra("dataId", "5").putExtra("id", "61").putExtra("type", "edit")).setup().get();
        // In edit mode the URL carries dataId and type but not the id extra, even though one was
        // passed. For example, dataId 5 gives baseUrl/#/projectAdd?token=…&dataId=5&type=edit.
        assertEquals(HttpRequest.baseUrl + "/#/projectAdd?token=" + token + "&dataId=5&type=edit", web(edit).getUrl());
    }

    @Test
    public void projectRecordsOpenARecordToEdit() throws Exception {
        Backend.signIn("13800000001");
        ProjectRecordPageActivity records = Robolectric.buildActivity(ProjectRecordPageActivity.class).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/projectRecords?token=" + SPUtil.getToken(app), web(records).getUrl());
        // From the records page, projectAdd with a dataId and type edit opens the add page in edit
        // mode with those values as extras.
        web(records).dispatch("projectAdd", "{\"dataId\":\"5\",\"type\":\"edit\",\"id\":\"61\"}", null);
        Intent add = shadowOf(records).getNextStartedActivity();
        assertEquals(ProjectAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("5", add.getStringExtra("dataId"));
        assertEquals("edit", add.getStringExtra("type"));
    }

    @Test
    public void projectDataPageShowsTheProjectsData() throws Exception {
        Backend.signIn("13800000001");
        ProjectDataActivity data = Robolectric.buildActivity(ProjectDataActivity.class, new Intent(app, ProjectDataActivity.class)
                .putExtra("id", "61").putExtra("name", "社区高血压随访项目")).setup().get();
        // The data page URL carries the token and the project id, like the detail page.
        assertEquals(HttpRequest.baseUrl + "/#/projectData?token=" + SPUtil.getToken(app) + "&id=61", web(data).getUrl());
    }

    @Test
    public void myProjectsFromMyTabOpenAProject() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(main, MyFragment.class).requireView().findViewById(R.id.ll_my_xm).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The intent that ll_my_xm started is used to build the page, so any extras it carries
        // reach MyProjectPageActivity.
        MyProjectPageActivity mine = Robolectric.buildActivity(MyProjectPageActivity.class, started).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/myProject?token=" + SPUtil.getToken(app), web(mine).getUrl());

        // projectDet on the my-projects page opens the detail page with the id taken from the
        // JSON.
        web(mine).dispatch("projectDet", "{\"id\":\"61\"}", null);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(XiangMuDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("61", detail.getStringExtra("id"));
    }
}
