/*
 * Holds one page of video comments: a success flag, a message, the page count, the total and the
 * comment records. Each record, and each reply in a record's treeNode list, extends CommentData,
 * so both share the id, user, avatar, text, time, praise, title and tag fields. A record adds
 * videoId and a reply adds replyAuthorName.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class VideoComentBean {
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

        /**
         * A top-level comment: the CommentData fields, plus the video it belongs to and its list
         * of replies.
         */
        public static class RecordsData extends CommentData {
            private String videoId;
            /**
             * Holds one level of replies only. TreeNodeData has no list of its own, so deeper
             * nesting is not kept.
             */
            private List<TreeNodeData> treeNode;

            public String getVideoId() {
                return videoId;
            }

            public List<TreeNodeData> getTreeNode() {
                return treeNode;
            }

            public static class TreeNodeData extends CommentData {
                /**
                 * Kept beside the userName that a reply inherits from CommentData.
                 */
                private String replyAuthorName;

                public String getReplyAuthorName() {
                    return replyAuthorName;
                }
            }
        }
    }

    /** What a comment and a reply to it both carry. */
    public static class CommentData {
        private String id;
        private String userId;
        private String userName;
        private String avatar;
        private String comments;
        private String createTime;
        /**
         * praise and praiseNum are both strings, so changing a count means parsing it and writing
         * a string back.
         */
        private String praise;
        private String praiseNum;
        private String title;
        private String tag;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getComments() {
            return comments;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPraise() {
            return praise;
        }

        /**
         * praise, praiseNum and tag are the only fields with setters. Code can change them in
         * place on a parsed comment, and anything holding the same object sees the new value.
         */
        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
