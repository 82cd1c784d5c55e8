/*
 * Turns device-angle sensor readings into calls to one page listener while system auto-rotate is
 * on. A single instance, built on the application context, owns the sensor; start enables it and
 * stop disables it. Each reading may update the static orientationDirection and is then passed to
 * the listener.
 */
package cn.cybevel.doctor.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Follows the device angle while a video page is on screen and hands it to the page, which turns
 * the player fullscreen or back. orientationDirection is 1 for landscape, -1 for reverse landscape.
 */
public class ScreenRotateUtils {
    @SuppressLint("StaticFieldLeak")
    private static ScreenRotateUtils instance;
    public static float orientationDirection = 1;
    private final Context context;
    private final OrientationEventListener sensor;
    private OrientationChangeListener listener;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private ScreenRotateUtils(Context context) {
        // Uses the application context so the static instance does not keep an activity alive. The
        // context passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
        sensor = new OrientationEventListener(this.context) {
            @Override
            public void onOrientationChanged(int angle) {
                // Auto-rotate is read from system settings on every event, so turning it off stops
                // callbacks at once.
                if (angle == ORIENTATION_UNKNOWN || listener == null || !autoRotateOn()) return;
                // For example, 270 sets 1 and 90 sets -1. Angles under 45 or over 315 leave the
                // last direction unchanged but still reach the listener.
                if (angle >= 45 && angle <= 315) orientationDirection = angle > 180 ? 1 : -1;
                listener.orientationChange(angle);
            }
        };
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        if (instance == null) instance = new ScreenRotateUtils(context);
        return instance;
    }

    private boolean autoRotateOn() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The activity argument is unused, and nothing is enabled on devices that cannot detect
     * orientation.
     */
    public void start(Activity activity) {
        if (sensor.canDetectOrientation()) sensor.enable();
    }

    /**
     * Only disables the sensor; the listener stays set.
     */
    public void stop() {
        sensor.disable();
    }
}
