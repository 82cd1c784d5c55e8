/*
 * Holds a response whose data is a list of plates with id, name, url and subscribe count; there is
 * no subscribe status field.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class PlateGetMyPlateBean {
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

        public String getId() {
            return id;
        }

        /**
         * id and plateName have setters, so a caller can fill in or relabel a plate; url and
         * subscribe count can only be read.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getPlateName() {
            return plateName;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public String getPlateUrl() {
            return plateUrl;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }
    }
}
