/*
 * Holds one notice's message and type as public fields; SessionPrefs.saveNotices reads only the
 * message.
 */
package model;

/**
 * A notice from the login reply.
 */
public class Notice {

    public String message;
    public String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
