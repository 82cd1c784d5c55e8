/*
 * Exercises the points mall and the screens around it. Each web-backed activity is opened and its
 * BridgeWebView URL is compared with the one built by page(route). Bridge handlers are fired with
 * dispatch to check which activity starts, with which extras, and whether the screen finishes.
 * Entry gates are tested from MainActivity built by myTab. myTab clears the intents MainActivity
 * started during its own setup, so next() sees only what a click starts. Delayed closes are
 * checked by moving the paused main looper's clock forward with pass.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.lzyzsd.jsbridge.BridgeWebView;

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

import java.time.Duration;

import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.AddMyAddressPageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.BankAddActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.BankCardManagementActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.ConfirmOrder1Activity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.ConfirmOrderActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.GoodsDetActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.OrderDetActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsOrderActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.SearchGoodsPageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.WithdrawalActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.WithdrawalsRecordActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.PointsMallPageActivity;
import cn.cybevel.doctor.Activity.MyModel.ModifyAddressPageActivity;
import cn.cybevel.doctor.Activity.MyModel.MyAddressPageActivity;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ZhiFuDetailPageActivity;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

/** A11: the points mall, its web pages' bridge handlers, orders, withdrawals and addresses. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    private Context app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Each test is a fresh app start: no loading popup left over from an earlier test's activity.
        cn.cybevel.doctor.Utils.LoginManage.INSTANCE.setLoadingPopup(null);
    }

    /** MainActivity with the 我的 tab picked, once the profile (with its cert flags) is stored. */
    private MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar_homepage)).selectTab(4);
        // Signed out there is no profile to wait for, so the wait is skipped. Signed in, a
        // non-empty certification value shows the profile has been saved before the test clicks
        // anything.
        if (SPUtil.getBoolean(app, "isLogin", false)) {
            Backend.waitUntil("profile stored", () -> !SPUtil.getisCertification(app).isEmpty());
        }
        // Drops intents started during setup and tab selection, so next() later returns only what
        // a click starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Fails with a readable message when nothing was started, instead of failing later inside
        // target.
        assertNotNull("no activity started", i);
        return i;
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    private static BridgeWebView web(Activity a) {
        return a.findViewById(R.id.webviewjf);
    }

    private String page(String route) {
        // Expected URL for a route: baseUrl, then "/#/", the route, and "?token=" with the stored
        // token. For example, "pointsMall" gives baseUrl + "/#/pointsMall?token=" + token.
        return HttpRequest.baseUrl + "/#/" + route + "?token=" + SPUtil.getToken(app);
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() leaves the activity resumed and laid out. The intent may carry extras that a
        // screen reads when it loads its page.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private <T extends Activity> T open(Class<T> c) {
        // An explicit intent with no extras, for screens whose page URL depends only on the token.
        return open(c, new Intent(app, c));
    }

    private static void pass(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due, so
        // postDelayed work such as a delayed finish takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void certifiedUserOpensTheMallFromMyTabAndItsHandlersLeadOn() throws Exception {
        // 13800000001 is the certified user, so the tv_jfsc click goes straight to the mall with
        // no reminder.
        Backend.signIn("13800000001");
        MainActivity main = myTab();
        main.findViewById(R.id.tv_jfsc).performClick();
        Intent i = next(main);
        assertEquals(PointsMallPageActivity.class.getName(), target(i));

        PointsMallPageActivity mall = open(PointsMallPageActivity.class, i);
        assertEquals(page("pointsMall"), web(mall).getUrl());
        String[][] routes = {
                {"pointsDet", PointsDetailsActivity.class.getName()},
                {"withdrawalRecord", WithdrawalsRecordActivity.class.getName()},
                {"pointsOrder", PointsOrderActivity.class.getName()},
                {"bankList", BankCardManagementActivity.class.getName()},
                {"addBank", BankCardManagementActivity.class.getName()},
                {"withdrawal", WithdrawalActivity.class.getName()},
        };
        for (String[] r : routes) {
            // Each route must be accepted by dispatch and must start its activity. The route name
            // labels any failure. bankList and addBank both lead to the card management list.
            assertTrue(r[0], web(mall).dispatch(r[0], "", null));
            assertEquals(r[0], r[1], target(next(mall)));
        }
        // goodsDet takes a bare id as its data, not JSON, and passes it on as the id extra.
        web(mall).dispatch("goodsDet", "42", null);
        Intent goods = next(mall);
        assertEquals(GoodsDetActivity.class.getName(), target(goods));
        assertEquals("42", goods.getStringExtra("id"));
        assertFalse(mall.isFinishing());
    }

    @Test
    public void theMallAsksForLoginOrCertificationFirst() throws Exception {
        // Signed out, the mall entry starts the login screen.
        MainActivity main = myTab();
        main.findViewById(R.id.tv_jfsc).performClick();
        assertEquals(LoginPageActivity.class.getName(), target(next(main)));

        Backend.signIn("13800000003");
        // Rebuilt after signIn so the new MainActivity waits for this user's profile. 13800000003
        // has no certification, so a reminder dialog appears and nothing starts.
        main = myTab();
        main.findViewById(R.id.tv_jfsc).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("认证提醒", ((TextView) d.findViewById(R.id.tishi1)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tishi2)).getText().toString().contains("实名认证"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // btn_p only dismisses the dialog.
        d.findViewById(R.id.btn_p).performClick();
        assertFalse(d.isShowing());

        // Setting isRealName locally is enough to move the reminder from real-name to profession
        // verification. btn_n then opens ProfessionVerifyActivity and dismisses the dialog.
        SPUtil.putString(app, "isRealName", "1");
        main.findViewById(R.id.tv_jfsc).performClick();
        d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tishi2)).getText().toString().contains("职业认证"));
        d.findViewById(R.id.btn_n).performClick();
        assertEquals(ProfessionVerifyActivity.class.getName(), target(next(main)));
        assertFalse(d.isShowing());
    }

    @Test
    public void searchGoodsFromTheMallOpensAGoodsDetailAndGoesBack() throws Exception {
        Backend.signIn("13800000001");
        PointsMallPageActivity mall = open(PointsMallPageActivity.class);
        // The toolbar's right image opens the search screen.
        mall.findViewById(R.id.toolbar_right_img).performClick();
        Intent i = next(mall);
        assertEquals(SearchGoodsPageActivity.class.getName(), target(i));
        SearchGoodsPageActivity search = open(SearchGoodsPageActivity.class, i);
        assertEquals(page("searchGoods"), web(search).getUrl());
        web(search).dispatch("goodsDet", "7", null);
        Intent goods = next(search);
        assertEquals(GoodsDetActivity.class.getName(), target(goods));
        assertEquals("7", goods.getStringExtra("id"));
        // back finishes the search screen.
        web(search).dispatch("back", "", null);
        assertTrue(search.isFinishing());
    }

    @Test
    public void goodsDetailOpensThePhysicalOrVirtualOrderWithTheOrderId() throws Exception {
        Backend.signIn("13800000001");
        GoodsDetActivity goods = open(GoodsDetActivity.class, new Intent(app, GoodsDetActivity.class).putExtra("id", "7"));
        // The id extra is appended after the token as &id=7.
        assertEquals(page("goodsDet") + "&id=7", web(goods).getUrl());
        // Both order handlers read the id field of a JSON payload and pass it on as the orderNo
        // extra. confirmOrder1 opens the physical-order screen and confirmOrder opens the virtual
        // one.
        web(goods).dispatch("confirmOrder1", "{\"id\":\"O-1\"}", null);
        Intent physical = next(goods);
        assertEquals(ConfirmOrder1Activity.class.getName(), target(physical));
        assertEquals("O-1", physical.getStringExtra("orderNo"));
        web(goods).dispatch("confirmOrder", "{\"id\":\"O-2\"}", null);
        Intent virtual = next(goods);
        assertEquals(ConfirmOrderActivity.class.getName(), target(virtual));
        assertEquals("O-2", virtual.getStringExtra("orderNo"));
    }

    @Test
    public void physicalOrderAddsAnAddressSetsAPasswordAndClosesAfterPaying() throws Exception {
        Backend.signIn("13800000001");
        ConfirmOrder1Activity order = open(ConfirmOrder1Activity.class,
                new Intent(app, ConfirmOrder1Activity.class).putExtra("orderNo", "O-1"));
        assertEquals(page("confirmOrder1") + "&id=O-1", web(order).getUrl());
        // addressAdd with no data opens the empty add-address form.
        web(order).dispatch("addressAdd", "", null);
        assertEquals(AddMyAddressPageActivity.class.getName(), target(next(order)));
        web(order).dispatch("setPwd", "", null);
        Intent pwd = next(order);
        assertEquals(ZhiFuDetailPageActivity.class.getName(), target(pwd));
        ZhiFuDetailPageActivity set = open(ZhiFuDetailPageActivity.class, pwd);
        // The password page's URL has no "/" before "#" and puts type=forget before the token, so
        // it is spelled out here rather than built with page().
        assertEquals(HttpRequest.baseUrl + "#/setPassword?type=forget&token=" + SPUtil.getToken(app),
                ((BridgeWebView) set.findViewById(R.id.webview_zf)).getUrl());
        web(order).dispatch("pointsMall", "", null);
        // pointsMall does not close the screen at once: it is still open right after dispatch and
        // finishes only once 2000 ms of looper time have passed.
        assertFalse(order.isFinishing());
        pass(2000);
        assertTrue(order.isFinishing());
    }

    @Test
    public void virtualOrderSetsAPasswordAndClosesAfterPaying() throws Exception {
        Backend.signIn("13800000001");
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class,
                new Intent(app, ConfirmOrderActivity.class).putExtra("orderNo", "O-2"));
        assertEquals(page("confirmOrder") + "&id=O-2", web(order).getUrl());
        web(order).dispatch("setPwd", "", null);
        assertEquals(ZhiFuDetailPageActivity.class.getName(), target(next(order)));
        web(order).dispatch("pointsMall", "", null);
        pass(2000);
        assertTrue(order.isFinishing());
    }

    @Test
    public void ordersListOpensAnOrderDetailThatReturnsToTheList() throws Exception {
        Backend.signIn("13800000001");
        PointsOrderActivity orders = open(PointsOrderActivity.class);
        assertEquals(page("pointsOrder"), web(orders).getUrl());
        // orderDet reads orderNo from its JSON payload and passes it on under the same extra name.
        web(orders).dispatch("orderDet", "{\"orderNo\":\"N-9\"}", null);
        Intent i = next(orders);
        assertEquals(OrderDetActivity.class.getName(), target(i));
        assertEquals("N-9", i.getStringExtra("orderNo"));
        OrderDetActivity det = open(OrderDetActivity.class, i);
        // The order detail appends the extra as &orderNo=N-9.
        assertEquals(page("orderDet") + "&orderNo=N-9", web(det).getUrl());
        // returnList finishes the detail screen, leaving the list beneath it.
        web(det).dispatch("returnList", "", null);
        assertTrue(det.isFinishing());
    }

    @Test
    public void pointsLedgerOpensFromMyTabWithTheToken() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = myTab();
        // tv_jf opens the points ledger directly, without the certification dialog the mall entry
        // uses for this user.
        main.findViewById(R.id.tv_jf).performClick();
        Intent i = next(main);
        assertEquals(PointsDetailsActivity.class.getName(), target(i));
        assertEquals(page("pointsDet"), web(open(PointsDetailsActivity.class, i)).getUrl());
    }

    @Test
    public void withdrawalAddsACardAndClosesWhenDone() throws Exception {
        Backend.signIn("13800000001");
        WithdrawalActivity w = open(WithdrawalActivity.class);
        assertEquals(page("withdrawal"), web(w).getUrl());
        web(w).dispatch("addBank", "", null);
        // From the withdrawal page, addBank opens the add form itself, while the same handler name
        // on the mall opens the card list.
        assertEquals(BankAddActivity.class.getName(), target(next(w)));
        web(w).dispatch("pointsMall", "", null);
        // The withdrawal screen also closes on pointsMall only after the 2000 ms delay.
        pass(2000);
        assertTrue(w.isFinishing());
    }

    @Test
    public void withdrawalRecordsOpenWithTheToken() throws Exception {
        Backend.signIn("13800000001");
        assertEquals(page("withdrawalRecord"), web(open(WithdrawalsRecordActivity.class)).getUrl());
    }

    @Test
    public void bankCardListAndAddFormReplaceEachOther() throws Exception {
        Backend.signIn("13800000001");
        BankCardManagementActivity list = open(BankCardManagementActivity.class);
        assertEquals(page("bankList"), web(list).getUrl());
        web(list).dispatch("addBank", "", null);
        Intent i = next(list);
        assertEquals(BankAddActivity.class.getName(), target(i));
        // The list finishes as it opens the add form, and the add form's success reopens the list
        // and finishes in turn, so only one of the two stays open.
        assertTrue(list.isFinishing());
        BankAddActivity add = open(BankAddActivity.class, i);
        assertEquals(page("addBank"), web(add).getUrl());
        web(add).dispatch("success", "", null);
        assertEquals(BankCardManagementActivity.class.getName(), target(next(add)));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addressesOpenFromMyTabAndLeadToAddAndEdit() throws Exception {
        Backend.signIn("13800000001");
        MainActivity main = myTab();
        main.findViewById(R.id.rl_address).performClick();
        Intent i = next(main);
        assertEquals(MyAddressPageActivity.class.getName(), target(i));
        MyAddressPageActivity list = open(MyAddressPageActivity.class, i);
        assertEquals(page("addressList"), web(list).getUrl());
        TextView add = list.findViewById(R.id.toolbar_right_tv4);
        assertEquals("添加", add.getText().toString());
        // The toolbar's 添加 text opens the empty add-address form.
        add.performClick();
        assertEquals(AddMyAddressPageActivity.class.getName(), target(next(list)));
        String addr = "{\"id\":\"5\"}";
        // addressAdd with an address payload opens the edit screen and passes the payload on as
        // the data extra.
        web(list).dispatch("addressAdd", addr, null);
        Intent edit = next(list);
        assertEquals(ModifyAddressPageActivity.class.getName(), target(edit));
        ModifyAddressPageActivity modify = open(ModifyAddressPageActivity.class, edit);
        // A payload with no reserved characters is appended raw after &data=.
        assertEquals(page("addressAdd") + "&data=" + addr, web(modify).getUrl());
        // An address with "&", "#" and spaces reaches the edit page whole.
        web(list).dispatch("addressAdd", "{\"id\":\"6\",\"name\":\"A&B\",\"address\":\"3号楼 #502\"}", null);
        ModifyAddressPageActivity other = open(ModifyAddressPageActivity.class, next(list));
        // Only "&", "#" and the space are percent-encoded, as %26, %23 and %20. Braces, quotes,
        // colons and the Chinese characters stay as they are.
        assertEquals(page("addressAdd") + "&data={\"id\":\"6\",\"name\":\"A%26B\",\"address\":\"3号楼%20%23502\"}", web(other).getUrl());
    }

    @Test
    public void addressFormsCloseOnlyWhenThePageSaysOk() throws Exception {
        Backend.signIn("13800000001");
        AddMyAddressPageActivity add = open(AddMyAddressPageActivity.class);
        assertEquals(page("addressAdd"), web(add).getUrl());
        web(add).dispatch("close_address", "{\"message\":\"fail\"}", null);
        pass(2000);
        // Any message other than "ok" leaves the form open, even after the full delay.
        assertFalse(add.isFinishing());
        web(add).dispatch("close_address", "{\"message\":\"ok\"}", null);
        pass(2000);
        // "ok" closes the form, but only after the delay.
        assertTrue(add.isFinishing());

        ModifyAddressPageActivity modify = open(ModifyAddressPageActivity.class,
                new Intent(app, ModifyAddressPageActivity.class).putExtra("data", "{}"));
        web(modify).dispatch("close_address", "{\"message\":\"ok\"}", null);
        pass(2000);
        assertTrue(modify.isFinishing());
    }

    @Test
    public void addressesNeedALogin() {
        MainActivity main = myTab();
        // Signed out, the address entry starts the login screen instead of the address list.
        main.findViewById(R.id.rl_address).performClick();
        assertEquals(LoginPageActivity.class.getName(), target(next(main)));
    }
}
