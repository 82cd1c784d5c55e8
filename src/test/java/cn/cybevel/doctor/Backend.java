package cn.cybevel.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Server;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

/** Runs the backend stand-in in this JVM and points the app's addresses at it (this machine only). */
public final class Backend {

    private static Server server;
    /** Background RxJava tasks (the app's requests and their callbacks) running right now. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    private Backend() {
    }

    public static synchronized Server start() {
        if (server == null) {
            server = Server.start(0);
            RxJavaPlugins.setScheduleHandler(task -> () -> {
                RUNNING.incrementAndGet();
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            });
        }
        HttpRequest.baseUrl = server.baseUrl();
        HttpRequest.weburl = server.wsUrl();
        HttpRequest.Companion.setBaseUrl_share(server.baseUrl() + "/#/share");
        // PictureSelector ignores a second open within 800 ms of real time, kept in a static field
        // across tests; each test starts as a fresh app, where none was open before.
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Signs in as a seed user the way the app's password login does: the stand-in's token route,
     * then the same SharedPreferences the app stores (password 123456 for every seed user).
     */
    public static JsonObject signIn(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + HttpRequest.Companion.getLogin()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", "Bearer test");
        JsonObject body = new JsonObject();
        body.addProperty("grantType", "password");
        body.addProperty("mobile", mobile);
        body.addProperty("password", "123456");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject data = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.putBoolean(app, "isLogin", true);
        SPUtil.putString(app, "userPhone", mobile);
        for (String key : new String[] {"token", "refreshToken", "tokenType", "userId", "name", "avatar", "account"}) {
            SPUtil.putString(app, key, data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : "");
        }
        return data;
    }

    /** A small red PNG in the app's cache, as a picture on the phone. */
    public static File picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the image picker that a started, as the user picking these pngs from the album. */
    public static void pick(Activity a, Intent picker, File... pngs) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File png : pngs) {
            ImageItem item = new ImageItem();
            item.setUri(Uri.fromFile(png));
            item.setMimeType("image/png");
            items.add(item);
        }
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** Lets the requests a test started answer within it, so that none answers into the next test's start. */
    public static TestRule settles() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                test.evaluate();
                waitUntil("the app's requests to end", () -> true);
            }
        };
    }

    /** Lets Glide load the row's picture at its laid-out size, then checks that each view shows on the screen. */
    public static void onScreen(View row, int picture, int... ids) {
        row.getRootView().requestLayout();
        waitUntil("the row's picture", () -> ((ImageView) row.findViewById(picture)).getDrawable() instanceof BitmapDrawable);
        for (int id : ids) {
            assertTrue(row.getResources().getResourceEntryName(id) + " on the screen", row.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
    }

    /** Lets the main looper and the network run until the condition holds (30 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        // A request's callback may show its toast and then post more: it has to end before the wait does.
        while (!condition.getAsBoolean() || RUNNING.get() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
