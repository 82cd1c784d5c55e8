/*
 * Result of an upload: a success flag, a message, and data holding the uploaded file's url and a
 * nested dataType object.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class UploadBean {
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
        private String url;
        private DataTypeData dataType;

        public String getUrl() {
            return url;
        }

        public DataTypeData getDataType() {
            return dataType;
        }

        /**
         * Nested one level below url, so the code is read through getDataType().getCode().
         */
        public static class DataTypeData {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
