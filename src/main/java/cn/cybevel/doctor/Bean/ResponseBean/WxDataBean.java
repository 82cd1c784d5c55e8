/*
 * Account data with openId, nickname and headimgurl, readable through getters only.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class WxDataBean {
    private String openId;
    private String nickname;
    private String headimgurl;

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
