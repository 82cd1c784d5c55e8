/*
 * Holds a profile response in which every field of DataData, counts included, is a String with a
 * getter and no setter.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class PersonalCenterBean {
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
        /**
         * followNum, fansNum and integral are strings, so arithmetic needs Integer.parseInt or
         * similar. That throws NumberFormatException on null or non-numeric text.
         */
        private String followNum;
        private String fansNum;
        private String integral;
        private String department;
        private String professionalTitle;
        private String workUnit;
        private String photoUrl;
        private String invitationCode;
        /**
         * isRealName and isCertification are strings here, while OtherPersonCenterBean holds
         * isCertification as an Integer, so code shared between the two needs a conversion.
         */
        private String isRealName;
        private String isCertification;

        public String getFollowNum() {
            return followNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public String getIntegral() {
            return integral;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getIsRealName() {
            return isRealName;
        }

        public String getIsCertification() {
            return isCertification;
        }
    }
}
