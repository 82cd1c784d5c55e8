/*
 * Holds a response whose data is a list of plates, each with id, name, url, subscribe count and
 * subscribe status, all strings.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class PlateGetAllPlateByPageBean {
    private boolean isSuccess;
    private String msg;
    private List<DataData> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataData> getData() {
        return data;
    }

    public static class DataData {
        private String id;
        private String plateName;
        private String plateUrl;
        private String subscribeNum;
        private String subscribeStatus;

        public String getId() {
            return id;
        }

        public String getPlateName() {
            return plateName;
        }

        public String getPlateUrl() {
            return plateUrl;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public String getSubscribeStatus() {
            return subscribeStatus;
        }

        /**
         * This is the only setter on a plate, and it lets a caller change the status in place.
         * Since getData returns the list itself, every later read of that same bean sees the
         * change.
         */
        public void setSubscribeStatus(String subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }
    }
}
