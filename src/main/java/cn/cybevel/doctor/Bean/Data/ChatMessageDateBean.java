/*
 * Holds the five paging and identifier values of a chat-message query, set once through the
 * constructor; with no getters or setters, they can only be read by reflection, as Gson does using
 * the SerializedName keys.
 */
package cn.cybevel.doctor.Bean.Data;

import com.google.gson.annotations.SerializedName;

public class ChatMessageDateBean {
    @SerializedName("anchorSize")
    private String anchorSize;
    @SerializedName("liveId")
    private String liveId;
    @SerializedName("meetingId")
    private String meetingId;
    @SerializedName("pageNum")
    private String pageNum;
    @SerializedName("pageSize")
    private String pageSize;

    /**
     * pageNum and pageSize are strings, so Gson writes them as quoted JSON values rather than
     * numbers.
     */
    public ChatMessageDateBean(String anchorSize, String liveId, String meetingId, String pageNum, String pageSize) {
        this.anchorSize = anchorSize;
        this.liveId = liveId;
        this.meetingId = meetingId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
