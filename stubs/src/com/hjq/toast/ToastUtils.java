// Stands in for ToastUtils (com.hjq.toast): shows text in an android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application app;
    private static Toast toast;

    public static void init(Application application) {
        app = application;
    }

    /** Shows the text, replacing the toast on screen; empty text is ignored. */
    public static void show(CharSequence text) {
        if (app == null) throw new IllegalStateException("ToastUtils.init was not called");
        if (TextUtils.isEmpty(text)) return;
        Runnable r = () -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
