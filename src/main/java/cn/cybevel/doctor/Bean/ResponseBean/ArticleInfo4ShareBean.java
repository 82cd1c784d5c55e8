/*
 * Read-only response holder: isSuccess and msg, plus a DataData with the item's id, title,
 * content, type, plate and author fields, an int publishStatus and a boolean isQa.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class ArticleInfo4ShareBean {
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
        private String id;
        private String title;
        private String content;
        private String type;
        private String plateId;
        private String plateName;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        /**
         * publishStatus and isQa are primitives, so when never filled they read 0 and false, which
         * cannot be told apart from values set to 0 or false on purpose.
         */
        private int publishStatus;
        private boolean isQa;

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

        public String getPlateId() {
            return plateId;
        }

        public String getPlateName() {
            return plateName;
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

        public int getPublishStatus() {
            return publishStatus;
        }

        /**
         * The getter is named isQa, not isIsQa, so it follows a different naming pattern from the
         * envelope's isIsSuccess.
         */
        public boolean isQa() {
            return isQa;
        }
    }
}
