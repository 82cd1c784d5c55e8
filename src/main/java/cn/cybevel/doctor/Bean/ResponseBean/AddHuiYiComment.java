/*
 * Like AddComment, but with meetingId in place of videoId and in second position: the order is
 * comments, meetingId, parentId, replyId.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class AddHuiYiComment {
    private String comments;
    private String meetingId;
    private String parentId;
    private String replyId;

    public AddHuiYiComment(String comments, String meetingId, String parentId, String replyId) {
        this.comments = comments;
        this.meetingId = meetingId;
        this.parentId = parentId;
        this.replyId = replyId;
    }
}
