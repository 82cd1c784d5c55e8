package cn.cybevel.doctor.Bean.Data;

public class ChatListDataBean {
    private boolean success;
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
