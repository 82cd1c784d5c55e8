/*
 * Request body for a paged query narrowed to plate identifiers, with the same shape as the project
 * query body: page number, page size and a nested model. map, order and sort stay null.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class RecommendArticlePageRequestBean {
    /**
     * map : {}
     * order : string
     * sort : string
     * current : 1
     * model : {"plateList":[0]}
     * size : 0
     */

    private MapDTO map;
    private String order;
    private String sort;
    private Integer current;
    private ModelDTO model;
    private Integer size;

    /**
     * No validation is done, so a null or non-positive current or size is passed on as given.
     */
    public RecommendArticlePageRequestBean(Integer current,ModelDTO model, Integer size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }

    public static class MapDTO {
    }

    public static class ModelDTO {

        /**
         * plateList : [0]
         */

        private List<String> plateList;

        public ModelDTO() {
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so edits to that list after
         * construction still affect this model.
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
