package cn.cybevel.doctor.Bean.RequestBean;

public class SignUpMeetingBean {
    private String meetingId;
    private String type;
    private String userId;

    public SignUpMeetingBean(String meetingId, String type, String userId) {
        this.meetingId = meetingId;
        this.type = type;
        this.userId = userId;
    }
}
