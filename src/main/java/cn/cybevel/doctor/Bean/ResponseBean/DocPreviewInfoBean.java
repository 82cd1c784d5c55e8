/*
 * Holds a response whose data is a list of entries, each with one tgtUri string.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class DocPreviewInfoBean {
    private boolean isSuccess;
    private String msg;
    private List<DataData> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null or empty, and the list is returned as is rather than copied.
     */
    public List<DataData> getData() {
        return data;
    }

    public static class DataData {
        private String tgtUri;

        public String getTgtUri() {
            return tgtUri;
        }
    }
}
