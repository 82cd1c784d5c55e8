/*
 * Request body for a paged query filtered by a user id. The constructor sets the page number, page
 * size and a nested model holding the userId, while map, order and sort stay null with no setters.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class BaseDongTaiRequestBean {
    /**
     * map : {}
     * order : string
     * sort : string
     * current : 0
     * model : {"userId":"string"}
     * size : 0
     */

    private MapDTO map;
    private String order;
    private String sort;
    private Integer current;
    private ModelDTO model;
    private Integer size;

    /**
     * Arguments are stored without checks, so a null or non-positive current or size goes into the
     * request unchanged.
     */
    public BaseDongTaiRequestBean(Integer current,ModelDTO model, Integer size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }

    public static class MapDTO {
    }

    public static class ModelDTO {
        /**
         * userId : string
         */

        private String userId;

        /**
         * Leaves userId null until setUserId is called.
         */
        public ModelDTO() {
        }

        public ModelDTO(String userId) {
            this.userId = userId;

        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
