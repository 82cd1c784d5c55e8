/*
 * Read-only response holder: isSuccess and msg, plus a DataBean of user fields. These run from id
 * and mobile through city, introduce, two status flags, payPassword and userSig, all Strings with
 * getters only.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class AppUserInfoBean {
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
        private String id;
        private String mobile;
        private String username;
        private String photoUrl;
        private String gender;
        private String city;
        private String introduce;
        /**
         * Both status fields are Strings, not booleans, so a check compares text, as
         * XueShuQuanFragment's posting gate does with its stored flags ("1", "2"); a field that is
         * never filled stays null.
         */
        private String isCertification;
        private String isRealName;
        private String payPassword;
        private String userSig;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getCity() {
            return city;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIsCertification() {
            return isCertification;
        }

        public String getIsRealName() {
            return isRealName;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
