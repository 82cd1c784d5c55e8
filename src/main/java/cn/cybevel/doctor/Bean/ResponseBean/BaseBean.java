/*
 * Carries only a success flag and a message, and neither is assigned in this class.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class BaseBean {
    private boolean isSuccess;
    private String msg;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }
}
