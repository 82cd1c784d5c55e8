/*
 * Holder of four share strings: client, event id, type and URL, set once through the constructor,
 * with no accessors.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class ShareBean {
    private String client;
    private String eventId;
    private String type;
    private String url;

    public ShareBean(String client, String eventId, String type, String url) {
        this.client = client;
        this.eventId = eventId;
        this.type = type;
        this.url = url;
    }
}
