/*
 * Robolectric tests of QR scanning: the home title's scan icon, the capture screen fed a generated
 * code image or an album picture, how MainActivity routes the returned text, and the QR login page
 * that confirms a code with the test Backend. The qr helper draws real QR images with ZXing so the
 * decoders run on actual pixels. The scanned helper skips the capture screen by answering
 * MainActivity's request with a SCAN_RESULT extra, then returns whatever MainActivity starts next.
 * Share links open their item's screen with an id extra, a whole web address goes to a browser,
 * and any other text opens the QR login page with the text in its "string" extra.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import cn.cybevel.doctor.Activity.ErWeiMaModel.ErWeiMaPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.HomeModel.MyCaptureActivity;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;
import cn.cybevel.doctor.Network.HttpRequest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A16: scanning QR codes (camera, album), what each scanned text opens, QR login. */
@RunWith(RobolectricTestRunner.class)
public class QrJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        // Camera permission is granted before each test, so it is already held when a scan screen
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix, then copies it pixel by pixel into a bitmap:
        // black for set modules, white otherwise, 57,600 setPixel calls in all.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    /** Taps the scan icon on the home title; returns the scan screen request. */
    private static ShadowActivity.IntentForResult tapScan(MainActivity main) {
        main.findViewById(R.id.iv_saoyisao).performClick();
        // The scan screen is started for a result, so the request comes from the for-result list.
        // Its intent later tells receiveResult which request a result answers.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }

    /** Scans text (the scan screen answers SCAN_RESULT) and returns what the main screen then opens. */
    private static Intent scanned(MainActivity main, String text) {
        ShadowActivity.IntentForResult scan = tapScan(main);
        // Answering the recorded request with RESULT_OK and a SCAN_RESULT extra runs
        // MainActivity's result handling, which starts the screen for that text.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void opens(Intent started, Class<?> screen, String id) {
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("id"));
    }

    @Test
    public void scanningWithTheCameraHandsTheTextToTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = tapScan(main);
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class, scan.intent).setup().get();
        // The capture helper is a private field, read by reflection. Passing it a frame runs the
        // decoder on the generated image and returns the decoded text.
        CaptureHelper helper = ReflectionHelpers.getField(capture, "mCaptureHelper");

        assertEquals("qr-login-42", helper.onFrame(qr("qr-login-42")));

        assertTrue(capture.isFinishing());
        // A successful decode finishes the capture screen; its result code and intent are then
        // handed back to MainActivity as the system would.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ErWeiMaPageActivity.class.getName(), started.getComponent().getClassName());
        // "qr-login-42" is no known link, so it reaches the QR login page.
        assertEquals("qr-login-42", started.getStringExtra("string"));
    }

    @Test
    public void scanningAnAlbumPictureOpensWhatItHolds() throws Exception {
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        // toolbar_right_tv4 opens the album picker for a result.
        capture.findViewById(R.id.toolbar_right_tv4).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertNotNull("the album opens", pick);

        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes the code as a PNG in the cache dir; PNG is lossless, so the quality argument
            // of 100 has no effect.
            qr("pc-login-7").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the picked list into a result intent in the form the picker
        // returns.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // Waits until the decode has finished the screen, then reads what the capture screen
        // itself started.
        Backend.waitUntil("the decoded code opens its screen", capture::isFinishing);
        Intent started = shadowOf(capture).getNextStartedActivity();
        assertEquals(ErWeiMaPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("pc-login-7", started.getStringExtra("string"));
    }

    @Test
    public void anAlbumPictureWithoutACodeIsRefused() throws Exception {
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        capture.findViewById(R.id.toolbar_right_tv4).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        File png = new File(app.getCacheDir(), "blank.png");
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // An all-white picture holds no code, so decoding fails; a toast is shown and the screen
        // stays open.
        blank.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        Backend.waitUntil("the refusal", () -> "无法识别二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());

        // Nothing picked at all.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>()));
        // An empty pick gives a different message, and it is checked at once with no wait.
        assertEquals("二维码错误，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachKindOfScannedLinkOpensItsScreen() {
        // The same MainActivity serves every scan; each scanned call taps the icon again and
        // answers the new request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Share links carry the item id as their only digits.
        opens(scanned(main, "https://share.example/#/meetShare?meetId=31"), HuiYiDetailPageNewsPageActivity.class, "31");
        // Course share links open the meeting screen too, with the course id.
        opens(scanned(main, "https://share.example/#/courseShare?courseId=33"), HuiYiDetailPageNewsPageActivity.class, "33");
        opens(scanned(main, "https://share.example/#/videoShare?videoId=11"), ShiPingDetailPageActivity.class, "11");
        opens(scanned(main, "https://share.example/#/articleShare?articleId=4"), ArticleDetailActivity.class, "4");
        // The app's own meeting share link, whose host and port hold digits too.
        opens(scanned(main, HttpRequest.baseUrl + "/#/meetShare?meetId=32"), HuiYiDetailPageNewsPageActivity.class, "32");
    }

    @Test
    public void textOfNoKnownKindGoesToTheBrowserOrTheQrLoginPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An http address that is the whole text opens a browser with ACTION_VIEW and the address
        // as data.
        Intent browser = scanned(main, "https://example.org/about");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/about"), browser.getData());

        Intent login = scanned(main, "just some words");
        assertEquals(ErWeiMaPageActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("just some words", login.getStringExtra("string"));

        // Text that only contains an address is not treated as a link and goes to the QR login
        // page.
        Intent words = scanned(main, "see https://example.org/about");
        assertEquals(new ComponentName(app, ErWeiMaPageActivity.class), words.getComponent());
        assertEquals("see https://example.org/about", words.getStringExtra("string"));

        ShadowActivity.IntentForResult scan = tapScan(main);
        // Pending starts are cleared so the assertNull below sees only what the empty answer
        // starts.
        shadowOf(main).clearNextStartedActivities();
        // A result with no SCAN_RESULT extra starts nothing and shows a toast instead.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrLoginConfirmsTheScanWithTheServer() throws Exception {
        Backend.signIn("13800000001");
        ErWeiMaPageActivity page = Robolectric.buildActivity(ErWeiMaPageActivity.class,
                new Intent(app, ErWeiMaPageActivity.class).putExtra("string", "qr-login-42")).setup().get();
        assertEquals("二维码登录", ((TextView) page.findViewById(R.id.toolbar_center_tv)).getText().toString());

        ((Button) page.findViewById(R.id.btn_erweima)).performClick();

        // Confirming sends the code to the server. The page closes after the answer with a success
        // toast, and the store then holds "1" for that code.
        Backend.waitUntil("the page closes", page::isFinishing);
        assertEquals("扫码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Backend.start().store().qrLogins.get("qr-login-42"));
    }

    @Test
    public void qrLoginNeedsACodeAndASignedInUser() {
        ErWeiMaPageActivity empty = Robolectric.buildActivity(ErWeiMaPageActivity.class,
                new Intent(app, ErWeiMaPageActivity.class).putExtra("string", "")).setup().get();
        // An empty code is refused with a toast.
        empty.findViewById(R.id.btn_erweima).performClick();
        assertEquals("二维码异常，请检查二维码", ShadowToast.getTextOfLatestToast());

        ErWeiMaPageActivity page = Robolectric.buildActivity(ErWeiMaPageActivity.class,
                new Intent(app, ErWeiMaPageActivity.class).putExtra("string", "qr-login-43")).setup().get();
        // No user is signed in here, so confirming opens the login screen and the store gets no
        // entry for the code.
        page.findViewById(R.id.btn_erweima).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginPageActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(Backend.start().store().qrLogins.containsKey("qr-login-43"));
    }
}
