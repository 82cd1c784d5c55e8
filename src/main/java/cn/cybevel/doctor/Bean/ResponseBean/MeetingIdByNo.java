/*
 * Holds a response whose data gives an id string and a boxed Integer type.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class MeetingIdByNo {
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
        private String id;
        private Integer type;

        public String getId() {
            return id;
        }

        /**
         * Can return null, and unboxing it to int then throws NullPointerException.
         */
        public Integer getType() {
            return type;
        }
    }
}
