/*
 * Robolectric tests of what the push message service does when a notification is opened, and of
 * the push setup done at a signed-in start. The open helper hands the service an extra-map JSON
 * string and returns the activity the application was asked to start, or null. The opens helper
 * checks the screen, the NEW_TASK flag and one string extra. The type field chooses the screen:
 * meetings choose their id field by meetingType, and orders read orderNo from a nested JSON
 * string. The later tests read stored ids through SPUtil and poll the log for success lines.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.OrderDetActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity;
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** A17: opening push notifications (Aliyun service), vendor push ids, push account binding. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    private Application app;
    private MyMessageIntentService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its onCreate, so its callbacks can be called
        // directly with the service itself as the context.
        service = Robolectric.setupService(MyMessageIntentService.class);
    }

    private Intent open(String extraMap) {
        service.deliverNotificationOpened(service, "标题", "摘要", extraMap);
        // The service has no activity of its own, so starts are recorded on the application
        // shadow; null means nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void opens(Intent started, Class<?> screen, String key, String value) {
        assertNotNull("nothing opened for " + screen.getSimpleName(), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so every
        // opened screen must carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        if (key != null) assertEquals(value, started.getStringExtra(key));
    }

    @Test
    public void openingEachKindOfNotificationOpensItsItem() {
        opens(open("{\"type\":\"VIDEO_COMMENTS\",\"videoId\":\"11\"}"), ShiPingDetailPageActivity.class, "id", "11");
        opens(open("{\"type\":\"ARTICLE_AUDIT\",\"articleId\":\"4\"}"), ArticleDetailActivity.class, "id", "4");
        // For meetings, meetingType "0" takes the id from courseId and "1" from meetingId; both
        // open the same screen.
        opens(open("{\"type\":\"MEETING_LIVE_PUSH\",\"meetingType\":\"0\",\"courseId\":\"33\"}"), HuiYiDetailPageNewsPageActivity.class, "id", "33");
        opens(open("{\"type\":\"MEETING_LIVE_PUSH\",\"meetingType\":\"1\",\"meetingId\":\"31\"}"), HuiYiDetailPageNewsPageActivity.class, "id", "31");
        // idParams is itself a JSON string, escaped inside the payload, and orderNo NO77 is read
        // from it.
        opens(open("{\"type\":\"ORDER_SHIP\",\"idParams\":\"{\\\"orderNo\\\":\\\"NO77\\\"}\"}"), OrderDetActivity.class, "orderNo", "NO77");
        opens(open("{\"type\":\"INTEGRAL_WITHDRAWAL\"}"), PointsDetailsActivity.class, null, null);
        opens(open("{\"type\":\"JOB_CERT\"}"), RefreshRenZhengPageActivity.class, null, null);
    }

    @Test
    public void aNotificationWithNoActionOpensTheMessageCentre() {
        // The no-action click is given an empty JSON object and still opens the message centre.
        service.onNotificationClickedWithNoAction(service, "标题", "摘要", "{}");
        opens(shadowOf(app).getNextStartedActivity(), MessagePageActivity.class, null, null);
    }

    @Test
    public void aPayloadOfNoKnownKindOrBrokenOpensNothing() {
        // Each payload fails at a different step: unknown type, missing type, text that is not
        // JSON, meetingType outside 0 and 1, and idParams that is not JSON. Each must start
        // nothing, and none may throw.
        assertNull(open("{\"type\":\"SOMETHING_NEW\",\"videoId\":\"11\"}"));
        assertNull(open("{\"videoId\":\"11\"}"));
        assertNull(open("not json"));
        assertNull(open("{\"type\":\"MEETING_LIVE_PUSH\",\"meetingType\":\"2\",\"meetingId\":\"31\"}"));
        assertNull(open("{\"type\":\"ORDER_SHIP\",\"idParams\":\"NO77\"}"));
    }

    @Test
    public void vivoRegistrationIdIsKeptForImOfflinePush() throws Exception {
        IVivoPushMessageReceiver receiver = new IVivoPushMessageReceiver();
        receiver.onReceiveRegId(app, "vivo-reg-1");
        assertEquals("vivo-reg-1", SPUtil.getVivoRegId(app));
        receiver.onReceiveRegId(app, "");
        assertEquals("an empty id keeps the stored one", "vivo-reg-1", SPUtil.getVivoRegId(app));

        // On a vivo phone the signed-in start hands that id to IM's offline push.
        ShadowBuild.setManufacturer("vivo");
        // Backend is started here and not in setUp, so only the tests that sign in start it.
        Backend.start();
        Backend.signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Success shows only in the log line written under the IM tag, polled because the call
        // completes later.
        Backend.waitUntil("IM offline push config", () -> ShadowLog.getLogsForTag("IM").stream()
                .anyMatch(l -> l.msg.contains("setOfflinePushConfig onSuccess")));
    }

    @Test
    public void signedInStartBindsThePushAccount() throws Exception {
        Backend.start();
        Backend.signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitUntil("push account bound", () -> ShadowLog.getLogsForTag("绑定bindAccount").stream()
                .anyMatch(l -> l.msg.contains("onSuccess")));
        // Checked once, after the bind-account wait, so the tag binding must have succeeded by
        // then.
        assertTrue(ShadowLog.getLogsForTag("绑定tag").stream().anyMatch(l -> l.msg.contains("onSuccess")));
    }
}
