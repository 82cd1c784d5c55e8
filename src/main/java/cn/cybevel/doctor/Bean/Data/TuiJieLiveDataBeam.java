/*
 * Read-only response holder: success and msg, plus a data page whose records are RecordsData
 * items. Each item carries a cover, status, meeting time and address, counts, flags, and the
 * user's name and avatar.
 */
package cn.cybevel.doctor.Bean.Data;

import java.util.List;

public class TuiJieLiveDataBeam {
    private boolean success;
    private String msg;
    private DataData data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataData getData() {
        return data;
    }

    /**
     * pages and total are Strings, so callers must parse them before doing any arithmetic.
     */
    public static class DataData {
        private String pages;
        private String total;
        private List<RecordsData> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsData> getRecords() {
            return records;
        }

        /**
         * Shares meetingTime, meetingAddr, liveStatus, userName and userAvatar with
         * YuYueKechengBean.DataData, but the two types are unrelated, so one cannot be passed
         * where the other is expected.
         */
        public static class RecordsData {
            private String id;
            private String title;
            private String cover;
            private String type;
            private String liveStatus;
            private String meetingTime;
            private String meetingAddr;
            /**
             * reservationNum, isSignUp and isReservation are Strings rather than int or boolean,
             * so checks compare text; a field that is never filled stays null.
             */
            private String reservationNum;
            private String isSignUp;
            private String isReservation;
            private String userName;
            private String userAvatar;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getType() {
                return type;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public String getMeetingTime() {
                return meetingTime;
            }

            public String getMeetingAddr() {
                return meetingAddr;
            }

            public String getReservationNum() {
                return reservationNum;
            }

            public String getIsSignUp() {
                return isSignUp;
            }

            public String getIsReservation() {
                return isReservation;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }
        }
    }
}
