/*
 * Request body with current and size at the top level and a model that wraps plateList.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class BanKuaiRequestBean {
    private int current;
    private ModelBean model;
    private int size;

    public BanKuaiRequestBean(int current, List<String> plateList, int size) {
        this.current = current;
        // The caller passes only the list; wrapping it here nests plateList under model.
        this.model = new ModelBean(plateList);
        this.size = size;
    }

    public static class ModelBean {
        private List<String> plateList;

        public ModelBean(List<String> plateList) {
            this.plateList = plateList;
        }
    }
}
