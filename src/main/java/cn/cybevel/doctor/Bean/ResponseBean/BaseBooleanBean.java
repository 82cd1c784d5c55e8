/*
 * Carries a success flag, a message and a boolean data value; any of the booleans reads false when
 * unset.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class BaseBooleanBean {
    private boolean success;
    private String msg;
    private boolean data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getData() {
        return data;
    }
}
