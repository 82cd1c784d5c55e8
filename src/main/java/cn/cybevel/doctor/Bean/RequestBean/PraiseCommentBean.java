/*
 * Pairs a commentId with a type string, both set by the constructor, with no getters.
 */
package cn.cybevel.doctor.Bean.RequestBean;

public class PraiseCommentBean {
    private String commentId;
    private String type;

    public PraiseCommentBean(String commentId, String type) {
        this.commentId = commentId;
        this.type = type;
    }
}
