/*
 * Response holding a list of DataData, each a category name with its list of PlateListData and an
 * iscilck string. Unlike the envelope, both nested classes have constructors, and iscilck and
 * subscribeStatus have setters, so callers can build entries and change those two values in place.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class AllPlateTypeByPage {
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
        private String plateCategoryName;
        private List<PlateListData> plateList;
        private String iscilck;

        public DataData(String plateCategoryName, List<PlateListData> plateList, String iscilck) {
            this.plateCategoryName = plateCategoryName;
            this.plateList = plateList;
            this.iscilck = iscilck;
        }

        public String getPlateCategoryName() {
            return plateCategoryName;
        }

        public List<PlateListData> getPlateList() {
            return plateList;
        }

        public String getIscilck() {
            return iscilck;
        }

        /**
         * Changes this object in place, so every holder of the same DataData reference sees the
         * new iscilck.
         */
        public void setIscilck(String iscilck) {
            this.iscilck = iscilck;
        }

        /**
         * Serializable, so it can travel in an Intent extra or a Bundle. As a static nested class
         * it serializes without its DataData, which is not Serializable.
         */
        public static class PlateListData implements Serializable {
            private String id;
            private String plateName;
            private String plateUrl;
            private String subscribeNum;
            private String subscribeStatus;

            public PlateListData(String id, String plateName, String plateUrl, String subscribeNum, String subscribeStatus) {
                this.id = id;
                this.plateName = plateName;
                this.plateUrl = plateUrl;
                this.subscribeNum = subscribeNum;
                this.subscribeStatus = subscribeStatus;
            }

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
             * Updates only this field; the subscribeNum String is left as it was.
             */
            public void setSubscribeStatus(String subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }
        }
    }
}
