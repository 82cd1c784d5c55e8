package cn.cybevel.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Server;
import cn.cybevel.doctor.Network.HttpRequest;

/** Runs the backend stand-in in this JVM and points the app's addresses at it (this machine only). */
public final class Backend {

    private static Server server;

    private Backend() {
    }

    public static synchronized Server start() {
        if (server == null) {
            server = Server.start(0);
        }
        HttpRequest.baseUrl = server.baseUrl();
        HttpRequest.weburl = server.wsUrl();
        HttpRequest.Companion.setBaseUrl_share(server.baseUrl() + "/#/share");
        return server;
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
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
