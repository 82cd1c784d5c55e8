// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    /** Per logged-in user, by conversationID, least recently active first. */
    private final Map<String, LinkedHashMap<String, V2TIMConversation>> byUser = new HashMap<>();
    private V2TIMConversationListener listener;

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** Most recently active first; nextSeq is the index the next page starts at. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return;
        if (V2TIMManager.loginUser == null) {
            callback.onError(6014, V2TIMManager.NOT_LOGGED_IN);
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>(conversations().values());
        Collections.reverse(all);
        // Here nextSeq is a plain list index: with 25 conversations, nextSeq 20 and count 20 give
        // entries 20 to 24, nextSeq 25 and finished true.
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    /** Drops the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (V2TIMManager.notInitialized(callback::onError)) return;
        conversations().remove(conversationID);
        callback.onSuccess();
    }

    V2TIMConversation find(String userID) {
        return conversations().get("c2c_" + userID);
    }

    void add(String peer, V2TIMMessage m) {
        V2TIMConversation c = conversations().remove("c2c_" + peer);
        boolean isNew = c == null;
        if (isNew) c = new V2TIMConversation(peer);
        conversations().put(c.getConversationID(), c);
        c.msgs.add(m);
        c.lastMessage = m;
        if (!m.isSelf) {
            c.unreadCount++;
            if (m.nickName != null && !m.nickName.isEmpty()) c.showName = m.nickName;
            if (m.faceUrl != null && !m.faceUrl.isEmpty()) c.faceUrl = m.faceUrl;
        }
        changed(c, isNew);
    }

    void changed(V2TIMConversation c, boolean isNew) {
        if (listener == null) return;
        if (isNew) listener.onNewConversation(Collections.singletonList(c));
        else listener.onConversationChanged(Collections.singletonList(c));
    }

    private LinkedHashMap<String, V2TIMConversation> conversations() {
        // Conversations live only in this process, kept per login user, and are gone on restart,
        // unlike the SDK's local and server store.
        return byUser.computeIfAbsent(V2TIMManager.loginUser, k -> new LinkedHashMap<>());
    }
}
