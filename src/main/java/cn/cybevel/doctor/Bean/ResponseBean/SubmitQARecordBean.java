/*
 * Result of submitting a Q&A record: a success flag, a message, and a data block whose only value
 * is integralNum, held as a string.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class SubmitQARecordBean {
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
        private String integralNum;

        public String getIntegralNum() {
            return integralNum;
        }
    }
}
