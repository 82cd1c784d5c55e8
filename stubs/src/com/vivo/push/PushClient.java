// Stand-in for vivo push (vendor service): the client records that it was initialised, and turning push on
// answers success only then; no message arrives unless one is handed to the receiver.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;
    private boolean initialized;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    /** Answers state 0 once initialised; before that a non-zero state. */
    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(initialized ? 0 : 1);
    }
}
