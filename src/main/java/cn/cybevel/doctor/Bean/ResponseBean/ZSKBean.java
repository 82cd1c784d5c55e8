/*
 * Holds one page of records, each with an id, title and content, plus a success flag, a message,
 * the page count and the total. The fields have getters only, so they are filled by reflection,
 * such as a JSON parser's, or stay at their defaults.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class ZSKBean {
    private boolean isSuccess;
    private String msg;
    private DataBean data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total are strings and need parsing before arithmetic.
         */
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
