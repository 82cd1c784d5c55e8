/*
 * Holds a paged list of projects. Each RecordsBean has id, name, description, url, party name and
 * party url, a list of photo urls, and a participant count and create time as strings. Its status
 * and attention status are boxed Integers.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class ProjectFindAllBean {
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
         * pages and total are strings, so paging math needs parsing and must cope with null.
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
            private String projectName;
            private String projectDesc;
            private String projectUrl;
            private String projectPartyName;
            private String projectPartyUrl;
            /**
             * Returned as is and may be null; it is the only list on a record.
             */
            private List<String> photoUrlList;
            private String participateNum;
            private String createTime;
            /**
             * status and attentionStatus are Integer, so either can be null, and unboxing one then
             * throws NullPointerException.
             */
            private Integer status;
            private Integer attentionStatus;

            public String getId() {
                return id;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectDesc() {
                return projectDesc;
            }

            public String getProjectUrl() {
                return projectUrl;
            }

            public String getProjectPartyName() {
                return projectPartyName;
            }

            public String getProjectPartyUrl() {
                return projectPartyUrl;
            }

            public List<String> getPhotoUrlList() {
                return photoUrlList;
            }

            public String getParticipateNum() {
                return participateNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getAttentionStatus() {
                return attentionStatus;
            }

            /**
             * Only attentionStatus can be changed after the record is built, so a caller can
             * update it in place without replacing the record.
             */
            public void setAttentionStatus(Integer attentionStatus) {
                this.attentionStatus = attentionStatus;
            }
        }
    }
}
