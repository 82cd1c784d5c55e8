// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, o);
        return new V2TIMMessage(null, new V2TIMImageElem(imagePath, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
    }

    /** Stores the message in the C2C conversation with receiver; groups and offline push are not modelled. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return null;
        if (V2TIMManager.loginUser == null) {
            callback.onError(6014, V2TIMManager.NOT_LOGGED_IN);
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            callback.onError(6017, "invalid receiver");
            return null;
        }
        // priority and onlineUserOnly are ignored, and onSuccess comes at once on the caller's
        // thread with no onProgress calls, whereas the SDK answers later, after its server
        // replies.
        stamp(message, receiver, V2TIMManager.self.getNickname(), V2TIMManager.self.getFaceUrl(), true);
        V2TIMManager.getConversationManager().add(receiver, message);
        callback.onSuccess(message);
        return message.msgID;
    }

    /** Stand-in only: hands in a message from a peer, as the IM cloud would, and tells the listeners. */
    public void receiveMessage(String fromUserID, String nickName, String faceUrl, V2TIMMessage message) {
        stamp(message, fromUserID, nickName, faceUrl, false);
        V2TIMManager.getConversationManager().add(fromUserID, message);
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    /** Newest first, older than lastMsg when given, at most count, as the SDK pages. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return;
        if (V2TIMManager.loginUser == null) {
            callback.onError(6014, V2TIMManager.NOT_LOGGED_IN);
            return;
        }
        V2TIMConversation c = V2TIMManager.getConversationManager().find(userID);
        List<V2TIMMessage> all = c == null ? Collections.emptyList() : c.msgs;
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(end - count, 0), end));
        Collections.reverse(page);
        callback.onSuccess(page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return;
        V2TIMConversation c = V2TIMManager.getConversationManager().find(userID);
        if (c != null && c.unreadCount > 0) {
            c.unreadCount = 0;
            V2TIMManager.getConversationManager().changed(c, false);
        }
        callback.onSuccess();
    }

    private static void stamp(V2TIMMessage m, String peer, String nickName, String faceUrl, boolean isSelf) {
        m.msgID = UUID.randomUUID().toString();
        m.userID = peer;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.isSelf = isSelf;
        // timestamp is in seconds from this device's clock, where the SDK gives the server's time.
        m.timestamp = System.currentTimeMillis() / 1000;
    }
}
