/*
 * Pairs an operation string with an Integer value, both changeable through setters.
 */
package cn.cybevel.doctor.Bean.Data;

public class RenShuData {
    /**
     * Boxed Integer, so it may be null, and unboxing a null result of getData into an int throws
     * NullPointerException.
     */
    private Integer data;
    private String opt;
    public RenShuData(String opt,Integer data) {
        this.opt = opt;
        this.data = data;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
