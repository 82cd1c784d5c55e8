/*
 * Upload result whose data is a plain string, not an object as in UploadBean.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class UploadBean1 {
    private boolean isSuccess;
    private String msg;
    private String data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
