/*
 * Holds one page of meeting search results: a success flag, a message, and a data block with the
 * page count, the total and the meeting records. There are no setters or constructors, so the
 * fields are filled only by reflection, such as a JSON parser's, or keep their defaults of null
 * and false.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class SearchMeetingBean {
    /**
     * Named success rather than the isSuccess used by the other result beans here, and read
     * through getSuccess.
     */
    private boolean success;
    private String msg;
    private DataDTO data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The page count and total arrive as strings and must be parsed before any arithmetic.
         */
        private String pages;
        private String total;
        private List<RecordsDTO> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String id;
            private String title;
            private String cover;
            private String meetingTime;
            private String meetingAddr;
            /**
             * Boxed, so it stays null when a record carries no live status, and unboxing it then
             * throws.
             */
            private Integer liveStatus;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getMeetingTime() {
                return meetingTime;
            }

            public String getMeetingAddr() {
                return meetingAddr;
            }

            public Integer getLiveStatus() {
                return liveStatus;
            }
        }
    }
}
