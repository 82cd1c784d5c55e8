// Stand-in for Tencent IM SDK (served, but native + cloud): in-memory conversations for one process.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
