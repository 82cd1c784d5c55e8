/*
 * Request body for a paged query narrowed to a list of plate identifiers. The constructor fills
 * the page number, page size and a nested model, leaving map, order and sort null with no way to
 * set them.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class ProjectfindAllRequestBean {
    /**
     * map : {}
     * order : string
     * sort : string
     * current : 0
     * model : {"plateList":[0]}
     * size : 0
     */

    private MapDTO map;
    private String order;
    private String sort;
    private Integer current;
    private ModelDTO model;
    private Integer size;

    public ProjectfindAllRequestBean(Integer current,ModelDTO model, Integer size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }

    public static class MapDTO {
    }

    /**
     * The no-argument constructor leaves plateList null until setPlateList is called.
     */
    public static class ModelDTO {

        /**
         * plateList : [0]
         */

        private List<String> plateList;

        public ModelDTO() {
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show up in
         * this request.
         */
        public ModelDTO(List<String> plateList) {
            this.plateList = plateList;
        }

        public List<String> getPlateList() {
            return plateList;
        }

        public void setPlateList(List<String> plateList) {
            this.plateList = plateList;
        }
    }
}
