/*
 * Holds a profile response. Name, photo url, introduction, department, title and work unit are
 * strings, the certification, fans and follow counts are boxed Integers, and isFollow is a string.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class OtherPersonCenterBean {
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
        private String username;
        private String photoUrl;
        private String introduce;
        private String department;
        private String professionalTitle;
        private String workUnit;
        /**
         * These three are Integer, so each can be null. Unboxing one into an int, for example to
         * show fansNum + 1, throws NullPointerException when it is null.
         */
        private Integer isCertification;
        private Integer fansNum;
        private Integer followNum;
        /**
         * isFollow is a string, not a boolean or number, so checks on it are string comparisons.
         */
        private String isFollow;

        public String getUsername() {
            return username;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getDepartment() {
            return department;
        }

        public String getProfessionalTitle() {
            return professionalTitle;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public Integer getIsCertification() {
            return isCertification;
        }

        public Integer getFansNum() {
            return fansNum;
        }

        public Integer getFollowNum() {
            return followNum;
        }

        public String getIsFollow() {
            return isFollow;
        }
    }
}
