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

        public static class RecordsData {
            private String id;
            private String userId;
            private String userName;
            private String avatar;
            private String comments;
            private String createTime;
            private String praise;
            private String praiseNum;
            private String title;
            private String videoId;
            private String tag;
            private List<TreeNodeData> treeNode;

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

            public String getVideoId() {
                return videoId;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public List<TreeNodeData> getTreeNode() {
                return treeNode;
            }

            public static class TreeNodeData {
                private String id;
                private String userId;
                private String userName;
                private String avatar;
                private String comments;
                private String createTime;
                private String praise;
                private String praiseNum;
                private String replyAuthorName;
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

                public void setPraise(String praise) {
                    this.praise = praise;
                }

                public String getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(String praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public String getReplyAuthorName() {
                    return replyAuthorName;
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
    }
}
