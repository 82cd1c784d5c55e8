/*
 * Holds isSuccess, msg and a List of String data; the getter is called isIsSuccess because the
 * field itself is named isSuccess.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class HotSearchRequestBean {
    private boolean isSuccess;
    private String msg;
    private List<String> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
