/*
 * Result of a verification call: a success flag, a message, and a data object carrying one
 * verifyToken string, which is null when the response lacks it.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class VerifyBean {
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
        private String verifyToken;

        public String getVerifyToken() {
            return verifyToken;
        }
    }
}
