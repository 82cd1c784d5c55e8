/*
 * Holds a paged list of video records, and BanKuaiShiPingBean reuses this record type, so adding
 * or changing a field here changes what both responses carry. Each record has strings for text,
 * counts and time, a boxed Long videoLength and boxed Integer flags. Of those flags, only
 * requireRead has a setter.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class RecommendVideoBean {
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
            private String imageUrl;
            /**
             * videoLength is a Long, so it can be null, and unboxing it into a long throws
             * NullPointerException. This class states no unit for it.
             */
            private Long videoLength;
            private String authorId;
            private String authorName;
            private String authorAvatar;
            private String pageView;
            private String publishTime;
            /**
             * qa, requireRead, choicest and top are Integer and can be null, the same as in the
             * article record.
             */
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

            public String getImageUrl() {
                return imageUrl;
            }

            public Long getVideoLength() {
                return videoLength;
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

            public String getPageView() {
                return pageView;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public Integer getQa() {
                return qa;
            }

            public Integer getRequireRead() {
                return requireRead;
            }

            /**
             * Updates the record in place; getRecords hands out the list itself, so later reads of
             * that bean see the new value.
             */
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
