/*
 * Holds one video's details: a success flag, a message, and a data block with the title, content,
 * video and image links, author fields, page views, publish time, isFocus, favor, publishStatus,
 * disclaimer, qa, isQa and plate. There are no setters, so values come only from reflection, such
 * as a JSON parser's, or stay at their defaults.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class VideoInfoAppBean {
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
        private String videoLink;
        private String imageUrl;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        private String authorTitle;
        private String pageView;
        private String publishTime;
        private String isFocus;
        /**
         * favor and publishStatus are primitive ints among String fields. An absent value reads as
         * 0, not null, and cannot be told apart from a real 0.
         */
        private int favor;
        private int publishStatus;
        private String disclaimer;
        /**
         * qa is an int and isQa a boolean. They are separate fields, read through getQa and
         * isIsQa, and an absent isQa reads as false.
         */
        private int qa;
        private boolean isQa;
        private String plateId;
        private String plateName;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getImageUrl() {
            return imageUrl;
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

        public String getAuthorTitle() {
            return authorTitle;
        }

        public String getPageView() {
            return pageView;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public int getFavor() {
            return favor;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public int getQa() {
            return qa;
        }

        public boolean isIsQa() {
            return isQa;
        }

        public String getPlateId() {
            return plateId;
        }

        public String getPlateName() {
            return plateName;
        }
    }
}
