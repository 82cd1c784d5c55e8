/*
 * Mutable carrier that pairs a tag string with an id and, optionally, further ids, a comment text
 * and an image URL. Three constructors fill growing subsets of these fields, and the getters and
 * setters read or replace them afterwards.
 */
package cn.cybevel.doctor.Bean.Data;

public class EventBusData {
    private String tag;
    private String ids;
    private String comments;
    private String id;
    private String imageurl;

    /**
     * Leaves ids, comments and imageurl null, so callers reading them must handle null.
     */
    public EventBusData(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public EventBusData(String id, String tag, String ids) {
        this.id = id;
        this.tag = tag;
        this.ids = ids;
    }

    /**
     * Argument order is id, tag, ids, comments, imageurl, which differs from the field order.
     * Since all are strings, a positional mix-up still compiles.
     */
    public EventBusData(String id, String tag,String ids, String comments, String imageurl) {
        this.id = id;
        this.tag = tag;
        this.ids = ids;
        this.comments = comments;
        this.imageurl = imageurl;
    }

    public String getComments() {
        return comments;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
