/*
 * Checks the knowledge tab of MainActivity and the web-page screens it leads to. Tile clicks yield
 * Intents, and open() asserts each Intent's target class before building that activity from it.
 * web() fetches the screen's BridgeWebView, so tests can compare the loaded URL (baseUrl plus a
 * hash route, with the token when signed in). Tests also call dispatch(handler, data, null) to act
 * as the page's bridge call, then read the next started Intent.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.SearchMode.SearchPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingDetailPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingListPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.YPSMSModel.YaoPingPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.ZJTModel.ZJTPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.ZSKDetailPageActivity;
import cn.cybevel.doctor.Activity.ZhiShiModel.ZSKListPageActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A15: the knowledge tab, its categories and drug manuals (web pages and their bridge handlers). */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobsTest {
    /**
     * Wraps every test in the rule that Backend.settles() returns.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Used for SPUtil lookups and to build Intents.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
    }

    /**
     * Checking the class first makes a wrong destination fail clearly. Building from the started
     * Intent passes its extras to the new activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * The drug and knowledge screens use webviewjf; ZJTPageActivity uses R.id.webview instead.
     */
    private static BridgeWebView web(Activity a) {
        return a.findViewById(R.id.webviewjf);
    }

    /**
     * Builds a fresh MainActivity; the knowledge tiles (rl1, rl3, rl_search_zsk) are found
     * directly in its view tree.
     */
    private static MainActivity knowledgeTab() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void openingACategoryLeadsThroughItsTreeToTheDrugList() throws Exception {
        Backend.signIn("13800000001");
        // Read after sign-in, because the expected URLs embed the token.
        String token = SPUtil.getToken(app);
        MainActivity main = knowledgeTab();
        // The rl1 tile opens the drug manuals with pageCode YPSMS; rl3 sends pageCode LCZN.
        main.findViewById(R.id.rl1).performClick();
        YaoPingPageActivity manuals = open(YaoPingPageActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(HttpRequest.baseUrl + "/#/knowledgeClassify?token=" + token + "&pageCode=YPSMS", web(manuals).getUrl());

        main.findViewById(R.id.rl3).performClick();
        assertEquals("LCZN", shadowOf(main).getNextStartedActivity().getStringExtra("pageCode"));

        // The classify handler takes a JSON object. Its id opens a nested category page whose URL
        // carries the id instead of a pageCode.
        web(manuals).dispatch("classify", "{\"id\":\"8\",\"name\":\"心血管用药\"}", null);
        YaoPingPageActivity sub = open(YaoPingPageActivity.class, shadowOf(manuals).getNextStartedActivity());
        assertEquals(HttpRequest.baseUrl + "/#/knowledgeClassify?token=" + token + "&id=8", web(sub).getUrl());

        // goDrugs passes both id and name on to the drug list.
        web(sub).dispatch("goDrugs", "{\"id\":\"9\",\"name\":\"抗血小板药\"}", null);
        Intent list = shadowOf(sub).getNextStartedActivity();
        assertEquals(YaoPingListPageActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("9", list.getStringExtra("id"));
        assertEquals("抗血小板药", list.getStringExtra("name"));
    }

    @Test
    public void theDrugManualTileFollowsTheServerSwitch() {
        com.google.gson.JsonObject config = Backend.start().store().config;
        // Sets the server flag "medicine" to false; a MainActivity built afterwards hides the rl1
        // tile (GONE).
        config.addProperty("medicine", false);
        try {
            MainActivity main = knowledgeTab();
            Backend.waitUntil("the tile hides", () -> main.findViewById(R.id.rl1).getVisibility() == View.GONE);
            config.addProperty("medicine", true);
            // A second MainActivity is needed to pick up the flag once it is back to true.
            MainActivity again = knowledgeTab();
            Backend.waitUntil("the tile shows", () -> again.findViewById(R.id.rl1).getVisibility() == View.VISIBLE);
        } finally {
            // Restores the flag even if a wait fails, so later tests see the tile.
            config.addProperty("medicine", true);
        }
    }

    @Test
    public void aDrugListOpensTheDrugPickedOnThePage() throws Exception {
        Backend.signIn("13800000001");
        YaoPingListPageActivity list = Robolectric.buildActivity(YaoPingListPageActivity.class,
                new Intent(app, YaoPingListPageActivity.class).putExtra("id", "9").putExtra("name", "抗血小板药")).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/drugsList?token=" + SPUtil.getToken(app) + "&id=9", web(list).getUrl());

        // The drugsList handler takes a JSON id and opens that drug's detail page.
        web(list).dispatch("drugsList", "{\"id\":\"71\"}", null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(YaoPingDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("71", detail.getStringExtra("id"));

        list.findViewById(R.id.rl_search_zsk).performClick();
        assertEquals(SearchPageActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDrugDetailCarriesTheTokenOnlyWhenSignedIn() throws Exception {
        YaoPingDetailPageActivity anonymous = Robolectric.buildActivity(YaoPingDetailPageActivity.class,
                new Intent(app, YaoPingDetailPageActivity.class).putExtra("id", "71")).setup().get();
        // Without sign-in, the URL has no token parameter; after sign-in, the token comes before
        // the id.
        assertEquals(HttpRequest.baseUrl + "/#/drugsDet?id=71", web(anonymous).getUrl());

        Backend.signIn("13800000001");
        YaoPingDetailPageActivity signedIn = Robolectric.buildActivity(YaoPingDetailPageActivity.class,
                new Intent(app, YaoPingDetailPageActivity.class).putExtra("id", "71")).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/drugsDet?token=" + SPUtil.getToken(app) + "&id=71", web(signedIn).getUrl());
    }

    @Test
    public void searchingTheKnowledgeBaseOpensSearch() {
        MainActivity main = knowledgeTab();
        main.findViewById(R.id.rl_search_zsk).performClick();
        assertEquals(SearchPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderKnowledgeListOpensAnEntry() throws Exception {
        Backend.signIn("13800000001");
        ZSKListPageActivity list = Robolectric.buildActivity(ZSKListPageActivity.class,
                new Intent(app, ZSKListPageActivity.class).putExtra("id", "2").putExtra("name", "指南")).setup().get();
        assertEquals(HttpRequest.baseUrl + "/#/KnowledgeList?token=" + SPUtil.getToken(app) + "&id=2", web(list).getUrl());

        // KnowledgeList takes a bare id string, not JSON.
        web(list).dispatch("KnowledgeList", "72", null);
        ZSKDetailPageActivity detail = open(ZSKDetailPageActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals(HttpRequest.baseUrl + "/#/KnowledgeDet?token=" + SPUtil.getToken(app) + "&id=72", web(detail).getUrl());
    }

    @Test
    public void theExpertTeamOpensAnExpertOnlyForASignedInUser() throws Exception {
        ZJTPageActivity anonymous = Robolectric.buildActivity(ZJTPageActivity.class).setup().get();
        ((BridgeWebView) anonymous.findViewById(R.id.webview)).dispatch("goPerson", "2", null);
        assertEquals(LoginPageActivity.class.getName(), shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());

        Backend.signIn("13800000001");
        ZJTPageActivity team = Robolectric.buildActivity(ZJTPageActivity.class).setup().get();
        BridgeWebView web = team.findViewById(R.id.webview);
        // Only the prefix is checked, so any parameters after the token do not matter.
        assertTrue(web.getUrl().startsWith(HttpRequest.baseUrl + "/#/specialist?token=" + SPUtil.getToken(app)));
        web.dispatch("goPerson", "2", null);
        Intent person = shadowOf(team).getNextStartedActivity();
        assertEquals(OtherPersonalCenterActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("2", person.getStringExtra("id"));
    }
}
