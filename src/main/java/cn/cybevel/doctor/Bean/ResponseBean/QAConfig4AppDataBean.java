/*
 * Holds a response whose data pairs a contentId with a list of questions, each having an issue
 * text and four option strings.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class QAConfig4AppDataBean {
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
        private String contentId;
        private List<QaItemListData> qaItemList;

        public String getContentId() {
            return contentId;
        }

        /**
         * May be null, and the list is handed back as is.
         */
        public List<QaItemListData> getQaItemList() {
            return qaItemList;
        }

        /**
         * Options are four fixed fields, not a list, so a question carries at most four options
         * and an unused one reads as null.
         */
        public static class QaItemListData {
            private String issue;
            private String option1;
            private String option2;
            private String option3;
            private String option4;

            public String getIssue() {
                return issue;
            }

            public String getOption1() {
                return option1;
            }

            public String getOption2() {
                return option2;
            }

            public String getOption3() {
                return option3;
            }

            public String getOption4() {
                return option4;
            }
        }
    }
}
