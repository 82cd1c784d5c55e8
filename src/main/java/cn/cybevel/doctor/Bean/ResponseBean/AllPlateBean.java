/*
 * Read-only response holder with a String code, msg and isSuccess, and data as a list of DataBean
 * items.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class AllPlateBean {
    private String code;
    private String msg;
    private boolean isSuccess;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each item has id, plateName, plateUrl and a String subscribeNum.
     * AllPlateTypeByPage.DataData.PlateListData has the same four plus subscribeStatus, but the
     * two types are unrelated.
     */
    public static class DataBean {
        private String id;
        private String plateName;
        private String plateUrl;
        private String subscribeNum;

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
    }
}
