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

        public List<RecordsData> getRecords() {
            return records;
        }

        public static class RecordsData {
            private String id;
            private String title;
            private String content;
            private String type;
            private List<String> imageList;
            private String authorId;
            private String authorName;
            private String authorAvatar;
            private Integer jobCert;
            private String publishTime;
            private String pageView;
            private String commentsNum;
            private Integer isFocus;
            private Boolean oneself;
            private Integer qa;
            private Integer requireRead;
            private Integer choicest;
            private Integer top;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public Integer getJobCert() {
                return jobCert;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getPageView() {
                return pageView;
            }

            public String getCommentsNum() {
                return commentsNum;
            }

            public Integer getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(Integer isFocus) {
                this.isFocus = isFocus;
            }

            public Boolean getOneself() {
                return oneself;
            }

            public Integer getQa() {
                return qa;
            }

            public Integer getRequireRead() {
                return requireRead;
            }

            public void setRequireRead(Integer requireRead) {
                this.requireRead = requireRead;
            }

            public Integer getChoicest() {
                return choicest;
            }

            public Integer getTop() {
                return top;
            }
        }
    }
}
