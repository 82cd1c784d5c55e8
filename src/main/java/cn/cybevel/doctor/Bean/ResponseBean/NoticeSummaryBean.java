/*
 * Holds a response whose data is a list of notice options, each carrying one noticeNum string.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class NoticeSummaryBean {
    private boolean isSuccess;
    private String msg;
    private DataData data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public DataData getData() {
        return data;
    }

    public static class DataData {
        private List<NoticeOptListData> noticeOptList;

        public List<NoticeOptListData> getNoticeOptList() {
            return noticeOptList;
        }

        public static class NoticeOptListData {
            /**
             * noticeNum is a string, so adding counts across the list needs parsing and a guard
             * against null.
             */
            private String noticeNum;

            public String getNoticeNum() {
                return noticeNum;
            }
        }
    }
}
