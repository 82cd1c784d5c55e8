/*
 * Holds a single message string, readable only through its getter.
 */
package cn.cybevel.doctor.Bean.Data;

public class MessageData {
    private String message;

    public String getMessage() {
        return message;
    }
}
