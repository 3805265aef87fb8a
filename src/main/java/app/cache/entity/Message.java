/*
 * Single message text with its time, kept as JSON inside a contact row.
 */
package app.cache.entity;

public class Message {
    public String text;
    public long timestamp;

    public Message() {
    }

    public Message(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
