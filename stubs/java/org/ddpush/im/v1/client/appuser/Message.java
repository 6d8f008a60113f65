package org.ddpush.im.v1.client.appuser;

/**
 * Stands in for a DDPush message (not served): the frame as received, read as command, content
 * length and raw data (the content starts at offset 5).
 */
public class Message {
    private final byte[] data;

    public Message(byte[] data) {
        this.data = data;
    }

    public int getCmd() {
        return data[2] & 0xff;
    }

    public int getContentLength() {
        return ((data[3] & 0xff) << 8) | (data[4] & 0xff);
    }

    public byte[] getData() {
        return data;
    }
}
