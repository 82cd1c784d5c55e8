/*
 * Holds one page of user search results: a success flag, a message, and a data block with the page
 * count, the total and user records with name, avatar, fan count and focus state. With no setters,
 * the fields are filled only by reflection, such as a JSON parser's, or stay null and false.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class SearchUserBean {
    private boolean success;
    private String msg;
    private DataDTO data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pages;
        private String total;
        private List<RecordsDTO> records;

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String id;
            private String authorName;
            private String authorAvatar;
            private String fansNum;
            /**
             * An Integer here, while UserFocusBean keeps isFocus as a String. It is null when
             * missing.
             */
            private Integer isFocus;

            public String getId() {
                return id;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public String getFansNum() {
                return fansNum;
            }

            public Integer getIsFocus() {
                return isFocus;
            }
        }
    }
}
