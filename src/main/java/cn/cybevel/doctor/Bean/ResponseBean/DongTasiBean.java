/*
 * Holds a paged list of records. Each record has an Integer type, a name, an image url, a time
 * string and a nested MetaMapDTO of ids, titles, counts, content and an image list. Unlike most
 * sibling beans, the success flag lives in a field named success and is read through getSuccess.
 * Only name and urlimg on a record have setters. A caller can overwrite those two after the record
 * is built, while every other field keeps the value it arrived with.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class DongTasiBean {
    private boolean success;
    private String msg;
    private DataDTO data;

    /**
     * Reads false when the flag was never set, since a boolean field starts out false.
     */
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
         * Pages and total are strings, so any numeric use needs parsing and must cope with null or
         * non-numeric text.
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
            /**
             * Boxed Integer, so it can be null. Unboxing it to int, as a switch or an == against
             * an int literal does, then throws NullPointerException.
             */
            private Integer type;
            private String name;
            private String urlimg;
            private String dynamicTime;
            private MetaMapDTO metaMap;

            public Integer getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrlimg() {
                return urlimg;
            }

            public void setUrlimg(String urlimg) {
                this.urlimg = urlimg;
            }

            public String getDynamicTime() {
                return dynamicTime;
            }

            public MetaMapDTO getMetaMap() {
                return metaMap;
            }

            /**
             * Each field is a separate value that may be null. Nothing here fills one from
             * another; for example, title, articleTitle and videoTitle are read independently.
             */
            public static class MetaMapDTO {
                private String articleId;
                private String videoId;
                private String meetingId;
                private String authorId;
                private String authorName;
                private String title;
                private String articleTitle;
                private String videoTitle;
                private String content;
                /**
                 * comments and commentsNum are separate strings, and neither is derived from the
                 * other.
                 */
                private String comments;
                private String commentsNum;
                private String pageView;
                private String cover;
                private List<String> imageList;

                public String getArticleId() {
                    return articleId;
                }

                public String getVideoId() {
                    return videoId;
                }

                public String getMeetingId() {
                    return meetingId;
                }

                public String getAuthorId() {
                    return authorId;
                }

                public String getAuthorName() {
                    return authorName;
                }

                public String getTitle() {
                    return title;
                }

                public String getArticleTitle() {
                    return articleTitle;
                }

                public String getVideoTitle() {
                    return videoTitle;
                }

                public String getContent() {
                    return content;
                }

                public String getComments() {
                    return comments;
                }

                public String getCommentsNum() {
                    return commentsNum;
                }

                public String getPageView() {
                    return pageView;
                }

                public String getCover() {
                    return cover;
                }

                public List<String> getImageList() {
                    return imageList;
                }
            }
        }
    }
}
