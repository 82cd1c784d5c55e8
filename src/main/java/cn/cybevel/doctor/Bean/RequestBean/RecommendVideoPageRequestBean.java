/*
 * Request body for another paged query filtered by plate identifiers, built from page number, page
 * size and a nested model. The unset map, order and sort fields remain null.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class RecommendVideoPageRequestBean {

    /**
     map : {}
     order : string
     sort : string
     current : 1
     model : {"plateList":[0]}
     size : 0
     */

    private MapDTO map;
    private String order;
    private String sort;
    private Integer current;
    private ModelDTO model;
    private Integer size;

    /**
     * Page number and size go into the request exactly as given, including null.
     */
    public RecommendVideoPageRequestBean(Integer current,ModelDTO model, Integer size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }

    public static class MapDTO {
    }

    /**
     * Holds only plateList, which is null after the no-argument constructor until setPlateList
     * runs.
     */
    public static class ModelDTO {
        private List<String> plateList;

        public ModelDTO() {
        }

        /**
         * Stores the given list reference directly, with no copy.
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
