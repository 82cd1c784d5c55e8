// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.function.BiConsumer;

public class V2TIMManager {
    static final String NOT_INITIALIZED = "sdk not initialized";
    static final String NOT_LOGGED_IN = "not logged in";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();
    /** Set by initSDK; until then every call with a callback is refused (notInitialized). */
    static boolean initialized;
    static String loginUser;
    static V2TIMUserFullInfo self = new V2TIMUserFullInfo();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        // Ignores all three arguments and always returns true, while the SDK's initSDK can return
        // false when it fails to start.
        initialized = true;
        return true;
    }

    /** Answers 6013 through onError, as the SDK's ERR_SDK_NOT_INITIALIZED, while initSDK has not run. */
    static boolean notInitialized(BiConsumer<Integer, String> onError) {
        if (!initialized) onError.accept(6013, NOT_INITIALIZED);
        return !initialized;
    }

    /** 1 logged in, 3 logged out, as the SDK's V2TIM_STATUS_* values. */
    public int getLoginStatus() {
        return loginUser != null ? 1 : 3;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (notInitialized(callback::onError)) return;
        if (userID == null || userID.isEmpty()) {
            callback.onError(6017, "invalid userID");
            return;
        }
        // userSig is never checked, so any non-empty userID logs in, whereas the SDK has its
        // server verify the signature; switching to another user starts from empty self info.
        if (!userID.equals(loginUser)) self = new V2TIMUserFullInfo();
        loginUser = userID;
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        if (notInitialized(callback::onError)) return;
        loginUser = null;
        callback.onSuccess();
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (notInitialized(callback::onError)) return;
        if (loginUser == null) {
            callback.onError(6014, NOT_LOGGED_IN);
            return;
        }
        self = info;
        callback.onSuccess();
    }
}
