/*
 * Paging request made of current, size and a plain String model, set once by the constructor, with
 * no getters.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class BaseRequestBean {
    private int current;
    private String model;
    private int size;

    public BaseRequestBean(int current, String model, int size) {
        this.current = current;
        this.model = model;
        this.size = size;
    }
}
