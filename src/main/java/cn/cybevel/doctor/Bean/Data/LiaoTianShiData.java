/*
 * One entry of ChatListDataBean.DataBean's records: opt, data, userName and avatar strings, read
 * through getters, with no setters.
 */
package cn.cybevel.doctor.Bean.Data;

public class LiaoTianShiData {
    private String opt;
    private String data;
    private String userName;
    private String avatar;

    public String getOpt() {
        return opt;
    }

    public String getData() {
        return data;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
