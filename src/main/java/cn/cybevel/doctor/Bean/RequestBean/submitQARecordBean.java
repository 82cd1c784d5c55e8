/*
 * Request body that pairs a contentId with a list of QaAnswerListData, each holding a seq and an
 * answer.
 */
package cn.cybevel.doctor.Bean.RequestBean;

import java.util.List;

public class submitQARecordBean {
    private String contentId;
    private List<QaAnswerListData> qaAnswerList;

    public submitQARecordBean(String contentId, List<QaAnswerListData> qaAnswerList) {
        this.contentId = contentId;
        this.qaAnswerList = qaAnswerList;
    }

    /**
     * Has only the default constructor, so each answer is built by calling setSeq and setAnswer;
     * seq is a String, not a number.
     */
    public static class QaAnswerListData {
        private String seq;
        private String answer;

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
