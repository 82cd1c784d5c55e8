/*
 * Pairs a url with a type string; both are set once by the constructor and only read through
 * getters.
 */
package cn.cybevel.doctor.Bean.Data;

public class UploadType {
    private String url;
    private String type;

    public UploadType(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
