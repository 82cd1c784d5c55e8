/*
 * Wraps one type string, set by the constructor, with no getter.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class FindByPostRequestBean {
    private String type;

    public FindByPostRequestBean(String type) {
        this.type = type;
    }
}
