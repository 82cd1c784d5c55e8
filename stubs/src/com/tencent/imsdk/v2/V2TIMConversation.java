// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    final transient List<V2TIMMessage> msgs = new ArrayList<>();

    V2TIMConversation(String userID) {
        this.conversationID = "c2c_" + userID;
        this.userID = userID;
        this.showName = userID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * Always false in this stub; the SDK reports whether the conversation is pinned.
     */
    public boolean isPinned() {
        return false;
    }
}
