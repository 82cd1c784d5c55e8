/*
 * Carries userid, tag, ids and an optional index, with getters only. The three-argument
 * constructor leaves index null. The four-argument one delegates to it and then sets index, so
 * both fill the first three fields the same way.
 */
package cn.cybevel.doctor.Bean.Data;

public class EventSPCommentData {
    private String userid;
    private String tag;
    private String ids;
    private String index;

    public EventSPCommentData(String userid, String tag, String ids) {
        this.userid = userid;
        this.tag = tag;
        this.ids = ids;
    }

    public EventSPCommentData(String userid, String tag, String ids, String index) {
        this(userid, tag, ids);
        this.index = index;
    }

    public String getUserid() {
        return userid;
    }

    public String getTag() {
        return tag;
    }

    public String getIds() {
        return ids;
    }

    public String getIndex() {
        return index;
    }
}
