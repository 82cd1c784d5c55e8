// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    String msgID;
    String userID;
    String nickName;
    String faceUrl;
    long timestamp;
    boolean isSelf;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMImageElem imageElem;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMImageElem imageElem) {
        // Only text and image exist here: no text element means image, while the SDK also has
        // sound, video, file and custom types.
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_IMAGE;
        this.textElem = textElem;
        this.imageElem = imageElem;
    }

    public String getUserID() {
        return userID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
