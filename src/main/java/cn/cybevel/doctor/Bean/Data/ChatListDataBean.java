/*
 * Read-only response holder: a success flag and msg, plus data with a list of LiaoTianShiData
 * records and the values pages, current and anchorSize.
 */
package cn.cybevel.doctor.Bean.Data;

import java.util.List;

public class ChatListDataBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiaoTianShiData> records;
        /**
         * The paging values are Strings, so a caller compares or parses them as text; any value
         * that is never filled stays null.
         */
        private String pages;
        private String current;
        private String anchorSize;

        public List<LiaoTianShiData> getRecords() {
            return records;
        }

        public String getPages() {
            return pages;
        }

        public String getCurrent() {
            return current;
        }

        public String getAnchorSize() {
            return anchorSize;
        }
    }
}
