/*
 * Read-only response holder whose data is a plain list of DataData with no paging wrapper, unlike
 * TuiJieLiveDataBeam, whose records sit inside a page object.
 */
package cn.cybevel.doctor.Bean.Data;

import java.util.List;

public class YuYueKechengBean {
    private boolean success;
    private String msg;
    /**
     * A list that is never filled stays null, so callers check it before iterating.
     */
    private List<DataData> data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataData> getData() {
        return data;
    }

    /**
     * Each item carries both a meetingId and a courseId, alongside title, meetingTime,
     * meetingAddr, liveStatus and the user's name and avatar, all as Strings without setters.
     */
    public static class DataData {
        private String meetingId;
        private String courseId;
        private String title;
        private String meetingTime;
        private String meetingAddr;
        private String liveStatus;
        private String userName;
        private String userAvatar;

        public String getMeetingId() {
            return meetingId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getMeetingAddr() {
            return meetingAddr;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }
    }
}
