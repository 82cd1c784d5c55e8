/*
 * Holds comments, parentId, videoId and replyId. All four are Strings in that constructor order,
 * so swapped arguments still compile.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

public class AddComment {
    private String comments;
    private String parentId;
    private String videoId;
    private String replyId;

    public AddComment(String comments, String parentId, String videoId, String replyId) {
        this.comments = comments;
        this.parentId = parentId;
        this.videoId = videoId;
        this.replyId = replyId;
    }
}
