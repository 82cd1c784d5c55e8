/*
 * Checks the message centre: its two tabs and the pager they drive, the notice-list web page
 * opened with the session token, and how the bridge handlers on the notice pages turn page
 * messages into started activities. setUp signs in 13800000001 and keeps its token, which the
 * expected URLs are built from. Tests fire handlers with BridgeWebView.dispatch and read the
 * resulting intent from the activity's shadow.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessageDetailPageActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessagePage1Fragment;
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.OrderDetActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

/** A8: the message centre (tabs 通知 / 私信), the notice web page and a notice's detail page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Read after signIn, so expected URLs carry this test's session token.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn("13800000001");
        token = SPUtil.getToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void messageCentreOpensTheNoticePageAndANoticeKind() {
        MessagePageActivity a = Robolectric.buildActivity(MessagePageActivity.class).setup().get();
        XTabLayout tabs = a.findViewById(R.id.tablayout_message);
        // getTabAt(2) is null, so there are exactly two tabs.
        assertNull(tabs.getTabAt(2));
        assertEquals("通知", tabs.getTabAt(0).getText().toString());
        assertEquals("私信", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting tab 1 moves the ViewPager to page 1, which shows the tabs and the pager are
        // linked.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.vp_message)).getCurrentItem());

        BridgeWebView web = null;
        // The notice web view is inside MessagePage1Fragment. The loop finds it among the attached
        // fragments, and web stays null if that fragment is not attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagePage1Fragment) {
                web = f.requireView().findViewById(R.id.webview_jf);
            }
        }
        assertEquals(HttpRequest.baseUrl + "/#/noticeList?token=" + token, web.getUrl());
        // noticeDet passes the notice's type and name through unchanged as extras for
        // MessageDetailPageActivity.
        web.dispatch("noticeDet", "{\"type\":\"ARTICLE_AUDIT\",\"name\":\"审核通知\"}", null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ARTICLE_AUDIT", next.getStringExtra("type"));
        assertEquals("审核通知", next.getStringExtra("name"));
    }

    private MessageDetailPageActivity detail(String type, String name) {
        // Builds the same type and name extras that the noticeDet handler sets.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MessageDetailPageActivity.class).putExtra("type", type).putExtra("name", name);
        return Robolectric.buildActivity(MessageDetailPageActivity.class, i).setup().get();
    }

    @Test
    public void noticeDetailOpensWhatTheNoticeIsAbout() {
        MessageDetailPageActivity a = detail("COMMENTS_EVENT", "评论通知");
        BridgeWebView web = a.findViewById(R.id.webviewjf);
        // The type extra is appended after the token as &type=..., and the name becomes the
        // toolbar title.
        assertEquals(HttpRequest.baseUrl + "/#/noticeDet?token=" + token + "&type=COMMENTS_EVENT", web.getUrl());
        assertEquals("评论通知", ((TextView) a.findViewById(R.id.toolbar_center_tv)).getText().toString());

        // idParams is a JSON string nested inside the payload. Here its inner type VIDEO_COMMENTS
        // with videoId "11" leads to the video detail page with id "11".
        web.dispatch("goDetPage", "{\"type\":\"COMMENTS_EVENT\",\"idParams\":\"{\\\"type\\\":\\\"VIDEO_COMMENTS\\\",\\\"videoId\\\":\\\"11\\\"}\"}", null);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(ShiPingDetailPageActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("11", video.getStringExtra("id"));

        // ARTICLE_AUDIT reads articleId from idParams and opens the article detail with that value
        // as id.
        web.dispatch("goDetPage", "{\"type\":\"ARTICLE_AUDIT\",\"idParams\":\"{\\\"articleId\\\":\\\"1\\\"}\"}", null);
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // ORDER_SHIP reads orderNo from idParams and passes it on under the same extra name.
        web.dispatch("goDetPage", "{\"type\":\"ORDER_SHIP\",\"idParams\":\"{\\\"orderNo\\\":\\\"NO123\\\"}\"}", null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("NO123", order.getStringExtra("orderNo"));

        // malformed idParams: nothing opens
        web.dispatch("goDetPage", "{\"type\":\"VIDEO_AUDIT\",\"idParams\":\"oops\"}", null);
        // Every earlier intent was already taken off the queue, so null here means the malformed
        // payload started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
