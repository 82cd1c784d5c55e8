/*
 * Holds one page of followed users: a success flag, a message, and a data block with the page
 * count, the total and records of id, authorName, avatar, fan count, isFocus and jobCert. The
 * fields have getters only, so they are filled by reflection, such as a JSON parser's, or stay
 * null and false.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class UserFocusBean {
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
        /**
         * Both counts arrive as strings and need parsing before arithmetic.
         */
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

        public static class RecordsData {
            private String id;
            private String authorName;
            private String authorAvatar;
            private String fansNum;
            /**
             * A String here, while SearchUserBean holds isFocus as an Integer, so checks on it
             * compare strings.
             */
            private String isFocus;
            private String jobCert;

            public String getId() {
                return id;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public String getJobCert() {
                return jobCert;
            }
        }
    }
}
