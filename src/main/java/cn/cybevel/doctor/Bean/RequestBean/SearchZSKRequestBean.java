/*
 * Paging request whose model is a ModelBean holding one keyword; unlike with BanKuaiRequestBean,
 * the caller builds the ModelBean and passes it in.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class SearchZSKRequestBean {
    private int current;
    private ModelBean model;
    private int size;

    public SearchZSKRequestBean(int current, ModelBean model, int size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }

    public static class ModelBean {
        private String keyword;

        public ModelBean(String keyword) {
            this.keyword = keyword;
        }
    }
}
