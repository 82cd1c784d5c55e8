/*
 * Holds one paged response: a success flag, a message, and a DataData with pages, total and a
 * record list. Each record reuses the article record shape from RecommendArticleBean and adds
 * nothing of its own.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class BanKuaiWenZhangBean {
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
        private String pages;
        private String total;
        private List<RecordsData> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Returns the list field itself, not a copy, so a caller's changes to it show through
         * later calls; it is null if never set.
         */
        public List<RecordsData> getRecords() {
            return records;
        }

        /** The same record as RecommendArticleBean's. */
        public static class RecordsData extends RecommendArticleBean.DataBean.RecordsBean {
        }
    }
}
