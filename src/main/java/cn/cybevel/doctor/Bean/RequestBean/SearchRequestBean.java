/*
 * Has BaseRequestBean's current, model and size plus a sort string, all set by the constructor;
 * the two classes are unrelated types.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class SearchRequestBean {
    private int current;
    private String model;
    private int size;
    private String sort;

    public SearchRequestBean(int current, String model, int size, String sort) {
        this.current = current;
        this.model = model;
        this.size = size;
        this.sort = sort;
    }
}
