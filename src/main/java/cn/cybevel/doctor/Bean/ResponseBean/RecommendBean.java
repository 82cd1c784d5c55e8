/*
 * Holds a response whose data is a list of users, each with id, username, photo url, a boxed
 * Integer certification value and a tag string.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class RecommendBean {
    private boolean isSuccess;
    private String msg;
    private List<DataData> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataData> getData() {
        return data;
    }

    public static class DataData {
        private String id;
        private String username;
        private String photoUrl;
        private Integer isCertification;
        private String tag;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public Integer getIsCertification() {
            return isCertification;
        }

        public String getTag() {
            return tag;
        }

        /**
         * tag is the only field a caller can change, so it can be set on a user after the list
         * arrives.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
