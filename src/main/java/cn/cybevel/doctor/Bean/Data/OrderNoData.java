/*
 * Holds a single id string, readable only through its getter.
 */
package cn.cybevel.doctor.Bean.Data;

public class OrderNoData {
    private String id;

    public String getId() {
        return id;
    }
}
