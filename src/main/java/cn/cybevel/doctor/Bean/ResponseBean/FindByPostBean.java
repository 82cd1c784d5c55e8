/*
 * Holds a response whose data is a list of entries, each pairing a picture url with a notice link,
 * both strings.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class FindByPostBean {
    private boolean isSuccess;
    private String msg;
    private List<DataBean> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null when data was never set; the list is returned without copying.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String picUrl;
        private String noticeLink;

        public String getPicUrl() {
            return picUrl;
        }

        public String getNoticeLink() {
            return noticeLink;
        }
    }
}
