// Stand-in for Aliyun push (closed remote service): nothing works before init and register (which reads the app key and secret from the manifest); no message arrives unless handed in.
package com.alibaba.sdk.android.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class CPushMessage implements Parcelable {
    private String title;
    private String content;

    public CPushMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<CPushMessage> CREATOR = new Creator<CPushMessage>() {
        public CPushMessage createFromParcel(Parcel in) {
            CPushMessage m = new CPushMessage();
            m.title = in.readString();
            m.content = in.readString();
            return m;
        }

        public CPushMessage[] newArray(int size) {
            return new CPushMessage[size];
        }
    };
}
