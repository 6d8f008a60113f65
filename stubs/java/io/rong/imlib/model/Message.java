package io.rong.imlib.model;

/**
 * Stands in for RongCloud's message envelope (not served): holds the content.
 */
public class Message {
    private final MessageContent content;

    public Message(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }
}
